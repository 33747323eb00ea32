/*
 * Checks the login form's first state and its local validation, with no server rule. submit builds
 * a fresh activity, fills both fields, clicks login and idles the main looper so posted work runs
 * before the asserts. assertNothingSent is the shared proof that a rejected form made no request:
 * the progress bar stays gone and no user is stored.
 */
package com.calrenex.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calrenex.mobile.App;
import com.calrenex.mobile.data.repositories.UserDataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity startLogin() {
        // setup() takes the activity through create, start and resume, so its views are bound and
        // shown before the test reads them.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private LoginActivity submit(String email, String password) {
        LoginActivity activity = startLogin();
        activity.etEmail.setText(email);
        activity.etPassword.setText(password);
        activity.btnLogin.performClick();
        // Idling runs whatever the click queued on the main thread, so errors or the progress bar
        // are already in place.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsTheLoginFormWithTheAppsApplication() {
        // Robolectric creates the manifest's application class, so this confirms the app's own App
        // is the one running.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        LoginActivity activity = startLogin();
        assertEquals(View.VISIBLE, activity.etEmail.getVisibility());
        assertEquals(View.VISIBLE, activity.etPassword.getVisibility());
        assertEquals(View.VISIBLE, activity.btnLogin.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void emptyPasswordIsShownOnItsFieldAndNothingIsSent() {
        LoginActivity activity = submit("sailor@calrenex.test", "");
        assertEquals("This field can't be empty", String.valueOf(activity.etPassword.getError()));
        assertNull(activity.etEmail.getError());
        assertNothingSent(activity);
    }

    @Test
    public void shortPasswordAndInvalidEmailAreBothShown() {
        // Both errors appear together, so validation checks every field instead of stopping at the
        // first bad one.
        LoginActivity activity = submit("not-an-email", "abc");
        assertEquals("This password is too short", String.valueOf(activity.etPassword.getError()));
        assertEquals("This email is not valid. Make sure this address exists", String.valueOf(activity.etEmail.getError()));
        assertNothingSent(activity);
    }

    private void assertNothingSent(LoginActivity activity) {
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // A new repository reads the stored user count; zero means the form saved nothing.
        assertEquals(0, new UserDataRepository().getUserCount());
    }
}

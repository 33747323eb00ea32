/*
 * Runs login against the ServerRule's server and follows it to what gets stored and which screen
 * opens next. Success is proven through UserDataRepository, which reads back the email, hashed
 * password, first name and access level. Failure shows as a toast, a visible login button and an
 * empty store. The last test drives AuthRepository directly with RxJava TestObservers to show that
 * a request failing at either of its two steps ends as an IOException.
 */
package com.calrenex.mobile.ui.login;

import static com.calrenex.mobile.AppTestSupport.startedBy;
import static com.calrenex.mobile.AppTestSupport.submitLogin;
import static com.calrenex.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.model.user.User;
import com.calrenex.mobile.data.model.user.UserData;
import com.calrenex.mobile.data.repositories.AuthRepository;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.utils.Sha512;
import com.calrenex.mobile.AppTestSupport.ServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Holds no state of its own; each getter reads the store, so it reflects whatever the login
     * under test saved.
     */
    private final UserDataRepository users = new UserDataRepository();

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() {
        LoginActivity activity = submitLogin("gold@calrenex.test", "anchor2027");
        // The login activity finishes itself once the user is stored and main is started, so this
        // wait marks the end of the flow.
        waitUntil(activity::isFinishing);

        assertEquals("gold@calrenex.test", users.getUserEmail());
        // The stored password is toSha512 of the typed password and the shown second argument, not
        // the plain text, so the same hash is built for comparison.
        assertEquals(Sha512.toSha512("anchor2027", "f3a9c1"), users.getUserPassword());
        assertEquals("John", users.getFirstName());
        assertTrue(users.hasUserFullAccess());
        startedBy(activity, MainActivity.class);
    }

    @Test
    public void refusedLoginShowsTheErrorAndStoresNothing() {
        // A wrong password and an unknown email must give the same generic message. The toast is
        // reset each round so that the wait below sees this attempt's toast.
        for (String[] credentials : new String[][]{{"gold@calrenex.test", "wrong-password"}, {"nobody@calrenex.test", "anchor2027"}}) {
            ShadowToast.reset();
            LoginActivity activity = submitLogin(credentials[0], credentials[1]);
            waitUntil(() -> ShadowToast.getLatestToast() != null);

            assertEquals(activity.getString(R.string.message_error_login_unexpected), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.btnLogin.getVisibility());
            assertEquals(0, users.getUserCount());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void storedUserGoesStraightToMain() {
        // With a user already saved before start, the activity skips the form and finishes during
        // setup, opening main.
        UserData data = new UserData();
        data.setFirstName("John");
        users.saveUser(new User("gold@calrenex.test", Sha512.toSha512("anchor2027", "f3a9c1"), data));

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        startedBy(activity, MainActivity.class);
    }

    @Test
    public void failedRequestsReachTheLoginAsTheirOwnError() throws Exception {
        TestObserver<JsonObject> loginFailed = new AuthRepository().login("gold@calrenex.test", "anchor2027").test();
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5); // the token has come back
        // Stopping the api only after the first reply has arrived makes the second request of this
        // login fail.
        server.api.stop();
        waitUntil(loginFailed::isTerminated);
        loginFailed.assertError(IOException.class);

        // The api is already stopped, so this login fails on its first request. Both failure
        // points therefore surface as IOException.
        TestObserver<JsonObject> tokenFailed = new AuthRepository().login("gold@calrenex.test", "anchor2027").test();
        waitUntil(tokenFailed::isTerminated);
        tokenFailed.assertError(IOException.class);
    }
}

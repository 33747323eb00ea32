package com.calrenex.mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.ui.login.LoginActivity;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.stub.ApiServer;
import com.google.android.material.navigation.NavigationView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

// Starts the API stand-in for a test, and waits for the app's background work as its main thread would
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static ApiServer startServer() throws IOException {
        // Port 0 takes any free port, so the URL is only known after start.
        ApiServer server = new ApiServer(0).start();
        System.setProperty(ApiClient.BASE_URL_SETTING, server.url());
        return server;
    }

    // The API stand-in for each test of a class, the app's setting pointed at it
    public static class ServerRule extends ExternalResource {
        public ApiServer api;

        @Override
        protected void before() throws IOException {
            api = startServer();
        }

        @Override
        protected void after() {
            api.stop();
        }
    }

    /**
     * Polls for up to 10 s. Each pass first runs the main-thread tasks posted so far, so results
     * that background work delivered there get handled.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked after the condition, so a condition met on the last pass
            // still succeeds.
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for the app");
            try {
                // Gives background threads time to progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static LoginActivity submitLogin(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_email_field)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password_field)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    // Logs in through LoginActivity and returns the MainActivity it opens, its first screen loaded
    public static MainActivity logIn(String email, String password) {
        LoginActivity login = submitLogin(email, password);
        // The login screen finishes once it has started MainActivity.
        waitUntil(login::isFinishing);
        MainActivity main = startedBy(login, MainActivity.class);
        // The first screen counts as loaded when its refresh spinner stops.
        waitUntil(() -> !((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return main;
    }

    // Picks a drawer entry of MainActivity and returns the section's fragment
    public static <F extends Fragment> F openSection(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Lets the fragment transaction commit so findFragmentById sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Unchecked cast: a wrong F fails with ClassCastException at the caller's assignment.
        @SuppressWarnings("unchecked")
        F fragment = (F) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        return fragment;
    }

    // The text of the snackbar the activity shows, once it shows one
    public static String snackbarText(Activity activity) {
        waitUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    // Pulls the list down as a user does: the spinner shows, then the layout's refresh listener runs
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        // setRefreshing does not call the listener, so the listener is read from the private
        // mListener field and called directly.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Makes the given network the device's active one (null: offline) and returns the one it replaces
    public static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returned so the test can restore it afterwards.
        NetworkInfo active = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return active;
    }

    // Starts the activity that the given one started last, as the system would
    public static <A extends Activity> A startedBy(Activity activity, Class<A> type) {
        // Takes the intent off the recorded ones, so each started activity is returned once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Draws the view to target/screens/NAME.png (real pixels under @GraphicsMode(NATIVE)) and returns the file
    public static File capture(View root, String name) throws IOException {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

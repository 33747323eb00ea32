package com.calrenex.mobile;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calrenex.mobile.ui.login.LoginActivity;
import com.calrenex.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// The start command (README): the API stand-in, then LoginActivity launched by Robolectric with the app's
// Application class, its screen written to target/screens/login.png. Not part of the test suite's includes.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = AppTestSupport.startServer();
        // Prints the chosen URL and the stub's user keys for logging in by hand.
        System.out.println("API stand-in at " + server.url() + " (users: " + server.users.keySet() + ")");
        // visible() attaches the window so the decor view has a size when it is captured.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Login screen: " + AppTestSupport.capture(root, "login").getAbsolutePath());
        // Checks that Robolectric ran the app's own Application class.
        assertTrue(activity.getApplication() instanceof App);
        server.stop();
    }
}

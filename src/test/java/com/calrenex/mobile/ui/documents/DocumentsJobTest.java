/*
 * Drives the Send Documents screen of a logged-in MainActivity through the helper send, which
 * opens the section, types the address, sets the scans box, clicks send and waits for the send
 * button to show again. Each test then reads the snackbar and the fragment's fields. ServerRule
 * supplies the server the app talks to, and stopping its api makes any later request fail.
 */
package com.calrenex.mobile.ui.documents;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.click;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.openSection;
import static com.calrenex.mobile.AppTestSupport.snackbarText;
import static com.calrenex.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.AppTestSupport.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * The wait on the send button becoming visible again lets send return only after a request has
     * finished or was never made, so callers can read the outcome at once.
     */
    private static DocumentsFragment send(MainActivity main, String email, boolean scans) {
        DocumentsFragment fragment = openSection(main, R.id.nav_send_documents);
        fragment.etToEmail.setText(email);
        fragment.chbScans.setChecked(scans);
        click(fragment.btnSend);
        waitUntil(() -> fragment.btnSend.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void goldUserSendsTheFormWithTheScans() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        DocumentsFragment fragment = send(main, "crewing@example.org", true);

        // After a successful send by a gold user, the application box stays checked and locked,
        // and the address field is emptied.
        assertEquals("The documents are sent to crewing@example.org", snackbarText(main));
        assertTrue(fragment.chbApplication.isChecked());
        assertFalse(fragment.chbApplication.isEnabled());
        assertEquals("", fragment.etToEmail.getText().toString());
        capture(main.getWindow().getDecorView(), "send_documents");
    }

    @Test
    public void invalidEmailIsShownOnTheFieldAndNothingIsSent() {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        // The api is stopped before either send. The bad address must therefore be rejected on its
        // field with no snackbar at all, while the later valid address reaches the stopped api and
        // shows the request-error message.
        server.api.stop();
        DocumentsFragment fragment = send(main, "crewing@", false);

        assertEquals("This email is not valid", String.valueOf(fragment.etToEmail.getError()));
        // A missing snackbar text view means no snackbar was shown, so no request was made.
        assertNull(main.findViewById(com.google.android.material.R.id.snackbar_text));

        send(main, "crewing@example.org", false);
        assertEquals(main.getString(R.string.message_request_error), snackbarText(main));
    }

    @Test
    public void scansAreNotOfferedToANonGoldUser() {
        MainActivity main = logIn("basic@calrenex.test", "harbour2027");
        DocumentsFragment fragment = send(main, "crewing@example.org", false);

        // A basic user cannot tick scans, but a send without them still succeeds.
        assertFalse(fragment.chbScans.isEnabled());
        assertEquals("The documents are sent to crewing@example.org", snackbarText(main));
    }
}

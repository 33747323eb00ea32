/*
 * Checks that saving salary and ready date on the account screen works, against a local ApiServer
 * that the rule starts fresh for each test. Each test logs in, opens the account section from the
 * drawer and submits new values. The assertions then compare the snackbar text, the values the app
 * stores locally and, when the save is accepted, the user data the server recorded.
 */
package com.calrenex.mobile.ui.account;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.click;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.openSection;
import static com.calrenex.mobile.AppTestSupport.snackbarText;
import static org.junit.Assert.assertEquals;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.AppTestSupport.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Reads the values the app keeps for the logged-in user, so each test can check what was
     * stored after a save.
     */
    private final UserDataRepository user = new UserDataRepository();

    /**
     * Opens the account section afresh, types both values and taps save, then returns the fragment
     * for further checks.
     */
    private static AccountFragment save(MainActivity main, String salary, String readyDate) {
        AccountFragment fragment = openSection(main, R.id.nav_account);
        fragment.etSalary.setText(salary);
        fragment.etReadyDate.setText(readyDate);
        click(fragment.btnSave);
        return fragment;
    }

    @Test
    public void salaryAndReadyDateAreSentThenStoredOnTheLocalUser() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        AccountFragment fragment = openSection(main, R.id.nav_account);
        // Before any change, the fields show the values the server holds for this user.
        assertEquals("4500", fragment.etSalary.getText().toString());
        assertEquals("2027-02-01", fragment.etReadyDate.getText().toString());

        save(main, "5200", "2027-03-15");

        assertEquals(main.getString(R.string.message_account_save_success), snackbarText(main));
        assertEquals("5200", user.getSalary());
        assertEquals("2027-03-15", user.getReadyDate());
        assertEquals("5200", server.api.users.get("gold@calrenex.test").userData.get("salary").getAsString());
        capture(main.getWindow().getDecorView(), "account");
    }

    @Test
    public void refusedSaveShowsTheErrorAndKeepsTheStoredValues() {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");

        // The salary is not a number, and the earlier salary and date must survive the failed
        // save.
        save(main, "a lot", "2027-03-15");

        assertEquals(main.getString(R.string.message_request_error), snackbarText(main));
        assertEquals("4500", user.getSalary());
        assertEquals("2027-02-01", user.getReadyDate());
    }
}

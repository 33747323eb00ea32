/*
 * Logs in through AppTestSupport.logIn and checks what MainActivity shows in R.id.main_container,
 * read through shown. The first test walks the drawer with openSection, checking each section's
 * fragment class and toolbar title, and ends back at the position groups. The others change the
 * server's user data before login to check the avatar fallback, or open the log-out entry to check
 * that the stored user is removed and login starts again.
 */
package com.calrenex.mobile.ui.main;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.openSection;
import static com.calrenex.mobile.AppTestSupport.startedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.account.AccountFragment;
import com.calrenex.mobile.ui.documents.DocumentsFragment;
import com.calrenex.mobile.ui.login.LoginActivity;
import com.calrenex.mobile.ui.open_vacancies_positions.VacanciesPositionFragment;
import com.calrenex.mobile.ui.vacancies.list.applied.ApplicantFragment;
import com.calrenex.mobile.ui.vacancies.list.invitations.InvitationsFragment;
import com.calrenex.mobile.AppTestSupport.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private Fragment shown(MainActivity main) {
        // The container holds whichever section fragment is current, so this returns the screen
        // the user sees.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void mainShowsTheGroupsFirstTheUserAndReachesEverySection() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");

        assertTrue(shown(main) instanceof VacanciesPositionFragment);
        assertEquals("Open Vacancies", main.toolbar.getTitle());
        // The groups screen has no subtitle; PositionGroupsJobTest shows a subtitle set only while
        // a group is open.
        assertNull(main.toolbar.getSubtitle());
        TextView name = main.navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        // The drawer header joins first and last name from the user data.
        assertEquals("John Smith", name.getText().toString());
        ImageView avatar = main.navigationView.getHeaderView(0).findViewById(R.id.img_user_avatar);
        // The cast and the non-null bitmap require the header image to hold a real bitmap
        // drawable.
        assertNotNull(((BitmapDrawable) avatar.getDrawable()).getBitmap());
        capture(main.getWindow().getDecorView(), "main_position_groups");

        openSection(main, R.id.nav_my_vacancies);
        assertTrue(shown(main) instanceof ApplicantFragment);
        assertEquals("My Vacancies", main.toolbar.getTitle());
        openSection(main, R.id.nav_invitations);
        assertTrue(shown(main) instanceof InvitationsFragment);
        assertEquals("Invitations", main.toolbar.getTitle());
        openSection(main, R.id.nav_send_documents);
        assertTrue(shown(main) instanceof DocumentsFragment);
        assertEquals("Send Documents", main.toolbar.getTitle());
        openSection(main, R.id.nav_account);
        assertTrue(shown(main) instanceof AccountFragment);
        assertEquals("Account", main.toolbar.getTitle());
        openSection(main, R.id.nav_position_groups);
        assertTrue(shown(main) instanceof VacanciesPositionFragment);
    }

    @Test
    public void avatarThatIsNoPictureShowsTheDefaultOne() {
        // The avatar is changed on the server's user record before login, so the data fetched at
        // login carries it. The value is not a picture, yet the header must still show a bitmap:
        // the default one.
        server.api.users.get("gold@calrenex.test").userData.addProperty("avatar", "aGVsbG8=");
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");

        ImageView avatar = main.navigationView.getHeaderView(0).findViewById(R.id.img_user_avatar);
        assertNotNull(((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }

    @Test
    public void logOutDeletesTheUserAndReturnsToLogin() {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");

        // Log out is a drawer entry, reached the same way as a section.
        openSection(main, R.id.nav_log_out);

        // An empty store means the next LoginActivity shows the form instead of going straight to
        // main.
        assertEquals(0, new UserDataRepository().getUserCount());
        assertTrue(main.isFinishing());
        startedBy(main, LoginActivity.class);
    }
}

/*
 * Tests the position-group list that MainActivity shows first, both after a server fetch and from
 * the page MainpageRepository stores. shown flattens the FastAdapter into text rows, "title=count"
 * for group items and "#header" for anything else, so whole lists compare as strings. openMain
 * starts MainActivity straight from a stored user, skipping login, and waits for the swipe refresh
 * to end. storeUser saves a user with a given password value so that the server can be made to
 * refuse the fetch.
 */
package com.calrenex.mobile.ui.open_vacancies_positions;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.pullToRefresh;
import static com.calrenex.mobile.AppTestSupport.setNetwork;
import static com.calrenex.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.model.user.User;
import com.calrenex.mobile.data.model.user.UserData;
import com.calrenex.mobile.data.repositories.MainpageRepository;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.ui.open_vacancies_positions.model.PositionGroupItem;
import com.calrenex.mobile.ui.vacancies.list.open.OpenVacanciesFragment;
import com.calrenex.mobile.AppTestSupport.ServerRule;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PositionGroupsJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private static VacanciesPositionFragment groups(MainActivity main) {
        return (VacanciesPositionFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shown(MainActivity main) {
        // The list's adapter is a FastAdapter over IItem; the cast is unchecked.
        FastAdapter<IItem> adapter = (FastAdapter<IItem>) groups(main).rvPosgroups.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            IItem item = adapter.getItem(i);
            // Headers take positions too, so row 0 is All vacancies, row 1 a header and row 2 the
            // first group.
            rows.add(item instanceof PositionGroupItem
                    ? ((PositionGroupItem) item).getPosgroupTitle() + "=" + ((PositionGroupItem) item).getVacanciesCount()
                    : "#header");
        }
        return rows;
    }

    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list fills asynchronously; refreshing stops once the load has ended either way.
        waitUntil(() -> !groups(main).swipeRefreshLayout.isRefreshing());
        return main;
    }

    private static void storeUser(String password) {
        UserData data = new UserData();
        data.setFirstName("John");
        // The password is saved exactly as given, not hashed, so a value that is not the stored
        // hash gets the request refused.
        new UserDataRepository().saveUser(new User("gold@calrenex.test", password, data));
    }

    @Test
    public void groupsComeFromTheServerWithAllVacanciesFirstAndATapOpensTheGroup() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");

        List<String> rows = shown(main);
        assertEquals("All vacancies=45", rows.get(0));
        assertEquals("#header", rows.get(1));
        assertEquals("Masters=23", rows.get(2));
        // After a successful fetch the page is kept for later starts.
        assertTrue(new MainpageRepository().isMainpageExists());

        RecyclerView list = groups(main).rvPosgroups;
        // Position 2 is the Masters row shown above.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof OpenVacanciesFragment);
        // Opening a group sets the toolbar subtitle to that group's title.
        assertEquals("Masters", ((Toolbar) main.findViewById(R.id.toolbar_main)).getSubtitle());

        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> !groups(main).swipeRefreshLayout.isRefreshing());
        // Going back clears the subtitle and reloads the list.
        assertNull(((Toolbar) main.findViewById(R.id.toolbar_main)).getSubtitle());
        assertEquals("Masters=23", shown(main).get(2));
    }

    @Test
    public void storedPageIsShownWithoutTheServerAndSwipeRefreshesFromIt() {
        logIn("gold@calrenex.test", "anchor2027");
        // The server's data changes after login. The 45 shown next must therefore come from the
        // stored page, and the 48 after the pull from the server.
        server.api.users.get("gold@calrenex.test").invitations.clear();

        MainActivity main = openMain();
        assertEquals("All vacancies=45", shown(main).get(0));

        pullToRefresh(groups(main).swipeRefreshLayout);
        waitUntil(() -> !groups(main).swipeRefreshLayout.isRefreshing());
        assertEquals("All vacancies=48", shown(main).get(0));
        // Exactly one All vacancies row shows that the refresh replaced the list instead of adding
        // to it.
        assertEquals(1, shown(main).stream().filter(row -> row.startsWith("All vacancies")).count());
    }

    @Test
    public void offlineOrRefusedPageShowsTheDefaultList() throws Exception {
        storeUser("not-the-stored-hash");
        // setNetwork returns the previous network info so it can be restored below.
        NetworkInfo network = setNetwork(null);
        MainActivity offline = openMain();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertDefaultList(shown(offline));

        // Back online, the stored password is still wrong, so the server refuses and the default
        // list stays.
        setNetwork(network);
        MainActivity refused = openMain();
        assertDefaultList(shown(refused));
        capture(refused.getWindow().getDecorView(), "position_groups_default");
    }

    @Test
    public void fetchWithNoStoredUserEndsInAnError() {
        // With no stored user, the fetch fails with IllegalStateException; awaitDone caps the wait
        // at 5 seconds.
        new MainpageRepository().fetchMainpageData().test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(IllegalStateException.class);
    }

    private static void assertDefaultList(List<String> rows) {
        // The default list has 14 rows including headers, and every count is null because no
        // server data was loaded.
        assertEquals(14, rows.size());
        assertEquals("All vacancies=null", rows.get(0));
        assertEquals("Masters=null", rows.get(2));
        assertTrue(rows.contains("Electrical Engineers=null"));
    }
}

/*
 * Robolectric UI tests for the open-vacancies list of one position group, run against the
 * ApiServer held by the ServerRule. Each test logs in through AppTestSupport and opens the Masters
 * group from the main screen. It then checks paging, the retry footer after a failed page,
 * applying from both kinds of detail screen, a refused apply, and a user without full access. The
 * helpers follow one pattern: act on a view, then drain the main looper or waitUntil a condition,
 * then read the list's FastAdapter. The tests also change the server directly, by stopping and
 * restarting it or by adding to a user's applications, to force an outcome.
 */
package com.calrenex.mobile.ui.vacancies.list.open;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.click;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.pullToRefresh;
import static com.calrenex.mobile.AppTestSupport.snackbarText;
import static com.calrenex.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.ui.vacancies.details.regular_details.OpenVacancyActivity;
import com.calrenex.mobile.ui.vacancies.details.short_details.ShortVacancyActivity;
import com.calrenex.mobile.ui.vacancies.list.model.LoadingErrorItem;
import com.calrenex.mobile.ui.vacancies.list.model.regular_item.OpenVacancyItem;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortVacancyItem;
import com.calrenex.mobile.AppTestSupport.ServerRule;
import com.calrenex.stub.ApiServer;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenVacanciesJobTest {

    /**
     * Adapter position of the Masters row in the rv_posgroups list; openMasters clicks the holder
     * at this position, so this value depends on how the main screen lays out its sections and
     * groups.
     */
    private static final int MASTERS = 2;
    @Rule
    public final ServerRule server = new ServerRule();

    private static OpenVacanciesFragment openMasters(MainActivity main) {
        RecyclerView groups = main.findViewById(R.id.rv_posgroups);
        click(groups.findViewHolderForAdapterPosition(MASTERS).itemView);
        // The cast fails if the click did not put an OpenVacanciesFragment into main_container.
        OpenVacanciesFragment fragment = (OpenVacanciesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Both conditions are needed: the refresh spinner alone can be off before the first page
        // has reached the adapter.
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing() && items(fragment).getItemCount() > 0);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static FastAdapter<IItem> items(OpenVacanciesFragment fragment) {
        return (FastAdapter<IItem>) fragment.rvVacancies.getAdapter();
    }

    /**
     * scrollToPosition only queues work; idling the main looper runs the layout and scroll
     * callbacks, and the paging tests rely on reaching the last item to request the next page.
     */
    private static void scrollToEnd(OpenVacanciesFragment fragment) {
        fragment.rvVacancies.scrollToPosition(items(fragment).getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row is scrolled into view first because findViewHolderForAdapterPosition gives null for
     * rows that are not laid out. Robolectric records the started intent without launching it, so
     * the details activity is built here from that same intent. peek leaves the intent queued for
     * a later getNextStartedActivity.
     */
    private static <A extends Activity> A openCard(MainActivity main, OpenVacanciesFragment fragment, int position, Class<A> details) {
        fragment.rvVacancies.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(fragment.rvVacancies.findViewHolderForAdapterPosition(position).itemView);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals(details.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(details, intent).setup().get();
    }

    /**
     * Relies on the apply button opening a MaterialDialog right away, so that the latest dialog is
     * the apply dialog with the comment field in its custom view.
     */
    private static void applyWithComment(Activity details, String comment) {
        click(details.findViewById(R.id.btn_details_and_apply));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.et_dialog_apply_comment)).setText(comment);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private static String status(Activity details) {
        return ((TextView) details.findViewById(R.id.tv_vacancy_status)).getText().toString();
    }

    @Test
    public void groupListsItsFirstPageThenTheNextPageOnScrollingAndStopsAtTheLast() throws Exception {
        // These credentials match the stub's first user, who has full access and gold status.
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        OpenVacanciesFragment fragment = openMasters(main);

        // The stub gives the Masters group (108) 23 vacancies, ids 5001 to 5023, none of them
        // invited, so page 1 holds PAGE_SIZE = 20 of them.
        assertEquals(ApiServer.PAGE_SIZE, items(fragment).getItemCount());
        assertTrue(items(fragment).getItem(0) instanceof OpenVacancyItem);
        // Position 2 is id 5003, which is the third vacancy of the group (n = 3). It is short
        // because 3 % 3 == 0, and seamanRefused is true because the gold user's refusedBy holds
        // 5003.
        assertTrue(items(fragment).getItem(2) instanceof ShortVacancyItem);
        assertTrue(((ShortVacancyItem) items(fragment).getItem(2)).vacancy.getSeamanRefused());
        capture(main.getWindow().getDecorView(), "open_vacancies_masters");

        scrollToEnd(fragment);
        waitUntil(() -> items(fragment).getItemCount() == 23);
        // A second scroll to the end must leave the count at 23; a page-3 request would get an
        // empty list from the stub, because from = min(40, 23) = 23.
        scrollToEnd(fragment);
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(23, items(fragment).getItemCount());
        // The last item is id 5001 + 22 = 5023.
        assertEquals(5023, ((OpenVacancyItem) items(fragment).getItem(22)).vacancy.getVacId());

        // Refreshing must drop back to the first 20 items, and paging must then work again from
        // page 2.
        pullToRefresh(fragment.swipeRefreshLayout);
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing() && items(fragment).getItemCount() == ApiServer.PAGE_SIZE);
        scrollToEnd(fragment);
        waitUntil(() -> items(fragment).getItemCount() == 23);
        assertEquals(5023, ((OpenVacancyItem) items(fragment).getItem(22)).vacancy.getVacId());
    }

    @Test
    public void failedPageShowsTryAgainWhichLoadsThatPage() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        OpenVacanciesFragment fragment = openMasters(main);
        // The port is kept so that the new server binds where the app already sends its requests.
        int port = new URL(server.api.url()).getPort();
        server.api.stop();

        scrollToEnd(fragment);
        waitUntil(() -> items(fragment).getItem(items(fragment).getItemCount() - 1) instanceof LoadingErrorItem);
        // The 20 loaded vacancies plus one LoadingErrorItem footer.
        assertEquals(ApiServer.PAGE_SIZE + 1, items(fragment).getItemCount());

        // A new server starts with fresh data, which here matches what was served before the stop.
        server.api = new ApiServer(port).start();
        scrollToEnd(fragment);
        // The footer sits just after the 20 vacancies, at adapter position PAGE_SIZE.
        RecyclerView.ViewHolder footer = fragment.rvVacancies.findViewHolderForAdapterPosition(ApiServer.PAGE_SIZE);
        click(((LoadingErrorItem.LoadingErrorHolder) footer).itemView.findViewById(R.id.btn_try_again));
        waitUntil(() -> items(fragment).getItemCount() == 23);
        // After the retry, the last position holds a vacancy, so the error footer has been
        // replaced by page 2 and is not still at the end.
        assertTrue(items(fragment).getItem(22) instanceof OpenVacancyItem);
    }

    @Test
    public void applyingFromTheDetailsMarksTheVacancyAndItsCard() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        OpenVacanciesFragment fragment = openMasters(main);
        // Position 0 is id 5001 (n = 1). The stub names it "Master" (Masters minus its trailing s)
        // plus "on" plus vessels[1 % 4] = Container Ship, and gives it an empty englishLevel
        // because n is odd, so both English rows are hidden.
        OpenVacancyActivity details = openCard(main, fragment, 0, OpenVacancyActivity.class);
        assertEquals("Master on Container Ship", ((TextView) details.findViewById(R.id.tv_vacancy_title)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.tv_english_level).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_lbl_english_level).getVisibility());

        applyWithComment(details, "Ready to join");
        waitUntil(() -> details.findViewById(R.id.btn_details_and_apply).getVisibility() == View.GONE);
        // The company is "Baltic Crewing " + (1 % 3 + 1) = 2.
        assertEquals("You have already applied to Baltic Crewing 2", status(details));
        // Checks that the server stored the application, not only that the screen changed.
        assertTrue(server.api.users.get("gold@calrenex.test").applications.contains(5001));
        capture(details.getWindow().getDecorView(), "open_vacancy_details");

        // Hands the details result back to MainActivity by hand. getNextStartedActivity consumes
        // the intent that openCard only peeked, and idling then lets the list update the card.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(details).getResultCode(),
                shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        OpenVacancyItem.ViewHolder card = (OpenVacancyItem.ViewHolder) fragment.rvVacancies.findViewHolderForAdapterPosition(0);
        TextView cardStatus = card.itemView.findViewById(R.id.tv_vacancy_status);
        assertEquals(View.VISIBLE, cardStatus.getVisibility());
        assertEquals("You have already applied to Baltic Crewing 2", cardStatus.getText().toString());
    }

    @Test
    public void shortVacancyAppliesAndARefusedApplyShowsTheError() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        OpenVacanciesFragment fragment = openMasters(main);
        // Position 5 is id 5006 (n = 6), which is short since 6 % 3 == 0; its company is Baltic
        // Crewing 6 % 3 + 1 = 1.
        ShortVacancyActivity details = openCard(main, fragment, 5, ShortVacancyActivity.class);
        capture(details.getWindow().getDecorView(), "short_vacancy_details");

        applyWithComment(details, "");
        waitUntil(() -> details.findViewById(R.id.btn_details_and_apply).getVisibility() == View.GONE);
        assertEquals("You have already applied to Baltic Crewing 1", status(details));

        ShortVacancyActivity again = openCard(main, fragment, 8, ShortVacancyActivity.class);
        // Position 8 is id 5009 (n = 9, also short). Recording 5009 as applied on the server makes
        // the stub's apply answer 400 with "refused", so the screen must show the error and keep
        // the button.
        server.api.users.get("gold@calrenex.test").applications.add(5009);
        applyWithComment(again, "");
        assertEquals("Error", snackbarText(again));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_details_and_apply).getVisibility());
    }

    @Test
    public void userWithoutFullAccessCannotApply() throws Exception {
        // The stub's second user has hasFullAccess false, both in its login data and in every
        // vacancies page.
        MainActivity main = logIn("basic@calrenex.test", "harbour2027");
        OpenVacanciesFragment fragment = openMasters(main);

        Button regular = openCard(main, fragment, 0, OpenVacancyActivity.class).findViewById(R.id.btn_details_and_apply);
        Button shortOne = openCard(main, fragment, 5, ShortVacancyActivity.class).findViewById(R.id.btn_details_and_apply);

        assertFalse(regular.isEnabled());
        assertFalse(shortOne.isEnabled());
    }
}

/*
 * Tests My Vacancies: the list of the user's applications, their cards, and cancelling one either
 * from its card or from a details screen. setUp keeps the server's live list of the gold user's
 * application ids, so tests can change what the server will answer and check what it recorded.
 * openMyVacancies waits for the first load. card scrolls to a position and idles so its view
 * holder exists. vacancyAt reads the vacancy id from either item type. confirmCancel presses the
 * positive button of the latest MaterialDialog.
 */
package com.calrenex.mobile.ui.vacancies.list.applied;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.click;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.openSection;
import static com.calrenex.mobile.AppTestSupport.pullToRefresh;
import static com.calrenex.mobile.AppTestSupport.setNetwork;
import static com.calrenex.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.ui.vacancies.details.regular_details.ApplicantActivity;
import com.calrenex.mobile.ui.vacancies.details.short_details.ShortApplicantActivity;
import com.calrenex.mobile.ui.vacancies.list.model.regular_item.AbstractVacancyItem;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortApplicantItem;
import com.calrenex.mobile.AppTestSupport.ServerRule;
import com.mikepenz.fastadapter.IItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplicantJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * This is the very list the server uses, so removing an id here makes the server treat that
     * vacancy as not applied.
     */
    private List<Integer> applications;

    @Before
    public void setUp() {
        applications = server.api.users.get("gold@calrenex.test").applications;
    }

    private static ApplicantFragment openMyVacancies(MainActivity main) {
        ApplicantFragment fragment = openSection(main, R.id.nav_my_vacancies);
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing());
        return fragment;
    }

    private static int vacancyAt(ApplicantFragment fragment, int position) {
        // The list mixes ShortApplicantItem with AbstractVacancyItem subclasses; both carry a
        // vacancy with getVacId, so one branch per type suffices.
        IItem item = ((com.mikepenz.fastadapter.FastAdapter<IItem>) fragment.rvVacancies.getAdapter()).getItem(position);
        return item instanceof ShortApplicantItem ? ((ShortApplicantItem) item).vacancy.getVacId()
                : ((AbstractVacancyItem) item).vacancy.getVacId();
    }

    private static View card(ApplicantFragment fragment, int position) {
        // RecyclerView binds only visible positions, so scrolling and idling first keeps
        // findViewHolderForAdapterPosition from returning null.
        fragment.rvVacancies.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.rvVacancies.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmCancel() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Cancelling asks for confirmation; no request is sent until the positive button is
        // pressed.
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void myVacanciesListsTheApplicationsAndCancelsOneFromItsCard() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        ApplicantFragment fragment = openMyVacancies(main);

        // The gold user has three applications, and the third is shown as a short item.
        assertEquals(3, fragment.rvVacancies.getAdapter().getItemCount());
        assertTrue(((com.mikepenz.fastadapter.FastAdapter<IItem>) fragment.rvVacancies.getAdapter()).getItem(2) instanceof ShortApplicantItem);
        // On card 1 the cancel button is hidden and a status is shown instead.
        assertEquals(View.GONE, card(fragment, 1).findViewById(R.id.btn_cancel_applying).getVisibility());
        assertEquals(View.VISIBLE, card(fragment, 1).findViewById(R.id.tv_vacancy_status).getVisibility());
        assertEquals(View.GONE, fragment.tvMessage.getVisibility());
        capture(main.getWindow().getDecorView(), "my_vacancies");

        // Cancelling card 0 (vacancy 5030) drops the list from 3 to 2, removes 5030 on the server
        // and moves 5031 to position 0.
        click(card(fragment, 0).findViewById(R.id.btn_cancel_applying));
        confirmCancel();
        waitUntil(() -> fragment.rvVacancies.getAdapter().getItemCount() == 2);

        assertEquals(main.getString(R.string.message_cancel_vacancy_success), ShadowToast.getTextOfLatestToast());
        assertFalse(applications.contains(5030));
        assertEquals(5031, vacancyAt(fragment, 0));
    }

    @Test
    public void noApplicationsShowTheEmptyMessage() {
        ApplicantFragment fragment = openMyVacancies(logIn("basic@calrenex.test", "harbour2027"));

        assertEquals(View.VISIBLE, fragment.tvMessage.getVisibility());
        assertEquals(0, fragment.rvVacancies.getAdapter().getItemCount());
    }

    @Test
    public void refreshStopsOfflineAndEmptiesTheListWhenNoApplicationIsLeft() {
        ApplicantFragment fragment = openMyVacancies(logIn("gold@calrenex.test", "anchor2027"));
        NetworkInfo network = setNetwork(null);
        pullToRefresh(fragment.swipeRefreshLayout);
        // No wait is needed here: offline, the refresh stops at once with a toast.
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        setNetwork(network);
        // The server now has no applications, so the next refresh empties the list and shows the
        // message.
        applications.clear();
        pullToRefresh(fragment.swipeRefreshLayout);
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(0, fragment.rvVacancies.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.tvMessage.getVisibility());
    }

    @Test
    public void refusedCancelShowsTheErrorAndKeepsTheCard() {
        ApplicantFragment fragment = openMyVacancies(logIn("gold@calrenex.test", "anchor2027"));
        // With 5034 already gone on the server, cancelling card 2 is refused; the toast is the
        // error and all 3 cards stay.
        applications.remove(Integer.valueOf(5034));

        click(card(fragment, 2).findViewById(R.id.btn_cancel_applying));
        confirmCancel();
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(fragment.getString(R.string.message_cancel_vacancy_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3, fragment.rvVacancies.getAdapter().getItemCount());
    }

    @Test
    public void cancellingFromEitherDetailsScreenRemovesTheCard() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        ApplicantFragment fragment = openMyVacancies(main);

        // Position 2 is handled before 0, so the first removal does not shift the second card. The
        // short item at 2 opens ShortApplicantActivity; the regular one opens ApplicantActivity.
        for (int position : new int[]{2, 0}) {
            click(card(fragment, position));
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<? extends Activity> details = position == 2 ? ShortApplicantActivity.class : ApplicantActivity.class;
            assertEquals(details.getName(), intent.getComponent().getClassName());
            // getNextStartedActivity only records the intent, so the details activity is built
            // from it by hand.
            Activity activity = Robolectric.buildActivity(details, intent).setup().get();
            if (position == 2) capture(activity.getWindow().getDecorView(), "short_applicant_details");

            click(activity.findViewById(R.id.btn_cancel_applying));
            confirmCancel();
            // The details cancel button is disabled once the cancel has gone through.
            waitUntil(() -> !activity.findViewById(R.id.btn_cancel_applying).isEnabled());
            // The details screen's result is handed to main by hand; the list update after idling
            // shows that this result removes the card.
            shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }

        // After 5034 and 5030 are cancelled, only 5031 is left on both the screen and the server.
        assertEquals(1, fragment.rvVacancies.getAdapter().getItemCount());
        assertEquals(5031, vacancyAt(fragment, 0));
        assertEquals(List.of(5031), applications);
    }
}

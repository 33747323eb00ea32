/*
 * Tests the Invitations list: its cards, accepting or refusing from a card or a details screen,
 * empty and offline refreshes, and an answer that arrives after the screen is left. setUp keeps
 * the server's live list of the gold user's invitation ids, so tests can change what the server
 * will answer and check what it recorded. openInvitations waits for the first load, card scrolls
 * to a position and idles so its view holder exists, and confirm presses the positive button of
 * the latest MaterialDialog.
 */
package com.calrenex.mobile.ui.vacancies.list.invitations;

import static com.calrenex.mobile.AppTestSupport.capture;
import static com.calrenex.mobile.AppTestSupport.click;
import static com.calrenex.mobile.AppTestSupport.logIn;
import static com.calrenex.mobile.AppTestSupport.openSection;
import static com.calrenex.mobile.AppTestSupport.pullToRefresh;
import static com.calrenex.mobile.AppTestSupport.setNetwork;
import static com.calrenex.mobile.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.ui.vacancies.details.regular_details.InvitationActivity;
import com.calrenex.mobile.ui.vacancies.details.short_details.ShortInvitationActivity;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortInvitationItem;
import com.calrenex.mobile.AppTestSupport.ServerRule;
import com.google.android.material.navigation.NavigationView;
import com.mikepenz.fastadapter.FastAdapter;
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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitationsJobTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Shared with the server, so clearing or reading it changes or shows the server's state
     * directly.
     */
    private List<Integer> invitations;

    @Before
    public void setUp() {
        invitations = server.api.users.get("gold@calrenex.test").invitations;
    }

    private static InvitationsFragment openInvitations(MainActivity main) {
        InvitationsFragment fragment = openSection(main, R.id.nav_invitations);
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing());
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static FastAdapter<IItem> items(InvitationsFragment fragment) {
        // The list's adapter is a FastAdapter over IItem; the cast is unchecked.
        return (FastAdapter<IItem>) fragment.rvVacancies.getAdapter();
    }

    private static View card(InvitationsFragment fragment, int position) {
        fragment.rvVacancies.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView binds only visible positions, so scrolling and idling first keeps the view
        // holder from being null.
        return fragment.rvVacancies.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void invitationsAreListedAndAcceptedOrRefusedFromTheirCards() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        InvitationsFragment fragment = openInvitations(main);

        // The gold user has three invitations, and the second is shown as a short item.
        assertEquals(3, items(fragment).getItemCount());
        assertTrue(items(fragment).getItem(1) instanceof ShortInvitationItem);
        for (int position : new int[]{0, 1}) {
            // Each card shows the server's dateAdded string for its invitation exactly as given.
            String added = server.api.vacancies.get(invitations.get(position)).get("dateAdded").getAsString();
            assertEquals(added, ((TextView) card(fragment, position).findViewById(R.id.tv_added_date)).getText().toString());
        }
        assertEquals(View.GONE, fragment.tvMessage.getVisibility());
        capture(main.getWindow().getDecorView(), "invitations");

        // Accepting card 0 leaves 2 items; refusing the new card 0 leaves 1, and the server then
        // holds only 5042.
        click(card(fragment, 0).findViewById(R.id.btn_accept_invitation));
        confirm();
        waitUntil(() -> items(fragment).getItemCount() == 2);
        assertEquals(main.getString(R.string.message_invitation_accept_success), ShadowToast.getTextOfLatestToast());

        click(card(fragment, 0).findViewById(R.id.btn_refuse_invitation));
        confirm();
        waitUntil(() -> items(fragment).getItemCount() == 1);
        assertEquals(main.getString(R.string.message_invitation_refuse_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(5042), invitations);
    }

    @Test
    public void noInvitationsShowTheEmptyMessage() {
        // The basic user's invitations are cleared before login so the first load is empty.
        server.api.users.get("basic@calrenex.test").invitations.clear();
        InvitationsFragment fragment = openInvitations(logIn("basic@calrenex.test", "harbour2027"));

        assertEquals(View.VISIBLE, fragment.tvMessage.getVisibility());
        assertEquals(0, items(fragment).getItemCount());
    }

    @Test
    public void refreshStopsOfflineAndEmptiesTheListWhenNoInvitationIsLeft() {
        InvitationsFragment fragment = openInvitations(logIn("gold@calrenex.test", "anchor2027"));
        NetworkInfo network = setNetwork(null);
        pullToRefresh(fragment.swipeRefreshLayout);
        // No wait is needed here: offline, the refresh stops at once with a toast.
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        setNetwork(network);
        // The server now has no invitations, so the next refresh empties the list and shows the
        // message.
        invitations.clear();
        pullToRefresh(fragment.swipeRefreshLayout);
        waitUntil(() -> !fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(0, items(fragment).getItemCount());
        assertEquals(View.VISIBLE, fragment.tvMessage.getVisibility());
    }

    @Test
    public void answerArrivingAfterTheScreenIsLeftIsDropped() {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        InvitationsFragment fragment = openInvitations(main);
        // RxJava sends errors that cannot reach a subscriber to this plugin handler, so collecting
        // them shows whether the late answer raised anything.
        List<Throwable> crashes = new ArrayList<>(); // what would stop the app on a device
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The confirm and the switch to another section happen with no wait between, so any
            // answer arrives after the invitations fragment is gone.
            click(card(fragment, 0).findViewById(R.id.btn_accept_invitation));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_my_vacancies, 0);
            main.getSupportFragmentManager().executePendingTransactions(); // the screen is left before any answer is read
            long until = System.currentTimeMillis() + 500;
            // Half a second gives the answer time to arrive before checking that nothing was
            // raised or toasted.
            waitUntil(() -> System.currentTimeMillis() > until);
        } finally {
            // The handler is reset in finally so later tests get RxJava's default handling.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), crashes);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedAcceptOrRefuseShowsTheErrorAndKeepsTheCard() {
        InvitationsFragment fragment = openInvitations(logIn("gold@calrenex.test", "anchor2027"));
        // With the server's list empty, both accept and refuse are refused.
        invitations.clear();

        click(card(fragment, 0).findViewById(R.id.btn_accept_invitation));
        confirm();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(fragment.getString(R.string.message_invitation_accept_error), ShadowToast.getTextOfLatestToast());

        click(card(fragment, 1).findViewById(R.id.btn_refuse_invitation));
        confirm();
        // After the first toast the latest toast is no longer null, so the second wait counts
        // toasts instead.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(fragment.getString(R.string.message_invitation_refuse_error), ShadowToast.getTextOfLatestToast());
        // Both refusals keep all 3 cards.
        assertEquals(3, items(fragment).getItemCount());
    }

    @Test
    public void acceptingOrRefusingOnEitherDetailsScreenRemovesTheInvitation() throws Exception {
        MainActivity main = logIn("gold@calrenex.test", "anchor2027");
        InvitationsFragment fragment = openInvitations(main);

        // Position 1 is handled before 0, so the first removal does not shift the second card. The
        // short item at 1 is refused on ShortInvitationActivity, and the regular one at 0 is
        // accepted on InvitationActivity.
        for (int position : new int[]{1, 0}) {
            click(card(fragment, position));
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<? extends Activity> details = position == 1 ? ShortInvitationActivity.class : InvitationActivity.class;
            assertEquals(details.getName(), intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(details, intent).setup().get();
            if (position == 0) capture(activity.getWindow().getDecorView(), "invitation_details");

            click(activity.findViewById(position == 1 ? R.id.btn_refuse_invitation : R.id.btn_accept_invitation));
            confirm();
            // The details screen sets a result once the answer succeeds; waiting for it ensures
            // there is something to pass back.
            waitUntil(() -> shadowOf(activity).getResultIntent() != null);
            shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, items(fragment).getItemCount());
        // The invitations at positions 1 and 0 are removed, leaving only 5042, which was third.
        assertEquals(List.of(5042), invitations);
    }
}

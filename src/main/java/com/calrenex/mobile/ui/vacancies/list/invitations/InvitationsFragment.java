/*
 * Shows the user's invitations in a swipe-to-refresh list that loads more as it scrolls. Each
 * vacancy appears as a short or regular item, and accepting or refusing one goes through a confirm
 * dialog. Two adapters share the RecyclerView: fastAdapter holds the invitation items, and
 * itemAdapter, added after it, holds a progress footer while a page loads. The presenter is
 * created in onCreateView and used by onViewCreated to run the first fetch. It is disposed and
 * nulled in onDestroyView. Detail screens are started for a result, and result code 2 removes the
 * matching item from the list.
 */
package com.calrenex.mobile.ui.vacancies.list.invitations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.InvitationsRepository;
import com.calrenex.mobile.ui.BaseFragment;
import com.calrenex.mobile.ui.main.MainContract;
import com.calrenex.mobile.ui.vacancies.details.regular_details.InvitationActivity;
import com.calrenex.mobile.ui.vacancies.details.short_details.ShortInvitationActivity;
import com.calrenex.mobile.ui.vacancies.list.model.regular_item.InvitationItem;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortInvitationItem;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.widgets.DialogFactory;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import java.util.List;

public class InvitationsFragment extends BaseFragment implements InvitationsContract.View {

    /**
     * These bound fields are assigned by InvitationsFragment_ViewBinding and set back to null on
     * unbind. They are usable only while the fragment's view exists.
     */
    @BindView(R.id.pv_invitations_loading)
    ProgressBar     progressLoading;
    @BindView(R.id.rv_invitations_list)
    RecyclerView    rvVacancies;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout  swipeRefreshLayout;
    @BindView(R.id.tv_invitations_status_message)
    TextView        tvMessage;
    /**
     * The main adapter attached to the RecyclerView. It receives the regular and short invitation
     * items from displayInvitations.
     */
    private FastItemAdapter<IItem>  fastAdapter;
    /**
     * The footer adapter, placed after the invitations. onLoadMore clears it before adding one
     * disabled ProgressItem, so it holds at most that item. hideProgress and
     * disableEndlessScrolling empty it.
     */
    private ItemAdapter<IItem>      itemAdapter = new ItemAdapter<>();
    /**
     * Asks for another page when the list nears its end, measured against itemAdapter. It is
     * detached in disableEndlessScrolling once a response brings fewer than 20 invitations.
     */
    private EndlessRecyclerOnScrollListener endlessScrollListener =
                            new EndlessRecyclerOnScrollListener(itemAdapter) {
        @Override
        public void onLoadMore(int currentPage) {
            // Without a network, no page is requested and no message is shown, unlike the
            // swipe-refresh path.
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                // The adapter changes are posted rather than made inside the scroll callback,
                // because RecyclerView does not allow adapter updates during a scroll pass. The
                // footer appears before the request starts.
                rvVacancies.post(() -> {
                    itemAdapter.clear();
                    itemAdapter.add(new ProgressItem().withEnabled(false));
                    // fetchInvitations appends the new page to the items already shown rather than
                    // replacing them.
                    presenter.fetchInvitations();
                });
            }
        }
    };
    private MainContract.View mainView;
    /**
     * Created in onCreateView and set to null in onDestroyView. Dialog and listener callbacks that
     * use it therefore have to run while the view exists.
     */
    private InvitationsContract.Presenter presenter;

    public InvitationsFragment() {
        this.fastAdapter = new FastItemAdapter<>();
    }

    /**
     * With a network, a pull calls refreshInvitations, which replaces the whole list. Without one,
     * the spinner the gesture started is stopped at once and a no-internet toast is shown.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.md_white_1000);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(getContext(), R.color.md_light_blue_500));
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                presenter.refreshInvitations();
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showNoInternetError();
            }
        });
    }

    public static InvitationsFragment newInstance() {
        return new InvitationsFragment();
    }

    private void setupRecyclerView() {
        rvVacancies.setLayoutManager(new LinearLayoutManager(getContext()));
        fastAdapter = new FastItemAdapter<>();
        // the progress footer adapter sits after the invitations
        fastAdapter.addAdapter(1, itemAdapter);
        rvVacancies.setAdapter(fastAdapter);
        // Registers accept, refuse and body-click hooks for both the regular and the short item
        // types. Each hook is given this fragment as its target.
        fastAdapter.withItemEvent(
                new InvitationItem.ViewHolder.AcceptInvitationEvent(this));
        fastAdapter.withItemEvent(
                new ShortInvitationItem.ShortInvitationHolder.AcceptInvitationEvent(this));
        fastAdapter.withItemEvent(
                new InvitationItem.ViewHolder.RefuseInvitationEvent(this));
        fastAdapter.withItemEvent(
                new ShortInvitationItem.ShortInvitationHolder.RefuseInvitationEvent(this));
        fastAdapter.withItemEvent(
                new InvitationItem.ViewHolder.BodyClickEvent(this));
        fastAdapter.withItemEvent(
                new ShortInvitationItem.ShortInvitationHolder.BodyClickEvent(this));
        rvVacancies.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void clearPreviousInvitations() {
        fastAdapter.clear();
    }

    @Override
    public void disableEndlessScrolling() {
        itemAdapter.clear();
        rvVacancies.removeOnScrollListener(endlessScrollListener);
    }

    @Override
    public void displayConfirmAcceptDialog(int position, VacancyModel model) {
        MaterialDialog.Builder builder = DialogFactory.getAcceptInvitationBuilder(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_invitation, null);
        TextView tvTitle = v.findViewById(R.id.tv_vac_accept_dialog_title);
        String vacTitle = (model.getShortTitle().length() == 0) ?
                        model.getVacTitle() : model.getShortTitle();
        tvTitle.setText(getContext().getString(R.string.dialog_vacancy_title_with_id,
                            vacTitle, model.getVacId()));
        builder.customView(v, false);
        builder.onPositive((dialog, which) -> {
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                presenter.acceptInvitation(position, model.getVacId(), model.getVacTitle());
            }
        });
        // The title frame is looked up only after build(), because that is when the dialog's views
        // exist. It gets padding and a green background before show().
        MaterialDialog dialog = builder.build();
        dialog.findViewById(R.id.md_titleFrame)
                .setPadding(96, 48, 96, 48);
        dialog.findViewById(R.id.md_titleFrame)
                .setBackgroundColor(ContextCompat.getColor(
                                    dialog.getContext(), R.color.md_light_green_500));
        dialog.show();

    }

    @Override
    public void displayConfirmRefuseDialog(int position, VacancyModel model) {
        MaterialDialog.Builder builder = DialogFactory.getRefuseInvitationBuilder(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_invitation, null);
        TextView tvTitle = v.findViewById(R.id.tv_vac_accept_dialog_title);
        String vacTitle = (model.getShortTitle().length() == 0) ?
                model.getVacTitle() : model.getShortTitle();
        tvTitle.setText(getString(R.string.dialog_vacancy_title_with_id,
                vacTitle, model.getVacId()));
        builder.customView(v, false);
        builder.onPositive((dialog, which) -> {
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                presenter.refuseInvitation(position, model.getVacId());
            }
        });
        MaterialDialog dialog = builder.build();
        dialog.findViewById(R.id.md_titleFrame)
                .setPadding(96, 48, 96, 48);
        dialog.findViewById(R.id.md_titleFrame)
                .setBackgroundColor(ContextCompat.getColor(
                            dialog.getContext(), R.color.md_orange_500));
        dialog.show();

    }

    @Override
    public void displayInvitations(List<VacancyModel> models) {
        for (VacancyModel model : models) {
            if (model.isShort()) {
                fastAdapter.add(new ShortInvitationItem(model));
            } else {
                fastAdapter.add(new InvitationItem(model));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invitations;
    }

    @Override
    public void displayProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideEmptyMessage() {
        tvMessage.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        itemAdapter.clear();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            removeInvitationFromList(data.getIntExtra("position", 1000));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainView = (MainContract.View) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        presenter = new InvitationsPresenter(this, new InvitationsRepository());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        setupSwipeRefresh();
        setupRecyclerView();
        presenter.fetchInvitations();
    }

    @Override
    public void openDetails(int position, VacancyModel model) {
        Intent intent = new Intent(getContext(), InvitationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invitationModel", model);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    @Override
    public void openShortDetails(int position, VacancyModel model) {
        Intent intent = new Intent(getContext(), ShortInvitationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invitationModel", model);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    public void removeInvitationFromList(int position) {
        fastAdapter.remove(position);
    }

    @Override
    public void setupToolbar() {
        mainView.clearToolbarSubtitle();
        mainView.setToolbarTitle("Invitations");
    }

    @Override
    public void showEmptyMessage() {
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorAcceptMessage() {
            makeToast(getString(R.string.message_invitation_accept_error));
    }

    @Override
    public void showErrorMessage() {
        makeToast("Error loading invitations\nTry again");
    }

    @Override
    public void showErrorRefuseMessage() {
        makeToast(getString(R.string.message_invitation_refuse_error));
    }

    @Override
    public void showSuccessAcceptMessage(String vacancyTitle, int vacancyId) {
        makeToast(
            getString(R.string.message_invitation_accept_success)
        );
    }

    @Override
    public void showSuccessRefuseMessage() {
        makeToast(getString(R.string.message_invitation_refuse_success));
    }

    @Override
    public void showSuccessMessage() { }

    @Override
    public void showNoInternetError() {
        makeToast("No internet connection");
    }
}

/*
 * Shows the user's applied vacancies in a RecyclerView, using ApplicantPresenter to load, refresh
 * and cancel them. The presenter is created in onCreate. Once the views are bound, onViewCreated
 * sets up the list and the swipe refresh and then requests the first page. Later pages load
 * through an endless-scroll listener that appends a progress footer before each fetch. Detail
 * screens are opened for a result, and the returned position is used to remove an item. All
 * pending requests are dropped in onDestroyView.
 */
package com.calrenex.mobile.ui.vacancies.list.applied;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.calrenex.mobile.data.repositories.ApplicantRepository;
import com.calrenex.mobile.ui.BaseFragment;
import com.calrenex.mobile.ui.main.MainContract;
import com.calrenex.mobile.ui.vacancies.details.regular_details.ApplicantActivity;
import com.calrenex.mobile.ui.vacancies.details.short_details.ShortApplicantActivity;
import com.calrenex.mobile.ui.vacancies.list.model.regular_item.ApplicantItem;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortApplicantItem;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.widgets.DialogFactory;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import java.util.List;

public class ApplicantFragment extends BaseFragment implements ApplicantContract.View {

    @BindView(R.id.rv_applicant_list)
    RecyclerView rvVacancies;

    @BindView(R.id.tv_applicant_status_message)
    TextView tvMessage;

    @BindView(R.id.pv_applicant_loading)
    ProgressBar progressLoading;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Host activity, cast in onAttach and used to set the toolbar title.
     */
    private MainContract.View mainView;

    /**
     * Holds the vacancy items. Positions passed to removeVacancyFromList index into this adapter.
     */
    private FastItemAdapter<IItem> fastAdapter;
    /**
     * Holds only the ProgressItem footer shown while a next page loads. hideProgress and
     * disableEndlessScrolling both clear it.
     */
    private ItemAdapter<IItem> itemAdapter;
    private ApplicantPresenter presenter;

    /**
     * The request runs only when the network is up. Offline, the call is ignored and no footer is
     * added.
     */
    private EndlessRecyclerOnScrollListener endlessScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore(int currentPage) {
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                // Posting defers the adapter change until after the scroll callback, because
                // RecyclerView rejects adapter updates made during a scroll pass.
                rvVacancies.post(() -> {
                    itemAdapter.add(new ProgressItem().withEnabled(false));
                    presenter.fetchAppliedVacancies();
                });
            }
        }
    };

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.md_white_1000);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_500));
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The layout turns on its own spinner when the user pulls. When offline, the spinner is
        // switched off here and a toast is shown. When online, the presenter's hideProgress stops
        // it later.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                presenter.refreshVacancies();
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showNoInternetError();
            }
        });
    }

    public ApplicantFragment() {
    }


    public static ApplicantFragment newInstance() {
        return new ApplicantFragment();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvVacancies.setLayoutManager(layoutManager);
        itemAdapter = new ItemAdapter<>();
        fastAdapter = new FastItemAdapter<>();
        // secondary adapter holds the loading footer item
        fastAdapter.addAdapter(1, itemAdapter);
        rvVacancies.setAdapter(fastAdapter);

        fastAdapter.withItemEvent(new ShortApplicantItem.ShortApplicantHolder.RefuseClickEvent(this));
        fastAdapter.withItemEvent(new ShortApplicantItem.ShortApplicantHolder.BodyClickEvent(this));

        fastAdapter.withItemEvent(new ApplicantItem.RefuseClickEvent(this));
        fastAdapter.withItemEvent(new ApplicantItem.BodyClickEvent(this));

        // Only this method adds the listener. Once disableEndlessScrolling removes it, paging
        // stays off until the view is created again.
        rvVacancies.addOnScrollListener(endlessScrollListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_applicant;
    }

    @Override
    public void clearPreviousVacancies() {
        fastAdapter.clear();
    }

    @Override
    public void disableEndlessScrolling() {
        itemAdapter.clear();
        rvVacancies.removeOnScrollListener(endlessScrollListener);
    }

    @Override
    public void displayAppliedVacancies(List<VacancyModel> items) {
        for (VacancyModel vacancy : items) {
            if (vacancy.isShort()) {
                fastAdapter.add(new ShortApplicantItem(vacancy));
            } else {
                fastAdapter.add(new ApplicantItem(vacancy));
            }
        }
    }

    @Override
    public void displayConfirmCancelDialog(int position, VacancyModel vacancyModel) {

        MaterialDialog.Builder builder = DialogFactory.getCancelApplicationBuilder(getContext());
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_cancel, null);

        TextView tvVacancyTitle = dialogView.findViewById(R.id.tv_dialog_vac_title);
        // If the short title is empty, the full title is shown instead. For example, shortTitle ""
        // with vacTitle "Driver" displays "Driver".
        tvVacancyTitle.setText(vacancyModel.getShortTitle().length() == 0 ? vacancyModel.getVacTitle() : vacancyModel.getShortTitle());

        builder.customView(dialogView, false);
        builder.onPositive((dialog, which) -> {
            // When offline, confirming sends nothing, and no toast is shown.
            if (InternetConnection.isNetworkAvailable(getContext().getApplicationContext())) {
                EditText edCommentary = dialogView.findViewById(R.id.et_dialog_apply_comment);
                String comment = edCommentary.getText().toString();
                presenter.cancelVacancy(position, vacancyModel.getVacId(), vacancyModel.getVacTitle(), comment);
            }
        });

        MaterialDialog dialog = builder.build();

        // setPadding takes raw pixels, so these values do not scale with screen density.
        dialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48);
        dialog.findViewById(R.id.md_titleFrame).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_yellow_900));


        dialog.show();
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
        // Removes the paging footer as well as stopping the spinner. This makes the method apply
        // to both the initial load and the load-more path.
        itemAdapter.clear();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches test the result code returned by the details screen, not the request code.
        // The code must be 1 or 2 for the item to be removed. If the intent has no "position"
        // extra, 1000 is passed to removeVacancyFromList.
        if (resultCode == 1) {
            int position = data.getIntExtra("position", 1000);
            removeVacancyFromList(position);
        }
        if (resultCode == 2) {
            int position = data.getIntExtra("position", 1000);
            removeVacancyFromList(position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainContract.View, or this cast throws
        // ClassCastException.
        mainView = (MainContract.View) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here, before onViewCreated, because onViewCreated uses it
        // straight away to fetch.
        presenter = new ApplicantPresenter(this, new ApplicantRepository());
    }

    @Override
    public void onDestroyView() {
        // Clearing the presenter's disposables stops pending callbacks from reaching views that
        // are being destroyed.
        presenter.unsubscribe();
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        // Must run before the fetch. The presenter's callbacks use itemAdapter and fastAdapter,
        // which are created here.
        setupRecyclerView();
        setupSwipeRefresh();

        presenter.fetchAppliedVacancies();
    }

    @Override
    public void openDetails(int position, VacancyModel vacancy) {
        Intent intent = new Intent(getContext(), ApplicantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("applicantModel", vacancy);
        bundle.putInt("position", position);
        intent.putExtras(bundle);

        // Request code 2 marks the regular details screen, and 1 marks the short one. Both screens
        // receive the item's position so it can come back in the result.
        this.startActivityForResult(intent, 2);

    }

    @Override
    public void openShortDetails(int position, VacancyModel vacancy) {
        Intent intent = new Intent(getContext(), ShortApplicantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("applicantModel", vacancy);
        bundle.putInt("position", position);
        intent.putExtras(bundle);

        this.startActivityForResult(intent, 1);
    }

    @Override
    public void removeVacancyFromList(int position) {
        fastAdapter.remove(position);
    }

    @Override
    public void setupToolbar() {
        mainView.clearToolbarSubtitle();
        mainView.setToolbarTitle("My Vacancies");
    }

    @Override
    public void showEmptyMessage() {
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorCancelMessage() {
        makeToast(getString(R.string.message_cancel_vacancy_error));
    }

    @Override
    public void showErrorMessage() {
        makeToast("Error loading vacancies");
    }

    @Override
    public void showNoInternetError() {
        makeToast("No internet connection");
    }

    @Override
    public void showSuccessCancelMessage() {
        makeToast(getString(R.string.message_cancel_vacancy_success));
    }

    @Override
    public void showSuccessMessage() {

    }
}

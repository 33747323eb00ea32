/*
 * Shows open vacancies for one position group in a pull-to-refresh list that loads more pages as
 * the user scrolls, and acts as the view for OpenVacanciesPresenter. The presenter is built in
 * onCreate from the 'positionGroup' argument. onViewCreated then sets up the toolbar, swipe
 * refresh and list before asking the presenter for the first page. A second item adapter holds the
 * footer row, which switches between a progress spinner and a retry row as pages load or fail.
 * Tapping a vacancy opens a details activity for a result, and a matching result code marks that
 * row's vacancy as applied.
 */
package com.calrenex.mobile.ui.vacancies.list.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.VacanciesRepository;
import com.calrenex.mobile.ui.BaseFragment;
import com.calrenex.mobile.ui.main.MainContract;
import com.calrenex.mobile.ui.vacancies.details.regular_details.OpenVacancyActivity;
import com.calrenex.mobile.ui.vacancies.details.short_details.ShortVacancyActivity;
import com.calrenex.mobile.ui.vacancies.list.model.LoadingErrorItem;
import com.calrenex.mobile.ui.vacancies.list.model.VacancyAdapter;
import com.calrenex.mobile.ui.vacancies.list.model.regular_item.OpenVacancyItem;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortVacancyItem;
import com.calrenex.mobile.ui.vacancies.model.VacancyActionCodes;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.orhanobut.logger.Logger;

import java.util.List;

public class OpenVacanciesFragment extends BaseFragment implements OpenVacanciesContract.View {

    @BindView(R.id.rv_vacancies_list)
    public RecyclerView rvVacancies;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The host activity, cast in onAttach; it is used only to set the toolbar title and subtitle.
     */
    private MainContract.View mainView;
    private OpenVacanciesPresenter presenter;

    private VacancyAdapter adapter;
    /**
     * Declared before endlessScrollListener because that field's initializer passes it to the
     * listener, and Java runs field initializers in textual order; reversing them would hand the
     * listener null.
     */
    private ItemAdapter<IItem> footerAdapter = new ItemAdapter<>();


    /**
     * Pulling down reloads the first page through the presenter; its spinner is the same one
     * displayProgress and hideProgress toggle.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.md_white_1000);
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_500));
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshVacancies());
    }

    /**
     * Maps the positionGroup argument to its subtitle string: 0 gives the all-groups title and 108
     * to 117 each have their own. Any other value throws IllegalArgumentException, which would
     * surface from setupToolbar during onViewCreated.
     */
    private String getPositionGroupTitle(int positionGroup) {
        int positionGroupTitle;
        switch (positionGroup) {
            case 0:
                positionGroupTitle = R.string.pos_group_all;
                break;
            case 108:
                positionGroupTitle = R.string.pos_group_masters;
                break;
            case 109:
                positionGroupTitle = R.string.pos_group_senior_officers;
                break;
            case 110:
                positionGroupTitle = R.string.pos_group_watch_officers;
                break;
            case 111:
                positionGroupTitle = R.string.pos_group_chief_engineers;
                break;
            case 112:
                positionGroupTitle = R.string.pos_group_2nd_engineers;
                break;
            case 113:
                positionGroupTitle = R.string.pos_group_engineers;
                break;
            case 114:
                positionGroupTitle = R.string.pos_group_deck_ratings;
                break;
            case 115:
                positionGroupTitle = R.string.pos_group_engine_ratings;
                break;
            case 116:
                positionGroupTitle = R.string.pos_group_galley;
                break;
            case 117:
                positionGroupTitle = R.string.pos_group_electrical_engineers;
                break;
            default:
                throw new IllegalArgumentException("No such posgroup exists");
        }

        return getString(positionGroupTitle);
    }

    /**
     * Sets no arguments, yet onCreate and setupToolbar read the 'positionGroup' int from
     * getArguments(), so a caller must attach a Bundle carrying it before the fragment is created.
     */
    public static OpenVacanciesFragment newInstance() {

        return new OpenVacanciesFragment();
    }

    /**
     * Relies on the presenter already existing from onCreate, since the retry event captures it.
     * The footer adapter is added at index 1 so its single spinner or retry row comes after the
     * vacancy rows.
     */
    private void setupRecyclerView() {
        adapter = new VacancyAdapter();
        adapter.addAdapter(1, footerAdapter);

        rvVacancies.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.withItemEvent(new OpenVacancyItem.ViewHolder.VacancyClickEvent(this));
        adapter.withItemEvent(new ShortVacancyItem.ShortVacancyHolder.ShortVacancyClickEvent(this));
        adapter.withItemEvent(new LoadingErrorItem.LoadingErrorHolder.TryAgainEvent(presenter));

        rvVacancies.setAdapter(adapter);

        rvVacancies.addOnScrollListener(endlessScrollListener);
    }

    private EndlessRecyclerOnScrollListener endlessScrollListener = new EndlessRecyclerOnScrollListener(footerAdapter) {

        @Override
        public void onLoadMore(int currentPage) {

            if (currentPage == 0) // resetPageCount() asks for page 0, which the refresh loads itself
                return;

            // The spinner goes up before the request so it shows while the page loads; with no
            // network the retry row replaces it at once and nothing is requested.
            OpenVacanciesFragment.this.displayFooterProgress();

            if (InternetConnection.isNetworkAvailable(OpenVacanciesFragment.this.getContext().getApplicationContext()))
                presenter.fetchVacanciesNext();
            else
                showBottomListErrorMessage();
        }
    };

    @Override
    public void clearFooter() {
        footerAdapter.clear();
    }

    /**
     * Called by the presenter after a successful refresh. Removing and then re-adding the listener
     * attaches it exactly once, whether or not disableEndlessScrolling had detached it earlier.
     */
    @Override
    public void clearPreviousVacancies() {
        adapter.clear();
        endlessScrollListener.resetPageCount();
        rvVacancies.removeOnScrollListener(endlessScrollListener);
        rvVacancies.addOnScrollListener(endlessScrollListener);
    }

    /**
     * Used when a page comes back with fewer than 20 vacancies. Only clearPreviousVacancies
     * re-attaches the listener, so scrolling stays off until the next successful refresh.
     */
    @Override
    public void disableEndlessScrolling() {
        footerAdapter.clear();
        rvVacancies.removeOnScrollListener(endlessScrollListener);
    }

    /**
     * The spinner row is disabled so taps on it do nothing, unlike the enabled retry row from
     * showBottomListErrorMessage.
     */
    @Override
    public void displayFooterProgress() {
        clearFooter();
        footerAdapter.add(new ProgressItem().withEnabled(false));
    }

    @Override
    public void displayProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Appends rather than replaces, so refreshes rely on clearPreviousVacancies running first; a
     * null list is ignored. Short vacancies get the short row type and all others the regular row,
     * which also receives the presenter.
     */
    @Override
    public void displayVacancies(List<VacancyModel> vacancies) {
        if (vacancies == null)
            return;

        for (VacancyModel vacancy : vacancies) {

            if (vacancy.isShort())
                adapter.add(new ShortVacancyItem(vacancy));
            else
                adapter.add(new OpenVacancyItem(vacancy).withPresenter(presenter));
        }
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void makeToast(String message) {
        super.makeToast(message);
    }

    /**
     * The result code is compared against the same constants used as request codes in openDetails
     * and openShortDetails. Either match reads the 'position' int extra and marks that row as
     * applied; any other result code leaves the list unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {



        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == VacancyActionCodes.VACANCY_REGULAR) {
            Log.i("VacanciesPosition", "onActivityResult: 1");
            int adapterPosition = data.getIntExtra("position", 1000);

            onVacancyApplied(adapterPosition);

        } else if (resultCode == VacancyActionCodes.VACANCY_SHORT) {

            Log.i("VacanciesPosition", "onActivityResult: 2");

            int adapterPosition = data.getIntExtra("position", 1000);
            onVacancyApplied(adapterPosition);

        }

    }

    /**
     * The host activity must implement MainContract.View, otherwise this cast throws
     * ClassCastException on attach.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        mainView = (MainContract.View) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        Logger.d("VacanciesPosition", "onCreate: ");
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the same presenter serves every view this fragment
        // builds, while its pending calls are dropped in onDestroyView.
        presenter = new OpenVacanciesPresenter(this, new VacanciesRepository(), getArguments().getInt("positionGroup"));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,

                                          @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        Logger.d("VacanciesPosition", "onDestroyView: ");
        // Disposing pending requests here keeps their callbacks from touching the list and refresh
        // views after those views are gone.
        presenter.unsubscribe();

        super.onDestroyView();

    }

    /**
     * Refreshes the row at adapterPosition and sets its vacancy's applicant flag. Both row types
     * are checked because the list mixes them; a row of any other type only gets the refresh.
     */
    @Override
    public void onVacancyApplied(int adapterPosition) {

        adapter.notifyAdapterItemChanged(adapterPosition);

        if (adapter.getAdapterItem(adapterPosition) instanceof OpenVacancyItem)
            ((OpenVacancyItem) adapter.getAdapterItem(adapterPosition)).vacancy.setApplicant(true);
        else if (adapter.getAdapterItem(adapterPosition) instanceof ShortVacancyItem)
            ((ShortVacancyItem) adapter.getAdapterItem(adapterPosition)).vacancy.setApplicant(true);



    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {

        Logger.d("VacanciesPosition", "onViewCreated: ");
        setupToolbar();
        setupSwipeRefresh();
        setupRecyclerView();

        // Loads page 1 each time a view is created, including when the fragment comes back with a
        // fresh view.
        presenter.refreshVacancies();


    }

    /**
     * Opens the full details screen with the vacancy and its row position, started for a result
     * that onActivityResult handles.
     */
    @Override
    public void openDetails(int adapterPosition, VacancyModel vacancy) {

        Log.i("VacanciesPosition", "openDetails: ");

        Intent intent = new Intent(getContext(), OpenVacancyActivity.class);

        final Bundle bundle = new Bundle();
        bundle.putParcelable("vacancyModel", vacancy);
        bundle.putInt("adapterPosition", adapterPosition);

        intent.putExtras(bundle);

        startActivityForResult(intent, VacancyActionCodes.VACANCY_REGULAR);
    }

    /**
     * Same as openDetails, but for short vacancies, started with VACANCY_SHORT.
     */
    @Override
    public void openShortDetails(int adapterPosition, VacancyModel vacancy) {

        Intent intent = new Intent(getContext(), ShortVacancyActivity.class);

        final Bundle bundle = new Bundle();
        bundle.putParcelable("vacancyModel", vacancy);
        bundle.putInt("adapterPosition", adapterPosition);

        intent.putExtras(bundle);

        startActivityForResult(intent, VacancyActionCodes.VACANCY_SHORT);

    }

    @Override
    public void setupToolbar() {
        final String title = "Open Vacancies";

        mainView.setToolbarTitle(title);
        final int positionGroup = getArguments().getInt("positionGroup");
        // An unknown group code makes getPositionGroupTitle throw here.
        mainView.setToolbarSubtitle(getPositionGroupTitle(positionGroup));
    }

    /**
     * Enabled so the row can be tapped; the TryAgainEvent registered in setupRecyclerView hands
     * that tap to the presenter.
     */
    @Override
    public void showBottomListErrorMessage() {
        clearFooter();
        footerAdapter.add(new LoadingErrorItem().withEnabled(true));
    }

    /**
     * Whole-list load failures end here as a toast, while next-page failures show the footer retry
     * row instead.
     */
    @Override
    public void showErrorMessage() {
        makeToast("Error loading vacancies");
    }

    @Override
    public void showNoInternetError() {

    }

    @Override
    public void showSuccessMessage() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vacancies_group;
    }



}

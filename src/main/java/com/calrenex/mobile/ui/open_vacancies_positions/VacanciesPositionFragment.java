/*
 * Position groups screen that lists main-page vacancy groups in a RecyclerView with
 * pull-to-refresh and opens a group's open vacancies when a group item is tapped. The presenter is
 * created once per fragment, asked for data each time the view is created, and unsubscribed when
 * the view is destroyed. Results come back through displayMainpageData; displayDefaultMainpage
 * instead builds three fixed sections locally. The host activity must implement MainContract.View.
 */
package com.calrenex.mobile.ui.open_vacancies_positions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.model.main_page.Content;
import com.calrenex.mobile.data.model.main_page.VacancyGroup;
import com.calrenex.mobile.data.repositories.MainpageRepository;
import com.calrenex.mobile.ui.BaseFragment;
import com.calrenex.mobile.ui.main.MainContract;
import com.calrenex.mobile.ui.open_vacancies_positions.model.PosGroupAdapter;
import com.calrenex.mobile.ui.open_vacancies_positions.model.PositionGroupItem;
import com.calrenex.mobile.ui.vacancies.list.open.OpenVacanciesFragment;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.widgets.RefreshLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

public class VacanciesPositionFragment extends BaseFragment implements VacanciesPositionContract.View {

    @BindView(R.id.swipe_refresh_layout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_posgroups)
    RecyclerView rvPosgroups;

    private MainContract.View mainView;
    private VacanciesPositionContract.Presenter presenter;
    private PosGroupAdapter<IItem> posGroupAdapter;

    public static VacanciesPositionFragment newInstance() {
        return new VacanciesPositionFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement MainContract.View.
        mainView = (MainContract.View) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VacanciesPositionPresenter(this, new MainpageRepository());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();

        // The adapter is rebuilt on each view creation, because the RecyclerView it served is
        // gone.
        posGroupAdapter = new PosGroupAdapter<IItem>().withAllVacanciesButton(true);
        FastAdapter<IItem> fastAdapter = FastAdapter.with(posGroupAdapter);
        // Only PositionGroupItem clicks open a group and return true; any other item returns false
        // and is not consumed here.
        fastAdapter.withOnClickListener((v, adapter, item, position) -> {
            if (item instanceof PositionGroupItem) {
                openPositionGroup(((PositionGroupItem) item).getPosgroupId());
                return true;
            }
            return false;
        });
        rvPosgroups.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPosgroups.setAdapter(fastAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.md_white_1000);
        // This setter takes a color value rather than a resource id, so ContextCompat resolves the
        // resource first.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.md_light_blue_500));
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshMainPageData());

        // Runs on every view creation, including the return by Back from a group's vacancies,
        // because replace destroyed this view.
        presenter.getMainpageData();
    }

    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    private void openPositionGroup(int positionGroup) {
        Bundle arguments = new Bundle();
        // The group id travels to the next screen as the positionGroup argument.
        arguments.putInt("positionGroup", positionGroup);
        OpenVacanciesFragment fragment = OpenVacanciesFragment.newInstance();
        fragment.setArguments(arguments);
        // Added to the back stack so that Back returns here; MainActivity.openSection pops this
        // stack when another section is chosen.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean isOnline() {
        return InternetConnection.isNetworkAvailable(getContext());
    }

    @Override
    public void displayMainpageData(List<VacancyGroup> vacancyGroups) {
        // Clearing first makes a refresh replace the list instead of appending to it.
        posGroupAdapter.clear();
        posGroupAdapter.addModelsList(vacancyGroups);
    }

    @Override
    public void displayDefaultMainpage() {
        List<VacancyGroup> groups = new ArrayList<>();
        // Each call pairs ids with titles; for example, the Deck officers call yields three
        // Content entries with ids 108, 109 and 110.
        groups.add(defaultGroup("Deck officers", 108, R.string.pos_group_masters, 109, R.string.pos_group_senior_officers,
                110, R.string.pos_group_watch_officers));
        groups.add(defaultGroup("Engine officers", 111, R.string.pos_group_chief_engineers, 112, R.string.pos_group_2nd_engineers,
                113, R.string.pos_group_engineers, 117, R.string.pos_group_electrical_engineers));
        groups.add(defaultGroup("Ratings", 114, R.string.pos_group_deck_ratings, 115, R.string.pos_group_engine_ratings,
                116, R.string.pos_group_galley));
        posGroupAdapter.clear();
        posGroupAdapter.addDefaultModelsList(groups);
    }

    // idsAndTitles: position group id, then its title's string resource, for each group of the section
    private VacancyGroup defaultGroup(String title, int... idsAndTitles) {
        RealmList<Content> content = new RealmList<>();
        // Steps by two over id and resource pairs, so the array needs an even length; the Engine
        // officers call passes eight values, giving i = 0, 2, 4, 6 and four entries.
        for (int i = 0; i < idsAndTitles.length; i += 2) {
            Content item = new Content();
            item.setGroupId(idsAndTitles[i]);
            // getString throws IllegalStateException if the fragment is not attached to a context.
            item.setTitle(getString(idsAndTitles[i + 1]));
            content.add(item);
        }
        return new VacancyGroup(title, content);
    }

    @Override
    public void displayProgress() {
        // The swipe spinner doubles as the progress indicator, so a pull and a programmatic load
        // look the same.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setupToolbar() {
        mainView.clearToolbarSubtitle();
        mainView.setToolbarTitle("Open Vacancies");
    }

    @Override
    public void showErrorMessage() {
        // The error appears as a toast here, not as the snackbar used by the account screen.
        makeToast(getString(R.string.message_request_error));
    }

    @Override
    public void showNoInternetError() {
        makeToast("No internet connection");
    }

    /**
     * Does nothing; a successful load shows only through the updated list.
     */
    @Override
    public void showSuccessMessage() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vacancies_positions;
    }
}

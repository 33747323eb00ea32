/*
 * Base screen that shows one vacancy's details. A subclass calls setContentView, which inflates
 * the layout, binds the view fields and sets up the toolbar, and then calls setVacancyFields to
 * fill those views from a VacancyModel. onCreate opens a Realm instance, reads the stored User and
 * creates the CompositeDisposable that subclasses add their subscriptions to. onDestroy closes the
 * Realm, cancels image loads, clears those subscriptions and releases the bindings. The view
 * fields stay null until setContentView has run, so setVacancyFields must come after it, and the
 * remaining methods let subclasses show success or error snackbars.
 */
package com.calrenex.mobile.ui.vacancies.details.regular_details;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.answers.CustomEvent;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.model.user.User;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.widgets.SnackbarFactory;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

/**
 * Declared abstract, so it cannot be instantiated; a subclass chooses the layout and supplies the
 * model and position.
 */
public abstract class DetailsActivity extends AppCompatActivity {
    private static final String TAG = DetailsActivity.class.getSimpleName();
    private Unbinder unbinder;
    @BindView(R.id.sv_activity_vacancy)
    NestedScrollView svOpenVacancy;
    @BindView(R.id.vacancy_header_content)
    RelativeLayout vacancyHeader;
    @BindView(R.id.img_vacancy_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_vacancy_title)
    TextView tvTitle;
    @BindView(R.id.tv_vacancy_company)
    TextView tvCompany;
    @BindView(R.id.vacancy_id)
    TextView tvId;
    @BindView(R.id.vacancy_added_date)
    TextView tvAddedDate;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_english_level)
    TextView tvEnglish;
    @BindView(R.id.tv_preferred_citizenship)
    TextView tvPreferredCitizenship;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_join_date)
    TextView tvJoinDate;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_visa)
    TextView tvVisa;
    @BindView(R.id.tv_sailing_area)
    TextView tvSailingArea;
    @BindView(R.id.tv_vessel_type)
    TextView tvVesselType;
    @BindView(R.id.tv_build_year)
    TextView tvBuildYear;
    @BindView(R.id.tv_vessel_flag)
    TextView tvVesselFlag;
    @BindView(R.id.tv_dwt)
    TextView tvDwt;
    @BindView(R.id.tv_main_engine)
    TextView tvMainEngine;
    @BindView(R.id.tv_shipowner)
    TextView tvShipowner;
    @BindView(R.id.tv_crew_onboard)
    TextView tvCrewOnboard;
    @BindView(R.id.tv_additional_info)
    TextView tvAdditionalInfo;
    @BindView(R.id.toolbar_activity_vacancy)
    Toolbar toolbar;
    @BindView(R.id.lt_vacancy_content)
    public LinearLayout ltVacancyContent;
    /**
     * These fields are package-private so subclasses can use them. user is loaded in onCreate,
     * vacancyModel and position are set by the subclass from its intent, and disposables collects
     * subscriptions that onDestroy clears.
     */
    User user;
    VacancyModel vacancyModel;
    CustomEvent customEvent;
    int position;
    private Realm realm;
    CompositeDisposable disposables;

    /**
     * Runs from setContentView after binding, so the toolbar field already holds the bound view
     * when it is checked. The back icon is tinted white with SRC_ATOP, which recolours its opaque
     * pixels and keeps the transparent ones. A tap on the icon goes through onBackPressed.
     */
    private void initToolbar() {
        Log.i(TAG, "initToolbar: ");
        if (toolbar != null) {
            Log.i(TAG, "initToolbar: toolbar != null");

            toolbar.setTitle("Details");
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_toolbar_back);
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.md_white_1000),
                    PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(drawable);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        Log.i(TAG, "initToolbar: end");
    }

    /**
     * Hides each optional value whose text is empty, together with its label looked up by id, so
     * no label appears next to a blank value. It reads what setVacancyFields has just written,
     * which is why it runs last there. Duration, join date, salary and additional info are not
     * checked, so they stay visible even when empty. This method only sets GONE and never makes a
     * view visible again.
     */
    private void setTextAndVisibility() {

        Log.i(TAG, "setTextAndVisibility: ");
        if (tvEnglish.getText().length() == 0) {
            tvEnglish.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_english_level).setVisibility(View.GONE);
        }
        if (tvVisa.getText().length() == 0) {
            tvVisa.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_visa).setVisibility(View.GONE);
        }
        if (tvPreferredCitizenship.getText().length() == 0) {
            tvPreferredCitizenship.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_preferred_citizenship).setVisibility(View.GONE);
        }
        if (tvSailingArea.getText().length() == 0) {
            tvSailingArea.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_saling_area).setVisibility(View.GONE);
        }
        if (tvVesselType.getText().length() == 0) {
            tvVesselType.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_vessel_type).setVisibility(View.GONE);
        }
        if (tvBuildYear.getText().length() == 0) {
            tvBuildYear.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_build_year).setVisibility(View.GONE);
        }
        if (tvDwt.getText().length() == 0) {
            tvDwt.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_dwt).setVisibility(View.GONE);
        }
        if (tvMainEngine.getText().length() == 0) {
            tvMainEngine.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_main_engine).setVisibility(View.GONE);
        }
        if (tvVesselFlag.getText().length() == 0) {
            tvVesselFlag.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_vessel_flag).setVisibility(View.GONE);
        }
        if (tvShipowner.getText().length() == 0) {
            tvShipowner.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_shipowner).setVisibility(View.GONE);
        }
        if (tvCrewOnboard.getText().length() == 0) {
            tvCrewOnboard.setVisibility(View.GONE);
            findViewById(R.id.tv_lbl_crew_onboard).setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the string resource and shows it in the success-styled snackbar;
     * showErrorMessageRes does the same with the error style.
     */
    void showSuccessMessageRes(@StringRes int res) {
        Snackbar snackbar = SnackbarFactory.getSuccessSnackbar(this);
        snackbar.setText(getString(res));
        snackbar.show();
    }

    /**
     * Finishes the activity directly and does not call the superclass back handling; the toolbar's
     * back icon also ends up here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Opens the default Realm and keeps the instance so onDestroy can close it, then queries the
     * first User whose id equals 1. Subclasses must call this before they use user or disposables.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        user = realm.where(User.class).equalTo("id", 1).findFirst();
        disposables = new CompositeDisposable();
        Log.i(TAG, "onCreate: end");
    }

    /**
     * Closes the Realm and cancels any Glide loads into the header and avatar. It then clears
     * disposables so pending repository results are dropped, and unbinds last, which sets the view
     * fields to null; the Glide clears come first because they still read those fields.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
        realm.close();
        Glide.clear(vacancyHeader);
        Glide.clear(imgAvatar);
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        Log.i(TAG, "setContentView: ");

        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
        initToolbar();
        Log.i(TAG, "setContentView: end");
    }

    /**
     * Copies the model into the bound views and loads the company avatar with Glide, falling back
     * to the default company drawable on error and caching the source image on disk. Finally it
     * hides the optional rows that came out empty.
     */
    void setVacancyFields(VacancyModel model) {
        Log.i(TAG, "setVacancyFields: ");
        Glide.with(this)
                .load(model.getVacCompanyAvatar())
                .asBitmap()
                .error(R.drawable.avatar_company_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgAvatar);
        // For an id of 42 the header reads "Vacancy ID: 42".
        String vacancyIdTitle = "Vacancy ID: " + String.valueOf(model.getVacId());
        tvId.setText(vacancyIdTitle);

        tvTitle.setText(model.getVacTitle());
        tvCompany.setText(model.getVacCompany());

        tvAddedDate.setText(model.getVacAdded());
        // The position is the part of the title before the first " on ". For example, "Chief
        // Officer on Bulk Carrier" gives "Chief Officer", and a title without that separator is
        // used whole.
        String vacancyPosition = model.getVacTitle().split(" on ")[0];
        tvPosition.setText(vacancyPosition);
        tvEnglish.setText(model.getVacEnglish());
        tvPreferredCitizenship.setText(model.getPreferredCitizenship());
        tvDuration.setText(model.getVacDuration());
        tvJoinDate.setText(model.getVacJoinDate());
        tvSalary.setText(model.getVacSalary());
        tvVisa.setText(model.getVacVisa());
        tvSailingArea.setText(model.getVacRegion());
        tvVesselType.setText(model.getVacVesselType());
        tvBuildYear.setText(model.getVacBuildYear());
        tvVesselFlag.setText(model.getVacVesselFlag());
        tvDwt.setText(model.getVacDWT());
        tvMainEngine.setText(model.getVacMainEngine());
        tvShipowner.setText(model.getVacShipowner());
        tvCrewOnboard.setText(model.getVacNationalities());
        String additionalInfo = model.getAdditionalInfo();
        // Additional info is written only when it is non-empty; otherwise the view keeps whatever
        // text the layout gave it. This view is not part of the hiding pass that follows.
        if (additionalInfo != null && additionalInfo.length() > 0) {
            tvAdditionalInfo.setText(model.getAdditionalInfo());
        }
        setTextAndVisibility();
    }


    /**
     * Shows an error-styled snackbar with a message from the caller; the no-argument overloads
     * below use fixed string resources instead.
     */
    protected void showErrorMessage(String message) {
        Snackbar snackbar = SnackbarFactory.getErrorSnackbar(this);
        snackbar.setText(message);
        snackbar.show();
    }

    protected void showSuccessMessage(String message) {
        Snackbar snackbar = SnackbarFactory.getSuccessSnackbar(this);
        snackbar.setText(message);
        snackbar.show();
    }

    protected void showErrorMessage() {
        String message = getString(R.string.message_something_went_wrong_error);
        Snackbar snackbar = SnackbarFactory.getErrorSnackbar(this);
        snackbar.setText(message);
        snackbar.show();
    }

    protected void showSuccessMessage() {
        String message = getString(R.string.message_success);
        Snackbar snackbar = SnackbarFactory.getSuccessSnackbar(this);
        snackbar.setText(message);
        snackbar.show();
    }

    void showErrorMessageRes(@StringRes int res) {
        Snackbar snackbar = SnackbarFactory.getErrorSnackbar(this);
        snackbar.setText(getString(res));
        snackbar.show();

    }
}

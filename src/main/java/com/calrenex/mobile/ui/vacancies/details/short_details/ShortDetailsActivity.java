/*
 * Base for the short vacancy detail screens: it loads the stored user, binds the shared header
 * views and toolbar, and fills them from a VacancyModel. Subclasses must call super.onCreate, then
 * setContentView, then setVacancyFields, because binding happens in setContentView and the fields
 * write to bound views. Pending requests live in disposables, which is created in onCreate and
 * cleared in onDestroy along with the Realm instance, the avatar load and the view bindings.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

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

public abstract class ShortDetailsActivity extends AppCompatActivity {

    private Unbinder unbinder;
    @BindView(R.id.sv_activity_vacancy)
    ScrollView svOpenVacancy;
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
    @BindView(R.id.tv_additional_info)
    TextView tvDetails;
    @BindView(R.id.toolbar_activity_vacancy)
    Toolbar toolbar;
    @BindView(R.id.card_button)
    CardView btnCardview;
    /**
     * The locally stored user with id 1, or null if none is stored; read once in onCreate from the
     * Realm opened there.
     */
    User user;
    VacancyModel vacancy;
    int adapterPosition;
    CustomEvent viewEvent;
    CompositeDisposable disposables;
    private Realm realm;

    private void initToolbar() {
        toolbar.setTitle("Details");
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_toolbar_back);
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.md_white_1000), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(drawable);
        // The back arrow and the system back key both just finish the activity.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm stays open for the activity's whole life and is closed in onDestroy, so it is
        // kept in a field.
        realm = Realm.getDefaultInstance();
        user = realm.where(User.class).equalTo("id", 1).findFirst();
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        // Stops any avatar load still running for this view.
        Glide.clear(imgAvatar);
        // Clearing disposes outstanding requests so their observers no longer run against the
        // destroyed screen.
        disposables.clear();
        // Assumes setContentView has run, since that is the only place unbinder is set.
        unbinder.unbind();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the annotated views exist only once
        // the layout is inflated; initToolbar then needs the bound toolbar.
        unbinder = ButterKnife.bind(this);
        initToolbar();
    }

    protected void setVacancyFields(VacancyModel model) {
        Glide.with(this)
                .load(model.getVacCompanyAvatar())
                .asBitmap()
                .error(R.drawable.avatar_company_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imgAvatar);
        tvTitle.setText(model.getShortTitle());
        tvCompany.setText(model.getVacCompany());
        // For a vacancy id of 42 the label reads Vacancy ID: 42.
        tvId.setText("Vacancy ID: " + model.getVacId());
        tvAddedDate.setText(model.getVacAdded());
        // On Android N and later the flag-taking fromHtml is used; older versions only offer the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDetails.setText(Html.fromHtml(model.getAdditionalInfo(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvDetails.setText(Html.fromHtml(model.getAdditionalInfo()));
        }
    }

    protected void showSuccessMessage() {
        showSuccessMessageRes(R.string.message_success);
    }

    void showSuccessMessageRes(@StringRes int res) {
        Snackbar snackbar = SnackbarFactory.getSuccessSnackbar(this);
        snackbar.setText(getString(res));
        snackbar.show();
    }

    void showErrorMessageRes(@StringRes int res) {
        Snackbar snackbar = SnackbarFactory.getErrorSnackbar(this);
        snackbar.setText(getString(res));
        snackbar.show();
    }
}

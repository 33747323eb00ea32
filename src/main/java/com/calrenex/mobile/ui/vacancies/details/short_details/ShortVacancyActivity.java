/*
 * Shows the short details of an open vacancy and lets a user with full access apply to it.
 * setContentView adds a status text and an apply button to the shared button card, and
 * setVacancyFields replaces the button with a status when the seaman has refused or already
 * applied. Clicking the button opens a dialog for a comment. Confirming sends the user's email and
 * password, the vacancy id and the comment to the vacancies service, and ApplyVacancyObserver
 * shows the outcome and sets the result.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.rest.ApiClient;
import com.calrenex.mobile.ui.vacancies.model.ApplyResponse;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.widgets.DialogFactory;
import com.calrenex.mobile.widgets.SnackbarFactory;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShortVacancyActivity extends ShortDetailsActivity
        implements
        View.OnClickListener {
    public static final String TAG = ShortVacancyActivity.class.getSimpleName();

    // Views
    private TextView statusView;
    private Button detailsButton;

    private UserDataRepository userRepository;


    // Views callbacks
    /////////////////

    @Override
    public void onClick(View view) {
        // Creating new custom Material dialog
        MaterialDialog.Builder applyBuilder = DialogFactory.getApplyBuilder(this);
        // Only detailsButton has this listener, so any click opens the apply dialog; the clicked
        // view later anchors ApplyVacancyObserver's snackbars.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_apply, null);

        TextView dialogTitle = dialogView.findViewById(R.id.tv_dialog_vac_title);
        dialogTitle.setText(vacancy.getShortTitle());

        applyBuilder.customView(dialogView, false);
        applyBuilder.onPositive((dialog, which) -> {
            // Without a network the confirm does nothing and shows no message.
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                // The comment is read when the user confirms, so it holds whatever was typed last.
                EditText comment = dialogView.findViewById(R.id.et_dialog_apply_comment);
                String commentString = comment.getText()
                        .toString();

                // subscribeOn puts the request on io wherever it sits in the chain, and observeOn
                // placed before map runs both map and the observer on the main thread.
                ApiClient.getVacanciesService()
                        .applyForVacancy(user.getEmail(), user.getPassword(), vacancy.getVacId(), commentString)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .map(ApplyResponse::getResponseCode)
                        .subscribe(new ApplyVacancyObserver(this, view));
            }
        });

        MaterialDialog confirmDialog = applyBuilder.build();
        confirmDialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48); // l t r b
        confirmDialog.findViewById(R.id.md_titleFrame).setBackgroundColor(
                ContextCompat.getColor(confirmDialog.getContext(), R.color.md_blue_500));
        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built-in analytics
        viewEvent = new CustomEvent("Short open vacancy details viewed");
        Answers.getInstance().logCustom(viewEvent);

        Bundle extras = getIntent().getExtras();
        // Created before setContentView, because the override reads it to decide whether the
        // button is enabled.
        userRepository = new UserDataRepository();

        setContentView(R.layout.activity_vacancy_details_short);


        if (extras != null) {
            if (extras.containsKey("vacancyModel")) {
                vacancy = extras.getParcelable("vacancyModel");
                // setVacancyFields declares ArrayIndexOutOfBoundsException; when it is thrown the
                // screen stays open and the user sees both a snackbar and a toast.
                try {
                    setVacancyFields(vacancy);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();

                    Snackbar errorSnackbar = SnackbarFactory.getErrorSnackbar(this);
                    errorSnackbar.setText("Unexpected error");
                    errorSnackbar.show();
                    Toast.makeText(getApplicationContext(), "Unexpected error", Toast.LENGTH_SHORT).show();
                }
            }

            // This screen reads the index under "adapterPosition", unlike the invitation screen's
            // "position"; without it adapterPosition keeps its prior value.
            if (extras.containsKey("adapterPosition"))
                adapterPosition = extras.getInt("adapterPosition");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Runs first so btnCardview is bound before the status and button are added.
        super.setContentView(layoutResID);
        LayoutInflater inflater = getLayoutInflater();
        FrameLayout v = (FrameLayout) inflater.inflate(R.layout.layout_button_open_vacancy, null, false);
        statusView = v.findViewById(R.id.tv_vacancy_status);
        detailsButton = v.findViewById(R.id.btn_details_and_apply);

        // Without full access the button is disabled, greyed and gets no listener, so the apply
        // dialog cannot open.
        if (!userRepository.hasUserFullAccess()) {
            detailsButton.setEnabled(false);
            detailsButton.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.md_blue_grey_300));
        } else {
            detailsButton.setOnClickListener(this);
        }

        btnCardview.addView(v);
    }

    /**
     * Adds the status on top of the base fields: a seaman refusal takes priority over an existing
     * application, and in either case the button is replaced by the status text.
     */
    @Override
    protected final void setVacancyFields(VacancyModel vacancyModel) throws ArrayIndexOutOfBoundsException {
        super.setVacancyFields(vacancyModel);
        if (vacancyModel.getSeamanRefused()) {
            showSeamanRefused();
        } else if (vacancyModel.getApplicant()) {
            showAlreadyApplied(vacancyModel.getVacCompany());
        }
    }

    /**
     * The toast text is the apply-success string formatted with the vacancy title and id.
     */
    @Override
    protected void showSuccessMessage() {
        String message = getResources()
                .getString(R.string.message_apply_success, vacancy.getVacTitle(), vacancy.getVacId());
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
                .show();
    }

    private void showSeamanRefused() {
        detailsButton.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(R.string.warning_vacancy_seaman_refused);
        statusView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_orange_200));
    }

    /**
     * Package-private so ApplyVacancyObserver can call it after a successful apply.
     */
    void showAlreadyApplied(String vacCompany) {
        detailsButton.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(R.string.warning_vacancy_already_applied);
        statusView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_green_100));

        // Replaces the text set just above with the same string formatted with the company name.
        statusView.setText(getResources().getString(R.string.warning_vacancy_already_applied, vacCompany));
    }
}

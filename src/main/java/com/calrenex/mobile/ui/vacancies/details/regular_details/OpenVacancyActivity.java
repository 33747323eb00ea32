/*
 * Shows an open vacancy's details and lets a user with full access apply to it through a
 * confirmation dialog with an optional comment. onCreate sets the layout, which also appends the
 * apply button and status label. Only then does it fill the fields from the vacancy passed in the
 * intent, so those views exist when setVacancyFields hides or shows them. A successful apply swaps
 * the button for a green applied label and returns result VACANCY_REGULAR with the list position.
 * Requests are kept in the inherited disposables.
 */
package com.calrenex.mobile.ui.vacancies.details.regular_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.data.repositories.VacanciesRepository;
import com.calrenex.mobile.ui.vacancies.model.ApplyResponse;
import com.calrenex.mobile.ui.vacancies.model.VacancyActionCodes;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.calrenex.mobile.widgets.DialogFactory;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

public class OpenVacancyActivity extends DetailsActivity implements View.OnClickListener {

    /**
     * Label that replaces the apply button once the user has applied to the vacancy or has refused
     * it.
     */
    private TextView statusView;
    private Button applyButton;

    @Override
    public void onClick(View view) {
        // Builds a confirm dialog that shows the vacancy title; confirming sends the application
        // with the text typed into the comment field.
        MaterialDialog.Builder applyBuilder = DialogFactory.getApplyBuilder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_apply, null);
        TextView dialogTitle = dialogView.findViewById(R.id.tv_dialog_vac_title);
        dialogTitle.setText(vacancyModel.getVacTitle());

        applyBuilder.customView(dialogView, false);
        applyBuilder.onPositive((dialog, which) -> {
            // Offline, confirming sends nothing and shows no message.
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                String comment = ((EditText) dialogView.findViewById(R.id.et_dialog_apply_comment)).getText().toString();
                // The request runs on the io scheduler and its reply is handled on the main
                // thread, where the views can be changed.
                disposables.add(new VacanciesRepository()
                        .apply(user.getEmail(), user.getPassword(), vacancyModel.getVacId(), comment)
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new DisposableSingleObserver<ApplyResponse>() {
                            @Override
                            public void onSuccess(@NonNull ApplyResponse response) {
                                // Any code other than 200 counts as a failure, and so does a
                                // thrown error below.
                                if (response.getResponseCode() == 200) {
                                    showSuccessMessage(getString(R.string.message_apply_success,
                                            vacancyModel.getVacTitle(), vacancyModel.getVacId()));
                                    showAlreadyApplied(vacancyModel.getVacCompany());
                                    // Hands back the adapter position received in onCreate.
                                    setResult(VacancyActionCodes.VACANCY_REGULAR, new Intent().putExtra("position", position));
                                } else {
                                    showErrorMessage();
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                showErrorMessage();
                            }
                        }));
            }
        });

        MaterialDialog confirmDialog = applyBuilder.build();
        // View padding is in pixels, so the title frame's inset does not scale with screen
        // density.
        confirmDialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48);
        confirmDialog.findViewById(R.id.md_titleFrame).setBackgroundColor(
                ContextCompat.getColor(confirmDialog.getContext(), R.color.md_blue_500));
        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancy_details);
        customEvent = new CustomEvent("Open vacancy details viewed");
        Answers.getInstance().logCustom(customEvent);
        // The vacancy extra must be present before the apply button is used, since the dialog
        // reads the vacancy's title and id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("vacancyModel")) {
                vacancyModel = extras.getParcelable("vacancyModel");
                setVacancyFields(vacancyModel);
            }
            if (extras.containsKey("adapterPosition")) {
                position = extras.getInt("adapterPosition");
            }
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The button row is inflated without a parent and appended to ltVacancyContent after the
        // parent's layout is set.
        FrameLayout buttons = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_button_open_vacancy, null, false);
        statusView = buttons.findViewById(R.id.tv_vacancy_status);
        applyButton = buttons.findViewById(R.id.btn_details_and_apply);

        // Users without full access get a greyed, disabled button with no click listener, so the
        // dialog never opens for them.
        if (!new UserDataRepository().hasUserFullAccess()) {
            applyButton.setEnabled(false);
            applyButton.setBackgroundColor(ContextCompat.getColor(this, R.color.md_blue_grey_300));
        } else {
            applyButton.setOnClickListener(this);
        }

        ltVacancyContent.addView(buttons);
    }

    @Override
    void setVacancyFields(VacancyModel model) {
        super.setVacancyFields(model);
        // A refusal outranks an application: when both flags are true, the orange refused warning
        // is shown and the applied label is not.
        if (model.getSeamanRefused()) {
            applyButton.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.warning_vacancy_seaman_refused);
            statusView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_orange_200));
        } else if (model.getApplicant()) {
            showAlreadyApplied(model.getVacCompany());
        }
    }

    private void showAlreadyApplied(String vacCompany) {
        applyButton.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        statusView.setBackgroundColor(ContextCompat.getColor(this, R.color.md_green_100));
        statusView.setText(getString(R.string.warning_vacancy_already_applied, vacCompany));
    }
}

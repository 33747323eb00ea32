/*
 * Shows details of a vacancy the user has applied to, adding to DetailsActivity a button for
 * cancelling the application and a status label. onCreate sets the layout, whose overridden
 * setContentView appends these controls, logs an Answers event, then reads the "applicantModel"
 * vacancy and its "position" from the extras. Clicking the button opens a confirmation dialog. Its
 * positive action, when online, sends the entered comment through cancelApplying and hands the
 * result to CancelVacancyObserver. A denied vacancy shows the status instead of the button.
 */
package com.calrenex.mobile.ui.vacancies.details.regular_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.ApplicantRepository;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.calrenex.mobile.widgets.DialogFactory;

import io.reactivex.observers.DisposableSingleObserver;

public class ApplicantActivity extends DetailsActivity implements View.OnClickListener {

    public static final String TAG = ApplicantActivity.class.getSimpleName();

    Button cancelButton;
    private TextView statusTextView;

    /**
     * The dialog's custom view holds the vacancy title and a comment field; position is passed
     * through to CancelVacancyObserver.
     */
    private void displayConfirmCancelDialog(final int position, final VacancyModel vacancy) {
        MaterialDialog.Builder cancelApplicationBuilder = DialogFactory.getCancelApplicationBuilder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        final View dialogView = inflater.inflate(R.layout.dialog_cancel,null);
        TextView vacancyTitleView = dialogView.findViewById(R.id.tv_dialog_vac_title);
        vacancyTitleView.setText(vacancy.getVacTitle());

        cancelApplicationBuilder.customView(dialogView, false);

        cancelApplicationBuilder.onPositive((dialog, which) -> {
            // When no network is available the positive action sends nothing and shows no message.
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                String comment = ((EditText) dialogView.findViewById(R.id.et_dialog_apply_comment)).getText().toString();

                DisposableSingleObserver observer = new ApplicantRepository().cancelApplying(vacancy.getVacId(), comment)
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new CancelVacancyObserver(this, position));
                // The request runs on the io scheduler and its result on the ui scheduler; the
                // subscription is kept in disposables, a field declared in DetailsActivity.
                disposables.add(observer);
            }
        });
        MaterialDialog d = cancelApplicationBuilder.build();
        // The title frame is looked up only after build, once the dialog's views exist; setPadding
        // takes pixels.
        d.findViewById(R.id.md_titleFrame).setPadding(96,48,96,48);
        d.findViewById(R.id.md_titleFrame).setBackgroundColor(ContextCompat.getColor(this,R.color.md_yellow_900));

        d.show();
    }

    @Override
    public void onClick(View v) {
        onCancelApplyingRequested();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setVacancyFields below, because setContentView creates cancelButton and
        // statusTextView, which updateDenyState uses.
        setContentView(R.layout.activity_vacancy_details);
        customEvent = new CustomEvent("Applicant details viewed");
        Answers.getInstance().logCustom(customEvent);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // Without the "applicantModel" extra no fields are filled; without "position",
            // position keeps whatever value DetailsActivity gave it.
            if (data.containsKey("applicantModel")) {
                vacancyModel = data.getParcelable("applicantModel");
                setVacancyFields(vacancyModel);
            }

            if (data.containsKey("position")) {
                position = data.getInt("position");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        //noinspection ConstantConditions
        RelativeLayout applicantBtns = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_button_applicant, null, false);
        statusTextView = applicantBtns.findViewById(R.id.tv_vacancy_status);

        cancelButton = applicantBtns.findViewById(R.id.btn_cancel_applying);
        cancelButton.setOnClickListener(this);

        ltVacancyContent.addView(applicantBtns);
    }

    @Override
    protected void setVacancyFields(VacancyModel vacancy) {
        super.setVacancyFields(vacancy);
        // Only a denied vacancy changes the controls; otherwise the button and label keep the
        // visibility set in their layout.
        if (vacancy.getDenyStatus()) updateDenyState(true);
    }

    private void updateDenyState(boolean denyState) {
        if (denyState) {
            cancelButton.setVisibility(View.GONE);
            statusTextView.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.GONE);
        }
    }

    private void onCancelApplyingRequested() {
        displayConfirmCancelDialog(position, vacancyModel);
    }


}

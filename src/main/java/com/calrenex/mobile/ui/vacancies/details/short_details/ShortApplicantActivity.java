/*
 * Short detail screen for a vacancy the user has applied to, with a cancel button added below the
 * shared details card. Tapping the button opens a confirmation dialog with an optional comment.
 * Confirming sends a cancel request whose reply goes to CancelVacancyObserver together with the
 * list position. onCreate sets the layout before filling the fields, so the button and status
 * label exist when setVacancyFields reads the deny flag.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.os.Bundle;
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

public class ShortApplicantActivity extends ShortDetailsActivity implements View.OnClickListener {

    Button cancelButton;
    private TextView statusView;

    /**
     * Uses the model's short title in the dialog and its vacancy id in the request; the comment
     * field has the same id as the one in the apply dialog.
     */
    private void displayConfirmCancelDialog(final int position, final VacancyModel model) {
        MaterialDialog.Builder builder = DialogFactory.getCancelApplicationBuilder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_cancel, null);
        TextView vacancyTitleView = dialogView.findViewById(R.id.tv_dialog_vac_title);
        vacancyTitleView.setText(model.getShortTitle());

        builder.customView(dialogView, false);
        builder.onPositive((dialog, which) -> {
            // Offline, confirming does nothing: no request is sent and no message is shown.
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                String comment = ((EditText) dialogView.findViewById(R.id.et_dialog_apply_comment)).getText().toString();
                disposables.add(new ApplicantRepository().cancelApplying(model.getVacId(), comment)
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new CancelVacancyObserver(this, position)));
            }
        });
        MaterialDialog dialog = builder.build();
        // Padding values are pixels; the yellow title sets this cancel dialog apart from the blue
        // apply dialog.
        dialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48);
        dialog.findViewById(R.id.md_titleFrame).setBackgroundColor(ContextCompat.getColor(this, R.color.md_yellow_900));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Passes the fields as they are at click time, so the vacancy must already have been
        // supplied through the intent.
        displayConfirmCancelDialog(adapterPosition, vacancy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancy_details_short);
        viewEvent = new CustomEvent("Short applicant details viewed");
        Answers.getInstance().logCustom(viewEvent);
        // The keys differ from the open-vacancy screen: the model comes under applicantModel and
        // the index under position. A missing position leaves adapterPosition at 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("applicantModel")) {
                vacancy = extras.getParcelable("applicantModel");
                setVacancyFields(vacancy);
            }
            if (extras.containsKey("position")) {
                adapterPosition = extras.getInt("position");
            }
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        RelativeLayout buttons = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_button_applicant, null, false);
        statusView = buttons.findViewById(R.id.tv_vacancy_status);
        cancelButton = buttons.findViewById(R.id.btn_cancel_applying);
        cancelButton.setOnClickListener(this);
        btnCardview.addView(buttons);
    }

    @Override
    protected void setVacancyFields(VacancyModel model) {
        super.setVacancyFields(model);
        // When the deny flag is set, the cancel button is removed from the layout and the status
        // label is shown in its place.
        if (model.getDenyStatus()) {
            cancelButton.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        }
    }
}

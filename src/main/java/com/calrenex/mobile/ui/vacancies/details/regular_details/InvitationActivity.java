/*
 * Shows the details of a vacancy invitation and lets the user accept or refuse it. onCreate sets
 * the layout, and the setContentView override appends the two buttons; it then fills the views
 * from the parcelled model and the list position passed in the intent. A button tap opens a
 * confirmation dialog. Confirming sends the accept or refuse request on the io scheduler when the
 * network is available, and delivers the result, with the position, to an observer on the UI
 * scheduler. Each subscription goes into the inherited disposables, which the base onDestroy
 * clears.
 */
package com.calrenex.mobile.ui.vacancies.details.regular_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.InvitationsRepository;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.calrenex.mobile.widgets.DialogFactory;

import io.reactivex.observers.DisposableSingleObserver;

public class InvitationActivity extends DetailsActivity implements View.OnClickListener {
    public static final String TAG = InvitationActivity.class.getSimpleName();
    private Button acceptButton;
    private Button refuseButton;


    /**
     * Both click handlers pass the fields read from the intent in onCreate, so they act on the
     * invitation this screen was opened with.
     */
    private void onAcceptInvitationClick() {
        displayConfirmAcceptDialog(position, vacancyModel);
    }


    private void onRefuseInvitationClick() {
        displayConfirmRefuseDialog(position, vacancyModel);
    }


    /**
     * Builds the accept confirmation: a custom view titled with the vacancy title and id, and a
     * positive action that starts the request.
     */
    private void displayConfirmAcceptDialog(int position, VacancyModel invitationModel) {

        MaterialDialog.Builder builder = DialogFactory.getAcceptInvitationBuilder(
                this);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_invitation,
                null);

        TextView confirmInvitationDialogTitle = popupView.findViewById(R.id.tv_vac_accept_dialog_title);


        // The title comes from a format string resource that takes the vacancy title and id as its
        // arguments.
        confirmInvitationDialogTitle.setText(getString(R.string.dialog_vacancy_title_with_id, invitationModel.getVacTitle(), invitationModel.getVacId()));


        builder.customView(popupView, false);
        builder.onPositive((dialog, which) -> {
            // When no network is available, confirming does nothing: no request is made and no
            // message is shown.
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                // The request runs on the io scheduler and its result arrives on the UI scheduler,
                // so the observer can update views; it receives the activity and the list
                // position.
                DisposableSingleObserver observer = new InvitationsRepository()
                        .acceptInvitation(invitationModel.getVacId())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new InvitationAcceptObserver(InvitationActivity.this, position));
                // Added to the inherited disposables so the base onDestroy can clear it, which
                // stops a late response from reaching a finished activity.
                disposables.add(observer);
            }
        });

        MaterialDialog dialog = builder.build();
        // The title frame exists only once the dialog is built, so the styling comes after
        // build(). The padding is in pixels, and accept uses a green background where refuse uses
        // orange.
        dialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48);
        dialog.findViewById(R.id.md_titleFrame).setBackgroundColor(ContextCompat.getColor(dialog.getContext(), R.color.md_light_green_500));
        dialog.show();

    }

    /**
     * Follows the same flow as the accept dialog, but calls refuseInvitation and hands the result
     * to InvitationRefuseObserver.
     */
    private void displayConfirmRefuseDialog(int position, VacancyModel invitationModel) {

        MaterialDialog.Builder builder = DialogFactory.getRefuseInvitationBuilder(
                this);
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_invitation,
                null);

        TextView confirmInvitationDialogTitle = popupView.findViewById(R.id.tv_vac_accept_dialog_title);
        confirmInvitationDialogTitle.setText(getString(R.string.dialog_vacancy_title_with_id, invitationModel.getVacTitle(), invitationModel.getVacId()));

        builder.customView(popupView, false);
        builder.onPositive((dialog, which) -> {

            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                DisposableSingleObserver observer = new InvitationsRepository().refuseInvitation(invitationModel.getVacId())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new InvitationRefuseObserver(InvitationActivity.this, position));
                disposables.add(observer);
            }
        });

        MaterialDialog dialog = builder.build();


        dialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48);

        dialog.findViewById(R.id.md_titleFrame).setBackgroundColor(ContextCompat.getColor(dialog.getContext(), R.color.md_orange_500));
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by id; any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_accept_invitation:
                onAcceptInvitationClick();
                break;

            case R.id.btn_refuse_invitation:
                onRefuseInvitationClick();
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancy_details);
        Bundle bundle = getIntent().getExtras();
        // Extras are optional, and each key is read on its own. Without "invitationModel" the
        // views keep their layout text, and without "position" the position stays 0.
        if (bundle != null) {
            if (bundle.containsKey("invitationModel")) {
                vacancyModel = bundle.getParcelable("invitationModel");
                setVacancyFields(vacancyModel);
            }
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position");
            }
        }
    }

    /**
     * Only delegates; the Realm, image loads, subscriptions and bindings are released in
     * DetailsActivity.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The super call binds the views, including ltVacancyContent, so it must come before the
        // buttons are added. The button layout is inflated with no parent, so when it is added the
        // LinearLayout supplies its default layout params.
        super.setContentView(layoutResID);
        // Appends the accept/refuse buttons below the vacancy details
        RelativeLayout invitationButtons
                = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_button_invitation,
                null, false);
        acceptButton = invitationButtons.findViewById(R.id.btn_accept_invitation);
        refuseButton = invitationButtons.findViewById(R.id.btn_refuse_invitation);
        acceptButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);

        ltVacancyContent.addView(invitationButtons);
    }

}

/*
 * Shows the short details of an invitation and lets the user accept or refuse it. setContentView
 * adds an accept and a refuse button to the shared button card. A click opens a confirmation
 * dialog titled with the vacancy title and id, and confirming sends the matching request through
 * InvitationsRepository. The reply is handled on the UI thread by AcceptInvitationObserver or
 * RefuseInvitationObserver, which report back to this activity and set its result with the adapter
 * position read from the launching intent.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.InvitationsRepository;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.calrenex.mobile.widgets.DialogFactory;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableSingleObserver;

public class ShortInvitationActivity extends ShortDetailsActivity
        implements View.OnClickListener {
    public static final String TAG = ShortInvitationActivity.class.getSimpleName();

    private Button acceptButton;
    private Button refuseButton;

    /**
     * The position and model are read from the fields at click time, as onCreate set them from the
     * intent.
     */
    private void onAcceptClicked() {
        displayConfirmAcceptDialog(adapterPosition, vacancy);
    }

    private void onRefuseClicked() {
        displayConfirmRefuseDialog(adapterPosition, vacancy);
    }

    /**
     * Builds and shows the accept confirmation; the positive button sends a request only when a
     * network is available, otherwise nothing is sent and no message is shown.
     */
    private void displayConfirmAcceptDialog(final int position, final VacancyModel model) {
        MaterialDialog.Builder acceptInvitationBuilder = DialogFactory.getAcceptInvitationBuilder(this);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.dialog_invitation, null);
        TextView tv = v.findViewById(R.id.tv_vac_accept_dialog_title);
        tv.setText(getString(R.string.dialog_vacancy_title_with_id, model.getVacTitle(), model.getVacId()));
        acceptInvitationBuilder.customView(v, false);


        acceptInvitationBuilder.onPositive((dialog, which) -> {
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                // A new repository is made per request; the work runs on the io scheduler and the
                // observer is called on the UI thread, where it may touch views.
                DisposableSingleObserver<JsonObject> observer = new InvitationsRepository()
                        .acceptInvitation(model.getVacId())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new AcceptInvitationObserver(this, position));
                // Kept in the inherited disposables container so the pending request can be
                // disposed together with the others.
                disposables.add(observer);
            }
        });

        // The title frame exists only after build; View.setPadding takes pixel values.
        MaterialDialog confirmDialog = acceptInvitationBuilder.build();
        confirmDialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48); // l t r b
        // Green marks accepting; the refuse dialog uses orange for the same frame.
        confirmDialog.findViewById(R.id.md_titleFrame).setBackgroundColor(
                ContextCompat.getColor(confirmDialog.getContext(), R.color.md_light_green_500));
        confirmDialog.show();
    }

    private void displayConfirmRefuseDialog(final int position, final VacancyModel model) {
        MaterialDialog.Builder refuseInvitationBuilder = DialogFactory.getRefuseInvitationBuilder(this);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater.inflate(R.layout.dialog_invitation, null);
        TextView tv = v.findViewById(R.id.tv_vac_accept_dialog_title);
        tv.setText(getString(R.string.dialog_vacancy_title_with_id, model.getVacTitle(), model.getVacId()));
        refuseInvitationBuilder.customView(v, false);


        refuseInvitationBuilder.onPositive((dialog, which) -> {
            if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
                DisposableSingleObserver<JsonObject> observer = new InvitationsRepository()
                        .refuseInvitation(model.getVacId())
                        .subscribeOn(SchedulerProvider.getInstance().io())
                        .observeOn(SchedulerProvider.getInstance().ui())
                        .subscribeWith(new RefuseInvitationObserver(this, position));
                disposables.add(observer);
            }
        });

        MaterialDialog confirmDialog = refuseInvitationBuilder.build();
        confirmDialog.findViewById(R.id.md_titleFrame).setPadding(96, 48, 96, 48);
        confirmDialog.findViewById(R.id.md_titleFrame).setBackgroundColor(
                ContextCompat.getColor(confirmDialog.getContext(), R.color.md_orange_500));
        confirmDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the two invitation buttons register this listener; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_accept_invitation:
                onAcceptClicked();
                break;
            case R.id.btn_refuse_invitation:
                onRefuseClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the override below, which also adds the accept and refuse buttons to the card.
        setContentView(R.layout.activity_vacancy_details_short);

        // Built-in analytics
        viewEvent = new CustomEvent("Short invitation details viewed");
        Answers.getInstance().logCustom(viewEvent);


        // The invitation comes under "invitationModel" and its list index under "position"; each
        // is read only if present, so a missing key leaves the field as it was.
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            if (intentExtras.containsKey("invitationModel")) {
                vacancy = intentExtras.getParcelable("invitationModel");
                setVacancyFields(vacancy);
            }
            if (intentExtras.containsKey("position")) {
                adapterPosition = intentExtras.getInt("position");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Must run first: it sets the layout, and btnCardview has to be bound before the buttons
        // are added to it.
        super.setContentView(layoutResID);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent and not attached, so it is added to the card by hand below.
        RelativeLayout containerView = (RelativeLayout) inflater.inflate(R.layout.layout_button_invitation, null, false);

        acceptButton = containerView.findViewById(R.id.btn_accept_invitation);
        refuseButton = containerView.findViewById(R.id.btn_refuse_invitation);

        acceptButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);

        btnCardview.addView(containerView);
    }
}

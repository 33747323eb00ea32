/*
 * Handles the reply to accepting an invitation from InvitationActivity. It reads a numeric
 * responseCode from the raw JSON object and shows a success or error snackbar. On success it sets
 * result code 2 with the action and the list position, so the opener can update that row.
 */
package com.calrenex.mobile.ui.vacancies.details.regular_details;

import android.content.Intent;

import com.calrenex.mobile.R;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

class InvitationAcceptObserver extends DisposableSingleObserver<JsonObject> {

    final InvitationActivity activity;
    final int position;

    InvitationAcceptObserver(InvitationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(@NonNull JsonObject object) {
        // The reply must carry a responseCode member; codes other than 200 and 400 show nothing.
        int responseCode = object.get("responseCode").getAsInt();
        if (responseCode == 200) {
            activity.showSuccessMessageRes(R.string.message_invitation_accept_success);
            Intent intent = new Intent();
            intent.putExtra("action", "acceptInvitation");
            intent.putExtra("position", position);
            activity.setResult(2, intent);
        } else if (responseCode == 400) {
            activity.showErrorMessageRes(R.string.message_invitation_accept_error);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        activity.showErrorMessageRes(R.string.message_invitation_accept_error);
    }
}

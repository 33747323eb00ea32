/*
 * Receives the reply of a cancel-application request made from ShortApplicantActivity. On response
 * code 200 it shows a success message, disables the activity's cancel button and sets result code
 * 1 with action "cancelVacancy" and the list position. A 400 or a failed request shows the cancel
 * error message.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.content.Intent;

import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.vacancies.model.CancelResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

class CancelVacancyObserver extends DisposableSingleObserver<CancelResponse> {

    final ShortApplicantActivity activity;
    final int position;

    CancelVacancyObserver(ShortApplicantActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onSuccess(@NonNull CancelResponse cancelResponse) {
        if (cancelResponse.getResponseCode() == 200) {
            activity.showSuccessMessageRes(R.string.message_cancel_vacancy_success);
            // Disabling the button keeps the same application from being cancelled again from this
            // screen.
            activity.cancelButton.setEnabled(false);
            Intent intent = new Intent();
            intent.putExtra("action", "cancelVacancy");
            intent.putExtra("position", position);
            activity.setResult(1, intent);
        } else if (cancelResponse.getResponseCode() == 400) {
            activity.showErrorMessageRes(R.string.message_cancel_vacancy_error);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        activity.showErrorMessageRes(R.string.message_cancel_vacancy_error);
    }

}

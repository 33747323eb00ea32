/*
 * Receives the response code of an apply-for-vacancy request started from ShortVacancyActivity and
 * updates that screen. On 200 it shows a toast and a success snackbar, swaps the apply button for
 * the already-applied status, and sets a result carrying the adapter position. A 400 or a failed
 * request shows an error snackbar anchored to the clicked view.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.content.Intent;
import android.view.View;

import com.calrenex.mobile.ui.vacancies.model.VacancyActionCodes;
import com.calrenex.mobile.widgets.SnackbarFactory;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class ApplyVacancyObserver implements SingleObserver<Integer> {

    final ShortVacancyActivity activity;
    final View view;

    ApplyVacancyObserver(ShortVacancyActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Integer responseCode) {
        // responseCode is a boxed Integer, so == 200 compares after unboxing; any code but 200 or
        // 400 shows nothing.
        if (responseCode == 200) {
            activity.showSuccessMessage();
            activity.showAlreadyApplied(activity.vacancy.getVacCompany());
            activity.setResult(VacancyActionCodes.VACANCY_SHORT,
                    new Intent().putExtra("position", activity.adapterPosition));

            Snackbar successFeedback = SnackbarFactory.getSuccessSnackbar(view);
            successFeedback.show();
        } else if (responseCode == 400) {
            Snackbar errorSnackbar = SnackbarFactory
                    .getErrorSnackbar(view);
            errorSnackbar.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Snackbar errorSnackbar = SnackbarFactory.getErrorSnackbar(view);
        errorSnackbar.show();
        e.printStackTrace();
    }

}

/*
 * Presents the applied-vacancies list. Each method runs a repository request on the io scheduler
 * and delivers its result on the UI scheduler. The result is then turned into view calls for the
 * progress, empty-state, list and toast updates. Every subscription goes into a shared
 * CompositeDisposable, so one unsubscribe call from the view cancels all pending work.
 */
package com.calrenex.mobile.ui.vacancies.list.applied;

import android.util.Log;

import com.calrenex.mobile.data.repositories.ApplicantRepository;
import com.calrenex.mobile.ui.vacancies.model.ApplicantResponse;
import com.calrenex.mobile.ui.vacancies.model.CancelResponse;
import com.calrenex.mobile.utils.SchedulerProvider;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public class ApplicantPresenter implements ApplicantContract.Presenter {

    private ApplicantContract.View view;
    private ApplicantRepository repository;
    /**
     * Collects every active subscription. clear() disposes them but keeps the container usable, so
     * later requests can still be added.
     */
    private CompositeDisposable disposables;
    private SchedulerProvider schedulerProvider;

    public ApplicantPresenter(ApplicantContract.View view, ApplicantRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        schedulerProvider = SchedulerProvider.getInstance();

    }

    @Override
    public void cancelVacancy(int position, int vacancyId, String vacancyTitle, String comment) {
        // A response counts as success only when its code is 200. For that case the item at the
        // given position is removed from the list. Any other code, or a failed request, shows the
        // error toast and leaves the list as it is.
        DisposableSingleObserver<CancelResponse> observer = repository.cancelApplying(vacancyId, comment)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableSingleObserver<CancelResponse>() {
                    @Override
                    public void onSuccess(@NonNull CancelResponse response) {
                            int responseCode = response.getResponseCode();
                            if (responseCode == 200) {
                                view.showSuccessCancelMessage();
                                view.removeVacancyFromList(position);
                            } else {
                                view.showErrorCancelMessage();
                            }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showErrorCancelMessage();
                    }
                });

        disposables.add(observer);
    }

    @Override
    public void fetchAppliedVacancies() {
        Log.i("ApplicantPresenter", "fetchAppliedVacancies: ");
        view.displayProgress();
        final DisposableObserver<ApplicantResponse> observer = repository.fetchAppliedVacancies()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableObserver<ApplicantResponse>() {
                    @Override
                    public void onNext(ApplicantResponse response) {
                        // hideProgress only clears the footer and stops the spinner, so calling it
                        // again in onComplete or onError is harmless.
                        view.hideProgress();
                        boolean isVacanciesListEmpty = response.getApplicantData().size() == 0;
                        if (isVacanciesListEmpty) {
                            view.showEmptyMessage();
                        } else {
                            // Fewer than 20 items is taken to mean this is the last page. For
                            // example, 13 items turns paging off, while 20 leaves it on for
                            // another fetch.
                            if (response.getApplicantData().size() < 20) view.disableEndlessScrolling();
                            view.hideEmptyMessage();
                            view.displayAppliedVacancies(response.getApplicantData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgress();
                        view.showErrorMessage();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("ApplicantPresenter", "onComplete: ");
                        view.hideProgress();
                    }
                });
        disposables.add(observer);
    }

    @Override
    public void refreshVacancies() {
        view.displayProgress();
        final DisposableObserver<ApplicantResponse> observer = repository.fetchAppliedVacancies()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableObserver<ApplicantResponse>() {
                    @Override
                    public void onNext(ApplicantResponse response) {
                        view.hideProgress();
                        boolean isVacanciesListEmpty = response.getApplicantData().size() == 0;
                        if (isVacanciesListEmpty) {
                            // An empty response still clears the old items, so the empty message
                            // is not shown on top of stale entries.
                            view.clearPreviousVacancies();
                            view.showEmptyMessage();
                        } else {
                            if (response.getApplicantData().size() < 20) view.disableEndlessScrolling();
                            view.hideEmptyMessage();
                            view.clearPreviousVacancies();
                            view.displayAppliedVacancies(response.getApplicantData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgress();
                        view.showErrorMessage();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("ApplicantPresenter", "onComplete: ");
                        view.hideProgress();
                    }
                });
        disposables.add(observer);
    }

    @Override
    public void unsubscribe() {
        // Uses clear rather than dispose so the presenter can be reused if the fragment's view is
        // created again.
        disposables.clear();
    }
}

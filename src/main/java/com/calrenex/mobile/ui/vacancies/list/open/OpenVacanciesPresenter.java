/*
 * Loads paged vacancy lists for one position group and pushes them into the view. Every fetch runs
 * the repository call on the io scheduler, delivers results on the ui scheduler and keeps its
 * subscription in one CompositeDisposable, which unsubscribe clears. The shared page field is the
 * cursor: refreshVacancies always requests page 1 and leaves the cursor at 2. Each successful next
 * or previous fetch requests the current cursor and then advances it by one.
 */
package com.calrenex.mobile.ui.vacancies.list.open;

import com.calrenex.mobile.data.repositories.VacanciesRepository;
import com.calrenex.mobile.ui.vacancies.model.VacanciesResponse;
import com.calrenex.mobile.utils.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

class OpenVacanciesPresenter implements OpenVacanciesContract.Presenter {

    private final VacanciesRepository repository;
    private final OpenVacanciesContract.View view;
    private final CompositeDisposable disposables;
    private final int positionGroup;
    private final SchedulerProvider schedulerProvider;

    /**
     * Next page number to request. Only a successful onNext moves it, so a failed fetch leaves it
     * unchanged and a retry asks for the same page.
     */
    private int page = 1;

    public OpenVacanciesPresenter(OpenVacanciesContract.View view, VacanciesRepository repository, int positionGroup) {
        this.view = view;
        this.repository = repository;
        this.positionGroup = positionGroup;
        this.disposables = new CompositeDisposable();
        this.schedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void fetchVacanciesNext() {

        // Example: after a refresh page is 2. A reply of 20 vacancies appends them and moves page
        // to 3, while a reply of 7 appends them and detaches endless scrolling, because a page
        // under 20 is taken as the last one.
        DisposableObserver apiCall = repository.fetchVacancies(positionGroup, page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableObserver<VacanciesResponse>() {

                    @Override
                    public void onNext(VacanciesResponse vacanciesResponse) {

                        page += 1;

                        view.hideProgress();

                        view.displayVacancies(vacanciesResponse.getVacanciesData());

                        if (vacanciesResponse.getVacanciesData().size() < 20)
                            view.disableEndlessScrolling();
                    }

                    @Override
                    public void onComplete() {

                        view.hideProgress();
                    }

                    // The error becomes the footer retry row rather than a toast, so rows already
                    // loaded stay in place.
                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        view.hideProgress();
                        view.showBottomListErrorMessage();
                    }
                });

        disposables.add(apiCall);
    }

    @Override
    public void fetchVacanciesPrevious() {

        // Requests the same cursor page as fetchVacanciesNext and advances it on success. Unlike
        // that method, it only clears the footer, never disables scrolling and reports errors as a
        // toast.
        DisposableObserver apiCall = repository.fetchVacancies(positionGroup, page)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableObserver<VacanciesResponse>() {

                    @Override
                    public void onNext(VacanciesResponse vacanciesResponse) {

                        page += 1;

                        view.clearFooter();

                        view.displayVacancies(vacanciesResponse.getVacanciesData());
                    }

                    @Override
                    public void onComplete() {

                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        view.hideProgress();
                        view.showErrorMessage();
                    }
                });

        disposables.add(apiCall);
    }

    @Override
    public void refreshVacancies() {

        // The top spinner goes up at once. The old rows stay visible until the reply arrives, and
        // on error they remain in place under the toast.
        view.displayProgress();

        DisposableObserver apiCall = repository.fetchVacancies(positionGroup, 1)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableObserver<VacanciesResponse>() {

                    @Override
                    public void onNext(VacanciesResponse vacanciesResponse) {

                        // Resets the cursor to 1 and steps past it to 2, because this reply is
                        // page 1 and next-page fetches must continue after it.
                        page = 1;
                        page += 1;

                        view.hideProgress();

                        // Clearing first matters because displayVacancies appends; this also
                        // re-attaches endless scrolling if a short page had detached it.
                        view.clearPreviousVacancies();

                        view.displayVacancies(vacanciesResponse.getVacanciesData());
                    }

                    @Override
                    public void onComplete() {

                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        view.hideProgress();
                        view.showErrorMessage();
                    }
                });

        disposables.add(apiCall);
    }

    @Override
    public void unsubscribe() {

        // Unlike dispose, clear leaves the CompositeDisposable usable, so the same presenter can
        // fetch again after the fragment builds a new view.
        view.hideProgress();
        disposables.clear();
    }
}

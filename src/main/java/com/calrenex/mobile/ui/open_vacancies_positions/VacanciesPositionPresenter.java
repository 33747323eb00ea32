/*
 * Loads the list of vacancy groups for the view, preferring the stored copy and falling back to
 * the network, and can also force a network refresh. getMainpageData subscribes to the
 * repository's stored Maybe and, only if that completes empty, to the network Maybe. The network
 * Maybe checks connectivity, shows progress, saves the response and keeps only code 200. Results
 * reach the view on the ui scheduler, and both public loaders add their subscriptions to one
 * CompositeDisposable that unsubscribe clears.
 */
package com.calrenex.mobile.ui.open_vacancies_positions;

import android.util.Log;

import com.calrenex.mobile.data.model.main_page.MainpageData;
import com.calrenex.mobile.data.repositories.MainpageRepository;
import com.calrenex.mobile.utils.SchedulerProvider;

import io.reactivex.Maybe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.observers.DisposableSingleObserver;

class VacanciesPositionPresenter implements VacanciesPositionContract.Presenter {

    private static final String TAG = "VacanciesPosPresenter";

    private VacanciesPositionContract.View view;
    private MainpageRepository repository;
    private CompositeDisposable disposables;
    private SchedulerProvider schedulerProvider;

    VacanciesPositionPresenter(VacanciesPositionContract.View view, MainpageRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        schedulerProvider = SchedulerProvider.getInstance();
    }

    /**
     * Saving runs in doOnSuccess after observeOn(io), so it stays off the ui thread, and it comes
     * before the filter, so a response of any code is passed to saveMainpageToDb. doOnSubscribe
     * runs on the subscribing thread. When offline it shows the error and throws, which RxJava
     * turns into onError, and displayProgress is skipped. The filter turns a non-200 response into
     * an empty completion.
     */
    private Maybe<MainpageData> getMainpageFromNetwork() {
        Log.i(TAG, "getMainpageFromNetwork: ");
        return repository.fetchMainpageData()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .doOnSuccess(this::saveMainpageToDb)
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> {
                    if (!view.isOnline()) {
                        view.showNoInternetError();
                        throw new IllegalStateException("No Internet Connection");
                    }
                    view.displayProgress();
                })
                .filter(mainpage -> mainpage.getResponseCode() == 200)
                .doOnError(Throwable::printStackTrace);
    }

    private void saveMainpageToDb(MainpageData mainpageData) {
        Log.i(TAG, "writeToRealm: ");
        repository.saveMainPage(mainpageData);
    }

    @Override
    public void getMainpageData() {
        Log.i(TAG, "getMainpageData: ");
        // onErrorComplete swallows network failures, including the offline exception, and
        // defaultIfEmpty replaces any empty result with a new MainpageData. So this branch always
        // ends in onSuccess, which shows the default page when the groups are null or empty.
        Maybe<MainpageData> networkObservable = getMainpageFromNetwork()
                .onErrorComplete()
                .defaultIfEmpty(new MainpageData());

        // The network branch runs only when the stored Maybe completes without an item; an error
        // from storage is not caught by switchIfEmpty and goes straight to onError.
        Maybe<MainpageData> databaseObservable = getMainpageFromDb()
                .switchIfEmpty(networkObservable);

        disposables.add(databaseObservable
                .subscribeWith(new DisposableMaybeObserver<MainpageData>() {
                    @Override
                    public void onSuccess(@NonNull MainpageData mainpageData) {
                        // called when the db has data or data was fetched from the server
                        Log.i(TAG, "compositeDisposable onSuccess: ");
                        if (mainpageData.getVacancyGroups() != null && !mainpageData.getVacancyGroups().isEmpty()) {
                            view.displayMainpageData(mainpageData.getVacancyGroups());
                        } else {
                            view.displayDefaultMainpage();
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete can be called only when both flows are complete
                        view.hideProgress();
                        Log.i(TAG, "compositeDisposable onComplete: ");
                    }

                    // Only a storage error can arrive here, because the network branch has its
                    // errors turned into completion.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i(TAG, "compositeDisposable onError: ");
                        e.printStackTrace();
                        view.showErrorMessage();
                        view.hideProgress();
                    }
                }));
    }

    @Override
    public void refreshMainPageData() {
        Log.i(TAG, "refreshMainPageData: ");
        // toSingle turns an empty result, such as a non-200 response, into a
        // NoSuchElementException, so RefreshObserver.onError handles it like an offline or network
        // failure. doAfterSuccess displays the groups only after RefreshObserver.onSuccess has
        // shown its message and hidden progress.
        disposables.add(getMainpageFromNetwork().toSingle()
                .observeOn(schedulerProvider.ui())
                .doAfterSuccess(mainpageData -> view.displayMainpageData(mainpageData.getVacancyGroups()))
                .subscribeWith(new RefreshObserver())
        );
    }

    @Override
    public void unsubscribe() {
        // Progress is hidden first because cleared subscriptions deliver no further events that
        // would hide it; clear rather than dispose keeps the composite usable for later loads.
        view.hideProgress();

        disposables.clear();
    }

    private Maybe<MainpageData> getMainpageFromDb() {
        Log.i(TAG, "getMainpageFromDb: ");
        return repository
                .getMainpageData()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError(Throwable::printStackTrace);
    }

    private class RefreshObserver extends DisposableSingleObserver<MainpageData> {
        @Override
        public void onSuccess(@NonNull MainpageData mainpageData) {
            Log.i(TAG, "RefreshObserver onSuccess: ");
            view.showSuccessMessage();
            view.hideProgress();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Log.i(TAG, "RefreshObserver onError: ");
            view.showErrorMessage();
            e.printStackTrace();
            view.hideProgress();
        }

    }
}

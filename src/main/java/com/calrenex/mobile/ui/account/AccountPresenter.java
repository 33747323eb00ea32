/*
 * Sends the salary and the ready date to the server and, when the reply carries response code 200,
 * writes them to local user storage. The request runs on the io scheduler and its result arrives
 * on the ui scheduler. Each subscription is held in a CompositeDisposable that unsubscribe clears.
 */
package com.calrenex.mobile.ui.account;

import com.calrenex.mobile.data.repositories.AccountRepository;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.account.model.SaveAccountDataResponse;
import com.calrenex.mobile.utils.SchedulerProvider;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class AccountPresenter implements AccountContract.Presenter {

  private AccountContract.View view;
  private AccountRepository repository;
  private UserDataRepository userDataRepository;
  private SchedulerProvider schedulerProvider;
  private CompositeDisposable disposables;

  AccountPresenter(AccountContract.View view, AccountRepository repository, UserDataRepository userDataRepository) {
    this.view = view;
    this.repository = repository;
    this.userDataRepository = userDataRepository;
    this.disposables = new CompositeDisposable();
    this.schedulerProvider = SchedulerProvider.getInstance();
  }

  @Override public void saveSalaryAndDate(String salary, String readyDate) {
    // Progress is shown before subscribing, and both onSuccess and onError hide it again.
    view.displayProgress();

    disposables.add(repository.sendSalaryAndDate(salary, readyDate)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribeWith(new DisposableSingleObserver<SaveAccountDataResponse>() {
          @Override public void onSuccess(@NonNull SaveAccountDataResponse response) {
            view.hideProgress();

            // Only a body response code of 200 counts as success; any other code shows the error
            // message and leaves the local data unchanged.
            if (response.getResponseCode() == 200) {
              // Arguments go in readyDate, salary order to match the updateSalaryAndDate
              // signature.
              userDataRepository.updateSalaryAndDate(readyDate, salary);
              view.showSuccessMessage();
            } else {
              view.showErrorMessage();
            }
          }

          @Override public void onError(@NonNull Throwable e) {
            view.hideProgress();
            view.showErrorMessage();
            e.printStackTrace();
          }
        }));
  }

  @Override public void unsubscribe() {
    // clear disposes pending requests but leaves the container usable, so later saves can still be
    // added.
    disposables.clear();
  }
}

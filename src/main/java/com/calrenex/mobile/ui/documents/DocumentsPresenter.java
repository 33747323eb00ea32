/*
 * Checks a destination email, then sends the documents through DocumentsRepository as an RxJava
 * Single. The work runs on the io scheduler and results arrive on the ui scheduler. View calls
 * keep a fixed order: email error handling first, then displayProgress, and hideProgress before
 * any message. Each request's subscription goes into a CompositeDisposable that unsubscribe
 * clears.
 */
package com.calrenex.mobile.ui.documents;

import com.calrenex.mobile.data.repositories.DocumentsRepository;
import com.calrenex.mobile.ui.documents.model.SendDocsResponse;
import com.calrenex.mobile.ui.login.LoginInteractor;
import com.calrenex.mobile.utils.SchedulerProvider;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

public class DocumentsPresenter implements DocumentsContract.Presenter {

  private DocumentsContract.View view;
  private DocumentsRepository repository;
  private SchedulerProvider schedulerProvider;
  private CompositeDisposable disposables;

  DocumentsPresenter(DocumentsContract.View view, DocumentsRepository repository) {
    this.view = view;
    this.repository = repository;
    this.disposables = new CompositeDisposable();
    this.schedulerProvider = SchedulerProvider.getInstance();
  }

  @Override public void sendDocsToEmail(String toEmail, int withScans) {
    boolean validEmail = LoginInteractor.isEmailValid(toEmail);
    // An invalid address stops here, so neither the progress indicator nor a request appears.
    if (!validEmail) {
      view.setEmailError();
      return;
    }

    view.clearEmailError();

    view.displayProgress();

    disposables.add(repository.sendDocsToEmail(toEmail, withScans)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribeWith(new DisposableSingleObserver<SendDocsResponse>() {
          @Override public void onSuccess(@NonNull SendDocsResponse sendDocsResponse) {
            view.hideProgress();

            // Only 200 and 400 produce a message. Any other code, e.g. 500, just hides the
            // progress and leaves the screen silent.
            Integer responseCode = sendDocsResponse.getResponseCode();
            if (responseCode == 200) {
              view.showSuccessMessage();
            } else if (responseCode == 400) {
              view.showErrorMessage();
            }
          }

          // Network or parsing failures land here and show the same error as a 400 reply.
          @Override public void onError(@NonNull Throwable e) {
            view.hideProgress();
            view.showErrorMessage();
            e.printStackTrace();
          }
        }));
  }

  @Override public void unsubscribe() {
    // clear disposes pending requests but leaves the container usable, so later sends still work.
    disposables.clear();
  }
}

/*
 * Runs a login attempt: it validates the input, calls AuthRepository.login as an RxJava Maybe, and
 * on a result parses the JSON into LoginSuccess, stores a User locally and navigates home. The
 * view sees displayProgress before the request and hideProgress on every outcome. Local storage
 * through LocalSource.UserSource also answers whether a user is already logged in. Subscriptions
 * sit in a CompositeDisposable that unsubscribe clears.
 */
package com.calrenex.mobile.ui.login;

import android.util.Log;

import androidx.annotation.NonNull;

import com.calrenex.mobile.data.LocalSource;
import com.calrenex.mobile.data.model.user.User;
import com.calrenex.mobile.data.model.user.UserData;
import com.calrenex.mobile.data.repositories.AuthRepository;
import com.calrenex.mobile.ui.login.model.LoginSuccess;
import com.calrenex.mobile.utils.Sha512;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableMaybeObserver;

class LoginPresenter implements LoginContract.Presenter {

  @NonNull
  private LocalSource.UserSource userSource;

  @NonNull
  private AuthRepository authRepository;

  @NonNull
  private LoginContract.View view;

  private CompositeDisposable disposables;

  LoginPresenter(@NonNull LoginContract.View view, @NonNull LocalSource.UserSource userSource, @NonNull AuthRepository authRepository) {
    this.view = view;
    this.userSource = userSource;
    this.authRepository = authRepository;

    disposables = new CompositeDisposable();
  }

  @Override
  public boolean isUserLogged() {
    // Exactly one stored user counts as logged in; zero or several return false.
    return userSource.getUserCount() == 1;
  }

  @Override
  public void login(final String email, final String password) {
    // Validation reports its own errors to the view, so failing input just returns here.
    boolean validCredentials = LoginInteractor.validateCredentials(email, password, view);
    if (!validCredentials) {
      return;
    }

    view.displayProgress();

    // A Maybe has three outcomes: a value, empty completion, or an error.
    DisposableMaybeObserver<JsonObject> observer = new DisposableMaybeObserver<JsonObject>() {
      @Override
      public void onSuccess(@NonNull JsonObject jsonObject) {
        Log.i(TAG, "onSuccess: ");

        view.hideProgress();
        Gson gson = new Gson();
        // Gson maps the JSON object onto LoginSuccess; missing keys leave fields null.
        LoginSuccess loginSuccess = gson.fromJson(jsonObject, LoginSuccess.class);
        UserData userData = loginSuccess.getUserData();
        User user = new User(email, Sha512.hash, userData);
        // The user is saved before navigating, so the next screen and the next launch's
        // isUserLogged see it.
        saveUserToDb(user);
        view.navigateToHome();
      }

      @Override
      public void onComplete() {
        Log.i(TAG, "onComplete: ");
        view.hideProgress();
      }

      @Override
      public void onError(@NonNull Throwable e) {
        Log.i(TAG, "onError: ");
        view.hideProgress();
        view.showErrorMessage();
        e.printStackTrace();
      }
    };

    // No schedulers are set, so the callbacks run on whatever thread the repository's Maybe emits
    // on.
    disposables.add(authRepository.login(email, password).subscribeWith(observer));
  }

  @Override
  public void saveUserToDb(User user) {
    userSource.saveUser(user);
  }

  @Override
  public void unsubscribe() {
    // clear disposes pending logins but keeps the container open for later calls.
    disposables.clear();
  }

  private static final String TAG = "LoginPresenter";
}

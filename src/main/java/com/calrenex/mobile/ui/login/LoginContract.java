/*
 * Pairs the login screen with its presenter. The view gets per-field error calls, a reset and
 * navigation; the presenter checks for a stored user, logs in and stores the user that results.
 */
package com.calrenex.mobile.ui.login;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.BaseView;
import com.calrenex.mobile.data.model.user.User;

public interface LoginContract {

  interface View extends BaseView {
    void resetFields();

    void setLastUsedEmail(String email);

    void showErrorEmailNotValid();

    void showErrorPasswordEmpty();

    void showErrorPasswordTooShort();

    void clearErrors();

    void navigateToHome();
  }

  interface Presenter extends BasePresenter {

    /**
     * The implementation counts a user as logged in only when exactly one user is stored.
     */
    boolean isUserLogged();

    void login(String email, String password);

    void saveUserToDb(User user);
  }

}

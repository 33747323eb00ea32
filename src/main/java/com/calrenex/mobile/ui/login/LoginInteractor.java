/*
 * Validates login input and reports each failing check to the view, and exposes the email check
 * for reuse by other screens.
 */
package com.calrenex.mobile.ui.login;

import android.text.TextUtils;
import android.util.Patterns;

public class LoginInteractor  {

  static boolean validateCredentials(String email, String password, LoginContract.View view) {

    boolean validCredentials = true;

    // Every failing check reports, with the password checked first. For example, an empty password
    // plus a bad email shows both errors, and focus ends on email.
    if (TextUtils.isEmpty(password)) {
      view.showErrorPasswordEmpty();
      validCredentials = false;
    } else if (password.length() < 4) {
      view.showErrorPasswordTooShort();
      validCredentials = false;
    }

    if (!isEmailValid(email)) {
      view.showErrorEmailNotValid();
      validCredentials = false;
    }

    return validCredentials;
  }

  public static boolean isEmailValid(String email) {
    // Uses Android's built-in address pattern; the whole string must match, so stray spaces fail.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}

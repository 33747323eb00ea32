/*
 * Login screen that reads an email and password and passes them to LoginPresenter. It opens
 * MainActivity when the presenter reports a successful login, or at start when a user is already
 * stored. The presenter validates the input and calls back into the error, progress and navigation
 * methods here. ButterKnife binds the views right after setContentView, and onDestroy unbinds them
 * and disposes the presenter's pending work.
 */
package com.calrenex.mobile.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.AuthRepository;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.BaseActivity;
import com.calrenex.mobile.ui.main.MainActivity;
import com.calrenex.mobile.utils.InternetConnection;
import com.orhanobut.logger.Logger;

public class LoginActivity extends BaseActivity implements LoginContract.View {

  public static final String TAG = "LoginActivity";
  @BindView(R.id.et_email_field) EditText etEmail;
  @BindView(R.id.et_password_field) EditText etPassword;
  @BindView(R.id.img_login) ImageView emailIcon;
  @BindView(R.id.img_password) ImageView passwordIcon;
  @BindView(R.id.progress_login) ProgressBar progressBar;
  @BindView(R.id.tv_signup_link) TextView tvSignUpLink;
  @BindView(R.id.btn_login) Button btnLogin;

  private Unbinder unbinder;

  private LoginPresenter presenter;

  /**
   * Latest typed credentials, refreshed on each login attempt and on state save.
   */
  String email;
  String password;

  /**
   * Must run after ButterKnife.bind, since every listener here uses bound views.
   */
  private void setupListeners() {
    hideKeyboard();

    // Lets links inside the sign-up text respond to taps.
    tvSignUpLink.setMovementMethod(LinkMovementMethod.getInstance());

    // Focus brightens the matching icon from 0.38 to 0.54 alpha and dims it again when focus
    // leaves.
    etEmail.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        emailIcon.setAlpha(0.54f);
      } else {
        emailIcon.setAlpha(0.38f);
      }
    });

    etPassword.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        passwordIcon.setAlpha(0.54f);
      } else {
        passwordIcon.setAlpha(0.38f);
      }
    });

    etPassword.setOnEditorActionListener((view, id, event) -> {
      // Done, next or enter on the password field submits, the same as the login button.
      if (view.getId() == R.id.btn_login || id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_ACTION_NEXT) {
        hideKeyboard();
        attemptLogin();
        return true;
      }
      return false;
    });
  }

  @Override
  public void clearErrors() {
    etEmail.setError(null);
    etPassword.setError(null);
  }

  @Override
  public void displayProgress() {
    progressBar.setVisibility(View.VISIBLE);
    btnLogin.setVisibility(View.GONE);
  }

  @Override
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
    btnLogin.setVisibility(View.VISIBLE);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_login;
  }

  @Override
  public void navigateToHome() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.d(TAG, "onCreate: ");
    // Built before the layout so the logged-in check can run first.
    presenter = new LoginPresenter(this, new UserDataRepository(), new AuthRepository());

    //redirect to home if user is already logged
    if (presenter.isUserLogged()) {
      // finish only schedules the activity's end, so the rest of onCreate still runs and inflates
      // the layout.
      navigateToHome();
    }

    setContentView(getLayoutRes());
    unbinder = ButterKnife.bind(this);

    // Only the email and password fields get the saved values; the text boxes are not set here.
    if (savedInstanceState != null) {
      email = savedInstanceState.getString("email");
      password = savedInstanceState.getString("pass");
    }

    setupListeners();
  }

  @Override
  protected void onDestroy() {
    Logger.d(TAG, "onDestroy: ");
    super.onDestroy();
    // Unbinding after super nulls the view fields; the presenter is then disposed so no callback
    // arrives later.
    unbinder.unbind();
    presenter.unsubscribe();
  }

  /**
   * Bound by the ViewBinding class with a debounced listener, so a quick double tap triggers one
   * attempt.
   */
  @OnClick(R.id.btn_login)
  void onLoginClick() {
    attemptLogin();
  }


  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Takes the current box text at save time, so a rotation keeps what the user typed.
    email = etEmail.getText().toString();
    password = etPassword.getText().toString();

    outState.putString("email", email);
    outState.putString("pass", password);
  }

  @Override protected void onStart() {
    Logger.d(TAG, "onStart: ");
    super.onStart();
  }

  @Override protected void onStop() {
    Logger.d(TAG, "onStop: ");
    super.onStop();
  }

  @Override
  public void resetFields() {
    etEmail.setText(null);
    etPassword.setText(null);
    clearErrors();
  }

  @Override
  public void setLastUsedEmail(String email) {

  }

  /**
   * Focus moves to the email box; when several checks fail, the last error shown gets focus.
   */
  @Override
  public void showErrorEmailNotValid() {
    etEmail.setError("This email is not valid. Make sure this address exists");
    etEmail.requestFocus();
  }

  @Override
  public void showErrorMessage() {
    makeToast(getString(R.string.message_error_login_unexpected));
  }

  @Override public void showErrorPasswordEmpty() {
    etPassword.setError("This field can't be empty");
    etPassword.requestFocus();
  }

  @Override public void showErrorPasswordTooShort() {
    etPassword.setError("This password is too short");
    etPassword.requestFocus();
  }

  @Override
  public void showSuccessMessage() {
  }

  /**
   * Does nothing when no view has focus, since there is no window token to close the keyboard
   * against.
   */
  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View currentFocus = getCurrentFocus();
    if (currentFocus != null) {
      imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
  }

  private void attemptLogin() {
    // Without a network the attempt is dropped silently; no error is shown.
    if (InternetConnection.isNetworkAvailable(getApplicationContext())) {
      email = etEmail.getText().toString();
      password = etPassword.getText().toString();
      presenter.login(email, password);
    }
  }
}

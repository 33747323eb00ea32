/*
 * Connects LoginActivity's seven view fields to views found by id and wires the login button to
 * onLoginClick. The one-argument constructor binds against the activity window's decor view, so
 * the layout must already be set. unbind clears the fields and the click listener, and a second
 * unbind throws.
 */
package com.calrenex.mobile.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email_field, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_field, "field 'etPassword'", EditText.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.img_login, "field 'emailIcon'", ImageView.class);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.img_password, "field 'passwordIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_login, "field 'progressBar'", ProgressBar.class);
    target.tvSignUpLink = Utils.findRequiredViewAsType(source, R.id.tv_signup_link, "field 'tvSignUpLink'", TextView.class);
    // One lookup serves both the btnLogin field and the click handler; castView then checks that
    // the view is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // Kept so unbind can remove the listener even after target.btnLogin is nulled.
    loginButtonView = view;
    // DebouncingOnClickListener ignores taps that follow too closely after one it has just
    // handled, so a fast double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.emailIcon = null;
    target.passwordIcon = null;
    target.progressBar = null;
    target.tvSignUpLink = null;
    target.btnLogin = null;

    // Removing the listener stops a later tap from calling into the unbound activity through the
    // held target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}

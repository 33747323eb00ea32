/*
 * ButterKnife binding for AccountFragment: the constructor looks up the four views by id and
 * assigns them to the fragment's fields, and unbind sets them back to null. The ButterKnife.bind
 * call in BaseFragment.onCreateView creates it, and BaseFragment.onDestroyView calls unbind.
 */
package com.calrenex.mobile.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the message.
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.account_field_salary, "field 'etSalary'", EditText.class);
    target.etReadyDate = Utils.findRequiredViewAsType(source, R.id.account_field_ready_date, "field 'etReadyDate'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.account_btn_save, "field 'btnSave'", Button.class);
    target.progressSave = Utils.findRequiredViewAsType(source, R.id.account_progress, "field 'progressSave'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSalary = null;
    target.etReadyDate = null;
    target.btnSave = null;
    target.progressSave = null;
  }
}

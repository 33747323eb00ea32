package com.calrenex.mobile.ui.vacancies.list.model;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class LoadingErrorItem$LoadingErrorHolder_ViewBinding implements Unbinder {
  private LoadingErrorItem.LoadingErrorHolder holder;

  @UiThread
  public LoadingErrorItem$LoadingErrorHolder_ViewBinding(LoadingErrorItem.LoadingErrorHolder holder,
      View source) {
    this.holder = holder;

    holder.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'btnTryAgain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingErrorItem.LoadingErrorHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.btnTryAgain = null;
  }
}

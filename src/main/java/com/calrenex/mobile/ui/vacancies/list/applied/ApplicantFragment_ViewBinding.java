/*
 * Binds the fragment's annotated view fields to views in the inflated layout, and clears them
 * again on unbind. The constructor looks up each id in the source view and casts it to the field's
 * type. It fails if a view is missing or has another type.
 */
package com.calrenex.mobile.ui.vacancies.list.applied;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ApplicantFragment_ViewBinding implements Unbinder {
  private ApplicantFragment target;

  @UiThread
  public ApplicantFragment_ViewBinding(ApplicantFragment target, View source) {
    this.target = target;

    target.rvVacancies = Utils.findRequiredViewAsType(source, R.id.rv_applicant_list, "field 'rvVacancies'", RecyclerView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_applicant_status_message, "field 'tvMessage'", TextView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.pv_applicant_loading, "field 'progressLoading'", ProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Sets every bound field to null so the fragment no longer holds its destroyed views. Calling
   * this a second time throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplicantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVacancies = null;
    target.tvMessage = null;
    target.progressLoading = null;
    target.swipeRefreshLayout = null;
  }
}

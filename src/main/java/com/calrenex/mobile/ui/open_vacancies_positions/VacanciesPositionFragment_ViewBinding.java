/*
 * Connects VacanciesPositionFragment's refresh layout and position-group list to views found under
 * a given root, and undoes that link on unbind. The constructor fills the fragment's fields, and
 * unbind nulls them so the fragment no longer holds those views.
 */
package com.calrenex.mobile.ui.open_vacancies_positions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;
import com.calrenex.mobile.widgets.RefreshLayout;

public class VacanciesPositionFragment_ViewBinding implements Unbinder {
  private VacanciesPositionFragment target;

  @UiThread
  public VacanciesPositionFragment_ViewBinding(VacanciesPositionFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.rvPosgroups = Utils.findRequiredViewAsType(source, R.id.rv_posgroups, "field 'rvPosgroups'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VacanciesPositionFragment target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvPosgroups = null;
  }
}

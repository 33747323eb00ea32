/*
 * Connects OpenVacanciesFragment's two view fields to the views with ids rv_vacancies_list and
 * swipe_refresh_layout under the given root, failing if either is absent or of another type.
 * unbind sets both fields back to null.
 */
package com.calrenex.mobile.ui.vacancies.list.open;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class OpenVacanciesFragment_ViewBinding implements Unbinder {
  private OpenVacanciesFragment target;

  @UiThread
  public OpenVacanciesFragment_ViewBinding(OpenVacanciesFragment target, View source) {
    this.target = target;

    target.rvVacancies = Utils.findRequiredViewAsType(source, R.id.rv_vacancies_list, "field 'rvVacancies'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVacanciesFragment target = this.target;
    // A second unbind call finds target already null and throws, because the first call clears it
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVacancies = null;
    target.swipeRefreshLayout = null;
  }
}

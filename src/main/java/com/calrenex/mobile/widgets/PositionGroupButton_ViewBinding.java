/*
 * Links PositionGroupButton's tvPosgroupTitle and tvPosgroupCount fields to their child views by
 * id, and clears them again on unbind.
 */
package com.calrenex.mobile.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class PositionGroupButton_ViewBinding implements Unbinder {
  private PositionGroupButton target;

  @UiThread
  public PositionGroupButton_ViewBinding(PositionGroupButton target) {
    // Uses the button itself as the view tree searched for the children.
    this(target, target);
  }

  @UiThread
  public PositionGroupButton_ViewBinding(PositionGroupButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or of another type, so binding fails at
    // construction instead of leaving null fields.
    target.tvPosgroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_posgroup_name, "field 'tvPosgroupTitle'", TextView.class);
    target.tvPosgroupCount = Utils.findRequiredViewAsType(source, R.id.tv_posgroup_count, "field 'tvPosgroupCount'", CircularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionGroupButton target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosgroupTitle = null;
    target.tvPosgroupCount = null;
  }
}

/*
 * Connects and releases the category TextView of a PositionGroupHeader.ViewHolder in ButterKnife's
 * Unbinder form: the constructor looks the view up by id, failing if it is absent, and unbind
 * clears both the reference and the stored holder.
 */
package com.calrenex.mobile.ui.open_vacancies_positions.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class PositionGroupHeader$ViewHolder_ViewBinding implements Unbinder {
    private PositionGroupHeader.ViewHolder holder;

    @UiThread
    public PositionGroupHeader$ViewHolder_ViewBinding(PositionGroupHeader.ViewHolder target, View source) {
        this.holder = target;

        target.tvPosgroupCategory = Utils.findRequiredViewAsType(source, R.id.tv_posgroup_category, "field 'tvPosgroupCategory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PositionGroupHeader.ViewHolder target = holder;
        // A second unbind finds holder null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.tvPosgroupCategory = null;
    }
}

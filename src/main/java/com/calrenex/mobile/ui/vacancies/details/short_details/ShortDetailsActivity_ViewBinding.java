/*
 * Binds the views of a ShortDetailsActivity layout to that activity's fields and releases them
 * again, as a Butter Knife Unbinder. Construction looks up every view by id under a root view and
 * stores it on the target. unbind clears the same fields so the views can be collected, and it may
 * be called only once.
 */
package com.calrenex.mobile.ui.vacancies.details.short_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ShortDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private ShortDetailsActivity target;

    @UiThread
    public ShortDetailsActivity_ViewBinding(ShortDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortDetailsActivity_ViewBinding(ShortDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type; the quoted string names the field in that error.
        target.svOpenVacancy = Utils.findRequiredViewAsType(source, R.id.sv_activity_vacancy, "field 'svOpenVacancy'", ScrollView.class);
        target.vacancyHeader = Utils.findRequiredViewAsType(source, R.id.vacancy_header_content, "field 'vacancyHeader'", RelativeLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_vacancy_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_title, "field 'tvTitle'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_company, "field 'tvCompany'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.vacancy_id, "field 'tvId'", TextView.class);
        target.tvAddedDate = Utils.findRequiredViewAsType(source, R.id.vacancy_added_date, "field 'tvAddedDate'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_additional_info, "field 'tvDetails'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_vacancy, "field 'toolbar'", Toolbar.class);
        target.btnCardview = Utils.findRequiredViewAsType(source, R.id.card_button, "field 'btnCardview'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortDetailsActivity target = this.target;
        // A second unbind throws instead of silently clearing an already-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svOpenVacancy = null;
        target.vacancyHeader = null;
        target.imgAvatar = null;
        target.tvTitle = null;
        target.tvCompany = null;
        target.tvId = null;
        target.tvAddedDate = null;
        target.tvDetails = null;
        target.toolbar = null;
        target.btnCardview = null;
    }
}

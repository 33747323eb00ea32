/*
 * Looks up each shared compact-card view in the row by id, assigns it to the holder's field, and
 * clears those fields on unbind. Subclass bindings call this constructor first and this unbind
 * last, so the shared fields are set before their own and cleared after them.
 */
package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class BaseShortVacancyHolder_ViewBinding implements Unbinder {
  private BaseShortVacancyHolder target;

  @UiThread
  public BaseShortVacancyHolder_ViewBinding(BaseShortVacancyHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, with the quoted
    // field name in the message. A layout lacking any of these views therefore fails when the
    // holder is created.
    target.rtVacancyContent = Utils.findRequiredViewAsType(source, R.id.vacancy_content, "field 'rtVacancyContent'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_title, "field 'title'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_company, "field 'company'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_id, "field 'id'", TextView.class);
    target.addedDate = Utils.findRequiredViewAsType(source, R.id.tv_added_date, "field 'addedDate'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_vacancy_avatar, "field 'avatar'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShortVacancyHolder target = this.target;
    // The null check makes a second unbind throw, and @CallSuper requires overriding subclasses to
    // reach this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtVacancyContent = null;
    target.title = null;
    target.company = null;
    target.id = null;
    target.addedDate = null;
    target.avatar = null;
    target.tvDetails = null;
  }
}

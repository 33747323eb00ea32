/*
 * Binds the applicant card's cancel button and status text on top of the shared compact-card
 * views, and clears them on unbind.
 */
package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ShortApplicantItem$ShortApplicantHolder_ViewBinding extends BaseShortVacancyHolder_ViewBinding {
  private ShortApplicantItem.ShortApplicantHolder target;

  @UiThread
  public ShortApplicantItem$ShortApplicantHolder_ViewBinding(ShortApplicantItem.ShortApplicantHolder target, View source) {
    // The base constructor fills the shared fields first. A layout without btn_cancel_applying or
    // tv_vacancy_status fails here at construction.
    super(target, source);

    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_applying, "field 'btnCancel'", Button.class);
    target.tvVacancyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_status, "field 'tvVacancyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortApplicantItem.ShortApplicantHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvVacancyStatus = null;

    // Own fields are cleared before super.unbind, which the base's @CallSuper requires to be
    // reached.
    super.unbind();
  }
}

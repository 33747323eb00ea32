/*
 * Fills the open-vacancy holder's apply button and status text from the row view after the base
 * binding has filled the shared fields, then nulls these two fields on unbind before handing off
 * to the base unbind.
 */
package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class OpenVacancyItem$ViewHolder_ViewBinding extends BaseVacancyHolder_ViewBinding {
  private OpenVacancyItem.ViewHolder target;

  @UiThread
  public OpenVacancyItem$ViewHolder_ViewBinding(OpenVacancyItem.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_details_and_apply, "field 'btnApply'", Button.class);
    target.tvVacancyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_status, "field 'tvVacancyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenVacancyItem.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.tvVacancyStatus = null;

    super.unbind();
  }
}

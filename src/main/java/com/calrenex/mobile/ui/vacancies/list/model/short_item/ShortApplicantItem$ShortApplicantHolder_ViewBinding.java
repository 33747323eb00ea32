package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ShortApplicantItem$ShortApplicantHolder_ViewBinding extends BaseShortVacancyHolder_ViewBinding {
  private ShortApplicantItem.ShortApplicantHolder target2;

  @UiThread
  public ShortApplicantItem$ShortApplicantHolder_ViewBinding(ShortApplicantItem.ShortApplicantHolder target2, View source) {
    super(target2, source);

    this.target2 = target2;

    target2.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_applying, "field 'btnCancel'", Button.class);
    target2.tvVacancyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_status, "field 'tvVacancyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortApplicantItem.ShortApplicantHolder target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.btnCancel = null;
    target2.tvVacancyStatus = null;

    super.unbind();
  }
}

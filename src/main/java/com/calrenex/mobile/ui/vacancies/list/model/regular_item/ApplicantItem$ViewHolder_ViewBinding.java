package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ApplicantItem$ViewHolder_ViewBinding extends BaseVacancyHolder_ViewBinding {
  private ApplicantItem.ViewHolder holder;

  @UiThread
  public ApplicantItem$ViewHolder_ViewBinding(ApplicantItem.ViewHolder holder, View source) {
    super(holder, source);

    this.holder = holder;

    holder.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_applying, "field 'btnCancel'", Button.class);
    holder.tvVacancyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_status, "field 'tvVacancyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplicantItem.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.btnCancel = null;
    holder.tvVacancyStatus = null;

    super.unbind();
  }
}

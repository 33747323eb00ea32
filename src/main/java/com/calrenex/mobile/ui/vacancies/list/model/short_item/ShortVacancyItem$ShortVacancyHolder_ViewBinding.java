package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ShortVacancyItem$ShortVacancyHolder_ViewBinding extends BaseShortVacancyHolder_ViewBinding {
  private ShortVacancyItem.ShortVacancyHolder holder;

  @UiThread
  public ShortVacancyItem$ShortVacancyHolder_ViewBinding(
      ShortVacancyItem.ShortVacancyHolder holder, View source) {
    super(holder, source);
    this.holder = holder;

    holder.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_details_and_apply, "field 'btnApply'", Button.class);
    holder.tvVacancyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_status, "field 'tvVacancyStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortVacancyItem.ShortVacancyHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.btnApply = null;
    holder.tvVacancyStatus = null;

    super.unbind();
  }
}

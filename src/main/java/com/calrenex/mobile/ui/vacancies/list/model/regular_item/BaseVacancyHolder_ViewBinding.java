package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class BaseVacancyHolder_ViewBinding implements Unbinder {
  private BaseVacancyHolder holder;

  @UiThread
  public BaseVacancyHolder_ViewBinding(BaseVacancyHolder holder, View source) {
    this.holder = holder;

    holder.rtVacancyContent = Utils.findRequiredViewAsType(source, R.id.vacancy_content, "field 'rtVacancyContent'", RelativeLayout.class);
    holder.title = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_title, "field 'title'", TextView.class);
    holder.company = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_company, "field 'company'", TextView.class);
    holder.id = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_id, "field 'id'", TextView.class);
    holder.addedDate = Utils.findRequiredViewAsType(source, R.id.tv_added_date, "field 'addedDate'", TextView.class);
    holder.salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'salary'", TextView.class);
    holder.joinDate = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'joinDate'", TextView.class);
    holder.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    holder.vacancyAvatar = Utils.findRequiredViewAsType(source, R.id.img_vacancy_avatar, "field 'vacancyAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVacancyHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rtVacancyContent = null;
    holder.title = null;
    holder.company = null;
    holder.id = null;
    holder.addedDate = null;
    holder.salary = null;
    holder.joinDate = null;
    holder.duration = null;
    holder.vacancyAvatar = null;
  }
}

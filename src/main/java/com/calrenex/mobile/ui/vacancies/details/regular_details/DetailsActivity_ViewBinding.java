/*
 * Connects a DetailsActivity to its layout. The constructor looks up each view by id in a view
 * tree and stores it in the matching activity field, and unbind later sets all those fields to
 * null. The class implements Unbinder, the type that ButterKnife.bind returns and that
 * DetailsActivity keeps for onDestroy. A lookup throws if a view is missing or has another type,
 * and unbind may be called only once.
 */
package com.calrenex.mobile.ui.vacancies.details.regular_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here means the bindings have already been
   * cleared.
   */
  private DetailsActivity activity;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity activity, View source) {
    this.activity = activity;

    activity.svOpenVacancy = Utils.findRequiredViewAsType(source, R.id.sv_activity_vacancy, "field 'svOpenVacancy'", NestedScrollView.class);
    activity.vacancyHeader = Utils.findRequiredViewAsType(source, R.id.vacancy_header_content, "field 'vacancyHeader'", RelativeLayout.class);
    activity.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_vacancy_avatar, "field 'imgAvatar'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_title, "field 'tvTitle'", TextView.class);
    activity.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_vacancy_company, "field 'tvCompany'", TextView.class);
    activity.tvId = Utils.findRequiredViewAsType(source, R.id.vacancy_id, "field 'tvId'", TextView.class);
    activity.tvAddedDate = Utils.findRequiredViewAsType(source, R.id.vacancy_added_date, "field 'tvAddedDate'", TextView.class);
    activity.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    activity.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english_level, "field 'tvEnglish'", TextView.class);
    activity.tvPreferredCitizenship = Utils.findRequiredViewAsType(source, R.id.tv_preferred_citizenship, "field 'tvPreferredCitizenship'", TextView.class);
    activity.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    activity.tvJoinDate = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'tvJoinDate'", TextView.class);
    activity.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    activity.tvVisa = Utils.findRequiredViewAsType(source, R.id.tv_visa, "field 'tvVisa'", TextView.class);
    activity.tvSailingArea = Utils.findRequiredViewAsType(source, R.id.tv_sailing_area, "field 'tvSailingArea'", TextView.class);
    activity.tvVesselType = Utils.findRequiredViewAsType(source, R.id.tv_vessel_type, "field 'tvVesselType'", TextView.class);
    activity.tvBuildYear = Utils.findRequiredViewAsType(source, R.id.tv_build_year, "field 'tvBuildYear'", TextView.class);
    activity.tvVesselFlag = Utils.findRequiredViewAsType(source, R.id.tv_vessel_flag, "field 'tvVesselFlag'", TextView.class);
    activity.tvDwt = Utils.findRequiredViewAsType(source, R.id.tv_dwt, "field 'tvDwt'", TextView.class);
    activity.tvMainEngine = Utils.findRequiredViewAsType(source, R.id.tv_main_engine, "field 'tvMainEngine'", TextView.class);
    activity.tvShipowner = Utils.findRequiredViewAsType(source, R.id.tv_shipowner, "field 'tvShipowner'", TextView.class);
    activity.tvCrewOnboard = Utils.findRequiredViewAsType(source, R.id.tv_crew_onboard, "field 'tvCrewOnboard'", TextView.class);
    activity.tvAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.tv_additional_info, "field 'tvAdditionalInfo'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_vacancy, "field 'toolbar'", Toolbar.class);
    activity.ltVacancyContent = Utils.findRequiredViewAsType(source, R.id.lt_vacancy_content, "field 'ltVacancyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the activity reference and nulls it first, so a second call fails the check and throws
    // IllegalStateException instead of clearing again.
    DetailsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping these references lets the destroyed activity's views be garbage-collected. After
    // this the activity's view fields are null and must not be used, which is why
    // DetailsActivity.onDestroy unbinds only after its Glide clears.
    target.svOpenVacancy = null;
    target.vacancyHeader = null;
    target.imgAvatar = null;
    target.tvTitle = null;
    target.tvCompany = null;
    target.tvId = null;
    target.tvAddedDate = null;
    target.tvPosition = null;
    target.tvEnglish = null;
    target.tvPreferredCitizenship = null;
    target.tvDuration = null;
    target.tvJoinDate = null;
    target.tvSalary = null;
    target.tvVisa = null;
    target.tvSailingArea = null;
    target.tvVesselType = null;
    target.tvBuildYear = null;
    target.tvVesselFlag = null;
    target.tvDwt = null;
    target.tvMainEngine = null;
    target.tvShipowner = null;
    target.tvCrewOnboard = null;
    target.tvAdditionalInfo = null;
    target.toolbar = null;
    target.ltVacancyContent = null;
  }
}

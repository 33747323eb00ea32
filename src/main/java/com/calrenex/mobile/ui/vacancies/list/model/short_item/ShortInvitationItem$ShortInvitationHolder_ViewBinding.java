package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class ShortInvitationItem$ShortInvitationHolder_ViewBinding extends BaseShortVacancyHolder_ViewBinding {
  private ShortInvitationItem.ShortInvitationHolder holder;

  @UiThread
  public ShortInvitationItem$ShortInvitationHolder_ViewBinding(
      ShortInvitationItem.ShortInvitationHolder holder, View source) {
    super(holder, source);
    this.holder = holder;

    holder.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept_invitation, "field 'btnAccept'", Button.class);
    holder.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse_invitation, "field 'btnRefuse'", Button.class);
  }

  @Override
  public void unbind() {
    ShortInvitationItem.ShortInvitationHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.btnAccept = null;
    holder.btnRefuse = null;

    super.unbind();
  }
}

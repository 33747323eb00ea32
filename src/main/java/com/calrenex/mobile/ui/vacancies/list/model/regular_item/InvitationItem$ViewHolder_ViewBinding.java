package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class InvitationItem$ViewHolder_ViewBinding extends BaseVacancyHolder_ViewBinding {
  private InvitationItem.ViewHolder holder;

  @UiThread
  public InvitationItem$ViewHolder_ViewBinding(InvitationItem.ViewHolder holder, View source) {
    super(holder, source);

    this.holder = holder;

    holder.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept_invitation, "field 'btnAccept'", Button.class);
    holder.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse_invitation, "field 'btnRefuse'", Button.class);
  }

  @Override
  public void unbind() {
    InvitationItem.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.btnAccept = null;
    holder.btnRefuse = null;

    super.unbind();
  }
}

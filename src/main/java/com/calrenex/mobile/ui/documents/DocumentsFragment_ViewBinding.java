/*
 * Connects DocumentsFragment's five view fields to views found by id under a given root view, and
 * clears them again on unbind. findRequiredViewAsType fails with a message naming the field if an
 * id is missing or the view has the wrong type, so a layout change shows up when binding rather
 * than later as a null.
 */
package com.calrenex.mobile.ui.documents;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrenex.mobile.R;

public class DocumentsFragment_ViewBinding implements Unbinder {
  private DocumentsFragment target;

  @UiThread
  public DocumentsFragment_ViewBinding(DocumentsFragment target, View source) {
    this.target = target;

    target.etToEmail = Utils.findRequiredViewAsType(source, R.id.send_docs_field_email, "field 'etToEmail'", EditText.class);
    target.chbApplication = Utils.findRequiredViewAsType(source, R.id.send_docs_checkbox_application_form, "field 'chbApplication'", CheckBox.class);
    target.chbScans = Utils.findRequiredViewAsType(source, R.id.send_docs_checkbox_scans, "field 'chbScans'", CheckBox.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.send_docs_btn_send, "field 'btnSend'", Button.class);
    target.progressSendDocs = Utils.findRequiredViewAsType(source, R.id.send_docs_progress, "field 'progressSendDocs'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, so the views
    // can be freed while the fragment lives on.
    target.etToEmail = null;
    target.chbApplication = null;
    target.chbScans = null;
    target.btnSend = null;
    target.progressSendDocs = null;
  }
}

/*
 * Pairs the send-documents presenter with its fragment view. The presenter takes a target address
 * and an int scans flag, and the view can show or clear an email error.
 */
package com.calrenex.mobile.ui.documents;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.ui.BaseFragmentView;

public interface DocumentsContract {

  interface Presenter extends BasePresenter {
    void sendDocsToEmail(String toEmail, int withScans);
  }

  interface View extends BaseFragmentView {
    void setEmailError();
    void clearEmailError();
  }

}

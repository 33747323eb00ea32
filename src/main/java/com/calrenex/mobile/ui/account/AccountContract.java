/*
 * Pairs the account screen's presenter, which saves the salary and the ready date, with its
 * fragment view.
 */
package com.calrenex.mobile.ui.account;

import com.calrenex.mobile.BasePresenter;
import com.calrenex.mobile.ui.BaseFragmentView;

public interface AccountContract {

  interface Presenter extends BasePresenter {
    void saveSalaryAndDate(String salary, String readyDate);
  }

  interface View extends BaseFragmentView {
  }

}

/*
 * Adds offline error, toolbar setup and toast calls to the base view contract for fragments.
 */
package com.calrenex.mobile.ui;

import com.calrenex.mobile.BaseView;

public interface BaseFragmentView extends BaseView {
    void showNoInternetError();

    void setupToolbar();

    void makeToast(String message);
}

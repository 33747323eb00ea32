/*
 * Declares the progress and result-message callbacks that presenters call on their views.
 */
package com.calrenex.mobile;

public interface BaseView {
    void displayProgress();

    void hideProgress();

    void showErrorMessage();

    void showSuccessMessage();
}

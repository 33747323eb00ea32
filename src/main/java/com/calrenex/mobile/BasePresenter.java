/*
 * Declares the one teardown call that each presenter offers its view.
 */
package com.calrenex.mobile;

public interface BasePresenter {
    void unsubscribe();
}

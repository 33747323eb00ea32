/*
 * Lets fragments set or clear the host activity's toolbar title and subtitle.
 */
package com.calrenex.mobile.ui.main;

public interface MainContract {

    interface View {
        void setToolbarTitle(String title);

        void setToolbarSubtitle(String subtitle);

        void clearToolbarSubtitle();
    }
}

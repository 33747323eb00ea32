/*
 * SwipeRefreshLayout whose setRefreshing(false) first stops any running animation and drops the
 * drawing cache, then hides the indicator through the superclass.
 */
package com.calrenex.mobile.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            clearAnimation();
            destroyDrawingCache();
        }
        // Turning refresh on is passed straight through with no extra work.
        super.setRefreshing(refreshing);
    }
}

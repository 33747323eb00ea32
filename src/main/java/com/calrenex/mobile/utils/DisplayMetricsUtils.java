package com.calrenex.mobile.utils;

import android.content.Context;

/**
 * Converts dp to pixels using the screen density; 16 dp at density 2.0 gives 32 px.
 */
public class DisplayMetricsUtils {

    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

/*
 * Text view that always measures as a square whose side is the larger of the width and height the
 * superclass measured.
 */
package com.calrenex.mobile.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CircularTextView extends AppCompatTextView {

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * AppCompatTextView measures first, then the shorter side is widened to match, so a 120x48
     * result becomes 120x120. The spec limits are not checked again, so the final size can exceed
     * what the parent offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int finalSize = Math.max(width, height);
        setMeasuredDimension(finalSize, finalSize);
    }

}

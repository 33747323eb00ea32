/*
 * Clickable RelativeLayout that inflates item_posgroup into itself and holds a title TextView and
 * a CircularTextView count. Both constructors inflate the layout, bind the two child views through
 * ButterKnife and apply the theme's selectableItemBackground. The setters that forward text and
 * sizes to those children are therefore usable as soon as construction returns. The margin setters
 * build fresh layout parameters from dp values on each call.
 */
package com.calrenex.mobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrenex.mobile.R;
import com.calrenex.mobile.utils.DisplayMetricsUtils;

public class PositionGroupButton extends RelativeLayout {

    @BindView(R.id.tv_posgroup_name)
    TextView tvPosgroupTitle;
    @BindView(R.id.tv_posgroup_count)
    CircularTextView tvPosgroupCount;
    /**
     * The root returned by inflate: with attachToRoot true this is the button itself, not the
     * layout's top view.
     */
    View contentView;

    public PositionGroupButton(Context context) {
        super(context);
        Log.i("PositionGroupButton", "PositionGroupButton: ");

        initView(context);
        setupTouchFeedback();
    }

    public PositionGroupButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Log.i("PositionGroupButton", "PositionGroupButton: ");
        initView(context);
        setupTouchFeedback();
    }

    private void initView(Context context){
        Log.i("PositionGroupButton", "init: ");
        contentView = LayoutInflater.from(context).inflate(R.layout.item_posgroup, this, true);
        // Must come after inflation, since binding looks up tv_posgroup_name and tv_posgroup_count
        // among the inflated children.
        ButterKnife.bind(this, contentView);
    }

    public void setTitle(String title){
        tvPosgroupTitle.setText(title);
    }

    public void setCount(String count){
        tvPosgroupCount.setText(count);
    }

    /**
     * The size is in sp because the single-argument TextView.setTextSize uses scaled pixels.
     */
    public void setCountSize(float sizeSp){
        tvPosgroupCount.setTextSize(sizeSp);
    }

    public void setTitleSize(float sizeSp){
        tvPosgroupTitle.setTextSize(sizeSp);
    }

    /**
     * Replaces the whole layout params with MATCH_PARENT width and WRAP_CONTENT height. Each dp
     * value goes through DisplayMetricsUtils.pxFromDp and is truncated by the int cast, so 2.75 px
     * becomes 2.
     */
    public void setMargins(int left, int top, int right, int bottom){
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        layoutParams.leftMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), left);
        layoutParams.topMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), top);
        layoutParams.rightMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), right);
        layoutParams.bottomMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), bottom);

        setLayoutParams(layoutParams);
    }

    /**
     * Each single-margin setter also starts from new params, so the other three margins fall back
     * to zero: calling setLeftMargin and then setTopMargin keeps only the top margin.
     */
    public void setLeftMargin(int dp){
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), dp);
        setLayoutParams(layoutParams);
    }

    public void setTopMargin(int dp){
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), dp);
        setLayoutParams(layoutParams);
    }

    public void setBottomMargin(int dp){
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.bottomMargin = (int)DisplayMetricsUtils.pxFromDp(getContext(), dp);
        setLayoutParams(layoutParams);
    }

    /**
     * Resolves selectableItemBackground with resolveRefs true so that resourceId names the
     * drawable. Being clickable and focusable lets the view take touches and show that feedback
     * state.
     */
    private void setupTouchFeedback(){
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);

        setClickable(true);
        setFocusable(true);
    }
}

/*
 * Provides styled MaterialDialog builders for four confirm-or-cancel prompts about invitations and
 * applications. Each factory starts a DialogBuilder and applies the same styling: a white,
 * start-aligned title with the app logo icon, black content on a white background, a white
 * positive label and the theme's secondary text colour on Cancel. Only the title, the positive
 * label, the positive-button selector and the ripple colour vary. Callers add content or callbacks
 * and then build or show the result themselves.
 */
package com.calrenex.mobile.widgets;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrenex.mobile.R;

public class DialogFactory {

    /**
     * The subclass gives these factories a distinct return type, and its package-private
     * constructor means code outside this package gets instances only from the methods below.
     */
    public static class DialogBuilder extends MaterialDialog.Builder {

        DialogBuilder(@NonNull Context context) {
            super(context);
        }
    }


    public static DialogBuilder getAcceptInvitationBuilder(@NonNull Context context) {
        // The cast is needed because the chained setters are declared to return
        // MaterialDialog.Builder; it holds because each setter returns the same DialogBuilder
        // instance it was called on.
        return (DialogBuilder) new DialogBuilder(context)
                .title("Accept invitation?")
                .titleColor(Color.WHITE)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_logo_seagul_new))
                .positiveText("Accept")
                .negativeText("Cancel")
                .titleGravity(GravityEnum.START)
                .contentColorRes(R.color.md_black_1000)
                .backgroundColorRes(R.color.md_white_1000)
                .btnSelector(R.drawable.md_accept_btn_selector, DialogAction.POSITIVE)
                .positiveColor(Color.WHITE)
                .negativeColorAttr(android.R.attr.textColorSecondary)
                .buttonRippleColor(ContextCompat.getColor(context, R.color.md_light_green_500));
    }


    /**
     * Unlike the other three, this sets no buttonRippleColor, so the positive button keeps
     * whatever ripple the builder uses by default.
     */
    public static DialogBuilder getApplyBuilder(@NonNull Context context) {
        return (DialogBuilder) new DialogBuilder(context)
                .title("Confirm application?")
                .titleColor(Color.WHITE)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_logo_seagul_new))
                .positiveText("Apply")
                .negativeText("Cancel")
                .titleGravity(GravityEnum.START)
                .contentColorRes(R.color.md_black_1000)
                .backgroundColorRes(R.color.md_white_1000)
                .btnSelector(R.drawable.md_apply_btn_selector, DialogAction.POSITIVE)
                .positiveColor(Color.WHITE)
                .negativeColorAttr(android.R.attr.textColorSecondary);
    }

    /**
     * Shares md_refuse_btn_selector with getRefuseInvitationBuilder but uses md_orange_600 for the
     * ripple instead of md_orange_500.
     */
    public static DialogBuilder getCancelApplicationBuilder(@NonNull Context context) {
        return (DialogBuilder) new DialogBuilder(context)
                .title("Confirm refusal?")
                .titleColor(Color.WHITE)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_logo_seagul_new))
                .positiveText("Confirm")
                .negativeText("Cancel")
                .titleGravity(GravityEnum.START)
                .contentColorRes(R.color.md_black_1000)
                .backgroundColorRes(R.color.md_white_1000)
                .btnSelector(R.drawable.md_refuse_btn_selector, DialogAction.POSITIVE)
                .positiveColor(Color.WHITE)
                .negativeColorAttr(android.R.attr.textColorSecondary).buttonRippleColor(ContextCompat.getColor(context, R.color.md_orange_600));
    }

    public static DialogBuilder getRefuseInvitationBuilder(@NonNull Context context) {
        return (DialogBuilder) new DialogBuilder(context)
                .title("Refuse invitation?")
                .titleColor(Color.WHITE)
                .icon(ContextCompat.getDrawable(context, R.drawable.ic_logo_seagul_new))
                .positiveText("Refuse")
                .negativeText("Cancel")
                .titleGravity(GravityEnum.START)
                .contentColorRes(R.color.md_black_1000)
                .backgroundColorRes(R.color.md_white_1000)
                .btnSelector(R.drawable.md_refuse_btn_selector, DialogAction.POSITIVE)
                .positiveColor(Color.WHITE)
                .negativeColorAttr(android.R.attr.textColorSecondary)
                .buttonRippleColor(ContextCompat.getColor(context, R.color.md_orange_500));
    }

}

/*
 * Builds long-duration Snacky snackbars with at most two text lines and a Dismiss action coloured
 * textSecondaryWhite. They read Success!, Error or a caller's message. Success and error each have
 * one overload anchored to a View and one anchored to an Activity. The View-and-message error
 * overload falls back to the plain error snackbar when the message is null. The snackbars are
 * returned without being shown, so callers must call show() themselves.
 */
package com.calrenex.mobile.widgets;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calrenex.mobile.R;
import com.google.android.material.snackbar.Snackbar;

import de.mateware.snacky.Snacky;

public class SnackbarFactory {

    /**
     * The action colour is resolved from the anchor view's Context, and the same view is passed to
     * Snacky as the anchor.
     */
    public static Snackbar getSuccessSnackbar(View view){
        return Snacky.builder()
                .setActionText("Dismiss")
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.textSecondaryWhite))
                .setText("Success!")
                .setDuration(Snackbar.LENGTH_LONG)
                .setMaxLines(2)
                .setView(view)
                .build();
    }
    /**
     * Anchors through setActivty, so Snacky places the snackbar from the activity rather than from
     * a given view.
     */
    public static Snackbar getSuccessSnackbar(Activity activity){
        return Snacky.builder()
                .setActionText("Dismiss")
                .setText("Success!")
                .setActionTextColor(ContextCompat.getColor(activity, R.color.textSecondaryWhite))
                .setDuration(Snackbar.LENGTH_LONG)
                .setMaxLines(2)
                .setActivty(activity)
                .build();
    }

    public static Snackbar getErrorSnackbar(View view){

        return Snacky.builder()
                .setActionText("Dismiss")
                .setText("Error")
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.textSecondaryWhite))
                .setDuration(Snackbar.LENGTH_LONG)
                .setMaxLines(2)
                .setView(view)
                .build();
    }

    /**
     * An empty string is not treated like null and yields a snackbar with blank text.
     */
    public static Snackbar getErrorSnackbar(View view, String message){
        if (message == null) return getErrorSnackbar(view); // If message is null then simple error

        return Snacky.builder()
                .setActionText("Dismiss")
                .setText(message)
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.textSecondaryWhite))
                .setDuration(Snackbar.LENGTH_LONG)
                .setMaxLines(2)
                .setView(view)
                .build();
    }

    /**
     * Same content as the View-based error snackbar, with the activity supplying both the colour
     * lookup and the anchor.
     */
    public static Snackbar getErrorSnackbar(Activity activity){

        return Snacky.builder()
                .setActionText("Dismiss")
                .setText("Error")
                .setActionTextColor(ContextCompat.getColor(activity, R.color.textSecondaryWhite))
                .setDuration(Snackbar.LENGTH_LONG)
                .setActivty(activity)
                .setMaxLines(2)
                .build();
    }
}

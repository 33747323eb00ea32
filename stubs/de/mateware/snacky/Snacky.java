// Stand-in for the Snacky library (not served by a registry here): its builder makes a real material Snackbar.
package de.mateware.snacky;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private View view;
        private CharSequence text = "";
        private CharSequence actionText;
        private Integer actionTextColor;
        private int duration = Snackbar.LENGTH_SHORT;
        private int maxLines = 1;

        public Builder setActivty(Activity activity) {
            return setView(activity.findViewById(android.R.id.content));
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setActionText(CharSequence actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setActionTextColor(int color) {
            this.actionTextColor = color;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Snackbar build() {
            Snackbar snackbar = Snackbar.make(view, text, duration);
            if (actionText != null) {
                snackbar.setAction(actionText, v -> snackbar.dismiss());
            }
            if (actionTextColor != null) {
                snackbar.setActionTextColor(actionTextColor);
            }
            TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setMaxLines(maxLines);
            return snackbar;
        }
    }
}

// Stand-in for Material Dialogs' MaterialDialog (0.9.6.0 needs the support library at run time, which is not
// served): the framework's AlertDialog with a title, a message, a horizontal progress bar and a negative button.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

public class MaterialDialog extends AlertDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private ProgressBar progressBar;

    MaterialDialog(Builder builder) {
        super(builder.context);
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != 0) setMessage(builder.context.getString(builder.content));
        if (builder.progress) {
            progressBar = new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(builder.indeterminate);
            progressBar.setMax(builder.max);
            setView(progressBar, 48, 0, 48, 0);
        }
        setCancelable(builder.cancelable);
        if (builder.negativeText != 0) {
            setButton(DialogInterface.BUTTON_NEGATIVE, builder.context.getString(builder.negativeText), (d, w) -> {
                if (builder.onNegative != null) builder.onNegative.onClick(this, DialogAction.NEGATIVE);
            });
        }
    }

    public void setProgress(int progress) {
        if (progressBar != null) progressBar.setProgress(progress);
    }

    public void setMaxProgress(int max) {
        if (progressBar != null) progressBar.setMax(max);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        int content;
        boolean progress;
        boolean indeterminate;
        int max;
        boolean cancelable = true;
        int negativeText;
        SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int content) {
            this.content = content;
            return this;
        }

        /**
         * showMinMax is ignored in this stub, so no count is shown under the bar, unlike Material
         * Dialogs, which shows the current progress out of the maximum when it is true.
         */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder negativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}

/*
 * Builds alert, confirm, prompt and HTTP-credential dialogs with AlertDialog and reports each user
 * choice back through a ResultCallback or AuthCallback. Every show method first resolves a host
 * context through getContext, which prefers the app's current AppCompatActivity and falls back to
 * the context given at construction. The confirm, prompt and auth dialogs are stored in lastDialog
 * once shown, so destroyLastDialog can cancel whichever of them is still on screen.
 */
package com.lt.app.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.app.App;

public class LTDialogsHelper {
    /**
     * Fallback host for dialogs when there is no live AppCompatActivity.
     */
    public final Context context;
    /**
     * Set by showConfirm, showPrompt and showHttpAuth; showAlert leaves it unchanged.
     */
    public Dialog lastDialog;

    public LTDialogsHelper(Context ctx) { this.context = ctx; }

    /**
     * Returns the current activity only when it is an AppCompatActivity that is not finishing;
     * otherwise it returns the constructor's context.
     */
    private Context getContext() {
        Activity act = App.getInstance().getCurrentActivity();
        Context ctx;
        if ((act instanceof AppCompatActivity) && !((AppCompatActivity)act).isFinishing()) {
            ctx = act;
        } else {
            ctx = this.context;
        }
        return ctx;
    }

    public void destroyLastDialog() {
        // Uses cancel rather than dismiss, so a cancel listener on the dialog still fires; for a
        // confirm dialog that reports false to its callback.
        if (lastDialog != null && lastDialog.isShowing()) lastDialog.cancel();
    }

    public boolean showAlert(String message, ResultCallback callback) {
        Context ctx = getContext();
        new AlertDialog.Builder(ctx)
                .setTitle(R.string.message)
                .setMessage(message)
                .setCancelable(true)
                .setOnDismissListener(d -> {
                    // The dismiss listener runs however the dialog closes (OK button, back key or
                    // a touch outside), so the callback always gets true with null input.
                    callback.gotResult(true, null);
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Returns true as soon as the dialog is shown, not when the user answers.
        return true;
    }

    public boolean showConfirm(String message, String positive, String negative, boolean cancelable, ResultCallback callback) {
        Context ctx = getContext();

        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setMessage(message);
        dialog.setTitle(R.string.confirm);
        dialog.setCancelable(cancelable);
        // An empty or null label falls back to the platform OK text; for example, the two-argument
        // showConfirm passes null and gets the standard button.
        dialog.setPositiveButton(TextUtils.isEmpty(positive) ? ctx.getString(android.R.string.ok) : positive,
                (dlg, which) -> callback.gotResult(true, null));
        dialog.setNegativeButton(TextUtils.isEmpty(negative) ? ctx.getString(android.R.string.cancel) : negative,
                (dlg, which) -> callback.gotResult(false, null));

        // Detect dismiss (back key or touch outside)
        dialog.setOnCancelListener(dlg -> callback.gotResult(false, null));

        // Detect enter / key pad select key
        dialog.setOnKeyListener((dlg, keyCode, event) -> {
            // Back closes the dialog and reports once, on key-up; dismiss does not fire the
            // cancel listener.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only key-up reports, so one back press (down then up) gives a single false
                // result, while the key-down is still consumed by the return below. When the
                // dialog is not cancelable, back is swallowed and nothing is reported.
                if (cancelable && event.getAction() == KeyEvent.ACTION_UP) {
                    dlg.dismiss();
                    callback.gotResult(false, null);
                }
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                // Enter and numpad Enter accept the dialog the same way the positive button does.
                dlg.dismiss();
                callback.gotResult(true, null);
                return true;
            }
            // Any other key goes on to the dialog's default key handling.
            return false;
        });

        this.lastDialog = dialog.show();
        return true;
    }

    public boolean showConfirm(String message, ResultCallback callback) {
        // Uses the default button labels and a cancelable dialog.
        return showConfirm(message, null, null, true, callback);
    }

    public boolean showPrompt(String message, String port, ResultCallback callback) {
        Context ctx = getContext();
        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setMessage(message);

        final EditText editText = new EditText(ctx);
        // When port is non-null, its value prefills the input field.
        if (port != null) {
            editText.setText(port);
        }
        dialog.setView(editText);
        // Back and outside touches are blocked, so only the two buttons close this dialog.
        dialog.setCancelable(false);
        dialog.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
            // The text is read when OK is tapped, so the callback gets whatever was typed up to
            // then.
            String val = editText.getText().toString();
            callback.gotResult(true, val);
        });
        dialog.setNegativeButton(android.R.string.cancel, (dialog12, which) -> callback.gotResult(false, null));

        this.lastDialog = dialog.show();
        return true;
    }

    public void showHttpAuth(AuthCallback callback) {
        Context ctx = getContext();
        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setMessage(R.string.http_auth);

        // The inflated view is captured by the OK lambda, so the two fields are read from it only
        // when OK is tapped.
        final View view = View.inflate(ctx, R.layout.http_auth, null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
            EditText value1V = view.findViewById(R.id.value1);
            EditText value2V = view.findViewById(R.id.value2);
            callback.gotResult(true,
                    value1V.getText().toString(),
                    value2V.getText().toString());
        });
        // Cancel reports null for both the username and the password.
        dialog.setNegativeButton(android.R.string.cancel, (dialog1, which) -> callback.gotResult(false, null, null));

        this.lastDialog = dialog.show();
    }

    public interface ResultCallback {
        void gotResult(boolean confirmed, String input);
    }

    public interface AuthCallback {
        void gotResult(boolean confirmed, String username, String password);
    }
}

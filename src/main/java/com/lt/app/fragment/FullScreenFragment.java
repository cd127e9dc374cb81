/*
 * Shows a caller-supplied view inside a full-screen dialog with a black background, keeping the
 * screen on and forcing portrait or landscape while it is open. show() stores the view and the
 * dismiss callback before the dialog is displayed. onCreateView wraps the view in a black
 * FrameLayout, records the keep-screen-on flag and the activity's requested orientation, and
 * switches the dialog window to full screen. onDismiss puts those saved values back, exits full
 * screen, runs the callback, and then lets the superclass finish dismissal.
 */
package com.lt.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.evvitra.ad.inland.support.UnaryCallback;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.plugin.Tools;

public class FullScreenFragment extends DialogFragment {
    /**
     * Read only in onCreateView, so it must be set before show(); false gives landscape.
     */
    public boolean portrait = false; //是否需要设置为竖屏
    public View contentView = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // apply.
        int theme = R.style.AppTheme_FullScreen;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog can be null, so each use of the dialog's window is guarded.
        Dialog d = getDialog();
        if(container!=null) container.setBackgroundColor(Color.BLACK);
        FrameLayout contentView = new FrameLayout(inflater.getContext());
        contentView.setBackgroundColor(Color.BLACK);
        contentView.setFitsSystemWindows(true);
        // -1 is MATCH_PARENT, so the wrapper and the supplied view both fill the dialog.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // If the field is null, for example when the view is created without show(...), an empty
        // black frame is shown.
        if (this.contentView != null) {
            this.contentView.setFitsSystemWindows(true);
            contentView.addView(this.contentView, -1, -1);
        }

        savedKeepScreenOn = contentView.getKeepScreenOn();
        contentView.setKeepScreenOn(true); //保持屏幕常亮

        Activity activity = getActivity();
        if (activity != null) {
            // Saved here so that onDismiss can hand back whatever orientation the activity had
            // before.
            savedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(
                    portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //进入全屏模式时强制改为横屏或竖屏
        }
        if (d != null) {
            Tools.enterFullScreen(d.getWindow());
        }
        return contentView;
    }

    public boolean savedKeepScreenOn = false;
    /**
     * These defaults are what onDismiss applies if onCreateView never saved real values.
     */
    public int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    @Override
    public void onDismiss(DialogInterface dialog) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(savedOrientation);
        }

        Dialog d = getDialog();
        if (d != null) {
            Tools.exitFullScreen(d.getWindow());
        }
        View view = getView();
        if (view != null) {
            view.setKeepScreenOn(savedKeepScreenOn);
        }
        if (dismissCallback != null) {
            dismissCallback.callback(this);
        }
        // The superclass call comes last, so the callback receives this fragment before dismissal
        // completes.
        super.onDismiss(dialog);
    }

    public UnaryCallback<DialogFragment> dismissCallback = null;
    public void show(FragmentManager fm, View contentView, UnaryCallback<DialogFragment> dismiss) {
        // A null manager or view makes the call a no-op, so nothing is shown and the callback
        // never fires.
        if (fm == null || contentView == null) return;
        this.contentView = contentView;
        this.dismissCallback = dismiss;
        show(fm, "fullscreen");
    }
}

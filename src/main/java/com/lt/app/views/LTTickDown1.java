package com.lt.app.views;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text style of the skip button: a centred label on the rounded background SkipCountdown gives it.
 */
public class LTTickDown1 extends AppCompatTextView {
    public LTTickDown1(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}

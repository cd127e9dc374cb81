/*
 * Builds a skip button from a SkipConfig, or from a default config, and counts it down. A Timer
 * ticks every 200 ms, and each tick posts update to the main thread. update adds to the elapsed
 * time and redraws the text. When the delay is reached, it tells the listener with false and stops
 * the timer. setDelay should be called before start.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lt.app.views.LTTickDown0;
import com.lt.app.views.LTTickDown1;
import com.lt.plugin.Tools;
import com.bide.haoyoukan.buhaokan.coi.R;

import java.util.Timer;
import java.util.TimerTask;

public class SkipCountdown {

    /**
     * Called with false when the countdown expires and with true on a click. The return value only
     * matters for clicks, where true also stops the timer.
     */
    public interface TickListener {
        boolean onTickFinished(boolean clicked);
    }

    public final SkipConfig config;
    public final int tickMillis = 200;
    public AppCompatTextView view;
    public Timer timer;
    /**
     * Stays at zero until setDelay is called, so starting without it finishes on the first tick.
     */
    public int delayMillis;
    public int elapsedMillis = 0;
    public TickListener listener;

    public SkipCountdown(Context context, SkipConfig skipConfig) {
        config = skipConfig == null ? createDefaultConfig(context) : skipConfig;
        applyStyle(context);
    }

    /**
     * Runs on the main thread. The null check drops ticks that were already posted when the timer
     * was cancelled. With a 3000 ms delay, the fifteenth tick reaches 3000 and finishes.
     */
    private synchronized void update() {
        if (timer == null) {
            return;
        }
        elapsedMillis += tickMillis;
        updateText();
        if (elapsedMillis >= delayMillis) {
            if (listener != null) {
                listener.onTickFinished(false);
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Seconds become milliseconds, so 5 gives 5000, and the text is refreshed at once.
     */
    public SkipCountdown setDelay(int delaySeconds) {
        delayMillis = delaySeconds * 1000;
        updateText();
        return this;
    }

    public SkipCountdown setListener(TickListener l) {
        listener = l;
        return this;
    }

    /**
     * Restarting cancels the previous timer and counts again from zero.
     */
    public void start() {
        elapsedMillis = 0;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks arrive on the timer's own thread, so the update is posted to the
                // view, or to the main thread when the style made no view.
                if (view != null) view.post(() -> update());
                else new Handler(Looper.getMainLooper()).post(() -> update());
            }
        }, tickMillis, tickMillis);
    }

    public final SkipConfig createDefaultConfig(Context context) {
        SkipConfig skipConfig = new SkipConfig();
        skipConfig.style = 0;
        skipConfig.text = context.getString(R.string.skip);
        skipConfig.position = 0;
        skipConfig.color = "#FFFFFF";
        skipConfig.bg_color = "#888888";
        skipConfig.bg_opacity = 153;
        skipConfig.bd_color = "#FF0000";
        return skipConfig;
    }

    public final void applyStyle(Context context) {
        RelativeLayout.LayoutParams params;
        // The parsed colour only supplies RGB, and bg_opacity replaces its alpha. The defaults
        // give argb(153, 0x88, 0x88, 0x88), which is 0x99888888.
        int defaultBgColor = ApkInstaller.parseColor(config.bg_color, 0x99888888);
        int bgColor = Color.argb(config.bg_opacity,
                Color.red(defaultBgColor), Color.green(defaultBgColor), Color.blue(defaultBgColor));

        if (config.style == 0) {
            // Style 0 is a 36 dp square whose progress starts at 0.
            int size = Tools.dip2px(context, 36.0f);
            params = new RelativeLayout.LayoutParams(size, size);

            view = new LTTickDown0(context)
                    .setBgColor(bgColor)
                    .setBorderColor(ApkInstaller.parseColor(config.bd_color, Color.RED))
                    .setColor(ApkInstaller.parseColor(config.color, 0xFFFFFFFF));
            ((LTTickDown0) view).setProgress(0);
        } else if (config.style == 1) {
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int padding = Tools.dip2px(context, 6.0f);

            view = new LTTickDown1(context);
            view.setTextColor(ApkInstaller.parseColor(config.color, 0xFFEEEEEE));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            Drawable backgroundDrawable = ContextCompat.getDrawable(context,
                    com.bide.haoyoukan.buhaokan.coi.R.drawable.skip_style1);
            // Only a GradientDrawable is tinted and given a 1 dp border; any other drawable is set
            // unchanged.
            if (backgroundDrawable instanceof GradientDrawable) {
                GradientDrawable gradient = (GradientDrawable) backgroundDrawable;
                gradient.setColor(bgColor);
                gradient.setStroke(Tools.dip2px(context, 1.0f), ApkInstaller.parseColor(config.bd_color, 0x666666));
            }
            view.setBackground(backgroundDrawable);
        } else {
            // Any other style leaves the view null. getView then returns null, no layout or click
            // handling is set, and ticks post to the main looper.
            return;
        }

        // Position 0 or any unknown value puts the view at the top end with a 32 dp top margin.
        // Position 1 is bottom end, 2 is bottom start and 3 is bottom centre.
        int margin = Tools.dip2px(context, 16.0f);
        switch (config.position) {
            case 1:
                params.setMarginEnd(margin);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
            case 2:
                params.setMarginStart(margin);
                break;
            case 3:
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            default:
                params.setMarginEnd(margin);
                params.topMargin = margin * 2;
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                break;
        }

        // Positions 1-3 sit at the bottom of the parent
        if (config.position == 1 || config.position == 2 || config.position == 3) {
            params.bottomMargin = margin * 3;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        view.setLayoutParams(params);
        // A click stops the countdown only when the listener returns true; otherwise the ticks go
        // on.
        view.setOnClickListener(view -> {
            if (listener != null && listener.onTickFinished(true) && timer != null) {
                timer.cancel();
                timer = null;
            }
        });
    }

    public final void updateText() {
        // The count adds one whole second: a delay of 3000 with 1200 elapsed gives 1800 / 1000 + 1
        // = 2, and at the start it shows 4.
        int secondsLeft = (delayMillis - elapsedMillis) / 1000 + 1;
        // Each brace pair around one non-space character, such as {s}, is replaced by the count.
        String text = config.text.replaceAll("\\{\\S\\}", String.valueOf(secondsLeft));
        // An LTTickDown0 also gets elapsed / delay as its progress, which is 0.4 in that example.
        if (view instanceof LTTickDown0) {
            ((LTTickDown0) view).setText(text).setProgress((float) elapsedMillis / delayMillis);
        } else if (view != null) {
            view.setText(text);
        }
    }
}

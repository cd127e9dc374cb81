package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bide.haoyoukan.buhaokan.coi.R;

public class  AdViewFactory {

    /**
     * Returns null if building the view throws. A null badge or an unknown type gives an empty
     * container.
     */
    public static FrameLayout createSmallBadge(Context context, BadgeConfig.Badge badge) {
        try {
            FrameLayout badge_bg = new FrameLayout(context);
            // Created invisible, so the caller must make it visible once placed.
            badge_bg.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams badge_bg_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            badge_bg.setLayoutParams(badge_bg_params);
            if (badge != null) {
                if (badge.getType() == BadgeConfig.Badge.TYPE_IMAGE) {
                    ImageView badge_logo = new ImageView(context);
                    // LayoutParams sizes are raw pixels, so this logo is 42 x 42 px at every
                    // density.
                    FrameLayout.LayoutParams logo_iv_param = new FrameLayout.LayoutParams(42, 42, Gravity.CENTER);
                    badge_logo.setLayoutParams(logo_iv_param);
                    badge_logo.setVisibility(View.VISIBLE);
                    ImageLoader.with(context).load(badge.getContent()).into(badge_logo);
                    badge_bg.addView(badge_logo);
                } else if (badge.getType() == BadgeConfig.Badge.TYPE_TEXT) {
                    AppCompatTextView sdk_text = new AppCompatTextView(context);
                    sdk_text.setTextColor(ContextCompat.getColorStateList(context, R.color.beizi_button_text_selector));
                    sdk_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    sdk_text.setGravity(Gravity.CENTER);
                    sdk_text.setText(badge.getContent());
                    // Text width wraps its content, but height is fixed at 42 px.
                    FrameLayout.LayoutParams sdk_text_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 42, Gravity.CENTER);
                    sdk_text.setLayoutParams(sdk_text_params);
                    badge_bg.addView(sdk_text);
                }
            }
            return badge_bg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same rules as createSmallBadge; only the image is wider, 85 x 42 px.
     */
    public static FrameLayout createLargeBadge(Context context, BadgeConfig.Badge badge) {
        try {
            final FrameLayout badge_bg = new FrameLayout(context);
            // Created invisible, so the caller must make it visible once placed.
            badge_bg.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams badge_bg_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            badge_bg.setLayoutParams(badge_bg_params);
            if (badge != null) {
                if (badge.getType() == BadgeConfig.Badge.TYPE_IMAGE) {
                    ImageView badge_logo = new ImageView(context);
                    FrameLayout.LayoutParams logo_iv_param = new FrameLayout.LayoutParams(85, 42, Gravity.CENTER);
                    badge_logo.setLayoutParams(logo_iv_param);
                    badge_logo.setVisibility(View.VISIBLE);
                    ImageLoader.with(context).load(badge.getContent()).into(badge_logo);
                    badge_bg.addView(badge_logo);
                } else if (badge.getType() == BadgeConfig.Badge.TYPE_TEXT) {
                    AppCompatTextView sdk_text = new AppCompatTextView(context);
                    sdk_text.setTextColor(ContextCompat.getColorStateList(context, R.color.beizi_button_text_selector));
                    sdk_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    sdk_text.setGravity(Gravity.CENTER);
                    sdk_text.setText(badge.getContent());
                    FrameLayout.LayoutParams sdk_text_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 42, Gravity.CENTER);
                    sdk_text.setLayoutParams(sdk_text_params);
                    badge_bg.addView(sdk_text);
                }
            }
            return badge_bg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null views and views without a parent are ignored. The parent must be a ViewGroup for the
     * cast.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest, e.g. 100 px at density 3.0 gives 33.8, which becomes 34
        // dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5 + 0.5, which becomes
        // 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}

// Stand-in for the Meishu (MeiShu) SDK's DrawAd: a filled draw-feed ad; its placeholder reports exposure when attached.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import android.view.View;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.loader.InteractionListener;

public class DrawAd extends MsAd implements IDrawAd {
    public interface IDrawVideoListener {
        void onVideoLoad();

        void onProgressUpdate(long current, long duration);

        void onClickRetry();

        void playRenderingStart();

        void playPause();

        void playResume();

        void pauseBtnClick();

        void playCompletion();

        void playError();
    }

    private InteractionListener interaction;

    DrawAd(Context context, String pid, int price) {
        super(pid, price);
        makeView(context, "draw feed", () -> interaction.onAdClicked(), null);
        whenAttached(() -> interaction.onAdExposure());
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        interaction = listener;
    }

    @Override
    public void setOnDrawVideoListener(IDrawVideoListener listener) {
    }

    @Override
    public View getAdView() {
        return view;
    }
}

package com.jalnotra.ad.view.spread.rainview.manager;

/**
 * The rain effect of a splash: images that fall over the splash ad.
 */
public class RainViewManager {
    /** Told when an image of the rain has been downloaded and decoded. */
    public interface ImageDownloadListener {
        void onImageDownloadEnd();
    }
}

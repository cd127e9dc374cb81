package com.jalnotra.utils;

public class StorageConfig {
    /** Folder of the cached video files, ending in a separator; set by AdItem.initDownloadPath. */
    public static String DOWNLOAD_VIDEO_PATH;
}

package com.jalnotra.net;

/**
 * One file for DownloadManager to fetch, and whom to tell how it goes.
 */
public class DownloadTask {
    public String url;
    public String filePath;
    public String fileName;
    public long lenght;
    public boolean isHtml;
    public boolean isSupportMultiThread;
    public int pos;
    public int creativePos;
    public DownloadStatusInterface downloadStatusInterface;

    public interface DownloadStatusInterface {
        /** Whether the file may be stored under this name. */
        boolean getDownloadPath(String url, String fileName);

        /** One of DownloadManager's DOWNLOAD_STATUS_ values for this file. */
        int getDownloadStatus(String url, String fileName, long length);

        boolean checkCacheSize(long length);

        void onDownloadStart(int pos, int creativePos);

        void onDownloadExist(int pos, int creativePos, String path);

        void onDownloadFinished(int pos, int creativePos, String url);

        void onDownloadFailed(int pos, int creativePos, int error);
    }
}

/*
 * Downloads a remote file, such as a video, in two phases that start runs in order. checkUrl opens
 * the URL while following 302 redirects, stops at once for HTML tasks and error responses, names
 * the file after the hash of the final path, detects range support, pre-sizes the local file on a
 * 200, and asks the task's status interface whether the download is ready and whether the cache
 * has room. Only when that returns true does startDownload build workers and queue them on a
 * shared pool, recording markers and a running total size in shared preferences. Outcomes reach
 * the caller only through the task's status interface callbacks.
 */
package com.jalnotra.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalnotra.utils.AdLogger;
import com.jalnotra.utils.SharedPrefUtils;
import com.jalnotra.utils.StorageConfig;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class DownloadManager {
    /**
     * Created once by getInstance and then kept; the Context from the first call is the one every
     * later caller gets, whatever context they pass.
     */
    public static DownloadManager instance;

    /**
     * Values returned by getDownloadStatus. checkUrl goes on for DOWNLOAD_STATUS_READY, and since
     * the switch has no default, DOWNLOAD_STATUS_DONE or any unlisted value also carries on to the
     * cache check.
     */
    public static final int DOWNLOAD_STATUS_EXIST = 1;
    public static final int DOWNLOAD_STATUS_PROGRESS = 2;
    public static final int DOWNLOAD_STATUS_ERROR = -1;
    public static final int DOWNLOAD_STATUS_READY = 0;
    public static final int DOWNLOAD_STATUS_DONE = 3;
    /**
     * Codes for onDownloadFailed: URL for a status of 400 or more or an empty 200 body, network
     * for any thrown error, storage for a status error or a failed cache check, work-in-progress
     * for a running download, and ERROR_LENGHT when getDownloadPath rejects the path.
     */
    public static final int ERROR_URLEXCEPTION = 1;
    public static final int ERROR_NETWORKEXCEPTION = 2;
    public static final int ERROR_STROGEEXCEPTION = 3;
    public static final int ERROR_WORKINPROGRESSEXCEPTION = 4;
    public static final int ERROR_LENGHT = 5;


    public static String TAG = "CustomDownloadManager";

    public Context context;
    /**
     * Created lazily by the first startDownload with that task's worker count as its size; later
     * tasks reuse it, and once destroy has shut it down new workers are skipped with no callback.
     */
    public ExecutorService executor;

    public DownloadManager(Context context) {
        this.context = context;
    }

    public synchronized static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }

        }
        return instance;
    }

    /**
     * Already queued workers still run, but no new ones are accepted, and the executor field keeps
     * the shut-down pool.
     */
    public void destroy() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    /**
     * 开始下载的接口
     *
     * @param downloadTask downloadTask
     */
    public void start(DownloadTask downloadTask) {
        // An empty url is logged and dropped without any callback, while a missing status
        // interface throws.
        if (TextUtils.isEmpty(downloadTask.url)) {
            Log.i(TAG, "startDownload: url is null");
            return;
        }
        if (downloadTask.downloadStatusInterface == null) {
            throw new IllegalStateException("download status interface is null");
        }
        if (checkUrl(downloadTask)) {
            startDownload(downloadTask);
        }
    }

    //检查当前的链接是否可用，同时负责错误校验，如果返回false的话直接结束整个下载任务
    public final Boolean checkUrl(DownloadTask downloadTask) {
        Log.i(TAG, "checkUrl" + downloadTask.url);
        RandomAccessFile raf = null;
        // Always overwritten with the shared video directory, so a path set on the task beforehand
        // is not used.
        downloadTask.filePath = StorageConfig.DOWNLOAD_VIDEO_PATH;
        HttpURLConnection connection = null;
        try {
            // HTML tasks are reported finished at once with their url and never fetched; returning
            // false keeps start from calling startDownload.
            if(downloadTask.isHtml){
                if(downloadTask.downloadStatusInterface != null) {
                    downloadTask.downloadStatusInterface.onDownloadFinished(downloadTask.pos, downloadTask.creativePos, downloadTask.url);
                }
                return false;
            }
            URL url = new URL(downloadTask.url);
            boolean isFirst = true;
            int defpcode = 0;
            // 跟随302跳转
            while (isFirst || 302 == defpcode) {
                isFirst = false;
                if (connection != null) {
                    connection.disconnect();
                }
                if (url.getProtocol().startsWith("https")) {
                    connection = (HttpsURLConnection) url.openConnection();
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }
                // Both limits are 10 seconds; a timeout throws and ends in the catch with
                // ERROR_NETWORKEXCEPTION.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                defpcode = connection.getResponseCode();
                String newurl = connection.getHeaderField("Location");
                if (!TextUtils.isEmpty(newurl)) {
                    url = new URL(newurl);
                }
            }
            //如果请求错误
            if (connection.getResponseCode() >= 400) {
                if (null != downloadTask.downloadStatusInterface) {
                    downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_URLEXCEPTION);
                }
                return false;
            }
            // getContentLength gives -1 when the length is unknown, and that value is what the 200
            // check, getDownloadStatus and checkCacheSize see.
            downloadTask.lenght = connection.getContentLength();
            String fileName = connection.getURL().getPath();
            // The whole path is hashed. For "/v/a.mp4" the name is the decimal hashCode of
            // "/v/a.mp4", which can start with a minus sign, so an "a.mp4" in another directory
            // gets a name of its own.
            fileName = fileName.hashCode() + "";
            // Range support is judged by an Accept-Ranges header whose value is not "none".
            String acceptRanges = connection.getHeaderField("Accept-Ranges");
            downloadTask.isSupportMultiThread = acceptRanges != null && !"none".equalsIgnoreCase(acceptRanges.trim());
            if (null != downloadTask.downloadStatusInterface) {
                // The path is checked with the url and hashed name before any file exists; a false
                // answer fails with ERROR_LENGHT, and fileName is stored on the task only after it
                // passes.
                if (!downloadTask.downloadStatusInterface.getDownloadPath(downloadTask.url, fileName)) {
                    downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_LENGHT);
                    return false;
                }
                downloadTask.fileName = fileName;
            } else {
                return false;
            }
            // Only a 200 pre-sizes the file, and a 200 whose length is 0 or -1 fails with
            // ERROR_URLEXCEPTION; other codes below 400 skip this step.
            switch (connection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    if (downloadTask.lenght <= 0) {
                        downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_URLEXCEPTION);
                        return false;
                    }
                    // rwd mode writes content updates synchronously; setLength reserves the full
                    // size, for example 5000000 bytes for a 5000000-byte body, and finally closes
                    // the file again.
                    raf = new RandomAccessFile(new File(downloadTask.filePath, downloadTask.fileName), "rwd");
                    raf.setLength(downloadTask.lenght);
                    break;
            }


            switch (downloadTask.downloadStatusInterface.getDownloadStatus(downloadTask.url, fileName, downloadTask.lenght)) {
                case DOWNLOAD_STATUS_ERROR:
                    AdLogger.logInfo("status=DOWNLOAD_STATUS_ERROR");
                    downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_STROGEEXCEPTION);
                    return false;
                case DOWNLOAD_STATUS_EXIST:
                    AdLogger.logInfo("status=DOWNLOAD_STATUS_EXIST");
                    // The reported path joins filePath and fileName by plain concatenation, with
                    // no separator added between them.
                    downloadTask.downloadStatusInterface.onDownloadExist(downloadTask.pos, downloadTask.creativePos, downloadTask.filePath + fileName);
                    return false;
                case DOWNLOAD_STATUS_PROGRESS:
                    AdLogger.logInfo("status=DOWNLOAD_STATUS_PROGRESS");
                    downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_WORKINPROGRESSEXCEPTION);
                    return false;
                case DOWNLOAD_STATUS_READY:
                    break;
            }
            // checkCacheSize receives the content length and must return true for the download to
            // go ahead.
            if (false == downloadTask.downloadStatusInterface.checkCacheSize(downloadTask.lenght)) {
                AdLogger.logInfo("status=retry too times or del failed");
                downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_STROGEEXCEPTION);
                return false;
            }
            // This fires before any worker is built, so the caller sees a start even if
            // startDownload later fails.
            downloadTask.downloadStatusInterface.onDownloadStart(downloadTask.pos, downloadTask.creativePos);
        } catch (Throwable e) {
            e.printStackTrace();
            if (downloadTask.downloadStatusInterface != null) {
                downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_NETWORKEXCEPTION);
            }
            return false;
        } finally {
            // Runs on every exit, including the early false returns, so the file handle and
            // connection are released; a close error is only printed.
            try {
                if (raf != null) {
                    raf.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    //开始进行多线程下载
    public final void startDownload(DownloadTask downloadTask) {
        Log.i(TAG, "startDownload");
        try {
            // The builder splits the task into workers; the pool is sized from the first task that
            // reaches this point.
            List<DownloadWorker> downloadWorkerList = new DownloadTaskBuilder()
                    .setmDownloadInfo(downloadTask)
                    .build();
            if (null == executor) {
                executor = Executors.newFixedThreadPool(downloadWorkerList.size());
            }
            // Stores time_length_2 under fileName before queuing and overwrites it with
            // time_length_3 right after, for example T_5000000_3; the 3 marks queuing done, not
            // the workers finishing.
            SharedPrefUtils.commitSharedPreferencesValue(context,"local_dw_video",downloadTask.fileName,System.currentTimeMillis()+"_"+downloadTask.lenght+"_2");
            for (DownloadWorker downloadWorker : downloadWorkerList) {
                if (!executor.isShutdown()) {
                    executor.execute(downloadWorker);
                }
            }
            SharedPrefUtils.commitSharedPreferencesValue(context,"local_dw_video",downloadTask.fileName,System.currentTimeMillis()+"_"+downloadTask.lenght+"_3");
            // total_size grows by the task length for each task that gets this far, and the
            // failure path below subtracts the length only when it deletes the file.
            SharedPrefUtils.addSharedPreferencesValue(context,"local_dw_video","total_size",downloadTask.lenght);
        } catch (Throwable e) {
            e.printStackTrace();

            // The failure callback runs first, and the finally block then removes the file the
            // task created.
            try {
                if (downloadTask.downloadStatusInterface != null) {
                    downloadTask.downloadStatusInterface.onDownloadFailed(downloadTask.pos, downloadTask.creativePos, ERROR_NETWORKEXCEPTION);
                }
            } finally {
                // 下载失败时删除已创建的文件并回退记录
                try {
                    if (!TextUtils.isEmpty(downloadTask.fileName)) {

                        File file = new File(downloadTask.filePath + downloadTask.fileName);
                        if(file.exists()){
                            if(file.delete()){
                                // Only a successful delete removes the record and subtracts the
                                // length, e.g. 5000000 bytes off total_size; a missing or
                                // undeletable file leaves both as they are.
                                SharedPrefUtils.deleteSharedPreferencesValue(context,"local_dw_video",downloadTask.fileName);
                                SharedPrefUtils.minusSharedPreferencesValue(context,"local_dw_video","total_size",downloadTask.lenght);

                            }
                        }

                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }
}

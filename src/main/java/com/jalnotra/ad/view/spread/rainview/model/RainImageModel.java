/*
 * Loads one image from a path on a background thread, decodes it into one or more bitmaps and
 * reports completion through a listener. startDownload starts a worker running ImageLoadTask. The
 * worker first probes the URL's Content-Type to choose between a single-bitmap decode and a
 * frame-by-frame GIF decode. It stores the frames in the inherited standardBitmap array and their
 * delays in gifInfo. The size, scale and density getters read only the first frame, so they mean
 * something only after onImageDownloadEnd has fired. setCallBack has to be called before
 * startDownload, because the worker invokes the listener.
 */
package com.jalnotra.ad.view.spread.rainview.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalnotra.ad.view.spread.rainview.manager.RainViewManager.ImageDownloadListener;
import com.jalnotra.utils.AdLogger;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.jalnotra.utils.gif.GifUtils;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import lombok.SneakyThrows;

public class RainImageModel extends BaseRainImage {
    private ImageDownloadListener callback;

    /**
     * Starts with a null gifDelay array; the worker replaces it with one delay per frame, or with
     * a single 0 for a still image.
     */
    private GifInfo gifInfo = new GifInfo();

    public GifInfo getGifInfo() {
        return gifInfo;
    }

    public void setGifInfo(GifInfo gifInfo) {
        this.gifInfo = gifInfo;
    }

    public void setCallBack(ImageDownloadListener callback){
        this.callback = callback;
    }

    public RainImageModel(Context context, String path) {
        super(context,path);
    }

    @Override
    public void startDownload(){
        // Returns at once; the network probe, download and decode all run on this thread, and
        // results arrive only through the listener.
        new Thread(new ImageLoadTask(path)).start();
    }

    public class ImageLoadTask implements Runnable{
        private String path;
        /**
         * 0 means decode as a still bitmap and 1 as an animated GIF; only the Content-Type probe
         * in run switches it to 1.
         */
        private int imageType = 0;

        public ImageLoadTask(String path) {
            this.path = path;
        }

        @Override
        public void run() {
        	// isGifUrl makes its own network request on every call, so with the logging lines the
        	// URL is probed three times before the image itself is fetched.
        	AdLogger.logInfo("path"+path);
        	AdLogger.logInfo("validUrl"+isGifUrl(path));
        	//如果是有效的GIF地址，将类型置为1
        	if(Boolean.TRUE.equals(isGifUrl(path)))imageType=1;
        	InputStream inputStream = null;
        	// Set just before each callback call, so the catch block does not notify a second time
        	// if the listener itself throws.
        	boolean ended = false;
        	try {
				AdLogger.logInfo("mImagePath: " + path);
                // Any exception from here on is printed, and the callback is still called.
                inputStream = (InputStream) AdLogger.getInputStreamOrPath(context,path, 0);
                AdLogger.logInfo("ImageReaderNet"+isGifUrl(path));
				if (imageType == 0){

                    standardBitmap = new Bitmap[1];
					standardBitmap[0]=BitmapFactory.decodeStream(inputStream);
					// A failed decode leaves standardBitmap null, which the density and scale
					// getters report as 0 and the width and height getters as an exception; the
					// single 0 delay is still recorded.
					if (standardBitmap[0] == null) standardBitmap = null;
					gifInfo.gifDelay=new int[1];
					gifInfo.gifDelay[0]=0;
                } else if (imageType == 1){
                    BitmapProvider bitmapProvider = new SimpleBitmapPool();
                    byte[] data = GifUtils.isToBytes(inputStream);
                        /*
                            Protocol check: the size is at least 10 bytes and the data starts with "GIF"
                        */
                    if (data.length < 10) {
                        ended = true;
                        callback.onImageDownloadEnd();
                        return;
                    }
                    // The bytes 0x47 0x49 0x46 are the ASCII "GIF" signature. Like the short-data
                    // case above, this calls the callback before returning.
                    if ((data[0] != 0x47 ) || (data[1] != 0x49) || (data[2] != 0x46)  ) {
                        AdLogger.logInfo("gif \u4e0d\u662f\u6807\u51c6\u683c\u5f0f\u8bf7\u8054\u7cfb\u8fd0\u8425");
                        ended = true;
                        callback.onImageDownloadEnd();
                        return;
                    }

                        //Header Parse and get GifDecoder
                    GifHeaderParser parser = new GifHeaderParser();
                    parser.setData(data);

                    GifHeader header = parser.parseHeader();

                    GifDecoder gifDecoder = new StandardGifDecoder(bitmapProvider);
                    gifDecoder.setData(header,data);

                    //Fetch the frames
                    gifInfo.gifDelay=new int[gifDecoder.getFrameCount()];
                    for(int i=0;i<gifInfo.gifDelay.length;i++)
                        gifInfo.gifDelay[i]=gifDecoder.getDelay(i);
                    AdLogger.logInfo("gif to bitmap, frame count: " + gifDecoder.getFrameCount());
                    int frameCount = gifDecoder.getFrameCount();
                    Bitmap[] mbitmaps = new Bitmap[frameCount];
                    for (int i = 0; i < frameCount; i++) {
                        // The decoder starts before the first frame, so advance must precede each
                        // getNextFrame; with 3 frames the loop stores frames 0, 1 and 2 in order.
                        gifDecoder.advance();
                        mbitmaps[i]= gifDecoder.getNextFrame();
                    }
                    standardBitmap = mbitmaps;
                    AdLogger.logInfo("gif to bitmap, frame count: length: " + standardBitmap.length);
                    if (standardBitmap != null && standardBitmap.length > 0) {
                        setSize(standardBitmap[0].getWidth());
                        setSize((int) (standardBitmap[0].getHeight() /  Math.pow(10, precision)));
                    }
                } else {
                    AdLogger.logInfo("\u96e8\u70b9\u586b\u5145\u56fe\u4e0d\u652f\u6301 \u8be5\u683c\u5f0f");
                }
                ended = true;
                callback.onImageDownloadEnd();
			} catch (Exception e) {
				e.printStackTrace();
				if (!ended && callback != null) callback.onImageDownloadEnd();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (Exception ignored) {
					}
				}
			}

        }
        /**
         * Returns null for a null or blank path, true only when some Content-Type header value
         * contains image/gif, and false otherwise or on any exception; run treats null like false.
         */
        private Boolean isGifUrl(String path) {
            if(path==null||(path!=null&&path.trim().equals("")))return null;
            HttpURLConnection  conn = null;
            try {
                URL url = new URL(path);
                boolean isFirstRequest = true;
                int code = -1;
                // Follows only 302 and 301 responses, reconnecting to the Location URL each time;
                // any other code ends the loop, and that response's headers are the ones
                // inspected.
                while (isFirstRequest|| HttpURLConnection.HTTP_MOVED_TEMP == code || HttpURLConnection.HTTP_MOVED_PERM == code){//HTTP_MOVED_PERM=301
                    isFirstRequest = false;
                    // Drops the previous hop's connection before opening the next one.
                    if (conn != null) {
                        conn.disconnect();
                    }

                    //使用HttpURLConnection打开连接
                    if ("https".equalsIgnoreCase(url.getProtocol())) {
                        conn = (HttpsURLConnection) url.openConnection();
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                    //设置超时时间
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    code = conn.getResponseCode();
                    String location = conn.getHeaderField("Location");
                    if (!TextUtils.isEmpty(location)) {
                        url = new URL(location);
                    }
                }
                //检查响应头的Content-Type是否为gif
                for(Map.Entry<String,List<String>> entry:conn.getHeaderFields().entrySet()){
                    // The key match is a case-sensitive substring test, and any header whose name
                    // contains Content-Type is checked.
                    if(entry!=null&&entry.getKey()!=null&&entry.getKey().contains("Content-Type")){
                        for(String value:entry.getValue()){
                            if(value.contains("image/gif")){
                                return true;
                            }
                        }
                    }
                }
                return false;
            } catch (Exception e) {

                e.printStackTrace();
                return false;

            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }


    }

    @Override
    public float getImageDensity() {
        // Reports 0 rather than throwing when nothing was decoded, unlike the width and height
        // getters.
        if(this.standardBitmap==null){
            AdLogger.logInfo("getImageDensity mStandardBitmap is null");
            return 0;
        }
        return this.standardBitmap[0].getDensity();
    }

    @Override
    public float getImageScale() {
        if(this.standardBitmap==null){
            AdLogger.logInfo("getImageScale mStandardBitmap is null");
            return 0;
        }
        // Aspect ratio as height over width of the first frame; a 600x300 image gives 0.5.
        return (float) standardBitmap[0].getHeight() / standardBitmap[0].getWidth();
    }

    @Override
    @SneakyThrows
    public int getImageWidth(){
        if(standardBitmap==null||(standardBitmap!=null&&standardBitmap.length<=0)){
            // SneakyThrows lets this checked exception escape a method that declares none, so
            // callers see it without a throws clause.
            throw new Exception("mStandardBitmap is fail");
        }
        // Divides the pixel width by 10 to the power of precision from the base class; with
        // precision 1 a 720-pixel frame gives 72, and the cast drops any fraction.
        return (int) (this.standardBitmap[0].getWidth() / Math.pow(10, precision));
    }

    @Override
    @SneakyThrows
    public int getImageHeight(){
        if(standardBitmap==null||(standardBitmap!=null&&standardBitmap.length<=0)){
            throw new Exception("mStandardBitmap is fail");
        }
        // Same scaling as the width; with precision 0 the pixel height is returned unchanged.
        return (int)(standardBitmap[0].getHeight() / Math.pow(10, precision));
    }


    public class GifInfo {
        /**
         * Per-frame delays in the same order as the bitmaps in standardBitmap.
         */
        public int [] gifDelay;
    }

    /**
     * Minimal BitmapProvider for the Glide decoder: every request allocates fresh memory and the
     * release methods keep nothing, so no buffer or bitmap is reused from a pool and all memory is
     * left to the garbage collector.
     */
    private static class SimpleBitmapPool implements BitmapProvider {

        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
            // Ignored
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
            // Ignored
        }

        @Override
        public void release(@NonNull int[] array) {
            // Ignored
        }
    }

}

/*
 * Plays a video from a URL on this view's surface and reports events to a VideoListener2.
 * surfaceCreated builds a fresh MediaPlayer bound to the holder. play then resets, loads and
 * synchronously prepares that player, and seeks to savedPosition. Playback only starts when the
 * seek completes, which also starts a Timer that polls progress. pause, resume, restart and skip
 * drive the player in between. Completion, skip and surface destruction cancel the timer. Touch
 * coordinates and times are recorded for getTouchInfo.
 */
package com.jalnotra.ad.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import com.jalnotra.utils.AdLogger;

public class VideoSurfaceView extends SurfaceView implements MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
	public MediaPlayer mediaPlayer = null;
	public VideoListener2 listener;
	public Timer timer = new Timer();
	public static final int STATUS_VIDEO_NONE = 0;
	public static final int STATUS_VIDEO_PLAYING = 1;
	public static final int STATUS_VIDEO_PAUSE = 2;
	public static final int STATUS_VIDEO_STOP = 3;
	/**
	 * Holds one of the four STATUS_VIDEO_ constants. It is written by pause, resume, skip,
	 * surfaceDestroyed and the seek callback, but never read in this class.
	 */
	public int status = STATUS_VIDEO_NONE;
	/**
	 * Holds the millisecond position that play seeks to. pause stores it, and seek completion,
	 * restart and skip reset it to 0.
	 */
	public int savedPosition = 0;
    /**
     * These are raw screen coordinates of the last down and up touches, truncated to int. The
     * times are wall-clock milliseconds.
     */
    public int downX, downY, upX, upY;
    public long upTime, downTime;


	public VideoSurfaceView(Context inContext, VideoListener2 inListener) {
		super(inContext);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSLUCENT);
		this.listener = inListener;
	}

	public void destory() {
		try {
            // If no player exists, the resulting exception is caught and printed.
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Throwable e) {
           e.printStackTrace();
        }
	}

    public JSONObject getTouchInfo(){
        JSONObject jo = new JSONObject();

        // Any failure returns an empty object rather than a partial one.
        try {
            jo.put("downX", downX);
            jo.put("downY", downY);
            jo.put("upX", upX);
            jo.put("upY", upY);
            jo.put("downTime", downTime);
            jo.put("upTime", upTime);

            return jo;
        }catch (Throwable t){
            t.printStackTrace();
            return new JSONObject();
        }

    }
	@Override
	public void onCompletion(MediaPlayer mp) {
        try {
            AdLogger.logInfo("onCompletion" + mp);
            if (listener != null) {
                listener.videoCompleted();
            }
            // Nulling the field makes later cancels skip it.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                downTime = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_UP:

                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                upTime = System.currentTimeMillis();
                break;
        }

        // Touches are only recorded here, and the return value comes from SurfaceView's default
        // handling.
        return super.onTouchEvent(event);
    }
	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			// The position is read after pausing, so that the next play continues from this point.
			// Detaching the completion listener keeps videoCompleted from firing while paused.
			savedPosition = mediaPlayer.getCurrentPosition();
			mediaPlayer.setOnCompletionListener(null);
		}
		status = STATUS_VIDEO_PAUSE;
	}

	public void play(final String inURL) {
        try {
            if (mediaPlayer != null) {
                // reset returns the player to idle so setDataSource is allowed again. prepare
                // blocks the calling thread until the source is loaded.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(getContext(), Uri.parse(inURL));
                mediaPlayer.prepare();
                // For example, after a pause at 12000 ms, the next play seeks to 12000 and
                // playback starts there. The completion listener is reattached below because pause
                // removes it.
                mediaPlayer.seekTo(savedPosition);
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        AdLogger.logInfo("onSeekCompletess");
                        // Cleared so that a later play without a pause starts from 0.
                        savedPosition = 0;
                        mp.start();
                        status = STATUS_VIDEO_PLAYING;
                        if (listener != null) {
                            listener.videoPrepared();
                        }
                        // Every seek completion replaces the running ProgressTask.
                        startProgressTimer(mp);
                    }

                });
                mediaPlayer.setOnCompletionListener(this);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

	}

	public void restart() {
		if (mediaPlayer != null) {
			savedPosition = 0;
			// Unlike play, this starts without waiting for the seek to finish. It changes neither
			// status nor the progress timer.
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
		}
	}

	public void resume() {
		AdLogger.logInfo("resume video: " + savedPosition);
		if (mediaPlayer != null) {
			// The timer is not restarted, so if onCompletion or skip cancelled it, no updateTime
			// calls arrive until play runs again.
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(this);
		}
		status = STATUS_VIDEO_PLAYING;
	}

	/**
	 * Both timestamps get the same value, so upTime minus downTime becomes 0 in getTouchInfo.
	 */
	public void setClickTime(long time){
		upTime = time;
		downTime = time;
	}
	public void setFixedSize(int inWidth, int inHeight) {
		try {
            getHolder().setFixedSize(inWidth, inHeight);
        }catch (Throwable t){
            t.printStackTrace();
        }

	}

	public void skip() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.seekTo(0);
                // Resetting this makes the next play start from 0 ms.
                savedPosition = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The timer is stopped even when stopping the player failed
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            status = STATUS_VIDEO_STOP;
        }catch (Exception e){
            e.printStackTrace();
        }
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new player is created for each surface. surfaceDestroyed does not release it; the next
		// surfaceCreated or destory does.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();
		// Video output goes to this holder, and each size change the player reports is forwarded
		// to the listener.
		mediaPlayer.setDisplay(holder);
		mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
				if (listener != null) {
					listener.videoSizeChanged(width, height);
				}
			}
		});
		if (listener != null) {
			// Fires after mediaPlayer exists, so play can be used from this callback.
			listener.surfaceCreated();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
        try {
            AdLogger.logInfo("surfaceDestroyed");
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            status = STATUS_VIDEO_NONE;
        } catch (Throwable e) {
          e.printStackTrace();
        }
	}

	// Reports playback progress to the listener every 100 ms
	public final void startProgressTimer(MediaPlayer mp) {
        try {
            // A fresh Timer replaces any earlier one, so only one progress task runs at a time.
            if(timer != null){
                timer.cancel();
            }
            timer = new Timer();
            // The first run comes after 100 ms and then every 100 ms, using the player handed over
            // by onSeekComplete.
            timer.scheduleAtFixedRate(new ProgressTask(mp), 100L, 100L);
        }catch (Throwable t){
            t.printStackTrace();
        }

	}

	/**
	 * run executes on the Timer's background thread, so updateTime reaches the listener off the
	 * main thread.
	 */
	public class ProgressTask extends TimerTask {
		public MediaPlayer mPlayer;
		public ProgressTask(MediaPlayer player) {
			mPlayer = player;
		}
		@Override
		public void run() {
            try {
                if (mPlayer != null && listener != null) {
                    // Both values are in milliseconds. For example, updateTime(5000, 30000) means
                    // five seconds into a 30-second clip.
                    listener.updateTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
                }
            }catch (Throwable t){
                t.printStackTrace();
            }
		}
	}

	/**
	 * videoPrepared fires on each seek completion inside play, updateTime fires from the timer
	 * thread, and videoCompleted fires only while the completion listener is attached.
	 */
	public interface VideoListener2 {
		void surfaceCreated();
		void videoPrepared();
        void videoCompleted();
        void updateTime(int ms, int duration);
        void videoSizeChanged(int width, int height);
    }
}

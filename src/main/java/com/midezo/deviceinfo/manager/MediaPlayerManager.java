/*
 * Plays one audio URI at a time through a single MediaPlayer held by a lazily created singleton.
 * startPlay either stops the current track, when called again with the same path, or loads the new
 * path and starts asynchronous preparation. The prepared callback starts playback. Completion
 * notifies the caller's OnAudioListener and frees the player, while errors reset the player and
 * notify the listener. The isPause flag and currentPath together decide whether a call toggles
 * playback off or starts it fresh.
 */
package com.midezo.deviceinfo.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lk.baselibrary.utils.LogUtil;

public class MediaPlayerManager {

    private static MediaPlayerManager mInstance;
    private MediaPlayer mPlayer;
    private String currentPath;
    private boolean isPause;
    private OnAudioListener listener;

    public static MediaPlayerManager getInstance(){
        if (mInstance == null) {
            mInstance = new MediaPlayerManager();
        }
        return mInstance;
    }

    /**
     * 开始播放
     * @param path
     * @param doneListener
     */
    public boolean startPlay(@NonNull String path, Context context,
            OnAudioListener doneListener) {

        // Calling again with the same path while it still plays acts as a toggle: startPlay("a")
        // plays, a second startPlay("a") stops it and sets isPause, and a third startPlay("a")
        // sees isPause true and replays from the start.
        if (!isPause&&!TextUtils.isEmpty(currentPath) &&  path.equals(currentPath)){
            reset();
            return true;
        } else {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            } else {
                // Reset returns the reused player to its idle state, which MediaPlayer requires
                // before setDataSource will take a new source.
                reset();
            }
            try {
                mPlayer.setDataSource(context, Uri.parse(path));
                mPlayer.setOnErrorListener(onErrorListener);
                mPlayer.setOnCompletionListener(onCompleteListener);
                mPlayer.setOnPreparedListener(onPreparedListener);
                mPlayer.prepareAsync();
                // The listener and currentPath change only once preparation has been requested
                // without throwing; on failure they keep the values from the previous call.
                setOnAudioListener(doneListener);
                currentPath = path;
                isPause = false;
                return true;
            } catch (Exception e) {
                LogUtil.e("RoundedDrawable", "prepare() failed");
                e.printStackTrace();
                return false;
            }
        }
    }



    /**
     * 停止播放
     */
    public void stop() {
        if (!isPause){
            if (mPlayer != null) {
                mPlayer.stop();
                isPause = true;
            }
        }
    }

    /**
     * 停止播放并复位播放器
     */
    private void reset() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            isPause = true;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            isPause = true;
        }
    }

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };

    MediaPlayer.OnCompletionListener onCompleteListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (listener != null) {
                listener.onComplete(mp);
            }
            // Release sets mPlayer to null, so the next startPlay builds a fresh MediaPlayer.
            release();
        }
    };

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("MediaPlayer.OnErrorListener" + " : " + " what:" + what + "  extra:" + extra);
            reset();

            if (listener != null) {
                listener.onError(mp, what, extra);
            }
            // Returning false tells MediaPlayer the error was not handled here.
            return false;
        }
    };

    private void setOnAudioListener(OnAudioListener pListener) {
        this.listener = pListener;
    }

    public boolean isPause(){
        return isPause;
    }

    public interface OnAudioListener{
        void onComplete(MediaPlayer mp);
        void onError(MediaPlayer mp, int what, int extra);
    }
}

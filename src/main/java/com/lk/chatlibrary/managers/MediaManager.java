/*
 * Plays one voice message at a time and animates the speaker icon of the chat bubble that is
 * playing. playSound works as a toggle: calling it again with the path that is already playing
 * stops playback. Any other call releases the current player, starts the bubble animation, and
 * builds a new MediaPlayer. A remote URL is first resolved to a cached file through
 * AudioFileManager and falls back to streaming the URL. A local path is played directly. release()
 * is shared by the stop, the completion callback and each new play; it frees the player and puts
 * the icon back to its still frame.
 */
package com.lk.chatlibrary.managers;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lk.chatlibrary.R;

import java.io.IOException;

public class MediaManager {

    private static MediaManager instance;

    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    private MediaPlayer mediaPlayer;
    //文件路径
    private String currentPath;
    private ImageView playImg;

    private AnimationDrawable voiceAnimation;

    /**
     * isPause is false from startPlayAnimation until the next release(). While it is false, a
     * second call with the same URL stops playback instead of restarting it.
     */
    private boolean isSelf, isPause;

    private boolean isPlayNow = false;

    public void playSound(Context context,final String audioUrl, final boolean isSelf, ImageView playImg) {

        // Example: tapping clip A plays it. Tapping A again while it plays finds isPause false and
        // the same path, so it stops. Once A finishes, release() has set isPause, so the next tap
        // on A plays it again.
        if (!isPause) {
            if ((!TextUtils.isEmpty(currentPath) && currentPath.equals(audioUrl))) {
                release();
                isPlayNow = false;
                return;
            }
        }

        // Stops any clip that is playing and resets the old bubble's icon before the new bubble is
        // animated.
        release();

        startPlayAnimation(isSelf, playImg);


        currentPath = audioUrl;
        // release() has just set mediaPlayer to null, so a fresh player is created here. Its error
        // listener resets it and clears isPlayNow.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();
                    isPlayNow = false;
                    return false;
                }
            });
        } else {
            try {
                mediaPlayer.isPlaying();
                mediaPlayer.reset();
                isPlayNow = false;
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mediaPlayer.reset();
                        isPlayNow = false;
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                mediaPlayer.reset();
                isPlayNow = false;
            }
        }

        mediaPlayer.setOnCompletionListener(onCompletionListener);

        // A remote clip is played from its cached copy. The callback runs on the main thread, and
        // only for the latest request.
        if (audioUrl.startsWith("http")) {
            AudioFileManager.getInstance().getSoundFile(context, audioUrl, new AudioFileManager.GetFileListener() {
                @Override
                public void onSussess(String s) {
                    // The player may have been released while the download was running. In that
                    // case nothing is played.
                    if (mediaPlayer == null) {
                        return;
                    }

                    try {
                        mediaPlayer.setDataSource(s);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepare();

                        mediaPlayer.start();
                        isPlayNow = true;
                    } catch (Exception e) {
                        // If the cached file cannot be played, the same player is tried again with
                        // the remote URL, prepared synchronously.
                        e.printStackTrace();
                        try {
                            mediaPlayer.setDataSource(audioUrl);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            isPlayNow = true;
                        } catch (Exception f) {
                            f.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFail(String error) {

                    if (mediaPlayer == null) {
                        isPlayNow = false;
                        return;
                    }

                    // When the download fails, the URL is streamed instead. prepareAsync returns
                    // at once, and playback starts in onPreparedListener.
                    try {
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.setOnPreparedListener(onPreparedListener);
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            // A local path is prepared and started on the calling thread. Only IOException is
            // caught here.
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepare();
                mediaPlayer.start();
                isPlayNow = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When a clip ends, release() frees the player, puts the icon back to its still frame and sets
     * isPause, so the next tap on that clip plays it again.
     */
    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            release();
            isPlayNow = true;
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer.start();
            isPlayNow = true;
        }
    };



    /**
     * Safe to call repeatedly. The player part is skipped when there is no player, but the
     * animation is always stopped.
     */
    public void release() {
        isPause = true;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlayNow = false;
        }

        stopAnimation();
    }

    /**
     * Stopping first puts the previously playing bubble back to its still frame before playImg is
     * pointed at the new one.
     */
    private void startPlayAnimation(boolean isSelf, ImageView playImg) {
        isPause = false;

        stopAnimation();

        this.playImg = playImg;
        this.isSelf = isSelf;

        // isSelf picks the outgoing or incoming icon. Both drawables must be AnimationDrawable
        // resources, or the cast fails.
        if (isSelf) {
            this.playImg.setImageResource(R.drawable.voice_to_icon);
            voiceAnimation = (AnimationDrawable) this.playImg.getDrawable();

        } else {
            this.playImg.setImageResource(R.drawable.voice_from_icon);
            voiceAnimation = (AnimationDrawable) this.playImg.getDrawable();
        }

        voiceAnimation.start();
    }

    /**
     * Leaves the last bubble on its still frame, using the outgoing or incoming variant that
     * matches how it was animated.
     */
    private void stopAnimation() {
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }
        if (playImg != null) {
            if (isSelf) {
                playImg.setImageResource(R.mipmap.chatto_f3);
            } else {
                playImg.setImageResource(R.mipmap.chatfrom_f3);
            }
        }
    }

    /**
     * Reports the flag kept by the playback, error and release paths. It is not a query of the
     * player itself.
     */
    public boolean isPlayNow() {
        return isPlayNow;
    }
}

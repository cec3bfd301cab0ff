/*
 * Plays a sound resource through one lazily created MediaPlayer. The completion listener stops and
 * releases the player and clears the field, so the next play() builds a new one.
 */
package app.video.call;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

public class SoundPlayer {
    public static SoundPlayer instance;
    public MediaPlayer player;

    public SoundPlayer(Handler handler) {
        player = null;
    }

    public void play(Context context, int r_id, boolean loop) {
        // When a player already exists it is reused: context and r_id are ignored, and only the
        // loop flag is applied before start().
        if (player == null) {

            player = MediaPlayer.create(context, r_id);

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (player != null) {
                        player.stop();
                        player.release();
                        player = null;
                    }
                }
            });
        }

        try {
            player.setLooping(loop);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

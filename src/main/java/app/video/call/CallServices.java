/*
 * Lazily creates one shared holder for the call's audio recorder and player. getInstance is
 * synchronized, so concurrent first calls build only one instance.
 */
package app.video.call;

import app.media.codec.AudioSource;
import app.media.codec.audio.AudioRecorder;
import app.media.play.AudioPlayer;

public class CallServices {

    public static CallServices instance;

    public AudioSource audioEngine;

    public AudioPlayer audioPlayer;

    public CallServices() {
        audioEngine = new AudioRecorder();
        audioPlayer = new AudioPlayer();
    }

    public synchronized static CallServices getInstance() {
        if(instance == null)
            instance = new CallServices();
        return instance;
    }

}

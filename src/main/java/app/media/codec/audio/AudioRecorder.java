/*
 * Owns microphone capture for a call. createDefaultAudio sets up an 8 kHz mono 16-bit AudioRecord
 * and marks the recorder READY. startRecord starts recording and launches an AudioEncodeTask
 * thread that reads this object's fields; stopRecord sets STOP and releases the record. The AMR
 * mode index and frame length are taken from AppServices.amrMode when the recorder is built.
 */
package app.media.codec.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaCodec;

import app.log.Logger2;
import app.log.LoggerFactory;
import app.media.codec.AudioSource;
import app.media.codec.CodecStatus;
import app.video.call.AppServices;

/**
 * Audio编解码
 */
public class AudioRecorder implements AudioSource {

    public Logger2 log = LoggerFactory.getLogger(AudioRecorder.class);

    /**
     * Unused.
     */
    protected MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * 音频采集
     */
    public AudioRecord audioRecord;
    public int frameIndex = 0;

    public CodecStatus status = CodecStatus.STATUS_NO_READY;

    /**
     * Copied into an int once per recorder, so the encode task uses the mode that was current when
     * the recorder was built.
     */
    public int modeIndex = AppServices.amrMode.ordinal();
    public int modeCount = AppServices.amrMode.length;

    public AudioRecorder() {

    }

    /**
     * 8 kHz mono 16-bit capture, the PCM the AMR encoder takes.
     */
    public void createDefaultAudio() {
        int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least 160 samples × 2 bytes × 10 = 3200 bytes, ten 20 ms frames, or the
        // platform minimum if that is larger.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 160 * 2 * 10));
        status = CodecStatus.STATUS_READY;
    }

    public void startRecord(AppServices sink) {
        // createDefaultAudio must run first; before that audioRecord is null.
        audioRecord.startRecording();
        new Thread(new AudioEncodeTask(this, sink)).start();
    }

    public void stopRecord() {
        // Status is set before the field is nulled so the encode loop sees STOP; the local copy
        // means a second call finds null and does not stop or release again.
        status = CodecStatus.STATUS_STOP;
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            record.stop();
            record.release();
        }
    }
}

/*
 * Audio capture loop: it reads 20 ms of 8 kHz PCM from the recorder's AudioRecord and AMR-encodes
 * it in the recorder's mode. Each frame whose encode returns a positive length goes to the sink,
 * cast to AppServices, with a wall-clock stamp. The task sets the recorder's status to START
 * itself and loops until stopRecord changes it to STOP.
 */
package app.media.codec.audio;

import android.media.AudioRecord;

import app.media.codec.AudioSink;
import app.media.codec.CodecStatus;
import app.video.call.AppServices;

import io.kvh.media.amr.AmrEncoder;

/**
 * 录音并将PCM数据编码为AMR帧，交给sink处理
 */
public class AudioEncodeTask implements Runnable {

    public final AudioRecorder recorder;
    public final AudioSink sink;

    public AudioEncodeTask(AudioRecorder recorder, AudioSink sink) {
        this.recorder = recorder;
        this.sink = sink;
    }

    @Override
    public void run() {
        recorder.status = CodecStatus.STATUS_START;
        while (recorder.status == CodecStatus.STATUS_START) {
            // While the record is null the loop spins, without reading or sleeping, until the
            // status changes.
            if (recorder.audioRecord == null)
                continue;

            try {
                short[] pcmFrame = new short[160]; // 8000Hz*20ms==160
                int len = recorder.audioRecord.read(pcmFrame, 0, 160);
                if (len > 0) {
                    // The buffer is sized to the mode's frame length, and the whole buffer is
                    // delivered when encode returns a positive length.
                    byte[] amrFrame = new byte[recorder.modeCount];
                    len = AmrEncoder.encode(recorder.modeIndex, pcmFrame, amrFrame);
                    if (len > 0) {
                        long stamp = System.currentTimeMillis();
                        ((AppServices) sink).onAudioEncoder(amrFrame, stamp);
                    }
                }
            }
            catch (Exception e){
                // The error is printed and the loop goes on to the next frame.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Records microphone audio into AMR-NB files named by the start time, and reports the result
 * through OnFinishedRecordListener. startRecord sets the file name, builds and starts a
 * MediaRecorder in recordInit, and starts a Timer that ends long recordings. After 300 ms it tells
 * the listener that recording is under way and turns on tick counting. finishRecord stops and
 * frees the recorder, then sorts the result by elapsed time: too short or too long is deleted and
 * cancelled, anything else is handed over. cancelRecord deletes the file without a callback, and
 * onDestroy cancels the timer.
 */
package com.lk.chatlibrary.managers;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecordManager {

    private static RecordManager recordManager;
    private MediaRecorder recorder;
    /**
     * One folder is shared by every recording. It is the same folder AudioFileManager uses for its
     * cache.
     */
    private static String audioPath = Environment.getExternalStorageDirectory()+"/watch/record/";
    private String audioFileName;

    private long start_time;
    /**
     * The number of timer ticks counted while isTimeRunning is true. It is reset at each
     * startRecord.
     */
    private int timeCount = 0;
    private Timer timer;
    private TimerTask task;
    /**
     * True from a successful recordInit until the recorder is stopped. It decides whether stop()
     * is called and whether the delayed recording UI is shown.
     */
    private boolean isprepare;
    private static final int MIN_LENGTH = 1000;// 1s
    private static final int MAX_LENGTH = 16000;// 16s
    private OnFinishedRecordListener onFinishedRecordListener;

    private boolean isInit;//判断是否自我销毁，不再执行
    public boolean isTimeRunning;//是否在录音过程

    //子线程计时，超过200次结束录音
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            while (isInit) {
                if (isTimeRunning) {
                    timeCount++;
                    if (timeCount > 200) {
                        finishRecord();
                        continue;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            isInit = false;
        }
    };

    //录音管理类
    public static RecordManager getInstance() {
        if (recordManager == null) {
            recordManager = new RecordManager();
        }
        return recordManager;
    }



    public void setOnFinishRecordListener(OnFinishedRecordListener listener) {
        this.onFinishedRecordListener = listener;
    }

    //开始录音
    public void startRecord() {
        start_time = System.currentTimeMillis();
        long audio_time = start_time;
        // Example: a start at 1700000000000 ms writes to <folder>/1700000000000.amr. The name must
        // be set before recordInit, which passes it to setOutputFile.
        audioFileName = audioPath + audio_time + ".amr";

        recordInit();
        // recordInit leaves recorder null when it cannot start. In that case no timer, UI or
        // listener callback follows.
        if (recorder == null) {
            return;
        }

        isprepare = true;

        timeCount = 0;
        // The timer and task are created once and reused by later recordings. onDestroy clears
        // them so the next start builds new ones.
        if (timer == null) {
            timer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {

                    if (isTimeRunning) {
                        timeCount++;
                        // Ticks come every 500 ms and are only counted after the 300 ms UI delay
                        // turns counting on. The 31st counted tick, about 15.5 s later, ends the
                        // recording. isTimeRunning is cleared at once so later ticks do not post
                        // another finish.
                        if (timeCount > 30) {
                            // finishRecord is posted to the main looper, so listener callbacks
                            // in that path run on the main thread.
                            isTimeRunning = false;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    finishRecord();
                                }
                            });
                        }
                    }
                }
            };

            // First tick after 100 ms, then one every 500 ms, on the Timer's own thread.
            timer.schedule(task, 100, 500);
        }

        // new Handler() binds to the calling thread's Looper, so startRecord must be called on a
        // thread that has one.
        if (onFinishedRecordListener != null) {
            //0.3秒后再显示 录制ui
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the recording was finished or cancelled within the first 300 ms, the
                    // recording UI is never shown and counting stays off.
                    if (!isprepare) {
                        return;
                    }
                    onFinishedRecordListener.onRecordIng();
                    isTimeRunning = true;
                }
            }, 300);
        }

    }

    //结束录音
    public void finishRecord() {

        // Counting is stopped first, so a timer tick arriving during teardown does not post a
        // second finish.
        isTimeRunning = false;

        // A second finish after the recorder is gone, or a finish after cancelRecord, returns with
        // no callback.
        if (recorder == null)
            return;

        recorder.setOnErrorListener(null);
        recorder.setOnInfoListener(null);
        recorder.setPreviewDisplay(null);
        // stop() throws a RuntimeException when no valid audio was captured. IllegalStateException
        // is a subclass, so it must be caught first. In both cases the recorder is still reset and
        // released below.
        try {
            if (isprepare) {
                recorder.stop();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        recorder.reset();
        recorder.release();
        recorder = null;

        isprepare = false;

        // The time is measured from startRecord, including the 300 ms UI delay. Example: 800 ms is
        // under MIN_LENGTH and gives onCancelRecord(record_limit). 5400 ms gives
        // onFinishedRecord(path, 5.0), because the long division drops the fraction. 17000 ms is
        // over MAX_LENGTH and is deleted and cancelled.
        long endtime = System.currentTimeMillis() - start_time;
        if (endtime < MIN_LENGTH) {
            File file = new File(audioFileName);
            file.delete();
            if (onFinishedRecordListener != null) {
                onFinishedRecordListener.onCancelRecord(R.string.record_limit);
            }
        } else if (endtime > MAX_LENGTH) {//超长

            File file = new File(audioFileName);
            file.delete();
            if (onFinishedRecordListener != null) {
                // Only this branch posts to the main looper. The other two call the listener on
                // whichever thread called finishRecord.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onFinishedRecordListener.onCancelRecord(R.string.record_max);
                    }
                });
            }
        }else {
            if (onFinishedRecordListener != null) {
                onFinishedRecordListener.onFinishedRecord(audioFileName, endtime / 1000);
            }
        }
    }

    /**
     * 取消录音，并删除录音文件
     */
    public void cancelRecord() {

        // With no active recorder this returns before deleting anything, so a file left by an
        // earlier session is not touched.
        if (recorder == null) {
            return;
        }
        recorder.setOnErrorListener(null);
        recorder.setOnInfoListener(null);
        recorder.setPreviewDisplay(null);

        try {
            if (isprepare) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            LogUtil.e("Exception", Log.getStackTraceString(e));
        }
        recorder.reset();
        recorder.release();
        recorder = null;
        isprepare = false;
        // The file is deleted whether or not stop() succeeded.
        File file = new File(audioFileName);
        file.delete();
    }

    /**
     * 录音初始化
     */
    private void recordInit() {
        // Creates the recording folder if needed and releases any recorder still held from before.
        File file = new File(audioPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (recorder != null) {
            recorder.release();
        }
        recorder = null;

        // MediaRecorder needs this order: source, then output format, then encoder, then output
        // file, before prepare() and start().
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 16000 ms matches MAX_LENGTH, so the recorder also stops capturing on its own at that
        // limit. 8000 Hz is the AMR-NB sample rate.
        recorder.setMaxDuration(MAX_LENGTH);
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(audioFileName);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            isprepare = false;
        } catch (IllegalStateException e) {
            // On IllegalStateException the recorder is reset and prepare/start is tried once more.
            // If that also fails, recorder is released and set to null, which startRecord treats
            // as failure.
            if (recorder != null) {
                recorder.reset();

                try {
                    recorder.prepare();
                    recorder.start();
                } catch (IOException e1) {
                    recorder.release();
                    recorder = null;
                    isprepare = false;
                    e1.printStackTrace();
                } catch (IllegalStateException e1) {
                    recorder.release();
                    recorder = null;
                    isprepare = false;
                    e1.printStackTrace();
                }
            }
        }

    }


    /**
     * Turning off isInit ends the timeRunable loop. Cancelling and clearing the timer lets the
     * next startRecord build a new one.
     */
    public void onDestroy() {
        isInit=false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, float time);

        void onRecordIng();

        void onCancelRecord(int message);
    }
}

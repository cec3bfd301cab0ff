/*
 * A press-and-hold voice recording button. Pressing down asks for storage and microphone
 * permissions and, when granted, starts a MediaRecorder that writes an AMR file and shows a dialog
 * with a level image, the elapsed time and a hint. A background thread polls the recorder every
 * 200 ms and posts volume, time and time-limit messages to a Handler, which updates the dialog.
 * Lifting the finger finishes the recording, while sliding up past a threshold or a cancel event
 * deletes the file. Every path goes through releaseRecorder, and results reach an
 * OnRecordStateListener.
 */
package com.midezo.deviceinfo.customview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.IOException;

public class RecordButton extends AppCompatImageButton {

    // 录音开始时间
    private long mStartTime;
    // 录音时长，单位毫秒
    private long duration;
    // 显示音量分贝大小
    private ImageView mImageView;
    // 显示录音时间
    private TextView mTimeTv;
    // 显示标题
    private TextView mTitleTv;
    // 对话框
    private Dialog mDialog;
    // 录音状态改变侦听
    private OnRecordStateListener listener;
    // 媒体录音
    private MediaRecorder mRecorder;

    /**
     * Kept for the permission request and its strings; requestPermission casts it to Activity, so
     * the view must be created with an Activity context.
     */
    private Context context;

    /**
     * Message codes for ShowVolumeHandler: 100 carries a decibel value in obj, 101 asks for a time
     * refresh, and 102 ends the recording once the time limit is reached.
     */
    private final int Volume_What_100 = 100;
    private final int Time_What_101 = 101;
    private final int CancelRecordWhat_102 = 102;
    /**
     * Created in init with Handler's no-argument constructor, so it is bound to the looper of the
     * thread that constructs the view, and messages from the polling thread are handled there.
     */
    private Handler mVolumeHandler;
    private ObtainDecibelThread mthread;

    public RecordButton(Context context) {
        super(context);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Asks for both storage-write and audio-record permissions through RxPermissionUtils and
     * returns its result; onTouchEvent starts recording only when this returns true. On rejection
     * an explanatory dialog is shown unless never_ask is set.
     */
    public boolean requestPermission() {
        return RxPermissionUtils.requestPermissions((Activity) context, new RxPermissionUtils.OnPermisstionRejectListener() {
            @Override
            public void onPermissionReject(boolean never_ask) {
                if (!never_ask) {
                    RxPermissionUtils.showInfoDialog((Activity) getContext(),
                            String.format(RecordButton.this.context.getString(R.string.permission_msg_record), getResources().getString(R.string.app_name2)), null);
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void init(Context context) {
        this.context = context;
        mVolumeHandler = new ShowVolumeHandler();
        initDialog();
    }


    /**
     * Y of the last ACTION_DOWN in view coordinates; MOVE and UP compare against it to detect the
     * upward cancel slide.
     */
    int startY = 0;
    /**
     * 录音触发 按住说话
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //记录按下时的纵坐标
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = (int) event.getY();
            if (requestPermission()){
                //准备开始录制
                prepareAndStartMediaRecorder();
            }
        }
        // isStart becomes true only after the recorder has started, so moves and lifts are ignored
        // when permission was refused or prepare failed.
        if (isStart) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:
                    //手指移动值 和升降值比较
                    int moveY = (int) event.getY();
                    //首次升降值状态判断
                    if (startY < 0) {
                        return true;
                    }
                    // CANCEL_LENGTH is negative, so this holds when the finger moved up by more
                    // than its magnitude; with -100, startY 300 and moveY 150 give -150, which
                    // shows the release-to-cancel hint.
                    if ((moveY - (startY)) < CANCEL_LENGTH) {//向上滑动超过取消距离 提示松开取消
                        mTitleTv.setText(getContext().getString(R.string.zeffect_recordbutton_releasing_finger_to_cancal_send));
                    } else {
                        mTitleTv.setText(getContext().getString(R.string.zeffect_recordbutton_finger_up_to_cancal_send));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    int moveYUP = (int) event.getY();
                    //手指抬起时候
                    if ((moveYUP - startY) < CANCEL_LENGTH) {//向上滑动超过取消距离 退出录制
                        cancelRecord();
                    } else {
                        finishRecord();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancelRecord();
                    break;
            }
        }
        // Returning true for every event keeps the view receiving the rest of the gesture,
        // including MOVE and UP, even when recording did not start.
        return true;
    }

    private String mFilePath = null;
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here; setSavePath replaces this folder.
     */
    private String mDefautFilePath = getContext().getExternalCacheDir() + "/record/";
    /**
     * Times in milliseconds: finishRecord discards recordings shorter than MIN_INTERVAL_TIME, and
     * MAX_INTERVAL_TIME is both the recorder's max duration and the polling thread's stop
     * threshold.
     */
    private int MIN_INTERVAL_TIME = 1000;
    private int MAX_INTERVAL_TIME = 1000 * 16;
    /**
     * Upward slide distance in pixels that cancels a recording; initDialog overwrites it during
     * construction.
     */
    private int CANCEL_LENGTH = -200;

    /**
     * 录音准备及开始
     */
    private void prepareAndStartMediaRecorder() {

        // mkdir creates only the last folder, so its parent directory must already exist.
        File f = new File(mDefautFilePath);
        if (!f.exists()) {
            f.mkdir();
        }

        // A recording that is still running is stopped and released before a new recorder replaces
        // mRecorder.
        if (isStart) {
            releaseRecorder();
        }
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 设置录音保存临时文件的路径
        mFilePath = mDefautFilePath + "/" + System.currentTimeMillis() + ".amr";
        mRecorder.setOutputFile(mFilePath);
        mRecorder.setAudioChannels(1);
        mRecorder.setMaxDuration(MAX_INTERVAL_TIME);
        // If prepare fails, the recorder is dropped and nothing else runs: isStart, the dialog,
        // the thread and the listener are left untouched.
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mRecorder.start();
        if (listener != null) {
            listener.onStartRecord();
        }
        // mStartTime is set right after start and feeds the duration check, the elapsed-time
        // display and the polling thread's time limit.
        mStartTime = System.currentTimeMillis();
        isStart = true;
        mthread = new ObtainDecibelThread();
        mthread.start();
        mDialog.show();
        LogUtil.i("11","audio record start");

    }

    /**
     * 录音成功的监听
     *
     */
    public interface OnRecordStateListener {
        /**
         * 录音成功的回调函数，暴露出录音成功的文件路径
         * @param filePath
         */
        void onFinishedRecord(String filePath);

        /**
         * 开始录音的回调
         */
        void onStartRecord();

        /**
         * 录音时间过短的回调
         */
        void onTooShortRecord();
    }

    /**
     * 获取当前录音的时间
     *
     * @return
     */
    public long getDuration() {
        // Only finishRecord writes duration, so this throws until a first recording has finished;
        // a later cancel leaves the previous value in place.
        if (duration <= 0) {
            throw new RuntimeException("duration is less than 0, maybe record has not complete");
        }
        return duration;
    }


    /**
     * 录音结束
     */
    private void finishRecord() {
        // releaseRecorder clears isStart after a successful stop, which lets the duration block
        // below run.
        releaseRecorder();
        // 取消对话框
        mDialog.dismiss();
        // 计算录制时间
        if (!isStart) {
            duration = System.currentTimeMillis() - mStartTime;
            // A press held 800 ms is under the 1000 ms minimum: the listener gets
            // onTooShortRecord, the file is deleted and onFinishedRecord is not called.
            if (duration < MIN_INTERVAL_TIME) {
                if (listener != null) {
                    listener.onTooShortRecord();
                }
                // 过短的时候，把文件删除
                File file = new File(mFilePath);
                if (file.exists()) {
                    file.delete();
                }
                return;
            }
            if (listener != null) {
                LogUtil.i("11","audio record success");
                listener.onFinishedRecord(mFilePath);
            }
        }
    }

    /**
     * 录音取消
     */
    private void cancelRecord() {
        releaseRecorder();
        mDialog.dismiss();
        // 录音取消，删除文件
        if (mFilePath != null) {
            File file = new File(mFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
        LogUtil.i("11","audio record cancel");

    }

    /**
     * Called from finishRecord, cancelRecord, the dialog's dismiss listener and before a new
     * recording, so it must tolerate repeat calls; once the thread and recorder are null, a second
     * call only logs.
     */
    private void releaseRecorder() {
        // The thread is told to exit first; if it is mid-loop it may still call getMaxAmplitude on
        // the released recorder, which it catches as IllegalStateException before stopping.
        if (mthread != null) {
            mthread.exit();
            mthread = null;
        }
        if (mRecorder != null) {
            try {
                if (isStart) {
                    // stop() only after a start; MediaRecorder throws RuntimeException from stop
                    // when no audio was captured; the recorder is then still released below.
                    mRecorder.stop();
                }
                mRecorder.release();
                mRecorder = null;
                isStart = false;
            } catch (RuntimeException e) {
                Log.i("Exception", Log.getStackTraceString(e));
                mRecorder.release();
                mRecorder = null;
            } catch (Exception e) {
                Log.i("Exception", Log.getStackTraceString(e));
            }
        }
        LogUtil.i("11","audio record stop");
    }

    /**
     * Dismissing the dialog in any way, such as the back key, also releases the recorder; after
     * finishRecord or cancelRecord this extra release finds nothing left to stop.
     */
    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            releaseRecorder();

        }
    };

    /**
     * 获取音量大小传递的handler
     */
    private class ShowVolumeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Volume_What_100:
                    int volume = (int) msg.obj;
                    setLevel(volume);//录音音量的分贝大小
                    break;
                case Time_What_101:
                    // Whole seconds since start are split into zero-padded minutes and seconds; 75
                    // s gives minuteStep 1 and sedsTep 15, shown as "01:15". From 60 minutes on
                    // the text is left unchanged.
                    int time = (int) (System.currentTimeMillis() - mStartTime) / 1000;
                    int sedsTep = time % 60;
                    int minuteStep = time / 60;
                    if (minuteStep < 10) {
                        if (sedsTep < 10) {
                            mTimeTv.setText("0" + minuteStep + ":" + "0" + sedsTep);
                        } else {
                            mTimeTv.setText("0" + minuteStep + ":" + sedsTep);
                        }
                    } else if (minuteStep >= 10 && minuteStep < 60) {
                        if (sedsTep < 10) {
                            mTimeTv.setText(minuteStep + ":" + "0" + sedsTep);
                        } else {
                            mTimeTv.setText(minuteStep + ":" + sedsTep);
                        }
                    }
                    break;
                // Sent by the polling thread once MAX_INTERVAL_TIME has passed; going through
                // finishRecord keeps the file rather than deleting it.
                case CancelRecordWhat_102:
                    finishRecord();
                    break;
            }

        }

    }

    private void initDialog() {
        // The view has not been measured yet during construction, so getMeasuredHeight() returns 0
        // and the cancel distance becomes -100 pixels.
        CANCEL_LENGTH = -getMeasuredHeight() - 100;
        mDialog = new Dialog(getContext(), R.style.recordbutton_alert_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recordbutton_alert_dialog, null);
        mImageView = (ImageView) view.findViewById(R.id.zeffect_recordbutton_dialog_imageview);
        mTimeTv = (TextView) view.findViewById(R.id.zeffect_recordbutton_dialog_time_tv);
        mTitleTv = (TextView) view.findViewById(R.id.zeffect_recordbutton_dialog_title_tv);
        mDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Ties dismissal to releaseRecorder so the recorder does not outlive the dialog.
        mDialog.setOnDismissListener(onDismiss);
    }


    /**
     * 设置音量大小
     */
    private void setLevel(int level) {
        if (mImageView != null) {
            // level is a decibel value from the polling thread, mapped onto the drawable's 0 to
            // 10000 level range starting at 3000; 60 dB gives 3000 + 3600 = 6600.
            mImageView.getDrawable().setLevel(3000 + 6000 * level / 100);
        }
    }

    boolean isStart = false;

    /**
     * Takes effect at the next prepareAndStartMediaRecorder, which appends "/" and the file name
     * to it.
     */
    public void setSavePath(String path) {
        mDefautFilePath = path;
    }

    /**
     * 录制时间必在15秒到600秒之间（不含边界） 否则报错
     *
     * @param maxIntervalTime
     */
    public void setMaxIntervalTime(int maxIntervalTime) {
        // Takes seconds: 16 to 599 are accepted and stored as milliseconds, so 30 becomes 30000;
        // the recorder receives the value only at the next start.
        if (maxIntervalTime > 15 && maxIntervalTime < 600) {
            this.MAX_INTERVAL_TIME = maxIntervalTime * 1000;
        } else {
            //范围以外的抛出异常
            throw new RuntimeException("Record time would be less than 1 minute and more than 15 seconds");
        }
    }

    /**
     * 录音完成后的监听
     *
     * @param listener
     */
    public void setOnFinishedRecordListener(OnRecordStateListener listener) {
        this.listener = listener;
    }


    /**
     * 获取音量的线程
     */
    private class ObtainDecibelThread extends Thread {

        /**
         * volatile so that exit() called from the handler's thread is seen by this loop.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reads mRecorder once into a local so that a concurrent release setting the field
                // to null cannot break the check-then-use below.
                MediaRecorder recorder = mRecorder;
                if (recorder == null || !running) {
                    break;
                }

                // Past the limit, this message is posted on every 200 ms pass until the handler's
                // finishRecord stops the thread; setMaxDuration also makes the recorder stop by
                // itself.
                if (System.currentTimeMillis() - mStartTime >= MAX_INTERVAL_TIME) {
                    //达到最长录制时间时返回消息给界面 停止录制
                    mVolumeHandler.sendEmptyMessage(CancelRecordWhat_102);
                }
                mVolumeHandler.sendEmptyMessage(Time_What_101);

                int x;
                try {
                    x = recorder.getMaxAmplitude();
                } catch (IllegalStateException e) {
                    break;
                }
                if (x != 0) {
                    //振幅为0时不更新音量
                    int f = (int) (20 * Math.log(x) / Math.log(10));
                    Message msg = new Message();
                    msg.obj = f;
                    msg.what = Volume_What_100;
                    mVolumeHandler.sendMessage(msg);

                }
            }
        }

    }
}

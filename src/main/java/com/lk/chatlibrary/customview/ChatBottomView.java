/*
 * Provides a chat input bar that switches between a text panel and a hold-to-talk voice panel, and
 * reports user actions to a ChatViewCallBack. Every constructor calls initialize, which inflates
 * the layout, binds the views with ButterKnife and attaches the listeners. Touches on the talk
 * button drive a small NORMAL/RECORDING/WANT_TO_CANCLE state machine. A long press starts
 * recording in the shared RecordManager, and the touch-up either finishes or cancels that
 * recording. An input filter caps typed text at a weighted length in which Chinese characters
 * count double.
 */
package com.lk.chatlibrary.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lk.baselibrary.utils.KeyBoardUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.PxdpUtil;
import com.lk.baselibrary.utils.TextCompierUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.R2;
import com.lk.chatlibrary.managers.RecordManager;
import com.lk.chatlibrary.utils.RxPermissionUtils;

import java.util.ArrayList;

/**
 * The touch handler and the more buttons call callBack directly, so setCallBack should run before
 * the user can touch them. The sound icon does nothing until setActivity has supplied an activity.
 */
public class ChatBottomView extends RelativeLayout implements View.OnClickListener {

    @BindView(R2.id.chat_input_lin)
    LinearLayout chat_input_lin;
    @BindView(R2.id.chat_audio_lin)
    LinearLayout chat_audio_lin;
    @BindView(R2.id.et_input_txt)
    EditText chat_input_et;
    @BindView(R2.id.add_more_iv)
    ImageView add_more_iv;
    @BindView(R2.id.add_more_iv2)
    ImageView add_more_iv2;
    @BindView(R2.id.btn_send_txt)
    Button send;
    @BindView(R2.id.btn_input_sound)
    TextView btn_input_sound;
    @BindView(R2.id.chat_sound_iv)
    ImageView chat_sound_iv;
    @BindView(R2.id.chat_text_iv)
    ImageView chat_text_iv;
    @BindView(R2.id.id_chat_all)
    RelativeLayout all_rel;
    @BindView(R2.id.chat_only_record)
    TextView onlyRecord_tv;


    /**
     * Obtained from RecordManager.getInstance() in initialize and used for starting, finishing and
     * cancelling recordings.
     */
    private RecordManager recordMediaManager;

    //录音 : 正常状态，录音状态，想要取消状态
    private enum STATE {NORMAL, RECORDING, WANT_TO_CANCLE}

    /**
     * The last state applied by changeState, so repeated MOVE events with the same state do no
     * extra work.
     */
    private STATE nowState = STATE.NORMAL;

    private ChatViewCallBack callBack;

    /**
     * Set by a move into the cancel zone, or forced on touch-up when no long press happened. On
     * ACTION_UP it decides between cancelRecord and finishRecord, and is then reset to false.
     */
    private boolean cancel = false;
    /**
     * Becomes true when the recorder reports onRecordIng. It is cleared on finish, on a move into
     * the cancel zone and on touch-up. A move back inside the zone restores RECORDING only while
     * this is true.
     */
    public boolean isRecordIng = false;
    private boolean recordOnly;
    /**
     * The weighted limit used by ChineseInputFiler, for example 32 Chinese characters or 64 Latin
     * ones.
     */
    private int maxInputLength = 64;
    private Context context;
    /**
     * Static, so every ChatBottomView instance shares it. It is set when a long press starts
     * recording and cleared on each touch-up.
     */
    public static boolean isLongClick;


    public ChatBottomView(Context context) {
        super(context);
        initialize(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);

    }

    public void setCallBack(ChatViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Inflation has to come before ButterKnife.bind, because binding looks up the ids inside
     * item_chat. The listeners can only be attached after binding has filled the fields.
     */
    private void initialize(Context context) {
        this.context = context;

        recordMediaManager = RecordManager.getInstance();

        LayoutInflater.from(getContext()).inflate(R.layout.item_chat, this);

        ButterKnife.bind(this);

        chat_sound_iv.setOnClickListener(this);
        chat_text_iv.setOnClickListener(this);
        send.setOnClickListener(this);
        add_more_iv.setOnClickListener(this);
        add_more_iv2.setOnClickListener(this);


        InputFilter[] filters = {new ChineseInputFiler()};
        chat_input_et.setFilters(filters);
        chat_input_et.addTextChangedListener(new TextChange());
        btn_input_sound.setOnTouchListener(new SoundTounchLinstener());
        // Recording starts only once the press becomes a long press. Returning false leaves the
        // event unconsumed.
        btn_input_sound.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recordMediaManager.startRecord();
                isLongClick = true;
                LogUtil.i("onLongClick", isLongClick + "");
                return false;
            }
        });
        // A finished recording's path and duration go to the callback. If a long press started it,
        // cancelRecord is also called on the manager afterwards.
        recordMediaManager.setOnFinishRecordListener(new RecordManager.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, float time) {
                if (callBack != null) {
                    callBack.onSendRecord(audioPath, time);
                }

                if (isLongClick) {
                    recordMediaManager.cancelRecord();
                }
                isRecordIng = false;
            }

            @Override
            public void onCancelRecord(int seconds) {
                ToastUtil.toastLimit(context, seconds);
            }

            @Override
            public void onRecordIng() {
                if (callBack != null) {
                    callBack.onRecordIng();
                }
                isRecordIng = true;
            }
        });
    }

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Goes through the same onClick path as tapping the sound icon, then hides both toggle icons
     * so the text panel cannot be reached. It needs setActivity first, otherwise onClick returns
     * before switching.
     */
    public void defaultAudio() {
        chat_sound_iv.callOnClick();
        chat_sound_iv.setVisibility(GONE);
        chat_text_iv.setVisibility(GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.chat_text_iv) {
            chat_input_lin.setVisibility(View.VISIBLE);
            chat_audio_lin.setVisibility(View.GONE);
            chat_input_et.requestFocus();

        } else if (id == R.id.chat_sound_iv) {
            // Without an activity no permission request can be made, so the panel is left as it
            // is.
            if (activity == null) return;

            // The panel switches right away and again when permission is granted. If permission is
            // denied, an info dialog is built from the record-audio message and the app name.
            chat_input_lin.setVisibility(View.GONE);
            chat_audio_lin.setVisibility(View.VISIBLE);
            KeyBoardUtil.hideKeyBoard(context, chat_input_et);

            RxPermissionUtils.requestReocrdPermission2(activity, new RxPermissionUtils.OnPermisstionRejectListener() {
                @Override
                public void onPermissionReject(boolean hasPermission) {

                    if (hasPermission) {
                        chat_input_lin.setVisibility(View.GONE);
                        chat_audio_lin.setVisibility(View.VISIBLE);
                        KeyBoardUtil.hideKeyBoard(context, chat_input_et);
                    } else {
                        RxPermissionUtils.showInfoDialog(activity, String.format(context.getString(R.string.permission_msg_record_audio), context.getResources().getString(R.string.app_name2)), null);
                    }
                }
            });

            chat_input_et.clearFocus();
        } else if (id == R.id.add_more_iv || id == R.id.add_more_iv2) {
            // No null check here, so a callback must be set before either more button is tapped.
            callBack.onSelectPic();
        } else if (id == R.id.btn_send_txt) {
            // Trimmed text is sent only if it is non-empty. The field is cleared in every case,
            // which also hides the send button through TextChange.
            String text = chat_input_et.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && callBack != null) {
                callBack.onSendText(text);
            }
            chat_input_et.setText("");
        }
    }

    /**
     * Requests camera permission. When it is granted, the voice panel is shown and the keyboard
     * hidden. Otherwise the same info dialog as the sound icon path is shown.
     */
    public void requetPermission() {
        RxPermissionUtils.requestCameraPermission(activity, new RxPermissionUtils.OnPermisstionRejectListener() {
            @Override
            public void onPermissionReject(boolean hasPermission) {
                if (!hasPermission) {
                    RxPermissionUtils.showInfoDialog(activity, String.format(context.getString(R.string.permission_msg_record_audio), context.getResources().getString(R.string.app_name2)), null);
                } else {
                    if (hasPermission) {
                        chat_input_lin.setVisibility(View.GONE);
                        chat_audio_lin.setVisibility(View.VISIBLE);
                        KeyBoardUtil.hideKeyBoard(context, chat_input_et);
                    }
                }
            }
        });
    }

    /**
     * Hides the whole bar and shows only the standalone record label. It also turns on the label
     * updates in changeState.
     */
    public void setOnlyRecord() {
        recordOnly = true;
        all_rel.setVisibility(GONE);
        onlyRecord_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button shows only while there is text; the more button is hidden once text
            // appears and shown again when the text is cleared.
            if (s.toString().length() > 0) {
                send.setVisibility(VISIBLE);
                add_more_iv.setVisibility(GONE);
            } else {
                send.setVisibility(GONE);
                add_more_iv.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * onTouch returns false so that the button's own touch handling still runs. That handling is
     * what lets the long-click listener fire while the finger stays down after ACTION_DOWN.
     */
    private class SoundTounchLinstener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN only changes state, notifies the host and notes the time; recording
                    // waits for the long press.
                    changeState(STATE.RECORDING);
                    callBack.onInputSoundTounch();
                    touchDowntime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:

                    // The x and y values are relative to the talk button. wantToCancel compares
                    // them with this whole view's size.
                    if (wantToCancel(x, y)) {
                        changeState(STATE.WANT_TO_CANCLE);
                        callBack.onInputSoundMoveToCancle();
                        cancel = true;
                        isRecordIng = false;
                    } else if (isRecordIng) {
                        callBack.onInputSoundMoveToGone();
                        changeState(STATE.RECORDING);
                        cancel = false;
                    }
                    new ArrayList<>();
                    break;

                case MotionEvent.ACTION_UP:
                    changeState(STATE.NORMAL);
                    callBack.onInputSoundUp();
                    // A release before the long press fired counts as a cancel, so a quick tap
                    // never sends a recording.
                    if (!isLongClick)
                        cancel = true;
                    isLongClick = false;
                    if (cancel) {
                        recordMediaManager.cancelRecord();
                    } else {
                        recordMediaManager.finishRecord();
                    }
                    isRecordIng = false;
                    cancel = false;

                    // For a press shorter than one second, onInputSoundUp is sent again once a
                    // full second has passed since DOWN. For example, a 300 ms tap schedules the
                    // second call 700 ms later.
                    long l = System.currentTimeMillis() - touchDowntime;
                    if (l < 1000) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onInputSoundUp();
                            }
                        }, 1000 - l);
                    }
                    break;

                default:
                    break;
            }

            return false;
        }
    }

    /**
     * Time of the last ACTION_DOWN in milliseconds, read on ACTION_UP.
     */
    long touchDowntime = 0;

    /**
     * Does nothing when the state is unchanged. Labels and colours change only when recordOnly is
     * set. The WANT_TO_CANCLE case also calls onInputSoundMoveToCancle, on top of the call made by
     * the MOVE handler.
     */
    private void changeState(STATE state) {
        if (state != nowState) {
            nowState = state;
            if (recordOnly) {
                switch (state) {
                    case NORMAL:
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_press_talk));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.ThemeOrange));
                            break;
                        }
                        btn_input_sound.setText(getResources().getString(R.string.btn_press_talk));
                        btn_input_sound.setBackgroundResource(R.drawable.border_white);
                        break;
                    case RECORDING:
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_up_send));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.BtnOrange_press));
                            break;
                        }
                        btn_input_sound.setBackgroundResource(R.drawable.border_gray);
                        btn_input_sound.setText(getResources().getString(R.string.btn_up_send));
                        break;
                    case WANT_TO_CANCLE:
                        callBack.onInputSoundMoveToCancle();
                        if (recordOnly) {
                            onlyRecord_tv.setText(getResources().getString(R.string.btn_press_talk));
                            onlyRecord_tv.setBackgroundColor(ContextCompat.getColor(context, R.color.ThemeOrange));
                            break;
                        }
                        btn_input_sound.setBackgroundResource(R.drawable.border_white);
                        btn_input_sound.setText(getResources().getString(R.string.btn_press_talk));
                        break;
                }
            }
        }
    }

    /**
     * Horizontally the touch must stay within the width. Vertically it may go up to the cancel
     * distance past the top or bottom edge. With a 100 px tall view and a 150 px distance, any y
     * from -150 to 250 keeps recording.
     */
    private boolean wantToCancel(int x, int y) {
        if (x < 0 || x > getWidth())
            return true;
        if (y < -getDistanceToCancle() || y > getHeight() + getDistanceToCancle())
            return true;

        return false;
    }

    /**
     * 60 dp converted to pixels through PxdpUtil for the current context.
     */
    private int getDistanceToCancle() {
        return PxdpUtil.dip2px(context, 60);
    }

    /**
     * Rejects emoji outright. It also rejects any insertion that pushes the weighted length past
     * maxInputLength. That length is counted over the field's current text with the whole incoming
     * source appended. For example, "ab" plus two Chinese characters gives 2 + 4 = 6.
     */
    class ChineseInputFiler implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String allInputText = chat_input_et.getText().toString() + source.toString();
            char[] allCharacters = allInputText.toCharArray();
            if (TextCompierUtil.isEmoji(source.toString())) {
                return "";
            }
            // 中文字符按 2 个长度计算
            int lengthChars = 0;
            for (int i = 0; i < allCharacters.length; i++) {
                if (TextCompierUtil.isInChinese(allCharacters[i] + "")) {
                    lengthChars += 2;
                } else {
                    lengthChars++;
                }
            }

            // On overflow a toast shows the limit, and the whole insertion is dropped rather than
            // trimmed to fit.
            if (lengthChars > maxInputLength) {
                ToastUtil.toastLong(context, String.format(context.getString(R.string.fmt_chat_tip), maxInputLength, maxInputLength));
                return "";
            }
            return null;// 返回null表示接收输入的字符,返回""表示不接受输入的字符
        }
    }

    /**
     * Passes teardown on to the shared RecordManager.
     */
    public void onDestroy() {
        recordMediaManager.onDestroy();
    }

    /**
     * Events reported to the host: text and record sends, picture selection, recording progress
     * and each touch stage of the talk button.
     */
    public interface ChatViewCallBack {

        void onSendText(String text);

        void onSelectPic();

        void onInputSoundTounch();

        void onInputSoundUp();

        void onInputSoundMoveToCancle();

        void onInputSoundMoveToGone();

        void onSendRecord(String path, float time);

        void onRecordIng();

    }

}

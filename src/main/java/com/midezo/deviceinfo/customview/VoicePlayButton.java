/*
 * Compound button that inflates its layout into itself, toggles a frame animation on its icon at
 * each tap and reports the play or pause state to a listener. isPause is the shared state:
 * startAnimation clears it and stopAnimation sets it. onClick toggles first and notifies after, so
 * the listener always receives the new state. setStatus enables or disables the control and resets
 * its label and icon.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.midezo.deviceinfo.R;

public class VoicePlayButton extends LinearLayout implements View.OnClickListener {

    /**
     * Status codes for setStatus, which acts on NO_VOICE and HAVE_VOICE.
     */
    public static final int NO_VOICE = 0;
    public static final int HAVE_VOICE = 1;
    public static final int AUDIO_PLAYING = 2;

    private View rootView;
    private LinearLayout llContainer;
    private TextView tvVoice;
    private ImageView ivVoice;

    /**
     * True while idle; the button starts idle, so the first tap starts the animation.
     */
    private boolean isPause = true;
    private AnimationDrawable voiceAnimation;
    public OnAudioBtnClickListener listener;

    public interface OnAudioBtnClickListener {
        void onAudioPlayBtnClick(VoicePlayButton voiceButton, boolean isPause);
    }

    public void setOnAudioBtnClickListener(OnAudioBtnClickListener listener) {
        this.listener = listener;
    }

    public VoicePlayButton(Context context) {
        super(context);
        initView(context);
    }

    public VoicePlayButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoicePlayButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {

        // Passing this as the parent adds the layout's children into this LinearLayout, so the
        // lookups below find them under rootView.
        rootView = View.inflate(context, R.layout.layout_voice_play, this);
        llContainer = (LinearLayout) rootView.findViewById(R.id.ll_voice_play);
        llContainer.setOnClickListener(this);
        tvVoice = (TextView) rootView.findViewById(R.id.tv_voice_play);
        ivVoice = (ImageView) rootView.findViewById(R.id.iv_voice_play);
    }

    @Override
    public void onClick(View v) {
        // First tap: isPause is true, the animation starts and isPause becomes false, so the
        // listener is told false, meaning playback should begin.
        if (isPause) {
            startAnimation();
        } else {
            stopAnimation();
        }
        if (this.listener != null) {
            this.listener.onAudioPlayBtnClick(this, isPause);
        }
    }

    public void setStatus(int status) {
        switch (status) {
            case NO_VOICE:
                // A disabled container receives no clicks, so onClick cannot run in this state.
                llContainer.setEnabled(false);
                ivVoice.setEnabled(false);
                tvVoice.setEnabled(false);
                tvVoice.setText(R.string.add_voice_remind_voice_no_play);
                break;
            case HAVE_VOICE:
                llContainer.setEnabled(true);
                ivVoice.setEnabled(true);
                tvVoice.setEnabled(true);
                tvVoice.setText(R.string.add_voice_remind_voice_play);
                ivVoice.setImageResource(R.mipmap.audio_playing3);
                break;
        }
    }

    private void startAnimation() {
        // The cast below requires this drawable to be an AnimationDrawable.
        ivVoice.setImageResource(R.drawable.anim_voice_play);
        voiceAnimation = (AnimationDrawable) (ivVoice).getDrawable();
        voiceAnimation.start();
        isPause = false;
    }

    public void stop() {
        stopAnimation();
    }

    private void stopAnimation() {
        // voiceAnimation is null until the first start, so stop() before any tap only resets
        // isPause.
        if (ivVoice != null&&voiceAnimation!=null) {
            if (voiceAnimation.isRunning()) {
                voiceAnimation.stop();
            }
            ivVoice.setImageResource(R.mipmap.audio_playing3);
        }
        isPause = true;
    }

}

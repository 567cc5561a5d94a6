/*
 * Non-cancelable dialog holding a hold-to-talk button wired to an EaseVoiceRecorderView. When a
 * recording finishes, the button is hidden and the file path and length go to the
 * VoiceRecordListener given at construction. showDialog and dismissDialog just wrap show and
 * dismiss.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.LogUtils;

public class VoiceInputDialog extends Dialog {
    private Context context;
    private TextView voiceButton;
    EaseVoiceRecorderView voiceRecorderView;
    VoiceRecordListener callback;

    public VoiceInputDialog(Context context, VoiceRecordListener click) {
        super(context, R.style.rewardstyle);
        this.context = context;
        callback = click;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_voice_input, null);
        voiceRecorderView = view.findViewById(R.id.voice_recorder);
        voiceButton = view.findViewById(R.id.tv_voice);
        setContentView(view);
        setCancelable(false);
        voiceButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event is forwarded to the recorder view with a new callback, which
                // the recorder uses to report a finished recording.
                voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        LogUtils.debug("zw==voice", voiceFilePath + "==" + voiceTimeLength);
                        voiceButton.setVisibility(View.GONE);
                        // The button is hidden before the listener runs, so a second recording
                        // can't be started from this dialog.
                        callback.onVoiceRecordComplete(voiceFilePath, voiceTimeLength);
                    }

                });

                // Returning false leaves the event to the button's own touch handling as well.
                return false;
            }

        });
    }

    public void dismissDialog() {
        dismiss();
    }

    public void showDialog() {
        show();
    }

    /**
     * The argument is not read. Both back-key cancel and outside-touch cancel are turned off,
     * which repeats the constructor's setCancelable(false) and adds the outside-touch part.
     */
    public void setNonCancelable(boolean b) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public interface VoiceRecordListener {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

}

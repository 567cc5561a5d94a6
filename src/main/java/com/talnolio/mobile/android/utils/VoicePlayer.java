/*
 * A voice file plays on each click of a bound view, with clicks toggling between play and stop and
 * an icon animating while audio plays. The constructor registers the player as the view's click
 * listener, and setVoicePath supplies the path that clicks play. play builds a fresh MediaPlayer
 * that starts and animates once asynchronous preparation finishes. Completion, errors and a second
 * click all go through stop, which restores the icon and releases the player.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.easeui.EaseUI;
import com.talnolio.mobile.android.R;

public class VoicePlayer implements View.OnClickListener {
    android.media.MediaPlayer mediaPlayer = null;
    /**
     * Becomes true only in onPrepared, so it stays false while a player is still preparing.
     */
    public boolean isPlaying = false;
    private ImageView voiceIcon;
    private String voicePath;
    private AnimationDrawable animation = null;
    private Context context;
    private View clickView;

    public VoicePlayer(Context context, View clickView, ImageView voiceIcon) {
        this.voiceIcon = voiceIcon;
        this.context = context;
        this.clickView = clickView;
        clickView.setOnClickListener(this);

    }


    private void startAnimation() {
        voiceIcon.setImageResource(R.anim.voice_animation);
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }


    public void play(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // A new player is created on each play. An earlier player is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new android.media.MediaPlayer();
        // Both branches set normal mode, turn the speakerphone on and use the music stream.
        if (EaseUI.getInstance().getSettingsProvider().isSpeakerOpened()) {   //判断是否开启扬声器
            am.setMode(AudioManager.MODE_NORMAL);
            am.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);  //设置播放模式

        } else {
            am.setSpeakerphoneOn(true);
            am.setMode(AudioManager.MODE_NORMAL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        }
        try {
            mediaPlayer.setDataSource(filePath);
            // Preparation runs asynchronously; the listeners below are attached right after it
            // starts, and playback begins only in onPrepared.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(final android.media.MediaPlayer mp) {
                    stop();
                }
            });
            mediaPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final android.media.MediaPlayer mp) {
                    isPlaying = true;
                    mp.start();
                    startAnimation();

                }
            });
            mediaPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(final android.media.MediaPlayer mp, final int what, final int extra) {
                    stop();
                    // Returning false makes MediaPlayer call the completion listener as well, so
                    // stop may run twice; the second call finds the player already null.
                    return false;
                }
            });

        } catch (Exception e) {
            System.out.println();
        }

    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void stop() {
        if (animation != null) {
            animation.stop();
        }
        voiceIcon.setImageResource(R.drawable.image_voice_three);
        // The player is stopped and released only once playback has started; a player still
        // preparing is kept here and released by the next play call.
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        isPlaying = false;

    }

    @Override
    public void onClick(final View v) {
        // Clicks do nothing until setVoicePath has supplied a non-empty path.
        if(TextUtils.isEmpty(voicePath)){
            return;
        }
        if (isPlaying) {
            stop();
        } else {
            play(voicePath);

        }
    }
}

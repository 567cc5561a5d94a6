/*
 * Plays back one device's recording for today. start packs the device, title and type into the
 * launch intent. initView binds the player controls and sets the page title from the title extra.
 * startPlayback requests the span from local midnight to the current second. doClick sends each
 * control tap to its toggle.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.talnolio.mobile.android.R;

import java.util.Calendar;

/**
 * 回看: plays back the camera's recording of the day, from midnight until now.
 */
public class PlaybackActivity extends BasePlayerBackActivity {

    /**
     * The extras are read back by key: the title under "title" in initView, and the device under
     * EXTRA_DEVICE_KEY. A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK before
     * startActivity, so an Activity context is expected here.
     */
    public static void start(Context context, String title, VMSSDKDevice device, int type) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(EXTRA_DEVICE_KEY, device);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    protected void initView() {
        // super.initView runs before the buttons are looked up here. If the "title" extra is
        // absent, string concatenation gives "null的回看".
        super.initView();
        playButton = findViewById(R.id.player_play_btn);
        soundButton = findViewById(R.id.player_sound_btn);
        snapshotButton = findViewById(R.id.player_snapshot_btn);
        recordButton = findViewById(R.id.player_record_btn);
        playTimeView = findViewById(R.id.player_time_tv);
        recordTimeView = findViewById(R.id.player_record_duration_tv);
        if (titleCenterView != null) {
            titleCenterView.setText(getIntent().getStringExtra("title") + "的回看");
        }
    }

    @Override
    protected void startPlayback() {
        super.startPlayback();
        // Hours, minutes and seconds are zeroed but milliseconds are kept, and the division by
        // 1000 below drops them. Example: at 14:30:15.250 the start becomes 00:00:00.250, which is
        // the same whole second as midnight.
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        // Both bounds go in as whole epoch seconds. A return of 0 sets playing to true, and any
        // other value sets it to false.
        playing = player.startPlayback(null, new int[]{0},
                dayStart.getTimeInMillis() / 1000, System.currentTimeMillis() / 1000) == 0;
    }

    @Override
    public void doClick(View v) {
        // super.doClick runs for every view first. Ids not listed below reach default and add
        // nothing here.
        super.doClick(v);
        switch (v.getId()) {
            case R.id.title_bar_left_tv:
                finish();
                break;
            case R.id.player_play_btn:
                togglePlayPause();
                break;
            case R.id.player_sound_btn:
                toggleSound();
                break;
            case R.id.player_snapshot_btn:
                takeSnapshot();
                break;
            case R.id.player_record_btn:
                toggleRecord();
                break;
            case R.id.player_orientation_btn:
                toggleFullScreen();
                break;
            default:
                break;
        }
    }
}

/*
 * Drives a live camera preview screen on top of PlayerActivity. It starts real-time play and
 * reacts to player status and data-rate callbacks by enabling or disabling controls and showing
 * loading or error views. It also opens a lower second page for two-way talk, pan-tilt motor
 * control or image flip. Device capabilities are fetched in initData as a chain (module spec, then
 * audio capability) and kept in fields that talk, volume and alarm code read later. Each SDK
 * request answers through a VMSReqListener callback, and UI changes in those callbacks are moved
 * to the main thread with runOnUiThread, handler or View.post. Talk needs RECORD_AUDIO:
 * checkRecordPermission leads to onRecordPermissionGranted, which creates the talk player, and the
 * talk player's status 2 starts the microphone recorder that feeds it.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.tplink.common.AlarmCountdownTimer;
import com.talnolio.mobile.android.ui.tplink.common.JoyStick;
import com.talnolio.mobile.android.ui.tplink.common.ScreenUtils;
import com.talnolio.mobile.android.ui.tplink.common.ViewUtils;
import com.talnolio.mobile.android.ui.tplink.common.VolumeSeekBar;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.media.AudioRecorder;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.vmscloudsdk.VMSSDKPlayer;
import com.jaltatia.vmscloudsdk.bean.DeviceStorageInfo;
import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKAudioConfig;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;

/**
 * Uses inherited state from PlayerActivity: sdkContext, device, player, handler, the isPlaying,
 * isStopped, isRecording, isSoundOn and isHighQuality flags, and the shared button and text fields
 * bound in initView.
 */
public class PreviewActivity extends PlayerActivity {
    /**
     * 预览界面第二页面类型:无
     */
    private static final int PAGE_NONE = 0;

    /**
     * 预览界面第二页面类型:对讲
     */
    private static final int PAGE_TALK = 1;

    /**
     * 预览界面第二页面类型:语音对话
     */
    private static final int PAGE_SPEAK = 2;

    /**
     * 预览界面第二页面类型:云台
     */
    private static final int PAGE_CLOUD = 3;

    /**
     * 预览界面第二页面类型:翻转设置
     */
    private static final int PAGE_FLIP = 4;

    /**
     * Error overlay and its message text. showErrorTips fills the text from an error code, and
     * onDataStatistics hides the overlay once data flows again.
     */
    private View failContainer;
    private TextView failTipsText;

    /**
     * 第一次加载播放控件时出现的加载中
     */
    private View loadingContainer;

    /**
     * Shown and enabled together with the second page, and disabled but left visible when the page
     * is hidden.
     */
    private View topControllerBar;

    private VolumeSeekBar microphoneSeekBar;
    private VolumeSeekBar speakerSeekBar;

    /**
     * SDK player used only for talk. startTalkPlayer replaces it each time permission is granted
     * or the voice panel is closed.
     */
    private VMSSDKPlayer talkPlayer;
    /**
     * Microphone recorder that writes into talkPlayer's talk frame queue. switchMicrophone
     * replaces or releases it.
     */
    private AudioRecorder talkRecorder;
    /**
     * Null until initData's capability request succeeds. switchMicrophone falls back to 16000 Hz
     * while it is null.
     */
    private VMSAudioCapability audioCapability;
    /**
     * Null until initData's module spec request succeeds. loadVolumeConfig returns early and
     * isAlarmSupported returns false while it is null.
     */
    private VMSDeviceModuleSpec deviceModuleSpec;

    /**
     * Set once the talk player reaches status 2 with a working microphone. The first such status
     * starts voice talk and speaking; a later one only re-enables the talking button. Any other
     * status clears it.
     */
    private boolean talkActive;

    /**
     * Holds one of the PAGE_ constants and is reset to PAGE_NONE whenever the second page is
     * hidden, except while loading; back handling and talk shutdown both branch on it.
     */
    private int secondPageType;

    private JoyStick motorJoystick;
    private Spinner flipSpinner;
    /**
     * Names from flip_type_array, indexed directly by the flip type the device reports or the
     * spinner position chosen.
     */
    private String[] flipTypeNames;
    private TextView flipStateText;
    private TextView manualAlarmButton;
    private AlarmCountdownTimer alarmCountdown;

    /**
     * First speaker sampling rate from the audio capability. It stays 0 until that request
     * succeeds and is passed to every startVoiceTalk call.
     */
    private int talkSampleRate;

    private View phoneLayout;
    private TextView flipButton;
    private TextView cloudButton;
    private TextView talkButton;
    private TextView speakButton;
    private TextView playbackButton;
    private RelativeLayout voiceLayout;
    private ImageView closeVoiceButton;
    /**
     * Mode passed to startVoiceTalk and later to stopVoiceTalk, so the same mode that was started
     * is stopped. The phone layout sets 2 and the talking button sets 0.
     */
    private int talkMode = 2;
    /**
     * Copied into talkMode right after startVoiceTalk in both talk click handlers, which set it to
     * the same value first. The talk and speak buttons in doClick also set it to 2.
     */
    private int pendingTalkMode = 2;
    /*设备报警开关是否打开*/
    private boolean manualAlarmOn = false;
    /**
     * Counts consecutive onDataStatistics reports whose value is zero; any non-zero report resets
     * it.
     */
    private int noDataCount = 0;


    /**
     * Asks the SDK to format the device's SD card. checkSdStorage calls it when the first storage
     * entry reports status 1, and the callback takes no action on the result.
     */
    private void formatSdCard(String mDeviceID, String parentId) {
        sdkContext.reqFormatSD(mDeviceID, parentId, true, "1", new VMSReqListener<Void>() {
            @Override
            public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {
                runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });
                return 0;
            }
        });

    }

    /**
     * Binds the flip spinner. Each selection is sent to the device, and only on success does the
     * state text show the name at the selected index of flip_type_array.
     */
    private void initFlipSetting() {
        flipStateText = findViewById(R.id.flip_state_tv);
        flipSpinner = findViewById(R.id.flip_setting_spinner);
        flipTypeNames = getResources().getStringArray(R.array.flip_type_array);
        flipSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Positions 0 to 3 map to the same flip type; any other position falls back to 0.
                int flipType = 0;
                switch (i) {
                    case 0:
                        flipType = 0;
                        break;
                    case 1:
                        flipType = 1;
                        break;
                    case 2:
                        flipType = 2;
                        break;
                    case 3:
                        flipType = 3;
                        break;
                    default:
                        break;
                }
                // Copied into a final local so the inner callback can index flipTypeNames with it.
                final int selectedType = flipType;
                // The loading dialog stays up until the callback dismisses it on the UI thread,
                // whatever the error code.
                showLoading();
                sdkContext.reqSetFlipType(flipType, device.getID(), device.getParentID(), new VMSReqListener<Void>() {
                    @Override
                    public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialogDismiss();
                                showErrorCode(vmssdkResponse.getErrCode());
                                if (vmssdkResponse.getErrCode() == 0) {
                                    flipStateText.setText(flipTypeNames[selectedType]);
                                }
                            }
                        });
                        return 0;
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Builds the countdown that drives the alarm button text. Only the timer object is made here;
     * startAlarmCountdown sets its length later.
     */
    private void initManualAlarm() {
        manualAlarmOn = false;
        manualAlarmButton = findViewById(R.id.player_manual_alarm_btn);
        alarmCountdown = new AlarmCountdownTimer() {
            @Override
            public void onFinish() {
                // When the countdown runs out, the alarm counts as off: the flag is cleared, the
                // timer is cancelled and the button gets back its default color and label.
                Log.d("devuser", "finish");
                manualAlarmOn = false;
                stopAlarmCountdown();
                updateManualAlarmButton();
            }

            @Override
            public void onTick(long l) {
                Log.d("devuser", "" + l);
                // Shows the remaining whole seconds; for example, 29500 ms left shows 29.
                manualAlarmButton.setText(String.valueOf(l / 1000));
            }
        };
    }

    /**
     * Creates and initialises a fresh talk player for the device and installs a callback in which
     * only onPlayStatusChange acts; every other hook returns 0 without effect.
     */
    private void startTalkPlayer() {
        talkPlayer = sdkContext.createTalkPlayer(device);
        talkPlayer.initTalkPlayer(this);
        talkPlayer.setTalkPlayerCallback(new VMSSDKPlayer.PlayerCallback() {


            @Override
            public int onPlayTimeUpdate(long l) {
                return 0;
            }

            @Override
            public int onChangeQuality(int i) {
                return 0;
            }

            @Override
            public int onPlayStatusChange(int playerStatus, int errCode) {
                // Any status other than 2 stops the microphone and clears talkActive, so the next
                // status 2 starts talk again from the beginning.
                if (playerStatus != 2) {
                    switchMicrophone(false);
                    talkActive = false;
                } else {
                    // switchMicrophone returns true on failure, so this branch is the error path:
                    // a toast is posted through handler and talkActive is left unchanged.
                    if (switchMicrophone(true)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(getString(R.string.talk_connection_error));
                            }
                        });

                    } else {
                        // On the first connection this enables the speaking button and starts
                        // voice talk with the stored sample rate and mode, then speaking. On a
                        // repeat status 2 it enables the talking button instead, since the first
                        // argument of setTalkButtonEnabled picks the button.
                        if (!talkActive) {
                            setTalkButtonEnabled(true, true);
                            talkPlayer.startVoiceTalk(talkSampleRate, talkMode);
                            talkPlayer.startSpeak();
                        } else {
                            setTalkButtonEnabled(false, true);
                        }
                        talkActive = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The talking button starts disabled by initTalkButtons and is
                                // enabled only here, after a successful connection.
                                ViewUtils.setViewsEnabled(true, findViewById(R.id.player_second_talking_btn));
                            }
                        });
                    }
                }
                return 0;
            }

            @Override
            public int onDataStatistics(long l, double v) {
                return 0;
            }

            @Override
            public int onDataRecv(TPByteArrayJNI tpByteArrayJNI) {
                return 0;
            }

            @Override
            public int onSnapshot(int chn, String path) {
                return 0;
            }

            @Override
            public int onRecordStatusChange(int status, int reason, String name) {
                return 0;
            }

            @Override
            public int onRecordDurationUpdate(long duration) {
                return 0;
            }
        });
    }

    /**
     * A press moves the motor toward the pressed direction; release and click both send a stop.
     * Repeat events send nothing, so one press keeps the motor moving until it is released.
     */
    private void initMotorJoystick() {
        motorJoystick = findViewById(R.id.preview_motor_joystick);
        motorJoystick.setIDirectionEventListener(new JoyStick.DirectionListener() {
            @Override
            public void onDirectionPress(JoyStick.Direction direction) {
                moveMotor(direction);

            }

            @Override
            public void onDirectionRepeat(JoyStick.Direction direction) {

            }

            @Override
            public void onDirectionRelease(JoyStick.Direction direction) {
                stopMotor();

            }

            @Override
            public void onDirectionClick(JoyStick.Direction direction) {
                stopMotor();
            }
        });
    }

    /**
     * Hides the four controls that switchSecondPage reveals, one for each page type other than
     * PAGE_NONE.
     */
    private void hideSecondPageButtons() {
        findViewById(R.id.player_second_speaking_btn).setVisibility(View.GONE);
        findViewById(R.id.player_second_talking_btn).setVisibility(View.GONE);
        findViewById(R.id.player_second_cloud_layout).setVisibility(View.GONE);
        findViewById(R.id.player_second_flip_layout).setVisibility(View.GONE);
    }

    /*对讲全双工/半双工选择*/
    private void initTalkButtons() {

        // The talking button and phone layout start disabled. The talking button is enabled once
        // the talk player connects, and the phone layout by setControlsEnabled(true) when stream
        // data arrives.
        ViewUtils.setViewsEnabled(false, findViewById(R.id.player_second_talking_btn), findViewById(R.id.layout_phone));
        final ImageView talkingButton = findViewById(R.id.player_second_talking_btn);

        phoneLayout = findViewById(R.id.layout_phone);
        final TextView halfTalkTv = findViewById(R.id.tv_half_talk);
        final TextView fullTalkTv = findViewById(R.id.tv_full_talk);
        // Mode 2 path: starts voice talk in mode 2 and speaking at once. After 3000 ms it shows
        // the full-talk label and the voice panel, asks the device for microphone volume 60 and
        // dismisses the loading dialog shown here.
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                talkMode = 2;
                pendingTalkMode = 2;
                showLoading();
                talkPlayer.startVoiceTalk(talkSampleRate, talkMode);
                // pendingTalkMode already equals talkMode here, so talkMode stays 2 for the later
                // stopVoiceTalk.
                talkMode = pendingTalkMode;
                talkPlayer.startSpeak();
                // The delay runs on the talking button's message queue, so the panel change and
                // volume request run on the UI thread 3 s after the start calls.
                talkingButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fullTalkTv.setVisibility(View.VISIBLE);
                        halfTalkTv.setVisibility(View.GONE);
                        voiceLayout.setVisibility(View.VISIBLE);
                        sdkContext.reqDevSetMicrophoneVolume(device.getID(), 60, new VMSReqListener<Void>() {
                            @Override
                            public int callBack(VMSSDKResponse<Void> vmsResponse) {
                                // On success the microphone bar is moved to 60 through a post,
                                // because this callback comes from the SDK; on failure a toast is
                                // posted through handler.
                                if (vmsResponse.getErrCode() == 0) {
                                    setSeekBarProgress(microphoneSeekBar, 60);
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(PreviewActivity.this, getString(R.string.preview_device_microphone_volume_failed),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                return 0;
                            }
                        });
                        dialogDismiss();
                    }
                }, 3000);


            }
        });

        // Mode 0 path: the same sequence as the phone layout, but it shows the half-talk label and
        // sets microphone volume 90.
        talkingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                talkMode = 0;
                pendingTalkMode = 0;
                showLoading();
                talkPlayer.startVoiceTalk(talkSampleRate, talkMode);
                talkMode = pendingTalkMode;
                talkPlayer.startSpeak();
                talkingButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fullTalkTv.setVisibility(View.GONE);
                        halfTalkTv.setVisibility(View.VISIBLE);
                        voiceLayout.setVisibility(View.VISIBLE);
                        sdkContext.reqDevSetMicrophoneVolume(device.getID(), 90, new VMSReqListener<Void>() {
                            @Override
                            public int callBack(VMSSDKResponse<Void> vmsResponse) {
                                if (vmsResponse.getErrCode() == 0) {
                                    setSeekBarProgress(microphoneSeekBar, 90);
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(PreviewActivity.this, getString(R.string.preview_device_microphone_volume_failed),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                                return 0;
                            }
                        });
                        dialogDismiss();
                    }
                }, 3000);
            }

        });
        // Stops speaking and voice talk in the current talkMode, then builds a new talk player so
        // talk can start again; startTalkPlayer replaces the old reference.
        closeVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceLayout.setVisibility(View.GONE);
                talkPlayer.stopSpeak();
                talkPlayer.stopVoiceTalk(talkMode);
                Toast.makeText(PreviewActivity.this, "停止对讲", Toast.LENGTH_SHORT).show();
                startTalkPlayer();

            }
        });

        // Runs the permission flow during view setup, so the talk player is created and the talk
        // page opened at once when RECORD_AUDIO is already held. The volume panel stays hidden,
        // and loadVolumeConfig returns early while deviceModuleSpec is still null.
        checkRecordPermission();
        findViewById(R.id.preview_volume_adjust_layout).setVisibility(View.GONE);
        loadVolumeConfig();

    }

    /*设备音量设置*/
    private void initVolumeSeekBars() {

        // The percent label follows the drag live, and only the release sends a request. On
        // success the bar is set to the sent value through a post; on failure a toast is posted
        // through handler.
        microphoneSeekBar = findViewById(R.id.preview_microphone_volume_seekbar);
        microphoneSeekBar.setResponseOnTouch(new VolumeSeekBar.SeekBarListener() {
            @Override
            public void onProgressChanged(int i) {
                TextView volumeTv = findViewById(R.id.preview_microphone_volume_progress_tv);
                volumeTv.setText(String.valueOf(i).concat("%"));
            }

            @Override
            public void onProgressFinished(final int i) {
                sdkContext.reqDevSetMicrophoneVolume(device.getID(), i, new VMSReqListener<Void>() {
                    @Override
                    public int callBack(VMSSDKResponse<Void> vmsResponse) {
                        if (vmsResponse.getErrCode() == 0) {
                            setSeekBarProgress(microphoneSeekBar, i);
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PreviewActivity.this, getString(R.string.preview_device_microphone_volume_failed),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        return 0;
                    }
                });
            }
        });

        // Follows the same flow as the microphone bar, using the speaker volume request and the
        // speaker failure message.
        speakerSeekBar = findViewById(R.id.preview_speaker_volume_seekbar);
        speakerSeekBar.setResponseOnTouch(new VolumeSeekBar.SeekBarListener() {
            @Override
            public void onProgressChanged(int i) {
                TextView volumeTv = findViewById(R.id.preview_speaker_volume_progress_tv);
                volumeTv.setText(String.valueOf(i).concat("%"));
            }

            @Override
            public void onProgressFinished(final int i) {
                sdkContext.reqDevSetSpeakerVolume(device.getID(), i, new VMSReqListener<Void>() {
                    @Override
                    public int callBack(VMSSDKResponse<Void> vmsResponse) {
                        if (vmsResponse.getErrCode() == 0) {
                            setSeekBarProgress(speakerSeekBar, i);
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PreviewActivity.this, getString(R.string.preview_device_speaker_volume_failed),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        return 0;
                    }
                });
            }
        });

    }

    /**
     * Returns false until the module spec arrives, and also when the spec reports a bDeviceAlarm
     * of 0 or less.
     */
    private boolean isAlarmSupported() {
        return deviceModuleSpec != null && deviceModuleSpec.bDeviceAlarm > 0;
    }

    /**
     * Called from initData. If the first entry has status 1 on success, it calls formatSdCard with
     * the same device and parent IDs; other statuses and error codes do nothing.
     */
    private void checkSdStorage() {
        sdkContext.reqGetSDInfo(device.getID(), device.getParentID(), true, new VMSReqListener<ArrayList<DeviceStorageInfo>>() {
            @Override
            public int callBack(final VMSSDKResponse<ArrayList<DeviceStorageInfo>> response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getErrCode() == 0 && !response.getData().isEmpty()) {

                            // Only the first storage entry is read; an empty list is ignored.
                            DeviceStorageInfo data = response.getData().get(0);
                            LogUtils.debug("zw==sd", data.getStatus() + "====");
                            if (data.getStatus() == 1) {
                                formatSdCard(device.getID(), device.getParentID());
                            }
                        }
                    }
                });

                return 0;
            }
        });
    }

    /**
     * The flag and button flip before the request is sent, so the button shows the new state while
     * loading. Starting: the device replies with a duration in seconds that becomes the countdown;
     * for example, 30 gives 30000 ms ticking every 1000 ms. Stopping cancels the countdown. On an
     * error code only the error is shown, and manualAlarmOn keeps the toggled value.
     */
    private void toggleManualAlarm() {

        manualAlarmOn = !manualAlarmOn;
        updateManualAlarmButton();

        showLoading();
        if (manualAlarmOn) {
            sdkContext.reqStartDoManualAlarm(device.getID(), device.getParentID(), new VMSReqListener<Integer>() {
                @Override
                public int callBack(final VMSSDKResponse<Integer> response) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialogDismiss();
                            if (response.getErrCode() == 0) {
                                Integer second = response.getData();

                                // 1000L makes the product a long before it reaches the timer.
                                startAlarmCountdown(second * 1000L, 1000L);
                            } else {
                                showErrorCode(response.getErrCode());
                            }
                        }
                    });

                    return 0;
                }
            });
        } else {
            sdkContext.reqStopDoManualAlarm(device.getID(), device.getParentID(), new VMSReqListener<Integer>() {
                @Override
                public int callBack(final VMSSDKResponse<Integer> response) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialogDismiss();
                            if (response.getErrCode() == 0) {
                                stopAlarmCountdown();
                            } else {
                                showErrorCode(response.getErrCode());
                            }
                        }
                    });


                    return 0;
                }
            });
        }

    }

    /**
     * Maps the direction to an angle: UP gives 90, LEFT 180, DOWN 270, and any other direction 0.
     */
    private void moveMotor(JoyStick.Direction direction) {

        int degree = 0;
        switch (direction) {
            case UP:
                degree = 90;
                break;
            case DOWN:
                degree = 270;
                break;
            case LEFT:
                degree = 180;
                break;
            default:
                degree = 0;
                break;
        }

        // Each press sends one move request, and its error code is passed to showErrorCode on the
        // UI thread.
        sdkContext.reqMotorMove(degree, 0, 0, device.getID(), new VMSReqListener<Void>() {
            @Override
            public int callBack(final VMSSDKResponse<Void> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorCode(response.getErrCode());
                    }
                });
                return 0;
            }
        });
    }

    /**
     * Sent on joystick release and click. Success shows a short toast; failure shows the error
     * code.
     */
    private void stopMotor() {
        sdkContext.reqMotorStop(device.getID(), new VMSReqListener<Void>() {
            @Override
            public int callBack(final VMSSDKResponse<Void> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getErrCode() == 0) {
                            showToast("停止云台操作");
                        } else {
                            showErrorCode(response.getErrCode());
                        }
                    }
                });
                return 0;
            }
        });

    }

    /**
     * Called when the flip page opens. The returned type is used directly as an index into
     * flipTypeNames, so it must fall within that array's range.
     */
    private void requestFlipType() {
        showLoading();
        sdkContext.reqGetFlipType(device.getID(), device.getParentID(), new VMSReqListener<Integer>() {
            @Override
            public int callBack(final VMSSDKResponse<Integer> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        if (response.getErrCode() == 0) {
                            Integer flipType = response.getData();
                            flipStateText.setText(flipTypeNames[flipType]);
                        } else {
                            showErrorCode(response.getErrCode());
                        }
                    }
                });
                return 0;
            }
        });
    }

    /**
     * onRequestPermissionsResult matches request code 1. When the permission is already held, this
     * goes straight to onRecordPermissionGranted.
     */
    private void checkRecordPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        } else {
            onRecordPermissionGranted();
        }
    }

    /**
     * Returns true only when the recorder could not be created or started. Turning on first stops
     * and drops any existing recorder, so only one feeds the talk queue. The rate is 16000 Hz
     * unless the capability is known, in which case the first speaker rate is used. Turning off
     * stops and releases the recorder if one exists.
     */
    private boolean switchMicrophone(boolean on) {
        boolean error = false;
        if (on) {
            Log.d("TAG", "microphone playing");
            try {
                if (talkRecorder != null) {
                    talkRecorder.stopRecording();
                    talkRecorder = null;
                }
                int samplingRate = 16000;
                if (audioCapability != null) {
                    samplingRate = audioCapability.getSpeakerInfo().piSamplingRate[0];
                }
                // The recorder writes into talkPlayer's talk frame queue, so talkPlayer must
                // already exist when this runs.
                talkRecorder = AudioRecorder.createAtSampleRate(
                        new JNITPAVFrameQueue(talkPlayer.getFrameQueue4Talk()), samplingRate);
                talkRecorder.startRecording();
            } catch (Exception e) {
                Log.e("TAG", "Failed to create audio recorder");
                talkRecorder = null;
                error = true;
            }
        } else {
            Log.d("TAG", "microphone stop ");
            if (talkRecorder != null) {
                talkRecorder.stopRecording();
                talkRecorder = null;
            }
        }
        return error;
    }

    /**
     * Posts to the seek bar's own queue, so SDK callback threads can call this and the progress is
     * still applied on the UI thread.
     */
    private void setSeekBarProgress(final VolumeSeekBar seekBar, final int progress) {
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(progress);
            }
        });
    }

    /**
     * In landscape nothing changes, including secondPageType. Hiding keeps both views visible but
     * disabled and resets the type to PAGE_NONE. In both cases the control that matches nextPage
     * is then made visible; for example, hiding with PAGE_FLIP still shows the flip layout inside
     * the disabled page.
     */
    private void switchSecondPage(int nextPage, boolean show) {
        View secondPage = findViewById(R.id.player_controller_second_page);
        if (ScreenUtils.isLandscape(this)) {
            return;
        }
        if (show) {
            secondPage.setVisibility(View.VISIBLE);
            secondPage.setEnabled(true);
            topControllerBar.setVisibility(View.VISIBLE);
            topControllerBar.setEnabled(true);
            // secondPageType is set only after the landscape check.
            secondPageType = nextPage;
        } else {
            secondPage.setVisibility(View.VISIBLE);
            secondPage.setEnabled(false);
            topControllerBar.setVisibility(View.VISIBLE);
            topControllerBar.setEnabled(false);
            secondPageType = PAGE_NONE;
        }
        switch (nextPage) {
            case PAGE_TALK:

                findViewById(R.id.player_second_talking_btn).setVisibility(View.VISIBLE);
                break;
            case PAGE_SPEAK:

                findViewById(R.id.player_second_speaking_btn).setVisibility(View.VISIBLE);
                break;
            case PAGE_CLOUD:

                findViewById(R.id.player_second_cloud_layout).setVisibility(View.VISIBLE);
                break;
            case PAGE_FLIP:

                findViewById(R.id.player_second_flip_layout).setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }

    private void showLoadingView() {
        ViewUtils.setViewsVisible(true, loadingContainer);
    }

    /**
     * Does nothing until initView has bound the overlay, and in landscape it is never bound.
     * Otherwise it brings the overlay to the front and maps the SDK error code to a fixed message;
     * any code not listed gets the generic retry message.
     */
    private void showErrorTips(int errCode) {
        if (failContainer == null) {
            return;
        }
        failContainer.setVisibility(View.VISIBLE);
        failContainer.bringToFront();
        String tips;
        switch (errCode) {
            case 26:
                tips = "设备已不存在";
                break;
            case 12:
                tips = "设备已离线";
                break;
            case 28:
                tips = "设备异常";
                break;
            case 13:
                tips = "设备已解绑";
                break;
            case 1:
                tips = "播放流结束";
                break;
            case 3:
                tips = "认证失败";
                break;
            case 23:
                tips = "请求超时";
                break;
            case 21:
                tips = "服务器内部错误";
                break;
            case 14:
                tips = "网络未连接";
                break;
            default:
                tips = "播放异常,请重试";
                break;
        }
        failTipsText.setText(tips);
    }

    /**
     * Launches this screen. The title extra is read back by updateTitle and by the playback click,
     * and the device goes under EXTRA_DEVICE_KEY.
     */
    public static void startPreview(Context context, String title, VMSSDKDevice device) {
        Intent i = new Intent(context, PreviewActivity.class);
        i.putExtra(EXTRA_DEVICE_KEY, device);
        i.putExtra("title", title);
        context.startActivity(i);
    }

    /**
     * Cancels any running countdown before reusing the same timer with new times, so a repeated
     * start begins again from the full duration.
     */
    private void startAlarmCountdown(long countDownTimeInMs, long countDownIntervalInMs) {
        alarmCountdown.cancel();
        alarmCountdown.setTimes(countDownTimeInMs, countDownIntervalInMs);
        alarmCountdown.start();
    }

    /**
     * Creates a fresh talk player and opens the talk page. Voice talk itself starts later, from
     * that player's status callback.
     */
    private void onRecordPermissionGranted() {
        startTalkPlayer();
        switchSecondPage(PAGE_TALK, true);
    }

    /**
     * The null check covers calls made after onDestroy has cleared the timer.
     */
    private void stopAlarmCountdown() {
        if (alarmCountdown != null) {
            alarmCountdown.cancel();
        }
    }

    /**
     * Does nothing before any talk player exists. Hiding with the current type resets
     * secondPageType to PAGE_NONE, except in landscape.
     */
    private void stopTalk() {
        if (talkPlayer == null) {
            return;
        }
        // The talk mode that was started is passed to stop it.
        talkPlayer.stopVoiceTalk(talkMode);
        switchSecondPage(secondPageType, false);
    }

    /**
     * The text is red while the alarm is on. Turning it off restores the default color and the
     * label that onTick overwrote with seconds. The icon is swapped in both states.
     */
    private void updateManualAlarmButton() {
        if (manualAlarmOn) {
            manualAlarmButton.setTextColor(ContextCompat.getColor(this, R.color.color_red_f04c62));
        } else {
            manualAlarmButton.setTextColor(ContextCompat.getColor(this, R.color.color333333));
            manualAlarmButton.setText("手动报警");
        }
        Drawable drawable = ContextCompat.getDrawable(this, manualAlarmOn ? R.drawable.feature_controller_alarming_dark_nor : R.drawable.feature_controller_alarm_light);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        manualAlarmButton.setCompoundDrawables(null, drawable, null, null);
    }

    /*加载音量配置*/
    private void loadVolumeConfig() {

        // Skips the request until the SDK context, device and module spec are all present. The
        // spec also tells the request which of speaker and microphone to read.
        if (sdkContext == null || deviceModuleSpec == null || device == null) {
            return;
        }
        sdkContext.reqDevGetAudioConfigVolume(device.getID(),
                deviceModuleSpec.isSupportSpeaker(), deviceModuleSpec.isSupportMicrophone(), new VMSReqListener<VMSSDKAudioConfig>() {
                    @Override
                    public int callBack(VMSSDKResponse<VMSSDKAudioConfig> response) {
                        if (response.getErrCode() == 0) {
                            final VMSSDKAudioConfig config = response.getData();
                            // Both bars and their percent labels are set from the device's reply
                            // on the UI thread; for example, a microphone volume of 75 shows 75%.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    setSeekBarProgress(microphoneSeekBar, config.getMicAudioConfig().getVolume());
                                    TextView microphoneVolumeTv = findViewById(R.id.preview_microphone_volume_progress_tv);
                                    microphoneVolumeTv.setText(String.valueOf(config.getMicAudioConfig().getVolume()).concat("%"));
                                    setSeekBarProgress(speakerSeekBar, config.getSpeakerAudioConfig().getVolume());
                                    TextView speakerVolumeTv = findViewById(R.id.preview_speaker_volume_progress_tv);
                                    speakerVolumeTv.setText(String.valueOf(config.getSpeakerAudioConfig().getVolume()).concat("%"));
                                }
                            });
                        }
                        return 0;
                    }
                });
    }

    /**
     * The first argument picks the button: true gives the speaking button, false the talking
     * button. The change goes through handler so SDK threads can call this.
     */
    private void setTalkButtonEnabled(final boolean isSpeaking, final boolean enabled) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ImageView talkButton = findViewById(isSpeaking ? R.id.player_second_speaking_btn : R.id.player_second_talking_btn);
                talkButton.setEnabled(enabled);
            }
        });
    }

    /**
     * The quality button is changed only while not recording. Every other playback, talk, motor
     * and playback-link control follows the enabled value.
     */
    private void setControlsEnabled(boolean enabled) {
        if (!isRecording) {
            ViewUtils.setViewsEnabled(enabled, qualityButton);
        }
        ViewUtils.setViewsEnabled(enabled, snapshotButton, playButton, soundButton);
        ViewUtils.setViewsEnabled(enabled, recordButton, cloudButton, flipButton, talkButton, speakButton, findViewById(R.id.layout_phone));
        ViewUtils.setViewsEnabled(enabled, playbackButton, findViewById(R.id.player_second_talking_btn),
                findViewById(R.id.preview_motor_joystick),
                findViewById(R.id.tv_speak));
    }

    private void hideUnsupportedButtons() {
        /*是否支持对讲功能*/
        if (deviceModuleSpec != null && deviceModuleSpec.isSupportAudio()) {
        }
        /*是否支持回声消除*/
        if (audioCapability != null && (audioCapability.getMicrophoneInfo().bAEC > 0 || audioCapability.getMicrophoneInfo().bVad > 0)) {
        }
        /*是否支持云台*/
        if (deviceModuleSpec != null && deviceModuleSpec.bMotor > 0) {
        }
        /*是否支持报警功能*/
        if (deviceModuleSpec != null && deviceModuleSpec.bDeviceAlarm > 0) {
        }

        // Runs after the audio capability arrives and hides the talk, speak, cloud and
        // manual-alarm buttons each time.
        ViewUtils.setViewVisibility(findViewById(R.id.player_talk_btn), View.GONE);
        ViewUtils.setViewVisibility(findViewById(R.id.player_speak_btn), View.GONE);
        ViewUtils.setViewVisibility(findViewById(R.id.player_cloud_btn), View.GONE);
        ViewUtils.setViewVisibility(findViewById(R.id.player_manual_alarm_btn), View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview1;
    }

    /**
     * Talk is stopped before the base class stops the player, so the talk page closes along with
     * playback.
     */
    @Override
    protected void onPlayerStop() {
        stopTalk();
        super.onPlayerStop();
    }

    /**
     * Sets the view's enabled state to show. Icons follow the playing, sound, quality and
     * recording flags, and for play, show picks the normal or the disabled image. Views with other
     * IDs only get the enabled state.
     */
    @Override
    protected void updateControlIcon(View view, boolean show) {
        view.setEnabled(show);
        switch (view.getId()) {
            case R.id.player_play_btn:
                if (isPlaying) {
                    ((ImageView) view).setImageResource(show ? R.drawable.tabbar_pause : R.drawable.tabbar_pause_dis);
                } else {
                    ((ImageView) view).setImageResource(show ? R.drawable.tabbar_play : R.drawable.tabbar_play_dis);
                }
                break;
            case R.id.player_sound_btn:
                if (isSoundOn) {
                    ((ImageView) view).setImageResource(R.drawable.image_tp_volume_on);
                } else {
                    ((ImageView) view).setImageResource(R.drawable.image_tp_volume_off);
                }
                break;
            case R.id.player_quality_btn:
                if (isHighQuality) {
                    ((ImageView) view).setImageResource(R.drawable.image_tp_gaoqing);
                } else {
                    ((ImageView) view).setImageResource(R.drawable.image_tp_biaoqing);
                }
                break;
            case R.id.player_record_btn:
                Drawable drawable = isRecording ?
                        ContextCompat.getDrawable(this, R.drawable.image_tp_record) :
                        ContextCompat.getDrawable(this, R.drawable.image_tp_record_black);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ((ImageView) view).setImageDrawable(drawable);
                break;
            default:
                break;
        }
    }

    /**
     * Base handling runs first. After the switch, updateControlIcon(view, true) enables the
     * clicked view and refreshes its icon in every case.
     */
    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.title_bar_left_tv:
                onPlayerStop();
                finish();
                break;
            case R.id.preview_retry_btn:
                // Hides the error overlay and restarts real-time play; startRealPlay only starts
                // the player if isPlaying is false.
                failContainer.setVisibility(View.GONE);
                startRealPlay();
                break;

            case R.id.player_play_btn:
                togglePlay();
                break;
            case R.id.player_sound_btn:
                toggleSound();
                break;
            case R.id.player_quality_btn:
                toggleQuality();
                break;
            case R.id.player_snapshot_btn:
                takeSnapshot();
                break;
            case R.id.player_record_btn:
                toggleRecord();
                break;
            case R.id.player_cloud_btn:
                switchSecondPage(PAGE_CLOUD, true);

                break;
            case R.id.player_flip_btn:
                switchSecondPage(PAGE_FLIP, true);
                requestFlipType();

                break;
            case R.id.player_manual_alarm_btn:
                toggleManualAlarm();
                break;
            case R.id.title_bar_right_tv:

                break;
            case R.id.player_talk_btn:

                // Reopens talk through the permission flow with mode 2 pending, then shows the
                // volume panel and loads the current volumes from the device.
                pendingTalkMode = 2;
                checkRecordPermission();
                findViewById(R.id.preview_volume_adjust_layout).setVisibility(View.VISIBLE);
                loadVolumeConfig();
                break;
            case R.id.player_speak_btn:
                pendingTalkMode = 2;
                checkRecordPermission();
                findViewById(R.id.preview_volume_adjust_layout).setVisibility(View.VISIBLE);
                loadVolumeConfig();
                break;
            case R.id.player_orientation_btn:
                toggleOrientation();
                break;
            // Closing the page stops voice talk for talk pages; other pages are only hidden.
            case R.id.player_second_pack_up_iv:
                findViewById(R.id.preview_volume_adjust_layout).setVisibility(View.GONE);
                if (secondPageType == PAGE_TALK || secondPageType == PAGE_SPEAK) {
                    stopTalk();
                } else {
                    switchSecondPage(secondPageType, false);
                }
                break;
            // Ends talk and closes the volume panel.
            case R.id.player_second_speaking_btn:
                findViewById(R.id.preview_volume_adjust_layout).setVisibility(View.GONE);
                stopTalk();
                break;
            case R.id.tv_play_back:
                // Opens PlaybackActivity for the same device, passing the title extra on.
                PlaybackActivity.start(this, getIntent().getStringExtra("title"), device, 1);
                break;
            default:
                break;
        }
        updateControlIcon(view, true);
    }

    /**
     * Sends two chained requests: the module spec first, and, only when it reports audio support,
     * the audio capability, which also sets talkSampleRate. hideUnsupportedButtons runs on the UI
     * thread after the capability arrives. checkSdStorage is sent straight away without waiting
     * for either.
     */
    @Override
    protected void initData() {
        super.initData();
        sdkContext.reqGetDeviceModuleSpec(device.getID(), device.getParentID(), new VMSReqListener<VMSDeviceModuleSpec>() {

            @Override
            public int callBack(VMSSDKResponse<VMSDeviceModuleSpec> response) {
                if (response.getErrCode() == 0) {
                    deviceModuleSpec = response.getData();
                    if (response.getData().isSupportAudio()) {
                        sdkContext.reqGetDeviceAudioCapability(device.getID(), device.getParentID(), true, true,
                                new VMSReqListener<VMSAudioCapability>() {
                                    @Override
                                    public int callBack(VMSSDKResponse<VMSAudioCapability> response) {
                                        if (response.getErrCode() == 0) {
                                            audioCapability = response.getData();
                                            // Index 0 is taken as the talk sample rate, the same
                                            // rule switchMicrophone uses for the recorder.
                                            talkSampleRate = audioCapability.getSpeakerInfo().piSamplingRate[0];
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideUnsupportedButtons();
                                                }
                                            });
                                        }
                                        return 0;
                                    }
                                });
                    }
                }
                return 0;
            }
        });

        checkSdStorage();
    }

    /**
     * In landscape, all view binding and listener setup is skipped and these fields stay null.
     * voiceLayout and closeVoiceButton must be bound before initTalkButtons, which wires them.
     * Controls then stay disabled until onDataStatistics sees data.
     */
    @Override
    protected void initView() {
        super.initView();
        if (ScreenUtils.isLandscape(this)) {
            return;
        }
        failContainer = findViewById(R.id.preview_fail_container);
        failTipsText = findViewById(R.id.preview_fail_tips_tv);
        loadingContainer = findViewById(R.id.preview_loading_container);
        playButton = findViewById(R.id.player_play_btn);
        soundButton = findViewById(R.id.player_sound_btn);
        qualityButton = findViewById(R.id.player_quality_btn);
        orientationButton = findViewById(R.id.player_orientation_btn);
        timeText = findViewById(R.id.player_time_tv);
        flowText = findViewById(R.id.player_flow_tv);
        recordDurationText = findViewById(R.id.player_record_duration_tv);

        topControllerBar = findViewById(R.id.player_controller_btn_top);
        snapshotButton = findViewById(R.id.player_snapshot_btn);
        snapRecordImage = findViewById(R.id.preview_snap_record_iv);
        recordButton = findViewById(R.id.player_record_btn);
        cloudButton = findViewById(R.id.player_cloud_btn);
        flipButton = findViewById(R.id.player_flip_btn);
        talkButton = findViewById(R.id.player_talk_btn);
        speakButton = findViewById(R.id.player_speak_btn);
        playbackButton = findViewById(R.id.tv_play_back);
        voiceLayout = findViewById(R.id.layout_voice);
        closeVoiceButton = findViewById(R.id.image_close_voice);

        ViewUtils.setViewsEnabled(false, recordButton, snapshotButton, qualityButton);
        initTalkButtons();
        initMotorJoystick();
        initFlipSetting();
        initVolumeSeekBars();
        initManualAlarm();
        setControlsEnabled(false);
        ViewUtils.setViewsEnabled(false, recordButton, snapshotButton, qualityButton);
    }


    /**
     * Back first closes an open second page, stopping talk for talk pages, and leaves the screen
     * only when no page is open.
     */
    @Override
    public void onBackPressed() {
        if (secondPageType == PAGE_NONE) {
            super.onBackPressed();
            return;
        }
        if (secondPageType == PAGE_TALK || secondPageType == PAGE_SPEAK) {
            stopTalk();
        } else {
            switchSecondPage(secondPageType, false);
        }
    }

    /**
     * A value of 0 counts as a no-data report: controls are disabled and, while playing, the
     * loading view shows. After five zero reports in a row while recording, recording stops; for
     * example, 0,0,0,0,0 stops it on the fifth report, while 0,0,5,0 leaves the count at 1. Any
     * non-zero value re-enables controls and hides the error and loading views.
     */
    @Override
    public int onDataStatistics(final long size, final double value) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (value == 0) {
                    noDataCount++;
                    setControlsEnabled(false);
                    if (isPlaying) {
                        ViewUtils.setViewsVisible(true, loadingContainer);
                    }
                    if (noDataCount >= 5 && isRecording) {
                        recordButton.setImageResource(R.drawable.image_tp_record_black);
                        ViewUtils.setViewVisibility(recordDurationText, View.GONE);
                        toggleRecord();
                    }
                } else {
                    noDataCount = 0;
                    setControlsEnabled(true);
                    ViewUtils.setViewsVisible(false, failContainer, loadingContainer);
                }
            }
        });
        // The UI work is posted, and the base class result is returned at once.
        return super.onDataStatistics(size, value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the timer here turns any later stopAlarmCountdown call into a no-op.
        alarmCountdown = null;
    }

    @Override
    protected void onPause() {
        // Only cancels the countdown. manualAlarmOn stays true, and the button keeps the last
        // seconds it showed.
        super.onPause();
        if (manualAlarmOn) {
            alarmCountdown.cancel();
        }
    }

    @Override
    public int onPlayStatusChange(final int playerStatus, final int errCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 1 shows loading and hides the second page but keeps its type, 2 reopens
                // it, and 3 leaves only the play button usable. Any other status is treated as
                // failure, marks playback stopped and shows the error tips.
                switch (playerStatus) {
                    case 1:
                        setControlsEnabled(false);
                        showLoadingView();
                        // switchSecondPage clears the type when hiding, so the type is saved and
                        // restored here; the status 2 that follows then reopens the same page.
                        int loadingPage = secondPageType;
                        switchSecondPage(secondPageType, false);
                        secondPageType = loadingPage;
                        break;
                    case 2:
                        switchSecondPage(secondPageType, true);
                        break;
                    case 3:
                        setControlsEnabled(false);
                        ViewUtils.setViewsEnabled(true, playButton);
                        switchSecondPage(secondPageType, false);
                        break;
                    default:
                        // Failure also resets the record icon, hides the record duration and marks
                        // playback stopped, so a retry through startRealPlay starts the player
                        // again.
                        setControlsEnabled(false);
                        ViewUtils.setViewsVisible(false, failContainer, loadingContainer);
                        showErrorTips(errCode);
                        isPlaying = false;
                        isStopped = true;
                        recordButton.setImageResource(R.drawable.image_tp_record_black);
                        ViewUtils.setViewVisibility(recordDurationText, View.GONE);
                        updateControlIcon(playButton, true);
                        switchSecondPage(secondPageType, false);
                        break;
                }
            }
        });
        // The UI update is posted, and the base handler's result is returned right away.
        return super.onPlayStatusChange(playerStatus, errCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from checkRecordPermission. On that code the talk player is created
        // and the talk page is opened.
        if (requestCode == 1) {
            onRecordPermissionGranted();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The record icon is reset whenever the screen stops, and an active recording is ended
        // through toggleRecord.
        recordButton.setImageResource(R.drawable.image_tp_record_black);
        if (isRecording) {
            toggleRecord();
        }
    }

    @Override
    protected void updateTitle() {
        super.updateTitle();
        // The title shows the title extra followed by a fixed suffix.
        ViewUtils.setViewText(titleText, getIntent().getStringExtra("title") + "的设备");
    }

    @Override
    protected void startRealPlay() {
        super.startRealPlay();
        // Starts the player only when it is not already playing, after the base class runs. The
        // flags are set first, so the play button shows the pause image.
        if (!isPlaying) {
            isPlaying = true;
            isStopped = false;
            updateControlIcon(playButton, true);
            player.startRealPlay(0);
        }
    }
}

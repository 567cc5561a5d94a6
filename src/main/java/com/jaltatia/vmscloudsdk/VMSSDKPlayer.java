/*
 * Drives a native media player for live view, playback, recording, snapshots and two-way talk, and
 * shows its video in an Android view. init and initTalkPlayer set up the native side with stream
 * type 0 or 1. They then build a RenderComponent from four native message queues, hand its render
 * adapter back to native code, and start its thread. When the render component reports a new
 * program, ProgramChangeImpl posts work to the view holder that swaps in the new video view with
 * the stored background. The other methods forward to natives using the shared handle, and release
 * tears everything down in a fixed order and zeroes the handle.
 */
package com.jaltatia.vmscloudsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.applibs.util.TPMessageQueueJNI;
import com.jaltatia.media.common.TPTextureVideoView;
import com.jaltatia.media.rendercomponent.RenderComponent;

public class VMSSDKPlayer{

    /**
     * Uses the simple class name, so log lines show only the class name without its package.
     */
    private static String TAG = VMSSDKPlayer.class.getSimpleName();
    /**
     * Native player handle from the constructor; release sets it to 0, so any call made after
     * release passes 0 to native code.
     */
    private long mNativePointer;
    /**
     * Assigned first in init and initTalkPlayer because initRC passes it into the RenderComponent
     * constructor.
     */
    private Context mContext;
    private RenderComponent mRenderComponent;

    private static final String URI_PREFIX_FILE = "file://";
    /**
     * Created before initRC runs, since the RenderComponent constructor receives it; building it
     * afterwards would hand the render component a null listener.
     */
    private ProgramChangeImpl mProgramChangeCallback;
    private PlayerCallback mPlayerCallback;
    /**
     * The video view currently shown. onProgramAdd replaces it, and setViewHolder and release
     * detach it from the holder.
     */
    private TPTextureVideoView mView;
    private ViewGroup mViewHolder;
    /**
     * Applied to each new video view inside onProgramAdd, so changing it has no effect on the view
     * already showing.
     */
    private View mBackgroundView;



    /**
     * Protected, so instances only come from code with access to this constructor, which supplies
     * the native handle.
     */
    protected VMSSDKPlayer(long p){
        mNativePointer = p;
    }

    /**
     * Order matters here: the context and listener are set first, initNative runs before initRC
     * because initRC fetches message queues from the native side, and stream type 0 is used for
     * both.
     */
    public void init(Context context){

        mContext = context;

        mProgramChangeCallback = new ProgramChangeImpl();
        initNative(0,mNativePointer);
        initRC(0);
    }

    /**
     * Same sequence as init but with flag 1 for both the native init and the render component's
     * stream type.
     */
    public void initTalkPlayer(Context context){

        mContext = context;

        mProgramChangeCallback = new ProgramChangeImpl();
        initNative(1,mNativePointer);
        initRC(1);
    }


    /**
     * Registers the callback natively with flag 0. The stored field is shared with
     * setTalkPlayerCallback, so whichever was called last is the one kept.
     */
    public void setPlayerCallback(PlayerCallback callback){

        mPlayerCallback = callback;
        registerPlayerCallbackNative(mNativePointer, callback, 0);
    }

    public void setTalkPlayerCallback(PlayerCallback callback){
        mPlayerCallback = callback;
        registerPlayerCallbackNative(mNativePointer, callback, 1);
    }


    /**
     * Teardown runs in this order: stop playback only if native reports it is not stopped, release
     * and null the render component, deinitialise native, then detach the view. The view holder
     * reference is kept.
     */
    public void release(){

        if (!isInStoppedStatusNative(mNativePointer)) {
            Log.d(TAG, "stop player");
            stopNative(mNativePointer);
        }

        if (mRenderComponent != null) {
            mRenderComponent.release();
            mRenderComponent = null;
        }

        deinitNative(mNativePointer);

        if (mView != null) {
            mView.release(mViewHolder);
        }
        mView = null;
        mNativePointer = 0;
    }

    /**
     * The one-argument form fixes reverse to 1, the same value startPlayback uses by default.
     */
    public void setSpeed(int speed){
        setSpeed(speed,1);
    }

    public void setSpeed(int speedLevel, int reverse){
        setSpeedNative(speedLevel, reverse, mNativePointer);
    }

    public void setDecodeMode(int mode){
        setDecodeModeNative(mNativePointer, mode);
    }

    public int getPlayStatus(){
        return getPlayStatusNative(mNativePointer);
    }

    public boolean isPlaybackCanSetSpeed(){
        int playerStatus = getPlayStatus();
        // only the two playback states allow changing the speed
        return playerStatus == 2 || playerStatus == 3;

    }

    public int startRealPlay(int quality){
        return startRealPlayNative(mNativePointer, quality);
    }

    public int stop(){
        return stopNative(mNativePointer);
    }

    public int snapshot(String filePath){
        return snapshotNative(mNativePointer, filePath);
    }

    public int startRecord(String filePath){
        return startRecordNative(mNativePointer, filePath);
    }

    public int stopRecord(){
        return stopRecordNative(mNativePointer);
    }

    public int turnOnSound(){
        return turnOnSoundNative(mNativePointer);
    }

    public int turnOffSound(){
        return turnOffSoundNative(mNativePointer);
    }

    public int startVoiceTalk(int sampleRate, int codec){
        return startVoiceTalkNative(mNativePointer, sampleRate, codec);
    }

    /**
     * Unlike most calls here, the handle comes last and the audio channel first in the native
     * call.
     */
    public int stopVoiceTalk(int audioChannel){
        return stopVoiceTalkNative(audioChannel, mNativePointer);
    }

    public int startSpeak(){
        return startSpeakNative(mNativePointer);
    }

    public int stopSpeak(){
        return stopSpeakNative(mNativePointer);
    }

    public int changeQuality(int quality){
        return changeQualityNative(mNativePointer, quality);
    }

    /**
     * speedRate and reverse are both fixed at 1, so this matches startPlaybackWithSpeedRate(path,
     * channels, start, end, 1, 1).
     */
    public int startPlayback(String replayFilePath, int[] channelArr, long startSec, long endSec){
        return startPlaybackNative(mNativePointer, replayFilePath, channelArr, startSec, endSec, 1, 1);
    }

    public int startPlaybackWithSpeedRate(String replayFilePath, int[] channelArr, long startSec, long endSec, int speedRate, int reverse){
        return startPlaybackNative(mNativePointer, replayFilePath, channelArr, startSec, endSec, speedRate, reverse);
    }

    public int pause(){
        return pauseNative(mNativePointer);
    }

    public int resume(){
        return resumeNative(mNativePointer);
    }

    public int seek(long seconds){
        return seekNative(mNativePointer, seconds);
    }

    public long getFrameQueue4Talk(){
        return getFrameQueue4TalkNative(mNativePointer);
    }

    public int getAudioSampleRate4Talk(){
        return getAudioSampleRate4TalkNative(mNativePointer);
    }

    /**
     * If a holder is already set, the current view is first released from the old holder. The new
     * holder is then stored, and any existing view is added to it. Returns this so the call can be
     * chained with setBackground.
     */
    public VMSSDKPlayer setViewHolder(ViewGroup viewHolder){

        if (mViewHolder != null) {
            Log.w(TAG, "view holder is already exists, replace it!");
            if (mView != null) {
                mView.release(mViewHolder);
            }
        }
        mViewHolder = viewHolder;
        if (mView != null) {
            mViewHolder.addView(mView);
        }
        return this;
    }

    /**
     * Only stores the view; it is attached when the next program is added.
     */
    public VMSSDKPlayer setBackground(View view) {
        mBackgroundView = view;
        return this;
    }

    /**
     * The int isTalkPlayer and streamType flags in these natives are 0 for the normal player and 1
     * for the talk player, matching init and initTalkPlayer.
     */
    protected native void initNative(int isTalkPlayer,long pointer);
    protected native void deinitNative(long pointer);
    protected native void registerPlayerCallbackNative(long pointer, PlayerCallback callback, int isTalkPlayer);
    protected native void setUriNative(long pointer, String path, int isTalkPlayer);
    protected native void setSpeedNative(int speedLevel, int reverse, long pointer);
    protected native void setDecodeModeNative(long pointer, int mode);
    protected native int getPlayStatusNative(long pointer);
    protected native int startRealPlayNative(long pointer, int quality);
    protected native int stopNative(long pointer);
    protected native int snapshotNative(long pointer, String picturePath);
    protected native int startRecordNative(long pointer, String videoPath);
    protected native int stopRecordNative(long pointer);
    protected native int turnOnSoundNative(long pointer);
    protected native int turnOffSoundNative(long pointer);
    protected native int startVoiceTalkNative(long pointer, int sampleRate, int codec);
    protected native int stopVoiceTalkNative(int audioChannel, long pointer);
    protected native int startSpeakNative(long pointer);
    protected native int stopSpeakNative(long pointer);
    protected native int changeQualityNative(long pointer, int quality);
    protected native int startPlaybackNative(long pointer, String replayFilePath, int[] channelArr, long startSec, long endSec, int speedRate, int reverse);
    protected native int pauseNative(long pointer);
    protected native int resumeNative(long pointer);
    protected native int seekNative(long pointer, long seconds);
    protected native long getFrameQueue4TalkNative(long pointer);
    protected native int getAudioSampleRate4TalkNative(long pointer);
    protected native boolean isInStoppedStatusNative(long pointer);
    protected native long getMsgQueueFromRC4RENative(int streamType, long pointer);
    protected native long getMsgQueueToRC4RENative(int streamType, long pointer);
    protected native long getMsgQueueFromRC4PENative(int streamType, long pointer);
    protected native long getMsgQueueToRC4PENative(int streamType, long pointer);
    protected native void setRenderAdapterNative(long pointer, long renderAdapterBridge, int streamType);

    /**
     * Fetches the four native queue addresses for the stream type and wraps each in a
     * TPMessageQueueJNI for the RenderComponent. It then registers the render adapter with native
     * code and only afterwards starts the render thread.
     */
    private void initRC(int streamType){
        long msgQueueToRC4REJava = getMsgQueueToRC4RENative(streamType, mNativePointer);
        long msgQueueFromRC4REJava = getMsgQueueFromRC4RENative(streamType, mNativePointer);
        long msgQueueToRC4PEJava = getMsgQueueToRC4PENative(streamType, mNativePointer);
        long msgQueueFromRC4PEJava = getMsgQueueFromRC4PENative(streamType, mNativePointer);
        mRenderComponent = new RenderComponent(
                new TPMessageQueueJNI(msgQueueToRC4REJava),
                new TPMessageQueueJNI(msgQueueFromRC4REJava),
                new TPMessageQueueJNI(msgQueueToRC4PEJava),
                new TPMessageQueueJNI(msgQueueFromRC4PEJava), mProgramChangeCallback, mContext);
        setRenderAdapterNative(mNativePointer, mRenderComponent.getRenderAdapter(), streamType);
        mRenderComponent.startThread();
    }

    /**
     * The implementation is passed to native code by setPlayerCallback or setTalkPlayerCallback;
     * every method returns an int to the caller.
     */
    public interface PlayerCallback {
        int onDataRecv(TPByteArrayJNI byteArrayJNI);
        int onChangeQuality(int quality);
        int onRecordDurationUpdate(long duration);
        int onPlayTimeUpdate(long timestamp);
        int onRecordStatusChange(int status, int fileRecordSize, String fileName);
        int onPlayStatusChange(int info, int errorCode);
        int onSnapshot(int errorCode, String fileName);
        int onDataStatistics(long size, double instanceFps);
    }

    /**
     * A non-static inner class, so it reads and replaces the outer player's view, holder and
     * background fields directly.
     */
    private class ProgramChangeImpl implements RenderComponent.OnProgramChangeListener {

        @Override
        public void onProgramAdd(final TPTextureVideoView view, int programId, RenderComponent renderComponent) {

            // With no holder at this point, the new view is neither stored nor started, so a later
            // setViewHolder cannot show it.
            if (mViewHolder == null) {
                Log.e(TAG, "view holder is null!");
                return;
            }
            // Work that changes the view hierarchy is posted to the holder rather than run in the
            // callback.
            mViewHolder.post(new Runnable() {
                @Override
                public void run() {
                    // Any previous view is released from the holder before the new one replaces
                    // it, so the holder never shows two video views.
                    if (mView != null) {
                        mView.release(mViewHolder);
                    }
                    mView = view;
                    mView.setBackgroundView(mBackgroundView);
                    mView.setScaleMode(0);
                    mView.start();
                    mViewHolder.addView(mView);
                    Log.d(TAG, "onProgramAdd callback");
                }
            });
        }
    }
}

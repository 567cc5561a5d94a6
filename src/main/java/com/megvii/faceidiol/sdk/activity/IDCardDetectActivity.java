/*
 * Runs an ID-card capture screen: camera preview frames go into a one-slot queue, and a background
 * thread checks each frame with the quality detector against a guide rectangle. When a side
 * passes, the encoded frame is kept and the flow moves to the next side or to upload. sideMode
 * from settings chooses front then back, front only, or back only, and in both-sides mode a
 * check-mark animation plays between the two sides. After capture the stored images go to the OCR
 * client, and the parsed response or an error code is delivered through IdCardScanner before the
 * activity finishes. cardSide, isDetecting, cardRect and the image buffers are shared between the
 * UI thread and the detection thread, and onSurfaceTextureAvailable must run before any detection,
 * since it computes cardRect and starts the thread.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import app.callback.IntCallback;
import app.callback.StringDataCallback;
import idcard.scan.IdCardInfo;
import idcard.scan.IdCardResult;
import idcard.scan.IdCardScanner;
import idcard.scan.LegalityInfo;
import idcard.scan.TextRegionInfo;
import common.idcard.app.base.net.NetworkUtil;
import common.idcard.app.base.net.OcrClient;
import common.idcard.app.base.util.BitmapUtil;
import common.idcard.app.base.util.DeviceListAdapter;
import common.idcard.app.base.util.DisplayUtil;
import common.idcard.app.base.util.ErrorMapper;
import common.idcard.app.base.util.FrameConverter;
import common.idcard.app.base.util.Logger;
import common.idcard.app.base.util.MessageHelper;
import common.idcard.app.base.util.ReportUploader;
import common.idcard.app.base.util.ResourceLoader;
import common.idcard.app.base.util.SdkSettings;
import core.idcard.sdk.internal.util.StatusBarHelper;
import common.idcard.app.base.util.TipHelper;

import com.megvii.faceidiol.sdk.model.ErrorCode;
import com.megvii.faceidiol.sdk.view.CheckMarkView;
import com.megvii.faceidiol.sdk.view.IDCardGuide;
import com.megvii.faceidiol.sdk.view.IDCardGuideH;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.IDCardQualityAssessment;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证件检测Activity
 */
public class IDCardDetectActivity extends Activity implements Camera.PreviewCallback,
        TextureView.SurfaceTextureListener, View.OnClickListener, IntCallback {

    /**
     * Preview surface; its listener callbacks open the camera when the surface appears and release
     * it when the surface is destroyed.
     */
    private TextureView textureView;
    private RelativeLayout tipsLayout;
    private RelativeLayout titleBar;

    private TextView tipsText;
    private TextView tipsDetailText;
    // 横屏效果
    private RelativeLayout titleBarLandscape;
    private TextView tipsTextLandscape;
    private TextView tipsDetailTextLandscape;
    private ImageView bottomLogoLandscape;

    private TextView bgIcon;
    private RelativeLayout goBackLayout;
    private RelativeLayout goBackLandscapeLayout;

    // 成功提示
    private LinearLayout successLayout;
    private CheckMarkView checkMarkView;
    private TextView successTipOne;
    private TextView successTipTwo;
    /**
     * Pause after the success tick before moving on; initViews sets it to 1500 ms for both sides
     * and 100 ms for a single side.
     */
    private long successDelayMs = 1500L;

    private IDCardGuide portraitGuide;
    private IDCardGuideH landscapeGuide;

    private ProgressBar progressBar;

    /**
     * Side the detector currently expects; it starts from sideMode and switches from front to back
     * only in advanceCardSide.
     */
    private IDCardAttr.IDCardSide cardSide;
    // 0: both sides, 1: front side only, 2: back side only
    private int sideMode = 0;

    /**
     * Owns the camera; its cameraWidth and cameraHeight are the raw, unrotated preview size used
     * to scale the guide and convert frames.
     */
    private DeviceListAdapter cameraHelper;
    /**
     * Written by the detection thread for every frame and swapped in portrait so they describe the
     * rotated image; cropCardImage later reuses them as crop bounds.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Read once in onCreate; it picks the guide view, title bar and tip views that every later
     * method uses.
     */
    private boolean isPortrait;

    /**
     * Guide rectangle in rotated preview pixels with even edges; it stays null until the runnable
     * posted by computeCardRect runs.
     */
    private Rect cardRect;
    private boolean cameraReady = false;

    /**
     * Created once when the surface first appears; setState either pauses it (captured) or ends it
     * (stopped).
     */
    private DetectThread detectThread = null;
    private IDCardQualityAssessment detector = null;

    private String bizNo;
    private MessageHelper messageHelper;
    /**
     * Capacity 1, so onPreviewFrame's offer drops frames while the thread is busy instead of
     * letting them pile up.
     */
    private BlockingQueue<byte[]> frameQueue;
    /**
     * Gate read by both onPreviewFrame and the detection thread; cleared on timeout and reopened
     * by startCapture or startSideCapture.
     */
    private boolean isDetecting = false;

    private ImageView cardImage;
    private Bitmap cardBitmap;
    private AlertDialog retryDialog;
    /**
     * Set before every finish so that onPause does not redirect to the loading screen a second
     * time.
     */
    private boolean isResultReturned = false;

    private TipHelper tipHelper;

    private ValueAnimator lineAnimator;
    private ValueAnimator ticketAnimator;

    /**
     * Start of the current attempt; the 5 s tip delay and the 15 s timeout are both measured from
     * it.
     */
    long captureStartTime;

    private byte[] previewData = null;
    private String pendingTip = "";
    private String pendingDetail = "";
    /**
     * Last detector result; advanceCardSide reads its card image once the back side passes.
     */
    private IDCardQualityResult qualityResult;

    /**
     * -1 means no tip has been shown in this attempt, so the first failure of any type can show a
     * tip.
     */
    private int lastFailType = -1;
    private long lastTipTime = 0;
    /**
     * Encoded full frames from accepted captures; both are uploaded together, and a side that was
     * not captured stays null.
     */
    private byte[] frontImageData;
    private byte[] backImageData;

    /**
     * Binds the preview texture only after the camera has opened; onSurfaceTextureAvailable sets
     * cameraReady just before it calls this method.
     */
    private void startPreview() {
        if (!cameraReady) {
            return;
        }
        cameraHelper.setPreviewTexture(textureView.getSurfaceTexture());
    }

    /**
     * Opens LoadingActivity with protocol_status true and finishes this activity. isResultReturned
     * is set first so that the onPause caused by finishing does not call this method again;
     * onPause itself passes animate false.
     */
    private void exitToLoading(boolean animate) {
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.putExtra("protocol_status", true);
        isResultReturned = true;
        startActivity(intent);
        if (animate) {
            overridePendingTransition(R.anim.idcard_cn_mg_slide_in_right, R.anim.idcard_cn_mg_slide_out_right);
        }
        finish();
    }

    /**
     * Reads the corner objects lt, rt, rb and lb into slots 0 to 3, clockwise from the top left.
     * An absent key leaves its slot null, and a missing x or y parses as 0. A JSON error stops
     * parsing and returns the slots filled so far, and a non-numeric coordinate raises
     * NumberFormatException to the caller.
     */
    private PointF[] parseCorners(JSONObject jsonObject) {
        PointF[] corners = new PointF[4];
        try {
            if (jsonObject.has("lt")) {
                JSONObject lt = jsonObject.getJSONObject("lt");
                String x = lt.optString("x", "0");
                String y = lt.optString("y", "0");
                corners[0] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }
            if (jsonObject.has("rt")) {
                JSONObject rt = jsonObject.getJSONObject("rt");
                String x = rt.optString("x", "0");
                String y = rt.optString("y", "0");
                corners[1] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }
            if (jsonObject.has("rb")) {
                JSONObject rb = jsonObject.getJSONObject("rb");
                String x = rb.optString("x", "0");
                String y = rb.optString("y", "0");
                corners[2] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }
            if (jsonObject.has("lb")) {
                JSONObject lb = jsonObject.getJSONObject("lb");
                String x = lb.optString("x", "0");
                String y = lb.optString("y", "0");
                corners[3] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return corners;
    }

    /**
     * Posted to the view so the guide views have been laid out before getPosition is read. The
     * guide position is in fractions of the view, so it is scaled by the preview size, with width
     * and height swapped in portrait because frames are rotated. Example: a 1280x720 camera in
     * portrait gives width 720, and a left fraction of 0.1 gives 72.
     */
    private void computeCardRect() {
        textureView.post(new Runnable() {
            @Override
            public void run() {
                int width = cameraHelper.cameraWidth;
                int height = cameraHelper.cameraHeight;
                if (isPortrait) {
                    width = cameraHelper.cameraHeight;
                    height = cameraHelper.cameraWidth;
                }
                RectF guidePosition = isPortrait ? portraitGuide.getPosition()
                        : landscapeGuide.getPosition();

                cardRect = new Rect();
                cardRect.left = (int) (guidePosition.left * width);
                cardRect.top = (int) (guidePosition.top * height);
                cardRect.right = (int) (guidePosition.right * width);
                cardRect.bottom = (int) (guidePosition.bottom * height);
                // Odd edges are rounded inward, so the rectangle never grows: left 73 becomes 74,
                // and right 647 becomes 646.
                if (!isEven(cardRect.left)) {
                    cardRect.left++;
                }
                if (!isEven(cardRect.top)) {
                    cardRect.top++;
                }
                if (!isEven(cardRect.right)) {
                    cardRect.right--;
                }
                if (!isEven(cardRect.bottom)) {
                    cardRect.bottom--;
                }
                Logger.log("rect left", "" + cardRect.left);
                Logger.log("rect right", "" + cardRect.right);
                Logger.log("rect top", "" + cardRect.top);
                Logger.log("rect bottom", "" + cardRect.bottom);
            }
        });
    }

    /**
     * Reports which side is being entered, then resets tip tracking and the timer and opens the
     * detection gate.
     */
    private void startSideCapture() {
        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            ReportUploader.reportEvent(bizNo, "enter_backside");
        } else {
            ReportUploader.reportEvent(bizNo, "enter_frontside");
        }
        lastFailType = -1;
        captureStartTime = System.currentTimeMillis();
        isDetecting = true;
    }

    /**
     * Same reset as startSideCapture but without the report; the retry button in the timeout
     * dialog uses it.
     */
    private void startCapture() {
        lastFailType = -1;
        captureStartTime = System.currentTimeMillis();
        isDetecting = true;
    }

    /**
     * In both-sides mode, a front pass switches to the back side, updates the tips and guide,
     * restarts the timer and lets the paused thread resume through setState(false, false). A back
     * pass, or any pass in single-side mode, goes on to finishCapture.
     */
    private void advanceCardSide() {
        if (sideMode == 0) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                ReportUploader.reportEvent(bizNo, "pass_frontside");
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
                if (isPortrait) {
                    tipsText.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailText.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    portraitGuide.setCardSide(cardSide);
                } else {
                    tipsTextLandscape.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailTextLandscape.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    landscapeGuide.setCardSide(cardSide);
                }
                startSideCapture();
                if (detectThread != null) {
                    detectThread.setState(false, false);
                }
            } else {
                ReportUploader.reportEvent(bizNo, "pass_backside");
                cardBitmap = qualityResult.getCardImage();
                finishCapture();
            }
        } else {
            finishCapture();
        }
    }

    /**
     * setState(true, true) makes the thread return when it takes its next frame. The scan line is
     * hidden at once, and after 500 ms the overlay image is hidden and the upload starts.
     * detectThread is non-null here because onSurfaceTextureAvailable creates it before any
     * capture can happen.
     */
    private void finishCapture() {
        detectThread.setState(true, true);
        setDrawLine(false);
        successLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDrawImage(false);
                uploadCard();
            }
        }, 500);
    }

    /**
     * With no network it shows a tip and goes to the loading screen after 1 s. With neither image
     * captured it ends with UNKNOWN_ERROR. Otherwise it shows the progress bar and uploads both
     * buffers with the biz number and session id.
     */
    private void uploadCard() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            tipHelper.showTip("无法连接网络，请联网后重试", true);
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipHelper.stop();
                    exitToLoading(true);
                }
            }, 1000);
            return;
        }

        if (frontImageData == null && backImageData == null) {
            finishWithError(ErrorCode.UNKNOWN_ERROR);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        OcrClient.getInstance().upload(this, bizNo, SdkSettings.getSessionId(this),
                frontImageData, backImageData, new StringDataCallback() {
                    @Override
                    public void onBytes(int statusCode, byte[] response) {
                        progressBar.setVisibility(View.GONE);

                        // HTTP 400 maps to ILLEGAL_PARAMETER. For 403 the body's error field is
                        // mapped by ErrorMapper and delivered with result code 5000. Any other
                        // status, or a 403 body that is not JSON, gives UNKNOWN_ERROR, and each
                        // path also reports an ocr_result event.
                        if (statusCode == 400) {
                            finishWithError(ErrorCode.ILLEGAL_PARAMETER);
                            ReportUploader.reportResult(bizNo, "ocr_result",
                                    ErrorCode.ILLEGAL_PARAMETER.getCode(), ErrorCode.ILLEGAL_PARAMETER.getName());
                        } else if (statusCode == 403) {
                            try {
                                JSONObject resp = new JSONObject(new String(response));
                                String error = resp.optString("error", "UNKNOWN_ERROR");
                                ReportUploader.reportResult(bizNo, "ocr_result", 5000, ErrorMapper.toMessage(error));
                                finishWithResult(5000, ErrorMapper.toMessage(error));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finishWithError(ErrorCode.UNKNOWN_ERROR);
                                ReportUploader.reportResult(bizNo, "ocr_result",
                                        ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR.getName());
                            }
                        } else {
                            finishWithError(ErrorCode.UNKNOWN_ERROR);
                            ReportUploader.reportResult(bizNo, "ocr_result",
                                    ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR.getName());
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        progressBar.setVisibility(View.GONE);

                        IdCardResult idCardResult = parseOcrResult(response);
                        Logger.log("IDCardResult", idCardResult.toString());
                        IdCardScanner.getInstance().deliverResult(idCardResult);
                        isResultReturned = true;
                        finish();
                    }
                });
    }

    /**
     * Runs from 0 to 1 over 1800 ms and reverses forever, so the scan line sweeps back and forth
     * until onDestroy cancels it.
     */
    private void startLineAnimation() {
        lineAnimator = ValueAnimator.ofFloat(0, 1);
        lineAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (isPortrait) {
                    portraitGuide.setLineRatio(value);
                } else {
                    landscapeGuide.setLineRatio(value);
                }
            }
        });
        lineAnimator.setDuration(1800);
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lineAnimator.setRepeatMode(ValueAnimator.REVERSE);
        lineAnimator.start();
    }

    /**
     * Drives the check mark from 1 to 0 over 800 ms. When it ends, it waits successDelayMs, hides
     * the success layout and advances the side; this path follows a front pass in both-sides mode.
     */
    private void startTicketAnimation() {
        ticketAnimator = ValueAnimator.ofFloat(1, 0);
        ticketAnimator.setInterpolator(new LinearInterpolator());
        ticketAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                checkMarkView.setTicketRatio(value);
            }
        });
        ticketAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                successLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        successLayout.setVisibility(View.GONE);
                        advanceCardSide();
                    }
                }, successDelayMs);
            }
        });
        ticketAnimator.setDuration(800);
        ticketAnimator.start();
    }

    /**
     * Fades both success tip lines in together over 800 ms.
     */
    private void fadeInSuccessTips() {
        ObjectAnimator alphaOne = ObjectAnimator.ofFloat(successTipOne, "alpha", 0f, 1f);
        alphaOne.setDuration(800);
        alphaOne.start();
        ObjectAnimator alphaTwo = ObjectAnimator.ofFloat(successTipTwo, "alpha", 0f, 1f);
        alphaTwo.setDuration(800);
        alphaTwo.start();
    }

    /**
     * Event 100 shows the success layout; in both-sides mode on the back side, or in any
     * single-side mode, the text becomes one line. It then posts animateTick with 200 and this
     * activity as the callback. Event 200 waits successDelayMs, then hides the layout and advances
     * the side, the same ending as the ticket animation.
     */
    @Override
    public void onIndex(int event) {
        if (event == 100) {
            successLayout.setVisibility(View.VISIBLE);
            if (sideMode == 0) {
                if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                    successTipOne.setText("拍摄成功");
                    successTipTwo.setVisibility(View.GONE);
                }
            } else {
                successTipOne.setText("拍摄成功");
                successTipTwo.setVisibility(View.GONE);
            }
            successLayout.post(new Runnable() {
                @Override
                public void run() {
                    checkMarkView.animateTick(200, IDCardDetectActivity.this);
                }
            });
        } else if (event == 200) {
            successLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    successLayout.setVisibility(View.GONE);
                    advanceCardSide();
                }
            }, successDelayMs);
        }
    }

    /**
     * Inflates the timeout dialog content; both of its buttons are routed to onClick.
     */
    private View createRetryDialogView() {
        View view = View.inflate(this, R.layout.idcard_cn_dialog, null);
        TextView exit = (TextView) view.findViewById(R.id.tv_megvii_idcard_cn_exit);
        TextView retry = (TextView) view.findViewById(R.id.tv_megvii_idcard_cn_retry);
        exit.setOnClickListener(this);
        retry.setOnClickListener(this);
        return view;
    }

    /**
     * Skips dismissing while the activity is finishing, and any exception from the dialog is
     * printed and ignored.
     */
    private void dismissRetryDialog() {
        try {
            if (retryDialog != null && retryDialog.isShowing()) {
                if (!isFinishing()) {
                    retryDialog.dismiss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a result from the given code, the message and the session id from settings, delivers
     * it and finishes.
     */
    public void finishWithResult(int resultCode, String resultMessage) {
        IdCardResult result = new IdCardResult(resultCode, resultMessage,
                SdkSettings.getSessionId(this));
        IdCardScanner.getInstance().deliverResult(result);
        isResultReturned = true;
        IDCardDetectActivity.this.finish();
    }

    public void finishWithError(ErrorCode code) {
        IdCardResult result = new IdCardResult(code.getCode(), code.getName(),
                SdkSettings.getSessionId(this));
        IdCardScanner.getInstance().deliverResult(result);
        isResultReturned = true;
        IDCardDetectActivity.this.finish();
    }

    /**
     * Fills the result code and message, defaulting to UNKNOWN_ERROR, reports them, then parses
     * each field that is present. Completeness values default to 0. A JSON error leaves the result
     * holding only what was set before it. The report uses the field bizNo, because the local
     * bizNo declared below it holds the response's biz_no and shadows the field only after that
     * point.
     */
    private IdCardResult parseOcrResult(String response) {
        IdCardResult result = new IdCardResult();
        IdCardInfo info = new IdCardInfo();
        try {
            JSONObject obj = new JSONObject(response);
            int resultCode = obj.optInt("result_code", ErrorCode.UNKNOWN_ERROR.getCode());
            result.setResultCode(resultCode);
            String resultMessage = obj.optString("result_message", ErrorCode.UNKNOWN_ERROR.getName());
            result.setResultMessage(resultMessage);
            ReportUploader.reportResult(bizNo, "ocr_result", resultCode, resultMessage);
            String bizNo = obj.optString("biz_no", "");
            result.setBizNo(bizNo);

            if (obj.has("name")) {
                TextRegionInfo nameField = parseField(obj.optJSONObject("name"));
                info.setName(nameField);
            }
            if (obj.has("gender")) {
                TextRegionInfo genderField = parseField(obj.optJSONObject("gender"));
                info.setGender(genderField);
            }
            if (obj.has("nationality")) {
                TextRegionInfo nationalityField = parseField(obj.optJSONObject("nationality"));
                info.setNationality(nationalityField);
            }
            if (obj.has("birth_year")) {
                TextRegionInfo birthYearField = parseField(obj.optJSONObject("birth_year"));
                info.setBirthYear(birthYearField);
            }
            if (obj.has("birth_month")) {
                TextRegionInfo birthMonthField = parseField(obj.optJSONObject("birth_month"));
                info.setBirthMonth(birthMonthField);
            }
            if (obj.has("birth_day")) {
                TextRegionInfo birthDayField = parseField(obj.optJSONObject("birth_day"));
                info.setBirthDay(birthDayField);
            }
            if (obj.has("idcard_number")) {
                TextRegionInfo idCardNumberField = parseField(obj.optJSONObject("idcard_number"));
                info.setIdcardNumber(idCardNumberField);
            }
            if (obj.has("address")) {
                TextRegionInfo addressField = parseField(obj.optJSONObject("address"));
                info.setAddress(addressField);
            }
            if (obj.has("portrait")) {
                TextRegionInfo portraitField = parseField(obj.optJSONObject("portrait"));
                info.setPortrait(portraitField);
            }
            if (obj.has("valid_date_start")) {
                TextRegionInfo validDateStartField = parseField(obj.optJSONObject("valid_date_start"));
                info.setValidDateStart(validDateStartField);
            }
            if (obj.has("valid_date_end")) {
                TextRegionInfo validDateEndField = parseField(obj.optJSONObject("valid_date_end"));
                info.setValidDateEnd(validDateEndField);
            }
            if (obj.has("issued_by")) {
                TextRegionInfo issuedByField = parseField(obj.optJSONObject("issued_by"));
                info.setIssuedBy(issuedByField);
            }
            if (obj.has("frontside_legality")) {
                LegalityInfo frontsideInfo = parseLegality(obj.optJSONObject("frontside_legality"));
                info.setFrontsideLegality(frontsideInfo);
            }
            if (obj.has("backside_legality")) {
                LegalityInfo backsideInfo = parseLegality(obj.optJSONObject("backside_legality"));
                info.setBacksideLegality(backsideInfo);
            }
            info.setBacksideCompleteness(obj.optInt("backside_completeness", 0));
            info.setFrontsideCompleteness(obj.optInt("frontside_completeness", 0));

            if (obj.has("frontside_card_rect")) {
                PointF[] frontRect = parseCorners(obj.getJSONObject("frontside_card_rect"));
                info.setFrontsideCardRect(frontRect);
            }
            if (obj.has("backside_card_rect")) {
                PointF[] backRect = parseCorners(obj.getJSONObject("backside_card_rect"));
                info.setBacksideCardRect(backRect);
            }

            // Mode 0 or 1 attaches the front image and a face crop of it; mode 0 or 2 attaches the
            // back image.
            if (sideMode == 0 || sideMode == 1) {
                info.setFrontImage(frontImageData);
                byte[] portraitImage = cropCardImage(frontImageData, info);
                info.setFaceImage(portraitImage);
            }
            if (sideMode == 0 || sideMode == 2) {
                info.setBackImage(backImageData);
            }

            result.setIdCardInfo(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each of the six scores arrives as a string and is parsed to float, with a missing key read
     * as 0; the key spellings match the response exactly.
     */
    private LegalityInfo parseLegality(JSONObject jsonObject) {
        LegalityInfo legalityInfo = new LegalityInfo();
        legalityInfo.setEdited(Float.parseFloat(jsonObject.optString("Edited", "0")));
        legalityInfo.setIdPhoto(Float.parseFloat(jsonObject.optString("ID_Photo", "0")));
        legalityInfo.setPhoneCopy(Float.parseFloat(jsonObject.optString("Photocopy", "0")));
        legalityInfo.setScreen(Float.parseFloat(jsonObject.optString("Screen", "0")));
        legalityInfo.setTemporaryIdPhoto(Float.parseFloat(jsonObject.optString("Temporary_ID_Photo", "0")));
        legalityInfo.setIdPhotoThreshold(Float.parseFloat(jsonObject.optString("ID_Photo_Threshold", "0")));
        return legalityInfo;
    }

    /**
     * Reads the biz number and sideMode before creating the helpers and the detector, and sets up
     * views last. A detector init failure only shows an error, and setup continues.
     */
    private void initViews() {
        DisplayUtil.setFullScreen(this);

        bizNo = SdkSettings.getBizNo(this);

        sideMode = SdkSettings.getSideMode(this);
        // Both-sides mode starts on the front side with the longer success pause; mode 2 starts on
        // the back side, and any other value starts on the front.
        if (sideMode == 0) {
            successDelayMs = 1500L;
            cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        } else {
            successDelayMs = 100L;
            if (sideMode == 2) {
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
            } else {
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
            }
        }

        cameraHelper = new DeviceListAdapter(isPortrait);
        messageHelper = new MessageHelper(this);
        tipHelper = new TipHelper(this);
        frameQueue = new LinkedBlockingDeque<>(1);
        detector = new IDCardQualityAssessment.Builder().setApiKey(SdkSettings.getApiKey(this))
                .setSecret(SdkSettings.getApiSecret(this))
                .setHost(SdkSettings.getServerHost(this))
                .setLicenseKey(SdkSettings.getLicenseKey(this))
                .setLicenseId(SdkSettings.getLicenseId(this))
                .build();
        // The detector model is loaded from a raw resource; init must succeed before getQuality
        // gives usable results.
        boolean init = detector.init(this, ResourceLoader.load(this, R.raw.meg_idcard));
        if (!init) {
            messageHelper.showError("检测器初始化失败", false);
        }

        findViewById(R.id.rl_idcard_cn_root_view).setOnClickListener(this);

        goBackLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback);
        goBackLayout.setOnClickListener(this);
        goBackLandscapeLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback_h);
        goBackLandscapeLayout.setOnClickListener(this);
        tipsDetailText = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_detail);
        tipsDetailTextLandscape = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_detail_h);
        bottomLogoLandscape = (ImageView) findViewById(R.id.iv_idcard_cn_bottom_logo_h);
        cardImage = (ImageView) findViewById(R.id.iv_idcard_cn_image);
        textureView = (TextureView) findViewById(R.id.idcardscan_cn_layout_surface);
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(this);
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_tips);
        titleBar = (RelativeLayout) findViewById(R.id.in_idcard_cn_title_bar);
        titleBarLandscape = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_title_bar_h);
        tipsText = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips);
        tipsTextLandscape = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_h);
        progressBar = (ProgressBar) findViewById(R.id.pb_megvii_idcard_cn_load);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size),
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        progressBar.setLayoutParams(params);

        successLayout = (LinearLayout) findViewById(R.id.ll_megvii_idcard_cn_suc);
        checkMarkView = (CheckMarkView) findViewById(R.id.check_mark_view_idcard_cn);
        bgIcon = (TextView) findViewById(R.id.tv_megvii_idcard_cn_bg_icon);
        successTipOne = (TextView) findViewById(R.id.tv_megvii_idcard_cn_suc_tips_one);
        successTipTwo = (TextView) findViewById(R.id.tv_megvii_idcard_cn_suc_tips_two);

        portraitGuide = (IDCardGuide) findViewById(R.id.idcardscan_cn_layout_guide);
        portraitGuide.setOnClickListener(this);
        landscapeGuide = (IDCardGuideH) findViewById(R.id.idcardscan_cn_layout_guide_h);
        landscapeGuide.setOnClickListener(this);

        // The progress bar is centred in the space between the title bar and the tips area: top
        // margin = title bar height + height/2 − bar size/2. Example: a 1920 px screen with a 144
        // px title bar and 400 px tips gives height 1376, so the margin is 144 + 688 − half the
        // bar.
        if (isPortrait) {
            float height = DisplayUtil.screenHeight -
                    getResources().getDimension(R.dimen.idcard_cn_title_bar_height) -
                    getResources().getDimension(R.dimen.idcard_cn_tips_bg_height);
            params.setMargins(0, (int) (getResources().getDimension(R.dimen.idcard_cn_title_bar_height) +
                    height / 2 - getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size) / 2), 0, 0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            portraitGuide.setVisibility(View.VISIBLE);
            landscapeGuide.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            titleBarLandscape.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
            portraitGuide.setCardSide(cardSide);
        } else {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            tipsDetailTextLandscape.setVisibility(View.VISIBLE);
            bottomLogoLandscape.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            portraitGuide.setVisibility(View.GONE);
            landscapeGuide.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
            titleBarLandscape.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            landscapeGuide.setCardSide(cardSide);
        }

        updateTips();
    }

    /**
     * Sends the scan-line flag to whichever guide view the orientation uses.
     */
    private void setDrawLine(boolean draw) {
        if (isPortrait) {
            portraitGuide.setDrawLine(draw);
        } else {
            landscapeGuide.setDrawLine(draw);
        }
    }

    /**
     * Takes the bounding box of the portrait quadrilateral, clamped to 0 and to the preview size.
     * Example: corners (100,50), (300,60), (310,260), (90,250) give left 90, top 50, right 310 and
     * bottom 260, a 220x210 crop, which is then recompressed at quality 100. It returns null when
     * there is no four-corner rect.
     */
    private byte[] cropCardImage(byte[] data, IdCardInfo cardInfo) {
        byte[] faceImage = null;
        if (cardInfo != null) {
            if (cardInfo.getPortrait() != null) {
                PointF[] rect = cardInfo.getPortrait().getRect();
                if (rect != null && rect.length == 4) {
                    int left = Math.max(0, (int) Math.min(rect[0].x, rect[3].x));
                    int top = Math.max(0, (int) Math.min(rect[0].y, rect[1].y));
                    int right = Math.min((int) Math.max(rect[1].x, rect[2].x), previewWidth);
                    int bottom = Math.min((int) Math.max(rect[2].y, rect[3].y), previewHeight);

                    Bitmap photoBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    photoBitmap = Bitmap.createBitmap(photoBitmap, left, top, right - left, bottom - top);
                    faceImage = BitmapUtil.compress(photoBitmap, 100);
                }
            }
        }
        return faceImage;
    }

    /**
     * Text comes from result, quality is parsed from a string defaulting to 0, and logic defaults
     * to 0; rect is set only when present.
     */
    private TextRegionInfo parseField(JSONObject jsonObject) {
        TextRegionInfo info = new TextRegionInfo();
        try {
            info.setText(jsonObject.optString("result", ""));
            info.setQuality(Float.parseFloat(jsonObject.optString("quality", "0")));
            info.setLogic(jsonObject.optInt("logic", 0));
            if (jsonObject.has("rect")) {
                info.setRect(parseCorners(jsonObject.getJSONObject("rect")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Shows the emblem tips for the back side and the face tips otherwise, in the views for the
     * current orientation.
     */
    private void updateTips() {
        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            if (isPortrait) {
                tipsText.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailText.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            } else {
                tipsTextLandscape.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailTextLandscape.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            }
        } else {
            if (isPortrait) {
                tipsText.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailText.setText(getString(R.string.idcard_cn_tips_face_detial));
            } else {
                tipsTextLandscape.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailTextLandscape.setText(getString(R.string.idcard_cn_tips_face_detial));
            }
        }
    }

    /**
     * Throttled: at most one tip every 2 s, and never the same failure type twice in a row within
     * an attempt. Example: type 3 at 0 s is shown, type 4 at 1 s is dropped by the time check
     * without being recorded, and type 4 at 3 s is shown. Types 1 and 2 have side-specific texts,
     * 3 to 7 have one text each, and other values show nothing but are still recorded.
     */
    private void showQualityTip(int faileType) {
        Logger.log("faileType", "" + faileType);
        long now = System.currentTimeMillis();
        if (now - lastTipTime < 2000) {
            return;
        }
        if (lastFailType == faileType) {
            return;
        }
        lastFailType = faileType;

        String tips = "";
        if (faileType == 1) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_1_1);
            } else {
                tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_1_2);
            }
        } else if (faileType == 2) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_2_1);
            } else {
                tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_2_2);
            }
        } else if (faileType == 3) {
            tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_3);
        } else if (faileType == 4) {
            tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_4);
        } else if (faileType == 5) {
            tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_5);
        } else if (faileType == 6) {
            tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_6);
        } else if (faileType == 7) {
            tips = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_7);
        }
        if (!"".equals(tips)) {
            tipHelper.showTip(tips, true);
            lastTipTime = System.currentTimeMillis();
        }
    }

    /**
     * Consumer loop for frameQueue. captured pauses it, with frames still taken and dropped, and
     * stopped ends it at the next frame; both flags are set from the UI thread through setState.
     */
    private class DetectThread extends Thread {

        boolean captured = false;
        boolean stopped = false;

        public void setState(boolean captured, boolean stopped) {
            this.captured = captured;
            this.stopped = stopped;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // Blocks until a frame arrives; the interrupt from onDestroy raises
                    // InterruptedException, which ends the thread.
                    byte[] frame = frameQueue.take();
                    if (frame == null) {
                        return;
                    }
                    if (stopped) {
                        return;
                    }
                    // Frames are still drained while paused or gated, so the single queue slot
                    // keeps freeing up.
                    if (captured || !isDetecting) {
                        continue;
                    }

                    // Conversion uses the raw camera size and the display rotation; the width and
                    // height are swapped afterwards in portrait so the detector gets the rotated
                    // size.
                    previewWidth = cameraHelper.cameraWidth;
                    previewHeight = cameraHelper.cameraHeight;
                    previewData = FrameConverter.convert(frame, previewWidth, previewHeight,
                            cameraHelper.getRotation(IDCardDetectActivity.this));

                    if (isPortrait) {
                        previewWidth = cameraHelper.cameraHeight;
                        previewHeight = cameraHelper.cameraWidth;
                    }

                    qualityResult = detector.getQuality(previewData, previewWidth, previewHeight, cardSide, cardRect);
                    int faileType = qualityResult.failType;
                    if (qualityResult.isValid()) {
                        Logger.log("result.isValid()", "success");

                        // Keeps the whole rotated frame, since the rect spans the full image,
                        // under the side that just passed.
                        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                            frontImageData = BitmapUtil.cropFrame(previewData, previewWidth, previewHeight,
                                    new Rect(0, 0, previewWidth, previewHeight));
                        } else {
                            backImageData = BitmapUtil.cropFrame(previewData, previewWidth, previewHeight,
                                    new Rect(0, 0, previewWidth, previewHeight));
                        }

                        // captured is set before the UI work so that later frames are skipped
                        // until advanceCardSide resumes the thread.
                        captured = true;
                        onCardAccepted();
                        tipHelper.stop();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A front pass in both-sides mode plays the success animation,
                                // which then calls advanceCardSide; every other pass advances at
                                // once.
                                if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT
                                        && sideMode == 0) {
                                    setDrawLine(false);
                                    successLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setDrawImage(false);
                                            successLayout.setVisibility(View.VISIBLE);
                                            startTicketAnimation();
                                            fadeInSuccessTips();
                                        }
                                    }, 500);
                                } else {
                                    advanceCardSide();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failures: after 15 s the timeout is reported, the gate is closed
                                // and the retry dialog is shown unless it is already showing.
                                // Between 5 and 15 s a throttled tip may appear, and before 5 s
                                // nothing is shown.
                                long passTime = System.currentTimeMillis();
                                if (passTime - captureStartTime >= 15000) {
                                    if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                                        ReportUploader.reportEvent(bizNo, "fail_backside_timeout");
                                    } else {
                                        ReportUploader.reportEvent(bizNo, "fail_frontside_timeout");
                                    }
                                    isDetecting = false;
                                    View view = createRetryDialogView();
                                    if (retryDialog == null || !retryDialog.isShowing()) {
                                        retryDialog = messageHelper.showDialog(view, false, isPortrait);
                                    }
                                } else {
                                    long now = System.currentTimeMillis();
                                    if (now - captureStartTime >= 5000) {
                                        showQualityTip(faileType);
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The back buttons and the dialog's exit button go to the loading screen. Retry restarts the
     * timer and reopens the gate, and taps on the guide or the preview ask the camera to focus.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_megvii_idcard_cn_goback || v.getId() == R.id.rl_megvii_idcard_cn_goback_h) {
            exitToLoading(true);
        } else if (v.getId() == R.id.tv_megvii_idcard_cn_exit) {
            dismissRetryDialog();
            exitToLoading(true);
        } else if (v.getId() == R.id.tv_megvii_idcard_cn_retry) {
            dismissRetryDialog();
            startCapture();
        } else if (v.getId() == R.id.idcardscan_cn_layout_guide
                || v.getId() == R.id.idcardscan_cn_layout_guide_h
                || v.getId() == R.id.idcardscan_cn_layout_surface) {
            if (cameraHelper != null) {
                cameraHelper.focus();
            }
        }
    }

    /**
     * The orientation is read first because the theme must be set before setContentView, and
     * initViews depends on isPortrait.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isPortrait = SdkSettings.isPortrait(this);

        if (!isPortrait) {
            setTheme(R.style.idcard_cn_FullScreenTheme);
            DisplayUtil.setFullScreen(this);
        } else {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        }

        setContentView(R.layout.idcard_cn_detect);

        initViews();
    }

    /**
     * The thread is interrupted and joined before the detector is released, so no getQuality call
     * is still running when the detector is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageHelper.release();

        try {
            if (detectThread != null) {
                detectThread.interrupt();
                detectThread.join();
                detectThread = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (frameQueue != null) {
            frameQueue.clear();
        }
        detector.release();

        if (lineAnimator != null) {
            lineAnimator.cancel();
        }
        if (ticketAnimator != null) {
            ticketAnimator.cancel();
        }
    }

    /**
     * Back goes to the loading screen with the slide animation and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToLoading(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving without a delivered result redirects to the loading screen without animation; a
     * finish that already set isResultReturned skips this.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isResultReturned) {
            exitToLoading(false);
        }
    }

    /**
     * offer does not block, so a frame is dropped when the queue already holds one, and frames are
     * queued only while detection is on.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isDetecting) {
            frameQueue.offer(data);
        }
    }

    /**
     * After the camera opens, the preview and guide are sized to the camera's layout params, then
     * the texture is bound, preview starts, cardRect is computed, the side attempt begins and the
     * scan line starts. The thread is started only when it is not already alive, and a failed open
     * shows an error instead.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Camera iCamera = cameraHelper.open(this);
        if (iCamera != null) {
            RelativeLayout.LayoutParams layoutParams = cameraHelper.getLayoutParams(this);
            Logger.debug("onSurfaceTextureAvailable", "ICamera width = " + layoutParams.width);
            Logger.debug("onSurfaceTextureAvailable", "ICamera height = " + layoutParams.height);
            textureView.setLayoutParams(layoutParams);
            if (isPortrait) {
                portraitGuide.setLayoutParams(layoutParams);
            } else {
                landscapeGuide.setLayoutParams(layoutParams);
            }
            cameraReady = true;
            startPreview();
            cameraHelper.startPreview(this);
            computeCardRect();
            startSideCapture();
            startLineAnimation();

            if (detectThread == null) {
                detectThread = new DetectThread();
            }
            if (detectThread != null) {
                if (!detectThread.isAlive()) {
                    detectThread.start();
                }
            }
        } else {
            messageHelper.showError("打开摄像头失败", true);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Releases the camera and clears cameraReady. Returning false tells TextureView that the
     * SurfaceTexture will not be released automatically.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraHelper.release();
        cameraReady = false;
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Sends the overlay-image flag to whichever guide view the orientation uses.
     */
    private void setDrawImage(boolean draw) {
        if (isPortrait) {
            portraitGuide.setDrawImage(draw);
        } else {
            landscapeGuide.setDrawImage(draw);
        }
    }

    /**
     * Java's remainder is -1 for negative odd numbers, which is still not 0, so they also count as
     * odd.
     */
    public boolean isEven(int num) {
        if (num % 2 == 0) {
            return true;
        }
        return false;
    }

    private void onCardAccepted() {
    }
}

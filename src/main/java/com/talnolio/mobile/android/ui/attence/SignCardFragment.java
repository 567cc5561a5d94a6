/*
 * Shows today's attendance card for the logged-in user and lets them punch in and out, both for
 * the regular shift and for overtime. initViewsAndEvents loads the day's card once, stores the
 * site position and allowed range, and starts a handler loop that asks the map route-distance
 * search how far the current location is from the site. The search listener sets canPost and
 * switches the in-range and out-of-range labels and the dimming of the pending punch buttons. A
 * tap records attenceType and typeSign and opens the camera. onActivityResult uploads the photo as
 * a face image and, when the face check passes, sign posts the record through postSignCard or
 * postSignCardAdd, which then update the views for that punch. The photo URI travels from
 * showCamera to onActivityResult through the static WorkAttenceActivity.photoUri.
 */
package com.talnolio.mobile.android.ui.attence;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import core.module.net.http.HttpCallback;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.DaySignInfoBean;
import com.talnolio.mobile.android.bean.FaceBean;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.ImagePickerUtils;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.DateUtils3;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Bound views form four punch groups: regular in (start), regular out (end), overtime in
 * (endAdd1/endAdd2) and overtime out (endAdd3/endAdd4). In each group the first layout shows the
 * recorded time and place once a punch exists, and the second is the pending tap target that is
 * hidden at that point.
 */
public class SignCardFragment extends BaseFragment {
    private List<Object> objectList = new ArrayList<>();
    @BindView(R.id.tv_start_time_limit)
    TextView tvStartTimeLimit;
    @BindView(R.id.tv_end_time_limt)
    TextView tvEndTimeLimt;
    @BindView(R.id.tv_time_clock_start)
    TextClock tvTimeClockStart;
    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_sign_type)
    TextView tv_sign_type;
    @BindView(R.id.tv_update_start)
    TextView tvUpdateStart;
    @BindView(R.id.layout_content_start1)
    LinearLayout layoutContentStart1;
    @BindView(R.id.layout_content_start2)
    RelativeLayout layoutContentStart2;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;

    @BindView(R.id.tv_end_location)
    TextView tvEndLocation;
    @BindView(R.id.tv_time_clock_end)
    TextClock tvTimeClockEnd;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_sign_type1)
    TextView tv_sign_type1;
    @BindView(R.id.tv_update_end)
    TextView tvUpdateEnd;
    @BindView(R.id.layout_content_end1)
    LinearLayout layoutContentEnd1;
    @BindView(R.id.layout_content_end2)
    RelativeLayout layoutContentEnd2;
    @BindView(R.id.total_layout_end)
    LinearLayout totalLayoutEnd;

    @BindView(R.id.tv_in1)
    TextView tv_in1;
    @BindView(R.id.tv_in2)
    TextView tv_in2;
    @BindView(R.id.tv_in3)
    TextView tv_in3;
    @BindView(R.id.tv_in4)
    TextView tv_in4;
    @BindView(R.id.tv_out1)
    TextView tv_out1;
    @BindView(R.id.tv_out2)
    TextView tv_out2;
    @BindView(R.id.tv_out3)
    TextView tv_out3;
    @BindView(R.id.tv_out4)
    TextView tv_out4;

    @BindView(R.id.tv_end_time_limt_add)
    TextView tvEndTimeLimtAdd;
    @BindView(R.id.tv_time_clock_end_add)
    TextClock tvTimeClockEndAdd;
    @BindView(R.id.tv_time_end_add)
    TextView tvTimeEndAdd;
    @BindView(R.id.tv_update_end_add)
    TextView tvUpdateEndAdd;
    @BindView(R.id.layout_content_end_add1)
    LinearLayout layoutContentEndAdd1;
    @BindView(R.id.layout_content_end_add2)
    RelativeLayout layoutContentEndAdd2;
    @BindView(R.id.total_layout_end_add)
    LinearLayout totalLayoutEndAdd;
    @BindView(R.id.tv_end_location_add)
    TextView tvEndLocationAdd;


    @BindView(R.id.tv_end_time_limt_add1)
    TextView tvEndTimeLimtAdd1;
    @BindView(R.id.tv_time_clock_end_add1)
    TextClock tvTimeClockEndAdd1;
    @BindView(R.id.tv_time_end_add1)
    TextView tvTimeEndAdd1;
    @BindView(R.id.tv_update_end_add1)
    TextView tvUpdateEndAdd1;
    @BindView(R.id.layout_content_end_add3)
    LinearLayout layoutContentEndAdd3;
    @BindView(R.id.layout_content_end_add4)
    RelativeLayout layoutContentEndAdd4;
    @BindView(R.id.total_layout_end_add1)
    LinearLayout totalLayoutEndAdd1;
    @BindView(R.id.tv_end_location_add1)
    TextView tvEndLocationAdd1;


    private int REQUEST_CAMERA = 101;
    private File tmpFile;
    /**
     * Static so the static ActivityHandler can reach the query and search without holding a
     * fragment reference; both are replaced each time initViewsAndEvents runs.
     */
    private static DistanceSearch.DistanceQuery distanceQuery;
    private static DistanceSearch distanceSearch;
    /**
     * Set by the tap handlers before showCamera and read back in onActivityResult through sign,
     * where it becomes the posted type string "1" or "2".
     */
    private int attenceType;//1上班 2下班
    /**
     * positionRange from the card rule, compared directly with the first route distance the search
     * returns.
     */
    private int distance;//范围
    private ActivityHandler handler;
    /**
     * Starts false, so before the first distance result arrives every tap is treated as out of
     * range: it gets the out-of-range dialog if outsideFlag is 1, and does nothing otherwise.
     */
    private boolean canPost;//是否可以考勤
    private String attendanceDes;
    private String cardType;
    /**
     * A value of 1 reveals the overtime block, but only after a regular out punch exists, either
     * from the loaded card or from a successful postSignCard.
     */
    private int hasAdd;//是否有加班施工任务
    private int typeSign;//类型 1普通 2加班
    private int outsideFlag;//是否开启范围外考勤打卡
    /**
     * A value of 0 blocks the regular in punch with a toast before any range check is made.
     */
    private int projectConstructionUserWorkTaskFlag;//施工任务上班打卡

    /**
     * Static and holding only a WeakReference, so queued delayed messages do not keep the activity
     * alive.
     */
    static class ActivityHandler extends Handler {
        WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity act = activityRef.get();
            // Returning here without rescheduling ends the polling loop once the activity has been
            // collected.
            if (act == null) {
                return;
            }
            // Message 0 drives a polling loop. Each time, if a location fix exists, it measures
            // the route distance to the site, then schedules itself again 2000 ms later. It keeps
            // running until onDestroy, or a new view's initViewsAndEvents, removes it.
            switch (msg.what) {
                case 0:
                    // Both coordinates come back as strings. If either is empty the query is
                    // skipped for this tick, but the loop still reschedules below.
                    if (!TextUtils.isEmpty(LocationHelper.getInstance().getLatitude()) && !TextUtils.isEmpty(LocationHelper.getInstance().getLongitude())) {
                        List<LatLonPoint> points = new ArrayList<>();
                        // The strings are parsed with Double.valueOf, so a non-numeric value
                        // throws NumberFormatException. Origins are replaced each tick with a
                        // single point, which is why the listener reads result 0.
                        points.add(new LatLonPoint((Double.valueOf(LocationHelper.getInstance().getLatitude())), Double.valueOf(LocationHelper.getInstance().getLongitude())));
                        distanceQuery.setOrigins(points);
                        // Asynchronous; the result arrives in the listener that initViewsAndEvents
                        // registered on this same search object.
                        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
                    }
                    sendEmptyMessageDelayed(0, 2000);
                    break;
            }
        }
    }

    /**
     * No presenter is used; all requests go straight through the API clients.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_daka;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs the setup in order: stop any earlier loop, create a new handler and search, register
     * the distance listener, then load the card. The loop is started only after the load succeeds
     * and the destination has been set.
     */
    @Override
    protected void initViewsAndEvents() {
        // Without this, a previous handler would keep posting queries every 2000 ms against the
        // shared static query, alongside the new loop.
        if (handler != null) {
            handler.removeMessages(0);
        }
        handler = new ActivityHandler(getActivity());
        distanceSearch = new DistanceSearch(getContext());
        distanceQuery = new DistanceSearch.DistanceQuery();
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                // A failed search or an empty result leaves canPost and the labels exactly as the
                // last good result set them.
                if (i != AMapException.CODE_AMAP_SUCCESS || distanceResult == null
                        || distanceResult.getDistanceResults() == null || distanceResult.getDistanceResults().isEmpty()) {
                    return;
                }
                LogUtils.debug("zw--long", distanceResult.getDistanceResults().get(0).getDistance() + "");
                LogUtils.debug("zw--long==", Double.valueOf(LocationHelper.getInstance().getLatitude()) + "===" + Double.valueOf(LocationHelper.getInstance().getLongitude()));
                // The comparison includes the boundary: with a range of 500, a distance of 500
                // counts as inside and 501 counts as outside.
                if (distanceResult.getDistanceResults().get(0).getDistance() <= distance) {
                    // canPost decides which confirmation dialog appears. Outside the range with
                    // outsideFlag 0, tapping a punch button does nothing.
                    canPost = true;
                    tv_in1.setVisibility(View.VISIBLE);
                    tv_in2.setVisibility(View.VISIBLE);
                    tv_in3.setVisibility(View.VISIBLE);
                    tv_in4.setVisibility(View.VISIBLE);

                    tv_out1.setVisibility(View.GONE);
                    tv_out2.setVisibility(View.GONE);
                    tv_out3.setVisibility(View.GONE);
                    tv_out4.setVisibility(View.GONE);
                    layoutContentStart2.setAlpha(1);
                    layoutContentStart2.setAlpha(1);
                    layoutContentEnd2.setAlpha(1);
                    layoutContentEnd2.setAlpha(1);
                    layoutContentEndAdd2.setAlpha(1);
                    layoutContentEndAdd2.setAlpha(1);
                    layoutContentEndAdd4.setAlpha(1);
                    layoutContentEndAdd4.setAlpha(1);
                } else {
                    canPost = false;
                    tv_in1.setVisibility(View.GONE);
                    tv_in2.setVisibility(View.GONE);
                    tv_in3.setVisibility(View.GONE);
                    tv_in4.setVisibility(View.GONE);

                    tv_out1.setVisibility(View.VISIBLE);
                    tv_out2.setVisibility(View.VISIBLE);
                    tv_out3.setVisibility(View.VISIBLE);
                    tv_out4.setVisibility(View.VISIBLE);
                    // Inside the range the pending punch layouts are drawn at full opacity;
                    // outside they are drawn at 0.6. They stay clickable either way, and
                    // onViewClicked makes the decision.
                    layoutContentStart2.setAlpha(0.6f);
                    layoutContentStart2.setAlpha(0.6f);
                    layoutContentEnd2.setAlpha(0.6f);
                    layoutContentEnd2.setAlpha(0.6f);
                    layoutContentEndAdd2.setAlpha(0.6f);
                    layoutContentEndAdd2.setAlpha(0.6f);
                    layoutContentEndAdd4.setAlpha(0.6f);
                    layoutContentEndAdd4.setAlpha(0.6f);
                }
            }
        });
        // The loading dialog is dismissed in both onNext and onError below.
        showLoading();
        // Requests the card for the stored user id and today's date, built from the current time.
        AttendanceApiClient.loadAttendanceCard(PreferenceUtils.getInt(R.string.key_userId) + "", DateUtils3.formatDate(System.currentTimeMillis()), new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean data) {
                dialogDismiss();
                attendanceDes = data.getAttendanceDesc();
                cardType = data.getAttendanceType();
                hasAdd = data.getProjectConstructionUserWorkOvertimeTaskFlag();
                projectConstructionUserWorkTaskFlag = data.getProjectConstructionUserWorkTaskFlag();
                outsideFlag = data.getOutsideFlag();
                layout_top.setVisibility(View.VISIBLE);
                // Shows the pending regular in button first; the record loop below hides it again
                // if an in punch already exists.
                layoutContentStart2.setVisibility(View.VISIBLE);
                distance = data.getProjectAttendanceCardRule().getPositionRange();
                // The rule position is "lat,lon". For example, "30.5,114.3" gives latitude 30.5
                // and longitude 114.3. A value without a comma throws
                // ArrayIndexOutOfBoundsException here.
                LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(data.getProjectAttendanceCardRule().getPosition().split(",")[0]), Double.valueOf(data.getProjectAttendanceCardRule().getPosition().split(",")[1]));
                distanceQuery.setDestination(latLonPoint);
                distanceQuery.setType(0);

                // The first message runs at once and then repeats every 2000 ms. It must come
                // after setDestination, because the handler only sets origins.
                handler.sendEmptyMessage(0);

                // Rule and record times are "date time" strings, and only the part after the first
                // space is shown, so "X 08:30:00" displays as "08:30:00".
                tvStartTimeLimit.setText(data.getProjectAttendanceCardRule().getStartTime().split(" ")[1].trim());
                tvEndTimeLimt.setText(data.getProjectAttendanceCardRule().getEndTime().split(" ")[1].trim());

                // Index 0 is the in record and index 1 is the out record; any further entries are
                // ignored. An empty list leaves the pending in button showing and the out block in
                // its layout default.
                for (int i = 0; i < data.getProjectAttendanceCardList().size(); i++) {
                    if (i == 0) {
                        tvTimeStart.setText(data.getProjectAttendanceCardList().get(0).getCreateTime().split(" ")[1].trim());
                        tvStartLocation.setText(data.getProjectAttendanceCardList().get(0).getPositionName());
                        layoutContentStart1.setVisibility(View.VISIBLE);
                        layoutContentStart2.setVisibility(View.GONE);
                        totalLayoutEnd.setVisibility(View.VISIBLE);

                        tv_sign_type.setVisibility(View.VISIBLE);
                        // In record type 0 is labelled normal; every other value is labelled late.
                        if (data.getProjectAttendanceCardList().get(0).getType() == 0) {
                            tv_sign_type.setText("正常");
                            tv_sign_type.setBackgroundResource(R.drawable.shape_007dd5_solide);
                        } else {
                            tv_sign_type.setText("迟到");
                            tv_sign_type.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                        }
                    } else if (i == 1) {
                        tvTimeEnd.setText(data.getProjectAttendanceCardList().get(1).getCreateTime().split(" ")[1].trim());
                        tvEndLocation.setText(data.getProjectAttendanceCardList().get(1).getPositionName());
                        tvUpdateStart.setVisibility(View.GONE);
                        layoutContentEnd1.setVisibility(View.VISIBLE);
                        layoutContentEnd2.setVisibility(View.GONE);
                        tv_sign_type1.setVisibility(View.VISIBLE);
                        // Out record type 0 is labelled normal, 3 is labelled early leave, and any
                        // other value is labelled missed punch.
                        if (data.getProjectAttendanceCardList().get(1).getType() == 0) {
                            tv_sign_type1.setText("正常");
                            tv_sign_type1.setBackgroundResource(R.drawable.shape_007dd5_solide);
                        } else if (data.getProjectAttendanceCardList().get(1).getType() == 3) {
                            tv_sign_type1.setText("早退");
                            tv_sign_type1.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                        } else {
                            tv_sign_type1.setText("漏卡");
                            tv_sign_type1.setBackgroundResource(R.drawable.shape_f3c701_solide);
                        }


                        // Overtime rows exist only when hasAdd is 1. Overtime index 0 is the
                        // overtime in record and fills the endAdd1 group, and index 1 is the
                        // overtime out record and fills the endAdd3 group. The overtime out block
                        // stays hidden until an overtime in record is found.
                        if (hasAdd == 1) {
                            totalLayoutEndAdd.setVisibility(View.VISIBLE);
                            totalLayoutEndAdd1.setVisibility(View.GONE);
                            for (int j = 0; j < data.getProjectAttendanceCardOvertimeRecordList().size(); j++) {
                                if (j == 0) {
                                    tvTimeEndAdd.setText(data.getProjectAttendanceCardOvertimeRecordList().get(0).getCreateTime().split(" ")[1].trim());
                                    tvEndLocationAdd.setText(data.getProjectAttendanceCardOvertimeRecordList().get(0).getPositionName());
                                    tvUpdateEndAdd.setVisibility(View.GONE);
                                    layoutContentEndAdd1.setVisibility(View.VISIBLE);
                                    layoutContentEndAdd2.setVisibility(View.GONE);
                                    totalLayoutEndAdd1.setVisibility(View.VISIBLE);
                                } else if (j == 1) {
                                    tvTimeEndAdd1.setText(data.getProjectAttendanceCardOvertimeRecordList().get(1).getCreateTime().split(" ")[1].trim());
                                    tvEndLocationAdd1.setText(data.getProjectAttendanceCardOvertimeRecordList().get(1).getPositionName());
                                    tvUpdateEndAdd1.setVisibility(View.GONE);
                                    layoutContentEndAdd3.setVisibility(View.VISIBLE);
                                    layoutContentEndAdd4.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
                if (layout_top != null) {
                    layout_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture is handled. 1001 is the same value as the 0x3E9 request code
        // that showCamera passes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // showCamera sets this static URI before it launches the camera, so it ties the
            // capture to this result.
            if (WorkAttenceActivity.photoUri != null) {
                // Resolves the captured content URI to a local .jpg path so it can be uploaded as
                // a file.
                String facePath = FileUtils.getPathFromUri(getContext(), WorkAttenceActivity.photoUri, ".jpg");
                tmpFile = new File(facePath);
                if (tmpFile == null || TextUtils.isEmpty(tmpFile.getAbsolutePath())) {
                    ToastUtils.show("拍照失败");
                    return;
                }
                //上传
                showLoading();
                // The loading dialog shown above stays up through a successful face check and into
                // sign's request.
                ContractRequests.uploadFaceImage(facePath, new HttpCallback<FaceBean>() {
                    @Override
                    public void onNext(FaceBean item) {
                        // The local photo is deleted on both success and error, so a retry always
                        // takes a fresh capture.
                        FileUtils.deleteFile(facePath);
                        if (item.getFlag() > 0) {
                            // Uses the attenceType and typeSign that were stored when the button
                            // was tapped.
                            sign(attenceType, typeSign);
                        } else {
                            dialogDismiss();
                            ToastUtils.show("人脸认证失败");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        FileUtils.deleteFile(facePath);
                        dialogDismiss();
                        ToastUtils.show("请重新拍摄");
                    }
                });
            } else {
                // With no URI there is nothing to upload, so any file left from an earlier capture
                // is removed.
                if (tmpFile != null && tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop so no further distance queries are sent for this fragment.
        handler.removeMessages(0);
        handler.removeCallbacks(null);
        handler = null;
    }

    /**
     * typeSign 1 posts to the regular endpoint with sign type "1", and any other value posts to
     * the overtime endpoint with "2". The location is sent as "lat,lon": latitude "30.1" and
     * longitude "120.2" become "30.1,120.2".
     */
    private void sign(int type, int typeSign) {
        if (typeSign == 1) {//普通
            postSignCard(LocationHelper.getInstance().getLatitude() + "," + LocationHelper.getInstance().getLongitude(),
                    LocationHelper.getInstance().getAddress(), type + "", "1");
        } else {//加班
            postSignCardAdd(LocationHelper.getInstance().getLatitude() + "," + LocationHelper.getInstance().getLongitude(),
                    LocationHelper.getInstance().getAddress(), type + "", "2");
        }
    }


    /**
     * On Android 7.0 and above the photo is written to a new timestamped file in the app's
     * external pictures directory and exposed through FileProvider. Below 7.0 a new MediaStore
     * image row is inserted, and its URI becomes the output.
     */
    private void showCamera() {
        ToastUtils.show("请先人脸自拍认证");
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            // Builds a fresh "IMG_<millis>.jpg" name for each capture, so earlier photos are never
            // overwritten.
            File rootDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            String tempFile = rootDir.getAbsolutePath() + "/" + fileName;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Continues only if some app can handle the capture intent; otherwise it shows a toast
            // and leaves photoUri unchanged.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                if (currentapiVersion >= Build.VERSION_CODES.N) {
                    //compatible after 7.0
                    WorkAttenceActivity.photoUri = FileProvider.getUriForFile(getContext(),
                            "com.talnolio.mobile.android.provider",
                            new File(tempFile));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, WorkAttenceActivity.photoUri);
                // The request code equals the 1001 that onActivityResult checks for.
                startActivityForResult(intent, 0x3E9);
            } else {
                ToastUtils.show("未找到可用的相机应用");
            }
        } else {
            // prior to 7.0
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, ImagePickerUtils.buildTimestampName("IMG_", ".jpg"));
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
                WorkAttenceActivity.photoUri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, WorkAttenceActivity.photoUri);
                startActivityForResult(intent, 0x3E9);
            }
        }
    }

    @OnClick({R.id.tv_update_start, R.id.layout_content_start2, R.id.tv_update_end, R.id.layout_content_end2, R.id.tv_update_end_add, R.id.layout_content_end_add2, R.id.layout_content_end_add4})
    public void onViewClicked(View view) {
        // Each button first records which punch it is: attenceType is 1 for in and 2 for out, and
        // typeSign is 1 for regular and 2 for overtime. It then opens the camera. The out-of-range
        // confirmation appears only when the user is outside the range and outsideFlag is 1; outside
        // the range with outsideFlag 0, the tap does nothing.
        switch (view.getId()) {
            // Regular out punch. Both branches ask for confirmation; only the wording differs
            // between inside and outside the range.
            case R.id.layout_content_end2:
                if (!canPost && outsideFlag == 1) {
                    DialogUtils.getInstance().showConfirmDialog(getContext(), "不在考勤范围内是否确定下班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            attenceType = 2;
                            typeSign = 1;
                            showCamera();
                        }
                    });
                } else if (canPost) {
                    DialogUtils.getInstance().showConfirmDialog(getContext(), "确定下班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            attenceType = 2;
                            typeSign = 1;
                            showCamera();
                        }
                    });
                }
                break;
            // Overtime out punch, with the same confirmation pattern as the regular out punch but
            // typeSign 2.
            case R.id.layout_content_end_add4://加班
                if (!canPost && outsideFlag == 1) {
                    DialogUtils.getInstance().showConfirmDialog(getContext(), "不在考勤范围内是否确定加班下班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            attenceType = 2;
                            typeSign = 2;
                            showCamera();
                        }
                    });
                } else if (canPost) {
                    DialogUtils.getInstance().showConfirmDialog(getContext(), "确定下班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            attenceType = 2;
                            typeSign = 2;
                            showCamera();
                        }
                    });
                }
                break;
            // Overtime in punch. Outside the range it asks for confirmation; inside the range it
            // opens the camera without a dialog.
            case R.id.layout_content_end_add2:
                if (!canPost && outsideFlag == 1) {
                    DialogUtils.getInstance().showConfirmDialog(getContext(), "不在考勤范围内是否确定加班上班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            attenceType = 1;
                            typeSign = 2;
                            showCamera();
                        }
                    });
                } else if (canPost) {
                    attenceType = 1;
                    typeSign = 2;
                    showCamera();
                }
                break;
            case R.id.layout_content_start2:
                // The task check runs before the range check, so with no task even an in-range tap
                // is refused.
                if (projectConstructionUserWorkTaskFlag == 0) {
                    ToastUtils.show("暂无今日任务，无法打卡");
                    return;
                }
                // Regular in punch: outside the range it needs confirmation, and inside the range
                // it goes straight to the camera.
                if (!canPost && outsideFlag == 1) {
                    DialogUtils.getInstance().showConfirmDialog(getContext(), "不在考勤范围内是否确定上班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            attenceType = 1;
                            typeSign = 1;
                            showCamera();
                        }
                    });
                } else if (canPost) {
                    attenceType = 1;
                    typeSign = 1;
                    showCamera();
                }
                break;
        }
    }

    /**
     * Posts a regular punch with an empty first argument. type "1" is an in punch and any other
     * value is an out punch. On success it switches that group from its pending layout to its
     * recorded layout.
     */
    private void postSignCard(String latlon, String address, final String type, final String signType) {
        showLoading();
        AttendanceApiClient.addAttendanceRecord("", latlon, address, type + "", signType, new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean item) {
                dialogDismiss();
                // Views change only for sign type "1"; sign always passes "1" when it calls this
                // method.
                if (signType.equals("1")) {
                    if (type.equals("1")) {//上班
                        // The place shown is the device's current address, but the time shown is
                        // taken from the server's createTime, after the first space.
                        tvStartLocation.setText(LocationHelper.getInstance().getAddress());
                        tvTimeStart.setText(item.getCreateTime().split(" ")[1].trim());
                        tv_sign_type.setVisibility(View.VISIBLE);
                        layoutContentStart1.setVisibility(View.VISIBLE);
                        layoutContentStart2.setVisibility(View.GONE);
                        totalLayoutEnd.setVisibility(View.VISIBLE);
                        if (item.getType() == 0) {
                            tv_sign_type.setText("正常");
                            tv_sign_type.setBackgroundResource(R.drawable.shape_007dd5_solide);
                        } else {
                            tv_sign_type.setText("迟到");
                            tv_sign_type.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                        }
                    } else {//下班

                        tv_sign_type1.setVisibility(View.VISIBLE);
                        tvEndLocation.setText(LocationHelper.getInstance().getAddress());
                        tvTimeEnd.setText(item.getCreateTime().split(" ")[1].trim());
                        tvUpdateStart.setVisibility(View.GONE);
                        layoutContentEnd1.setVisibility(View.VISIBLE);
                        layoutContentEnd2.setVisibility(View.GONE);

                        // Here any non-zero type is labelled early leave, unlike the loaded card,
                        // where only 3 is labelled early leave.
                        if (item.getType() == 0) {
                            tv_sign_type1.setText("正常");
                            tv_sign_type1.setBackgroundResource(R.drawable.shape_007dd5_solide);
                        } else {
                            tv_sign_type1.setText("早退");
                            tv_sign_type1.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                        }

                        // A finished regular out punch is what reveals the overtime block when
                        // hasAdd is 1.
                        if (hasAdd == 1) {
                            totalLayoutEndAdd.setVisibility(View.VISIBLE);
                        }
                    }
                }


            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Posts an overtime punch without calling showLoading; the dialog already shown in
     * onActivityResult is the one dismissed here.
     */
    private void postSignCardAdd(String latlon, String address, final String type, final String signType) {
        AttendanceApiClient.addOvertimeRecord(latlon, address, type + "", signType, new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean item) {
                dialogDismiss();
                if (type.equals("1")) {//上班
                    // The time displayed is the TextClock's text at the moment of the response,
                    // not a server time.
                    tvTimeEndAdd.setText(tvTimeClockEndAdd.getText().toString());
                    tvEndLocationAdd.setText(LocationHelper.getInstance().getAddress());
                    tvUpdateEnd.setVisibility(View.GONE);
                    layoutContentEndAdd1.setVisibility(View.VISIBLE);
                    layoutContentEndAdd2.setVisibility(View.GONE);
                    totalLayoutEndAdd1.setVisibility(View.VISIBLE);
                } else {
                    // Overtime out punch: fills the endAdd3 group and hides the endAdd4 tap
                    // target.
                    tvTimeEndAdd1.setText(tvTimeClockEndAdd1.getText().toString());
                    tvEndLocationAdd1.setText(LocationHelper.getInstance().getAddress());
                    tvUpdateEndAdd1.setVisibility(View.GONE);
                    layoutContentEndAdd3.setVisibility(View.VISIBLE);
                    layoutContentEndAdd4.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Checks an already stored face image by id instead of uploading a new photo. On a positive
     * flag it goes through the same sign path as the upload result.
     */
    private void signUserPhoto(String faceImageId) {
        ContractRequests.checkFaceImage(faceImageId, new HttpCallback<FaceBean>() {
            @Override
            public void onNext(FaceBean item) {
                if (item.getFlag() > 0) {
                    sign(attenceType, typeSign);
                } else {
                    dialogDismiss();
                    ToastUtils.show("人脸认证失败");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                dialogDismiss();
            }
        });
    }
}

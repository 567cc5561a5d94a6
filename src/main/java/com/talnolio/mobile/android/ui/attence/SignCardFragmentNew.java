/*
 * Runs the daily clock-in screen. It loads today's attendance rules and punches, lists them, and
 * adds a sign footer. A repeating distance check between the current location and the rule
 * position decides whether that footer is enabled. Tapping the footer first asks the server
 * whether an overtime shift from the previous day is still open, then confirms out-of-range or
 * off-duty punches. It then takes a selfie with the camera, uploads the compressed photo for face
 * verification, posts the attendance record and reloads the list. getCardList must succeed first,
 * because it fills cardType, the overtime ids, outsideFlag and the distance destination, and it
 * starts the handler loop that the later steps rely on.
 */
package com.talnolio.mobile.android.ui.attence;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.DaySignInfoBean;
import com.talnolio.mobile.android.bean.FaceBean;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.DateUtils3;
import com.talnodor.martian.utils.FileUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.bitmap.BitmapUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SignCardFragmentNew extends BaseFragment {
    /**
     * Reads objectList directly, so it must be notified after getCardList rebuilds that list.
     */
    private SignCardAdapter signAdapter;
    private View signView;
    TextClock tvTimeClockStart;
    RelativeLayout layoutContentStart2;
    TextView tv_in1;
    TextView tv_out1;
    private TextView tv_card_name;
    private TextView tv_time_limit;
    private TextView tv_sign_name;
    /**
     * Camera output file. After compression in onActivityResult it is replaced by the compressed
     * copy.
     */
    private File tmpFile;
    /**
     * Set only by the distance listener. It is true when inside the allowed radius, or in the
     * out-of-range exception that depends on the stored phone and the all flag.
     */
    private boolean canPost;
    /**
     * Set from outside through setAll. It is only read in the out-of-range branch of the distance
     * listener.
     */
    private boolean all;
    /**
     * Next punch type from today's query. "1" and "2" are on and off duty, "3" and "4" are
     * overtime on and off. Any other value hides the rule row and gives an empty confirmation
     * text.
     */
    private String cardType = "";
    /**
     * Overtime type from the previous day. postSignCard uses it in place of cardType whenever
     * yesTodayOverId is non-zero.
     */
    private String yesTodayCardType = "";

    private String attendanceDes;
    private int todayOverId;
    /**
     * A non-zero value means the next punch closes the previous day's overtime task.
     * checkOverTimeSign resets it on every tap.
     */
    private int yesTodayOverId;

    /**
     * Time-of-day parts of the rule's start and end strings. The adapter rows reuse them.
     */
    private String tvStartTimeLimit, tvEndTimeLimt;

    @BindView(R.id.list_view)
    ListView xrecycleview;
    /**
     * Mixes normal card beans and overtime record beans; the adapter tells them apart with
     * instanceof.
     */
    private List<Object> objectList = new ArrayList<>();

    /**
     * Overtime flag from the server. A value of 1 appends overtime records and changes when the
     * footer is hidden.
     */
    private int hasAdd;
    /**
     * When 0, goSign refuses to punch because there is no task for today.
     */
    private int projectConstructionUserWorkTaskFlag;
    private int outsideFlag;//1 允许范围外签到；0 范围外不允许签到

    private LinearLayout layout_rule_time;
    /**
     * Allowed radius from the rule's positionRange. It is compared with the first distance result.
     */
    private int distance;

    /**
     * Static so that the static DistanceHandler can reach them. Each call to initViewsAndEvents
     * replaces both.
     */
    private static DistanceSearch distanceSearch;
    private static DistanceSearch.DistanceQuery distanceQuery;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_daka_new;
    }

    @Override
    protected void initViewsAndEvents() {
        signAdapter = new SignCardAdapter();
        // Clears the pending timed message of any earlier handler before replacing it, so two
        // distance loops never run at once.
        if (handler != null) {
            handler.removeMessages(0);
        }
        handler = new DistanceHandler(getActivity());

        distanceSearch = new DistanceSearch(getContext());
        distanceQuery = new DistanceSearch.DistanceQuery();

        // Called for every distance result the handler loop requests, roughly every two seconds.
        // Each call refreshes canPost and the footer's look.
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                if (distanceResult == null || distanceResult.getDistanceResults() == null || distanceResult.getDistanceResults().isEmpty()) {
                    return;
                }
                LogUtils.debug("zw--long", distanceResult.getDistanceResults().get(0).getDistance() + "");
                LogUtils.debug("zw--long==", LocationHelper.getInstance().getLatitude() + "===" + LocationHelper.getInstance().getLongitude());
                // The distance is cast to long, then compared with the int radius. For example, a
                // result of 350 with a range of 300 takes the out-of-range branch.
                if ((long) distanceResult.getDistanceResults().get(0).getDistance() > distance) {
                    // Out of range stays postable only when the stored phone equals the fixed
                    // value and all is true. In every other case the punch is disabled and the
                    // footer is dimmed to 0.6.
                    if (!PreferenceUtils.getString(R.string.key_phone).equals("13900000000") || !all) {
                        canPost = false;
                        tv_in1.setVisibility(View.GONE);
                        tv_out1.setVisibility(View.VISIBLE);
                        layoutContentStart2.setAlpha(0.6f);
                        layoutContentStart2.setAlpha(0.6f);
                    } else {
                        canPost = true;
                        tv_in1.setVisibility(View.VISIBLE);
                        tv_out1.setVisibility(View.GONE);
                        layoutContentStart2.setAlpha(1f);
                        layoutContentStart2.setAlpha(1f);
                    }
                } else {
                    canPost = true;
                    tv_in1.setVisibility(View.VISIBLE);
                    tv_out1.setVisibility(View.GONE);
                    layoutContentStart2.setAlpha(1f);
                    layoutContentStart2.setAlpha(1f);
                }
                // When outside punching is allowed, the footer looks enabled even if canPost is
                // false. goSign then asks for confirmation instead of blocking.
                if (outsideFlag == 1) {//允许范围外签到
                    layoutContentStart2.setAlpha(1f);
                    layoutContentStart2.setAlpha(1f);
                }
            }
        });
        // Inflated without a parent and added as the list footer before setAdapter. getCardList
        // later removes it once the day's punches are complete.
        signView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_card, null);
        xrecycleview.addFooterView(signView);
        layout_rule_time = signView.findViewById(R.id.layout_rule_time);
        tv_card_name = signView.findViewById(R.id.tv_card_name);
        tv_time_limit = signView.findViewById(R.id.tv_time_limit);
        tvTimeClockStart = signView.findViewById(R.id.tv_time_clock_start);
        tv_in1 = signView.findViewById(R.id.tv_in1);
        tv_out1 = signView.findViewById(R.id.tv_out1);
        tv_sign_name = signView.findViewById(R.id.tv_sign_name);
        layoutContentStart2 = signView.findViewById(R.id.layout_content_start2);
        xrecycleview.setAdapter(signAdapter);
        // Starts the data load that also sets the distance destination and kicks off the handler
        // loop.
        getCardList();

        layoutContentStart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击签卡
                checkOverTimeSign();
            }
        });

    }

    @Override
    protected void initData() {
    }


    /**
     * Shows loading and asks the server for the previous day's overtime state. Both overtime
     * fields are stored before branching so that postSignCard can use them. An id of 0 continues
     * to the normal goSign path. Any other id first shows the server's description and then goes
     * through overTimeSign.
     */
    private void checkOverTimeSign() {
        showLoading();
        AttendanceApiClient.loadCheckCard(new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean daySignInfoBean) {
                dialogDismiss();
                yesTodayOverId = daySignInfoBean.getOvertimeTaskId();
                yesTodayCardType = daySignInfoBean.getAttendanceType();
                if (daySignInfoBean.getOvertimeTaskId() == 0) {
                    // 没有前一天加班打卡 才可以补卡 否则弹窗
                    yesTodayOverId = 0;
                    goSign();
                } else {
                    //  前一天还在加班 => 弹窗提示
                    showOverTimeSignLog(daySignInfoBean.getOvertimeTaskId(), daySignInfoBean.getDesc(), daySignInfoBean.getAttendanceType());
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure the tap simply ends; no punch flow starts.
                dialogDismiss();
            }
        });
    }

    /**
     * Prefers the app's external pictures directory and falls back to a "pictures" folder in
     * internal storage. It builds a name such as IMG_<millis>.jpg without creating the file, and
     * returns null when the directory cannot be made or anything throws.
     */
    private File createTempImageFile() {
        try {
            File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir == null) {
                storageDir = new File(getContext().getFilesDir(), "pictures");
            }
            if (!storageDir.exists() && !storageDir.mkdirs()) {
                LogUtils.error("无法创建图片存储目录");
                return null;
            }
            String imageFileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            return new File(storageDir, imageFileName);
        } catch (Exception e) {
            LogUtils.error("创建临时文件失败", e.toString());
            return null;
        }
    }

    /**
     * Returns null instead of throwing when FileProvider rejects the file, for example when its
     * directory is outside the provider's configured paths. showCamera treats null as a failure.
     */
    private Uri getImageUri(File imageFile) {
        try {
            // 重要：authority必须与Manifest中的provider完全一致
            return FileProvider.getUriForFile(
                    getContext(),
                    "com.talnolio.mobile.android.provider",
                    imageFile
            );
        } catch (Exception e) {
            LogUtils.error("生成图片Uri失败", e.toString());
            return null;
        }
    }

    /**
     * Needs getCardList to have run, since it reads the task flag, outsideFlag, canPost and
     * cardType.
     */
    private void goSign() {
        //判断有无今日填报
        if (projectConstructionUserWorkTaskFlag == 0) {
            ToastUtils.show("暂无今日任务，无法打卡");
            return;
        }

        //  outsideFlag == 1 允许范围外签到，需弹窗确认
        if (!canPost && outsideFlag == 1) {
            //要提示弹窗
            String string;
            if (cardType.equals("1")) {
                string = "不在考勤范围内是否确定上班打卡?";
            } else if (cardType.equals("2")) {
                string = "不在考勤范围内是否确定下班打卡?";

            } else if (cardType.equals("3")) {
                string = "不在考勤范围内是否确定加班上班打卡?";
            } else if (cardType.equals("4")) {
                string = "不在考勤范围内是否确定加班下班打卡?";
            } else {
                string = "";
            }
            DialogUtils.getInstance().showConfirmDialog(getContext(), string, "取消", "确定", new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showCamera();
                }
            });
        } else if (canPost) {
            //下班要提示 其余正常打卡
            if (cardType.equals("2") || cardType.equals("4")) {
                DialogUtils.getInstance().showConfirmDialog(getContext(), "确定下班打卡?", "取消", "确定", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showCamera();
                    }
                });
            } else {
                showCamera();
            }
        }

    }

    /**
     * Handles the previous day's open overtime. The out-of-range wording comes from the passed
     * type, only "3" or "4" give text, and there is no task-flag check and no off-duty
     * confirmation.
     */
    private void overTimeSign(int overTaskId, String type) {
        if (!canPost && outsideFlag == 1) {
            //要提示弹窗
            String string;
            if (type.equals("3")) {
                string = "不在考勤范围内是否确定加班上班打卡?";
            } else if (type.equals("4")) {
                string = "不在考勤范围内是否确定加班下班打卡?";
            } else {
                string = "";
            }
            DialogUtils.getInstance().showConfirmDialog(getContext(), string, "取消", "确定", new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showCamera();
                }
            });
        } else if (canPost) {
            showCamera();
        }

    }

    /**
     * Both location strings are required; otherwise it only shows a toast and stops. Loading stays
     * visible on success, because getCardList dismisses it after reloading.
     */
    private void postSignCard(String imgUrl, String position, String positionNane) {
        if (TextUtils.isEmpty(position) || TextUtils.isEmpty(positionNane)) {
            ToastUtils.show("请开启定位");
            return;
        }
        showLoading();

        String type = "";
        // Example: if yesTodayOverId is 12, it sends yesTodayCardType with id "12". Otherwise it
        // sends cardType with todayOverId, which becomes "0" when there is no overtime.
        if (yesTodayOverId != 0) {
            type = yesTodayCardType;
        } else {
            type = cardType;
        }


        AttendanceApiClient.addAttendanceRecord(imgUrl, position, positionNane, type, (yesTodayOverId != 0 ? yesTodayOverId : todayOverId) + "", new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean daySignInfoBean) {
                // Reloading refreshes the list, the footer state and cardType for the next punch.
                getCardList();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Every step that fails stops with a toast before the camera opens. A missing latitude, no
     * file, no content Uri or no camera app all end the flow here.
     */
    private void showCamera() {
        if (TextUtils.isEmpty(LocationHelper.getInstance().getLatitude())) {
            ToastUtils.show("请先打开定位");
            return;
        }
        ToastUtils.show("请先人脸自拍认证");

        // 创建临时文件
        File tmpFile = createTempImageFile();
        if (tmpFile == null) {
            ToastUtils.show("无法创建拍照文件，请检查存储权限");
            return;
        }

        // Kept in the field so that a failed launch below can delete it.
        this.tmpFile = tmpFile;
        Uri imageUri = getImageUri(tmpFile);
        if (imageUri == null) {
            ToastUtils.show("文件路径异常，无法拍照");
            return;
        }

        // 保存当前Uri到活动中
        WorkAttenceActivity.photoUri = imageUri;
        // 构建拍照Intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 验证是否有相机应用
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            ToastUtils.show("未找到可用的相机应用");
            return;
        }

        // 关键：授予临时URI权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera app writes the full image to this Uri instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        try {
            // The request code 1001 must match the check in onActivityResult.
            startActivityForResult(intent, 1001);  // 使用自定义请求码
        } catch (Exception e) {
            LogUtils.error("启动相机失败", e.toString());
            ToastUtils.show("启动相机失败，请重试");
            // 清理临时文件
            if (this.tmpFile != null && this.tmpFile.exists()) {
                this.tmpFile.delete();
            }
        }
    }

    /**
     * Only RESULT_OK with code 1001 is handled, so a cancelled capture leaves the file in place.
     * The photo is resolved to a path, compressed with the 1024 argument, saved as a new file and
     * uploaded for face checking. A positive flag then posts the punch with the returned image
     * URL.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 检查是否是相机返回
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {

            if (WorkAttenceActivity.photoUri != null) {
                String startTempPath = FileUtils.getPathFromUri(getContext(), WorkAttenceActivity.photoUri, ".jpg");

                //然后对临时文件进行压缩
                Bitmap compressBitmap1 = BitmapUtils.compressImage(startTempPath, 1024);
                //然后调用压缩到文件
                startTempPath = FileUtils.saveBitmap(getContext(), compressBitmap1);
                // From here tmpFile points at the compressed copy, not at the camera output.
                tmpFile = new File(startTempPath);
                // 验证文件路径
                if (tmpFile == null || TextUtils.isEmpty(tmpFile.getAbsolutePath())) {
                    ToastUtils.show("拍照失败");
                    return;
                }

                // 使用实际文件路径上传
                showLoading();
                // Captured as a final local so both callbacks can delete the uploaded file.
                String path = startTempPath;
                ContractRequests.uploadFaceImage(path, new HttpCallback<FaceBean>() {
                    @Override
                    public void onNext(FaceBean faceBean) {
                        // 上传成功后删除临时文件
                        FileUtils.deleteFile(path);
                        // Only a flag above zero counts as a passed face check. Zero or a negative
                        // value ends the flow with a toast.
                        if (faceBean.getFlag() > 0) {
                            sign(faceBean.getUrl());
                        } else {
                            dialogDismiss();
                            ToastUtils.show("人脸认证失败");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        FileUtils.deleteFile(path);
                        dialogDismiss();
                        ToastUtils.show("请重新拍摄");
                    }
                });
            } else {
                // 没有拍照Uri，清理临时文件
                if (tmpFile != null && tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the two-second distance loop. It assumes initViewsAndEvents has set handler.
        handler.removeMessages(0);
        handler.removeCallbacks(null);
    }

    /**
     * Shows the server's description for the open overtime. Only the positive button continues to
     * overTimeSign with the overtime type.
     */
    private void showOverTimeSignLog(int overTaskId, String desc, String type) {
        DialogUtils.getInstance().showConfirmDialog(getContext(), "提示", desc, "确定", true, new DialogUtils.MessageDialogListener() {
            @Override
            public void onPositive(DialogInterface dialog) {
                overTimeSign(overTaskId, type);
            }
        });
    }

    /**
     * Builds the position as "lat,lng", for example "30.1,120.2", and passes the current address
     * as its name. Empty location values make postSignCard stop.
     */
    private void sign(String imgUrl) {
        postSignCard(imgUrl, LocationHelper.getInstance().getLatitude() + "," + LocationHelper.getInstance().getLongitude(),
                LocationHelper.getInstance().getAddress());
    }


    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * 进入页面查询打卡
     */
    public void getCardList() {
        if (getContext() == null) return;
        showLoading();
        AttendanceApiClient.loadAttendanceCard(PreferenceUtils.getInt(R.string.key_userId) + "", DateUtils3.formatDate(System.currentTimeMillis()), new HttpCallback<DaySignInfoBean>() {
            @Override
            public void onNext(DaySignInfoBean daySignInfoBean) {
                // Keeps the part after the first space; for example, "<date> 08:30" gives "08:30".
                // This assumes each rule string has a space.
                tvStartTimeLimit = daySignInfoBean.getProjectAttendanceCardRule().getStartTime().split(" ")[1].trim();
                tvEndTimeLimt = daySignInfoBean.getProjectAttendanceCardRule().getEndTime().split(" ")[1].trim();
                // Cleared before refilling, so repeated reloads do not duplicate rows.
                objectList.clear();

                attendanceDes = daySignInfoBean.getAttendanceDesc();
                tv_sign_name.setText(attendanceDes);
                cardType = daySignInfoBean.getAttendanceType();
                todayOverId = daySignInfoBean.getOvertimeTaskId();

                if (cardType.equals("1")) {
                    layout_rule_time.setVisibility(View.VISIBLE);
                    tv_card_name.setText("上班时间 ");
                    tv_time_limit.setText(tvStartTimeLimit);
                } else if (cardType.equals("2")) {
                    layout_rule_time.setVisibility(View.VISIBLE);
                    tv_card_name.setText("下班时间 ");
                    tv_time_limit.setText(tvEndTimeLimt);
                } else if (cardType.equals("3")) {
                    layout_rule_time.setVisibility(View.VISIBLE);
                    tv_card_name.setText("加班上班打卡 ");
                    tv_time_limit.setText("");
                } else if (cardType.equals("4")) {
                    layout_rule_time.setVisibility(View.VISIBLE);
                    tv_card_name.setText("加班下班打卡 ");
                    tv_time_limit.setText("");
                } else {
                    layout_rule_time.setVisibility(View.GONE);
                }


                hasAdd = daySignInfoBean.getProjectConstructionUserWorkOvertimeTaskFlag();
                projectConstructionUserWorkTaskFlag = daySignInfoBean.getProjectConstructionUserWorkTaskFlag();
                outsideFlag = daySignInfoBean.getOutsideFlag();
                distance = daySignInfoBean.getProjectAttendanceCardRule().getPositionRange();

                // Parses the rule position "lat,lng" as the distance destination; for example,
                // "30.25,120.16" gives LatLonPoint(30.25, 120.16).
                LatLonPoint point = new LatLonPoint(Double.valueOf(daySignInfoBean.getProjectAttendanceCardRule().getPosition().split(",")[0])
                        , Double.valueOf(daySignInfoBean.getProjectAttendanceCardRule().getPosition().split(",")[1]));
                distanceQuery.setDestination(point);
                distanceQuery.setType(0);
                // 只保留一条定时测距消息
                handler.removeMessages(0);
                // Starts a check right away; the handler then schedules the next one 2000 ms
                // later.
                handler.sendEmptyMessage(0);

                for (int i = 0; i < daySignInfoBean.getProjectAttendanceCardList().size(); i++) {
                    objectList.add(daySignInfoBean.getProjectAttendanceCardList().get(i));
                }
                // With overtime, its records follow the normal cards. The footer is removed once
                // two overtime records exist, meaning overtime in and out are both done.
                if (hasAdd == 1) {
                    for (int i = 0; i < daySignInfoBean.getProjectAttendanceCardOvertimeRecordList().size(); i++) {
                        objectList.add(daySignInfoBean.getProjectAttendanceCardOvertimeRecordList().get(i));
                    }
                    if (daySignInfoBean.getProjectAttendanceCardOvertimeRecordList().size() == 2) {
                        //不显示签到
                        xrecycleview.removeFooterView(signView);
                    }
                } else {
                    // Without overtime, the footer is removed after two normal punches, or after a
                    // single punch of type 2. Nothing in this code adds the footer back.
                    if (daySignInfoBean.getProjectAttendanceCardList().size() == 2 ||
                            (daySignInfoBean.getProjectAttendanceCardList().size() == 1 && daySignInfoBean.getProjectAttendanceCardList().get(0).getAttendanceType() == 2)) {
                        //不显示签到
                        xrecycleview.removeFooterView(signView);
                    }

                }

                dialogDismiss();
                // Dismisses loading last. This also ends the loading started by postSignCard,
                // whose success path calls this reload.
                signAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }


    /**
     * Renders objectList rows, reusing convertView and looking up the four text views on every
     * call.
     */
    class SignCardAdapter extends BaseAdapter {
        private String itemTitle;
        private String itemSubtitle;

        @Override
        public int getCount() {
            return objectList.size();
        }

        @Override
        public Object getItem(int position) {
            return objectList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_card, null);
            }
            TextView tv_rule_name = (TextView) convertView.findViewById(R.id.tv_rule_name);
            TextView tv_sign_name = (TextView) convertView.findViewById(R.id.tv_sign_name);
            TextView tv_start_location = (TextView) convertView.findViewById(R.id.tv_start_location);
            TextView tv_sign_type = (TextView) convertView.findViewById(R.id.tv_sign_type);
            Object object = objectList.get(position);
            if (object instanceof DaySignInfoBean.ProjectAttendanceCardListBean) {
                DaySignInfoBean.ProjectAttendanceCardListBean projectAttendanceCardListBean = (DaySignInfoBean.ProjectAttendanceCardListBean) object;

                // Type 1 rows show the rule start time and type 2 rows the rule end time, each
                // with the time part of createTime.
                if (projectAttendanceCardListBean.getAttendanceType() == 1) {
                    tv_rule_name.setText("上班时间  " + tvStartTimeLimit);
                    tv_sign_name.setText("打卡时间 :" + projectAttendanceCardListBean.getCreateTime().split(" ")[1].trim());
                }
                if (projectAttendanceCardListBean.getAttendanceType() == 2) {
                    tv_rule_name.setText("下班时间  " + tvEndTimeLimt);
                    tv_sign_name.setText("打卡时间 :" + projectAttendanceCardListBean.getCreateTime().split(" ")[1].trim());
                }
                tv_start_location.setText(projectAttendanceCardListBean.getPositionName());

                // Status mapping: 0 is normal, 2 is late, 3 is early leave. Every other value,
                // including 1, is shown as a missed punch.
                if (projectAttendanceCardListBean.getType() == 0) {
                    tv_sign_type.setText("正常");
                    tv_sign_type.setBackgroundResource(R.drawable.shape_007dd5_solide);
                } else if (projectAttendanceCardListBean.getType() == 2) {
                    tv_sign_type.setText("迟到");
                    tv_sign_type.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                } else if (projectAttendanceCardListBean.getType() == 3) {
                    tv_sign_type.setText("早退");
                    tv_sign_type.setBackgroundResource(R.drawable.shape_ff8e00_solide);
                } else {
                    tv_sign_type.setText("漏卡");
                    tv_sign_type.setBackgroundResource(R.drawable.shape_f3c701_solide);
                }
                tv_sign_type.setVisibility(View.VISIBLE);
            } else {
                tv_sign_type.setVisibility(View.GONE);

                // Any non-card object is cast to the overtime bean, which holds because
                // getCardList adds only these two types. The overtime createTime is shown in full,
                // without splitting.
                DaySignInfoBean.ProjectAttendanceCardOvertimeRecordListBean projectAttendanceCardListBean = (DaySignInfoBean.ProjectAttendanceCardOvertimeRecordListBean) object;
                if (projectAttendanceCardListBean.getAttendanceType() == 1) {
                    tv_rule_name.setText("加班上班打卡");
                    tv_sign_name.setText("打卡时间 :" + projectAttendanceCardListBean.getCreateTime());
                }
                if (projectAttendanceCardListBean.getAttendanceType() == 2) {
                    tv_rule_name.setText("加班下班打卡");
                    tv_sign_name.setText("打卡时间 :" + projectAttendanceCardListBean.getCreateTime());
                }
                tv_start_location.setText(projectAttendanceCardListBean.getPositionName());

            }
            return convertView;
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep it alive, and it stops the loop
     * once the activity is gone. Message 0 sends the current location as the origin of the shared
     * static query and then re-posts itself every 2000 ms until removeMessages stops it.
     */
    static class DistanceHandler extends Handler {
        WeakReference<Activity> activityRef;

        public DistanceHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message paramMessage) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (paramMessage.what) {
                /*
                    计算距离
                 */
                case 0:
                    // Both coordinates must be present; otherwise the branch below queries with a
                    // (0,0) origin instead of skipping the check.
                    if (!TextUtils.isEmpty(LocationHelper.getInstance().getLatitude()) && !TextUtils.isEmpty(LocationHelper.getInstance().getLongitude())) {
                        List<LatLonPoint> latLonPoints = new ArrayList<>();
                        latLonPoints.add(new LatLonPoint(Double.valueOf(LocationHelper.getInstance().getLatitude()), Double.valueOf(LocationHelper.getInstance().getLongitude())));
                        distanceQuery.setOrigins(latLonPoints);
                        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
                    } else {
                        List<LatLonPoint> latLonPoints = new ArrayList<>();
                        latLonPoints.add(new LatLonPoint(Double.valueOf("0"), Double.valueOf("0")));
                        distanceQuery.setOrigins(latLonPoints);
                        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
                    }
                    // Rescheduling inside the handler is what keeps the check repeating.
                    // removeMessages(0) in getCardList and onDestroy is the only thing that stops
                    // it.
                    sendEmptyMessageDelayed(0, 2000);
                    break;

            }
        }
    }

    /**
     * Created in initViewsAndEvents. getCardList and onDestroy both call it without a null check.
     */
    private DistanceHandler handler;

    /**
     * Shows the stored day-task text in a dialog, but only when the text is non-empty and the
     * fragment is attached. The positive button just closes it.
     */
    public void showTask() {
        if (!TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_day_task)) && getContext() != null)
            DialogUtils.getInstance().showConfirmDialog(getContext(), "今日任务", PreferenceUtils.getString(R.string.key_day_task), "确定", true, new DialogUtils.MessageDialogListener() {
                @Override
                public void onPositive(DialogInterface dialog) {

                }
            });
    }


}

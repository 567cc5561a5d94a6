/*
 * Shows the details of one recruitment post. initView reads the job id and a push marker from the
 * launching intent, saves them to preferences when the marker is non-empty, and then calls
 * loadJobInfo. On success, loadJobInfo fills the text views, turns the comma-separated category
 * string into label views, and turns the comma-separated image string into imageList, which
 * ImageAdapter feeds into the grid. The same success callback reveals the content layouts and
 * attaches the share and location handlers, so these respond only after a successful load. The two
 * phone icons, bound in initListener, open the dialer with whatever number tvPhone is showing at
 * that moment.
 */
package com.talnolio.mobile.android.ui.job;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.ui.projectmanger.rule.MapActivity;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.SharePopupWindow;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.layout.FlowLayout;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import org.apache.commons.lang3.StringUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;

/**
 * @description:招工信息详细页
 */

@NavigationBarConfig(titleText = "招工详情", backgroundColor =  R.color.white,leftSrc = R.mipmap.image_back_row,titleColor = R.color.black)
public class JobInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.skill_lable_bottom)
    FlowLayout skillLableBottom;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.image_call)
    ImageView imageCall;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_map)
    TextView tvLocationMap;
    @BindView(R.id.layout_location)
    RelativeLayout layoutLocation;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.image_call_big)
    ImageView imageCallBig;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    /**
     * Starts as the "jobId" intent extra and is overwritten with the id returned in the detail
     * response.
     */
    private String jobId;
    /**
     * A non-empty value makes initView record this job in preferences; JobListActivity passes ""
     * so opens from the list skip that step.
     */
    private String jpush;

    /**
     * 工种标签
     */
    private void addSkillLabel(String content) {
        // Builds one wrap-content label per call and appends it to the FlowLayout, so labels
        // accumulate in the order they are added.
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_eff9ff_solide_5);
        textView.setText(content);
        textView.setTextSize(16);
        textView.setTextColor(ColorUtils.getColor(R.color.color007dd5));
        // Horizontal padding is 15dp converted to pixels, while the vertical 11 is passed as raw
        // pixels.
        textView.setPadding(DensityUtils.dp2px (15), 11, DensityUtils.dp2px (15), 11);
        skillLableBottom.addView(textView);
    }

    /**
     * 查询职位详情数据
     */
    private void loadJobInfo() {
        // The loading dialog opened here is closed on every callback path: null data, success and
        // error.
        showLoading();
        JobInfoApi.getRecruitDetail(jobId, new HttpCallback<JobInfoBean>() {
            @Override
            public void onNext(JobInfoBean jobInfo) {
                // On a null result the dialog is closed and a toast is shown, but no views are
                // filled, the layouts are not revealed and no listeners are attached.
                if (jobInfo == null) {
                    dialogDismiss();
                    ToastUtils.show("返回数据异常");
                    return;
                }
                // ImageAdapter reads this field directly, so it must be assigned before the
                // adapter is set on gridView further down.
                imageList=new ArrayList<>();
                jobId = jobInfo.getId();
                //显示关键字
                if (jobInfo.getWorkCategory() != null) {
                    // For "a,,b" split gives ["a","","b"], and the empty entry is skipped, so the
                    // result is two labels. Java's split also drops trailing empty entries, so
                    // "a,b," yields only a and b.
                    String[] kw = jobInfo.getWorkCategory().split(",");
                    for (int i = 0; i < kw.length; i++) {
                        if (!TextUtils.isEmpty(kw[i])) {
                            addSkillLabel(kw[i]);
                        }
                    }
                }
                //显示图片
                if (jobInfo.getImgUrl() != null) {
                    // The image string is parsed the same way: each non-empty comma-separated
                    // entry becomes one grid item, in order.
                    String[] images = jobInfo.getImgUrl().split(",");
                    for (int i = 0; i < images.length; i++) {
                        if (!TextUtils.isEmpty(images[i])) {
                            imageList.add(images[i]);
                        }
                    }
                }
                // The 0 passed here is the placeholder resource argument; the avatar URL comes
                // straight from the response.
                GlideUtils.loadImage(JobInfoActivity.this, jobInfo.getUserIcon(), 0, imageHead);
                tvContent.setText(jobInfo.getContent());
                tvNickName.setText(jobInfo.getUserName());
                tvPhone.setText(jobInfo.getContractPhone());
                tvLocation.setText(jobInfo.getProjectPositionName());
                // The same project position name is shown both in the location row and in the map
                // row.
                tvLocationMap.setText(jobInfo.getProjectPositionName());
                gridView.setAdapter(new ImageAdapter());
                dialogDismiss();
                // Both layouts are made visible only here, after the data is in place and the
                // dialog has been dismissed.
                layout.setVisibility(View.VISIBLE);
                layout_bottom.setVisibility(View.VISIBLE);

                //分享按钮
                navigationbar.addAction(new NavigationBar.NavigationBarItem("分享", ColorUtils.getColor(R.color.black)) {
                    @Override
                    public void onClick(View v) {
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(JobInfoActivity.this, jobInfo.getShareUrl(), jobInfo.getProjectName(), "", jobInfo.getContent());
                        sharePopupWindow.showAsDropDown(getWindow().getDecorView());
                    }
                });
                layoutShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(JobInfoActivity.this, jobInfo.getShareUrl(), jobInfo.getProjectName(), "", jobInfo.getContent());
                        sharePopupWindow.showAsDropDown(getWindow().getDecorView());
                    }
                });
                //打开地图
                layoutLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If fine location is already granted, the map opens directly. Otherwise
                        // an explanation dialog is shown, and the permission is requested only
                        // when the dialog reports which == 1; which == 0 does nothing.
                        RxPermissions rxPermissions = new RxPermissions(JobInfoActivity.this);
                        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogUtils.getInstance().showChoiceDialog(JobInfoActivity.this, "申请定位权限", "用于定位您所在区域，为您推荐附近的工地项目、建材商家、行业活动等本地服务；同时支持项目打卡时的位置校验，确保打卡信息的真实性", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            break;
                                        case 1:
                                            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((aBoolean) -> {
                                                if (aBoolean) {
                                                    if(jobInfo!=null && jobInfo.getProjectPosition()!=null){
                                                        // The position is split on commas, and the first two
                                                        // parts are passed to MapActivity.startView in that
                                                        // order; for example, "30.5,114.3" gives
                                                        // startView("30.5", "114.3"). Fewer than two parts
                                                        // means no map is opened.
                                                        String[] latlng = jobInfo.getProjectPosition().split(",");
                                                        if (latlng.length > 1) {
                                                            MapActivity.startView(latlng[0], latlng[1]);
                                                        }
                                                    }
                                                } else {
                                                    // If the user denies the system request, only a
                                                    // toast is shown and the map is not opened.
                                                    ToastUtils.show("请开启位置权限");
                                                }
                                            });
                                            break;
                                    }
                                }
                            });
                        } else {
                             // When permission is already granted, the position is parsed the same
                             // way as in the post-request branch.
                             if(jobInfo!=null && jobInfo.getProjectPosition()!=null){
                                 String[] latlng = jobInfo.getProjectPosition().split(",");
                                 if (latlng.length > 1) {
                                     MapActivity.startView(latlng[0], latlng[1]);
                                 }
                             }
                        } 
                    }
                });
            }
            @Override
            public void onError(int code, String message) {
                // On error, only the dialog is closed; no data is shown and none of the share or
                // location listeners are attached.
                dialogDismiss();
            }
        });
    }

    /**
     * Null until the first successful response replaces it with a new list.
     */
    private ArrayList<String> imageList;
    /**
     * 图片数据源
     */
    class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A layout is inflated only when no recycled view is passed in. A reused view gets
                // its image reloaded and its click listener replaced, so the listener always
                // points at the current position.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_job_image_info, null);
            }
            ImageView imageAdd = convertView.findViewById(R.id.image_add);
            // R.drawable.image_video_error is the placeholder argument given to GlideUtils for
            // this item.
            GlideUtils.loadImage(parent.getContext(), imageList.get(position),R.drawable.image_video_error, imageAdd);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image opens ScanImageActivity, passing that image's string as the
                    // "path" extra.
                    ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("path", imageList.get(position));
                        }
                    });
                }
            });
            return convertView;
        }
    }

    /**
     * Both call icons are bound through RxClickUtils, and their two handlers build the same dial
     * intent.
     */
    @Override
    protected void initListener() {
        RxClickUtils.bindClicks((obj) -> {
            callPhone(obj);
        }, imageCall);
        RxClickUtils.bindClicks((obj) -> {
            callPhoneFromBigImage(obj);
        }, imageCallBig);
    }

    private void callPhone(Object obj) throws Exception {
        Intent tel = new Intent(Intent.ACTION_DIAL);
        // The number is read from tvPhone when the icon is clicked, not stored separately.
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        tel.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
        startActivity(tel);
    }

    private void callPhoneFromBigImage(Object obj) throws Exception {
        Intent phone = new Intent(Intent.ACTION_DIAL);
        phone.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
        startActivity(phone);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set first so the bound views exist before the navigation bar
        // setup and the load use them.
        setContentView(R.layout.activity_job_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        jobId = getIntent().getStringExtra("jobId");
        jpush = getIntent().getStringExtra("jpush");
        //是否来自消息推送
        if (StringUtils.isNotEmpty(jpush)) {
            // Stores the job id under key_jpush_param and the type 1 under key_jpush_type.
            PreferenceUtils.putString(R.string.key_jpush_param, jobId);
            PreferenceUtils.putInt(R.string.key_jpush_type, 1);
        }
        loadJobInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the requests go directly through JobInfoApi.
        return null;
    }
}

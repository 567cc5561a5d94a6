/*
 * Shows the details of one reported problem, looked up by the "id" string from the launching
 * intent. initView binds the layout, builds a photo grid over picList and two vertical lists for
 * check records and fix records, and then calls loadQuestionInfo. That method fetches everything
 * in one request and fills the text fields, the photo grid, both lists and a navigation bar action
 * from the reply. The reply also sets videoUrl, which openVideoScan reads later when
 * initListener's tap handler on the video layout fires.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseQuestionInfoBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.ui.video.VideoScanActivity;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题描述
 */
@NavigationBarConfig(
        titleText = "问题反馈详情",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class QuestionInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.tv_state)
    TextView tvState;
    //问题内容
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    //检测图片
    @BindView(R.id.gridView_photo_look)
    MyGridView gridViewPhotoLook;
    //检测执行人
    @BindView(R.id.tv_do_name)
    TextView tvDoName;
    //检测人
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    //检测时间
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.xrecycleview1)
    XRecycleview xrecycleview1;
    @BindView(R.id.xrecycleview2)
    XRecycleview xrecycleview2;
    @BindView(R.id.nest_scrollView)
    NestedScrollView nestScrollView;

    @BindView(R.id.layout_image_photo)
    RelativeLayout layout_image_photo;

    /**
     * Adapter for the problem's fix records; it is attached to xrecycleview2 and receives
     * getProjectProblemFixList from the load reply.
     */
    ProjectProblemFixAdapter fixAdapter;

    /**
     * Adapter for the check records; it is attached to xrecycleview1, the first list, and receives
     * getProblemCheckList from the load reply.
     */
    ProblemCheckAdapter checkAdapter;
    private PhotoGridAdapter photoAdapter;

    /**
     * Read from the intent extra "id" in initView and sent unchanged to loadHouseQuestionInfo;
     * QuestionListFragment puts it there as a string built from the item id.
     */
    String questionId;

    /**
     * Set from the load reply and read by openVideoScan; until a reply arrives it is still null.
     */
    private String videoUrl;
    /**
     * Holds only the comma-separated image entries that contain "http"; photoAdapter is given this
     * list in its constructor, and notifyDataSetChanged follows the appends.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        questionId = getIntent().getStringExtra("id");

        photoAdapter = new PhotoGridAdapter(this, picList, R.layout.item_photo_produce_check);
        gridViewPhotoLook.setAdapter(photoAdapter);
        photoAdapter.hideDelete();

        // Both lists have pull refresh and load more turned off, so their rows change only when
        // onNext sets data.
        xrecycleview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview1.setReFreshEnabled(false);
        xrecycleview1.setLoadMoreEnabled(false);

        xrecycleview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview2.setReFreshEnabled(false);
        xrecycleview2.setLoadMoreEnabled(false);

        // Every fix row uses item_question_info under the single default view type.
        fixAdapter = new ProjectProblemFixAdapter(this, new RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemFixListDTO>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_question_info;
            }

            @Override
            public int getType(HouseQuestionInfoBean.ProjectProblemFixListDTO data, int pos) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        checkAdapter = new ProblemCheckAdapter(this, new RecyclerItemDelegate<HouseQuestionInfoBean.ProjectProblemCheck>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_question_info_check;
            }

            @Override
            public int getType(HouseQuestionInfoBean.ProjectProblemCheck data, int pos) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        // The check list goes to the first recycler view and the fix list to the second; swapping
        // these swaps which section shows which records.
        xrecycleview1.setAdapter(checkAdapter);
        xrecycleview2.setAdapter(fixAdapter);
        // Called last, after both adapters are attached, because onNext calls setData on
        // fixAdapter and checkAdapter.
        loadQuestionInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void loadQuestionInfo() {
        // The loading dialog opened here is closed by dialogDismiss in both onNext and onError.
        showLoading();
        ProjectApi.loadHouseQuestionInfo(questionId, new HttpCallback<HouseQuestionInfoBean>() {
            @Override
            public void onNext(HouseQuestionInfoBean bean) {
                // The image field is split on commas and only entries containing "http" are kept:
                // for three entries where the middle one lacks "http", two photos are added. An
                // empty field splits into one empty entry, which is dropped, so the grid keeps the
                // visibility the layout gave it.
                String[] s = bean.getProjectProblem().getImageUrl().split(",");
                for (int j = 0; j < s.length; j++) {
                    if (s[j].contains("http")) {
                        picList.add(s[j]);
                    }
                }
                if (picList.size() > 0) {
                    gridViewPhotoLook.setVisibility(View.VISIBLE);
                }
                photoAdapter.notifyDataSetChanged();
                videoUrl = bean.getProjectProblem().getVideoUrl();
                // The video layout is shown only for a non-empty video address containing "http";
                // tapping it then runs openVideoScan with this value.
                if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("http")) {
                    layout_image_photo.setVisibility(View.VISIBLE);
                }
                tvCheckInfo.setText(bean.getProjectProblem().getContent());
                tvDoName.setText("执行人: " + bean.getProjectProblem().getFixUserName());
                tvCheckName.setText("检测人: " + bean.getProjectProblem().getCreatorName());
                tvCheckTime.setText("检测时间: " + bean.getProjectProblem().getUpdateTime());
                dialogDismiss();

                fixAdapter.setData(bean.getProjectProblemFixList());
                fixAdapter.notifyDataSetChanged();

                checkAdapter.setData(bean.getProblemCheckList());
                checkAdapter.notifyDataSetChanged();

                // The navigation action is added only after a successful load, because its click
                // reads getHouseTypeUrl from this reply and passes it to ScanImageActivity as
                // "path".
                navigationbar.addAction(
                        new NavigationBar.NavigationBarItem("户型图",
                                ColorUtils.getColor(R.color.color333333)) {
                            @Override
                            public void onClick(View view) {
                                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                                    @Override
                                    public void fillIntent(Intent intent) {
                                        intent.putExtra("path", bean.getProjectProblem().getHouseTypeUrl());
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the dialog closes; the grid, video layout and lists are left
                // untouched and no navigation action is added.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        // Taps on the video layout go to openVideoScan; the layout is made visible only once a
        // usable video address has loaded.
        RxClickUtils.bindClicks(o -> openVideoScan(o), layout_image_photo);
    }

    private void openVideoScan(Object o) throws Exception {
        ActivityUtils.startActivity(VideoScanActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("path", videoUrl);
            }
        });
    }
}

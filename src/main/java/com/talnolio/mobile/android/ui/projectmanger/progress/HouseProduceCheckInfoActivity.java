/*
 * Shows the detail screen for one construction step in one house. It reads the house and step
 * objects passed in the starting Intent and fills the header. Unless the step status is 0 or 1, it
 * then fetches server data in two chained requests: loadTaskDetails gets the task list, and only
 * when that list is non-empty and the step carries an acceptance id does it call loadCheckDetails.
 * That second request fills the inspection block, its photo grid, the fix list and the approval
 * list. One loading dialog is shown before the first request, and each success or error path
 * dismisses it once; a failure in either request hides the scroll area, the step layout and the
 * divider.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.bean.HouseProduceCheckBean;
import com.talnolio.mobile.android.bean.ProduceCheckDetailBean;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with BindView are assigned by HouseProduceCheckInfoActivity_ViewBinding, which
 * looks up each id in the layout and casts the view to the field's declared type.
 */
@NavigationBarConfig(titleText = "工序详情", backgroundColor = R.color.white, titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class HouseProduceCheckInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_layout)
    TextView tvLayout;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_unit)
    TextView unit;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.gridView_photo_look)
    GridView gridViewPhotoLook;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.layout_check)
    LinearLayout layoutCheck;
    @BindView(R.id.xrecycleview1)
    XRecycleview xrecycleview1;
    @BindView(R.id.layout_change)
    LinearLayout layoutChange;
    @BindView(R.id.xrecycleview2)
    XRecycleview xrecycleview2;
    @BindView(R.id.layout_approval)
    LinearLayout layoutApproval;
    /**
     * Made visible only when a present inspection record has a check status of "0"; otherwise it
     * keeps its layout visibility.
     */
    @BindView(R.id.tv_state)
    TextView tv_state;

    /**
     * The adapters below are created only when the step status is neither 0 nor 1; for those
     * statuses initView returns first and no request that would use them is made.
     */
    private PhotoGridAdapter photoAdapter;
    private ProjectTaskDetailAdapter taskDetailAdapter;
    private List<HouseProduceCheckBean.ProjectTaskDetailBean> taskDetails = new ArrayList<>();
    /**
     * The same list instance is handed to photoAdapter, so URLs appended here appear in the grid
     * after notifyDataSetChanged.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Read from the "bean" extra; it supplies the ids that identify the house in the task request.
     */
    private HouseBean.HouseListBean houseBean;
    /**
     * Read from the "bean1" extra; it supplies the status, name, unit, total, acceptance id and
     * house type file.
     */
    private HouseProduceBean produceBean;
    private String totalCompleteAmount;
    private AcceptanceFixAdapter fixListAdapter;
    private AcceptanceCheckAdapter checkListAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_produce_check_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The casts need the extras to hold these exact types or a ClassCastException is thrown; a
        // missing extra leaves the field null and the setText calls just below fail.
        houseBean = (HouseBean.HouseListBean) getIntent().getSerializableExtra("bean");
        produceBean = (HouseProduceBean) getIntent().getSerializableExtra("bean1");
        tvTitle.setText(produceBean.getConstructName());
        tvHouse.setText("房间号: " + houseBean.getHouseNameX());
        tvLayout.setText("户型: " + houseBean.getHouseTypeName());
        // Status 0 and 1 have no details to show
        if (produceBean.getStatus() == 0 || produceBean.getStatus() == 1) {
            // Returning here also skips adapter setup, both requests and the floor-plan action, so
            // these statuses show only the header.
            findViewById(R.id.nest_scrollView).setVisibility(View.GONE);
            findViewById(R.id.layout_produce).setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
            return;
        }
        photoAdapter = new PhotoGridAdapter(this, photoUrls, R.layout.item_photo_produce_check);
        gridViewPhotoLook.setAdapter(photoAdapter);
        // Turns off deletion so the grid only displays the inspection photos.
        photoAdapter.hideDelete();
        tvNum.setText("总计完成数量:" + produceBean.getTotalNum());
        unit.setText("单位: " + produceBean.getUnit());
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This one-column grid manager replaces the linear manager set on recyclerview a few lines
        // up, so the task list lays out as a single vertical column and reports that it can always
        // scroll vertically.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // Pull-to-refresh and load-more are turned off on all three lists, so each shows only the
        // data set once from the responses.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        xrecycleview1.setReFreshEnabled(false);
        xrecycleview1.setLoadMoreEnabled(false);
        xrecycleview2.setReFreshEnabled(false);
        xrecycleview2.setLoadMoreEnabled(false);
        // Each task item uses the same layout and the same type value 0, so the list holds one
        // kind of row.
        taskDetailAdapter = new ProjectTaskDetailAdapter(this, new RecyclerItemDelegate<HouseProduceCheckBean.ProjectTaskDetailBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_house_procuce_check;
            }

            @Override
            public int getType(HouseProduceCheckBean.ProjectTaskDetailBean projectTaskDetailBean, int i) {
                return 0;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Fix and approval rows share one item layout and both delegates return the same type
        // value for every item.
        fixListAdapter = new AcceptanceFixAdapter(this, new RecyclerItemDelegate<ProduceCheckDetailBean.ProjectAcceptanceFixListBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_produce_check_info;
            }

            @Override
            public int getType(ProduceCheckDetailBean.ProjectAcceptanceFixListBean projectAcceptanceFixListBean, int i) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        checkListAdapter = new AcceptanceCheckAdapter(this, new RecyclerItemDelegate<ProduceCheckDetailBean.ProjectAcceptanceCheckListBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_produce_check_info;
            }

            @Override
            public int getType(ProduceCheckDetailBean.ProjectAcceptanceCheckListBean projectAcceptanceCheckListBean, int i) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        // Adapters are attached before loadTaskDetails runs so the response callbacks can hand
        // data straight to them.
        xrecycleview1.setAdapter(fixListAdapter);
        xrecycleview2.setAdapter(checkListAdapter);
        recyclerview.setAdapter(taskDetailAdapter);
        taskDetailAdapter.notifyDataSetChanged();
        loadTaskDetails();
        // Added only after the status check, so steps with status 0 or 1 get no floor-plan button;
        // a click starts ScanImageActivity with the step's house type file under the "path" extra.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("户型图",
                ColorUtils.getColor(R.color.color666666)) {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent data) {
                        data.putExtra("path", produceBean.getHouseTypeFile());
                    }
                });
            }
        });
    }

    @Override
    protected void initListener() {
    }

    /**
     * Returns null, so this screen builds no presenter and calls ProjectApi directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    // Loads the task details, then the acceptance record if there is one
    private void loadTaskDetails() {
        // Shown once here; every path through this request and loadCheckDetails dismisses it.
        showLoading();
        // Numeric ids are turned into strings by concatenation with an empty string; floor ids and
        // the construct id are passed as returned by the beans.
        ProjectApi.loadHouseProduceCheck(houseBean.getProjectId() + "", houseBean.getFloorId(),
                houseBean.getFloorNumId(), houseBean.getId() + "",
                houseBean.getHouseTypeId() + "", produceBean.getConstructId(), new HttpCallback<HouseProduceCheckBean>() {

                    @Override
                    public void onNext(HouseProduceCheckBean response) {
                        // The task list must be non-null. An empty list dismisses the dialog
                        // without showing the list or asking for the acceptance record.
                        if (response.getProjectTaskDetail().size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            taskDetailAdapter.setData(response.getProjectTaskDetail());
                            taskDetailAdapter.notifyDataSetChanged();
                            totalCompleteAmount = response.getTotalCompleteAmount();
                            // A null or empty acceptance id ends the chain here, so only the task
                            // list is shown.
                            if (!TextUtils.isEmpty(produceBean.getAcceptId())) {
                                loadCheckDetails();
                            } else {
                                dialogDismiss();
                            }
                        } else {
                            dialogDismiss();
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Hides the same three views that initView hides for status 0 or 1.
                        dialogDismiss();
                        findViewById(R.id.nest_scrollView).setVisibility(View.GONE);
                        findViewById(R.id.layout_produce).setVisibility(View.GONE);
                        findViewById(R.id.line).setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Runs only from the task request's success path when an acceptance id exists, and takes over
     * dismissing the loading dialog.
     */
    private void loadCheckDetails() {
        ProjectApi.loadProduceCheckDetail(produceBean.getAcceptId(), new HttpCallback<ProduceCheckDetailBean>() {
            @Override
            public void onNext(ProduceCheckDetailBean response) {
                dialogDismiss();
                // The null check comes first so getId is never called on null; an id of "0" counts
                // as no inspection record and hides the check block.
                if (response.getProjectAcceptanceCheck() != null && !response.getProjectAcceptanceCheck().getId().equals("0")) {
                    if (response.getProjectAcceptanceCheck().getCheckStatus().equals("0")) {
                        tv_state.setVisibility(View.VISIBLE);
                    }
                    layoutCheck.setVisibility(View.VISIBLE);
                    tvCheckName.setText("检测人: " + response.getProjectAcceptanceCheck().getCheckUserName());
                    tvCheckTime.setText("检测时间: " + response.getProjectAcceptanceCheck().getCreateTime());
                    tvCheckInfo.setText(response.getProjectAcceptanceCheck().getCheckContent());
                    // Keeps only comma-separated pieces containing "http": a file string of three
                    // pieces where two contain it adds two photos and makes the grid visible.
                    String[] ss = response.getProjectAcceptanceCheck().getCheckFile().split(",");
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i].contains("http")) {
                            photoUrls.add(ss[i]);
                        }
                    }
                    if (photoUrls.size() > 0) {
                        gridViewPhotoLook.setVisibility(View.VISIBLE);
                    }
                    // Pieces are appended to photoUrls, which the grid adapter reads directly, so
                    // this refresh shows the new photos.
                    photoAdapter.notifyDataSetChanged();
                } else {
                    layoutCheck.setVisibility(View.GONE);
                }
                // The fix list must be non-null; its block is shown only when the list has
                // entries.
                if (response.getProjectAcceptanceFixList().size() > 0) {
                    layoutChange.setVisibility(View.VISIBLE);
                    fixListAdapter.setData(response.getProjectAcceptanceFixList());
                    fixListAdapter.notifyDataSetChanged();
                } else {
                    layoutChange.setVisibility(View.GONE);
                }
                // The approval list follows the same rule: it must be non-null, and its block is
                // shown only when it has entries.
                if (response.getProjectAcceptanceCheckList().size() > 0) {
                    layoutApproval.setVisibility(View.VISIBLE);
                    checkListAdapter.setData(response.getProjectAcceptanceCheckList());
                    checkListAdapter.notifyDataSetChanged();
                } else {
                    layoutApproval.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int code, String error) {
                // Hides the same three views as a failed task request, even though the task list
                // may already be filled.
                dialogDismiss();
                findViewById(R.id.nest_scrollView).setVisibility(View.GONE);
                findViewById(R.id.layout_produce).setVisibility(View.GONE);
                findViewById(R.id.line).setVisibility(View.GONE);
            }
        });
    }
}

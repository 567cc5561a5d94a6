/*
 * Builds a home screen from three parts: a navigation bar with a scan icon, a header widget
 * holding banners and entry points, and a list of recommended videos refreshed by pulling down.
 * Most entry points first fetch the user's projects with ProjectApi.queryProjects. When that list
 * is non-empty they open a screen with the first project's id and name; when it is empty nothing
 * opens. The scan icon stores the first project id in projectId and starts a QR scanner with
 * request code 1. onActivityResult then sends the scan text and that id to the sign screen. A
 * refresh loads banners and then the video list, and onResume reloads the user's role (which shows
 * or hides header entries) and the job info.
 */
package com.talnolio.mobile.android.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UserRegionBean;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.camera.CameraRequests;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.ui.attence.SignListActivity;
import com.talnolio.mobile.android.ui.attence.SignPostActivity;
import com.talnolio.mobile.android.ui.attence.WorkAttenceActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomeHeadWidget;
import com.talnolio.mobile.android.ui.main.homepager.HomeVideoAdapter;
import com.talnolio.mobile.android.ui.material.MaterialActivity;
import com.talnolio.mobile.android.ui.projectmanger.attence.PersonAttenceActivity;
import com.talnolio.mobile.android.ui.projectmanger.question.QuestionMainActivity;
import com.talnolio.mobile.android.ui.projectmanger.rule.SetAttenceRuleActivity;
import com.talnolio.mobile.android.ui.projectmanger.worker.WorkerManagerActivity;
import com.talnolio.mobile.android.ui.tplink.CameraListManagerActivity;
import com.talnolio.mobile.android.ui.tplink.CameraListWorkerActivity;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.LocationHelper;
import com.king.zxing.CaptureActivity;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import core.module.net.http.HttpCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(
        titleText = "",
        backgroundColor = R.color.white,
        titleColor = R.color.color007dd5,
        showBack = false)
public class HomeCFragment extends BaseFragment {


    /**
     * Bound by ButterKnife from the fragment's root layout; initViewsAndEvents makes it visible
     * and styles it before adding the scan action.
     */
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    private XRecycleview recycleview;
    private SwipeRefreshLayout swipelayout;
    private List<HomeCListBean> beanList;
    private List<HomeBannerBean> bannerBeanList;
    private HomeHeadWidget homeHeadWidget;
    /**
     * Set in onAttach by casting the host activity, so attaching this fragment to any other
     * activity type throws ClassCastException; used only by the community entry.
     */
    private HomeActivity homeActivity;
    private HomeVideoAdapter listAdapter;

    // 扫码
    private String projectId;
    private String projectName;

    /**
     * Root layout of the fragment; the list and swipe container looked up in initViewsAndEvents
     * must exist in it.
     */
    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * No presenter: every request here goes straight through static request helpers with
     * HttpCallback, and each callback updates the views itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs in a fixed order: style the bar and add the scan action, find the views, configure the
     * swipe layout, build the adapter and header, attach them, start the first load, then register
     * click listeners.
     */
    @Override
    protected void initViewsAndEvents() {
        navigationBar.setVisibility(View.VISIBLE);
        NavigationBarUtils.initNavigationBar(getActivity(), navigationBar);

        StatusBarUtils.setLightMode(getActivity(), true);
        navigationBar.setLeftText("你好，欢迎来到筑友！");
        navigationBar.setLeftTextColor(ColorUtils.getColor(R.color.color333333));
        navigationBar.setLeftVisible(true);
        navigationBar.setLeftTextSize(22);
        navigationBar.setLeftTextStyle(true);

        // Scan action: a loading dialog is shown before the project query and dismissed first
        // thing in both callbacks.
        navigationBar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_sign) {
            @Override
            public void onClick(View view) {
                //点击事件
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> beans) {
                        dialogDismiss();
                        // An empty project list only closes the dialog, with no message; the
                        // prompt to join a project appears only on a request error.
                        if (beans.size() > 0){
                            // The first project's id is turned into a String by concatenation and
                            // kept in the field, because the scan result arrives later in
                            // onActivityResult, which reads it back.
                            projectId =(beans.get(0).getProjectId())+"";
                            RxPermissions permissions = new RxPermissions(activity);
                            // When the camera is already granted the scanner opens at once with
                            // request code 1; otherwise an explanation dialog comes first.
                            if (permissions.isGranted(Manifest.permission.CAMERA)) {
                                Intent intent2 = new Intent(activity, CaptureActivity.class);
                                startActivityForResult(intent2, 1);
                            } else {
                                DialogUtils.getInstance().showChoiceDialog(activity,
                                        "申请相机权限", "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作","确定",
                                        "取消", true,
                                        new DialogUtils.PermissionCallback() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Only which == 1 is treated as the confirm button;
                                                // any other value closes the dialog without asking
                                                // for the permission.
                                                if (which == 1) {
                                                    permissions.request(Manifest.permission.CAMERA)
                                                            .subscribe(aBoolean -> {
                                                                // RxPermissions emits true only when the user grants
                                                                // the camera, and only then does the scanner open
                                                                // with the same request code 1.
                                                                if (aBoolean) {
                                                                    Intent intent = new Intent(activity, CaptureActivity.class);
                                                                    startActivityForResult(intent, 1);
                                                                } else {
                                                                    ToastUtils.show("请开启相机权限");
                                                                }
                                                            });
                                                }

                                            }
                                        });
                            }



                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                        ToastUtils.show("请先加入项目");
                    }
                });

            }
        });



        // Views are looked up through getView(), so this must run after the view is created;
        // recycleview must be assigned before initSwipelayout because that method reads it.
        recycleview = getView().findViewById(R.id.homelist);
        swipelayout = getView().findViewById(R.id.swipelayout);
        initSwipelayout();

        beanList = new ArrayList<>();
        bannerBeanList = new ArrayList<>();


        // Every row uses the same layout and the same fixed view type, so the adapter has a single
        // kind of item.
        listAdapter = new HomeVideoAdapter(getContext(), new RecyclerItemDelegate<HomeCListBean>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_home_c_list;
            }

            @Override
            public int getType(HomeCListBean item, int dataPos) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });


        // Footer, built-in refresh and load-more are all switched off, so pull-to-refresh comes
        // only from the surrounding SwipeRefreshLayout.
        listAdapter.setShowFooter(false);
        recycleview.setReFreshEnabled(false);
        recycleview.setLoadMoreEnabled(false);
        // Header callbacks: grid entries, camera, sign, contract, community and attendance each
        // take their own route.
        homeHeadWidget = new HomeHeadWidget(getContext(), new HomeHeadWidget.HomeHeadListener() {
            @Override
            public void onGridItemClick(int index) {
                //入口点击事件
                //请求项目id
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> beans) {
                        if (beans.size() > 0) {
                            // Index picks the screen: 0 opens a web page, 1 to 4 open project
                            // screens with the first project's id and name, and any other index
                            // does nothing. For example, index 2 with projects [A, B] opens
                            // WorkerManagerActivity with A's id and name.
                            if (index == 0) {
                                //施工台账
                                ActivityUtils.startActivity(WebActivity.class, intent -> {
                                    // Token and user id are read from preferences at click time
                                    // and appended as query parameters; besides requiring a
                                    // non-empty list, this branch does not use the project data.
                                    intent.putExtra("webUrl", "https://app.builder-portal.example/static/h5/#/admin/construction/list?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                                    intent.putExtra("webTitle", "施工管理");
                                    intent.putExtra("jpush", "");
                                });
                            } else if (index == 1) {
                                // 考勤管理
                                ActivityUtils.startActivity(PersonAttenceActivity.class, intent -> {
                                    intent.putExtra("id", (beans.get(0).getProjectId()));
                                    intent.putExtra("name", (beans.get(0).getProjectName()));
                                });
                            } else if (index == 2) {
                                // 人员管理
                                ActivityUtils.startActivity(WorkerManagerActivity.class, intent -> {
                                    intent.putExtra("id", (beans.get(0).getProjectId()));
                                    intent.putExtra("name", (beans.get(0).getProjectName()));
                                });
                            } else if (index == 3) {
                                //问题反馈
                                ActivityUtils.startActivity(QuestionMainActivity.class, intent -> {
                                    intent.putExtra("id", (beans.get(0).getProjectId()));
                                    intent.putExtra("name", (beans.get(0).getProjectName()));
                                });
                            } else if (index == 4) {
                                //考勤规则
                                ActivityUtils.startActivity(SetAttenceRuleActivity.class, intent -> {
                                    intent.putExtra("id", (beans.get(0).getProjectId()));
                                    intent.putExtra("name", (beans.get(0).getProjectName()));
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }

            // Camera entry defers to getTpRole, which picks the camera screen from the user's
            // role.
            @Override
            public void onCameraClick() {
                //监控管理
                getTpRole();
            }

            @Override
            public void onSignClick() {
                //签到管理
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> beans) {
                        dialogDismiss();
                        if (beans.size() > 0) {     // 跳转到签到列表的界面，传递项目id
                            ActivityUtils.startActivity(SignListActivity.class, intent -> {
                                intent.putExtra("id", (beans.get(0).getProjectId()));
                                intent.putExtra("name", (beans.get(0).getProjectName()));
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    dialogDismiss();

                    }
                });

            }

            @Override
            public void onContractClick() {
            //材料管理
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> beans) {
                        dialogDismiss();
                        if (beans.size() > 0) { // 跳转到材料管理页面，传递项目id
                            ActivityUtils.startActivity(MaterialActivity.class, intent -> {
                                intent.putExtra("id", (beans.get(0).getProjectId()));
                                intent.putExtra("name", (beans.get(0).getProjectName()));
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
               dialogDismiss();

                    }
                });

            }

            // Relies on homeActivity having been set in onAttach.
            @Override
            public void onCommunityClick() {
                //我的社区
                homeActivity.showCommunity();
            }

            // Attendance goes through the permission gate in hasPermission, which then checks
            // identity and project membership in hasProject.
            @Override
            public void onAttendanceClick() {
                //考勤
                    hasPermission();
            }

            @Override
            public void onMoreClick() {

            }
        });
        recycleview.setLoadMoreEnabled(false);


        // Header is added before the adapter is set, so it sits above the video rows.
        recycleview.addHeadView(homeHeadWidget);

        // Uses the inner layout manager so layout exceptions are caught instead of ending the app.
        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recycleview.setAdapter(listAdapter);


        listAdapter.notifyDataSetChanged();
        // First load starts right away, and refreshData turns on the swipe spinner itself.
        refreshData();


        // Registered after initSwipelayout's empty listener; its refresh reloads the same data as
        // a swipe.
        recycleview.setRefreshAndLoadMoreListener(new XRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();

            }
            @Override
            public void onLoadMore() {

            }
        });

        // Opens the video screen with the clicked item's id as a String and an empty jpush extra.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //视频点击
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("videoId", "" + listAdapter.getItem(position).getId());
                        intent.putExtra("jpush", "");
                    }
                });

            }
        });

    }

    /**
     * 判断权限是否申请
     */
    private void hasPermission() {
        // Skips the dialog only when all five permissions are already granted; if any one is
        // missing, the explanation dialog is shown.
        RxPermissions permissions = new RxPermissions(getActivity());
        if (permissions.isGranted(Manifest.permission.CAMERA)
                && permissions.isGranted(Manifest.permission.RECORD_AUDIO)
                && permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && permissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            hasProject();
        } else {
            DialogUtils.getInstance().showChoiceDialog(getActivity(),
                    "申请定位权限/文件读写/拍照权限", "拍照权限用于拍摄工地 / 办公现场的打卡照片，记录打卡场景（如施工现场、办公工位），确保打卡真实性，辅助项目考勤管理；" +
                            "定位权限用于获取您的实时位置信息，记录打卡地点（如工地项目现场、公司办公区），确保打卡位置与项目 / 考勤要求一致，避免异地代打卡；" +
                            "文件读写权限用于存储您的打卡照片和打卡记录（如打卡时间、位置、照片），确保数据本地留存和同步至云端备份，方便您后续查看打卡历史或导出考勤报表", "确定",
                    "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 1) {
                                // Asks for all five at once; RxPermissions emits a single boolean
                                // that is true only when every one is granted, so a partial grant
                                // shows the toast instead of continuing.
                                permissions.request(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(aBoolean -> {
                                            if (aBoolean) {
                                                hasProject();
                                            } else {
                                                ToastUtils.show("请开启定位权限/文件读写/拍照权限");
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Starts location first, so it runs even when the identity check below stops the flow.
     */
    private void hasProject() {
        LocationHelper.getInstance().startLocation();
        String idcardnum = PreferenceUtils.getString(R.string.key_id_card_num);
        // An empty or missing ID card number stops here with a toast, before any network call or
        // loading dialog.
        if (TextUtils.isEmpty(idcardnum)) {
            ToastUtils.show("请先实名认证");
            return;
        }

        showLoading();
        ContractRequests.loadProjectStatus(new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                dialogDismiss();
                // A project count of 1 or more opens attendance; 0 shows the join-project toast; a
                // request error only closes the dialog.
                if (loginBean.getProjectCount() > 0) {

                    ActivityUtils.startActivity(WorkAttenceActivity.class);

                } else {
                    ToastUtils.show("请先加入项目");
                }
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    private void getJobInfo() {
        JobInfoApi.getRecruitInfo(new HttpCallback<JobInfoBean>() {
            @Override
            public void onNext(JobInfoBean jobInfoBean) {
                // The response can arrive after the fragment has detached; a null context means
                // the result is dropped instead of touching the header.
                if (getContext() == null) {
                    return;
                }
                homeHeadWidget.setJobInfo(jobInfoBean);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Loading shown here is dismissed by getUserRegion on each of its paths or by the error
     * callback below.
     */
    private void getTpRole() {
        showLoading();
        CameraRequests.loadRoleType(new HttpCallback<UserRegionBean>() {
            @Override
            public void onNext(UserRegionBean userRegionBean) {
                getUserRegion(userRegionBean);
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    /**
     * Role 200 opens the manager camera list at once with no extras and no second request. Any
     * other role first loads region data. Role 100 then opens the worker list and role 101 the
     * manager list, both with region and project extras. Any other value, for example 150, only
     * closes the dialog.
     */
    private void getUserRegion(UserRegionBean userRegionBean) {
        if (userRegionBean.getRoleType() == 200) {
            dialogDismiss();

            ActivityUtils.startActivity(CameraListManagerActivity.class, intent -> {

            });

        } else {
            CameraRequests.loadRegionId(new HttpCallback<UserRegionBean>() {
                @Override
                public void onNext(UserRegionBean regionBean) {
                    dialogDismiss();
                    // The branch reads roleType from the first response (userRegionBean), while
                    // the extras come from the second one (regionBean).
                    if (userRegionBean.getRoleType() == 100) {
                        ActivityUtils.startActivity(CameraListWorkerActivity.class, intent -> {
                            intent.putExtra("regionId", regionBean.getRegionId());
                            intent.putExtra("projectId", regionBean.getProjectId());
                            intent.putExtra("regionName", regionBean.getRegionName());
                            intent.putExtra("projectName", regionBean.getProjectName());
                        });
                    } else if (userRegionBean.getRoleType() == 101) {
                        ActivityUtils.startActivity(CameraListManagerActivity.class, intent -> {
                            intent.putExtra("regionId", regionBean.getRegionId());
                            intent.putExtra("projectId", regionBean.getProjectId());
                            intent.putExtra("regionName", regionBean.getRegionName());
                            intent.putExtra("projectName", regionBean.getProjectName());
                        });
                    }

                }

                @Override
                public void onError(int code, String msg) {
                    dialogDismiss();
                }
            });

        }

    }


    private void initSwipelayout() {
        // Spinner color, trigger distance of 200, white background and a size of 20 dp converted
        // to pixels.
        swipelayout.setColorSchemeColors(ColorUtils.getColor(R.color.main_color));
        swipelayout.setDistanceToTriggerSync(200);
        swipelayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipelayout.setSize(DensityUtils.dp2px(20));
        swipelayout.setOnRefreshListener(() -> refreshData());
        // Returning true means the list can still scroll up, so the swipe gesture goes to the
        // list. Refresh triggers only when item 0 is fully visible. For example, if the first
        // fully visible item is 3 this returns true and no refresh starts. The cast holds because
        // the list uses WrapContentLinearLayoutManager.
        swipelayout.setOnChildScrollUpCallback((parent, child) -> {
            if (recycleview == null) {
                return false;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recycleview.getLayoutManager();
            boolean topRowVerticalPosition = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            return !topRowVerticalPosition;
        });
        // Placeholder with empty bodies; initViewsAndEvents sets the list's listener again
        // afterwards.
        recycleview.setRefreshAndLoadMoreListener(new XRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {

            }
        });
    }

    /**
     * Banners load first, and the video list is requested only after banners succeed. On a banner
     * error the spinner stops and the videos are not loaded, so the old list stays.
     */
    private void refreshData() {
        swipelayout.setRefreshing(true);
        VideoRepository.getBanners(new HttpCallback<List<HomeBannerBean>>() {
            @Override
            public void onNext(List<HomeBannerBean> homeBannerBeans) {
                // Banners go to the header, and the chained getSkillList is the step that turns
                // the spinner off on success.
                homeHeadWidget.setBannerDate(homeBannerBeans);
                LogUtils.error("zw============"+homeBannerBeans.size());
                recycleview.setVisibility(View.VISIBLE);
                getSkillList();
            }

            @Override
            public void onError(int code, String msg) {
                swipelayout.setRefreshing(false);
                recycleview.completeRefresh();
            }
        });


    }

    /**
     * The whole adapter data set is replaced with the response and redrawn; both paths stop the
     * spinner and end the list's refresh state.
     */
    private void getSkillList() {

        VideoRepository.getRecommendVideos(new HttpCallback<List<HomeCListBean>>() {
            @Override
            public void onNext(List<HomeCListBean> data) {
                LogUtils.error("zw=="+data.size());
                recycleview.setVisibility(View.VISIBLE);
                recycleview.completeRefresh();
                swipelayout.setRefreshing(false);
                listAdapter.setData(data);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                recycleview.completeRefresh();
                swipelayout.setRefreshing(false);

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 1, the scanner launched from the scan action,
        // is handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                // Scan text is read from the "SCAN_RESULT" extra and passed on as "name", with the
                // projectId stored before the scanner opened as "pId".
                final String scanResult = data.getStringExtra("SCAN_RESULT");
                LogUtils.debug("aaa", "result-->" + scanResult);

                //应用内跳转
                // 跳转到选择签到类型页面，并传递项目id
                ActivityUtils.startActivity(SignPostActivity.class, intent -> {
                    intent.putExtra("pId", projectId);
                    intent.putExtra("name", scanResult);
                });

            }
        }

    }

    /**
     * Keeps the host as HomeActivity for the community entry; the cast fails for any other host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.homeActivity = (HomeActivity) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 开始轮播图轮播
     */
    @Override
    public void onResume() {
        // Besides restarting the banner, every resume reloads user info by the stored phone, saves
        // the role type to preferences and refreshes job info.
        super.onResume();
        homeHeadWidget.startAutoScroll();
        ContractRequests.loadUserInfo(PreferenceUtils.getString(R.string.key_phone), new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                PreferenceUtils.putInt(R.string.key_user_type, (loginBean.getRoleType()));
                // A role type above 100 shows the management entries. For example, 101 shows them
                // and 100 hides them; a request error leaves them as they were.
                if (loginBean.getRoleType() > 100) {
                    homeHeadWidget.setEntryVisibility(true);
                } else {
                    homeHeadWidget.setEntryVisibility(false);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        getJobInfo();
    }

    /**
     * 停止轮播图滚动
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startAutoScroll in onResume, so the banner scrolls only while the fragment is
        // visible.
        homeHeadWidget.stopAutoScroll();
    }

    /**
     * Linear layout manager that swallows exceptions thrown during layout and turns off predictive
     * item animations.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Any exception in the layout pass is printed and dropped, so that pass can leave rows
            // unlaid instead of crashing.
            try {
                //修复crash
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            // Returning false makes RecyclerView run simple item animations without the pre-layout
            // pass.
            return false;
        }
    }
}

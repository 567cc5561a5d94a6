/*
 * Builds a home screen made of a pull-to-refresh list of recommended videos, topped by a header
 * widget that shows banners, job info and menu entries. initViewsAndEvents wires the views,
 * creates the adapter and the header, and then calls refreshData. refreshData loads banners first
 * and, only on success, loads the video list, so whichever request ends the chain turns the
 * refresh spinner off. Most header menus and the notify icon first query the user's projects, then
 * open their screen with the first project's id and name. onResume and onStop start and stop the
 * banner auto-scroll, and onResume also reloads job info.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HomeBannerBean;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UserRegionBean;
import com.talnolio.mobile.android.camera.CameraRequests;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.net.home.VideoRepository;
import com.talnolio.mobile.android.ui.attence.SignListActivity;
import com.talnolio.mobile.android.ui.contract.ContractActivity;
import com.talnolio.mobile.android.ui.main.homepager.HomeHeadWidgetB;
import com.talnolio.mobile.android.ui.main.homepager.HomeVideoAdapter;
import com.talnolio.mobile.android.ui.material.MaterialActivity;
import com.talnolio.mobile.android.ui.projectmanger.attence.PersonAttenceActivity;
import com.talnolio.mobile.android.ui.projectmanger.question.QuestionMainActivity;
import com.talnolio.mobile.android.ui.projectmanger.rule.SetAttenceRuleActivity;
import com.talnolio.mobile.android.ui.projectmanger.totalproject.ProjectMangerActivity;
import com.talnolio.mobile.android.ui.projectmanger.worker.QrcodeWorkerAddActivity;
import com.talnolio.mobile.android.ui.projectmanger.worker.WorkerManagerActivity;
import com.talnolio.mobile.android.ui.tplink.CameraListManagerActivity;
import com.talnolio.mobile.android.ui.tplink.CameraListWorkerActivity;
import com.talnolio.mobile.android.ui.video.MoreVideoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.DensityUtils;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation configures the title bar with a white background, no back button and empty title
 * text; initViewsAndEvents then makes layout_title visible and initializes it.
 */
@NavigationBarConfig(backgroundColor = R.color.white, showBack = false, titleColor = R.color.color007dd5, titleText = "")
public class HomeBFragment extends BaseFragment {

    /**
     * These three views are bound by HomeBFragment_ViewBinding as required views, so a layout that
     * lacks any of these ids fails when binding, not later.
     */
    @BindView(R.id.tv_title)
    TextView navigationBar;
    @BindView(R.id.layout_title)
    LinearLayout layout_title;
    @BindView(R.id.image_notify)
    ImageView image_notify;
    /**
     * recycleview and swipelayout are assigned in initViewsAndEvents. refreshData and the swipe
     * listeners use both without null checks, except the scroll-up callback, so loading must start
     * after that assignment.
     */
    private XRecycleview recycleview;
    private HomeVideoAdapter listAdapter;
    /**
     * The header receives banner data and job info. onResume and onStop call it without a null
     * check, so initViewsAndEvents must have created it before either runs.
     */
    private HomeHeadWidgetB homeHeadWidget;
    private List<HomeCListBean> beanList;
    private List<HomeBannerBean> bannerBeanList;
    private SwipeRefreshLayout swipelayout;

    /**
     * There is no presenter; the fragment calls the network APIs directly and handles their
     * callbacks itself.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        // This layout must contain homelist and swipelayout, which are looked up by hand, as well
        // as the three bound ids.
        return R.layout.fragment_home;
    }


    /**
     * Nothing is loaded here; all loading starts from initViewsAndEvents.
     */
    @Override
    protected void initData() {

    }


    @Override
    protected void initViewsAndEvents() {

        layout_title.setVisibility(View.VISIBLE);
        NavigationBarUtils.initNavigationBar(getActivity(), layout_title);
        // 设置状态栏和标题栏沉浸式
        StatusBarUtils.setLightMode(getActivity(), true);

        // These views are found through getView(), so this method must run after the root view
        // exists.
        recycleview = (XRecycleview) getView().findViewById(R.id.homelist);
        swipelayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipelayout);

        // initSwipelayout ends by calling recycleview, so it has to run after the lookup above.
        initSwipelayout();


        beanList = new ArrayList<>();
        bannerBeanList = new ArrayList<>();

        (listAdapter = new HomeVideoAdapter(getContext(), new RecyclerItemDelegate<HomeCListBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_home_c_list;
            }

            @Override
            public int getType(HomeCListBean HomeCListBean, int position) {
                return 0XFF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        })).setShowFooter(false);


        // The list's own pull-refresh and load-more are turned off, so pulling to refresh is
        // handled by the surrounding SwipeRefreshLayout.
        recycleview.setReFreshEnabled(false);
        recycleview.setLoadMoreEnabled(false);

        // 创建头布局
        HomeHeadWidgetB headWidget = homeHeadWidget = new HomeHeadWidgetB(getContext(), new HomeHeadWidgetB.HeadMenuListener() {
            @Override
            public void onMenuSelected(int menu) {
                // The loading dialog is closed in both onNext and onError, so every outcome of
                // queryProjects clears it.
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> totalProjectIdBeans) {
                        dialogDismiss();
                        // If the project list is empty, only the dialog closes. Otherwise the
                        // first project is used; for example, the list [A, B] passes A's id and
                        // name.
                        if (totalProjectIdBeans.size() > 0) {
                            switch (menu) {
                                case 0:
                                    // Menu 0 ignores the project data and opens a web page. Its
                                    // address carries the stored token and user id as query
                                    // parameters, and the page gets a title and an empty jpush
                                    // extra.
                                    ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("webUrl", "https://portal.example/static/h5/#/admin/construction/list?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                                            intent.putExtra("webTitle", "施工管理");
                                            intent.putExtra("jpush", "");
                                        }
                                    });
                                    break;
                                case 1:
                                    ActivityUtils.startActivity(PersonAttenceActivity.class, new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", totalProjectIdBeans.get(0).getProjectId());
                                            intent.putExtra("name", totalProjectIdBeans.get(0).getProjectName());
                                        }
                                    });
                                    break;
                                case 2:
                                    ActivityUtils.startActivity(WorkerManagerActivity.class, new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", totalProjectIdBeans.get(0).getProjectId());
                                            intent.putExtra("name", totalProjectIdBeans.get(0).getProjectName());
                                        }
                                    });
                                    break;
                                case 3:
                                    ActivityUtils.startActivity(QuestionMainActivity.class, new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", totalProjectIdBeans.get(0).getProjectId());
                                            intent.putExtra("name", totalProjectIdBeans.get(0).getProjectName());
                                        }
                                    });
                                    break;
                                case 4:
                                    ActivityUtils.startActivity(SetAttenceRuleActivity.class, new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", totalProjectIdBeans.get(0).getProjectId());
                                            intent.putExtra("name", totalProjectIdBeans.get(0).getProjectName());
                                        }
                                    });
                                    break;
                                case 5:
                                    ActivityUtils.startActivity(ContractActivity.class, new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            // Unlike the other cases, the id is sent as a String
                                            // built by appending "", so ContractActivity has to
                                            // read a String extra.
                                            intent.putExtra("id", totalProjectIdBeans.get(0).getProjectId() + "");
                                            intent.putExtra("name", totalProjectIdBeans.get(0).getProjectName());
                                        }
                                    });
                                    break;
                                case 6:
                                    if (totalProjectIdBeans.size() > 0) {
                                        ActivityUtils.startActivity(SignListActivity.class, new ActivityUtils.ActivityResultCallback() {
                                            @Override
                                            public void fillIntent(Intent intent) {
                                                intent.putExtra("id", totalProjectIdBeans.get(0).getProjectId());
                                                intent.putExtra("name", totalProjectIdBeans.get(0).getProjectName());
                                            }
                                        });
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        dialogDismiss();
                    }
                });
            }

            @Override
            public void onTpSelected() {
                ActivityUtils.startActivity(CameraListManagerActivity.class);
            }

            @Override
            public void onProjectSelected() {
                // Project management opens directly and needs no project lookup.
                ActivityUtils.startActivity(ProjectMangerActivity.class);
            }

            @Override
            public void onContractSelected() {
                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> projectIds) {
                        dialogDismiss();
                        if (projectIds.size() > 0) {
                            ActivityUtils.startActivity(MaterialActivity.class, new ActivityUtils.ActivityResultCallback() {
                                @Override
                                public void fillIntent(Intent intent) {
                                    intent.putExtra("id", projectIds.get(0).getProjectId());
                                    intent.putExtra("name", projectIds.get(0).getProjectName());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dialogDismiss();
                    }
                });
            }
        });

        // The header is added before the adapter is set, so it sits above the video rows.
        recycleview.addHeadView(headWidget);

        recycleview.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycleview.setAdapter(listAdapter);
        // The adapter has no data yet; the rows arrive later from getSkillList.
        listAdapter.notifyDataSetChanged();

        // This is the initial load. The spinner shows until the banner and video chain ends or
        // fails.
        refreshData();

        // The list's refresh callback is routed to refreshData, and its load-more callback does
        // nothing.
        recycleview.setRefreshAndLoadMoreListener(new XRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The clicked row's video id is sent as a String together with an empty jpush
                // extra.
                ActivityUtils.startActivity(MoreVideoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("videoId", listAdapter.getItem(position).getId() + "");
                        intent.putExtra("jpush", "");
                    }
                });
            }
        });
        // The notify icon opens the QR worker-add screen for the first project, and does nothing
        // when the project list is empty.
        image_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showLoading();
                ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> projectIds) {
                        dialogDismiss();
                        if (projectIds.size() > 0) {
                            ActivityUtils.startActivity(QrcodeWorkerAddActivity.class, new ActivityUtils.ActivityResultCallback() {
                                @Override
                                public void fillIntent(Intent intent) {
                                    intent.putExtra("id", projectIds.get(0).getProjectId());
                                    intent.putExtra("name", projectIds.get(0).getProjectName());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dialogDismiss();
                    }

                });
            }
        });
    }

    /**
     * Loads the user's region and opens a camera list picked by the stored user type. Type 100
     * opens the worker list and 200 opens the manager list, both with the same four region and
     * project extras. Any other type only closes the dialog.
     */
    private void getUserRegion() {
        showLoading();
        CameraRequests.loadRoleType(new HttpCallback<UserRegionBean>() {
            @Override
            public void onNext(UserRegionBean regionBean) {

                dialogDismiss();
                if (PreferenceUtils.getInt(R.string.key_user_type) == 100) {

                    ActivityUtils.startActivity(CameraListWorkerActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("regionId", regionBean.getRegionId());
                            intent.putExtra("projectId", regionBean.getProjectId());
                            intent.putExtra("regionName", regionBean.getRegionName());
                            intent.putExtra("projectName", regionBean.getProjectName());
                        }
                    });
                } else if (PreferenceUtils.getInt(R.string.key_user_type) == 200) {

                    ActivityUtils.startActivity(CameraListManagerActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("regionId", regionBean.getRegionId());
                            intent.putExtra("projectId", regionBean.getProjectId());
                            intent.putExtra("regionName", regionBean.getRegionName());
                            intent.putExtra("projectName", regionBean.getProjectName());
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {

                dialogDismiss();
            }
        });
    }

    private void initSwipelayout() {
        // The spinner is drawn in main_color on white. The trigger distance of 200 and the size
        // value from dp2px(20) are passed straight to SwipeRefreshLayout.
        swipelayout.setColorSchemeColors(ColorUtils.getColor(R.color.main_color));

        swipelayout.setDistanceToTriggerSync(200);
        swipelayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipelayout.setSize(DensityUtils.dp2px(20.0F));

        // A completed pull gesture reloads the banners and then the video list.
        swipelayout.setOnRefreshListener(() -> refreshData());
        // Lets the swipe gesture start only when the first completely visible item is 0. The cast assumes the list's
        // manager is a LinearLayoutManager, which holds for the WrapContentLinearLayoutManager set
        // later. Before recycleview exists, the callback returns false.
        swipelayout.setOnChildScrollUpCallback((parent, child) -> {
            if (recycleview == null) {

                return false;
            }
            return ((LinearLayoutManager) recycleview.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0;
        });
        // Installs empty refresh and load-more callbacks on the list. This needs recycleview to be
        // assigned already, and initViewsAndEvents sets a listener again later.
        recycleview.setRefreshAndLoadMoreListener(new XRecycleview.RefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    /**
     * Turns the spinner on and loads banners. On success, the banners go to the header and
     * getSkillList runs, and that call turns the spinner off. On failure the chain stops here, the
     * spinner is cleared, and the list keeps its previous rows.
     */
    private void refreshData() {
        swipelayout.setRefreshing(true);

        VideoRepository.getBanners(new HttpCallback<List<HomeBannerBean>>() {
            @Override
            public void onNext(List<HomeBannerBean> homeBannerBeans) {
                homeHeadWidget.setBannerDate(homeBannerBeans);
                LogUtils.error("zw============" + homeBannerBeans.size());

                // The list is made visible once banners arrive, even before the video request
                // returns.
                recycleview.setVisibility(View.VISIBLE);
                getSkillList();

            }

            @Override
            public void onError(int code, String message) {
                recycleview.completeRefresh();
                swipelayout.setRefreshing(false);
            }
        });

    }

    /**
     * Replaces all adapter rows with the recommended videos and redraws them. Both outcomes end
     * the list and swipe refresh, so the spinner never stays on after this request.
     */
    private void getSkillList() {
        VideoRepository.getRecommendVideos(new HttpCallback<List<HomeCListBean>>() {
            @Override
            public void onNext(List<HomeCListBean> homeCListBeans) {
                LogUtils.error("zw==" + homeCListBeans.size());
                recycleview.setVisibility(View.VISIBLE);
                recycleview.completeRefresh();
                swipelayout.setRefreshing(false);
                listAdapter.setData(homeCListBeans);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                recycleview.completeRefresh();
                swipelayout.setRefreshing(false);
            }
        });
    }

    /**
     * The header update is skipped when getContext() is null, meaning the fragment has detached
     * before the reply came. Errors are ignored, so the header keeps its previous job info.
     */
    private void getJobInfo() {
        JobInfoApi.getRecruitInfo(new HttpCallback<JobInfoBean>() {
            @Override
            public void onNext(JobInfoBean jobInfoBean) {
                if (getContext() != null) {
                    homeHeadWidget.setJobInfo(jobInfoBean);
                }
            }

            @Override
            public void onError(int code, String message) {


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        homeHeadWidget.startAutoScroll();
        getJobInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Scrolling stops in onStop, not onPause, so it keeps running while the fragment is paused
        // but still visible.
        homeHeadWidget.stopAutoScroll();
    }

    /**
     * A LinearLayoutManager whose layout pass catches any exception thrown by the parent layout,
     * prints it and skips that pass instead of crashing.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Overrides supportsPredictiveItemAnimations() to always return false.
         */
        @Override
        public boolean supportsPredictiveItemAnimations() {
            // With predictive animations off, RecyclerView runs no pre-layout pass for item
            // changes.
            return false;
        }
    }
}

/*
 * Shows one worker's day-by-day work records for a single month of a project, and lets the user
 * open the screen that adds, edits, sets overtime on, or checks a chosen day's task. initView
 * reads the worker, month and project from intent extras and wires row clicks. onResume calls
 * loadMonthWork each time the screen comes to the foreground, so the list is fetched again after
 * any launched screen returns. For a day that already has a task, handleWorkAction fetches that
 * day's full record before launching the target screen with it. pickMonth rewrites date and
 * reloads.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AttenceMonthBean;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.bean.WorkMonthBean;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.OnResultListener;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleText = "月施工详情", titleColor = R.color.black)
public class ClassWorkMonthInfoActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    private WorkMonthClassAdapter adapter;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_kind)
    TextView tvk;
    @BindView(R.id.tv_date_month)
    TextView tv_date_month;


    /**
     * Worker summary from the "bean" extra; its user id keys every request here, and its name and
     * work category fill the header.
     */
    private AttenceMonthBean attendBean;
    /**
     * Month being shown and queried; it starts as the "date" extra, and after a pick it is the
     * year, a dash and a two-digit month.
     */
    private String date;
    private String projectId;
    /**
     * Read from the "classType" extra, default 0, and only handed to the adapter.
     */
    private int classType;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> pickMonth(o), tv_date_month);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_month_info);
        // The "bean" extra is a precondition: its getters run straight away with no null check.
        classType=getIntent().getIntExtra("classType",0);
        attendBean = (AttenceMonthBean) getIntent().getSerializableExtra("bean");
        tv_name.setText(attendBean.getNickname());
        tvk.setText(attendBean.getWorkCategory());
        date = getIntent().getStringExtra("date");
        projectId = getIntent().getStringExtra("projectId");
        tv_date_month.setText(date);
        // A plain vertical list with pull-to-refresh and load-more switched off, so only onResume
        // and the month picker reload it.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        // Every row uses the same layout and the same view type constant.
        adapter = new WorkMonthClassAdapter(classType,this, new RecyclerItemDelegate<WorkMonthBean>() {
            @Override
            public int getLayoutId(int i) {
                return R.layout.item_month_work_class;
            }

            @Override
            public int getType(WorkMonthBean item, int position) {
                return 65281;
            }


            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {
                // First area: with no task for the day (isHaveTask 0), open the add screen with a
                // record built locally from attendBean and the row's date; otherwise fetch the
                // existing record and open the edit screen.
                if (clickView.getId() == R.id.layout1) {
                    if (adapter.getItem(position).getIsHaveTask() == 0) {
                        ActivityUtils.startActivityForResult(ClassWorkMonthInfoActivity.this, AddWorkActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                intent.putExtra("id", projectId);
                                ProjectPersonInfoBean bean=new ProjectPersonInfoBean();
                                ProjectPersonInfoBean.UserBean userBean = new ProjectPersonInfoBean.UserBean();
                                // This nickname is replaced two lines down by attendBean's
                                // nickname, so the intent carries the worker's name from the
                                // summary.
                                userBean.setNickname(adapter.getItem(position).getNickName());
                                userBean.setId(attendBean.getUserId()+"");
                                userBean.setWorkCategory(attendBean.getWorkCategory());
                                userBean.setNickname(attendBean.getNickname());
                                userBean.setPhone(attendBean.getPhone());
                                bean.setUser(userBean);
                                bean.setDate(adapter.getItem(position).getDate());
                                intent.putExtra("bean",bean);
                            }
                        });
                    } else {
                        handleWorkAction(1, attendBean.getUserId() + "", position);
                    }

                } else if (clickView.getId() == R.id.layout2) {
                    // Overtime needs a task for the day and a task that is not yet accepted
                    // (isConstructTask 1); either failure shows a toast and launches nothing.
                    if (adapter.getItem(position).getIsHaveTask() == 0) {
                        ToastUtils.show("请先设置当日任务");
                        return;
                    }
                    if (adapter.getItem(position).getIsConstructTask() == 1) {
                        ToastUtils.show("任务已验收,不可设置加班任务");
                        return;
                    }
                    handleWorkAction(2, attendBean.getUserId() + "", position);
                } else if (clickView.getId() == R.id.layout3) {
                    // The check action goes straight to the fetch; its "task must exist" test runs
                    // on the fetched record instead.
                    handleWorkAction(3, attendBean.getUserId() + "", position);
                }

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Bar styling and the month reload both run on every resume, not only on first show.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        loadMonthWork();
    }

    // type: 1 = edit the day's work, 2 = overtime setting, 3 = work check
    private void handleWorkAction(int type, String userId, int position) {
        // Each showLoading is matched by dialogDismiss in both the success and error callbacks.
        showLoading();
        // The record is fetched for the worker, the project and the clicked row's date; on error
        // nothing is launched.
        ProjectApi.loadPersonInfoByUser(userId, projectId, adapter.getItem(position).getDate(), new HttpCallback<ProjectPersonInfoBean>() {
            @Override
            public void onNext(ProjectPersonInfoBean bean) {
                dialogDismiss();
                // The type tests are separate ifs, so one screen opens for 1, 2 or 3 and none for
                // any other value.
                if (type == 1) {
                    ActivityUtils.startActivityForResult(ClassWorkMonthInfoActivity.this, AddWorkEditActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", bean);
                        }
                    });
                }
                if (type == 2) {
                    ActivityUtils.startActivityForResult(ClassWorkMonthInfoActivity.this, MoreWorkSetActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("name",bean.getNickname());
                            intent.putExtra("bean", bean);
                        }
                    });
                }
                if (type == 3) {
                    // An empty task list on the fetched record blocks the check screen with the
                    // same toast used for a missing task.
                    if(bean.getprojectConstructionUserWorkTask().isEmpty()){
                        ToastUtils.show("请先设置当日任务");
                        return;
                    }
                    ActivityUtils.startActivityForResult(ClassWorkMonthInfoActivity.this, CheckWorkInfoActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", projectId);
                            intent.putExtra("bean", bean);
                            // The "type" extra is 1 when the row's isConstructTask is 0 and 0
                            // otherwise; for example isConstructTask 1 sends type 0.
                            if (adapter.getItem(position).getIsConstructTask() == 0) {
                                intent.putExtra("type", 1);
                            } else {
                                intent.putExtra("type", 0);
                            }
                        }
                    });
                }


            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }
        });

    }

    /**
     * Replaces the adapter's whole data set with the server list for this worker, month and
     * project; on error the old rows stay.
     */
    private void loadMonthWork() {
        showLoading();
        ProjectApi.loadWorkMonths(attendBean.getUserId() + "", date, projectId, new HttpCallback<List<WorkMonthBean>>() {
            @Override
            public void onNext(List<WorkMonthBean> attenceTotalBeans) {
                adapter.setData(attenceTotalBeans);
                adapter.notifyDataSetChanged();
                dialogDismiss();

            }

            @Override
            public void onError(int i, String s) {
                dialogDismiss();
            }
        });
    }

    /**
     * Month picker callback: a one-digit month gets a leading zero, so "7" becomes "07" and the
     * label reads year + "-07".
     */
    private void pickMonth(Object o) throws Exception {
        AddressPickerUtils.showYearMonthPicker(ClassWorkMonthInfoActivity.this, true, new OnResultListener() {
            @Override
            public void onResult(String year, String month) {
                if (month.length() == 1) {
                    month = "0" + month;
                }
                tv_date_month.setText(year + "-" + month);
                // date is read back from the label so the query value always matches what is
                // displayed.
                date = tv_date_month.getText().toString();
                loadMonthWork();
            }
        });
    }


}

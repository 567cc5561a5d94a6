/*
 * Shows one worker's daily construction rows for a chosen month within a project and routes taps
 * on each row to the matching task screen. initView reads the worker bean, the month and the
 * project id from the launching intent and sets up the list. onResume then fetches the month
 * through loadMonthWork, and picking a new month refetches with the updated date. Row taps either
 * open AddWorkActivity directly or go through openWorkAction, which first fetches the worker's
 * info for that row's date and then starts the edit, overtime or acceptance screen. Every screen
 * is started with request code 100, and each return to this activity reloads the list through
 * onResume.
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

/**
 * Shows one worker's construction records for a month.
 */
@NavigationBarConfig(
        titleText = "月施工详情",
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row)
public class WorkMonthInfoActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    /**
     * Holds the rows of the current month; openWorkAction and the click listener read rows from it
     * by position.
     */
    private WorkMonthAdapter workAdapter;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_kind)
    TextView tvk;

    @BindView(R.id.tv_date_month)
    TextView tv_date_month;
    /**
     * Worker whose month is shown, taken from the intent extra "bean"; its user id is sent with
     * every request made here.
     */
    private AttenceMonthBean attenceMonth;
    /**
     * Month string sent to the server; it starts from the intent extra "date" and is replaced by
     * each picker choice.
     */
    private String date;
    /**
     * Project id from the intent extra "projectId", passed to the server calls and to each started
     * screen as "id".
     */
    private String projectId;

    // action 1 edits the day's task, 2 sets overtime, 3 opens the acceptance check
    private void openWorkAction(int action, String userId, int position) {
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoading();
        // Info is requested for the tapped row's date, so the started screen gets that single day
        // and not the whole month.
        ProjectApi.loadPersonInfoByUser(userId, projectId, workAdapter.getItem(position).getDate(), new HttpCallback<ProjectPersonInfoBean>() {
            @Override
            public void onNext(ProjectPersonInfoBean item) {
                // Dismissed before branching, so the dialog closes even when action 3 returns
                // early or the action matches no branch.
                dialogDismiss();
                if (action == 1) {
                    ActivityUtils
                            .startActivityForResult(WorkMonthInfoActivity.this,
                                    AddWorkEditActivity.class, 100,
                                    new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", projectId);
                                            // The fetched info bean is passed whole under "bean",
                                            // together with the project id.
                                            intent.putExtra("bean", item);
                                        }
                                    });
                }
                if (action == 2) {
                    ActivityUtils
                            .startActivityForResult(WorkMonthInfoActivity.this,
                                    MoreWorkSetActivity.class, 100,
                                    new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", projectId);
                                            // The overtime screen also receives the worker's
                                            // nickname separately under "name".
                                            intent.putExtra("name", item.getNickname());
                                            intent.putExtra("bean", item);
                                        }
                                    });
                }
                if (action == 3) {
                    // The acceptance check needs at least one task for the day; with none, a toast
                    // asks the user to set the day's task first and nothing opens.
                    if(item.getprojectConstructionUserWorkTask().isEmpty()){
                        ToastUtils.show("请先设置当日任务");
                        return;
                    }
                    ActivityUtils
                            .startActivityForResult(WorkMonthInfoActivity.this,
                                    CheckWorkInfoActivity.class, 100,
                                    new ActivityUtils.ActivityResultCallback() {
                                        @Override
                                        public void fillIntent(Intent intent) {
                                            intent.putExtra("id", projectId);
                                            intent.putExtra("bean", item);
                                            // The type extra inverts the row's flag: a row whose
                                            // isConstructTask is 0 sends type 1, and any other
                                            // value, such as 1, sends type 0.
                                            if(workAdapter.getItem(position).getIsConstructTask()==0){
                                                intent.putExtra("type", 1);
                                            }else{
                                                intent.putExtra("type", 0);
                                            }
                                        }
                                    });
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure only the dialog is closed and no screen opens.
                dialogDismiss();
            }
        });
    }

    /**
     * Fetches the rows for this worker, month and project and replaces the adapter data with them;
     * the numeric user id is turned into text by string concatenation.
     */
    private void loadMonthWork() {
        showLoading();
        ProjectApi.loadWorkMonths("" + attenceMonth.getUserId(), date, projectId, new HttpCallback<List<WorkMonthBean>>() {
            @Override
            public void onNext(List<WorkMonthBean> attenceTotalBeans) {
                // setData replaces the list and notifyDataSetChanged redraws all rows; the dialog
                // closes only after the list is updated.
                workAdapter.setData(attenceTotalBeans);
                workAdapter.notifyDataSetChanged();
                dialogDismiss();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the previous rows stay on screen.
                dialogDismiss();
            }
        });
    }
    /**
     * Opens a year-month picker and, on a choice, pads a one-digit month with a leading zero
     * before showing it and reloading; for example month "7" becomes "07", so the label reads the
     * year, a dash and "07".
     */
    private void pickMonth(Object o) throws Exception {
        AddressPickerUtils.showYearMonthPicker(WorkMonthInfoActivity.this, true, new OnResultListener() {
            @Override
            public void onResult(String year, String month) {
                if (month.length() == 1) {
                    month = "0" + month;
                }
                tv_date_month.setText(year + "-" + month);
                // date is read back from the label, so the value sent to the server always matches
                // what the user sees.
                date = tv_date_month.getText().toString();
                loadMonthWork();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls ProjectApi directly.
        return null;
    }

    @Override
    protected void initListener() {
        // Tapping the month label opens the picker; pickMonth does not use the argument o.
        RxClickUtils.bindClicks(o -> pickMonth(o), tv_date_month);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_month_info);
        // The intent must carry an AttenceMonthBean under "bean", since its nickname and category
        // are shown at once.
        attenceMonth = (AttenceMonthBean) getIntent().getSerializableExtra("bean");
        tv_name.setText(attenceMonth.getNickname());
        tvk.setText(attenceMonth.getWorkCategory());
        // date and projectId come from the intent and are used as sent, with no formatting.
        date = getIntent().getStringExtra("date");
        projectId = getIntent().getStringExtra("projectId");
        tv_date_month.setText(date);

        recyclerview.setLayoutManager(
                new LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false));
        // Pull-to-refresh and load-more are off because one request returns the whole month.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        workAdapter = new WorkMonthAdapter(this, new RecyclerItemDelegate<WorkMonthBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_month_work_person;
            }

            // Every row reports the same view type, so all rows use the single layout
            // item_month_work_person.
            @Override
            public int getType(WorkMonthBean item, int position) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }

        });
        recyclerview.setAdapter(workAdapter);
        workAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {
                // layout1 handles the day's task: a day without a task opens AddWorkActivity, and
                // a day with one goes through openWorkAction with action 1 to edit it.
                if (clickView.getId() == R.id.layout1) {
                    if (workAdapter.getItem(position).getIsHaveTask() == 0) {
                        ActivityUtils
                                .startActivityForResult(WorkMonthInfoActivity.this,
                                        AddWorkActivity.class, 100,
                                        new ActivityUtils.ActivityResultCallback() {
                                            @Override
                                            public void fillIntent(Intent intent) {
                                                intent.putExtra("id", projectId);
                                                // For a new task no info is fetched; a bean is built
                                                // locally from the month's worker data and the row's
                                                // date.
                                                ProjectPersonInfoBean bean = new ProjectPersonInfoBean();
                                                ProjectPersonInfoBean.UserBean u = new ProjectPersonInfoBean.UserBean();
                                                u.setNickname(workAdapter.getItem(position).getNickName());
                                                u.setId(attenceMonth.getUserId() + "");
                                                u.setWorkCategory(attenceMonth.getWorkCategory());
                                                u.setNickname(attenceMonth.getNickname());
                                                u.setPhone(attenceMonth.getPhone());
                                                bean.setUser(u);
                                                bean.setDate(workAdapter.getItem(position).getDate());
                                                intent.putExtra("bean", bean);
                                            }
                                        });
                    } else {
                        openWorkAction(1, attenceMonth.getUserId() + "", position);
                    }

                } else if (clickView.getId() == R.id.layout2) {
                    // Overtime needs a task for the day and is refused once that task has been
                    // accepted, that is when isConstructTask is 1; each refusal shows a toast and
                    // returns.
                    if (workAdapter.getItem(position).getIsHaveTask() == 0) {
                        ToastUtils.show("请先设置当日任务");
                        return;
                    }
                    if (workAdapter.getItem(position).getIsConstructTask() == 1) {
                        ToastUtils.show("任务已验收,不可设置加班任务");
                        return;
                    }

                    openWorkAction(2, attenceMonth.getUserId() + "", position);
                } else if (clickView.getId() == R.id.layout3) {
                    // layout3 checks nothing here; openWorkAction rejects a day with an empty task
                    // list after fetching.
                    openWorkAction(3, attenceMonth.getUserId() + "", position);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation bar and status bar styling is reapplied on each resume.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // Reloading on every resume refreshes the rows after any screen started from here returns,
        // and it also performs the first load after initView.
        loadMonthWork();
    }
}

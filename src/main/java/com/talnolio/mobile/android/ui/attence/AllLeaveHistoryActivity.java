/*
 * Lists leave history records. It fetches them through AttendanceApiClient.loadLeaveHistory and
 * shows them in an XRecycleview with refresh and load-more turned off. When the response is empty,
 * an empty-state layout replaces the list. Tapping a row opens WorkLeaveInfoActivity with the
 * record's fields as extras, including a status label derived from its approval state.
 */
package com.talnolio.mobile.android.ui.attence;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.AllHolidayHistoryBean;
import com.talnolio.mobile.android.attendance.AttendanceApiClient;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, titleText = "请假记录")
public class AllLeaveHistoryActivity extends BaseActivity {


    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Holds the list from the last successful load; the click handler reads rows from it by
     * position.
     */
    AllHolidayHistoryAdapter leaveAdapter;

    @Override
    protected void initListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_leave_history);
        List<AllHolidayHistoryBean> mList = new ArrayList<>();
        for(int i = 0;i<8;i++){
            mList.add(new AllHolidayHistoryBean());
        }
        // Every row uses item_leave_history and the same view type constant, so the list has a
        // single kind of row.
        leaveAdapter = new AllHolidayHistoryAdapter(this, new RecyclerItemDelegate<AllHolidayHistoryBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_leave_history;
            }

            @Override
            public int getType(AllHolidayHistoryBean e, int position) {
                return 0X0FF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With refresh and load-more off, the list is filled only by the loadLeaveHistory call
        // below.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setAdapter(leaveAdapter);
        loadLeaveHistory();
        leaveAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {

           // The row is fetched by position at click time, so it reflects the data set by the last
           // load.
           final AllHolidayHistoryBean bean = leaveAdapter.getItem(pos);
                ActivityUtils.startActivity(WorkLeaveInfoActivity.class,(intent -> {
                    intent.putExtra("kind", bean.getLeaveType());
                    // The day count gets the "天" suffix appended; for example, 3 becomes "3天".
                    intent.putExtra("days", bean.getLeaveDays() + "天");
                    intent.putExtra("time", bean.getStartTime());
                    intent.putExtra("time1", bean.getEndTime());
                    intent.putExtra("content", bean.getLeaveReason());
                    // Approval states 1, 2 and 3 map to three fixed status labels. Any other value
                    // leaves "state" unset, so the detail screen receives no status.
                    if (bean.getApprovalState() == 1){
                        intent.putExtra("state","审批中");
                    }else if (bean.getApprovalState() == 2){
                        intent.putExtra("state","审批通过");
                    }else if (bean.getApprovalState() == 3){
                        intent.putExtra("state","审批拒绝");
                    }
                    intent.putExtra("name", bean.getNickname());
                }));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar and the light status bar mode are reapplied on every resume, not only
        // at creation.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    public void loadLeaveHistory(){
        // showLoading is paired with dialogDismiss in both callbacks, so the loading dialog closes
        // on success and on error alike.
        showLoading();
        AttendanceApiClient.loadLeaveHistory(new HttpCallback<List<AllHolidayHistoryBean>>() {
            @Override
            public void onNext(List<AllHolidayHistoryBean> allHolidayHistoryBeans) {
                dialogDismiss();
                leaveAdapter.setData(allHolidayHistoryBeans);
                leaveAdapter.notifyDataSetChanged();
                // An empty result hides the list and shows layoutEmpty; a non-empty result leaves
                // visibility unchanged.
                if(allHolidayHistoryBeans.size()==0){
                    recyclerview.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the dialog closes; the list keeps its previous data and no message
                // is shown.
                dialogDismiss();
            }
        });
    }

}

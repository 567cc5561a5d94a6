/*
 * Shows one tab's list of the user's job postings, fetched by the status number in the fragment's
 * "id" argument. It lets the user open, edit, stop or delete a posting. refreshData is the single
 * load path: it shows a loading dialog, requests the list, then shows either the list or the empty
 * layout. Stop and delete go through a confirmation dialog into controlJob, whose success calls
 * refreshData, so the list reloads after each change. The hosting activity also calls refreshData
 * when the tab is selected or the screen resumes.
 */
package com.talnolio.mobile.android.ui.job;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.JobInfoBean;
import com.talnolio.mobile.android.recruit.JobInfoApi;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class JobManagerFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
     XRecycleview xrecycleview;
    @BindView(R.id.layout_empty)
     RelativeLayout layoutEmpty;
    private MyJobAdapter managerAdapter;
    private List<JobInfoBean> infoBeanList= new ArrayList<>();


    @Override
    protected int getRootLayoutRes() {
        // The layout must contain views with the ids xrecycleview and layout_empty, since binding
        // requires both.
        return R.layout.fragment_material;
    }

    /**
     * Receives type "1" for delete or "2" for stop. On success, refreshData takes over the loading
     * dialog and dismisses it when the list arrives. On error the dialog is dismissed here.
     */
    private void controlJob(String jobId,String type) {
        showLoading();
        JobInfoApi.deleteRecruit(jobId, type, new HttpCallback<HttpResult>() {
            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }

            @Override
            public void onNext(HttpResult result) {
                refreshData();
            }
        });
    }
    private void showWarnDialog(String jobId,String type) {
        // The message is chosen by the type's last character: "1" gives the delete warning, and
        // anything else gives the stop warning.
        DialogUtils.getInstance().showConfirmDialog(getContext(), type.endsWith("1")? "确定删除该招工信息？":  "停止招聘后，招工信息状态改为“已招满”",
                "取消", "确认", new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        controlJob(jobId, type);
                    }
                });
    }
    @Override
    protected void initViewsAndEvents() {
        // Pull-to-refresh and paging are off, so the whole list comes from one request.
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        xrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Every row uses the same item layout.
        managerAdapter = new MyJobAdapter(getContext(), new RecyclerItemDelegate<JobInfoBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_list_job_manager;
            }

            @Override
            public int getType(JobInfoBean item, int position) {
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        managerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped posting, passing its id and an empty
                // "jpush" extra.
                ActivityUtils.startActivity(JobInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("jobId",managerAdapter.getItem(position).getId());
                        intent.putExtra("jpush","");
                    }
                });
            }
        });
        managerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {
                // Stop only acts when the posting's publicStatus is 1. For any other status the
                // tap does nothing.
                if (clickView.getId() == R.id.tv_stop ) {
                    if(managerAdapter.getItem(position).getPublicStatus()==1) {
                        showWarnDialog(managerAdapter.getItem(position).getId(),"2");
                    }
                }else if (clickView.getId()== R.id.tv_edit){
                    // The edit button opens the posting screen with type 1 and the posting's id.
                    ActivityUtils.startActivity(JobSendActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("type",1);
                            intent.putExtra("id",managerAdapter.getItem(position).getId());
                        }
                    });
                }else if (clickView.getId()== R.id.tv_delete){
                    // Delete is offered for any status, unlike stop above.
                    showWarnDialog(managerAdapter.getItem(position).getId(),"1");
                }
            }
        });
        xrecycleview.setAdapter(managerAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void refreshData() {
     showLoading();
        // The status comes from the arguments as text, so fragment3 asks for "3" and a fragment
        // without an "id" argument asks for "1". getArguments() must be non-null here, which holds
        // for the fragments set up by JobListManagerActivity.
        JobInfoApi.getMyRecruits(getArguments().getInt("id", 1) + "", new HttpCallback<List<JobInfoBean>>() {
            @Override
            public void onError(int code, String message) {
                // On failure only the dialog closes, and the list keeps its previous rows.
                dialogDismiss();
            }

            @Override
            public void onNext(List<JobInfoBean> s) {
                dialogDismiss();
                // An empty result hides the list and shows the empty layout. The adapter still
                // receives the empty list, so old rows are cleared.
                if(s.size()==0){
                    layoutEmpty.setVisibility(View.VISIBLE);
                    xrecycleview.setVisibility(View.GONE);
                }else{
                    layoutEmpty.setVisibility(View.GONE);
                    xrecycleview.setVisibility(View.VISIBLE);
                }
                managerAdapter.setData(s);
                managerAdapter.notifyDataSetChanged();
            }
        });
    }
}

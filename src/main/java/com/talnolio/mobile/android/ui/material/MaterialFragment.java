/*
 * Lists the records of one kind for the project chosen in the host MaterialActivity, filtered by a
 * search string. The kind comes from the integer "id" argument, which is passed to the adapter, to
 * the query and to the detail screen. Only the instance whose "id" is 1 loads itself at creation;
 * the others load when refreshData is called on them with the search text, which is stored for
 * later reloads. Tapping a row opens its detail screen. The send, agree and refuse buttons open a
 * web page, accept the record and reload the list, or open the refuse screen.
 */
package com.talnolio.mobile.android.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.ProjectCheckBean;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import java.util.List;

public class MaterialFragment extends BaseFragment {
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    private ProjectStateAdapter adapter;
    /**
     * Set in onAttach; supplies the selected project id for queries and for the detail screen.
     */
    private MaterialActivity activity;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws if the fragment is hosted by any activity other than MaterialActivity.
        this.activity = (MaterialActivity) activity;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_material;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires arguments to be set before this runs; a missing "id" key reads as 0.
        adapter = new ProjectStateAdapter(getArguments().getInt("id"), getContext(), new RecyclerItemDelegate<ProjectCheckBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_material;
            }

            @Override
            public int getType(ProjectCheckBean variable, int position) {
                return 65281;
            }
        });
        // Data is replaced as a whole by refreshData, so refresh and load-more are off.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(MaterialApplyDetailActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        Bundle arguments = getArguments();
                        // If arguments are missing, a toast is shown and these extras are left
                        // unset.
                        if (arguments == null) {
                            ToastUtils.show("arguments为空");
                            return;
                        }
                        // The int is sent as a string, for example 2 becomes "2".
                        intent.putExtra("id", arguments.getInt("id") + "");
                        intent.putExtra("applyId", adapter.getItem(position).getApplyId());
                        intent.putExtra("pId", activity.getSelectedProjectId());
                    }
                });
            }
        });
        // The search field is still "" here, so the first load is unfiltered.
        if (getArguments().getInt("id") == 1) {
            refreshData(search);
        }
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View childView) {
                // Child clicks are told apart by the clicked view's id; clicks on any other child
                // do nothing.
                if (childView.getId() == R.id.tv_send) {
                    ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            // The stored token and user id are appended to the page address as
                            // query parameters.
                            intent.putExtra("webUrl", "https://h5.sitework.example/static/h5/#/admin/material/chuku?token=" + PreferenceUtils.getString(R.string.key_tonken)
                                    + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                            intent.putExtra("webTitle", "领料申请");
                            intent.putExtra("jpush", "");
                        }
                    });
                } else if (childView.getId() == R.id.tv_agree) {
                    showLoading();
                    // Fully qualified because a different ProjectApi class is imported in this
                    // file.
                    com.talnolio.mobile.android.net.api.material.ProjectApi.acceptApply(adapter.getItem(position).getApplyId(), "4", "", "", new HttpCallback<HttpResult>(){

                        @Override
                        public void onNext(HttpResult httpResult) {
                            // On success this goes straight to refreshData with the last search
                            // text, and that request's callbacks close the loading dialog.
                            refreshData(search);

                        }

                        @Override
                        public void onError(int code, String error) {
                            dialogDismiss();
                        }
                    });
                } else if (childView.getId() == R.id.tv_refuse) {
                    // The list is not reloaded after opening the refuse screen.
                    ActivityUtils.startActivity(MaterialRefuseActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("applyId", adapter.getItem(position).getApplyId());


                        }
                    });
                }
            }
        });


    }

    /**
     * Last text passed to refreshData, reused when an accepted record triggers a reload.
     */
    private String search = "";

    @Override
    protected void initData() {

    }

    private void postData(int i) {

    }

    public void refreshData(String s) {
        // Stored before the attachment check, so a call made while detached still sets the filter
        // for later reloads.
        this.search = s;
        // Skips loading when the fragment is not attached or the host reference is unset.
        if (getContext() == null || activity==null) {
            return;
        }
        showLoading();
        ProjectApi.loadProjectChecks(activity.getSelectedProjectId(), getArguments().getInt("id") + "", "5", search, new HttpCallback<List<ProjectCheckBean>>() {
            @Override
            public void onNext(List<ProjectCheckBean> projectCheckBeans) {
                dialogDismiss();
                // The new list replaces the old one; an empty result shows layout_empty, and the
                // list itself stays visible.
                adapter.setData(projectCheckBeans);
                adapter.notifyDataSetChanged();
                if (projectCheckBeans.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String error) {
                // On failure the old rows and the empty-view state stay unchanged.
                dialogDismiss();
            }
        });
    }
}

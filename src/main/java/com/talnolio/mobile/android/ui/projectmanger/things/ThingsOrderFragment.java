/*
 * Lists the material approval requests of one project and opens ThingsOrderCheckActivity for a
 * tapped item. The "id" argument selects the kind of list: it is sent to queryApprovePageList,
 * passed to MaterialListAdapter, and decides how a tap opens the detail. With "id" 1, data loads
 * on creation and only items whose isApprove is 1 open the check screen in its default, editable
 * mode. With other values, refreshData must be called with a keyword and project id, and every
 * tapped item opens in read-only mode with "from" set to 0.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.MaterialBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import core.module.net.http.HttpCallback;

import java.util.List;

public class ThingsOrderFragment extends BaseFragment {
    /**
     * Built with the list kind from the "id" argument and refilled on every successful
     * refreshData.
     */
    private MaterialListAdapter adapter;
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    /**
     * Read from the "pId" argument, replaced by each refreshData call, and passed to the check
     * screen as "pid".
     */
    private String pId;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_material;
    }


    @Override
    protected void initViewsAndEvents() {
        pId = getArguments().getString("pId");
        adapter = new MaterialListAdapter(getArguments().getInt("id"), getContext(), new RecyclerItemDelegate<MaterialBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int p) {
                return R.layout.item_material;
            }

            @Override
            public int getType(MaterialBean materialBean, int i) {
                return 0xff01;
            }
        });
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //未审核
                if (getArguments().getInt("id") == 1) {
                    // Items whose isApprove is not 1 do nothing when tapped.
                    if (adapter.getItem(position).getIsApprove() == 1) {
                        ActivityUtils.startActivity(ThingsOrderCheckActivity.class, new ActivityUtils.ActivityResultCallback() {
                            @Override
                            public void fillIntent(Intent intent) {
                                // No "from" extra is set here, so ThingsOrderCheckActivity uses
                                // its default of 1 and shows the agree and refuse controls.
                                intent.putExtra("typeId", adapter.getItem(position).getApplyId());
                                intent.putExtra("lid", adapter.getItem(position).getLeaseId());
                                // The check screen reads "type" with getStringExtra, so the value
                                // is converted to a String before it is put.
                                intent.putExtra("type", "" + adapter.getItem(position).getType());
                                intent.putExtra("tid", adapter.getItem(position).getSuppliesId());
                                intent.putExtra("pid", pId);
                            }
                        });
                    }
                } else {
                    //审核通过 展示审核记录
                    ActivityUtils.startActivity(ThingsOrderCheckActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("typeId", adapter.getItem(position).getApplyId());
                            intent.putExtra("type", "" + adapter.getItem(position).getType());
                            // Setting "from" to 0 makes the check screen show read-only approver
                            // rows and hide the agree and refuse bar.
                            intent.putExtra("from", 0);
                            intent.putExtra("lid", adapter.getItem(position).getLeaseId());
                            intent.putExtra("tid", adapter.getItem(position).getSuppliesId());
                            intent.putExtra("pid", pId);
                        }
                    });
                }

            }
        });
        // Only the first list kind loads by itself. Other kinds stay empty until refreshData is
        // called.
        if (getArguments().getInt("id") == 1)
            refreshData("", pId);
    }

    private void postData(int id) {
    }


    /**
     * Does nothing, including updating pId, while the fragment has no context. It sends the list
     * kind as a string together with the keyword, which is "" on the first load.
     */
    public void refreshData(String keyword, String pId) {
        if (getContext() != null) {
            this.pId = pId;
            showLoading();
            ProjectApi.queryApprovePageList(pId, getArguments().getInt("id") + "", keyword, new HttpCallback<List<MaterialBean>>() {
                @Override
                public void onNext(List<MaterialBean> materialBeanList) {
                    dialogDismiss();
                    // The loading dialog is dismissed first. If the views are already unbound, the
                    // result is dropped and the adapter is left as it was.
                    if (layout_empty == null) {
                        return;
                    }
                    adapter.setData(materialBeanList);
                    adapter.notifyDataSetChanged();
                    // An empty result shows the empty layout over the cleared list.
                    if (materialBeanList.size() == 0) {
                        layout_empty.setVisibility(View.VISIBLE);
                    } else
                        layout_empty.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String error) {
                    dialogDismiss();
                }
            });
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }
}

/*
 * Lists repair records of one kind, chosen by the "id" argument, in a RecyclerView that has
 * refresh and load-more turned off and an empty-state layout. initViewsAndEvents builds the
 * adapter from that id and attaches it, loads data at once only for id 0, and wires item clicks to
 * the detail and review screens. refreshData fetches the list through ProjectApi.loadFixTypes and
 * replaces the adapter's data; FixTypeActivity calls it when its page is selected or resumed.
 * onAttach keeps the host activity, which refreshData requires before it loads.
 */
package com.talnolio.mobile.android.ui.fix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.FixTypeBean;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;

import java.io.Serializable;
import java.util.List;

public class FixTypeFragment extends BaseFragment {
    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;

    private FixTypeAdapter adapter;
    /**
     * Host activity set in onAttach; the cast fails if the fragment is attached to any other
     * activity.
     */
    private FixTypeActivity activity;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initAdapter() {
        // The arguments must already hold an "id" int, set by FixTypeActivity before the page is
        // added.
        adapter = new FixTypeAdapter(getArguments().getInt("id"), getContext(), new RecyclerItemDelegate<FixTypeBean>() {
            @Override
            public int getType(FixTypeBean item, int position) {
                // Every row gets the same view type, so the single item layout below serves all
                // items.
                return 65281;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_fix_list;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {

        initAdapter();
        // Pull-to-refresh and load-more are off, so the list changes only through refreshData.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        //加载数据
        if (getArguments().getInt("id") == 0) {
            refreshData("");
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen with the clicked item passed as a Serializable extra
                // under "bean".
                ActivityUtils.startActivity(FixInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean", (Serializable) adapter.getItem(position));
                    }
                });
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View clickView) {
                // Only the tv_agree child opens the review screen, passing the record id and its
                // star string, which MasterAgreeActivity splits into rating rows.
                if (clickView.getId() == R.id.tv_agree) {
                    ActivityUtils.startActivity(MasterAgreeActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", adapter.getItem(position).getId());
                            intent.putExtra("star", adapter.getItem(position).getStarJson());
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FixTypeActivity) activity;
    }

    public void refreshData(String queryStr) {
        // Returns without loading if the fragment has no context or no host activity; otherwise it
        // shows the loading dialog, which both the success path and the error path dismiss.
        if (getContext() == null || activity == null) return;
        showLoading();
        // The id is sent as text, so the page with id 1 requests "1".
        ProjectApi.loadFixTypes(getArguments().getInt("id") + "", new HttpCallback<List<FixTypeBean>>() {
            @Override
            public void onNext(List<FixTypeBean> fixTypeBeans) {
                adapter.setData(fixTypeBeans);
                adapter.notifyDataSetChanged();
                // An empty list shows layout_empty in place of rows; any non-empty list hides it.
                if (fixTypeBeans.size() > 0) {
                    layout_empty.setVisibility(View.GONE);
                } else {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                dialogDismiss();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_material;
    }
}

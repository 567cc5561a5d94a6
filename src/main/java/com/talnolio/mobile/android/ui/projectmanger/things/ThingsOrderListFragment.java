/*
 * Loads and shows one tab of a project's item orders in a RecyclerView. Arguments give the tab's
 * type (0 or 1), and refreshData fetches the list for a project id and keyword, storing the id in
 * pId for later navigation. initViewsAndEvents builds the adapter over beanList. Item and child
 * clicks open ThingsBackActivity or ThingsOrderInfoActivity with the tapped bean.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.TingsOrderBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class ThingsOrderListFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    private ThingsOrderListAdapter adapter;
    /**
     * Refilled in place by refreshData. This is the same instance handed to adapter.setData, and
     * it is never replaced.
     */
    private List<TingsOrderBean> beanList = new ArrayList<>();
    private int type;
    /**
     * Project id from the latest refreshData call. Extras built by the click handlers use it, so
     * it is null until the first load.
     */
    private String pId;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_progress_house;
    }

    @Override
    protected void initViewsAndEvents() {

        // Requires the "type" argument set by the activity's setupViewPager. Without arguments,
        // getArguments() returns null and this line throws.
        type = getArguments().getInt("type");//0未完成，1已完成
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh and paging are off because refreshData loads the whole list in one
        // request.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        adapter = new ThingsOrderListAdapter(type, getContext(), new RecyclerItemDelegate<TingsOrderBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_order_things;
            }

            @Override
            public int getType(TingsOrderBean item, int pos) {
                return 0xFF01;
            }
        });
        adapter.setData(beanList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int pos, View view) {

                // A tap on tv_send opens ThingsBackActivity with type 1, and a tap on any other
                // child view opens it with type 2. Both pass pId and the bean at pos.
                if (view.getId() == R.id.tv_send) {
                    ActivityUtils.startActivity(ThingsBackActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", pId);
                            intent.putExtra("type", 1);
                            intent.putExtra("bean", adapter.getItem(pos));
                        }
                    });

                } else {
                    ActivityUtils.startActivity(ThingsBackActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", pId);
                            intent.putExtra("type", 2);
                            intent.putExtra("bean", adapter.getItem(pos));
                        }
                    });
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A row tap opens the detail screen with only the tapped bean.
                ActivityUtils.startActivity(ThingsOrderInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean", adapter.getItem(pos));
                    }
                });

            }
        });
    }

    public void refreshData(String id, String keyword) {
        if (getContext() != null) {
            // The loading dialog is shown only while attached, but it is dismissed on every
            // response path.
            showLoading();
        }
           // Stored before the request, so the click handlers use this id even if the request
           // fails.
           pId=id;
        // The callback uses adapter and layout_empty, so a response that arrives before
        // the view is created, or after it is unbound, only keeps the list.
        ProjectApi.getThingsOrderList(id, keyword, "" + type, new HttpCallback<List<TingsOrderBean>>() {
            @Override
            public void onNext(List<TingsOrderBean> o) {
                // The old rows are dropped before adding, so an empty response gives an empty
                // list.
                beanList.clear();
                beanList.addAll(o);
                if (adapter == null || layout_empty == null) {
                    dialogDismiss();
                    return;
                }
                adapter.notifyDataSetChanged();
                // The empty view is shown when the adapter has no rows after the update, for
                // example after a search with no matches.
                if(adapter.getItemCount()>0){
                    layout_empty.setVisibility(View.GONE);
                }else {
                    layout_empty.setVisibility(View.VISIBLE);
                }
                dialogDismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the previous rows stay on screen, and only the dialog is closed.
                dialogDismiss();
            }
        });
    }



    @Override
    protected void initData() {

    }

}

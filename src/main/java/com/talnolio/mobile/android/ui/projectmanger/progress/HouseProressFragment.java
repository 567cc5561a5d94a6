/*
 * Lists the processes of one house for a single status. The activity sets "type" and "bean" as
 * arguments; initViewsAndEvents reads them and wires a single-layout list. setData requests the
 * house's process list through ProjectApi and keeps only the entries whose status equals type. The
 * type-0 page loads itself on creation, and every other load comes from the activity calling
 * setData. A row tap opens the detail screen, while a tap on a child view opens a screen chosen by
 * type; both screens get the house bean and the tapped entry.
 */
package com.talnolio.mobile.android.ui.projectmanger.progress;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.HouseBean;
import com.talnolio.mobile.android.bean.HouseProduceBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseProressFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    XRecycleview recyclerview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Rows come from beanList, which setData empties and refills in place before notifying the
     * adapter.
     */
    private HouseProduceAdapter progressAdapter;
    private List<HouseProduceBean> beanList = new ArrayList<>();
    private HouseBean.HouseListBean houseListBean;
    /**
     * The status this page shows. It drives the request, the filter on the reply and which screen
     * a child tap opens.
     */
    private int type;
    private String searchContent;

    @Override
    protected void initData() {

    }

    /**
     * No presenter is used; the fragment calls ProjectApi directly.
     */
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

        // The activity must set the arguments before this view is built.
        type = getArguments().getInt("type");
        houseListBean = (HouseBean.HouseListBean) getArguments().getSerializable("bean");

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Refresh and load-more are off, so the list changes only through setData.
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);

        // Every row uses item_house_progress with the same view type, and the adapter is also
        // given this page's type.
        progressAdapter = new HouseProduceAdapter(getContext(), new RecyclerItemDelegate<HouseProduceBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_house_progress;
            }

            @Override
            public int getType(HouseProduceBean item, int position) {
                return 0X00FF01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });

        progressAdapter.setType(type);
        progressAdapter.setData(beanList);
        recyclerview.setAdapter(progressAdapter);
        progressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row tap on any page opens the detail screen, with the house under "bean" and
                // the tapped entry under "bean1".
                ActivityUtils.startActivity(HouseProduceCheckInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean", houseListBean);
                        intent.putExtra("bean1", progressAdapter.getItem(position));
                    }
                });
            }
        });
        progressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View childView) {
                // Child taps route by status: 1 opens the check screen, 2 and 4 the two add
                // screens, and 3 the change screen. Types 0 and 5 do nothing. Each screen gets the
                // same two extras as a row tap.
                if (type == 1) {
                    ActivityUtils.startActivity(HouseProduceCheckActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", houseListBean);
                            intent.putExtra("bean1", progressAdapter.getItem(position));
                        }
                    });

                } else if (type == 2) {
                    ActivityUtils.startActivity(HouseProduceCheckAddOneActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", houseListBean);
                            intent.putExtra("bean1", progressAdapter.getItem(position));
                        }
                    });
                } else if (type == 3) {
                    ActivityUtils.startActivity(HouseProduceCheckChangeActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", houseListBean);
                            intent.putExtra("bean1", progressAdapter.getItem(position));
                        }
                    });
                } else if (type == 4) {
                    ActivityUtils.startActivity(HouseProduceCheckAddTwoActivity.class, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", houseListBean);
                            intent.putExtra("bean1", progressAdapter.getItem(position));
                        }
                    });
                }
            }
        });
        //类型0是首个页面，直接加载
        if (type == 0) {
            setData("");
        }
    }

    /**
     * Must run after initViewsAndEvents has set houseListBean, type and progressAdapter. It sends
     * project, floor, floor number, house id, house type and status, and dismisses the loading
     * dialog on both success and error. On error, the list and the empty view keep their previous
     * state.
     */
    public void setData(String search) {
        showLoading();
        ProjectApi.loadHouseProduceList(houseListBean.getProjectId() + "", houseListBean.getFloorId(), houseListBean.getFloorNumId(),
                houseListBean.getId() + "", houseListBean.getHouseTypeId() + "", type+"", new HttpCallback<List<HouseProduceBean>>() {
                    @Override
                    public void onNext(List<HouseProduceBean> houseProduceBeans) {
                        beanList.clear();
                        for (int i = 0; i < houseProduceBeans.size(); i++) {
                            // Keeps only entries whose status equals type; for example, for type 3
                            // a reply with statuses 3, 1, 3 leaves two rows.
                            if (type == houseProduceBeans.get(i).getStatus()) {
                                beanList.add(houseProduceBeans.get(i));
                            }
                        }
                        progressAdapter.notifyDataSetChanged();
                        // The empty layout shows when no entry matched, which includes an empty
                        // reply.
                        if (progressAdapter.getItemCount() > 0) {
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        dialogDismiss();
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        dialogDismiss();
                    }
                });
    }

}

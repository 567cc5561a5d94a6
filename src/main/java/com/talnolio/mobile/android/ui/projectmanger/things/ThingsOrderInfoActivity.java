/*
 * Shows the detail screen for one material order. The order bean passed in the intent fills the
 * name, model, brand and unit lines at once. Three calls to ProjectApi.getSuppliesUseInfo, which
 * differ only in type code "1", "2" or "3", fill the rest. The type "1" response supplies the
 * issued count, the return status, the photo grid and the applicant and approver lines, while the
 * "2" and "3" responses each set a count line and feed a list into their own
 * ThingsBackInfoAdapter. All three requests leave together from initView and write to separate
 * views, so their callbacks may arrive in any order.
 */
package com.talnolio.mobile.android.ui.projectmanger.things;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ThingsUseInfoBean;
import com.talnolio.mobile.android.bean.TingsOrderBean;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.ui.projectmanger.shigong.PhotoGridAdapter;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import core.module.net.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A read-only screen: it shows bound views, edits no data and adds no listeners in initListener.
 * The navigation bar's colours, title and back icon come from this annotation.
 */
@NavigationBarConfig(backgroundColor = R.color.white, titleColor = R.color.black, titleText = "物料详情", leftSrc = R.mipmap.image_back_row)
public class ThingsOrderInfoActivity extends BaseActivity {
    @BindView(R.id.navigationbar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kind)
    TextView tvKind;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_apply_name)
    TextView tvUseApplyName;
    @BindView(R.id.tv_do_name)
    TextView tvDoName;
    @BindView(R.id.gridView_photo_look)
    MyGridView gridViewPhotoLook;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.xrecycleview1)
    XRecycleview xrecycleview1;
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;

    @BindView(R.id.xrecycleview2)
    XRecycleview xrecycleview2;
    @BindView(R.id.layout_break)
    LinearLayout layoutBreak;
    @BindView(R.id.layout_things)
    LinearLayout layoutThings;
    @BindView(R.id.nest_scrollView)
    NestedScrollView nestScrollView;
    @BindView(R.id.tv_huan_num)
    TextView tvHuanNum;
    @BindView(R.id.tv_sun_num)
    TextView tvSunNum;
    /**
     * Read from the intent's "bean" extra. Its apply, project and supplies ids make up the request
     * for all three loads, so it must be set before any load runs.
     */
    private TingsOrderBean orderBean;
    private String orderId;
    /**
     * Holds the photo addresses kept from the first issue entry. The same list instance is handed
     * to photoAdapter, and it is only ever appended to, once, by loadUseInfo.
     */
    private List<String> photoUrls = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    /**
     * Holds the return list (built with 2) and the damage list (built with 3); each adapter is
     * filled by its own load.
     */
    ThingsBackInfoAdapter returnAdapter;
    ThingsBackInfoAdapter damageAdapter;

    /**
     * There is no presenter; the requests go from this activity to ProjectApi.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be in place before the bound views below are filled.
        setContentView(R.layout.activity_things_order_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // The caller must put a TingsOrderBean under "bean". If that extra is missing, orderBean
        // is null and the next line throws a NullPointerException.
        orderBean = (TingsOrderBean) getIntent().getSerializableExtra("bean");

        tvName.setText(orderBean.getSuppliesName());
        tvKind.setText("规格型号：" + orderBean.getModelName());
        tvUnit.setText("品牌：" + orderBean.getBrandName() + "        单位：" + orderBean.getUnitName());
        orderId = getIntent().getStringExtra("id");
        // The grid adapter reads photoUrls, which is empty here. loadUseInfo adds to it later and
        // then calls notifyDataSetChanged.
        photoAdapter = new PhotoGridAdapter(this, photoUrls, R.layout.item_photo_produce_check);
        gridViewPhotoLook.setAdapter(photoAdapter);
        photoAdapter.hideDelete();

        xrecycleview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each list is filled once per response, so pull-to-refresh and load-more stay off on both
        // recycler views.
        xrecycleview1.setReFreshEnabled(false);
        xrecycleview1.setLoadMoreEnabled(false);

        xrecycleview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrecycleview2.setReFreshEnabled(false);
        xrecycleview2.setLoadMoreEnabled(false);

        // The 2 here and the 3 below are the same values that loadReturnInfo and loadDamageInfo
        // send as their type codes.
        returnAdapter = new ThingsBackInfoAdapter(this, 2, new RecyclerItemDelegate<ThingsUseInfoBean.ListDTO>() {
            @Override
            public int getCount() {
                return 0;
            }

            // Both delegates give every item one view type and the item_things_back_info layout.
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_things_back_info;
            }

            @Override
            public int getType(ThingsUseInfoBean.ListDTO o, int position) {
                return 0xff01;
            }
        });
        damageAdapter = new ThingsBackInfoAdapter(this, 3, new RecyclerItemDelegate<ThingsUseInfoBean.ListDTO>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_things_back_info;
            }

            @Override
            public int getType(ThingsUseInfoBean.ListDTO o, int position) {
                return 0xff01;
            }
        });


        xrecycleview1.setAdapter(returnAdapter);
        xrecycleview2.setAdapter(damageAdapter);

        // The three requests start here without waiting on each other. Only loadUseInfo shows the
        // loading dialog, but every callback, success or error, dismisses it, so the dialog closes
        // on whichever response comes back first.
        loadUseInfo();
        loadReturnInfo();
        loadDamageInfo();
    }

    private void loadDamageInfo() {
        // Sends type code "3". The project and supplies ids are turned into strings by
        // concatenation.
        ProjectApi.getSuppliesUseInfo(orderBean.getApplyId(), orderBean.getProjectId() + "", orderBean.getSuppliesId() + "", "3", new HttpCallback<ThingsUseInfoBean>() {
            @Override
            public void onNext(ThingsUseInfoBean bean) {
                dialogDismiss();

                // This line is set before the list is handed over, so both counts still show when
                // the list is empty.
                tvSunNum.setText("已报损数量    " + bean.getBaoSunCount() + "        损数中数量    " + bean.getBaoSunZhongCount());
                // The adapter has to be told through notifyDataSetChanged before xrecycleview2
                // redraws with the new list.
                damageAdapter.setData(bean.getList());
                damageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    private void loadReturnInfo() {
        // The same request as loadDamageInfo but with type code "2". Its response fills tvHuanNum
        // and returnAdapter, which backs xrecycleview1.
        ProjectApi.getSuppliesUseInfo(orderBean.getApplyId(), orderBean.getProjectId() + "", orderBean.getSuppliesId() + "", "2", new HttpCallback<ThingsUseInfoBean>() {
            @Override
            public void onNext(ThingsUseInfoBean bean) {
                dialogDismiss();
                tvHuanNum.setText("已归还数量    " + bean.getGuiHaiCount() + "        归还中数量    " + bean.getGuiHaiZhongCount());
                returnAdapter.setData(bean.getList());
                returnAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Type "1" asks for the issue record. The header fields are taken from the first list entry,
     * and are left blank when the response contains no entry.
     */
    private void loadUseInfo() {
        showLoading();
        ProjectApi.getSuppliesUseInfo(orderBean.getApplyId(), orderBean.getProjectId() + "", orderBean.getSuppliesId() + "", "1", new HttpCallback<ThingsUseInfoBean>() {
            @Override
            public void onNext(ThingsUseInfoBean bean) {
                dialogDismiss();
                // The issued count is written before the empty check, so it shows even when no
                // entry came back.
                tvTotalNum.setText("领用数量    " + bean.getLingYongCount());
                if (bean.getList().isEmpty()) {
                    return;
                }
                ThingsUseInfoBean.ListDTO use = bean.getList().get(0);
                // getUrl() holds comma-separated pieces, and only pieces containing "http" are
                // kept. For example, a value with three pieces, one of which lacks "http", adds
                // two photos.
                String[] photos = bean.getList().get(0).getUrl().split(",");
                for (int i = 0; i < photos.length; i++) {
                    if (photos[i].contains("http")) {
                        photoUrls.add(photos[i]);
                    }
                }
                // The grid becomes visible only when at least one piece passed the filter;
                // otherwise it keeps the visibility the layout set.
                if (photoUrls.size() > 0) {
                    gridViewPhotoLook.setVisibility(View.VISIBLE);
                }
                // Status 1 gives the fully-returned label on its default background. Any other
                // value gives the not-returned label with the shape_2ab666_solide_5 background.
                if (bean.getGuiHaiStatus() == 1) {
                    tvState.setText("已还完");
                } else {
                    tvState.setText("未还完");
                    tvState.setBackgroundResource(R.drawable.shape_2ab666_solide_5);
                }
                // This runs after the loop, so the grid redraws once with every kept photo.
                photoAdapter.notifyDataSetChanged();
                // The dates are shown exactly as the response gives them, with no formatting.
                tvUseTime.setText("领用日期：" + use.getCreateTime());
                tvUseApplyName.setText("领用申请人：" + use.getCreateUserName());
                tvDoName.setText("使用人：" + use.getUseUserName());
                tvCheckName.setText("审批人：" + use.getApproveName());
                tvCheckTime.setText("审批日期：" + use.getApproveTime());
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initListener() {

    }
}

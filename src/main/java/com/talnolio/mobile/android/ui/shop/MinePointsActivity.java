/*
 * Shows the user's points total and records. initView sets up a bar action that opens the shop and
 * a list with no pull refresh or load more; initData then loads the total and records once. The
 * reply fills the total text, hands the record list to the adapter, and shows the empty layout
 * when there are no records. A loading dialog covers the request and is dismissed on both success
 * and error.
 */
package com.talnolio.mobile.android.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.PointsBean;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;

/**
 * 我的积分: the points total and the records that earned (type 1) or spent (type 2) them.
 */
@NavigationBarConfig(backgroundColor = R.color.white,
        titleText = "我的积分",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black)
public class MinePointsActivity extends BaseActivity {
    private NavigationBar navigationbar;
    private TextView tvPoints;
    private XRecycleview xrecycleview;
    private RelativeLayout layoutEmpty;
    private PointsAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_points);
        navigationbar = findViewById(R.id.navigationBar);
        tvPoints = findViewById(R.id.tv_points);
        xrecycleview = findViewById(R.id.xrecycleview);
        layoutEmpty = findViewById(R.id.layout_empty);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The records come from one request with no paging, so pull refresh and load more are
        // turned off.
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        xrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The delegate gives every record the same type and the item_points layout, so all rows
        // use one layout.
        adapter = new PointsAdapter(this, new RecyclerItemDelegate<PointsBean.AllListBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_points;
            }

            @Override
            public int getType(PointsBean.AllListBean item, int position) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        xrecycleview.setAdapter(adapter);
        // The shop's points header opens this screen in turn, so the two screens can be opened
        // from each other.
        navigationbar.addAction(new NavigationBar.NavigationBarItem("积分商城", getResources().getColor(R.color.color007dd5)) {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(PointsShopActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in both callbacks below, so it does not stay open after a
        // failure.
        showLoading();
        CreditApiClient.loadCreditList(null, new HttpCallback<PointsBean>() {
            @Override
            public void onNext(PointsBean pointsBean) {
                dialogDismiss();
                tvPoints.setText(pointsBean.getCredit());
                adapter.setData(pointsBean.getAllList());
                adapter.notifyDataSetChanged();
                // An empty record list shows layout_empty, and any record hides it; the list is
                // read once more here after being passed to the adapter.
                layoutEmpty.setVisibility(pointsBean.getAllList().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the dialog closes; the total, list and empty layout keep their
                // layout defaults, since this is the only load.
                dialogDismiss();
            }
        });
    }
}

/*
 * Shows the points shop: the user's current points and a two-column grid of products, both filled
 * from one request. initView sets up the bar, the grid and the click handlers; onResume then loads
 * the data each time the screen comes to the front. Tapping a product opens ShopInfoActivity with
 * that product's id, and the points header opens the points record screen.
 */
package com.talnolio.mobile.android.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ShopBean;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;

/**
 * 积分商城: my points and the products to exchange; a product opens ShopInfoActivity.
 */
@NavigationBarConfig(backgroundColor = R.color.white,
        titleText = "积分商城",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black)
public class PointsShopActivity extends BaseActivity {
    private NavigationBar navigationbar;
    private TextView tvPoints;
    private XRecycleview xrecycleview;
    private ProductListAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_points_shop);
        navigationbar = findViewById(R.id.navigationBar);
        tvPoints = findViewById(R.id.tv_points);
        xrecycleview = findViewById(R.id.xrecycleview);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        // Two columns per row, one product per cell.
        xrecycleview.setLayoutManager(new GridLayoutManager(this, 2));
        // Every product gets the same type and the item_shop_product layout.
        adapter = new ProductListAdapter(this, new RecyclerItemDelegate<ShopBean.ProductListBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_shop_product;
            }

            @Override
            public int getType(ShopBean.ProductListBean item, int position) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        xrecycleview.setAdapter(adapter);
        // Set once; the handler reads adapter.getItem only when tapped, so it uses the data from
        // the most recent load.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(ShopInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The id comes from the item at the tapped position in the current data,
                        // read when the intent is filled.
                        intent.putExtra("id", adapter.getItem(position).getId());
                    }
                });
            }
        });
        // Opens the points record screen, whose own bar action leads back to a shop screen.
        findViewById(R.id.layout_points).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MinePointsActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so the points left after an exchange show at once.
        loadShop();
    }

    private void loadShop() {
        // A loading dialog shows on each resume, and either callback dismisses it.
        showLoading();
        // The points text and the product grid come from the same reply, so they are filled by the
        // same load.
        CreditApiClient.loadCreditIndex(new HttpCallback<ShopBean>() {
            @Override
            public void onNext(ShopBean shopBean) {
                dialogDismiss();
                tvPoints.setText(shopBean.getCredit());
                // notifyDataSetChanged after setData redraws every cell with the new product list.
                adapter.setData(shopBean.getProductList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // On error only the dialog closes; the points and grid keep the values from the
                // last successful load, or the layout defaults if there was none.
                dialogDismiss();
            }
        });
    }
}

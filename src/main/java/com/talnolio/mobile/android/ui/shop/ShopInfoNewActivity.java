/*
 * Shows a product's details loaded by the "id" extra: both images, title, market price, points
 * cost and description. The status bar is styled through UltimateBarX. The submit button opens
 * ShopAddressActivity with request code 200 and the loaded product as "bean", and a result of 200
 * finishes this screen. The button becomes visible when the main bitmap arrives or one second
 * after the detail loads, whichever is first. The button's enabled state does not depend on the
 * product's exchange flag here.
 */
package com.talnolio.mobile.android.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ShopBean;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.zackratos.ultimatebarx.library.UltimateBarX;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "商品详情",
        titleColor = R.color.black
)
public class ShopInfoNewActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_shop)
    ImageView imageShop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.image_shop1)
    ImageView imageShop1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * This is the id from the "id" extra, 0 if absent. It is passed to the detail request as a
     * string.
     */
    private int shopId;
    /**
     * This is null until the detail request succeeds. It is the bean handed to
     * ShopAddressActivity.
     */
    private ShopBean.ProductListBean product;

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(e -> {
            openAddressPage(e);
        }, tvSubmit);
    }

    private void openAddressPage(Object e) {
        // Request code 200 pairs with the check in onActivityResult.
        ActivityUtils.startActivityForResult(this, ShopAddressActivity.class, 200,
                new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The extra key "bean" must match the one ShopAddressActivity reads.
                        intent.putExtra("bean", product);
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_info_new);
        // The status bar is drawn white with light-mode (dark) icons, and the window is fitted so
        // content does not draw under it.
        UltimateBarX.with(this).fitWindow(true).colorRes(R.color.white).light(true).applyStatusBar();
        shopId = getIntent().getIntExtra("id", 0);

        // The dialog can be dismissed by the bitmap callback, the one-second runnable, or onError.
        showLoading();
        CreditApiClient.loadProductDetail(shopId + "", new HttpCallback<ShopBean.ProductListBean>() {
            @Override
            public void onNext(ShopBean.ProductListBean productListBean) {
                product = productListBean;
                // These calls fill both image views. The bitmap request below loads the same main
                // URL again and is used to reveal the button.
                GlideUtils.loadImage(ShopInfoNewActivity.this, productListBean.getImgUrl(), 0, imageShop);
                GlideUtils.loadImage(ShopInfoNewActivity.this, productListBean.getDetailImgUrl(), 0, imageShop1);
                // The request uses the application context, so it is not tied to this activity's
                // lifecycle, and SIZE_ORIGINAL keeps the full decoded size.
                Glide.with(MartianApp.getContext())
                        .load(productListBean.getImgUrl())
                        .asBitmap()
                        .skipMemoryCache(false)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                imageShop.setImageBitmap(resource);
                                tvSubmit.setVisibility(View.VISIBLE);
                                dialogDismiss();
                            }
                        });
                tvTitle.setText(productListBean.getTitle());
                // For example, price 99 and credit 500 display as "市场价99元" and "500积分".
                tvMoney.setText("市场价" + productListBean.getPrice() + "元");
                tvPoints.setText(productListBean.getCredit() + "积分");
                tvInfo.setText(productListBean.getContent());

                // Show the submit button after a second even if the bitmap has not arrived yet
                navigationbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        tvSubmit.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the dialog closes, and the submit button keeps its layout
                // visibility.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result of 200 from the request-200 address screen, set after a successful
        // exchange, closes this page.
        if (requestCode == 200 && resultCode == 200) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; loading happens in the activity itself.
        return null;
    }
}

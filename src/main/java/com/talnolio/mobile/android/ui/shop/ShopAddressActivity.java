/*
 * Collects receiver name, phone, region and detail address for exchanging points for one product,
 * then submits the exchange. initView prefills the form from the product passed under the "bean"
 * extra. Submit first checks the required fields, then asks for confirmation, then calls
 * CreditApiClient.exchangeProduct. On success the screen sets result code 200 and finishes; the
 * product detail screens that start it with request code 200 close themselves on that result. The
 * product field is set in initView and is read again when the request is built.
 */
package com.talnolio.mobile.android.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ShopBean;
import com.talnolio.mobile.android.credit.CreditApiClient;
import com.talnolio.mobile.android.utils.AddressPickerUtils;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleText = "收货地址",
        titleColor = R.color.black
)
public class ShopAddressActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.edit_remark)
    EditText edit_remark;

    /**
     * This is the bean from the "bean" extra. initView uses it to prefill the form, and onConfirm
     * uses its id for the exchange request.
     */
    private ShopBean.ProductListBean product;

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(e -> {
            // Name, phone and detail address must be non-empty. A region text that still contains
            // "请选择" counts as not chosen, so the user must pick a region or have one prefilled.
            // The remark is optional.
            if (TextUtils.isEmpty(tvName.getText().toString()) || TextUtils.isEmpty(tvPhone.getText().toString()) ||
                    tvAddress.getText().toString().contains("请选择") || TextUtils.isEmpty(editAddress.getText().toString())) {
                ToastUtils.show("内容不能为空");
            } else {
                showExchangeConfirm();
            }
        }, tvSubmit);

        RxClickUtils.bindClicks(e -> {
            // The picker reports the chosen province and city. Only that pair is kept; it is not
            // split any further.
            AddressPickerUtils.showAddressPicker(this, (province, city) -> {
                showAddress(province, city);
            });
        }, tvAddress);
    }

    private void showAddress(String province, String city) {
        // For example, province "A" and city "B" display as "A-B". The darker colour marks the
        // region as chosen rather than prompt text.
        tvAddress.setText(province + "-" + city);
        tvAddress.setTextColor(ColorUtils.getColor(R.color.color333333));
    }

    private void showExchangeConfirm() {
        DialogUtils.getInstance().showConfirmDialog(this, "是否确认兑换?" + "积分一经兑换不可取消", "取消", "确定", new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The loading dialog stays up until one of the two callbacks below dismisses it.
                showLoading();

                // The address is sent as one JSON string holding the region text and the detail
                // line, for example {"address":"A-B","detailAddress":"Room 3"}.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("address", tvAddress.getText().toString());
                jsonObject.addProperty("detailAddress", editAddress.getText().toString());

                // The numeric product id is turned into a string by concatenation, so id 42 is
                // sent as "42".
                CreditApiClient.exchangeProduct(product.getId() + "", tvName.getText().toString(),
                        tvPhone.getText().toString(), jsonObject.toString(), edit_remark.getText().toString(), new HttpCallback<HttpResult>() {
                            @Override
                            public void onNext(HttpResult httpResult) {
                                dialogDismiss();
                                // Result code 200 tells the calling detail screen (it started this
                                // one with request code 200) that the exchange went through, so it
                                // finishes as well.
                                setResult(200);
                                finish();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // On failure only the dialog is closed. The form and its input
                                // stay, so the user can submit again.
                                dialogDismiss();
                            }
                        });
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_address);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        // The lines that follow dereference this bean, so whoever starts this screen has to put a
        // ProductListBean under "bean".
        product = (ShopBean.ProductListBean) getIntent().getSerializableExtra("bean");
        tvName.setText(product.getReceiver());
        tvPhone.setText(product.getTelNum());
        // The region text is replaced only when the product carries one. Otherwise the layout's
        // own text stays, and the submit check treats it as unselected.
        if (!TextUtils.isEmpty(product.getAddress())) {
            tvAddress.setText(product.getAddress());
            tvAddress.setTextColor(ColorUtils.getColor(R.color.color333333));
        }
        editAddress.setText(product.getDetailAddress());
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; all logic runs directly in the activity.
        return null;
    }
}

/*
 * Shows a read-only page with three device fields that arrive as extras on the launching Intent.
 * In initView the layout is set and the navigation and status bars are styled. Then the "num",
 * "name" and "device" extras are copied into three text views. No presenter or listeners are used.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row, titleColor = R.color.black, titleText = "设备信息")
public class DeviceInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;

    /**
     * Kept as fields only to fill the views below, and read once from the Intent.
     */
    private String deviceNum;
    private String deviceName;

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_info);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // A missing extra yields null, which TextView.setText shows as empty text.
        deviceNum = getIntent().getStringExtra("num");
        deviceName = getIntent().getStringExtra("name");

        tvDevice.setText(deviceNum);
        tvName.setText(deviceName);
        // The "device" extra goes straight to its view and is not kept in a field.
        tv_device_name.setText(getIntent().getStringExtra("device"));
    }
}

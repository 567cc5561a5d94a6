/*
 * Offers three images as entry points to other contract screens. The first opens
 * CompanyContractActivity with the project id and name this screen received, using the same id and
 * name keys that activity reads. The other two open ContractSearchWorkerActivity with an int extra
 * type of 2 or 3. The NavigationBarConfig annotation supplies the title bar's colors, title text
 * and back icon, which initView applies through NavigationBarUtils.
 */
package com.talnolio.mobile.android.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "合同类型",
        titleColor = R.color.black,
        leftSrc = R.mipmap.image_back_row)
public class ContractActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.image_contract_one)
    ImageView imageContractOne;
    @BindView(R.id.image_contract_two)
    ImageView imageContractTwo;
    @BindView(R.id.image_contract_three)
    ImageView imageContractThree;

    /**
     * Copied from the launching intent in initView, null if the extra is absent, and passed on
     * unchanged.
     */
    private String projectName;
    private String projectId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(this::openCompanyContract, imageContractOne);
        RxClickUtils.bindClicks(this::openSearchWorkerType2, imageContractTwo);
        RxClickUtils.bindClicks(this::openSearchWorkerType3, imageContractThree);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contract);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        projectName = getIntent().getStringExtra("name");
        projectId = getIntent().getStringExtra("id");
    }

    private void openCompanyContract(Object o) throws Exception {
        // The callback puts the project extras onto the intent it is given.
        ActivityUtils.startActivity(CompanyContractActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("id", projectId);
                intent.putExtra("name", projectName);
            }
        });
    }

    private void openSearchWorkerType2(Object o) throws Exception {
        ActivityUtils.startActivity(ContractSearchWorkerActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                // Only the type is sent; this screen passes no project id to the search screen.
                intent.putExtra("type", 2);
            }
        });
    }

    private void openSearchWorkerType3(Object o) throws Exception {
        ActivityUtils.startActivity(ContractSearchWorkerActivity.class, new ActivityUtils.ActivityResultCallback() {
            @Override
            public void fillIntent(Intent intent) {
                intent.putExtra("type", 3);
            }
        });
    }
}

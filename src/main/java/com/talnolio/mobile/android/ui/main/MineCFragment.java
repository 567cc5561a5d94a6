/*
 * Shows the signed-in user's profile page. The page has a header with name and phone, a role-based
 * avatar and help link, and cells that open other screens. The cells listed in @OnClick go through
 * onViewClicked, while the info, test, video, points, shop and guide views are wired with
 * RxClickUtils in initViewsAndEvents. onResume first fills the header from preferences, then
 * reloads the user and writes role, phone and nickname back, so the next resume shows the fresh
 * values. The contract entry chains requests: checkConTract branches on contract type,
 * checkProject requires a project, and getContact either opens the signing page or calls
 * downloadContract.
 */
package com.talnolio.mobile.android.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.LoginBean;
import com.talnolio.mobile.android.bean.SendSignContract;
import com.talnolio.mobile.android.ui.Income.InComeActivity;
import com.talnolio.mobile.android.ui.bankcard.MineBankCardActivity;
import com.talnolio.mobile.android.ui.contract.CommonWebViewActivity;
import com.talnolio.mobile.android.ui.contract.ContractToClassActivity;
import com.talnolio.mobile.android.ui.contract.ContractToCpyActivity;
import com.talnolio.mobile.android.ui.projectmanger.totalproject.ProjectMangerActivity;
import com.talnolio.mobile.android.ui.shop.MinePointsActivity;
import com.talnolio.mobile.android.ui.shop.PointsShopActivity;
import com.talnolio.mobile.android.ui.test.TestActivity;
import com.talnolio.mobile.android.ui.userInfo.BindUserCardActivity;
import com.talnolio.mobile.android.ui.userInfo.PersonalProfileActivity;
import com.talnolio.mobile.android.ui.userInfo.ResetPhoneActivity;
import com.talnolio.mobile.android.ui.userInfo.WorkerInfoActivity;
import com.talnolio.mobile.android.ui.video.MineVideoActivity;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.MartianCell;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

/**
 * Keeps no presenter. Every request is a static ContractRequests call with an HttpCallback, and
 * the loading dialog is driven by the showLoading and dialogDismiss pair.
 */
@NavigationBarConfig(titleText = "", showBack = false, backgroundColor = R.color.white, titleColor = R.color.white)
public class MineCFragment extends BaseFragment {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.layout_tv_hetong)
    MartianCell layout_tv_hetong;
    @BindView(R.id.layout_renzheng)
    MartianCell layoutRenzheng;
    @BindView(R.id.layout_rmb_card)
    MartianCell layoutRmbCard;
    @BindView(R.id.layout_reset_phone)
    MartianCell layoutResetPhone;
    @BindView(R.id.layout_project)
    MartianCell layoutProject;
    @BindView(R.id.layout_test)
    LinearLayout layout_test;
    @BindView(R.id.layout_video)
    LinearLayout layout_video;
    @BindView(R.id.layout_jifen)
    LinearLayout layout_jifen;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.layout_info)
    RelativeLayout layout_info;
    @BindView(R.id.image_shop)
    ImageView image_shop;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.layout_way_teach)
    MartianCell layout_way_teach;
    @BindView(R.id.layout_personal_profile)
    MartianCell layout_personal_profile;
    /**
     * Help-center address chosen from the role in the onResume response. It stays null until a
     * response with role 100, 101 or 200 arrives, and any other role leaves the previous value in
     * place.
     */
    private String url;


    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_mine_c;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed because this screen calls ContractRequests directly.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        NavigationBarUtils.initNavigationBar(getActivity(), navigationbar);
        // Switches the status bar to light mode to match the white navigation bar background set
        // in the class annotation.
        StatusBarUtils.setLightMode(getActivity(), true);

        // The intent carries the extra "type" with the value 1.
        RxClickUtils.bindClicks(event -> ActivityUtils.startActivity(WorkerInfoActivity.class, intent -> intent.putExtra("type", 1)), layout_info);

        // No extras are passed to the test screen
        RxClickUtils.bindClicks(event -> ActivityUtils.startActivity(TestActivity.class, intent -> {

        }), layout_test);

        RxClickUtils.bindClicks(event -> ActivityUtils.startActivity(MineVideoActivity.class), layout_video);

        RxClickUtils.bindClicks(event -> ActivityUtils.startActivity(MinePointsActivity.class), layout_jifen);

        RxClickUtils.bindClicks(event -> ActivityUtils.startActivity(PointsShopActivity.class), image_shop);

        // The lambda reads the field url when the view is clicked, not when it is bound. If no
        // role response has set url yet, the webUrl extra is null. The jpush extra is an empty
        // string.
        RxClickUtils.bindClicks(event -> ActivityUtils.startActivity(WebActivity.class, intent -> {
            intent.putExtra("webUrl", url);
            intent.putExtra("webTitle", "使用指南");
            intent.putExtra("jpush", "");
        }), layout_way_teach);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored values at once, before the request below returns.
        tv_name.setText(PreferenceUtils.getString(R.string.key_username));
        tv_phone.setText(PreferenceUtils.getString(R.string.key_phone));

        // The stored phone is the lookup key, and the response overwrites that same key.
        ContractRequests.loadUserInfo(PreferenceUtils.getString(R.string.key_phone), new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean bean) {

                // Only the preferences are updated here; tv_name and tv_phone pick up the new
                // values on the next onResume.
                PreferenceUtils.putInt(R.string.key_user_type, bean.getRoleType());
                PreferenceUtils.putString(R.string.key_phone, bean.getPhone());
                PreferenceUtils.putString(R.string.key_username, bean.getNickname());

                if (bean.getRoleType() > 100) {
                    layoutProject.setVisibility(View.GONE);
                } else {
                    layoutProject.setVisibility(View.GONE);
                }

                // Avatar and help page depend on the user's role
                if (bean.getRoleType() == 100) {
                    // Roles 100, 101 and 200 each get their own avatar and help page. Any other
                    // role keeps the previous avatar and url.
                    image_head.setImageResource(R.mipmap.image_woeker_head);
                    url = "http://app.example/static/helpcenter/index.html?name=worker";
                } else if (bean.getRoleType() == 101) {
                    image_head.setImageResource(R.drawable.image_company_head_tp);
                    url = "http://app.example/static/helpcenter/index.html?name=projectAdmin";
                } else if (bean.getRoleType() == 200) {
                    image_head.setImageResource(R.mipmap.image_company_head);
                    url = "http://app.example/static/helpcenter/index.html?name=projectManager";
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Runs after the real-name check in onViewClicked. Type 1 continues to checkProject, 2 opens
     * ContractToCpyActivity, 3 opens ContractToClassActivity, and any other value shows a toast.
     * The dialog is dismissed on every outcome.
     */
    private void checkConTract() {
        showLoading();
        ContractRequests.loadEnterContractType(new HttpCallback<SendSignContract>() {

            @Override
            public void onNext(SendSignContract sendSignContract) {
                // Dismissed before branching because checkProject calls showLoading again.
                dialogDismiss();
                if (sendSignContract.getType() == 1) {
                    checkProject();
                } else if (sendSignContract.getType() == 2) {
                    ActivityUtils.startActivity(ContractToCpyActivity.class);
                } else if (sendSignContract.getType() == 3) {
                    ActivityUtils.startActivity(ContractToClassActivity.class);
                } else {
                    ToastUtils.show("暂无合同");
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Checks that the user has at least one project before fetching the contract. Example: a count
     * of 0 dismisses the dialog and shows a toast, with no further request. A count of 2 leaves
     * the dialog open for getContact.
     */
    private void checkProject() {
        showLoading();
        ContractRequests.loadProjectStatus(new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean bean) {
                // There is no dismiss on this branch: getContact does not call showLoading and
                // closes the dialog left open here.
                if (bean.getProjectCount() > 0) {
                    getContact();
                } else {
                    dialogDismiss();
                    ToastUtils.show("请先加入项目");
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Any signStatus other than 1 counts as unsigned. In that case a non-empty signUrl opens
     * WebActivity on that address, and an empty or null one shows a toast. Status 1 goes on to
     * downloadContract.
     */
    private void getContact() {
        ContractRequests.loadContractByUser(new HttpCallback<SendSignContract>() {
            @Override
            public void onNext(SendSignContract contract) {

                dialogDismiss();
                if (contract.getSignStatus() != 1) {
                    if (TextUtils.isEmpty(contract.getSignUrl())) {
                        ToastUtils.show("暂无合同");
                        return;
                    }
                    ActivityUtils.startActivity(WebActivity.class, intent -> {
                        intent.putExtra("webUrl", contract.getSignUrl());
                        intent.putExtra("webTitle", "合同签署");
                        intent.putExtra("jpush", "");
                    });
                } else {
                    // The empty key is forwarded unchanged to the download request.
                    downloadContract("");
                }
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Opens its own loading dialog because getContact has already dismissed the previous one. The
     * returned file URL is passed to CommonWebViewActivity under the extra "pdf".
     */
    private void downloadContract(String key) {
        showLoading();
        ContractRequests.downloadContract(key, new HttpCallback<SendSignContract>() {
            @Override
            public void onNext(SendSignContract contract) {
                dialogDismiss();
                ActivityUtils.startActivity(CommonWebViewActivity.class, intent -> intent.putExtra("pdf", contract.getContractFileUrl()));
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * The dispatch target for every id in the annotation; each of those ids has a case below.
     */
    @OnClick({R.id.tv_tongji, R.id.layout_set, R.id.layout_tv_hetong, R.id.layout_personal_profile, R.id.layout_rmb_card, R.id.layout_project, R.id.layout_renzheng, R.id.layout_reset_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_personal_profile:
                ActivityUtils.startActivity(PersonalProfileActivity.class);
                break;
            case R.id.tv_tongji:
                ActivityUtils.startActivity(InComeActivity.class);
                break;
            case R.id.layout_tv_hetong:

                // The contract flow needs a stored key_id_card_name. If it is empty or missing, a
                // toast is shown and no request is made.
                if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_id_card_name))) {
                    ToastUtils.show("请先实名认证");
                    return;
                }
                checkConTract();
                break;
            case R.id.layout_project:
                ActivityUtils.startActivity(ProjectMangerActivity.class);
                break;
            case R.id.layout_renzheng:
                ActivityUtils.startActivity(BindUserCardActivity.class);
                break;
            case R.id.layout_rmb_card:
                ActivityUtils.startActivity(MineBankCardActivity.class);
                break;
            case R.id.layout_reset_phone:
                ActivityUtils.startActivity(ResetPhoneActivity.class);
                break;
            case R.id.layout_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
        }
    }
}

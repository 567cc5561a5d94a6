/*
 * Builds the account page of the main screen. It shows the cached name and phone, refreshes user
 * info from the server on every resume, and routes taps on the page's rows to other screens.
 * Clicks come from two sources: RxClickUtils bindings set up in initViewsAndEvents, and the
 * @OnClick handler wired by MineBFragment_ViewBinding. The url field is state shared between them,
 * since onResume's response writes it and the guide row's handler reads it. The contract row
 * starts a chain of requests (checkProject, then getContact, then possibly downloadContract) that
 * share one loading dialog.
 */
package com.talnolio.mobile.android.ui.main;

import android.content.Intent;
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
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.MartianCell;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

@NavigationBarConfig(
        backgroundColor = R.color.white,
        titleText = "",
        titleColor = R.color.white,
        showBack = false
)
public class MineBFragment extends BaseFragment {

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
     * Help page address picked by role in onResume's callback. It stays null until a response with
     * role 100, 101 or 200 arrives, and later responses with another role leave the last value in
     * place.
     */
    private String url;

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_mine_c;
    }

    @Override
    protected BasePresenter createPresenter() {
        // With no presenter, every request here goes straight through ContractRequests.
        return null;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViewsAndEvents() {
        NavigationBarUtils.initNavigationBar(getActivity(), navigationbar);
        StatusBarUtils.setLightMode(getActivity(), true);

        // These rows are wired with RxClickUtils instead of @OnClick, which is why the binding
        // class attaches no listeners to them. The profile header passes type 1 to the worker info
        // screen.
        RxClickUtils.bindClicks(o -> ActivityUtils.startActivity(WorkerInfoActivity.class, (Intent intent) -> {
            intent.putExtra("type", 1);
        }), layout_info);
        // 测试页面
        RxClickUtils.bindClicks(o ->
                        ActivityUtils.startActivity(TestActivity.class, (Intent intent) -> {

                        }),
                layout_test);
        // 我的录制
        RxClickUtils.bindClicks(o -> ActivityUtils.startActivity(MineVideoActivity.class), layout_video);

        RxClickUtils.bindClicks(o -> ActivityUtils.startActivity(MinePointsActivity.class), layout_jifen);

        RxClickUtils.bindClicks(o -> ActivityUtils.startActivity(PointsShopActivity.class), image_shop);

        // The lambda reads url at tap time, not at bind time, so it sends whatever the latest
        // user-info response set, or null if none has set it yet.
        RxClickUtils.bindClicks(o -> ActivityUtils.startActivity(WebActivity.class, (Intent intent) -> {
            intent.putExtra("webUrl", url);
            intent.putExtra("webTitle", "使用指南");
            intent.putExtra("jpush", "");
        }), layout_way_teach);

        RxClickUtils.bindClicks(o -> ActivityUtils.startActivity(PersonalProfileActivity.class), layout_personal_profile);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cached values are shown at once so the header is not blank while the request runs. The
        // response only updates the stored preferences, not these TextViews, so a changed name or
        // phone appears on the next resume.
        tv_name.setText(PreferenceUtils.getString(R.string.key_username));
        tv_phone.setText(PreferenceUtils.getString(R.string.key_phone));
        // 刷新用户信息，按角色切换头像、合同入口和使用指南地址
        ContractRequests.loadUserInfo(PreferenceUtils.getString(R.string.key_phone), new HttpCallback<LoginBean>() {
            // Failures are ignored, so the page keeps its cached text and whatever role-based
            // state it already had.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNext(LoginBean loginBean) {

                // These stored values feed the header on the next resume and the other screens
                // that read the same keys.
                PreferenceUtils.putInt(R.string.key_user_type, loginBean.getRoleType());
                PreferenceUtils.putString(R.string.key_phone, loginBean.getPhone());
                PreferenceUtils.putString(R.string.key_username, loginBean.getNickname());
                // The project row ends up hidden whichever branch runs.
                if (loginBean.getRoleType() > 100) {
                    layoutProject.setVisibility(View.GONE);
                } else {
                    layoutProject.setVisibility(View.GONE);
                }
                // Roles 100 and 101 show the contract row with their own avatar and guide page,
                // and role 200 hides it. Any other value changes none of the three, so they keep
                // the layout defaults or the previous response's state.
                if (loginBean.getRoleType() == 100) {
                    image_head.setImageResource(R.mipmap.image_woeker_head);
                    layout_tv_hetong.setVisibility(View.VISIBLE);
                    url = "http://app.example/static/helpcenter/index.html?name=worker";
                } else if (loginBean.getRoleType() == 101) {
                    image_head.setImageResource(R.drawable.image_company_head_tp);
                    layout_tv_hetong.setVisibility(View.VISIBLE);
                    url = "http://app.example/static/helpcenter/index.html?name=projectAdmin";
                } else if (loginBean.getRoleType() == 200) {
                    layout_tv_hetong.setVisibility(View.GONE);
                    image_head.setImageResource(R.mipmap.image_company_head);
                    url = "http://app.example/static/helpcenter/index.html?name=projectManager";
                }
            }
        });


    }

    /**
     * layout_set has no field in this class, and its click reaches this method only through the
     * listener the binding class attaches.
     */
    @OnClick({R.id.tv_tongji, R.id.layout_tv_hetong, R.id.layout_set, R.id.layout_rmb_card, R.id.layout_reset_phone
            , R.id.layout_project, R.id.layout_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tongji:
                ActivityUtils.startActivity(InComeActivity.class);
                break;
            case R.id.layout_tv_hetong:

                // Contract access requires a stored ID-card name. When it is empty, a toast asks
                // for real-name verification and no request is sent.
                if (TextUtils.isEmpty(PreferenceUtils.getString(R.string.key_id_card_name))) {
                    ToastUtils.show("请先实名认证");
                    return;
                }
                checkProject();

                break;
            case R.id.layout_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            case R.id.layout_reset_phone:
                ActivityUtils.startActivity(ResetPhoneActivity.class);

                break;
            case R.id.layout_rmb_card:
                ActivityUtils.startActivity(MineBankCardActivity.class);
                break;

            case R.id.layout_project:
                ActivityUtils.startActivity(ProjectMangerActivity.class);
                break;

            case R.id.layout_renzheng:
                ActivityUtils.startActivity(BindUserCardActivity.class);
                break;
        }
    }

    /**
     * Fetches the contract record for the given id and opens its file URL in the web view under
     * the "pdf" extra. On error it only hides the dialog.
     */
    private void downloadContract(String id) {
        showLoading();
        ContractRequests.downloadContract(id, new HttpCallback<SendSignContract>() {
            @Override
            public void onNext(SendSignContract sendSignContract) {
                dialogDismiss();
                ActivityUtils.startActivity(CommonWebViewActivity.class, (Intent intent) -> {
                    intent.putExtra("pdf", sendSignContract.getContractFileUrl());
                });
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();

            }
        });
    }


    private void checkProject(){
        // When the user has projects this dialog stays up into getContact, whose callbacks close
        // it. Only the no-project and error paths close it here.
        showLoading();
        ContractRequests.loadProjectStatus(new HttpCallback<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                // For example, a count of 0 ends the chain with a toast, and a count of 2 moves on
                // to the contract lookup.
                if(loginBean.getProjectCount()>0){
                    getContact();
                }else{
                    dialogDismiss();
                    ToastUtils.show("请先加入项目");
                }

            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


    // 已签署则查看合同文件，否则打开签署页面
    private void getContact() {
        ContractRequests.loadContractByUser(new HttpCallback<SendSignContract>() {
            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }

            @Override
            public void onNext(SendSignContract sendSignContract) {
                dialogDismiss();
                // Any status other than 1 is treated as unsigned. With a sign URL it opens the
                // signing page, and with an empty one it only shows a toast. Status 1 goes to
                // downloadContract, which shows the loading dialog again after it was dismissed
                // just above.
                if (sendSignContract.getSignStatus() != 1) {

                    if (TextUtils.isEmpty(sendSignContract.getSignUrl())) {
                        ToastUtils.show("暂无合同");
                        return;
                    }
                    ActivityUtils.startActivity(WebActivity.class, (Intent intent) -> {
                        intent.putExtra("webUrl", sendSignContract.getSignUrl());
                        intent.putExtra("webTitle", "合同签署");
                        intent.putExtra("jpush", "");
                    });
                } else {
                    downloadContract("");
                }
            }
        });
    }
}

/*
 * Entry screen for problem checks with two image buttons, each opening a list page inside
 * WebActivity. initListener routes the first image to the quality check list and the second to the
 * correction list. Both handlers show a loading dialog, call queryProjects, and only after a
 * successful reply start WebActivity with an address built from a fixed page, the stored token and
 * the stored user id. On error the dialog just closes and nothing opens.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.List;

/**
 * 问题检测
 */
@NavigationBarConfig(
        titleText = "问题检测",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class QuestionMainActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.image_question_main_two)
    ImageView image_question_main_two;
    @BindView(R.id.image_question_main_one)
    ImageView image_question_main_one;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_question_main);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void initListener() {
        // The lambdas call methods that declare throws Exception, so the handler type RxClickUtils
        // accepts must allow checked exceptions.
        RxClickUtils.bindClicks(o -> openQualityCheckList(o), image_question_main_one);
        RxClickUtils.bindClicks(o -> openCorrectionList(o), image_question_main_two);
    }

    /**
     * 打开质检列表
     */
    private void openQualityCheckList(Object o) throws Exception {

        // The dialog is closed in both callbacks, before the web screen starts on success.
        showLoading();
        ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> projectBeanList) {
                dialogDismiss();
                // The web page is opened only after queryProjects succeeds.
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        //拼接地址
                        StringBuilder stringBuilder = new StringBuilder();
                        // The address is the fixed list page followed by token and userId
                        // parameters joined by "&": a token T and user id 7 end the address with
                        // token=T&userId=7. Both values are appended exactly as read from
                        // preferences.
                        stringBuilder.append("https://webapp.example/static/h5/#/admin/zhijian/list?");
                        stringBuilder.append("token=");
                        // Token string and user id int both come from PreferenceUtils under the
                        // key_tonken and key_userId resources.
                        stringBuilder.append(PreferenceUtils.getString(R.string.key_tonken));
                        stringBuilder.append("&");
                        stringBuilder.append("userId=");
                        stringBuilder.append(PreferenceUtils.getInt(R.string.key_userId));
                        // WebActivity receives the address as "webUrl" and the title as
                        // "webTitle".
                        intent.putExtra("webUrl", stringBuilder.toString());
                        intent.putExtra("webTitle", "质检列表");
                        intent.putExtra("jpush", "");
                    }
                });
            }

            @Override
            public void onError(int code, String response) {
                // A failed query only closes the dialog; no screen opens and nothing else is shown
                // here.
                dialogDismiss();
            }
        });
    }

    /**
     * 打开整改列表
     */
    private void openCorrectionList(Object o) throws Exception {
        // Same flow as openQualityCheckList, differing only in the page path and the title passed
        // to WebActivity.
        showLoading();
        ProjectApi.queryProjects(new HttpCallback<List<TotalProjectIdBean>>() {
            @Override
            public void onNext(List<TotalProjectIdBean> projectBeanList) {
                dialogDismiss();
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        //拼接地址
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("https://webapp.example/static/h5/#/admin/correction/list?");
                        stringBuilder.append("token=");
                        stringBuilder.append(PreferenceUtils.getString(R.string.key_tonken));
                        stringBuilder.append("&");
                        stringBuilder.append("userId=");
                        stringBuilder.append(PreferenceUtils.getInt(R.string.key_userId));
                        intent.putExtra("webUrl", stringBuilder.toString());
                        intent.putExtra("webTitle", "质检问题列表");
                        intent.putExtra("jpush", "");
                    }
                });
            }

            @Override
            public void onError(int code, String response) {
                dialogDismiss();
            }
        });
    }
}

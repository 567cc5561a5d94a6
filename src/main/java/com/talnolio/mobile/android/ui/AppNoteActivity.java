/*
 * Feedback screen with one text box and a submit button. Its views are assigned by
 * AppNoteActivity_ViewBinding. initView sets the layout, navigation bar and light status bar, and
 * switches to complaint wording when the "from" extra is 1. On submit, empty text is ignored. With
 * a network connection it shows a loading dialog, then dismisses it and finishes after 500 ms.
 * Without a connection it shows a toast. The entered text is read only for the emptiness check.
 */
package com.talnolio.mobile.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.NetworkUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(titleText = "意见反馈",
        titleColor = R.color.black, backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row
)
public class AppNoteActivity extends BaseActivity {

    /**
     * These fields are set by the binding class and set back to null by its unbind, so they must
     * not be used after unbind.
     */
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView recorderView;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen has none.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_note);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);

        //from 为 1 时显示为投诉反馈
        if (getIntent().getIntExtra("from",0)==1) {
            // A missing extra reads as 0, which keeps the "意见反馈" title from the annotation. Only
            // the value 1 switches the title and hint.
            navigationbar.setTitle("投诉反馈");
            editReason.setHint("请填写投诉内容");
        }
    }

    @Override
    protected void initListener() {
        RxClickUtils.bindClicks(o -> {
            // TextUtils.isEmpty only rejects length zero, so text made only of spaces counts as
            // filled in and goes on to submit.
            if (TextUtils.isEmpty(editReason.getText().toString())) { //提交时为空不能提交

            } else {
                if (NetworkUtils.isNetworkConnected(this)) {
                    showLoading();
                    //不请求接口，延时后直接关闭
                    tvSubmit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogDismiss();
                            finish();

                        }
                    },500);
                } else {
                    ToastUtils.show("请检查网络");
                }
            }
        }, tvSubmit);

    }
}

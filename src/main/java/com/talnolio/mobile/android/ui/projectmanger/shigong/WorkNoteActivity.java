/*
 * Lets the user edit the remark for one worker's construction day and send it to the server.
 * initView reads the day's info bean and the project id from the intent and prefills any existing
 * remark. Tapping submit posts the text with the bean's date, the project id and the bean's user
 * id. On success the screen returns result code 100 and closes.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

/**
 * Edits the remark of a worker's construction day.
 */
@NavigationBarConfig(
        titleText = "备注",
        titleColor = R.color.black,
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row)
public class WorkNoteActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;

    @BindView(R.id.edit_content)
    EditText editContent;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.image_voice)
    ImageView image_voice;


    /**
     * Info for the day being remarked, from the intent extra "bean"; it supplies the date, the
     * user and any existing remark.
     */
    private ProjectPersonInfoBean personInfo;
    private String userId;
    private String projectId;

    /**
     * Sends the full current text of the edit field; an empty field is sent as is.
     */
    private void submitRemark(Object o) throws Exception {
        dialogDismiss();
        ProjectApi.submitDayNote(personInfo.getDate(), projectId, userId, editContent.getText().toString(), new HttpCallback<HttpResult>() {
            @Override
            public void onNext(HttpResult httpResult) {
                dialogDismiss();
                // Result code 100 is set before the screen fades out, so the caller can tell the
                // remark was saved.
                setResult(100);
                finishWithFadeAnimation();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the screen stays open with the text kept, so the user can submit
                // again.
                dialogDismiss();

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        // Taps on the submit label send the remark.
        RxClickUtils.bindClicks(o -> submitRemark(o), tvSubmit);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_note);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // The intent must carry a ProjectPersonInfoBean with a user under "bean", because the user
        // id is read from it right away.
        personInfo = (ProjectPersonInfoBean) getIntent().getSerializableExtra("bean");
        projectId = getIntent().getStringExtra("id");
        userId = personInfo.getUser().getId();
        // The voice icon is hidden in every case.
        image_voice.setVisibility(View.GONE);
        // When the bean has an existing remark, it is copied into the edit field so that
        // submitting changes it instead of starting blank.
        if (personInfo != null && !personInfo.getProjectConstructionRemark().isEmpty()) {
            image_voice.setVisibility(View.GONE);
            editContent.setText(personInfo.getProjectConstructionRemark().getRemark());
        }
    }

}

/*
 * Shows one star-rating row for each item of the "star" intent extra, plus a message box, and
 * submits the review after the user confirms. initView reads the record id and the star string and
 * builds the rows, and initListener binds the submit button to submitReview. submitReview joins
 * the current star values, and confirmSubmit asks for confirmation and then sends the id, message
 * and stars through ProjectApi.checkOwnerService. On success the screen closes.
 */
package com.talnolio.mobile.android.ui.fix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.net.api.material.ProjectApi;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.StarRatingLayout;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

@NavigationBarConfig(backgroundColor = R.color.white, leftSrc = R.mipmap.image_back_row,
        titleText = "评价", titleColor = R.color.black)
public class MasterAgreeActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.layout_star_content)
    LinearLayout layoutStarContent;
    @BindView(R.id.edit_msg)
    EditText editMsg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Record id from the "id" extra, 0 when the extra is absent; it is sent as text on submit.
     */
    private int reviewId;
    private String starData;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Joins each row's star value with a trailing comma in layout order, so ratings 4 and 5 give
     * "4,5,"; with no rows the string is empty.
     */
    private void submitReview(Object view) throws Exception {
        //提交
        String data = "";
        for (int i = 0; i < layoutStarContent.getChildCount(); i++) {
            // The cast relies on initView adding only StarRatingLayout rows to this container.
            StarRatingLayout layout = (StarRatingLayout) layoutStarContent.getChildAt(i);
            data += layout.getStar() + ",";
        }
        confirmSubmit(reviewId, data);
    }


    private void confirmSubmit(final int id, final String data) {

        // The callback reports the chosen button in which; only 1 goes on to send, and any other
        // value returns without a request.
        DialogUtils.getInstance().showChoiceDialog(this, "提示", "是否确认完成维修?", "确定", "取消", true, new DialogUtils.PermissionCallback() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which != 1) {
                    return;
                }
                showLoading();
                // Success closes the screen; an error only dismisses the loading dialog and leaves
                // the input in place, so the user can submit again.
                ProjectApi.checkOwnerService(id + "", editMsg.getText().toString(), data, new HttpCallback<HttpResult>() {
                    @Override
                    public void onNext(HttpResult stringHttpResult) {
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dialogDismiss();
                    }
                });
            }
        });

    }

    @Override
    protected void initListener() {
        // Clicks on the submit button reach submitReview through RxClickUtils.
        RxClickUtils.bindClicks(view -> submitReview(view), tvSubmit);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_master_agree);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        // starData keeps the raw extra; only the rows built from it are read when submitting.
        reviewId = getIntent().getIntExtra("id", 0);
        starData = getIntent().getStringExtra("star");
        // The "star" extra must be comma-separated "name-number" pairs, for example "A-4,B-5".
        // No dash, or a value that is not a number, throws while the page is being built; no or an
        // empty extra adds no rows.
        if (TextUtils.isEmpty(starData)) {
            return;
        }
        String[] datas = starData.split(",");
        for (int i = 0; i < datas.length; i++) {
            StarRatingLayout layout = new StarRatingLayout(this, datas[i].split("-")[0],
                    Integer.valueOf(datas[i].split("-")[1]), true);
            layoutStarContent.addView(layout.bind());
        }
    }
}

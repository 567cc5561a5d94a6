/*
 * A consent screen shown before ID card detection: it gates the start button on a user-agreement
 * checkbox and links to the agreement page. The intent extra "protocol_status" sets the initial
 * tick. The stored card-side setting picks the guide text. Every click is routed through onClick.
 * Starting hands control to IDCardDetectActivity and finishes this screen. The back arrow and the
 * hardware back key instead deliver a USER_CANCEL result to the IdCardScanner singleton before
 * closing.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import core.idcard.sdk.internal.util.KeyboardUtil;
import core.idcard.sdk.internal.util.PageHelper;
import common.idcard.app.base.util.SdkSettings;
import core.idcard.sdk.internal.util.StatusBarHelper;
import core.idcard.sdk.internal.util.ToastHelper;
import idcard.scan.IdCardResult;
import idcard.scan.IdCardScanner;

import com.megvii.faceidiol.sdk.model.ErrorCode;

public class LoadingActivity extends Activity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private Button beginDetectButton;
    private String statusText="";
    private CheckBox agreementCheckBox;
    private LinearLayout checkboxArea;
    private TextView agreementText;
    private TextView guideText;
    /**
     * Initial consent read from the intent. toggleAgreement does not update it, so after setup the
     * button's activated state is what onClick checks.
     */
    private boolean agreed = false;
    private String sideText;

    private PageHelper pageHelper;

    private void initViews() {
        // A missing extra defaults to false, leaving the box unticked and the start button
        // inactive.
        agreed = getIntent().getBooleanExtra("protocol_status", false);

        backLayout = findViewById(R.id.rl_megvii_idcard_cn_goback);
        backLayout.setOnClickListener(this);

        beginDetectButton = findViewById(R.id.bt_idcard_cn_begin_detect);
        beginDetectButton.setOnClickListener(this);

        pageHelper = new PageHelper(this);

        // The activated flag doubles as the consent gate. onClick starts detection only while it
        // is set, so it must stay in step with the checkbox.
        beginDetectButton.setActivated(agreed);

        findViewById(R.id.rl_megvii_idcard_cn_root_view).setOnClickListener(this);
        agreementCheckBox = findViewById(R.id.cb_idcard_cn_user_agreement);
        agreementCheckBox.setChecked(agreed);
        checkboxArea = findViewById(R.id.linearlayout_idcard_cn_checkbox_hot_area);
        checkboxArea.setOnClickListener(this);
        agreementText = (TextView) findViewById(R.id.tv_idcard_cn_user_agreement);
        guideText = (TextView) findViewById(R.id.tv_megvii_idcard_cn_guide_text);

        // Side 0 shows the double-sided guide, 1 the front and 2 the back. Any other value keeps
        // whatever text the layout declares.
        if (SdkSettings.getCardSide(this) == 0) {
            guideText.setText(getString(R.string.idcard_cn_guide_text_double_side));
        } else if (SdkSettings.getCardSide(this) == 1) {
            guideText.setText(getString(R.string.idcard_cn_guide_text_front_side));
        } else if (SdkSettings.getCardSide(this) == 2) {
            guideText.setText(getString(R.string.idcard_cn_guide_text_back_side));
        }

        // Reuses the layout's own agreement text, so the clickable range depends on that string's
        // length.
        setAgreementLink(agreementText, agreementText.getText().toString());

    }

    /**
     * Packs the enum's numeric code and its name (not its message) into a result, hands it to the
     * scanner singleton and closes this screen.
     */
    private void reportResult(ErrorCode errorCode) {
        IdCardResult result = new IdCardResult();
        result.setResultCode(errorCode.getCode());
        result.setResultMessage(errorCode.getName());
        IdCardScanner.getInstance().deliverResult(result);
        finish();
    }

    /**
     * Flips the checkbox and the button's activated state together, so the two cannot disagree
     * after a tap on the hot area.
     */
    private void toggleAgreement() {
        if (!agreementCheckBox.isChecked()) {
            beginDetectButton.setActivated(true);
            agreementCheckBox.setChecked(true);
        } else {
            beginDetectButton.setActivated(false);
            agreementCheckBox.setChecked(false);
        }
    }

    /**
     * Reports the cancel before closing, so the caller still receives a result when the user backs
     * out.
     */
    private void cancelAndExit() {
        reportResult(ErrorCode.USER_CANCEL);
        finish();
    }

   private void startDetect()
   {
       // Launches detection first, then recolors the status bar and sets the slide animation.
       // Finishing afterwards removes this screen from the back stack.
       startActivity(new Intent(LoadingActivity.this, IDCardDetectActivity.class));
       StatusBarHelper.setStatusBarColor(LoadingActivity.this, LoadingActivity.this.getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
       // overridePendingTransition takes effect here only because it follows the startActivity
       // call.
       LoadingActivity.this.overridePendingTransition(R.anim.idcard_cn_mg_slide_in_left, R.anim.idcard_cn_mg_slide_out_left);
       LoadingActivity.this.finish();
   }

    /**
     * 设置文字连接
     *
     */
    public void setAgreementLink(final TextView textView, String content) {
        // Only characters from index 8 to the end become the link, and the first eight stay plain
        // text. Clicking clears the highlight and opens UserAgreementActivity.
        SpannableString sp = new SpannableString(content);
        final Intent intent = new Intent();
        intent.setClass(this, UserAgreementActivity.class);
        ClickableSpan what = new ClickableLinkSpan(new View.OnClickListener() {
            public void onClick(View v) {
                ((TextView) v)
                        .setHighlightColor(getResources().getColor(android.R.color
                                .transparent)); //设置点击后的颜色为透明
                startActivity(intent);
            }

        });
        // Content shorter than eight characters makes setSpan throw an IndexOutOfBoundsException.
        sp.setSpan(what, 8, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span gets click events only because LinkMovementMethod is installed on the TextView
        // next.
        textView.setText(sp);
        //开始响应点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 实现非系统模式的ClickSpan
     */
    public class ClickableLinkSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link styling: blue text from resources and no underline. It is
            // an inner class, so getResources comes from the activity.
            ds.setColor(getResources().getColor(R.color.idcard_cn_blue)); //超链接文字颜色
            ds.setUnderlineText(false);//不设置超链接文字下划线
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Dispatches by view id. Ids not listed here are ignored.
        if (viewId == R.id.bt_idcard_cn_begin_detect) {
            // 开始
            if (beginDetectButton.isActivated()) {
               // Reached only when consent was given, either through the intent extra or through
               // the toggle.
               startDetect();
            } else {
                //展示未同意协议吐司
                new ToastHelper(this).show(getResources().getString(R.string.idcard_cn_agree_toast_text),
                        true);
            }

        } else if (viewId == R.id.rl_megvii_idcard_cn_goback) {
            //后退
            cancelAndExit();
        } else if (viewId == R.id.rl_megvii_idcard_cn_root_view) {
            // Tapping empty background dismisses any soft keyboard.
            KeyboardUtil.hideSoftInput(this);
        } else if (viewId == R.id.linearlayout_idcard_cn_checkbox_hot_area) {
            //协议同意
            toggleAgreement();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更改状态栏颜色
        StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.idcard_cn_flash);

        sideText = SdkSettings.getSideName(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and returns true, so the default back handling cannot close the
        // screen without reporting USER_CANCEL.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

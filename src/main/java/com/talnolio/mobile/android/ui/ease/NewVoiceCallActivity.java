package com.talnolio.mobile.android.ui.ease;

import android.os.Bundle;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;

/**
 * 语音通话 screen (extras "username", "nick", "isComingCall"). No call service can be had here: the
 * screen shows whom it calls and that the other side does not answer; 挂断 closes it.
 */
public class NewVoiceCallActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_call);
        StatusBarUtils.setLightMode(this, true);
        // Only a null nick falls back to the username extra; an empty nick is shown as is.
        String nick = getIntent().getStringExtra("nick");
        ((TextView) findViewById(R.id.tv_nick)).setText(nick == null ? getIntent().getStringExtra("username") : nick);
        ((TextView) findViewById(R.id.tv_call_state)).setText(getIntent().getBooleanExtra("isComingCall", false)
                ? "语音通话来电" : "语音通话：对方暂时无法接通");
    }

    @Override
    protected void initListener() {
        // Hanging up only closes this screen.
        findViewById(R.id.tv_hangup).setOnClickListener(v -> finish());
    }
}

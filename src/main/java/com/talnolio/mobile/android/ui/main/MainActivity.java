/*
 * Shows register and login buttons whose clicks reach onViewClicked through the generated view
 * binding. Login signs in to the chat server through EMClient with fixed account strings. On
 * success it loads all groups and conversations, and each callback writes a debug log line.
 */
package com.talnolio.mobile.android.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.LogUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.regist)
    Button regist;
    @BindView(R.id.login)
    Button login;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.regist, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
           case R.id.login:
                //调用sdk登陆方法登陆聊天服务器
                EMClient.getInstance ().login ( "demo_user", "YOUR_PASSWORD", new EMCallBack () {

                    @Override
                    public void onSuccess() {
                        // Groups and conversations are loaded only in onSuccess, once the client
                        // has logged in.
                        EMClient.getInstance ().groupManager ().loadAllGroups ();
                        EMClient.getInstance ().chatManager ().loadAllConversations ();
                        LogUtils. debug ( "main", "登录聊天服务器成功！" );
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        // Logs the status text with the progress number appended directly after
                        // it, with no separator.
                        LogUtils.debug("main1",status+progress);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Failure logs only a fixed message; the error code and message are
                        // neither recorded nor shown to the user.
                        LogUtils. debug ( "main", "登录聊天服务器失败！" );
                    }
                } );
                break;
        }
    }
}

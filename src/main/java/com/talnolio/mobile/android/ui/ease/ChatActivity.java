/*
 * Hosts the chat page. On first creation it adds a ChatFragment to the container and passes it the
 * starting intent's extras as arguments. It also publishes itself in a static field that it clears
 * again when destroyed.
 */
package com.talnolio.mobile.android.ui.ease;

import android.os.Bundle;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;

/**
 * Chat screen: hosts ChatFragment with the extras it was started with ("userId", "nick", "chatType").
 */
public class ChatActivity extends BaseActivity {
    /**
     * Static reference to the most recently created chat screen, and null once that screen is
     * destroyed.
     */
    public static ChatActivity currentInstance;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        StatusBarUtils.setLightMode(this, true);
        currentInstance = this;
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            // The extras bundle is passed on unchanged as the fragment's arguments.
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the field still points at this instance, so a newer chat screen created
        // before this one was destroyed keeps its entry.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }
}

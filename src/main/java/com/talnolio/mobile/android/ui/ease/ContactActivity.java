/*
 * Shows the user's contact list and forwards a share to the contact that is tapped. initView
 * builds the adapter and list, and initData then fills it from ContractRequests.loadContacts. A
 * tap calls ContractRequests.addFriend for the stored user id and the contact's id. Only on
 * success is a chat message built from the intent's content and share extras, addressed to the
 * contact's phone, sent through EMClient and stored through AppContext, and the activity closed.
 */
package com.talnolio.mobile.android.ui.ease;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title, colors and back arrow come from this annotation; the bar itself is styled in
 * initView.
 */
@NavigationBarConfig(titleText = "通讯录",
        backgroundColor = R.color.white,
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black
)
public class ContactActivity extends BaseActivity {

    /**
     * Set in initView before initData runs, because both network callbacks read rows from it by
     * position.
     */
    private ContactAdapter adapter;
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview xRecycleview;

    private ContactFragment contactFragment;

    private void shareToContact(String userId, String contactId, int position) {
        showLoading();
        ContractRequests.addFriend(userId, contactId, new HttpCallback<ContactBean>() {

            @Override
            public void onNext(ContactBean list) {
                dialogDismiss();
                ToastUtils.show("已发送");
                // The row is read again by the position captured at tap time, so the list must not
                // be replaced while the request is in flight. The contact's phone number is the
                // chat recipient.
                EMMessage message = EMMessage.createTxtSendMessage(getIntent().getStringExtra("content"), adapter.getItem(position).getPhone());
                JSONObject jsonObject = null;
                // If the share extra is not valid JSON, the exception is only printed and the
                // message still goes out without the video_share attribute.
                try {
                    jsonObject = new JSONObject(getIntent().getStringExtra("share"));
                    message.setAttribute("video_share", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //发送消息
                EMClient.getInstance().chatManager().sendMessage(message);
                // These two attributes are set after the send call, on the same message object
                // that AppContext.saveMessage then stores. They hold the current user's stored
                // name and the contact's nickname.
                message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                message.setAttribute("userFrom", adapter.getItem(position).getNickname());
                AppContext.getInstance().saveMessage(message);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // On failure nothing is shown and the screen stays open, so the user can tap
                // again.
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact);
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
        adapter = new ContactAdapter(this, new RecyclerItemDelegate<ContactBean>() {
            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_layout_contact;
            }

            @Override
            public int getType(ContactBean entity, int position) {
                // Every row reports the same view type, so getLayoutId ignores its argument and
                // all rows use item_layout_contact.
                return 0xFF01;
            }


        });
        // Pull-to-refresh and load-more are off, so the list changes only when initData runs.
        xRecycleview.setLayoutManager(new LinearLayoutManager(this));
        xRecycleview.setReFreshEnabled(false);
        xRecycleview.setLoadMoreEnabled(false);
        xRecycleview.setAdapter(adapter);/** 设置条目点击事件 */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The stored user id is an int; concatenating it with an empty string turns, say,
                // 42 into "42" for the request.
                shareToContact("" + PreferenceUtils.getInt(R.string.key_userId), adapter.getItem(position).getId(), position);
            }
        });
        initData();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    protected void initData() {
        showLoading();
        // Passes an empty search string, whereas the fragments pass their search box text.
        ContractRequests.loadContacts("", new HttpCallback<List<ContactBean>>() {
            @Override
            public void onNext(List<ContactBean> list) {
                dialogDismiss();
                // The new list goes to the adapter and a full redraw is requested.
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initListener() {

    }
}

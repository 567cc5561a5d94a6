/*
 * Lists contacts that match a search box and, on a tap, adds the tapped contact as a friend and
 * sends them a chat message. initViewsAndEvents builds the adapter and list, loads once, and
 * reloads each time the search button is clicked; refresh lets other code reload while the
 * fragment is attached. After a successful addFriend, a fixed text message with a fixed
 * video_share string attribute goes through EMClient to the contact's phone. It is then stored
 * through AppContext and the host activity finishes.
 */
package com.talnolio.mobile.android.ui.ease;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.im.AppContext;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.utils.rxjava.RxClickUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

public class ContactFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
    XRecycleview xRecycleview;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.search)
    EditText search;
    private ContactAdapter contactAdapter;

    private void addFriend(String userId, String contactId, int position) {
        showLoading();
        ContractRequests.addFriend(userId, contactId, new HttpCallback<ContactBean>() {

            @Override
            public void onNext(ContactBean list) {
                dialogDismiss();
                ToastUtils.show("已发送");
                // The row is read again by the position captured at tap time, and its phone number
                // is the message recipient.
                EMMessage message = EMMessage.createTxtSendMessage("视频链接", contactAdapter.getItem(position).getPhone());
                message.setAttribute("video_share", "这是一条json扩展");
                EMClient.getInstance().chatManager().sendMessage(message);
                // Set after the send, on the object that AppContext.saveMessage then stores: the
                // current user's name and the contact's nickname.
                message.setAttribute("userName", PreferenceUtils.getString(R.string.key_username));
                message.setAttribute("userFrom", contactAdapter.getItem(position).getNickname());
                AppContext.getInstance().saveMessage(message);
                activity.finish();
            }

            @Override
            public void onError(int code, String message) {
                // Failure only hides the loading dialog.
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initData() {
        showLoading();
        // Reads the search box at call time; an empty box sends an empty string.
        ContractRequests.loadContacts(search.getText().toString(), new HttpCallback<List<ContactBean>>() {
            @Override
            public void onNext(List<ContactBean> contactBeans) {
                dialogDismiss();
                contactAdapter.setData(contactBeans);
                contactAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        contactAdapter = new ContactAdapter(getContext(), new RecyclerItemDelegate<ContactBean>() {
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
                // One view type for all rows, so every row inflates item_layout_contact.
                return 0xFF01;
            }
        });
        xRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecycleview.setReFreshEnabled(false);
        xRecycleview.setLoadMoreEnabled(false);
        xRecycleview.setAdapter(contactAdapter);
        /** 设置条目点击事件 */
        contactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The int user id becomes a string by concatenation; for example, 7 becomes "7".
                addFriend("" + PreferenceUtils.getInt(R.string.key_userId), contactAdapter.getItem(position).getId(), position);
            }
        });
        initData();
        // Each click on search_post reruns initData with whatever text the box holds at that
        // moment.
        RxClickUtils.bindClicks(o -> {
            initData();
        }, search_post);
    }

    public void refresh() {
        // getContext is null while the fragment is not attached, and the reload is skipped then.
        if (getContext() != null)
            initData();
    }

    @Override
    protected int getRootLayoutRes() {
        // Same layout as ContractsListFragment, which is why both bind the same three view ids.
        return R.layout.fragment_layout_contact;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

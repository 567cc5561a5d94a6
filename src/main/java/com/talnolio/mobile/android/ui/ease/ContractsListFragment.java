/*
 * Lists contacts that match a search box and opens a chat or the phone dialer for them, both gated
 * on the CALL_PHONE permission. A tap calls addFriend for the stored user and the contact and, on
 * success, starts ChatActivity for that contact; a long press opens the dialer with the contact's
 * number. When the permission is missing, an explanation dialog comes first, and the system
 * request follows only on its which == 1 answer. A grant resumes the same action and a denial
 * shows a toast.
 */
package com.talnolio.mobile.android.ui.ease;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.ContactBean;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;

import java.util.List;

public class ContractsListFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
    XRecycleview xRecycleview;
    @BindView(R.id.search_post)
    TextView search_post;
    @BindView(R.id.search)
    EditText search;
    private ContactAdapter contactAdapter;
    /**
     * Created in initViewsAndEvents before any listener that reads it is set.
     */
    RxPermissions rxPermissions;

    private void addFriend(String userId, String contactId, int position) {
        showLoading();
        ContractRequests.addFriend(userId, contactId, new HttpCallback<ContactBean>() {

            @Override
            public void onNext(ContactBean list) {
                dialogDismiss();
                // A null row at the tapped position skips the chat; the row is read by the
                // position captured at tap time.
                if (contactAdapter.getItem(position) != null){
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // ChatActivity receives the contact's phone under the userId key and the
                    // nickname under nick.
                    intent.putExtra("userId", (contactAdapter.getItem(position).getPhone()));
                    intent.putExtra("nick", (contactAdapter.getItem(position).getNickname()));
                    startActivity(intent);
                }

            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initData() {
        showLoading();
        // The current search box text is the query; an empty box sends an empty string.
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
        // Bound to the host activity, so the fragment must be attached when this runs.
        rxPermissions = new RxPermissions(getActivity());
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
                // All rows share one view type and therefore one layout.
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
                // Opening a chat also requires CALL_PHONE; when it is granted, addFriend runs at
                // once.
                if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                    addFriend("" + PreferenceUtils.getInt(R.string.key_userId), contactAdapter.getItem(position).getId(), position);
                } else {
                    // The dialog explains why the permission is needed before the system asks for
                    // it.
                    DialogUtils.getInstance().showChoiceDialog(getActivity(), "申请拨打电话权限", "用于您在 APP 内直接拨打项目合作方、客服人员或联系人的电话（如点击项目详情页的 “联系负责人” 按钮），无需手动输入号码，提升沟通效率", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, final int which) {
                            // Only which == 1 from DialogUtils leads on to the system request; any
                            // other answer drops the tap.
                            if (which == 1) {
                                rxPermissions.request(
                                        Manifest.permission.CALL_PHONE
                                ).subscribe(granted -> {
                                    // request emits whether CALL_PHONE was granted; on a grant,
                                    // the position captured at tap time is reused.
                                    if (granted) {
                                        addFriend("" + PreferenceUtils.getInt(R.string.key_userId), contactAdapter.getItem(position).getId(), position);
                                    } else {
                                        // A denial only shows a toast, and the next tap goes
                                        // through the dialog again.
                                        ToastUtils.show("请开启拨打电话权限");
                                    }
                                });
                            }
                        }
                    });
                }

            }
        });
        search_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reruns the search with the box's current text.
                initData();
            }
        });
        // A long press dials instead of chatting, under the same permission gate as a tap.
        contactAdapter.setOnItemLongClickListener(position -> {
            if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                if (contactAdapter.getItem(position) != null) {
                    // ACTION_DIAL opens the dialer with the number filled in; for example, phone
                    // "12345" gives the URI tel:12345, and placing the call is left to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + contactAdapter.getItem(position).getPhone()));
                    startActivity(intent);
                }
            } else {
                DialogUtils.getInstance().showChoiceDialog(getActivity(), "申请拨打电话权限", "用于您在 APP 内直接拨打项目合作方、客服人员或联系人的电话（如点击项目详情页的 “联系负责人” 按钮），无需手动输入号码，提升沟通效率", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        if (which == 1) {
                            rxPermissions.request(
                                    Manifest.permission.CALL_PHONE
                            ).subscribe(granted -> {
                                if (granted) {
                                    // Rechecks the row after the permission answer, since that
                                    // answer arrives later.
                                    if (contactAdapter.getItem(position) != null) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + contactAdapter.getItem(position).getPhone()));
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtils.show("请开启拨打电话权限");
                                }
                            });
                        }
                    }
                });
            }
            // Reports the long press as handled.
            return true;
        });
    }

    public void refresh() {
        // Skips the reload when getContext is null, that is, while the fragment is not attached.
        if (getContext() != null)
            initData();
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_layout_contact;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

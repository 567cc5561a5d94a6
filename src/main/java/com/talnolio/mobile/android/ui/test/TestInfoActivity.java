/*
 * Shows the detail of one vote as a single-column list of TestInfoBean entries, with a read-only
 * remark footer below it. initView reads the scheme, pass and vote ids from the intent, builds the
 * list and footer, and then calls loadVoteDetail with those ids. On success, the first entry's
 * remark fills the footer and the list is shown.
 */
package com.talnolio.mobile.android.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TestInfoBean;
import com.talnolio.mobile.android.vote.VoteRequests;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;

@NavigationBarConfig(backgroundColor = R.color.white,
        titleText = "投票详情",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black)
public class TestInfoActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    private TestEvaluationAdapter adapter;
    private String schemeId;
    private EditText remarkEdit;
    private String passId;
    private String voteId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test_info);
        // getStringExtra returns null when the extra is absent or was stored as a non-String type.
        // Any such null is passed to loadVoteDetail unchanged.
        schemeId = getIntent().getStringExtra("id");
        passId = getIntent().getStringExtra("passId");
        voteId = getIntent().getStringExtra("voteId");
        // One span makes this a single column, and canScrollVertically is forced to return true.
        xrecycleview.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        // The footer is inflated without a parent and added to the list, so it sits below the
        // items.
        View view = LayoutInflater.from(this).inflate(R.layout.item_bootom_test, null);
        remarkEdit = view.findViewById(R.id.edi_messge);
        // These four calls make the EditText display-only: it cannot take focus, it is disabled,
        // and background 0 removes its default background.
        remarkEdit.setFocusable(false);
        remarkEdit.setFocusableInTouchMode(false);
        remarkEdit.setEnabled(false);
        remarkEdit.setBackgroundResource(0);
        xrecycleview.addFootView(view);
        adapter = new TestEvaluationAdapter(this, new RecyclerItemDelegate<TestInfoBean.ListBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_info_test;
            }

            @Override
            public int getType(TestInfoBean.ListBean deviceBean, int position) {
                // All items share type 0, and getLayoutId ignores the type anyway.
                return 0;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        xrecycleview.setAdapter(adapter);
        loadVoteInfo();
    }

    private void loadVoteInfo() {
        VoteRequests.loadVoteDetail(schemeId, passId, voteId, new HttpCallback<TestInfoBean>() {
            @Override
            public void onNext(TestInfoBean testInfoBean) {
                dialogDismiss();
                // Only the first entry's remark is shown, so with three entries the remarks of
                // entries 1 and 2 do not appear. The check keeps get(0) from running on a null or
                // empty list.
                if (testInfoBean.getList() != null && testInfoBean.getList().size() > 0) {
                    remarkEdit.setText(testInfoBean.getList().get(0).getRemark());
                }
                // These lines run whatever the list size, so an empty result still shows the list
                // rather than layout_empty.
                layoutEmpty.setVisibility(View.GONE);
                xrecycleview.setVisibility(View.VISIBLE);
                adapter.setData(testInfoBean.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }
}

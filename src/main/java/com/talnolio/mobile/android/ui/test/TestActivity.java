/*
 * Loads a list of TestNameBean entries through VoteRequests.loadSchemeByUser and shows them in a
 * vertical list, or an empty layout when nothing comes back. initView sets up the list and
 * adapter, adds the history icon and the item-click handler, and then starts the load. Tapping an
 * item child opens TestSelectActivity with that item's vote title and scheme id as extras.
 * onResume reapplies the navigation bar and light status bar each time the screen comes back to
 * the front.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.TestNameBean;
import com.talnolio.mobile.android.vote.VoteRequests;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemChildClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig;
import com.talnodor.martian.utils.ActivityUtils;

@NavigationBarConfig(backgroundColor = R.color.white,
        titleText = "测评",
        leftSrc = R.mipmap.image_back_row,
        titleColor = R.color.black)
public class TestActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    NavigationBar navigationbar;
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Created once in initView. The load callback and the click listener both read it, so it must
     * exist before loadTestList runs.
     */
    private TestVoteAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        xrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh and load-more are both off, so only loadTestList fills the list.
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        adapter = new TestVoteAdapter(this, new RecyclerItemDelegate<TestNameBean.ListBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item_test_name;
            }

            @Override
            public int getType(TestNameBean.ListBean deviceBean, int position) {
                // Every item reports the same constant type, and getLayoutId ignores the type and
                // always gives item_test_name.
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        navigationbar.addAction(new NavigationBar.NavigationBarIcon(R.drawable.image_test_history) {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(TestHistoryActivity.class);
            }
        });
        xrecycleview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(int position, View childView) {
                ActivityUtils.startActivity(TestSelectActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("name", adapter.getItem(position).getVoteTitle());
                        // Reads the clicked item again by position. Appending "" turns the scheme
                        // id into a String extra, so an id of 42 is sent as "42".
                        intent.putExtra("id", adapter.getItem(position).getSchemeId() + "");
                    }
                });
            }
        });
        loadTestList();
    }

    private void loadTestList() {
        // The loading indicator shown here is closed in both onNext and onError.
        showLoading();
        VoteRequests.loadSchemeByUser(new HttpCallback<TestNameBean>() {

            @Override
            public void onNext(TestNameBean testNameBean) {
                dialogDismiss();
                adapter.setData(testNameBean.getList());
                adapter.notifyDataSetChanged();
                // Only one of the two views is hidden. An empty result hides the list and leaves
                // layout_empty showing, and any other result hides layout_empty and leaves the
                // list showing.
                if (testNameBean.getList().size() == 0) {
                    xrecycleview.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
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
        // Runs on every resume, including the return from TestSelectActivity or
        // TestHistoryActivity, so the bar styling is applied again each time.
        NavigationBarUtils.initNavigationBar(this, navigationbar);
        StatusBarUtils.setLightMode(this, true);
    }
}

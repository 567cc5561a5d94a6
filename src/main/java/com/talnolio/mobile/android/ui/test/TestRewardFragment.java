/*
 * Lists prize records from VoteRequests.loadWinRecords in a fixed vertical list, drawn by
 * TestRewardAdapter with a single row layout. It reuses the history fragment layout, so it has the
 * same list and empty-state views. initViewsAndEvents must create rewardAdapter before the
 * request's onNext runs, because the callback writes into it directly. Rows have no click
 * handling.
 */
package com.talnolio.mobile.android.ui.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.TestHistoryMineRewardBean;
import com.talnolio.mobile.android.vote.VoteRequests;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;

public class TestRewardFragment extends BaseFragment {
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    private TestRewardAdapter rewardAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_test_history_mine;
    }

    @Override
    protected void initData() {
        // Whichever callback fires closes the loading dialog.
        showLoading();
        VoteRequests.loadWinRecords( new HttpCallback<TestHistoryMineRewardBean>(){
            @Override
            public void onNext(TestHistoryMineRewardBean testHistoryMineRewardBean) {
                TestRewardFragment.this.dialogDismiss();
                rewardAdapter.setData(testHistoryMineRewardBean.getList());
                rewardAdapter.notifyDataSetChanged();
                // Only a non-empty result swaps the empty layout for the list. Zero rows leave
                // both views as they were.
                if (rewardAdapter.getItemCount()>0){
                    xrecycleview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                TestRewardFragment.this.dialogDismiss();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        xrecycleview.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.VERTICAL, false ) );
        // Refresh and load-more are disabled, so the single request in initData is the only source
        // of rows.
        xrecycleview.setReFreshEnabled( false );
        xrecycleview.setLoadMoreEnabled( false );
        // Each row reports the same view type, so getLayoutId always returns item_test_reward.
        rewardAdapter = new TestRewardAdapter( getContext(), new RecyclerItemDelegate<TestHistoryMineRewardBean.ListBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_test_reward;
            }

            @Override
            public int getType(TestHistoryMineRewardBean.ListBean item, int position) {
                // common item view type
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        } );
        xrecycleview.setAdapter( rewardAdapter );
    }
}

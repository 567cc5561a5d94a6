/*
 * Shows a vertical list of vote-history entries, fetched once through VoteRequests.loadVoteList
 * and drawn by TestMineAdapter in its name-showing mode. initViewsAndEvents must create
 * mineAdapter before initData's callback runs, because onNext writes straight into it. Tapping a
 * row opens TestInfoActivity with that row's scheme id, user id and voting-user id.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.TestHistoryMineBean;
import com.talnolio.mobile.android.vote.VoteRequests;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;

public class TestOthersFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    /**
     * Created in initViewsAndEvents and null until then.
     */
    private TestMineAdapter mineAdapter;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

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
        VoteRequests.loadVoteList( new HttpCallback<TestHistoryMineBean>(){

            @Override
            public void onNext(TestHistoryMineBean testHistoryMineBean) {
                TestOthersFragment.this.dialogDismiss();
                mineAdapter.setData(testHistoryMineBean.getList());
                mineAdapter.notifyDataSetChanged();
                // Views are swapped only when rows arrived. With an empty list, the list and the
                // empty layout keep their current visibility.
                if (mineAdapter.getItemCount()>0){
                    xrecycleview.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String message) {
                TestOthersFragment.this.dialogDismiss();
            }
        });

    }

    @Override
    protected void initViewsAndEvents() {
        // Pull-to-refresh and load-more are turned off, so the single request in initData is the
        // only source of rows.
        xrecycleview.setLayoutManager( new LinearLayoutManager( getContext(), LinearLayoutManager.VERTICAL, false ) );
        xrecycleview.setReFreshEnabled( false );
        xrecycleview.setLoadMoreEnabled( false );
        // viewType 0 makes TestMineAdapter show the evaluated-person line.
        mineAdapter = new TestMineAdapter( getContext(), 0, new RecyclerItemDelegate<TestHistoryMineBean.ListBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item__test_history_mine;
            }

            // Every item reports the same type, so one row layout is used for the whole list.
            @Override
            public int getType(TestHistoryMineBean.ListBean item, int position) {
                // common item view type
                return 65281;
            }

            @Override
            public int getCount() {
                return 0;
            }
        } );
        // The position is looked up again inside fillIntent, so the extras come from whatever item
        // sits at that position when the intent is filled.
        mineAdapter.setOnItemClickListener( new OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(TestInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", mineAdapter.getItem( position ).getSchemeId());
                        intent.putExtra("passId", mineAdapter.getItem( position ).getUserId());
                        intent.putExtra("voteId", mineAdapter.getItem(position).getVoteUserId());
                    }
                });
            }
        } );
        xrecycleview.setAdapter( mineAdapter );
    }
}

/*
 * Loads a list of TestHistoryMineBean entries through VoteRequests.loadPassivityVotes and shows
 * them in a vertical list. initViewsAndEvents sets up the adapter and click handling, then runs
 * the first load. TestHistoryActivity calls the public loadData again whenever page 1 is selected.
 * Tapping an entry opens TestInfoActivity with that entry's scheme, user and vote-user ids.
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

public class TestMineFragment extends BaseFragment {
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    private TestMineAdapter mineAdapter;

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

    }


    @Override
    protected void initViewsAndEvents() {
        xrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh and load-more are off, so loadData is the only thing that changes the
        // list.
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        mineAdapter = new TestMineAdapter(getContext(), 1, new RecyclerItemDelegate<TestHistoryMineBean.ListBean>() {
            @Override
            public int getLayoutId(int type) {
                return R.layout.item__test_history_mine;
            }

            @Override
            public int getType(TestHistoryMineBean.ListBean deviceBean, int position) {
                return 0xff01;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        mineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.startActivity(TestInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // These are the keys TestInfoActivity reads: id, passId and voteId. The
                        // entry's user id is sent as passId.
                        intent.putExtra("id", mineAdapter.getItem(position).getSchemeId());
                        intent.putExtra("passId", mineAdapter.getItem(position).getUserId());
                        intent.putExtra("voteId", mineAdapter.getItem(position).getVoteUserId());
                    }
                });
            }
        });
        xrecycleview.setAdapter(mineAdapter);
        loadData();
    }


    public void loadData() {
        // The host activity's pager listener can also call this method. The null check skips the
        // request while the fragment has no context, such as when it is not attached.
        if (getContext() != null) {
            showLoading();
            //被投记录
            VoteRequests.loadPassivityVotes(new HttpCallback<TestHistoryMineBean>() {
                @Override
                public void onNext(TestHistoryMineBean testHistoryMineBean) {
                    dialogDismiss();
                    mineAdapter.setData(testHistoryMineBean.getList());
                    mineAdapter.notifyDataSetChanged();
                    // The views change only for a non-empty result. On an empty result, they keep
                    // whatever visibility they already had.
                    if (mineAdapter.getItemCount() > 0) {
                        xrecycleview.setVisibility(View.VISIBLE);
                        layoutEmpty.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Only the loading indicator is closed, and the adapter keeps its previous
                    // data.
                    dialogDismiss();
                }
            });
        }
    }
}

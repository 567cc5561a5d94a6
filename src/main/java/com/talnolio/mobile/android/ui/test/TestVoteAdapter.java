package com.talnolio.mobile.android.ui.test;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TestNameBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * 投票测评adapter
 */
public class TestVoteAdapter extends BaseRecyclerAdapter<TestNameBean.ListBean> {

    public TestVoteAdapter(Context context, RecyclerItemDelegate<TestNameBean.ListBean> itemDelegate) {
        super(context, itemDelegate);
    }

    @Override
    public void convert(CommonViewHolder holder, TestNameBean.ListBean info, int pos) {
        // The listener is set again on every bind, so the captured pos always matches the row now
        // shown. The click goes out through onChildClick.
        holder.setChildClickListener(R.id.tv_start, v -> onStartClick(pos,v));
        holder.setText(R.id.tv_name, info.getVoteTitle());
        holder.setText(R.id.tv_end_time,"结束时间: "+info.getExpireDate());
    }

    //开始测试
    private void onStartClick(int pos,View view) {
        onChildClick(pos,view);
    }
}

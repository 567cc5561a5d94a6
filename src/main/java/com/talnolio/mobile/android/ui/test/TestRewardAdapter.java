/*
 * Binds one prize-record row: the title with a yuan suffix as the amount, and the scheme name
 * after a winning-activity label.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TestHistoryMineRewardBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class TestRewardAdapter extends BaseRecyclerAdapter<TestHistoryMineRewardBean.ListBean> {

    public TestRewardAdapter(Context context, RecyclerItemDelegate<TestHistoryMineRewardBean.ListBean> itemSupport) {
        super(context, itemSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, TestHistoryMineRewardBean.ListBean item, int position) {
        // The title is shown as given with the currency suffix added, so a title of 5 reads 5元.
        holder.setText(R.id.tv_money, item.getTitle()+ "元");
        holder.setText(R.id.tv_name, "中奖活动: " + item.getSchemeName());
    }

}

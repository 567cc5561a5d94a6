/*
 * Binds one test-history row: the scheme title, a date line after a voting-time label, and a name
 * line after an evaluated-person label. The name line appears only when the adapter was built with
 * viewType 0; any other viewType hides it.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TestHistoryMineBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class TestMineAdapter extends BaseRecyclerAdapter<TestHistoryMineBean.ListBean> {
    /**
     * Fixed at construction. 0 shows the name row, and any other value hides it for every row.
     */
    private int viewType;

    public TestMineAdapter(Context context,int viewType, RecyclerItemDelegate<TestHistoryMineBean.ListBean> itemSupport) {
        super(context, itemSupport);
        this.viewType = viewType;
    }

    @Override
    public void convert(CommonViewHolder holder, TestHistoryMineBean.ListBean item, int position) {
        holder.setText(R.id.tv_test, item.getSchemeTitle());
        if (viewType == 0){
            holder.setVisibility( R.id.tv_name, View.VISIBLE );
            holder.setText(R.id.tv_name, "被测评:  "+ item.getUserName());
        } else{
            holder.setVisibility( R.id.tv_name, View.GONE );
        }
        holder.setText(R.id.tv_date, "投票时间: "+ item.getCreateTime());
    }

}

/*
 * Binds each evaluation entry into a recycler row, putting its title in tv_name and its score
 * description in tv_score. Row creation and clicks come from the base adapter and the delegate.
 */
package com.talnolio.mobile.android.ui.test;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TestInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * 投票测评adapter
 */
public class TestEvaluationAdapter extends BaseRecyclerAdapter<TestInfoBean.ListBean> {

    private int selectedIndex;

    public TestEvaluationAdapter(Context context, RecyclerItemDelegate<TestInfoBean.ListBean> itemDelegate) {
        super(context, itemDelegate);
    }

    @Override
    public void convert(CommonViewHolder holder, TestInfoBean.ListBean info, int pos) {
        holder.setText(R.id.tv_name, info.getEvaTitle());
        // Appending an empty string turns the score into text, so a null score shows as "null".
        holder.setText(R.id.tv_score,info.getScoreDesc()+"");
    }

}

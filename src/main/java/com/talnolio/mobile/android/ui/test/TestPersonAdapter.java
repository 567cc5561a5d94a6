package com.talnolio.mobile.android.ui.test;

import android.content.Context;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.TestPersonBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * 投票测评adapter
 */
public class TestPersonAdapter extends BaseRecyclerAdapter<TestPersonBean.ListBean> {

    private int selectedIndex;

    public TestPersonAdapter(Context context, RecyclerItemDelegate<TestPersonBean.ListBean> itemDelegate) {
        super(context, itemDelegate);
    }

    @Override
    public void convert(CommonViewHolder holder, TestPersonBean.ListBean info, int pos) {
        // This assumes tv_name in this item layout is a TextView. Any other view type there
        // throws ClassCastException during bind.
        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(info.getUserName());
    }
}

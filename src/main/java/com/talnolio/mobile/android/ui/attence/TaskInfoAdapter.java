/*
 * Recycler adapter for TaskInfoBean rows whose convert writes nothing, so each row shows only what
 * its layout has when inflated.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Context;

import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class TaskInfoAdapter extends BaseRecyclerAdapter<TaskInfoBean> {


    public TaskInfoAdapter(Context mContext, RecyclerItemDelegate<TaskInfoBean> model) {
        super(mContext, model);
    }


    /**
     * The bean and position are ignored, and recycled rows are left unchanged.
     */
    @Override
    public void convert(CommonViewHolder holder, TaskInfoBean item, int position) {
    }


}

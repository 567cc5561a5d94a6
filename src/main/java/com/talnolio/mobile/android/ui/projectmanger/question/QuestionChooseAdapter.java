/*
 * Binds problem-type rows: the name, plus a blue tick when select is 1 and a grey circle
 * otherwise. A tap on the tick goes to onChildClick with the row's position; the adapter never
 * changes the flag, so the icon changes only when the row is bound again.
 */
package com.talnolio.mobile.android.ui.projectmanger.question;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.QuestionChooseBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

/**
 * Problem types with a tick that toggles the bean's select flag (the screen handles the tap).
 */
public class QuestionChooseAdapter extends BaseRecyclerAdapter<QuestionChooseBean> {

    public QuestionChooseAdapter(Context context, RecyclerItemDelegate<QuestionChooseBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, QuestionChooseBean item, final int position) {
        holder.setText(R.id.tv_name, item.getName());
        // Any value other than 1, such as 0 or 2, draws the unselected circle.
        holder.setImageResource(R.id.image_select, item.getSelect() == 1 ? R.drawable.image_select_blue : R.drawable.image_circle_gray);
        holder.setChildClickListener(R.id.image_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; the listener is replaced on each
                // bind, so recycled rows report their current position.
                onChildClick(position, v);
            }
        });
    }
}

/*
 * Shows worker rows with a name, a work category and a select indicator. Taps on the indicator are
 * passed to the base adapter's child-click handling with the row position. The adapter itself
 * never changes the bean's select flag.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Context;
import android.view.View;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SalaryApplyBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class SalaryApplySelectAdapter extends BaseRecyclerAdapter<SalaryApplyBean> {
  public SalaryApplySelectAdapter(Context context, RecyclerItemDelegate<SalaryApplyBean> multiTypeSupport) {
    super(context, multiTypeSupport);
  }

  @Override
  public void convert(CommonViewHolder holder, SalaryApplyBean data, int position) {
    holder.setText(R.id.tv_name_person, data.getNickname());
    holder.setText(R.id.tv_kind, data.getWorkCategory());
    // A select value of 0 shows the empty circle; any other value shows the selected image.
    if (data.getSelect() == 0) {
      holder.setImageResource(R.id.image_select, R.drawable.image_cancle_circle);
    } else {
      holder.setImageResource(R.id.image_select, R.drawable.image_select);
    }
    holder.setChildClickListener(R.id.image_select, view -> onSelectClick(position, view));
  }

  private void onSelectClick(final int position, View view) {
    onChildClick(position, view);
  }

}

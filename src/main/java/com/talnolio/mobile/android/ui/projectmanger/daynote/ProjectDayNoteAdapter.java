/*
 * Fills each day-note row with its construction date, its progress as a percentage and its summary
 * text.
 */
package com.talnolio.mobile.android.ui.projectmanger.daynote;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectDayNoteBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class ProjectDayNoteAdapter extends BaseRecyclerAdapter<ProjectDayNoteBean> {

  public ProjectDayNoteAdapter(Context mContext, RecyclerItemDelegate<ProjectDayNoteBean> mItemDelegate) {
    super(mContext, mItemDelegate);
  }

  @Override public void convert(CommonViewHolder holder, ProjectDayNoteBean bean, int position) {
    // Keeps only the text before the first space, which drops any time part; a value without a
    // space is shown whole.
    holder.setText(R.id.tv_date, bean.getConstructionDate().split(" ")[0]);
    // A progress of 40 shows as "40%".
    holder.setText(R.id.tv_progress, bean.getProjectProgress() + "%");
    holder.setText(R.id.tv_summary, bean.getSummary());
  }
}

/*
 * Binds selectable video cards in a recycler list and marks a card selected when its id is in the
 * list of already chosen ids. setSelectedVideoIds must run before the first bind, because convert
 * reads selectedIds without a null check. A tap on a card's select icon is passed to the base
 * adapter's child-click handling along with the position.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnolio.mobile.android.bean.WorkVideoBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectAdapter extends BaseRecyclerAdapter<WorkVideoBean> {

    private List<String> selectedIds;

    public VideoSelectAdapter(final Context context, RecyclerItemDelegate<WorkVideoBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }


    @Override
    public void convert(CommonViewHolder holder, WorkVideoBean itemData, final int position) {

        if (itemData.getRecommend().shortValue() == 0) {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        }

        final ImageView imageView = holder.findView(R.id.image_select);
        holder.setChildClickListener(R.id.image_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectClick(position, v);
            }
        });

        // Each bind rewrites the item's select flag from selectedIds, so the id list decides what
        // is shown, not the flag's earlier value.
        if (selectedIds.contains(itemData.getId())) {
            itemData.setSelect(true);
            imageView.setImageResource(R.drawable.image_video_select);
        } else {
            itemData.setSelect(false);
            imageView.setImageResource(R.drawable.image_test_select_no);
        }
        com.bumptech.glide.Glide.with(context).load(itemData.getVideoCoverImageUrl()).dontAnimate().into((ImageView) holder.findView(R.id.image_video));

        holder.setText(R.id.tv_person, itemData.getLikesNum() + "人学习");
        holder.setText(R.id.tv_name, itemData.getVideoTitle());
        // Concatenating with an empty string shows a null field as the text null instead of
        // failing.
        holder.setText(R.id.tv_content, "" + itemData.getVideoDescribe());
        holder.setText(R.id.tv_num, "" + itemData.getWatchNum());
        holder.setText(R.id.tv_date, "" + itemData.getStrCreateTime());

    }

    private void onItemSelectClick(int position, View view) {
        onChildClick(position, view);
    }

    /**
     * Each call builds a new list and stores every id as a string, for example 42 becomes "42". An
     * empty input leaves nothing selected.
     */
    public void setSelectedVideoIds(List<VideoUrlBean> vidoeIds) {
        selectedIds = new ArrayList<>();
        for (int i = 0; i < vidoeIds.size(); i++) {
            selectedIds.add(vidoeIds.get(i).getId() + "");
        }
    }

}

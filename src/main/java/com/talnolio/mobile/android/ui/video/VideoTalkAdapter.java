/*
 * Shows video comments: convert copies the commenter's nickname, creation time and comment text
 * from a VideoTalkBean into three text views of a recycled row. The base adapter builds the rows
 * through the given delegate.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Context;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.VideoTalkBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class VideoTalkAdapter extends BaseRecyclerAdapter<VideoTalkBean> {


    public VideoTalkAdapter(Context context, RecyclerItemDelegate<VideoTalkBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    @Override
    public void convert(CommonViewHolder holder, VideoTalkBean item, int position) {
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_date, item.getCreateTime());
        holder.setText(R.id.tv_talk_content, item.getCommentContent());
    }
}

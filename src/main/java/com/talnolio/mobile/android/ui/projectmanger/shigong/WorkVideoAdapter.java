/*
 * Binds a list of VideoUrlBean entries to cells that show either a video cover or, for a trailing
 * entry with id 0, an add-video button. The adapter handles no actions itself. Taps on add, cover
 * and delete are passed to a VideoClickListener set through setClickListener, and are dropped
 * while none is set. The justLook flag gives a read-only view with no delete buttons and no add
 * cell.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.VideoUrlBean;
import com.talnodor.martian.utils.glide.GlideUtils;

import java.util.List;

public class WorkVideoAdapter extends BaseAdapter {

    Context context;
    /**
     * Kept by reference, so the adapter sees changes the caller makes to this list once
     * notifyDataSetChanged is called.
     */
    List<VideoUrlBean> videos;
    VideoClickListener clickListener;

    /**
     * When true, delete buttons are hidden and a trailing id-0 entry is drawn as an ordinary video
     * cell.
     */
    private boolean justLook;

    public WorkVideoAdapter(Context context, List<VideoUrlBean> imageUrls,boolean justLook) {
        this.context = context;
        this.videos = imageUrls;
        this.justLook = justLook;
    }

    public void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Counts every entry, including a trailing add-video placeholder if the list has one.
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id moves to another item when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A new view is inflated only when there is none to recycle. Every child below is
            // looked up again and fully reset on each call, because a recycled view may still hold
            // the state of another position.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_work, null);
        }
        ImageView image_photo = convertView.findViewById(R.id.image_photo);
        ImageView image_select = convertView.findViewById(R.id.image_select);
        // Set on every call, even for cells where this view is hidden below.
        image_select.setImageResource(R.drawable.image_add_video);
        ImageView image_delete = convertView.findViewById(R.id.image_delete);
        if (justLook){
            image_delete.setVisibility(View.GONE);
        }else {
            image_delete.setVisibility(View.VISIBLE);
        }
        ImageView image_video_tag = convertView.findViewById(R.id.image_video_tag);
        RelativeLayout layout_image_photo = convertView.findViewById(R.id.layout_image_photo);

        // The last entry with id 0 is the "add video" placeholder
        if (position == videos.size() - 1 && videos.get(position).getId() == 0 && !justLook) {
            // The placeholder rule applies only at the last position. An id-0 entry anywhere else,
            // or any entry in justLook mode, goes to the video branch.
            layout_image_photo.setVisibility(View.GONE);
            image_select.setVisibility(View.VISIBLE);
            image_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        clickListener.onAddClick();
                    }
                }
            });
        } else {
            layout_image_photo.setVisibility(View.VISIBLE);
            image_video_tag.setVisibility(View.VISIBLE);
            image_select.setVisibility(View.GONE);

            GlideUtils.loadImage(context,videos.get(position).getCoverUrl(), R.drawable.image_video_player,image_photo);
            image_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != clickListener) {
                        // The list is read when the tap happens, so the URL is the one at this
                        // position at click time.
                        clickListener.onVideoClick(videos.get(position).getUrl());
                    }
                }
            });
        }
        // Bound in both branches, so when the button is visible the placeholder cell also reports
        // its own position on delete.
        image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onDeleteClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Callbacks implemented by the screen that owns the adapter.
     */
    public interface VideoClickListener {
        void onAddClick();
        void onVideoClick(String url);
        void onDeleteClick(int position);
    }

}

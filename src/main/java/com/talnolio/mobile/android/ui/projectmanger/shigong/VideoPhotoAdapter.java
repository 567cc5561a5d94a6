/*
 * Backs a grid of video thumbnails in which a final entry with id 0 is shown as an add cell rather
 * than a video. getView shows either the add button or the cover with a video badge. Taps on add,
 * a cover or a delete mark go to the PhotoClickListener with the video url or the row position.
 * The list is held by reference, so changes made to it show up once the adapter is refreshed.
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

public class VideoPhotoAdapter extends BaseAdapter {

    Context context;
    List<VideoUrlBean> videos;
    PhotoClickListener listener;
    /**
     * This is true by default, and only the three-argument constructor can turn the delete marks
     * off.
     */
    private boolean showDelete = true;

    public VideoPhotoAdapter(Context context, List<VideoUrlBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    /** readOnly: shown without delete marks (a reply looked at, not edited). */
    public VideoPhotoAdapter(Context context, List<VideoUrlBean> videos, boolean readOnly) {
        this(context, videos);
        showDelete = !readOnly;
    }

    /**
     * Every click handler checks for null, so taps do nothing until a listener is set.
     */
    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.listener = photoClickListener;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A reused row keeps its last state, so each branch below resets visibility and listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_work, null);
        }

        ImageView imagePhoto = convertView.findViewById(R.id.image_photo);
        ImageView imageSelect = convertView.findViewById(R.id.image_select);
        imageSelect.setImageResource(R.drawable.image_add_video);
        final ImageView imageDelete = convertView.findViewById(R.id.image_delete);
        imageDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        ImageView image_video_tag = convertView.findViewById(R.id.image_video_tag);
        RelativeLayout layout_image_photo = convertView.findViewById(R.id.layout_image_photo);

        // Only the last entry can be the add cell. For a list holding a video with id 7 and then
        // an entry with id 0, row 1 shows the add button, while an id 0 entry anywhere else is
        // drawn as a video.
        if (position == videos.size() - 1 && videos.get(position).getId() == 0) {
            layout_image_photo.setVisibility(View.GONE);
            imageSelect.setVisibility(View.VISIBLE);
            imageSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });

        } else {


            layout_image_photo.setVisibility(View.VISIBLE);
            image_video_tag.setVisibility(View.VISIBLE);
            imageSelect.setVisibility(View.GONE);

            GlideUtils.loadImage(context, videos.get(position).getCoverUrl(), R.drawable.image_video_player, imagePhoto);
            // Position is captured as final, so a tap reports the url of the entry this row was
            // last bound to.
            imagePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onVideoClick(videos.get(position).getUrl());
                    }
                }
            });
        }

        // This listener is attached on both branches, so a visible delete mark on the add cell
        // also reports its position.
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Callbacks for three taps: adding, playing a video by url, and deleting by list position.
     */
    public interface PhotoClickListener {

        void onAddClick();

        void onVideoClick(String url);

        void onDeleteClick(int position);
    }
}

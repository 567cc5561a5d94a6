/*
 * Adapter over a list of media path strings that draws each one as a thumbnail cell. Video entries
 * get a tag icon. When an entry is written as video path, 拆, cover path, its cover is used as the
 * image. Each cell gets a PhotoItemClickListener that reads this adapter's photos field and the
 * cell's position at tap time. The constructor keeps the caller's list itself, so the adapter and
 * the caller share one list.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.glide.GlideUtils;

import java.util.List;

public class WorkPhotoAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listener and the intent fillers can read the tapped entry
     * directly.
     */
    List<String> photos;
    Context context;
    PhotoActionListener photoClickListener;

    public interface PhotoActionListener {

        void onPhotoClick(String path);

        void onAddClick();
    }


    public WorkPhotoAdapter(Context context, List<String> data) {
        this.context = context;
        this.photos = data;
    }


    public void setPhotoClickListener(PhotoActionListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates with a null parent only when no recycled view is given. Otherwise the old cell
        // is reused, so every view state below has to be set again.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_work, null);
        ImageView image_photo = convertView.findViewById(R.id.image_photo);
        ImageView image_select = convertView.findViewById(R.id.image_select);
        ImageView image_delete = convertView.findViewById(R.id.image_delete);

        ImageView image_video_tag = convertView.findViewById(R.id.image_video_tag);
        // The delete and select icons are hidden and the photo is shown on every bind, so a reused
        // cell keeps nothing from its previous entry.
        image_delete.setVisibility(View.GONE);
        image_select.setVisibility(View.GONE);
        image_photo.setVisibility(View.VISIBLE);
        // Any path containing .mp4 counts as video here, whether "v.mp4" or "v.mp4拆c.jpg".
        if (!photos.get(position).contains(".mp4")) {
            image_video_tag.setVisibility(View.GONE);
            GlideUtils.loadImage(context, photos.get(position), R.drawable.image_task_photo_bg, image_photo);
        } else {
            image_video_tag.setVisibility(View.VISIBLE);

            // The video placeholder is set at once, before Glide's asynchronous load starts.
            image_photo.setImageResource(R.drawable.image_video_player);
            //格式为 视频地址拆封面地址 时显示封面
            if (photos.get(position).split("拆").length == 2)
                GlideUtils.loadImage(context, photos.get(position).split("拆")[1], R.drawable.image_video_player, image_photo);
            else
                GlideUtils.loadImage(context, photos.get(position), R.drawable.image_video_player, image_photo);

        }


        // The listener stores this position and reads photos.get(position) for this cell when
        // tapped.
        image_photo.setOnClickListener(new PhotoItemClickListener(this, position));


        convertView.findViewById(R.id.layout_image_photo).setVisibility(View.VISIBLE);


        return convertView;
    }
}

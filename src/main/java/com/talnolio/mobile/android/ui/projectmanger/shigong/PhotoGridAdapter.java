/*
 * Binds a list of photo path strings to grid cells, where a final entry equal to ADD_PLACEHOLDER
 * is drawn as an add button instead of a photo. getView inflates either the layout passed in or
 * item_photo_work, then shows the add control or loads the path through GlideUtils. Taps on the
 * add control and the delete mark go to the registered PhotoClickCallback. Tapping a photo opens
 * ScanImageActivity with that path. The showDelete flag is applied last, so read-only mode
 * overrides the add-slot choice.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.glide.GlideUtils;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    public static final String ADD_PLACEHOLDER = "fooot";
    List<String> photos;
    Context context;
    PhotoClickCallback photoClickCallback;
    /**
     * Zero means no layout was given, and getView falls back to item_photo_work.
     */
    private int layoutRes;//布局

    /**
     * Starts true and is cleared by hideDelete or by the read-only constructor; it is never set
     * back to true.
     */
    private boolean showDelete = true;

    /**
     * Leaves layoutRes at 0, so the default cell layout is used. The list is held by reference, so
     * later changes made by the caller appear after a refresh.
     */
    public PhotoGridAdapter(Context context, List<String> data) {
        this.context = context;
        this.photos = data;
    }

    /**
     * The custom layout must contain image_photo, image_select, image_delete and
     * layout_image_photo, because getView looks up and casts all four.
     */
    public PhotoGridAdapter(Context context, List<String> data, int layout) {
        this.context = context;
        this.photos = data;
        this.layoutRes = layout;
    }

    /** readOnly: shown without delete marks (a reply looked at, not edited). */
    public PhotoGridAdapter(Context context, List<String> data, boolean readOnly) {
        this(context, data);
        showDelete = !readOnly;
    }

    /**
     * Only takes effect when cells are next bound, since it does not call notifyDataSetChanged.
     */
    public void hideDelete() {
        showDelete = false;
    }


    /**
     * A null callback is allowed; add and delete taps are then ignored.
     */
    public void setPhotoClickCallback(PhotoClickCallback photoClick) {
        this.photoClickCallback = photoClick;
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

    /**
     * A recycled convertView is reused as it is, so every visibility and listener below is set
     * again on each call. Otherwise a cell would keep the state of the item it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater li = LayoutInflater.from(context);
            int resId = layoutRes == 0 ? R.layout.item_photo_work : layoutRes;
            convertView = li.inflate(resId, null);
        }
        ImageView photoImage = (ImageView) convertView.findViewById(R.id.image_photo);
        ImageView selectImage = (ImageView) convertView.findViewById(R.id.image_select);
        ImageView deleteImage = (ImageView) convertView.findViewById(R.id.image_delete);
        RelativeLayout photoLayout = (RelativeLayout) convertView.findViewById(R.id.layout_image_photo);

        //添加照片（最后一项是添加按钮）
        if (position == photos.size() - 1 && photos.get(position).equals(ADD_PLACEHOLDER)) {
            // Only the last position can be the add slot. With [a, b, ADD_PLACEHOLDER], position 2
            // matches, while a placeholder earlier in the list is loaded as an ordinary path.
            photoLayout.setVisibility(View.GONE);
            selectImage.setVisibility(View.VISIBLE);
            selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoClickCallback != null) {
                        photoClickCallback.onAddClick();
                    }
                }
            });

        } else {
            photoLayout.setVisibility(View.VISIBLE);
            selectImage.setVisibility(View.GONE);
            GlideUtils.loadImage(context, photos.get(position), R.drawable.image_task_photo_bg, photoImage);
            notifyDataSetChanged();
        }

        // The list is read when the tap happens, not when the cell is bound, so the callback
        // receives whatever string sits at this index at that moment.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoClickCallback != null) {
                    photoClickCallback.onDeleteClick(photos.get(position));
                }
            }
        });

        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped path is passed to ScanImageActivity as the "path" extra.
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("path",photos.get(position));
                    }
                });
            }
        });

        // Must come after the add-slot branch. In read-only mode every cell, the placeholder one
        // included, is forced into photo mode with no add button and no delete mark.
        if (!showDelete){
            deleteImage.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            selectImage.setVisibility(View.GONE);
        }


        return convertView;
    }


    /**
     * Implemented by the host screen. onDeleteClick receives the path string taken from the list,
     * not a position.
     */
    public interface PhotoClickCallback {

        void onAddClick();

        void onDeleteClick(String path);
    }
}

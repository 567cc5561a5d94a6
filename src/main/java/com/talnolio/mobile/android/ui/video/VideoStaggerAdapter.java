/*
 * A plain RecyclerView adapter that shows a list of HomeCListBean in item_video_stagger rows.
 * onCreateViewHolder inflates a row and caches its cover and title views in the holder.
 * onBindViewHolder looks up the bean by position, then posts a task that sizes the cover from the
 * bean's rate after layout and loads it with Glide. getItemCount reads the same list, so the list
 * given to the constructor is the adapter's only data.
 */
package com.talnolio.mobile.android.ui.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.utils.DensityUtils;

import java.util.List;

public class VideoStaggerAdapter extends RecyclerView.Adapter<VideoStaggerAdapter.StaggerViewHolder> {


    static class StaggerViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView titleText;

        public StaggerViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.image_video);
            titleText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * The list is kept by reference. Changes to it appear only once the caller notifies the
     * adapter.
     */
    private List<HomeCListBean> beans;

    public VideoStaggerAdapter(List<HomeCListBean> beans) {
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull StaggerViewHolder holder, int position) {
        final HomeCListBean bean = beans.get(position);
        final ImageView imageView = holder.coverImage;
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The rate needs two numeric comma-separated parts, or the split and parse below throw
        // during the bind.
        String[] rate = bean.getRate().split(",");
        final float ratio;

        // The height is later the ratio times the laid-out width. For example, "2,1" gives 2.0, so
        // a 300px-wide cover becomes 600px tall, and Glide loads it at 150x300.
        ratio = Float.valueOf(rate[0]) / Float.valueOf(rate[1]);

        DensityUtils.dp2px(Float.parseFloat(rate[0]));

        // Size the cover from the rate once the view has been laid out and its width is known
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // The runnable edits the LayoutParams object read at bind time and sets it back,
                // which triggers a new layout with the computed height.
                if (layoutParams != null) {
                    layoutParams.height = (int) (ratio * imageView.getWidth());
                    imageView.setLayoutParams(layoutParams);
                    Glide.with(MartianApp.getInstance()).load(bean.getVideoCoverImageUrl())
                            .centerCrop().error(0).placeholder(0)
                            .override(imageView.getWidth() / 2, (int) (ratio * imageView.getWidth()) / 2)
                            .skipMemoryCache(false).into(imageView);
                }
            }

        });
    }

    @NonNull
    @Override
    public StaggerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false with the parent gives the row its layout params from the parent without
        // attaching it, since RecyclerView adds rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_stagger, parent, false);
        return new StaggerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

}

/*
 * Binds video list entries into recycler rows whose layout depends on a type fixed when the
 * adapter is built. Type 1 shows the watch count, creation date, a blurred cover backdrop and a
 * cover sized from the entry's "a,b" rate. Types 0 and 2 swap in a status image and hide the
 * cover, and type 2 also shows the review reason. Title, description and upload date are filled
 * for every type.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.recycler.CommonRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.glide.GlideUtils;

public class VideoListAdapter extends CommonRecyclerAdapter<HomeCListBean> {

    /**
     * Set once in the constructor, so every row of one adapter takes the same branch and recycled
     * holders never need their cover visibility restored.
     */
    private int viewType;

    public VideoListAdapter(int viewType, Context context, RecyclerItemDelegate<HomeCListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
        this.viewType = viewType;
    }

    @Override
    public void convert(CommonViewHolder holder, HomeCListBean item, int position) {
        if (item.getRecommend().shortValue() == 0) {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        }

        if (viewType == 2) {
            holder.setVisibility(R.id.tv_check_info, View.VISIBLE);
            holder.setText(R.id.tv_check_info, "审核意见: " + item.getReason());
        } else {
            holder.setVisibility(R.id.tv_check_info, View.GONE);
        }

        ImageView background = holder.findView(R.id.image_video_bg);
        ImageView videoImage = holder.findView(R.id.image_video);

        if (viewType == 1) {
            holder.setVisibility(R.id.tv_num, View.VISIBLE);
            holder.setVisibility(R.id.tv_date1, View.VISIBLE);
            holder.setVisibility(R.id.tv_date, View.GONE);
            holder.setText(R.id.tv_num, "" + item.getWatchNum());
            holder.setText(R.id.tv_date1, "" + item.getStrCreateTime());
            // The cover URL is loaded twice: blurred with radius 25 into the backdrop, and
            // unblurred into the foreground image below.
            com.bumptech.glide.Glide.with(MartianApp.getContext())
                    .load(item.getVideoCoverImageUrl())
                    .error(R.drawable.image_video_error)
                    .placeholder(R.drawable.image_video_error)
                    .bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(MartianApp.getContext(), 25))
                    .into(background);
            GlideUtils.loadImage(MartianApp.getContext(), item.getVideoCoverImageUrl(), 0, holder.findView(R.id.image_video));

            final ViewGroup.LayoutParams layoutParams = videoImage.getLayoutParams();

            // A missing rate is replaced by "9,16" on the item itself, so later binds of the same
            // item see it too.
            if (TextUtils.isEmpty(item.getRate()))
                item.setRate("9,16");

            String[] sizeInfo = item.getRate().split(",");
            // The rate must be two comma-separated numbers; with "9,16" the scale is 0.5625, and a
            // 400-pixel-tall cover becomes 711 pixels wide.
            final float scale = Float.valueOf(sizeInfo[0]) / Float.valueOf(sizeInfo[1]);

            // Width can only be derived after layout has given the view its height
            videoImage.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutParams != null) {
                        // layoutParams was captured before posting; the same object is changed and
                        // then reapplied so the new width takes effect.
                        layoutParams.width = (int) (videoImage.getHeight() / scale);
                        videoImage.setLayoutParams(layoutParams);
                    }
                }
            });
        } else if (viewType == 0) {
            background.setImageResource(R.drawable.image_video_checking);
            videoImage.setVisibility(View.GONE);
        } else if (viewType == 2) {
            background.setImageResource(R.drawable.image_video_check_failed);
            videoImage.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_name, item.getVideoTitle());
        holder.setText(R.id.tv_content, "" + item.getVideoDescribe());
        // tv_date is filled for every type but hidden for type 1, which shows the date in tv_date1
        // instead.
        holder.setText(R.id.tv_date, "上传时间: " + item.getStrCreateTime());
    }
}

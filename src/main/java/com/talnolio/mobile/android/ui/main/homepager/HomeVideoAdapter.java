/*
 * Binds each video bean into a recycler row: the recommend tag, the cover images, which are
 * arranged by aspect rate, and text fields with unit suffixes. A "9,16" rate shows the cover only
 * in the background view. Any other rate shows the cover in the foreground over a blurred copy.
 * After layout, the foreground width is resized from its height and the rate.
 */
package com.talnolio.mobile.android.ui.main.homepager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.glide.GlideUtils;

public class HomeVideoAdapter extends BaseRecyclerAdapter<HomeCListBean> {

    public HomeVideoAdapter(Context context, RecyclerItemDelegate<HomeCListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    private boolean showFooter = true;

    /**
     * The video rows carry no footer row of their own: the home list's footer is XRecycleview's
     * load-more view, switched by setLoadMoreEnabled. The flag only records the host's choice.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public void convert(CommonViewHolder holder, HomeCListBean value, int position) {

        // A recommend value of 0 hides the tag, and any other value shows it.
        if (value.getRecommend().shortValue() == 0) {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_video_tag, View.VISIBLE);
        }

        ImageView videoBGView = (ImageView) holder.findView(R.id.image_video_bg);
        ImageView videoView = (ImageView) holder.findView(R.id.image_video);

        // Only the exact text "9,16" takes this branch: the foreground is hidden and the cover
        // fills the background view.
        if ("9,16".equals(value.getRate())) {
            holder.setVisibility(R.id.image_video, View.GONE);
            GlideUtils.loadImage(MartianApp.getContext(), value.getVideoCoverImageUrl(), R.drawable.image_video_error, (ImageView) holder.findView(R.id.image_video_bg));
        } else {
            holder.setVisibility(R.id.image_video, View.VISIBLE);
            // Center-crop makes the blurred copy fill the background view.
            videoBGView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImage(MartianApp.getContext(), value.getVideoCoverImageUrl(), 0, (ImageView) holder.findView(R.id.image_video));
            // blurred copy of the cover as the background
            Glide.with(MartianApp.getContext()).load(value.getVideoCoverImageUrl()).error(R.drawable.image_video_error).placeholder(R.drawable.image_video_error).bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(MartianApp.getContext(), 25)).into(videoBGView);

            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            // An empty rate becomes "9,16" and is written back into the bean, so a later bind of
            // the same item takes the branch above.
            if (TextUtils.isEmpty(value.getRate())) {
                value.setRate("9,16");
            }
            String s = value.getRate();
            String[] split = s.split(",");
            // The first rate number is divided by the second; "4,3" gives 1.333, so a height of
            // 300 yields a width of 300 / 1.333 = 225.
            float ll = Float.valueOf(split[0]) / Float.valueOf(split[1]);
            // The post defers the resize until after layout, so getHeight reports the laid-out
            // height rather than 0.
            videoView.post(new Runnable() {
                @Override
                public void run() {
                    if (null != layoutParams) {
                        layoutParams.width = (int) (videoView.getHeight() / ll);
                        videoView.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        // The duration and the like count get literal unit suffixes attached.
        holder.setText(R.id.tv_time, value.getVideoDuration() + "分钟");
        holder.setText(R.id.tv_person, value.getLikesNum() + "人学习");
        holder.setText(R.id.tv_name, value.getVideoTitle());
        // Concatenating with an empty string turns the non-string values into text for setText.
        holder.setText(R.id.tv_content, "" + value.getVideoDescribe());
        holder.setText(R.id.tv_num, "" + value.getWatchNum());
        holder.setText(R.id.tv_date, "" + value.getStrCreateTime());
    }
}

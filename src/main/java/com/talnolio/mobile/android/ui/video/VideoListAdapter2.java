/*
 * Fills recycled video list rows for a BaseRecyclerAdapter: convert takes one HomeCListBean and
 * its row holder. It hides the tag, then posts a task that sizes the cover from the bean's rate
 * once the row has a width and loads the cover through Glide. After that it picks a head image
 * from the role code and writes the text fields. scaleBitmap is a separate helper that convert
 * does not call.
 */
package com.talnolio.mobile.android.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HomeCListBean;
import com.talnodor.martian.app.MartianApp;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.DensityUtils;

public class VideoListAdapter2 extends BaseRecyclerAdapter<HomeCListBean> {
    private boolean loadMoreEnabled = true;

    public VideoListAdapter2(Context context, RecyclerItemDelegate<HomeCListBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void convert(final CommonViewHolder holder, final HomeCListBean bean, int position) {
        LogUtils.debug("zw==recy", holder.getLayoutPosition() + "====" + position);
        if (bean.getRecommend() == 0) {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_video_tag, View.GONE);
        }

        final ImageView imageView = holder.findView(R.id.image_video);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The rate must hold at least two comma-separated numbers. Fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException, so the
        // bind fails.
        String[] rate = bean.getRate().split(",");
        final float ratio;

        // The ratio is the first part over the second and is later multiplied by the view width to
        // get the height. For example, "3,4" gives 0.75, so a 400px-wide cover becomes 300px tall.
        ratio = Float.valueOf(rate[0]) / Float.valueOf(rate[1]);

        DensityUtils.dp2px(Float.parseFloat(rate[0]));
        // Size the cover from the rate once the view has been laid out and its width is known
        imageView.post(new Runnable() {
            @Override
            public void run() {
                if (layoutParams != null) {
                    layoutParams.height = (int) (ratio * imageView.getWidth());
                    imageView.setLayoutParams(layoutParams);
                    // The override asks Glide for half the laid-out size, so the 400x300 example
                    // decodes at 200x150 and centerCrop scales it to fill the view.
                    Glide.with(MartianApp.getInstance()).load(bean.getVideoCoverImageUrl())
                            .centerCrop().error(0).placeholder(0)
                            .override(imageView.getWidth() / 2, (int) (ratio * imageView.getWidth()) / 2)
                            .skipMemoryCache(false).into(imageView);
                }

            }
        });

        ImageView imageViewHead = holder.findView(R.id.image_head);
        // Only these four role codes set the head image. Any other code leaves whatever image the
        // recycled view showed last.
        if (bean.getRoleType() == 100) {
            imageViewHead.setImageResource(R.mipmap.image_woeker_head);
        } else if (bean.getRoleType() == 201) {
            imageViewHead.setImageResource(R.mipmap.image_admin_head);
        } else if (bean.getRoleType() == 101) {
            imageViewHead.setImageResource(R.drawable.image_company_head_tp);
        } else if (bean.getRoleType() == 200) {
            imageViewHead.setImageResource(R.mipmap.image_company_head);

        }

        holder.setText(R.id.tv_user, bean.getNickname());
        // Numbers get a fixed text suffix by concatenation. Appending "" below turns a null field
        // into the text "null" rather than throwing.
        holder.setText(R.id.tv_time, bean.getVideoDuration() + "分钟");
        holder.setText(R.id.tv_person, bean.getLikesNum() + "人学习");
        holder.setText(R.id.tv_name, bean.getVideoTitle());
        holder.setText(R.id.tv_content, bean.getVideoDescribe() + "");
        holder.setText(R.id.tv_num, bean.getWatchNum() + "");
        holder.setText(R.id.tv_date, bean.getStrCreateTime() + "");
    }

    /**
     * Each axis is scaled on its own to reach exactly newWidth by newHeight, so the aspect can
     * change. For example, 100x50 to 200x200 scales x by 2 and y by 4. The filter flag smooths the
     * result.
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

}

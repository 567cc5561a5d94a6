/*
 * Binds each sign-in record to a recycler row. It loads the record's image URL into the thumbnail
 * and prints the signer, location and date after fixed labels. Tapping the thumbnail opens the
 * image viewer with that same URL.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SignListBean;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.glide.GlideUtils;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;

public class SignListAdapter extends BaseRecyclerAdapter<SignListBean> {


    public SignListAdapter(Context mContext, RecyclerItemDelegate<SignListBean> model) {
        super(mContext, model);
    }


    @Override
    public void convert(CommonViewHolder holder, final SignListBean item, int position) {

        // WorkPhotoAdapter passes a drawable resource as the third argument; here it is 0.
        GlideUtils.loadImage(context, item.getUrl(), 0, (ImageView) holder.findView(R.id.image_sign));

        holder.setText(R.id.tv_name, "签到人：" + item.getUserName());
        holder.setText(R.id.tv_position, "签到点位：" + item.getAddress());
        holder.setText(R.id.tv_date, "签到日期：" + item.getCreateTime());

        // A new listener is attached on every bind and replaces the one left from the row this
        // view showed before. The item is final so the anonymous classes can capture it.
        holder.findView(R.id.image_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // The viewer gets the same URL the thumbnail was loaded from.
                        intent.putExtra("path", item.getUrl());
                    }
                });
            }
        });

    }


}

/*
 * Binds CameraDeviceBean items into recycler rows through BaseRecyclerAdapter. Name and category
 * are always set, use time only when the adapter was built with view type 1, and the head image is
 * chosen by role type. Tapping the "more" image first reports a child click for the row, then
 * opens DeviceInfoActivity with the bean's name, QR code and device name as extras.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.CameraDeviceBean;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.utils.ActivityUtils;

public class CameraDeviceAdapter extends BaseRecyclerAdapter<CameraDeviceBean> {

    /**
     * Stays 0 unless the three-argument constructor sets it, and 1 is the only value that changes
     * binding.
     */
    private int viewType;

    public CameraDeviceAdapter(Context context, RecyclerItemDelegate<CameraDeviceBean> multiTypeSupport) {
        super(context, multiTypeSupport);
    }

    public CameraDeviceAdapter(Context context, int viewType, RecyclerItemDelegate<CameraDeviceBean> multiTypeSupport) {
        super(context, multiTypeSupport);
        this.viewType = viewType;
    }

    @Override
    public void convert(CommonViewHolder holder, CameraDeviceBean deviceBean, final int position) {
        holder.setText(R.id.tv_name, deviceBean.getUserName());
        holder.setText(R.id.tv_category, deviceBean.getUserCategory());

        // 类型为1时显示使用时间
        if (viewType == 1) {
            holder.setText(R.id.tv_time, deviceBean.getUseTime());
            holder.setVisibility(R.id.tv_time, View.VISIBLE);
        }
        holder.setChildClickListener(R.id.image_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The child click is reported before the activity is started, so base-class
                // child-click handling runs first.
                onMoreClick(position, view);
                ActivityUtils.startActivity(DeviceInfoActivity.class, new ActivityUtils.ActivityResultCallback(){

                    @Override
                    public void fillIntent(Intent intent) {
                        // The extra keys "name", "num" and "device" are the only link to the
                        // started activity, so renaming one here breaks that lookup.
                        intent.putExtra("name", deviceBean.getUserName());
                        intent.putExtra("num", deviceBean.getQrCode());
                        intent.putExtra("device", deviceBean.getDeviceName());

                    }
                });
            }
        });

        ImageView headView = holder.findView(R.id.image_head);
        // Role type 100 gets the worker head and 101 the company head. Any other value sets no
        // image, so the view keeps whatever it already showed.
        if (deviceBean.getRoleType() == 100) {
            headView.setImageResource(R.drawable.image_woeker_head_tp);
        } else if (deviceBean.getRoleType() == 101){
            headView.setImageResource(R.drawable.image_company_head_tp);
        }
    }

    /**
     * Hands the row position and the tapped view to the base adapter's child-click dispatch.
     */
    private void onMoreClick(int position, View view) {
        onChildClick(position, view);
    }
}

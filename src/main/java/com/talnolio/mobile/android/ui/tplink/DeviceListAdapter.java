/*
 * Shows VMSSDKDevice entries as rows with a name, an online-status text, a cover image loaded from
 * the device's local image path, and a settings text. A tap on the whole row goes to one callback
 * and a tap on the settings text goes to another. The device list is held by reference, so the
 * caller changes it and notifies the adapter.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnolio.mobile.android.R;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stores the caller's list itself, so getItemCount and binding always read the caller's
     * current contents.
     */
    private ArrayList<VMSSDKDevice> deviceList;
    private Context context;

    /**
     * onItemClick is for a tap anywhere on the row and onSettingClick is for the settings text
     * only. Both receive the device bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(VMSSDKDevice device);

        void onSettingClick(VMSSDKDevice device);
    }

    /**
     * Stays null until setOnItemClickListener is called, and the click handlers call it without a
     * null check, so it must be set before rows can be tapped.
     */
    private OnItemClickListener listener;


    public DeviceListAdapter(ArrayList<VMSSDKDevice> mDeviceList, Context mContext) {
        this.deviceList = mDeviceList;
        this.context = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates DeviceViewHolder, so this check holds for every row.
        if (holder instanceof DeviceViewHolder) {
            final VMSSDKDevice device = deviceList.get(position);
            // 设置基础信息
            ((DeviceViewHolder) holder).nameTv.setText(device.getName());
            // Status 1 shows "在" in the 007dd5 colour, and every other status value shows "不在" in
            // the accent colour.
            if (device.getDeviceStatus() == 1) {
                ((DeviceViewHolder) holder).statusTv.setText("在");
                ((DeviceViewHolder) holder).statusTv.setTextColor(ContextCompat.getColor(context, R.color.color007dd5));
            } else {
                ((DeviceViewHolder) holder).statusTv.setText("不在");
                ((DeviceViewHolder) holder).statusTv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
            // The image path comes from CloudConfig and the device ID. Glide shows the launcher
            // icon as a placeholder while the load runs.
            String path = CloudConfig.getDeviceImagePath(device.getID());
            Glide.with(context).load(path).placeholder(R.mipmap.ic_launcher).into(((DeviceViewHolder) holder).coverIv);

            // 对应View 设置点击回调
            ((DeviceViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(device);
                }
            });
            ((DeviceViewHolder) holder).settingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSettingClick(device);
                }
            });

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item is inflated against the parent so its layout params apply, with attachToRoot
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate( R.layout.view_device_item, viewGroup ,false);

        return new DeviceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.listener = mOnItemClickListener;
    }

    /**
     * Looks up the four child views once per created holder so binding does not repeat
     * findViewById.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView statusTv;
        TextView nameTv;
        TextView settingTv;
        ImageView coverIv;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            coverIv = itemView.findViewById(R.id.device_list_item_cover_iv);
            nameTv = itemView.findViewById(R.id.device_list_item_name_tv);
            settingTv = itemView.findViewById(R.id.device_list_item_setting_tv);
            statusTv = itemView.findViewById(R.id.device_list_item_status_tv);
        }
    }
}

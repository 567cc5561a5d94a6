/*
 * Lists the devices of one region, named by the "regionID" extra, in a RecyclerView. initData gets
 * the SDK context, switches it to async calls and wires an adapter to the shared devices list
 * before calling loadDevices. loadDevices asks the SDK for the region's devices with a status
 * filter of 0 and 1. Its callback hops to the UI thread, then appends the result and refreshes the
 * adapter. start builds the Intent with the project and region ids that initData reads.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class DeviceListActivity extends BaseActivity {
    /**
     * Shared by reference with the adapter, so changes made here appear once notifyDataSetChanged
     * runs.
     */
    private ArrayList<VMSSDKDevice> devices = new ArrayList<>();
    private RecyclerView deviceRecycler;
    private VMSSDKContext sdkContext;
    private DeviceListAdapter adapter;
    private String projectId;
    private String regionId;

    @Override
    protected void initData() {

        sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
        sdkContext.enableAsyncCall();
        sdkContext.genRequestID();
        deviceRecycler = findViewById(R.id.device_recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        deviceRecycler.setLayoutManager(layoutManager);
        projectId = getIntent().getStringExtra("projectID");
        regionId = getIntent().getStringExtra("regionID");
        // The adapter gets the same list object that loadDevices clears and refills.
        adapter = new DeviceListAdapter(devices, this);
        deviceRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onSettingClick(final VMSSDKDevice device) {


            }

            @Override
            public void onItemClick(final VMSSDKDevice device) {

            }
        });
        // loadDevices uses sdkContext, regionId and adapter, so it must run after all of the setup
        // above.
        loadDevices();
        findViewById(R.id.device_add_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    private void loadDevices() {
        // Clearing first keeps a repeated load from appending the same devices twice.
        devices.clear();
        // Two values, 0 and 1, are passed to the SDK as the status filter for the request.
        ArrayList<Integer> statusFilterReq = new ArrayList<>();
        statusFilterReq.add(0);
        statusFilterReq.add(1);
        showLoading();
        // regionId + "" turns a missing extra into the text "null" instead of passing null.
        sdkContext.reqGetDeviceInRegion(regionId + "", statusFilterReq, new VMSReqListener<List<VMSSDKDevice>>() {
            @Override
            public int callBack(final VMSSDKResponse<List<VMSSDKDevice>> response) {
                // The listener's result is moved onto the UI thread before any dialog or adapter
                // work.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogDismiss();
                        // Any nonzero code is only shown raw as a toast, and the list stays empty
                        // because it was cleared before the request.
                        if (response.getErrCode() != 0) {
                            ToastUtils.show(response.getErrCode() + "");
                            return;
                        }
                        List<VMSSDKDevice> devicesReq = response.getData();
                        devices.addAll(devicesReq);
                        adapter.notifyDataSetChanged();
                    }
                });
                // The 0 goes back to the SDK at once, before the posted UI work has run.
                return 0;
            }
        });
    }

    /**
     * Both ids travel as extras under the keys initData reads back.
     */
    public static void start(Activity activity, String projectID, String regionID) {
        Intent intent = new Intent(activity, DeviceListActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("regionID", regionID);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_device_list);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}

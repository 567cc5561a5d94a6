/*
 * Shows every region of one project, roots and all their descendants, in a RecyclerView. initData
 * gets the SDK context and starts a background thread running RegionLoaderTask. That task calls
 * loadRootRegions, which switches the SDK session to the project and walks the region tree with
 * blocking SDK calls. It then posts RegionAdapterSetup to the UI thread to build the adapter.
 * regions, adapter and regionRecycler are package-visible so those helper classes can reach them.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RegionListActivity extends BaseActivity {
    RecyclerView regionRecycler;
    ProjectRegionAdapter adapter;

    private VMSSDKContext sdkContext;

    /**
     * Filled by the loader thread and handed to the adapter only after loading ends, in
     * RegionAdapterSetup.
     */
    ArrayList<VMSSDKRegion> regions = new ArrayList<>();

    @Override
    protected void initData() {
        sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
        sdkContext.enableAsyncCall();
        sdkContext.genRequestID();
        regionRecycler = findViewById(R.id.region_recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        regionRecycler.setLayoutManager(layoutManager);
        String projectId = getIntent().getStringExtra("projectId");

        showLoading();
        // Keeps the blocking region calls off the UI thread; RegionAdapterSetup dismisses the
        // loading dialog showLoading opened.
        new Thread(new RegionLoaderTask(this, projectId)).start();
    }

    /**
     * Depth-first: each child is added and then its own children before the next sibling, so root
     * A with children B and C, where B has D, gives A, B, D, C. An error response silently ends
     * that branch.
     */
    private void loadChildRegions(String regionid) {
        LogUtils.debug("zw==tp", regionid + "rrr");
        VMSSDKResponse<List<VMSSDKRegion>> regionResponse = sdkContext.getChildrenRegions(regionid);
        if (regionResponse.getErrCode() == 0) {
            // This local shadows the field; this.regions is the shared list the adapter shows.
            List<VMSSDKRegion> regions = regionResponse.getData();
            for (VMSSDKRegion region : regions) {
                this.regions.add(region);
                loadChildRegions(region.getID());
            }
        }
    }

    //获取根区域及其所有子区域
    final void loadRootRegions(String projectId) {
        //切换会话中的项目
        sdkContext.setCurrentProject(projectId);
        //获取根区域信息
        VMSSDKResponse<List<VMSSDKRegion>> rootRegionResponse = sdkContext.getRootRegions(projectId);
        // On a nonzero error nothing is added, and the adapter is still built over an empty list.
        if (rootRegionResponse.getErrCode() == 0) {
            List<VMSSDKRegion> regions = rootRegionResponse.getData();
            for (VMSSDKRegion region : regions) {
                this.regions.add(region);
                loadChildRegions(region.getID());
            }
        }
    }

    public static void start(Activity activity, String projectId) {
        Intent intent = new Intent(activity, RegionListActivity.class);
        // Stored under "projectId", the key initData reads back.
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_region_list);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

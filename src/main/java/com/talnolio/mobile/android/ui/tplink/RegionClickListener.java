/*
 * Handles taps in the region list: a region tap opens DeviceListActivity with the loader task's
 * project id and the tapped region id, while project taps do nothing.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.view.View;

class RegionClickListener implements ProjectRegionAdapter.OnItemClickListener {
    final RegionAdapterSetup adapterSetup;

    RegionClickListener(final RegionAdapterSetup adapterSetup) {
        this.adapterSetup = adapterSetup;
    }

    @Override
    public void onRegionClick(View view, String regionId) {
        DeviceListActivity.start(this.adapterSetup.loaderTask.activity, this.adapterSetup.loaderTask.rootProjectId, regionId);
    }

    @Override
    public void onProjectClick(View view, String projectId) {
    }

}

/*
 * Worker-thread job that loads the project's region tree into the activity, then hands adapter
 * setup to the UI thread after the list is complete.
 */
package com.talnolio.mobile.android.ui.tplink;

class RegionLoaderTask implements Runnable {
    final RegionListActivity activity;
    final String rootProjectId;

    RegionLoaderTask(final RegionListActivity activity, final String rootProjectID) {
        this.activity = activity;
        this.rootProjectId = rootProjectID;
    }

    @Override
    public void run() {
        this.activity.loadRootRegions(this.rootProjectId);

        this.activity.runOnUiThread(new RegionAdapterSetup(this));
    }
}

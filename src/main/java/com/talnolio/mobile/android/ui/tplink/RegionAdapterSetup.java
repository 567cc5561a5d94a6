/*
 * Runs on the UI thread once RegionLoaderTask has filled the activity's region list. It hides the
 * loading dialog and builds a region adapter over that list. Then it attaches the adapter to the
 * RecyclerView and sets a RegionClickListener that links back here for the project id.
 */
package com.talnolio.mobile.android.ui.tplink;

class RegionAdapterSetup implements Runnable {
    final RegionLoaderTask loaderTask;

    RegionAdapterSetup(final RegionLoaderTask loaderTask) {
        this.loaderTask = loaderTask;
    }

    @Override
    public void run() {
        this.loaderTask.activity.dialogDismiss();
        // The adapter gets the activity's region list itself, with type TYPE_REGION.
        this.loaderTask.activity.adapter = new ProjectRegionAdapter(this.loaderTask.activity.regions, this.loaderTask.activity, ProjectRegionAdapter.TYPE_REGION);
        this.loaderTask.activity.regionRecycler.setAdapter(this.loaderTask.activity.adapter);
        // The listener reaches the loader task's project id through this object.
        this.loaderTask.activity.adapter.setOnItemClickListener(new RegionClickListener(this));
    }
}

/*
 * Checks that the region list of project 2863 shows only region 1001 once a camera is added there,
 * and that tapping the region starts the device list with the project and region ids.
 * openRegionOfAddedCamera() is shared with the device list test.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RegionListActivityTest extends AppTestCase {

    /** Once a camera is added to region 1001, the cloud project's region list and a tap on it. */
    static Intent openRegionOfAddedCamera() throws IOException {
        // The returned live intent is unused. The call only ensures that a camera is bound to the
        // region.
        CameraListManagerActivityTest.addCameraAndOpenIt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegionListActivity.class).putExtra("projectId", "2863");
        RegionListActivity regions = Robolectric.buildActivity(RegionListActivity.class, intent).setup().get();
        RecyclerView list = regions.findViewById(R.id.region_recycleview);
        // The adapter is awaited, and layout then creates the rows that are read and tapped.
        waitFor(() -> list.getAdapter() != null);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("[1001]", texts(list).toString());
        click(list.getChildAt(0));
        return shadowOf(regions).getNextStartedActivity();
    }

    @Test
    public void regionOfTheProjectOpensItsDevices() throws IOException {
        Intent devices = openRegionOfAddedCamera();

        assertEquals(DeviceListActivity.class.getName(), devices.getComponent().getClassName());
        // The extras are keyed projectID and regionID, in exactly that case.
        assertEquals("2863", devices.getStringExtra("projectID"));
        assertEquals("1001", devices.getStringExtra("regionID"));
    }
}

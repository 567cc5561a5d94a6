/*
 * Opens the device list with the intent that the region list starts for the region holding a newly
 * added camera, and checks the texts of its single row.
 */
package com.talnolio.mobile.android.ui.tplink;

import androidx.recyclerview.widget.RecyclerView;

import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class DeviceListActivityTest extends AppTestCase {

    @Test
    public void regionShowsItsCameraOnline() throws IOException {
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class,
                RegionListActivityTest.openRegionOfAddedCamera()).setup().get();

        RecyclerView list = devices.findViewById(R.id.device_recycleview);
        // The item count is awaited first. Then measure and layout create the row's views before
        // its texts are read.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("[王师傅, 在, 设置]", texts(list).toString());
    }
}

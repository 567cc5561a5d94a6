/*
 * Tests that a worker adds his own camera by scanning from the worker camera screen. After the
 * scan the screen shows his name, counts one device, and the server has bound the camera to region
 * 1001. openAsWorker() logs in, asks the server for his region and passes it as extras. The
 * manager tests also call it, so that a worker binds a camera first. post() is the manager test's
 * helper, which also sends that test's default phone as loginToken.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.tplink.CameraListManagerActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CameraListWorkerActivityTest extends AppTestCase {

    /** 李小兵's camera: he is a worker of region 1001. */
    static final String WORKER_QR = "TP:0011223344556677889;admin";

    /** 李小兵's camera screen, opened with the extras HomeCFragment passes a worker. */
    static CameraListWorkerActivity openAsWorker() throws IOException {
        String token = ServerCalls.login("13800000003");
        // The region lookup uses the worker's token, so the extras describe his region.
        JsonObject region = post("/hgzj-app/tpLink/searchRegionId", token).getAsJsonObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraListWorkerActivity.class)
                .putExtra("regionId", region.get("regionId").getAsString())
                .putExtra("projectId", region.get("projectId").getAsString())
                .putExtra("regionName", region.get("regionName").getAsString())
                .putExtra("projectName", region.get("projectName").getAsString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission is granted before the activity is built, as in the team leader helper.
        return Robolectric.buildActivity(CameraListWorkerActivity.class, intent).setup().get();
    }

    @Test
    public void workerAddsHisCameraByScanning() throws IOException {
        CameraListWorkerActivity worker = openAsWorker();

        // The worker screen's add button is tv_add, not the image_add that the one-argument scan()
        // taps.
        CameraListManagerActivityTest.scan(worker, R.id.tv_add, WORKER_QR);

        TextView device = worker.findViewById(R.id.tv_device_num);
        // The device label turning into the worker's name shows that the bound camera was loaded.
        waitFor(() -> "李小兵".equals(device.getText().toString()));
        assertEquals("(1)", ((TextView) worker.findViewById(R.id.tv_num)).getText().toString());
        // getMyDevice is queried with the token now held in preferences.
        assertEquals("1001", post("/hgzj-app/tpLink/getMyDevice", PreferenceUtils.getString(R.string.key_tonken))
                .getAsJsonObject("data").get("regionId").getAsString());
    }
}

package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.talnolio.mobile.android.ui.tplink.CameraListManagerActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CameraListWorkerActivityTest extends AppTestCase {

    @Test
    public void workerAddsHisCameraByScanning() throws IOException {
        JsonObject user = post("/hgzj-app/loginNew", null, "13800000003").getAsJsonObject("data");
        String token = user.get("token").getAsString();
        PreferenceUtils.putString(R.string.key_tonken, token);
        PreferenceUtils.putString(R.string.key_username, user.get("nickname").getAsString());
        JsonObject region = post("/hgzj-app/tpLink/searchRegionId", token).getAsJsonObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraListWorkerActivity.class)
                .putExtra("regionId", region.get("regionId").getAsString())
                .putExtra("projectId", region.get("projectId").getAsString())
                .putExtra("regionName", region.get("regionName").getAsString())
                .putExtra("projectName", region.get("projectName").getAsString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraListWorkerActivity worker = Robolectric.buildActivity(CameraListWorkerActivity.class, intent).setup().get();

        CameraListManagerActivityTest.scan(worker, R.id.tv_add, "TP:0011223344556677889;admin");

        TextView device = worker.findViewById(R.id.tv_device_num);
        waitFor(() -> "李小兵".equals(device.getText().toString()));
        assertEquals("(1)", ((TextView) worker.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1001", post("/hgzj-app/tpLink/getMyDevice", token).getAsJsonObject("data").get("regionId").getAsString());
    }
}

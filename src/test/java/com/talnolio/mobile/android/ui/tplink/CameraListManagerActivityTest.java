/*
 * Tests the camera list for the team leader and manager roles against the test server. A scanned
 * camera code is bound to the leader's region and opens the live view. A code that is no camera is
 * refused. A camera the worker bound is listed once when the leader scans it again. The manager
 * narrows the list with three pickers. The helpers here are shared by the other camera tests:
 * post() calls the server with OkHttp, openAsTeamLeader() stores a session in preferences before
 * building the activity, scan() answers the capture screen with a code, and filter() works a
 * picker popup.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.CaptureActivity;
import com.talnolio.mobile.android.AppTestCase;
import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.ServerCalls;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraListManagerActivityTest extends AppTestCase {

    /** A camera's QR code: its serial sits at characters 3..19. */
    static final String CAMERA_QR = "TP:A1B2C3D4E5F60718293A;admin";

    /**
     * Passes a default phone as loginToken, so callers that give none act with the team leader's
     * login.
     */
    static JsonObject post(String path, String token) throws IOException {
        return post(path, token, "13800000002");
    }

    static JsonObject post(String path, String token, String phone) throws IOException {
        // Every request sends the phone as the loginToken form field, even when a token header is
        // also set. The body is parsed as one JSON object, and the try block closes the response.
        Request.Builder request = new Request.Builder().url(server.getBaseUrl() + path)
                .post(new FormBody.Builder().add("loginToken", phone).build());
        // A null token sends no Authorization header, as the login call needs.
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The team leader (role 101), with the extras HomeCFragment passes for his region. */
    static CameraListManagerActivity openAsTeamLeader() throws IOException {
        JsonObject user = post("/hgzj-app/loginNew", null).getAsJsonObject("data");
        // Token, user id and nickname are written to preferences, so they are in place before the
        // activity is created.
        PreferenceUtils.putString(R.string.key_tonken, user.get("token").getAsString());
        PreferenceUtils.putInt(R.string.key_userId, user.get("id").getAsInt());
        PreferenceUtils.putString(R.string.key_username, user.get("nickname").getAsString());
        // The region lookup uses the fresh token, and its four fields become the extras below.
        JsonObject region = post("/hgzj-app/tpLink/searchRegionId", user.get("token").getAsString()).getAsJsonObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraListManagerActivity.class)
                .putExtra("regionId", region.get("regionId").getAsString())
                .putExtra("projectId", region.get("projectId").getAsString())
                .putExtra("regionName", region.get("regionName").getAsString())
                .putExtra("projectName", region.get("projectName").getAsString());
        // Camera permission is granted before setup, so scanning does not hinge on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(CameraListManagerActivity.class, intent).setup().get();
    }

    static void scan(Activity activity, String code) {
        scan(activity, R.id.image_add, code);
    }

    static void scan(Activity activity, int button, String code) {
        click(activity.findViewById(button));
        // The click must have started the capture activity. Its intent is then answered as if the
        // scan returned code under the SCAN_RESULT extra.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
    }

    /** Adds the scanned camera, then taps it in the list: the live view's intent. */
    static Intent addCameraAndOpenIt() throws IOException {
        CameraListManagerActivity manager = openAsTeamLeader();
        scan(manager, CAMERA_QR);
        TextView count = manager.findViewById(R.id.tv_num);
        // The count "(1)" shows the list reloaded with the new camera before a row is tapped.
        waitFor(() -> "(1)".equals(count.getText().toString()));
        XRecycleview list = manager.findViewById(R.id.xrecycleview);
        // Measuring and laying out at 1080 by 1920 gives the list attached row children that can
        // be clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The last attached child is taken as the new camera's row.
        click(list.getChildAt(list.getChildCount() - 1));
        // A one-element array lets the lambda keep what it polled. Each poll consumes the next
        // started activity, so the intent must be stored the moment it is found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(manager).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void scannedCameraIsBoundToTheRegionAndOpensLive() throws IOException {
        Intent live = addCameraAndOpenIt();

        assertEquals(PreviewActivity.class.getName(), live.getComponent().getClassName());
        // The device is read back with the token saved in preferences, which is the leader's
        // session.
        JsonObject device = post("/hgzj-app/tpLink/getMyDevice", PreferenceUtils.getString(R.string.key_tonken)).getAsJsonObject("data");
        assertEquals("1001", device.get("regionId").getAsString());
        assertEquals(CAMERA_QR, device.get("qrCode").getAsString());
        // The live intent's parcelable device must carry the id the server gave the bound device.
        assertEquals(device.get("devId").getAsString(), live.<com.jaltatia.vmscloudsdk.bean.VMSSDKDevice>getParcelableExtra("EXTRA_DEVICE").getID());
    }

    @Test
    public void codeThatIsNoCameraIsRefused() throws IOException {
        CameraListManagerActivity manager = openAsTeamLeader();

        scan(manager, "hello");

        waitFor(() -> "获取设备状态失败！".equals(ShadowToast.getTextOfLatestToast()));
        // Idling the main looper runs work queued after the toast before the server is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A null data field means nothing is bound for this login.
        assertTrue(post("/hgzj-app/tpLink/getMyDevice", PreferenceUtils.getString(R.string.key_tonken)).get("data").isJsonNull());
    }

    /** The worker 李小兵 binds his camera in region 1001 on his own screen. */
    static void workerBindsHisCamera() throws IOException {
        scan(CameraListWorkerActivityTest.openAsWorker(), R.id.tv_add, CameraListWorkerActivityTest.WORKER_QR);
        waitFor(() -> ShadowToast.showedToast("绑定成功"));
        // Resetting the toast shadow means a later check for the same toast text sees only toasts
        // shown after this point.
        ShadowToast.reset();
    }

    /** Taps a filter, turns its picker to value, confirms, and waits for the list it reloads. */
    static void filter(Activity activity, int filter, String value) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The previous popup is kept so the wait can tell when the click has opened a new one.
        PopupWindow before = app.getLatestPopupWindow();
        click(activity.findViewById(filter));
        waitFor(() -> app.getLatestPopupWindow() != before);
        ViewGroup picker = (ViewGroup) app.getLatestPopupWindow().getContentView();
        // The popup layout is read by position: child 1 holds the NumberPicker as its first child,
        // and child 0 holds the confirm view at index 2.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // The wheel is set to the index of value among its displayed values.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        // The latest dialog closing after the confirm tap marks the filter as applied.
        waitFor(() -> !latestDialog().isShowing());
    }

    @Test
    public void teamLeaderListsHisWorkersCameraOnceWhenScannedAgain() throws IOException {
        // The worker binds first, so the region already holds a camera and the leader's count
        // starts at one.
        workerBindsHisCamera();
        CameraListManagerActivity leader = openAsTeamLeader();
        TextView count = leader.findViewById(R.id.tv_num);
        waitFor(() -> "(1)".equals(count.getText().toString()));

        scan(leader, CameraListWorkerActivityTest.WORKER_QR);

        waitFor(() -> ShadowToast.showedToast("绑定成功"));
        // A single entry on the back list shows the second scan added no duplicate.
        assertEquals(1, post("/hgzj-app/tpLink/queryDeviceBackList", null).getAsJsonArray("data").size());
    }

    @Test
    public void managerFindsAWorkersCameraByProjectManagerAndTrade() throws IOException {
        workerBindsHisCamera();
        // Another login is used, and the activity gets no region extras, unlike in
        // openAsTeamLeader().
        ServerCalls.login("13800000001");
        CameraListManagerActivity manager = Robolectric.buildActivity(CameraListManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraListManagerActivity.class)).setup().get();

        // Filters are applied as project, then manager, then trade, and each waits for its dialog
        // to close before the next.
        filter(manager, R.id.tv_project, "滨海花园一期");
        filter(manager, R.id.tv_manager, "张建国");
        filter(manager, R.id.tv_category, "钢筋工");

        assertEquals("(1)", ((TextView) manager.findViewById(R.id.tv_num)).getText().toString());
    }
}

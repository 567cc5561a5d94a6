/*
 * Shows the user's camera and adds a camera by scanning its QR code. A tap on the add button
 * checks the camera permission and starts the scanner with request code 1. The scan result starts
 * an SDK login, and the listener and task classes then chain the rest: a status check, an ID
 * lookup or a bind, a region move, a storage check, a name change and finally a server bind over
 * HTTP. Each step starts the next one from its UI-thread task. sdkContext is assigned only at
 * login, so every other SDK method here must run after loginTpLink.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.CameraDeviceBean;
import com.talnolio.mobile.android.camera.CameraRequests;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.king.zxing.CaptureActivity;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

public class CameraListWorkerActivity extends BaseActivity {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_device)
    TextView tv_device;
    @BindView(R.id.tv_device_num)
    TextView tv_device_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Assigned by loginTpLink and null until a scan reaches login, so calls such as
     * checkDeviceStatus or checkStorage depend on that order.
     */
    VMSSDKContext sdkContext;
    /**
     * These values are read from the launching intent in initView. regionId goes to the SDK move
     * and to the server bind; projectId, regionName and projectName go to the server bind.
     */
    private String regionId;
    String projectId;
    String regionName;
    String projectName;

    /**
     * Starts the scanner at once if the camera permission is already granted. Otherwise a choice
     * dialog explains the need first, and the system request follows only from that dialog. Both
     * paths use request code 1, which onActivityResult matches.
     */
    private void requestCameraPermissionAndScan(Object o) throws Exception {
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            // 已有相机权限，直接启动扫码
            Intent intent = new Intent(CameraListWorkerActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 1);
        } else {
            // 需要申请相机权限，先弹出自定义对话框
            DialogUtils.getInstance().showChoiceDialog(this,
                    "申请相机权限",
                    "用于您主动发起扫码操作时，调用相机拍摄二维码 / 条形码，快速解析并获取信息（如：扫描工地准入码验证入场资格、扫描设备二维码查看施工设备参数、扫描合作方资质码获取企业备案信息等），替代手动输入，提升项目协作和信息查询效率",
                    "确定",
                    "取消",
                    true,
                    new DialogUtils.PermissionCallback() {
                        // 用户点击确定后，申请系统相机权限
                        @Override
                        public void onClick(DialogInterface dialog, int position) {
                            // Only a click reported as position 1 leads to the system permission
                            // request; any other value starts nothing.
                            if (position == 1) {
                                rxPermissions.request(Manifest.permission.CAMERA)
                                        .subscribe(b1 -> {
                                            // The emitted boolean reports whether the user granted
                                            // the camera permission.
                                            onPermissionResult(b1);
                                        });
                            }
                        }

                        // 系统权限申请结果回调
                        private void onPermissionResult(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // 获取相机权限成功，启动扫码
                                Intent intent = new Intent(CameraListWorkerActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            } else {
                                // 未获取到权限，提示用户开启
                                ToastUtils.show("请开启相机权限");
                            }
                        }
                    });
        }
    }


    @Override
    protected void initListener() {
        // 使用封装的方法绑定点击事件
        RxClickUtils.bindClicks(o -> {
            // This button is the entry point to the whole scan-and-bind flow.
            requestCameraPermissionAndScan(o);
        }, tv_add);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity calls CameraRequests and the SDK directly.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before NavigationBarUtils.initNavigationBar and the bound views are used.
        setContentView(R.layout.activity_camera_list_worker);
        NavigationBarUtils.initNavigationBar(this, layoutSearch);
        StatusBarUtils.setLightMode(this, true);
        // An extra that is missing gives null. These values are read only later, when a scanned
        // device is moved and bound.
        regionId = getIntent().getStringExtra("regionId");
        projectId = getIntent().getStringExtra("projectId");
        regionName = getIntent().getStringExtra("regionName");
        projectName = getIntent().getStringExtra("projectName");

        // Fills the device row from the server as soon as the screen opens.
        loadCameraDevices();

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**处理二维码扫描结果*/
        if (resultCode == RESULT_OK && requestCode == 1) {
            //处理扫描结果
            String result = data.getStringExtra("SCAN_RESULT");

            LogUtils.debug("aaa", "result-->" + result);
            // Every accepted scan starts a fresh login, so sdkContext is fetched again for each
            // scan.
            onQrCodeScanned(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void loadCameraDevices() {
        showLoading();
        // At most one device is shown. A success sets the count text to (1) and shows the device
        // name; an error only closes the dialog.
        CameraRequests.loadMyDevice(new HttpCallback<CameraDeviceBean>() {
            @Override
            public void onNext(CameraDeviceBean cameraDeviceBean) {
                dialogDismiss();
                tv_num.setText("(1)");
                tv_device.setVisibility(View.VISIBLE);
                tv_device_num.setVisibility(View.VISIBLE);
                tv_device_num.setText(cameraDeviceBean.getDeviceName());
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Last step of a scan: reports the device and where it was placed to the app server. The
     * argument order differs from the parameter list, with deviceId first in bindDevice and
     * appProjectId fourth. MoveDeviceTask passes the activity's projectId as appProjectId and the
     * fixed SDK project ID as projectId.
     */
    final void bindCameraToProject(String appProjectId, String projectId, String regionId, String deviceId, String regionName, String projectName, String qrCode) {
        showLoading();
        CameraRequests.bindDevice(deviceId, projectId, regionId, appProjectId, regionName, projectName, qrCode, new HttpCallback<CameraDeviceBean>() {
            @Override
            public void onNext(CameraDeviceBean o) {
                dialogDismiss();
                ToastUtils.show("绑定成功");
                tv_num.setText("(1)");
                tv_device.setVisibility(View.VISIBLE);
                tv_device_num.setVisibility(View.VISIBLE);
                tv_device_num.setText(o.getDeviceName());
            }

            @Override
            public void onError(int code, String message) {
                dialogDismiss();
            }
        });
    }

    /**
     * Wraps the single device in an array for the SDK's move call, and passes projectId both as
     * the project and in the last ID position. MoveDeviceListener carries deviceId, regionId and
     * qrCode forward to the server bind.
     */
    private void moveDeviceUnderProject(String projectId, String regionId, String deviceId, String qrCode) {
        String[] deviceIDs = {deviceId};

        sdkContext.getDevAddContext().reqMoveDeviceUnderProjectAndReigon(deviceIDs, projectId, regionId, projectId, new MoveDeviceListener(this, deviceId, regionId, qrCode));
    }

    /**
     * Queries storage info for the device. StorageInfoTask may then call formatSdCard, depending
     * on the first entry.
     */
    final void checkStorage(String deviceId) {
        sdkContext.reqGetSDInfo(deviceId, "0", true, new StorageInfoListener(this, deviceId));
    }

    /**
     * Called from StorageInfoTask. The reply carries no data and leads to no further step in this
     * flow.
     */
    final void formatSdCard(String mDeviceID) {
        sdkContext.reqFormatSD(mDeviceID, "0", true, "1", new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                CameraListWorkerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                return 0;
            }
        });
    }

    /**
     * Sets the device's details to the username saved in preferences. No later step waits for this
     * reply.
     */
    final void setDeviceUsername(String deviceId) {
        sdkContext.reqModifyDeviceDetails(deviceId, PreferenceUtils.getString(R.string.key_username), new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                CameraListWorkerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vmssdkResponse.getErrCode();
                    }
                });
                return 0;
            }
        });
    }

    /**
     * Logs in with fixed account values. The scanned text travels through LoginListener to each
     * later step.
     */
    private void onQrCodeScanned(String result) {
        loginTpLink(1, "user@example-org", "YOUR_PASSWORD", result);
    }

    /**
     * Used when the status check reports binding status 0. A successful bind yields the device ID
     * and continues to the region move.
     */
    final void bindDeviceByQrCode(String result) {
        sdkContext.getDevAddContext().reqDevBindByQRCode(result, "2863", "admin", "DEVICE_PASSWORD", new BindDeviceListener(this, result));
    }

    /**
     * The bind path and the lookup path join here. Both use the fixed project ID and the regionId
     * taken from the intent.
     */
    final void moveDeviceToRegion(String deviceId, String qrCode) {
        moveDeviceUnderProject("2863", regionId, deviceId, qrCode);
    }

    final void lookupDeviceIdByQrCode(String result) {
        // Characters 3 to 19 of the scan are used, which is 17 characters. A result shorter than
        // 20 characters is reported as an unknown device.
        if (result.length() < 20) {
            dialogDismiss();
            ToastUtils.show("未找到此设备id");
            return;
        }
        // Example: a 25-character scan gives the characters at indexes 3 through 19 as the address
        // code, and its last 5 characters are dropped.
        String addressCode = result.substring(3, 20);
        sdkContext.reqGetDeviceIDByQRCode(addressCode, "2863", new VMSReqListener<String>() {

            @Override
            public int callBack(VMSSDKResponse<String> vmssdkResponse) {
                // The loading dialog is closed in both branches; on success bindCameraToProject
                // shows it again later in the chain.
                dialogDismiss();
                if (vmssdkResponse.getErrCode() == 0) {
                    String deviceID = vmssdkResponse.getData();
                    moveDeviceToRegion(deviceID, result);
                } else {
                    ToastUtils.show("未找到此设备id");
                }
                return 0;
            }
        });
    }

    /**
     * Runs after a successful login. DeviceStatusTask then reads the status values from the SDK
     * and chooses the lookup, the bind or an error toast.
     */
    final void checkDeviceStatus(String result) {
        sdkContext.getDevAddContext().reqGetDeviceStatus(result, "2863", new DeviceStatusListener(this, result));
    }

    /**
     * Nothing happens when either credential is empty: no loading dialog appears and sdkContext
     * stays as it was. Only type 1 sends a login; other values set up the context but send no
     * request.
     */
    private void loginTpLink(int type, String userNameStr, String pwdStr, String result) {
        if (!TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(pwdStr)) {
            showLoading();
            sdkContext = VMSCloudSDK.getInstance().getSdkContext(CameraListWorkerActivity.this.getApplicationContext());
            // Async mode and a fresh request ID are set on the context before its first request.
            sdkContext.enableAsyncCall();
            sdkContext.genRequestID();

            if (type == 1) {
                sdkContext.reqLoginServer(userNameStr, pwdStr, 1, new LoginListener(this, result));
            }
        }
    }
}

/*
 * Shows two grids of camera devices fetched from the app's backend and drives the cloud SDK to
 * view and add devices. The live grid is filtered by project, manager, category and search text;
 * the playback grid only by project and search text. Tapping a grid item logs into the SDK if
 * needed, then openDevice searches the device's region and DeviceSearchRunnable opens preview or
 * playback. A QR scan runs a chain through the helper callback classes: login, status check, bind
 * or id lookup, move into region, backend bind, rename and SD check. All steps share sdkContext
 * and the stored login flag, and most SDK replies are posted back to the UI thread before the next
 * step.
 */
package com.talnolio.mobile.android.ui.tplink;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.permission.request.PermissionRequester;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.BaseConstantBean;
import com.talnolio.mobile.android.bean.CameraDeviceBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.TpKeyBean;
import com.talnolio.mobile.android.bean.WorkCateGoryBean;
import com.talnolio.mobile.android.camera.CameraRequests;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.utils.DialogUtils;
import com.talnolio.mobile.android.utils.NavigationBarUtils;
import com.talnolio.mobile.android.utils.StatusBarUtils;
import com.talnolio.mobile.android.utils.widget.PickerDialogHelper;
import com.king.zxing.CaptureActivity;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.LogUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.RxClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 监控管理页面
 */
public class CameraListManagerActivity extends BaseActivity {

    /**
     * No presenter is created; the activity calls CameraRequests, ContractRequests and the SDK
     * directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Holds the SDK context shared by every step. It stays null until the first login creates it.
     * Every request method below except syncDeviceInfo uses it without a null check, so those
     * methods may only run after a login path has set it. DeviceStatusRunnable also reads it
     * directly.
     */
    VMSSDKContext sdkContext;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_device_tag)
    View tvDeviceTag;
    @BindView(R.id.tv_play_back)
    TextView tvPlayBack;
    @BindView(R.id.tv_play_tag)
    View tvPlayTag;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.layout_key)
    LinearLayout layout_key;
    @BindView(R.id.xrecycleview)
    XRecycleview xrecycleview;
    @BindView(R.id.xrecycleview1)
    XRecycleview xrecycleview1;
    @BindView(R.id.ll_search_parent)
    LinearLayout llSearchParent;
    /**
     * The intent sets these only when it carries a regionId. Otherwise they stay null.
     * MoveDeviceRunnable reads projectId, regionName and projectName when a scanned device is
     * bound to the backend.
     */
    String projectId;
    private String regionId;
    String regionName;
    String projectName;

    /**
     * Project filter for loadDeviceList. It starts as projectId, changes when a project is picked,
     * and the manager picker refuses to open while it is empty.
     */
    private String currentProjectId;
    /**
     * Category filter for loadDeviceList. It is null until a value is picked in the category
     * dialog.
     */
    private String category;
    /**
     * Manager filter for loadDeviceList. With a regionId it starts as the stored user id in text
     * form; without one it is null until a manager is picked, and then it holds the picked leader
     * id.
     */
    private String userId;
    /**
     * Backs the live grid in xrecycleview. Its items are opened with type 1.
     */
    private CameraDeviceAdapter deviceAdapter;
    /**
     * Backs the playback grid in xrecycleview1. It is built with the extra argument 1, and its
     * items are opened with type 0.
     */
    private CameraDeviceAdapter playbackAdapter;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;

    /**
     * Switches to the live tab. The search text is cleared before loadDeviceList reads it, so the
     * new list is not filtered by old text. The filter bar is shown only when the activity was
     * opened without a regionId. The tab styles and grid visibility are then swapped, and the
     * visible underline later tells the search action which list to reload.
     */
    private void showDeviceTab(Object event) throws Exception {
        search.setText("");
        if (TextUtils.isEmpty(getIntent().getStringExtra("regionId"))) {
            layout_key.setVisibility(View.VISIBLE);
        }
        loadDeviceList();
        tvDevice.setTextColor(getResources().getColor(R.color.color333333));
        tv_num.setTextColor(getResources().getColor(R.color.color333333));
        tvPlayBack.setTextColor(getResources().getColor(R.color.color666666));
        tvDevice.setTextSize(17);
        tvPlayBack.setTextSize(15);
        xrecycleview.setVisibility(View.VISIBLE);
        tvDeviceTag.setVisibility(View.VISIBLE);
        tvPlayTag.setVisibility(View.GONE);
        xrecycleview1.setVisibility(View.GONE);

    }

    /**
     * Mirror of showDeviceTab for the playback grid. The filter bar is always hidden because
     * loadPlaybackDeviceList ignores the project, manager and category pickers.
     */
    private void showPlaybackTab(Object event) throws Exception {
        search.setText("");
        layout_key.setVisibility(View.GONE);
        loadPlaybackDeviceList();
        tvDevice.setTextColor(getResources().getColor(R.color.color666666));
        tv_num.setTextColor(getResources().getColor(R.color.color666666));
        tvPlayBack.setTextColor(getResources().getColor(R.color.color333333));
        tvDevice.setTextSize(15);
        tvPlayBack.setTextSize(17);
        tvPlayTag.setVisibility(View.VISIBLE);
        tvDeviceTag.setVisibility(View.GONE);
        xrecycleview1.setVisibility(View.VISIBLE);
        xrecycleview.setVisibility(View.GONE);
    }


    /**
     * 登录tp监控
     */
    private void loginTpLink(int type, String userNameStr, String pwdStr,String result) {
        // Returns before showing the loading dialog when either credential is empty, so the scan
        // chain never starts.
        if (TextUtils.isEmpty(userNameStr) || TextUtils.isEmpty(pwdStr)) {
            return;
        }
        // 登录
        showLoading();
        // An existing context plus the stored login flag skips login and goes straight to the
        // status check for the scanned text. Otherwise a new context is fetched and prepared. Only
        // type 1 then sends a login, and LoginCallback continues into checkDeviceStatus when it
        // succeeds.
        if (sdkContext != null&&PreferenceUtils.getBoolean(R.string.key_tp_login)) {
          checkDeviceStatus(result);
        } else {
            sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
            sdkContext.enableAsyncCall();
            sdkContext.genRequestID();
            if (type == 1) {
                sdkContext.reqLoginServer(userNameStr, pwdStr, 1, new LoginCallback(this, result));
            }
        }
    }

    private void syncDeviceInfo() {
        if (sdkContext != null) {
            // Passes the same constant id string that the bind, status, id-lookup and move
            // requests send. The reply is ignored, and nothing is sent while no context exists.
            sdkContext.reqSyncDevInfo("2863", new VMSReqListener<Void>() {
                @Override
                public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                    return 0;
                }
            });
        }
    }

    /**
     * 查库有没有
     */
    final void openDevice(int type, String user, String deviceId, String regionID) {
        // DeviceSearchCallback receives the region's device list, matches deviceId in it, and
        // opens preview for type 1 or playback for any other type. The loading dialog shown here
        // is closed by DeviceSearchRunnable.
        showLoading();
        // Device types 0 and 1 are both requested in one list.
        ArrayList<Integer> deviceTypeList = new ArrayList<>();
        deviceTypeList.add(0);
        deviceTypeList.add(1);
        sdkContext.reqGetDeviceInRegion(regionID, deviceTypeList,
                new DeviceSearchCallback(this, deviceId, type, user));
    }

    /**
     * 绑定设备到项目
     */
    final void bindDeviceToProject(String appProjectId, String tpProjectId, String regionId,
                                   String deviceId, String regionName, String projectName,
                                   String qrCode) {
        // Registers the device with the app's backend. Success toasts and reloads the live grid so
        // the new device appears. Failure only closes the loading dialog and shows no message.
        showLoading();
        CameraRequests.bindDevice(deviceId, tpProjectId, regionId, appProjectId,
                regionName, projectName, qrCode, new HttpCallback<CameraDeviceBean>() {
                    @Override
                    public void onNext(CameraDeviceBean result) {
                        dialogDismiss();
                        ToastUtils.show("绑定成功");
                        loadDeviceList();
                    }

                    @Override
                    public void onError(int code, String result) {
                        dialogDismiss();
                    }
                });
    }

    /**
     * 移动设备到对应的项目区域下
     */
    private void moveDeviceToRegion(String projectId, String regionId, String deviceId, String qrCode) {
        // The device goes in a one-element array. The projectId parameter shadows the field and is
        // passed in two argument positions. Its only caller passes the SDK constant, not the app
        // project. MoveDeviceCallback carries regionId, deviceId and qrCode on to the backend
        // bind.
        sdkContext.getDevAddContext().reqMoveDeviceUnderProjectAndReigon(new String[]{deviceId},
                projectId, regionId, projectId, new MoveDeviceCallback(this, regionId, deviceId, qrCode));
    }

    /**
     * 命名设备
     */
    final void renameDevice(String deviceId) {
        // Names the device with the stored username. Only success gives feedback, as a toast on
        // the UI thread; a failure is silent.
        sdkContext.reqModifyDeviceDetails(deviceId, PreferenceUtils.getString(R.string.key_username), new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (vmssdkResponse.getErrCode() == 0) {
                            ToastUtils.show("命名成功");
                        }
                    }
                });
                return 0;
            }
        });
    }

    /**
     * 查询sd卡状态
     */
    final void checkSdStatus(String deviceId) {
        // StorageInfoCallback receives the storage list, and StorageInfoRunnable may follow with
        // formatSdCard for the same deviceId.
        sdkContext.reqGetSDInfo(deviceId, "0", true, new StorageInfoCallback(this, deviceId));
    }


    /**
     * 格式化sd卡
     */
    final void formatSdCard(String mDeviceID) {
        // Sends the format request for the device. The reply is posted to the UI thread but
        // nothing acts on it.
        sdkContext.reqFormatSD(mDeviceID, "0", true, "1", new VMSReqListener<Void>() {
            @Override
            public int callBack(VMSSDKResponse<Void> vmssdkResponse) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                return 0;
            }

        });
    }

    /**
     * 通过二维码绑定设备
     */
    final void bindDeviceByQrCode(String qrCode) {
        // Binds the scanned code under the constant id with fixed arguments. BindDeviceCallback
        // keeps qrCode and, on success, passes the returned device id to moveDeviceAndContinue.
        sdkContext.getDevAddContext().reqDevBindByQRCode(qrCode, "2863", "admin", "YOUR_DEVICE_PASSWORD",
                new BindDeviceCallback(this, qrCode));
    }

    /**
     * Shared step once a device id is known, reached from both the bind path and the id-lookup
     * path. It uses the regionId field, which is set only when the activity was opened with a
     * regionId.
     */
    final void moveDeviceAndContinue(String deviceId,String qrCode) {
        moveDeviceToRegion("2863", regionId, deviceId, qrCode);
    }

    /**
     * 查询设备状态
     */
    final void checkDeviceStatus(String qrCode) {
        // This reply carries no data. DeviceStatusRunnable reads the status from the add context
        // and chooses id lookup, bind, or an error toast.
        sdkContext.getDevAddContext().reqGetDeviceStatus(qrCode, "2863", new DeviceStatusCallback(this, qrCode));
    }

    /**
     * 根据二维码查询设备id
     */
    final void queryDeviceIdByQrCode(String qrCode) {
        // Takes characters 3 to 19 of the scan result. A code shorter than 20 characters is
        // reported as not found.
        if (qrCode.length() < 20) {
            dialogDismiss();
            ToastUtils.show("未找到此设备id");
            return;
        }
        // With the 20-character guard, the substring always has 17 characters. For example, a
        // 24-character scan passes the guard and sends its characters at indexes 3 through 19.
        sdkContext.reqGetDeviceIDByQRCode(qrCode.substring(3, 20), "2863", new VMSReqListener<String>() {
            @Override
            public int callBack(VMSSDKResponse<String> vmssdkResponse) {
                // Loading is closed before the move starts. bindDeviceToProject shows it again
                // later.
                dialogDismiss();
                if (vmssdkResponse.getErrCode() == 0) {
                    String deviceId = vmssdkResponse.getData();
                    moveDeviceAndContinue(deviceId,qrCode);

                } else {
                    ToastUtils.show("未找到此设备id");
                }
                return 0;
            }
        });
    }

    /**
     * 查询设备详情
     */
    private void loadDeviceDetails(String deviceId, String user, int type) {
        // DeviceInfoRunnable takes the region id from the details and continues into openDevice
        // with type, user and deviceId. A missing region gives a toast instead.
        sdkContext.reqGetDeviceDetails(deviceId,
                new DeviceInfoCallback(this, type, user, deviceId));

    }

    @Override
    protected void initListener() {
        // Tab switches go through RxClickUtils; the other buttons are handled in onViewClicked.
        RxClickUtils.bindClicks(event -> showDeviceTab(event), tvDevice);
        RxClickUtils.bindClicks(event -> showPlaybackTab(event), tvPlayBack);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera_list_manager);
        NavigationBarUtils.initNavigationBar(this, layoutSearch);
        StatusBarUtils.setLightMode(this, true);
        // Without a regionId, the filter bar is shown and the add button hidden, so QR adding only
        // works when the activity is opened for a region. With a regionId, the intent supplies the
        // region and project, and the manager filter starts as the stored user.
        if (TextUtils.isEmpty(getIntent().getStringExtra("regionId"))) {
            layout_key.setVisibility(View.VISIBLE);
            imageAdd.setVisibility(View.GONE);
        } else {
            // The stored int id becomes text, so 42 becomes "42".
            userId = PreferenceUtils.getInt(R.string.key_userId) + "";
            regionId = getIntent().getStringExtra("regionId");
            projectId = getIntent().getStringExtra("projectId");
            regionName = getIntent().getStringExtra("regionName");
            projectName = getIntent().getStringExtra("projectName");
        }
        // Copied after the branch, so when no regionId is given the first load sends a null
        // project.
        currentProjectId = projectId;
        // Each grid gets its own inflated header because one view instance can have only one
        // parent.
        View head = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);
        View head1 = LayoutInflater.from(this).inflate(R.layout.layout_grid_head, null);
        // A two-column vertical grid with refresh and load-more turned off. Each load replaces the
        // whole list.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        xrecycleview.setLayoutManager(layoutManager);
        xrecycleview.setReFreshEnabled(false);
        xrecycleview.setLoadMoreEnabled(false);
        // Every item uses the same layout and the default view type.
        deviceAdapter = new CameraDeviceAdapter(this, new RecyclerItemDelegate<CameraDeviceBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_camera_device;
            }

            @Override
            public int getType(CameraDeviceBean item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        xrecycleview.addHeadView(head);
        xrecycleview.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Reuses the session when a context exists and the login flag is set. Otherwise it
                // logs in first and opens the tapped item only after a successful reply. The
                // position is captured so the same item is read after login, and the region id is
                // turned into text for openDevice.
                if (sdkContext != null&&PreferenceUtils.getBoolean(R.string.key_tp_login)) {
                    openDevice(1, deviceAdapter.getItem(position).getUserName(),
                            deviceAdapter.getItem(position).getDevId(), deviceAdapter.getItem(position).getRegionId() + "");
                } else {
                    showLoading();
                    // 登录
                    sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
                    sdkContext.enableAsyncCall();
                    sdkContext.genRequestID();
                    sdkContext.reqLoginServer("YOUR_TP_ACCOUNT", "YOUR_TP_PASSWORD", 1, new VMSReqListener<Void>() {
                        @Override
                        public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Success stores the login flag so later taps skip login.
                                    // Failure clears it, closes the dialog, and shows the error
                                    // code followed by the failure text.
                                    if (vmssdkResponse.getErrCode() == 0) {
                                        PreferenceUtils.putBoolean(R.string.key_tp_login, true);
                                        openDevice(1, deviceAdapter.getItem(position).getUserName(),
                                                deviceAdapter.getItem(position).getDevId(), deviceAdapter.getItem(position).getRegionId() + "");
                                    } else {
                                        dialogDismiss();
                                        PreferenceUtils.putBoolean(R.string.key_tp_login, false);
                                        ToastUtils.show(vmssdkResponse.getErrCode() + "登录失败");
                                    }
                                }
                            });
                            return 0;
                        }
                    });
                }


            }
        });
        final GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        xrecycleview1.setLayoutManager(layoutManager1);
        xrecycleview1.setReFreshEnabled(false);
        xrecycleview1.setLoadMoreEnabled(false);
        playbackAdapter = new CameraDeviceAdapter(this, 1, new RecyclerItemDelegate<CameraDeviceBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_camera_device;
            }

            @Override
            public int getType(CameraDeviceBean item, int position) {
                return BaseRecyclerAdapter.TYPE_DEFAULT;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        xrecycleview1.addHeadView(head1);
        xrecycleview1.setAdapter(playbackAdapter);
        playbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Same flow as the live grid, but with type 0 so openDevice leads to playback.
                if (sdkContext != null&& PreferenceUtils.getBoolean(R.string.key_tp_login)) {
                    openDevice(0, playbackAdapter.getItem(position).getUserName(),
                            playbackAdapter.getItem(position).getDevId(), playbackAdapter.getItem(position).getRegionId() + "");
                } else {
                    showLoading();
                    // 登录
                    sdkContext = VMSCloudSDK.getInstance().getSdkContext(getApplicationContext());
                    sdkContext.enableAsyncCall();
                    sdkContext.genRequestID();
                    sdkContext.reqLoginServer("YOUR_TP_ACCOUNT", "YOUR_TP_PASSWORD", 1, new VMSReqListener<Void>() {
                        @Override
                        public int callBack(final VMSSDKResponse<Void> vmssdkResponse) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (vmssdkResponse.getErrCode() == 0) {
                                        // On this path a successful login also triggers
                                        // syncDeviceInfo before the flag is saved and the device
                                        // is opened.
                                        syncDeviceInfo();
                                        PreferenceUtils.putBoolean(R.string.key_tp_login, true);
                                        openDevice(0, playbackAdapter.getItem(position).getUserName(),
                                                playbackAdapter.getItem(position).getDevId(), playbackAdapter.getItem(position).getRegionId() + "");
                                    } else {
                                        PreferenceUtils.putBoolean(R.string.key_tp_login, false);
                                        dialogDismiss();
                                        ToastUtils.show(vmssdkResponse.getErrCode() + "登录失败");
                                    }
                                }
                            });
                            return 0;
                        }
                    });
                }


            }
        });
        // First load of the live grid. The playback grid loads only when its tab is chosen.
        loadDeviceList();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads whichever grid is showing, judged by the visible tab
                // underline. Returning true consumes the search action; other editor actions
                // return false and fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (tvDeviceTag.getVisibility() == View.VISIBLE)
                        loadDeviceList();
                    else
                        loadPlaybackDeviceList();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载设备列表
     */
    private void loadDeviceList() {
        // Sends the project, manager and category filters plus the current search text. On success
        // it replaces the adapter data, shows the adapter's item count in parentheses, and toggles
        // the empty view. Both success and error close the loading dialog.
        showLoading();
        CameraRequests.loadDeviceList(currentProjectId, userId, category, search.getText().toString(), new HttpCallback<List<CameraDeviceBean>>() {
            @Override
            public void onNext(List<CameraDeviceBean> result) {
                deviceAdapter.setData(result);
                deviceAdapter.notifyDataSetChanged();
                tv_num.setText("(" + deviceAdapter.getItemCount() + ")");
                dialogDismiss();
                if (result.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String result) {
                dialogDismiss();
            }
        });
    }

    /**
     * 加载历史监控列表
     */
    private void loadPlaybackDeviceList() {
        // Uses only the projectId from the launching intent and the search text, so the pickers
        // never change this list. The count label is not updated here. The empty view is shared
        // with the live grid, so whichever load finishes last sets it.
        showLoading();
        CameraRequests.loadDeviceBackList(getIntent().getStringExtra("projectId"), search.getText().toString(), new HttpCallback<List<CameraDeviceBean>>() {
            @Override
            public void onNext(List<CameraDeviceBean> result) {
                playbackAdapter.setData(result);
                playbackAdapter.notifyDataSetChanged();
                dialogDismiss();
                if (result.size() == 0) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else {
                    layout_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String result) {
                dialogDismiss();
            }
        });
    }

    @OnClick({R.id.image_back, R.id.tv_project, R.id.tv_manager, R.id.tv_category, R.id.image_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_category:

                // Each dictionary name becomes both key and value, so the picked value is stored
                // as the category filter.
                showLoading();
                ContractRequests.loadWorkCategoriesTp(new HttpCallback<List<WorkCateGoryBean>>() {
                    @Override
                    public void onNext(List<WorkCateGoryBean> result) {
                        List<BaseConstantBean> list = new ArrayList<>();
                        if (result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                BaseConstantBean tpKeyBean = new TpKeyBean();
                                tpKeyBean.setKey(result.get(i).getDictName() + "");
                                tpKeyBean.setValue(result.get(i).getDictName() + "");
                                list.add(tpKeyBean);
                            }
                        }

                        dialogDismiss();
                        // The picker is anchored to the filter bar. Picking an entry updates the
                        // label, sets the filter and reloads the live grid.
                        PickerDialogHelper.getInstance().pickTpKey(CameraListManagerActivity.this, list, layout_key, new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                tvCategory.setText(value);
                                category = value;
                                loadDeviceList();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String result) {
                        dialogDismiss();
                    }
                });
                break;
            case R.id.tv_manager:
                // Leaders come only from the entry whose project id matches currentProjectId, so a
                // project must be chosen first.
                if (TextUtils.isEmpty(currentProjectId)) {
                    ToastUtils.show("请选择项目组");
                    return;
                }
                showLoading();
                CameraRequests.loadSearchParam(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> result) {
                        List<BaseConstantBean> list = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            // Ids are compared as text, so project id 15 matches currentProjectId
                            // "15".
                            if (currentProjectId.equals(result.get(i).getProjectId() + "")) {
                                for (int k = 0; k < result.get(i).getLeaderList().size(); k++) {
                                    BaseConstantBean leaderListBean = new TpKeyBean();
                                    // The leader id is the key that becomes the userId filter; the
                                    // nickname is the shown label.
                                    leaderListBean.setKey(result.get(i).getLeaderList().get(k).getId() + "");
                                    leaderListBean.setValue(result.get(i).getLeaderList().get(k).getNickname());
                                    list.add(leaderListBean);
                                }
                            }
                        }
                        dialogDismiss();
                        // An empty list means the project was not in the result or has no leaders.
                        // The picker is then skipped.
                        if (list.size() == 0) {
                            ToastUtils.show("无管理员");
                            return;
                        }
                        PickerDialogHelper.getInstance().pickTpKey(CameraListManagerActivity.this, list, layout_key, new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                tvManager.setText(value);
                                userId = key;
                                loadDeviceList();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String result) {
                        dialogDismiss();
                    }
                });
                break;
            case R.id.tv_project:
                showLoading();
                // Lists every project from the same search-parameter call. Picking one changes
                // currentProjectId but keeps the manager and category filters.
                CameraRequests.loadSearchParam(new HttpCallback<List<TotalProjectIdBean>>() {
                    @Override
                    public void onNext(List<TotalProjectIdBean> result) {
                        List<BaseConstantBean> list = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            BaseConstantBean projectBean = new TpKeyBean();
                            projectBean.setKey(result.get(i).getProjectId() + "");
                            projectBean.setValue(result.get(i).getProjectName() + "");
                            list.add(projectBean);
                        }
                        dialogDismiss();
                        PickerDialogHelper.getInstance().pickTpKey(CameraListManagerActivity.this, list, layout_key, new PickerDialogHelper.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(String key, String value) {
                                tvProject.setText(value);
                                currentProjectId = key;
                                loadDeviceList();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String result) {
                        dialogDismiss();
                    }
                });


                break;
            case R.id.image_add:
                // A granted camera permission opens the scanner at once with request code 1, which
                // onActivityResult checks. Otherwise a rationale dialog appears first.
                PermissionRequester permissionHelper = new PermissionRequester(this);
                if (permissionHelper.isGranted(Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(this, CaptureActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    DialogUtils.getInstance().showChoiceDialog(this, "申请相机权限", "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作", "确定", "取消", true, new DialogUtils.PermissionCallback() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a choice value of 1 requests the permission. A grant opens the
                            // same scanner, and a denial shows a toast.
                            if (which == 1) {
                                permissionHelper.request(Manifest.permission.CAMERA).subscribe(granted -> onCameraPermission(granted));
                            }
                        }

                        private void onCameraPermission(Boolean granted) throws Exception {
                            if (granted) {
                                Intent intent = new Intent(CameraListManagerActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 1);
                            } else {
                                ToastUtils.show("请开启相机权限");
                            }
                        }

                    });
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful scan started with request code 1, and reads the decoded text
        // from the SCAN_RESULT extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String result = data.getStringExtra("SCAN_RESULT");
            LogUtils.debug("aaa", "result-->" + result);
            handleScanResult(result);
        }

    }

    private void handleScanResult(String result) {

        // Every scan starts the add chain with login type 1, the only type for which loginTpLink
        // sends a login.
        loginTpLink(1, "YOUR_TP_ACCOUNT", "YOUR_TP_PASSWORD", result);

    }

}

/*
 * Each static method calls one CameraApi endpoint for camera devices, user regions and roles, then
 * passes the Observable and the caller's callback to RequestHelper. The result arrives later
 * through the callback. Endpoints that return lists go through requestList, and those that return
 * one object go through request.
 */
package com.talnolio.mobile.android.camera;

import com.talnolio.mobile.android.bean.CameraDeviceBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UserRegionBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.HttpManager;

import java.util.List;

import core.module.net.http.HttpCallback;

/**
 * <p>摄像头相关请求</p>
 */
public class CameraRequests {

    /**
     * Built once from the HttpManager instance that exists at class load, and reused by every
     * method.
     */
    private static final CameraApi api = HttpManager.getInstance().createService(CameraApi.class);

    /**
     * 搜索关键字的时候搜索
     */
    public static void loadSearchParam(HttpCallback<List<TotalProjectIdBean>> listener) {
        RequestHelper.requestList(api.querySearchParam(), listener);
    }

    /**
     * 获取用户所拥有的防区权限
     */
    public static void loadRegionId(HttpCallback<UserRegionBean> listener) {
        RequestHelper.request(api.queryRegionId(),listener);
    }

    /**
     * IPC绑定
     *
     * @param devId
     * @param linkProjectId
     * @param regionId
     * @param projectId
     * @param regionName
     * @param projectName
     * @param qrCode
     */
    public static void bindDevice(String devId, String linkProjectId, String regionId, String projectId,
                                  String regionName, String projectName, String qrCode, HttpCallback<CameraDeviceBean> listener) {
        // The arguments are positional, so their order must match the bindTpLink field order in
        // CameraApi.
        RequestHelper.request(api.bindTpLink(devId, linkProjectId, regionId, projectId, regionName, projectName, qrCode),listener);
    }

    /**
     * 根据projectId获得设备列表
     *
     * @param projectId
     */
    public static void loadDeviceList(String projectId, String managerId, String category, String param, HttpCallback<List<CameraDeviceBean>> listener) {
        // Four form fields are sent: projectId, managerId, category and param.
        RequestHelper.requestList(api.queryDeviceList(projectId, managerId, category, param), listener);
    }

    /**
     * 获取用户信息及其拥有的权限
     */
    public static void loadRoleType(HttpCallback<UserRegionBean> listener) {
        RequestHelper.request(api.queryRoleType(),listener);
    }

    /**
     * 搜索回看设备
     */
    public static void loadDeviceBackList(String projectId, String param, HttpCallback<List<CameraDeviceBean>> listener) {
        RequestHelper.requestList(api.queryDeviceBackList(projectId, param), listener);
    }

    /**
     * 获得我的设备
     */
    public static void loadMyDevice(HttpCallback<CameraDeviceBean> listener) {
        RequestHelper.request(api.queryMyDevice(),listener);
    }
}

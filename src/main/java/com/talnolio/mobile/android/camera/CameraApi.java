package com.talnolio.mobile.android.camera;

import com.talnolio.mobile.android.bean.CameraDeviceBean;
import com.talnolio.mobile.android.bean.TotalProjectIdBean;
import com.talnolio.mobile.android.bean.UserRegionBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>摄像头相关</p>
 */
public interface CameraApi {


    /**
     * 搜索关键字的时候搜索
     */
    @POST("/hgzj-app/tpLink/searchParam")
    Observable<HttpResult<List<TotalProjectIdBean>>> querySearchParam();

    /**
     * 获取用户所拥有的防区权限
     */
    @POST("/hgzj-app/tpLink/searchRegionId")
    Observable<HttpResult<UserRegionBean>> queryRegionId();

    /**
     * IPC绑定
     */
    @FormUrlEncoded
    @POST("/hgzj-app/tpLink/bindTpLink")
    Observable<HttpResult<CameraDeviceBean>> bindTpLink(@Field("devId") String devId, @Field("linkProjectId") String linkProjectId,
                                               @Field("regionId") String regionId, @Field("projectId") String projectId,
                                               @Field("regionName") String regionName, @Field("projectName") String projectName, @Field("qrCode") String qrCode);


    /**
     * 根据projectId获得设备列表
     */
    @FormUrlEncoded
    @POST("/hgzj-app/tpLink/queryDeviceList")
    Observable<HttpResult<List<CameraDeviceBean>>> queryDeviceList(@Field("projectId") String projectId, @Field("managerId") String managerId,
                                                           @Field("category") String category, @Field("param") String param);

    /**
     * 获取用户信息及其拥有的权限
     */
    @POST("/hgzj-app/tpLink/getRoleType")
    Observable<HttpResult<UserRegionBean>> queryRoleType();

    /**
     * 搜索回看设备
     */
    @FormUrlEncoded
    @POST("/hgzj-app/tpLink/queryDeviceBackList")
    Observable<HttpResult<List<CameraDeviceBean>>> queryDeviceBackList(@Field("projectId") String projectId, @Field("param") String param);

    /**
     * 获得我的设备
     */
    @POST("/hgzj-app/tpLink/getMyDevice")
    Observable<HttpResult<CameraDeviceBean>> queryMyDevice();


}

package com.baidu.mapapi.cloud;

/**
 * 云检索的结果监听器
 * <p>
 * 通过
 * {@link CloudSearch#init(CloudSearchListener listener)}
 * 设置监听
 * <p>
 * 通过
 * {@link CloudSearch#searchNearby(com.baidu.mapapi.cloud.NearbySearchRequest)}
 * ,
 * {@link CloudSearch#searchBound(com.baidu.mapapi.cloud.BoundSearchRequest)}
 * ,
 * {@link CloudSearch#searchDetail(com.baidu.mapapi.cloud.DetailSearchRequest)}
 * ,
 * {@link CloudSearch#searchLocal(com.baidu.mapapi.cloud.LocalSearchRequest)}
 * 等方法触发回调
 */
public interface CloudSearchListener {
    /**
     * 列表检索结果回调
     *
     * @param result 检索结果，失败时为null
     * @param error 错误码，0表示成功
     */
    public void onListResult(CloudListResult result, int error);

    /**
     * 详情检索结果回调
     *
     * @param result 检索结果，失败时为null
     * @param error 错误码，0表示成功
     */
    public void onDetailResult(DetailResult result, int error);
}

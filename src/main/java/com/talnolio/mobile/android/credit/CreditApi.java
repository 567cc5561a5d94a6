/*
 * Retrofit interface for the points mall: listing points by query type, saving points earned from
 * content, showing a product, exchanging one, and loading the mall index. Each call returns an
 * Observable of HttpResult, which CreditApiClient forwards to RequestHelper.
 */
package com.talnolio.mobile.android.credit;

import com.talnolio.mobile.android.bean.PointsBean;
import com.talnolio.mobile.android.bean.ShopBean;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CreditApi {
    /**
     * The Java parameter is named path, but it is posted as the queryType form field.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/credit/queryCreditList")
    Observable<HttpResult<PointsBean>> getCreditList(@Field("queryType") String path);//通过类型获取积分列表

    /**
     * queryType is sent under the key type. videoType and videoId accompany it in the same form.
     */
    @FormUrlEncoded
    @POST("/hgzj-app/credit/saveCredit")
    Observable<HttpResult> saveCredit(@Field("type") String queryType, @Field("videoType") String videoType, @Field("videoId") String videoId);//阅读后保存积分，视屏和资讯分别传递参数区别

    @FormUrlEncoded
    @POST("/hgzj-app/credit/queryCreditProductDetail")
    Observable<HttpResult<ShopBean.ProductListBean>> getProductDetail(@Field("productId") String productId);//产品详情

    @FormUrlEncoded
    @POST("/hgzj-app/credit/exchangeProduct")
    Observable<HttpResult> exchangeProduct(@Field("creditProdId") String creditProdId, @Field("receiver") String receiver, @Field("telNum") String telNum, @Field("detailAddress") String detailAddress, @Field("remark") String remark);//兑换积分产品

    @POST("/hgzj-app/credit/queryCreditIndex")
    Observable<HttpResult<ShopBean>> getCreditIndex();//积分商城列表
}

/*
 * Static facade over CreditApi, with one proxy built when the class loads. Each method builds one
 * Observable and hands it, with the callback, to RequestHelper. It uses request when the
 * HttpResult holds a typed bean and requestObject when the callback wants the raw HttpResult.
 */
package com.talnolio.mobile.android.credit;

import com.talnolio.mobile.android.bean.PointsBean;
import com.talnolio.mobile.android.bean.ShopBean;
import com.talnolio.mobile.android.net.RequestHelper;
import com.talnodor.martian.utils.rxjava.Bean.HttpResult;
import com.talnodor.martian.utils.rxjava.HttpManager;

import core.module.net.http.HttpCallback;

public class CreditApiClient {
    private static final CreditApi api = HttpManager.getInstance().createService(CreditApi.class);

    /**
     * The five strings go to exchangeProduct in order, with id becoming creditProdId, so all five
     * must be passed in this sequence.
     */
    public static void exchangeProduct(String id, String receiver, String telNum, String detailAddress, String remark, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.exchangeProduct(id,receiver,telNum,detailAddress,remark), iHttpCallback);
    }

    public static void loadCreditList(String type, HttpCallback<PointsBean> iHttpCallback) {
        RequestHelper.request(api.getCreditList(type), iHttpCallback);
    }

    /**
     * type is posted under the key type, videoType unchanged, and id as videoId.
     */
    public static void saveCredit(String type, String videoType, String id, HttpCallback<HttpResult> iHttpCallback) {
        RequestHelper.requestObject(api.saveCredit(type,videoType,id), iHttpCallback);
    }

    public static void loadProductDetail(String id, HttpCallback<ShopBean.ProductListBean> iHttpCallback) {
        RequestHelper.request(api.getProductDetail(id), iHttpCallback);
    }

    public static void loadCreditIndex(HttpCallback<ShopBean> iHttpCallback) {
        RequestHelper.request(api.getCreditIndex(), iHttpCallback);
    }
}

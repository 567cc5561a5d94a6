/*
 * Detail request for one POI. The uid goes into the URL path, not the query string, so this class
 * builds the whole URL itself instead of calling the parent builder, while keeping the same ak,
 * geotable_id and sn rules.
 */
package com.baidu.mapapi.cloud;

/**
 * 表示一个详情检索请求
 * <p>
 * 发起详情检索请求，获取Poi详情描述信息
 * 
 * */
public class DetailSearchRequest extends BaseCloudRequest {

    public DetailSearchRequest() {
        super();
        baseUrl = "http://api.map.baidu.com/geosearch/v2/detail/";
    }

    /**
     * id
     */
    public int uid;

    /**
     * The uid is appended without any check, so the default 0 still yields a URL; uid 42 gives the
     * detail path followed by 42 and then ?ak=.
     */
    @Override
    String buildUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append(uid);
        builder.append('?');

        // ak
        if (ak == null || ak.equals("") || ak.length() > 50) {
            return null;
        }
        builder.append("ak");
        builder.append("=");
        builder.append(ak);

        // geotableid
        if (geotableId == 0) {
            return null;
        }
        builder.append("&");
        builder.append("geotable_id");
        builder.append("=");
        builder.append(geotableId);

        // sn
        if (sn == null || sn.equals("") || sn.length() > 50) {
            // A blank or over-long sn is simply left out.
            return builder.toString();
        }
        builder.append("&");
        builder.append("sn");
        builder.append("=");
        builder.append(sn);
        return builder.toString();
    }

}

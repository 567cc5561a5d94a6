/*
 * Detail search result that adds a single POI, built from the first element of the contents array.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表示云检索返回的详情检索结果
 * */
public class DetailResult extends CloudResult {

    /***
     * 返回Poi的详情
     */
    public CloudPoi poi;

    /**
     * After the common fields are parsed, a missing contents array or a first element that is not
     * an object leaves poi null; any further elements are ignored.
     */
    @Override
    void parseJson(JSONObject jo) throws JSONException {
        super.parseJson(jo);

        // 获取contents，并判断是否正常;
        JSONArray poArray = jo.optJSONArray("contents");
        if (poArray == null) {
            return ;
        }

        JSONObject jo2 = poArray.optJSONObject(0);
        if (jo2 == null) {
            return ;
        }
        poi = new CloudPoi();
        poi.parseJson(jo2);
    }
}

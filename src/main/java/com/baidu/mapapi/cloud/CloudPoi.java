/*
 * Fills one point of interest from a JSON object returned by a cloud search. parseJson reads each
 * known field with the opt getters, so a missing key becomes 0, an empty string or NaN instead of
 * an error. It removes each known key after reading it, and copies whatever keys remain into
 * extras as custom attributes.
 */
package com.baidu.mapapi.cloud;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于描述云检索结果中的一个兴趣点。
 */
public class CloudPoi {
    public int uid;
    public int geotableId;

    /** 地址信息。 */
    public String address;

    /** 所在省。 */
    public String province;

    /** 所在城市。 */
    public String city;

    /** 所在区县。 */
    public String district;

    /** 纬度。 */
    public double latitude;

    /** 经度。 */
    public double longitude;

    /** POI标签。 */
    public String tags;

    /** 标题。 */
    public String title;

    /** 距离中心点距离。 */
    public int distance;

    /** 权重。 */
    public int weight;

    /** 自定义的属性。 */
    public Map<String, Object> extras;

    /**
     * This mutates the object passed in, so afterwards the caller's JSONObject holds only the
     * custom attributes. A null object leaves every field at its default, with extras null.
     */
    void parseJson(JSONObject jo) throws JSONException {
        if (jo == null) {
            return;
        }

        // uid;
        uid = jo.optInt("uid");
        jo.remove("uid");

        // geotable_id;
        geotableId = jo.optInt("geotable_id");
        jo.remove("geotable_id");

        // title;
        title = jo.optString("title");
        jo.remove("title");

        // address;
        address = jo.optString("address");
        jo.remove("address");

        // province;
        province = jo.optString("province");
        jo.remove("province");

        // city;
        city = jo.optString("city");
        jo.remove("city");

        // district;
        district = jo.optString("district");
        jo.remove("district");

        // location;
        JSONArray loArray = jo.optJSONArray("location");
        if (loArray != null) {
            // location is read as a [longitude, latitude] array, so [116.4, 39.9] gives longitude
            // 116.4 and latitude 39.9.
            longitude = loArray.optDouble(0);
            latitude = loArray.optDouble(1);
        }
        // The key is removed even when it was not an array, so a malformed location never ends up
        // in extras.
        jo.remove("location");

        // tag;
        tags = jo.optString("tags");
        jo.remove("tags");

        // distance;
        distance = jo.optInt("distance");
        jo.remove("distance");

        // weight;
        weight = jo.optInt("weight");
        jo.remove("weight");

        // extras;
        extras = new HashMap<String, Object>();
        Iterator<String> it = jo.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = jo.opt(key);
            extras.put(key, value);
        }
    }
}

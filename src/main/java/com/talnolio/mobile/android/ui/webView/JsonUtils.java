/*
 * Static helpers read typed values out of JSON text or org.json objects and return a
 * caller-supplied default instead of throwing. Each type has a FromJson form that parses the
 * string into a JSONObject and hands it to the matching FromObject form, which does the lookup.
 * Parse and lookup failures are caught, printed when debug is set, and turned into the default.
 * Path helpers walk nested keys one level per step, and the map helpers build on the string
 * lookup. The debug flag is the only state the methods share.
 */
package com.talnolio.mobile.android.ui.webView;

import android.text.TextUtils;

import com.talnodor.martian.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Switch read by every catch block here: when true, caught exceptions have their stack traces
     * printed, and the returned default is the same either way.
     */
    public static boolean debug = true;

    private JsonUtils() {
        // Throwing here stops instantiation even through reflection, so the class can only be used
        // through its static methods.
        throw new AssertionError();
    }

    /**
     * Each step parses the current text and replaces it with the value of the next key, so a
     * nested object is passed on as its JSON text. For {"a":{"b":"x"}} with params a, b, the text
     * becomes {"b":"x"} and then x. With no params the source comes back unchanged, and a missing
     * key yields defValue, which the next step then tries to parse.
     */
    public static String getStringByPath(String source, String defValue, String... params) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }
        for (String name : params) {
            source = getStringFromJson(source, name, defValue);
            // getStringFromJson returns null here only when defValue is null, so this exit covers
            // the null-default case.
            if (source == null) {
                return defValue;
            }
        }
        return source;
    }

    /**
     * Serializes obj to text and then walks the keys the same way as getStringByPath, except that
     * an empty params array returns defValue rather than the input.
     */
    public static String getStringByPathFromObject(JSONObject obj, String defValue, String... params) {
        if (obj == null || ArrayUtils.isEmpty(params)) {
            return defValue;
        }
        String temp = obj.toString();
        for (String name : params) {
            temp = getStringFromJson(temp, name, defValue);
            if (temp == null) {
                return defValue;
            }
        }
        return temp;
    }

    /**
     * An empty source or text that is not a JSON object gives defValue; otherwise the lookup is
     * left to getStringListFromObject.
     */
    public static List<String> getStringListFromJson(String source, String name, List<String> defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }
        try {
            JSONObject jObj = new JSONObject(source);
            return getStringListFromObject(jObj, name, defValue);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }

        return defValue;
    }

    /**
     * getJSONArray throws when the key is missing or its value is not an array, so both cases
     * reach the catch and return defValue. Each element is read with getString, which turns
     * non-string elements into text, and an empty array yields an empty list rather than defValue.
     */
    public static List<String> getStringListFromObject(JSONObject jObj, String name, List<String> defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }

        try {
            JSONArray jArray = jObj.getJSONArray(name);
            if (jArray != null) {
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < jArray.length(); i++) {
                    list.add(jArray.getString(i));
                }
                return list;
            }
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * Returns null, not an empty map, for an empty source or for text that cannot be parsed.
     */
    public static Map<String, String> getStringMapFromJson(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getStringMapFromObject(jObj);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Every value is read through getStringFromObject with an empty-string default, so nested
     * objects and arrays become their JSON text and empty values become empty strings.
     */
    public static Map<String, String> getStringMapFromObject(JSONObject jObj) {
        if (jObj == null) {
            return null;
        }
        Map<String, String> result = new HashMap<String, String>();
        Iterator<?> itr = jObj.keys();
        while (itr.hasNext()) {
            String name = (String) itr.next();
            MapUtils.put(result, name, getStringFromObject(jObj, name, ""));
        }
        return result;
    }

    /**
     * defValue is unboxed to the primitive return type, so callers must pass a non-null value.
     */
    public static boolean getBooleanFromJson(String source, String name, Boolean defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getBooleanFromObject(jObj, name, defValue);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * getBoolean throws for a missing key or for a value it cannot read as a boolean, and the
     * catch then returns defValue.
     */
    public static boolean getBooleanFromObject(JSONObject jObj, String name, Boolean defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }
        try {
            return jObj.getBoolean(name);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * The primitive default is boxed for getDoubleObjFromJson and the result is unboxed again; the
     * default is never null, so the unboxing cannot fail.
     */
    public static double getDoubleFromJson(String source, String name, double defValue) {
        return getDoubleObjFromJson(source, name, defValue);

    }

    public static double getDoubleFromObject(JSONObject jObj, String name, double defValue) {
        return getDoubleObjFromObject(jObj, name, defValue);
    }

    public static Double getDoubleObjFromJson(String source, String name, Double defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getDoubleObjFromObject(jObj, name, defValue);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * getDouble throws when the key is missing or the value is not numeric, so those cases return
     * defValue.
     */
    public static Double getDoubleObjFromObject(JSONObject jObj, String name, Double defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }
        try {
            return jObj.getDouble(name);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * Boxes defValue and unboxes the result of getIntObjFromJson, which falls back to that same
     * non-null default on any failure.
     */
    public static int getIntFromJson(String source, String name, int defValue) {
        return getIntObjFromJson(source, name, defValue);
    }

    public static int getIntFromObject(JSONObject jObj, String name, int defValue) {
        return getIntObjFromObject(jObj, name, defValue);
    }

    public static Integer getIntObjFromJson(String source, String name, Integer defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getIntObjFromObject(jObj, name, defValue);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * optInt returns its fallback for a missing or non-numeric value and truncates fractional
     * numbers, so 3.9 gives 3. A null defValue cannot be unboxed for optInt; the
     * NullPointerException lands in the catch, so the method then returns null.
     */
    public static Integer getIntObjFromObject(JSONObject jObj, String name, Integer defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }
        try {
            return jObj.optInt(name, defValue);
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static JSONArray getJsonArrayFromJson(String source, String name, JSONArray defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getJsonArrayFromObject(jObj, name, defValue);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * getJSONArray throws for a missing key or a non-array value, and both cases return defValue.
     */
    public static JSONArray getJsonArrayFromObject(JSONObject jObj, String name, JSONArray defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }
        try {
            return jObj.getJSONArray(name);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static JSONObject getJsonObjectFromJson(String source, String name, JSONObject defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getJsonObjectFromObject(jObj, name, defValue);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * getJSONObject throws for a missing key or a value that is not an object, and both cases
     * return defValue.
     */
    public static JSONObject getJsonObjectFromObject(JSONObject jObj, String name, JSONObject defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }
        try {
            return jObj.getJSONObject(name);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * Parses source once and then walks the nested objects with getJsonObjectByPath; empty or
     * unparsable text gives defValue.
     */
    public static JSONObject getJsonObjectByPathFromJson(String source, JSONObject defValue, String... params) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }
        try {
            JSONObject obj = new JSONObject(source);
            return getJsonObjectByPath(obj, defValue, params);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * Each key is looked up in the object reached so far. A missing key yields defValue, and when
     * defValue is non-null the walk goes on inside it: for params a, b with a absent, b is then
     * looked up in defValue itself. A null defValue ends the walk at the first missing key.
     */
    public static JSONObject getJsonObjectByPath(JSONObject jObj, JSONObject defValue, String... params) {
        if (jObj == null || ArrayUtils.isEmpty(params)) {
            return defValue;
        }
        JSONObject temp = jObj;
        for (String name : params) {
            temp = getJsonObjectFromObject(temp, name, defValue);
            if (temp == null) {
                return defValue;
            }
        }
        return temp;
    }


    /**
     * As with getIntFromJson, the primitive default is boxed and the result unboxed, and the
     * non-null default keeps the unboxing safe.
     */
    public static long getLongFromJson(String source, String name, long defValue) {
        return getLongObjFromJson(source, name, defValue);
    }

    public static long getLongFromObject(JSONObject jObj, String name, long defValue) {
        return getLongObjFromObject(jObj, name, defValue);
    }

    public static Long getLongObjFromJson(String source, String name, Long defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }
        try {
            JSONObject jObj = new JSONObject(source);
            return getLongObjFromObject(jObj, name, defValue);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * getLong throws for a missing key or a value it cannot read as a long, and defValue is
     * returned instead.
     */
    public static Long getLongObjFromObject(JSONObject jObj, String name, Long defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }
        try {
            return jObj.getLong(name);
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * A null source gives null, but an empty string gives an empty map, whereas
     * getStringMapFromJson returns null for both; unparsable text also gives null.
     */
    public static Map<String, String> getStringMapByKeyFromJson(String source, String name) {
        if (source == null) {
            return null;
        }
        if (source.length() == 0) {
            return new HashMap<String, String>();
        }

        try {
            JSONObject jObj = new JSONObject(source);
            return getStringMapByKeyFromObject(jObj, name);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The value under name is read as text, so a nested object arrives as its JSON text and is
     * parsed again into a string map. A missing or empty value gives null through
     * getStringMapFromJson.
     */
    public static Map<String, String> getStringMapByKeyFromObject(JSONObject jObj, String name) {
        String strValue = getStringFromObject(jObj, name, null);
        return getStringMapFromJson(strValue);
    }

    public static String getStringFromJson(String source, String name, String defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }
        try {
            JSONObject jObj = new JSONObject(source);
            return getStringFromObject(jObj, name, defValue);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * optString turns non-string values into their text form, and an empty result is also replaced
     * by defValue, so a caller only gets an empty string when defValue is one.
     */
    public static String getStringFromObject(JSONObject jObj, String name, String defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }

        try {
            // 如果给出的值不存在，返回默认值
            String result = jObj.optString(name, defValue);
            return TextUtils.isEmpty(result) ? defValue : result;
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    public static String[] getStringArrayFromJson(String source, String name, String[] defValue) {
        if (TextUtils.isEmpty(source)) {
            return defValue;
        }
        try {
            JSONObject jObj = new JSONObject(source);
            return getStringArrayFromObject(jObj, name, defValue);

        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * Same lookup as getStringListFromObject, but into an array sized to the JSON array's length,
     * so an empty JSON array gives a zero-length array rather than defValue.
     */
    public static String[] getStringArrayFromObject(JSONObject jObj, String name, String[] defValue) {
        if (jObj == null || TextUtils.isEmpty(name)) {
            return defValue;
        }

        try {
            JSONArray jArray = jObj.getJSONArray(name);
            if (jArray != null) {
                String[] result = new String[jArray.length()];
                for (int i = 0; i < jArray.length(); i++) {
                    result[i] = jArray.getString(i);
                }
                return result;
            }
        } catch (JSONException e) {
            if (debug) {
                e.printStackTrace();
            }
        }
        return defValue;
    }
}

/*
 * Tolerant lookups on an org.json JSONObject: each getter returns a default when the key is absent
 * and otherwise delegates to the matching JSONObject getter. That getter still throws
 * JSONException when the stored value cannot be converted.
 */
package com.cyvaza.qiuai.util;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析JSON文件
 */
public class JsonUtil {

    /**
     * Returns "" when the key is missing, the value is empty, or the value is the text null, which
     * getString yields for a JSON null; for example {"name":null} gives "".
     */
    public static String getString(String key, JSONObject object) throws JSONException {
        String jsondata = "";

        if (object.has(key)) {
            jsondata = object.getString(key);
            if (TextUtils.isEmpty(jsondata)) {
                jsondata = "";
            } else if (jsondata.equals("null")) {
                jsondata = "";
            }
        }
        return jsondata;
    }

    public static int getInt(String key, JSONObject object) throws JSONException {
        // -1 marks a missing key, so a stored -1 cannot be told apart from an absent one.
        int jsondata = -1;

        if (object.has(key)) {
            jsondata = object.getInt(key);
        }

        return jsondata;
    }

    public static JSONObject getJSONObject(String key, JSONObject object) throws JSONException {
        // Returns null when the key is absent, so callers must check before use.
        JSONObject jsondata = null;

        if (object.has(key)) {
            jsondata = object.getJSONObject(key);
        }

        return jsondata;
    }

    /**
     * As with getInt, -1 stands for a missing key.
     */
    public static long getLong(String key, JSONObject object) throws JSONException {
        long jsondata = -1;

        if (object.has(key)) {
            jsondata = object.getLong(key);
        }

        return jsondata;
    }

    public static boolean getBoolean(String key, JSONObject object) throws JSONException {
        // An absent key reads as false, the same as a stored false.
        boolean jsondata = false;

        if (object.has(key)) {
            jsondata = object.getBoolean(key);
        }

        return jsondata;
    }

    public static JSONArray getJSONArray(String key, JSONObject object) throws JSONException {
        JSONArray jsondata = null;

        if (object.has(key)) {
            jsondata = object.getJSONArray(key);
        }

        return jsondata;
    }
}

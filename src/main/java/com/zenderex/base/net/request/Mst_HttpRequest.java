/*
 * Base for HTTP requests. It holds the method (POST by default), the host and path, a request
 * code, the callback and a string parameter map that subclasses fill and read. Subclasses supply
 * the token reset and the parsing of the response string.
 */
package com.zenderex.base.net.request;

import android.content.Context;

import com.zenderex.base.dao.Mst_OnNetDataBack;
import com.zenderex.base.utils.Mst_Utils;

import java.util.HashMap;

import org.json.JSONException;

public abstract class Mst_HttpRequest implements Mst_BaseRequest {
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    public String REQUEST_METHOD = METHOD_POST;
    public String REQUEST_HOST = "";
    public String REQUEST_URL = "";
    public String REQUEST_DESC = "";
    public int REQUEST_CODE = -1;
    /**
     * getParams returns this map itself, so a caller that changes it changes the request.
     */
    private HashMap<String, String> params = new HashMap<String, String>();
    public Mst_OnNetDataBack callback = null;
    public Context mContext = null;
    public boolean isNeedToken = true;

    /**
     * This constructor leaves REQUEST_URL empty and callback null; the other constructor leaves
     * mContext null.
     */
    public Mst_HttpRequest(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public Mst_HttpRequest(String mRequestUrl, int mRequestCode, Mst_OnNetDataBack callback) {
        super();
        this.REQUEST_CODE = mRequestCode;
        this.REQUEST_URL = mRequestUrl;
        this.callback = callback;
    }

    public abstract void resetToken();

    @Override
    public void addParams(String key, String value) {
        // A pair whose key or value Mst_Utils.isEmpty reports as empty is dropped without notice;
        // a repeated key replaces its old value.
        if (!Mst_Utils.isEmpty(key) && !Mst_Utils.isEmpty(value)) {
            this.params.put(key, value);
        }

    }

    @Override
    public void removeParams(String key) {
        if (this.params.containsKey(key)) {
            this.params.remove(key);
        }
    }

    public void clearParams() {
        this.params.clear();
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }

    public abstract Object parseResponseResult(String response) throws JSONException;

    public String getRequestUrl() {
        // Plain concatenation with no separator added: host "" and url "/a" give "/a".
        return REQUEST_HOST + REQUEST_URL;
    }
}

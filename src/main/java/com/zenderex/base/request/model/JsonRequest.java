package com.zenderex.base.request.model;

import android.content.Context;

import com.zenderex.base.listener.ResponseListener;

import java.util.HashMap;

import org.json.JSONException;

/**
 * A JSON API request: the endpoint is baseUrl + action, sent by RequestManager with method (POST
 * unless a subclass sets "GET"). The parsed result of parseResponse goes to callback.onSuccess.
 */
public abstract class JsonRequest {

    /** Context handed to the http client, so requests can be cancelled per context. */
    public Context mode;
    public String baseUrl = "";
    public String action = "";
    public String title = "";
    public String method = "POST";
    public boolean needToken = true;
    /** Queued behind the pending token request when RequestManager finds the token timed out. */
    public boolean cacheable = false;
    public ResponseListener callback = null;
    private HashMap<String, String> params = new HashMap<String, String>();

    public JsonRequest(Context context) {
        this.mode = context;
    }

    public String getUrl() {
        return baseUrl + action;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void removeParam(String key) {
        params.remove(key);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    /** Called right before sending. */
    public void prepare() {
    }

    public abstract Object parseResponse(String response) throws JSONException;
}

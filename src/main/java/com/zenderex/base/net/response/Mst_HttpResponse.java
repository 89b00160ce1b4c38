/*
 * Base for types that read a response string and may throw JSONException.
 */
package com.zenderex.base.net.response;

import org.json.JSONException;

public abstract class Mst_HttpResponse {

    public abstract void analysis(String response) throws JSONException;
}

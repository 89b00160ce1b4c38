/*
 * Base for turning a response string into a result object, chosen by request code.
 */
package com.zenderex.base.net.parser;

import org.json.JSONException;

 public abstract class Mst_DataParser {

    public abstract Object parseData(int requestCode, String response) throws org.json.JSONException;
}

/*
 * Builds the record with org.json so strings are escaped; a checked JSONException from put is
 * rethrown as an unchecked IllegalArgumentException, so encode needs no throws clause.
 */
package com.cyvaza.j_libs.statistics.cyvaza;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One statistics record as a line of JSON: {"id","name","type","time"}.
 */
public class RecordEncoder {

	public static String encode(String id, String name, int type, long time) {
		JSONObject record = new JSONObject();
		try {
			record.put("id", id);
			record.put("name", name);
			record.put("type", type);
			record.put("time", time);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return record.toString();
	}
}

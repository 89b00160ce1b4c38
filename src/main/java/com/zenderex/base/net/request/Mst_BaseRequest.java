/*
 * Contract for request types that keep named string parameters to add and remove.
 */
package com.zenderex.base.net.request;

public interface Mst_BaseRequest {

    void addParams(String key, String value);

    void removeParams(String key);
}

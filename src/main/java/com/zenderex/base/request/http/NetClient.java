package com.zenderex.base.request.http;

/**
 * Type of RequestFacade.client, which nothing sets; the requests go through RequestManager.
 */
public class NetClient {
}

// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): base of the requests handed to the WeChat client.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

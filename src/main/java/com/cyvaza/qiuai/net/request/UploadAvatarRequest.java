/*
 * Token-carrying upload aimed at the UploadAvatar endpoint under the server's qapi/ path.
 */
package com.cyvaza.qiuai.net.request;

import com.cyvaza.qiuai.AppConfig;
import com.zenderex.base.listener.TransferListener;

public class UploadAvatarRequest extends TokenRequest {
    public UploadAvatarRequest(TransferListener listener) {
        super(listener);
        this.url = AppConfig.getServerUrl()+"qapi/UploadAvatar";
    }
}

/*
 * Holds the web activity and is exposed to page scripts under the name check_network.
 */
package com.cyvaza.qiuai.ui.activity;

class JsNetworkBridge {

        final WebViewActivity activity;

        JsNetworkBridge(WebViewActivity activity) {
            this.activity = activity;
        }
    }

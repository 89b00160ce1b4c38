/*
 * Keeps the ServiceFragment passed to its constructor in a final field.
 */
package com.cyvaza.qiuai.ui.fragment;

class ServiceInputBridge {
    final ServiceFragment mMyService;

    ServiceInputBridge(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }
}

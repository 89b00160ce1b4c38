/*
 * Holds a final reference to the ServiceFragment it is constructed with.
 */
package com.cyvaza.qiuai.ui.fragment;

class ServiceNetworkBridge {
    final ServiceFragment mMyService;

    ServiceNetworkBridge(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }
}

package com.cyvaza.qiuai.ui.fragment;

/**
 * Only stores the ServiceFragment it is given; it defines no methods.
 */
class ServiceOwnerRefB {
    final ServiceFragment mMyService;

    ServiceOwnerRefB(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }
}

package com.cyvaza.qiuai.ui.fragment;

/**
 * Only stores the ServiceFragment it is given; it defines no methods.
 */
class ServiceOwnerRefA {
    final ServiceFragment mMyService;

    ServiceOwnerRefA(ServiceFragment serviceFragment) {
        mMyService = serviceFragment;
    }
}

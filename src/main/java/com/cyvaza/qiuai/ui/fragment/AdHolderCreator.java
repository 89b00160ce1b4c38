/*
 * Gives the ConvenientBanner a new AdImageHolder each time it asks, each one bound to the fragment
 * that adCallback holds.
 */
package com.cyvaza.qiuai.ui.fragment;

//绑定到ConvenientBanner控件使用，用于获取一个AdImageHolder对象。

class AdHolderCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {
    final AdLoadCallback adCallback;

    AdHolderCreator(AdLoadCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public Object createHolder() {
        return newHolder();
    }

    /**
     * createHolder only delegates here, so both methods return a fresh holder and never a shared
     * one.
     */
    public AdImageHolder newHolder() {
        return new AdImageHolder(adCallback.fragment);
    }
}

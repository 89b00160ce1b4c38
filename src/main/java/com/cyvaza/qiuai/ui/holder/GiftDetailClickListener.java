/*
 * Opens the purchase dialog for a tapped mall gift row. It copies the holder's gift fields, cache
 * directory and image URL into a Bundle as strings and shows a new GiftBuyDialog with them.
 */
package com.cyvaza.qiuai.ui.holder;

import android.os.Bundle;
import android.view.View;

import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.dialog.GiftBuyDialog;

class GiftDetailClickListener implements View.OnClickListener {
    final GiftMailViewHolder2 holder;
    final View view;

    GiftDetailClickListener(GiftMailViewHolder2 holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        GiftBuyDialog presenter = new GiftBuyDialog();
        Bundle bundle = new Bundle();
        // Values are read from the holder at click time, so they describe the gift bound last, not
        // the gift bound when this listener was created.
        bundle.putString("name", holder.gift.getGiftName());
        bundle.putString("price", String.valueOf(holder.gift.getGiftPrice()));
        bundle.putString("path", holder.cachePath);
        bundle.putString("url", holder.giftUrl);
        bundle.putString("giftid", String.valueOf(holder.gift.getGiftId()));
        bundle.putString("content", holder.gift.getGiftDescription());
        presenter.setArguments(bundle);
        // The row's context must be a GiftMallActivity because the cast supplies the fragment
        // manager; any other host throws ClassCastException here.
        presenter.show(((GiftMallActivity) this.view.getContext()).getSupportFragmentManager(), "");
    }
}

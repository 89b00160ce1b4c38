/*
 * Draws one banner page. The banner calls createView first, which builds an ImageView stretched to
 * the fragment's shared layoutParams. Then UpdateUI loads that page's picture URL into the view
 * with Glide and attaches a click listener for the page's position.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 绑定到ConvenientBanner控件的图片Holder，加载广告图片并为其添加点击监听。
 */

class AdImageHolder implements com.bigkoo.convenientbanner.holder.Holder {
    /**
     * Set only in createView, so UpdateUI and loadImage need createView to have run first on this
     * holder.
     */
    private ImageView imageView;
    final AutoLoadFragment fragment;

    AdImageHolder(AutoLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(fragment.layoutParams);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // data is an entry of the fragment's dataList, a picture URL String, so the cast holds for
        // the pages AdLoadCallback supplies.
        loadImage(context, position, (String) data);
    }

    public void loadImage(Context context, int position, String data) {
        Glide.with(context).load(data).into(imageView);

        // A new listener replaces the old one each time the page is rebound, so a tap always uses
        // the position of the latest bind.
        imageView.setOnClickListener(new AdClickListener(this, position));
    }
}

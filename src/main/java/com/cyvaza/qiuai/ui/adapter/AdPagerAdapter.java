/*
 * Supplies one ImageView per ad to a ViewPager. The constructor builds every view up front.
 * instantiateItem loads the matching ad's picture into its view with Glide, attaches an
 * AdClickListener for that ad, adds the view to the container and returns the view as the page
 * key. destroyItem later removes that same view.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.data.bean.AdData;

import java.util.ArrayList;
import java.util.List;

public class AdPagerAdapter extends PagerAdapter {
    Context context;
    public List views;
    private List ads;

    public AdPagerAdapter(Context context, List ads) {
        this.context = context;

        // A null list is replaced with an empty one, so the loop below and getCount see zero ads
        // instead of failing.
        this.ads = ads != null ? ads : new ArrayList<>();

        views = new ArrayList();
        // One LayoutParams object is shared by every image: full width and 100 pixels high.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        for (int i = 0; i < this.ads.size(); i++) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.FIT_START);
            iv.setLayoutParams(lp);

            views.add(iv);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position % views.size()));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions are reduced modulo the view count, so with three ads position 3 maps back to
        // view and ad 0.
        ImageView view = (ImageView) views.get(position % views.size());
        AdData adData = (AdData) ads.get(position % views.size());
        Glide.with(context).load(adData.getPicUrl()).into(view);
        view.setOnClickListener(new AdClickListener(this, adData));
        container.addView(view);
        return views.get(position % views.size());
    }
}

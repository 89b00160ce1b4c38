/*
 * Opens MySendActivity with the whole list given at bind time, passed through a static field
 * rather than through the Intent.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.ui.activity.gift.MySendActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.util.List;

class MySendClickListener implements View.OnClickListener {
    final GiftRecordViewHolder holder;
    final List list;

    MySendClickListener(GiftRecordViewHolder holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        MySendActivity.giftList = list;
        ActivityNavigator.start(view.getContext(), MySendActivity.class);
    }
}

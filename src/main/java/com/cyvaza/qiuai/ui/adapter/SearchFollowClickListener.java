/*
 * On a tap, calls the SearchAdapter's returnGift with the uid of the row at the captured position,
 * false, and that position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

class SearchFollowClickListener implements View.OnClickListener {
    final int position;
    final SearchAdapter adapter;

    SearchFollowClickListener(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.returnGift(adapter.dataList.get(position).getUid(), false, position);
    }
}

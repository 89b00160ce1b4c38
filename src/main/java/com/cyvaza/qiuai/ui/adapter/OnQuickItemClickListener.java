/*
 * Callback for a tap on a quick-message row, given the row view and its position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

public interface OnQuickItemClickListener {
    void onItemClick(View v,int position);
}

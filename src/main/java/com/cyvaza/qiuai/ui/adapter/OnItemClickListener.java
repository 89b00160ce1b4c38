/*
 * Callback for a tap on a list row, given the row view and its position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v,int position);
}

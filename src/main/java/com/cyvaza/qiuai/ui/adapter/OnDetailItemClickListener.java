/*
 * Callback for a tap on a detail row, given the row view and its position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

public interface OnDetailItemClickListener {

    void onDetailItemClick(View v, int position);
}

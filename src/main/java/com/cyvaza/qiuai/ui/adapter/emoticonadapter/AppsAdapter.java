/*
 * A BaseAdapter over the caller's list; positions serve as item ids, and each cell is a plain
 * TextView created in code with no layout file.
 */
package com.cyvaza.qiuai.ui.adapter.emoticonadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvaza.qiuai.data.bean.AppBean;

import java.util.ArrayList;

/**
 * Grid of the chat panel's app entries: each cell is the entry's icon above its name.
 */
public class AppsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AppBean> apps;

    public AppsAdapter(Context context, ArrayList<AppBean> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view can be cast back to TextView because this adapter produces nothing but
        // TextViews.
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        AppBean app = apps.get(position);
        cell.setGravity(Gravity.CENTER);
        // getIcon is used as a drawable resource id placed above the text; the 0 in each other
        // slot leaves that side empty.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, app.getIcon(), 0, 0);
        cell.setText(app.getFuncName());
        return cell;
    }
}

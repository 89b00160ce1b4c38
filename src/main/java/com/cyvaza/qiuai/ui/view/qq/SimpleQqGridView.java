/*
 * Builds a white panel that inflates the view_apps layout into itself and fills its grid with
 * eight fixed icon-and-label entries through an AppsAdapter. Both constructors end in the
 * two-argument one. It inflates the layout before calling init, because init looks up the grid
 * inside that inflated view. Subclasses can override init because it is protected.
 */
package com.cyvaza.qiuai.ui.view.qq;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.AppBean;
import com.cyvaza.qiuai.ui.adapter.emoticonadapter.AppsAdapter;

import java.util.ArrayList;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * 表情类型滑动项
 */

public class SimpleQqGridView extends RelativeLayout{

    protected Context context;
    protected View view;

    public SimpleQqGridView(Context context) {
        this(context, null);
    }

    public SimpleQqGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so view.findViewById searches the inflated children.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_apps, this);
        setBackgroundColor(getResources().getColor(R.color.white));

        init();

    }

    protected void init(){
        GridView gv_apps = (GridView) view.findViewById(R.id.gv_apps);
        gv_apps.setPadding(0,0,0, EmoticonsKeyboardUtils.dip2px(context,20));

        // The cast holds only while gv_apps is a direct child of a RelativeLayout in view_apps;
        // under another parent it throws ClassCastException.
        RelativeLayout.LayoutParams params= (LayoutParams) gv_apps.getLayoutParams();
        params.bottomMargin= EmoticonsKeyboardUtils.dip2px(context,20);
        gv_apps.setLayoutParams(params);

        gv_apps.setVerticalSpacing(EmoticonsKeyboardUtils.dip2px(context,18));


        // The grid shows the entries in this insertion order, one cell per AppBean.
        ArrayList<AppBean> mAppBeanList = new ArrayList<>();
        mAppBeanList.add(new AppBean(R.mipmap.lcw,"QQ电话"));
        mAppBeanList.add(new AppBean(R.mipmap.lde,"视频电话"));
        mAppBeanList.add(new AppBean(R.mipmap.ldh,"短视频"));
        mAppBeanList.add(new AppBean(R.mipmap.lcx,"收藏"));
        mAppBeanList.add(new AppBean(R.mipmap.ldc,"发红包"));
        mAppBeanList.add(new AppBean(R.mipmap.ldk,"转账"));
        mAppBeanList.add(new AppBean(R.mipmap.ldf,"悄悄话"));
        mAppBeanList.add(new AppBean(R.mipmap.lcu,"文件"));

        AppsAdapter adapter=new AppsAdapter(getContext(),mAppBeanList);
        gv_apps.setAdapter(adapter);
    }

}

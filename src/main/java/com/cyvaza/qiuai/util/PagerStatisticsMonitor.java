/*
 * Reports per-page viewing time to Baidu Mobile Stats for the fragments of one ViewPager. Each
 * page index is mapped to a tag, and every page switch ends timing of the previous page with
 * StatService.onPageEnd and starts the new one with onPageStart. onResume and onPause restart or
 * stop timing of the current page when the host returns or leaves. The value -99 marks that no
 * page is current yet.
 */
package com.cyvaza.qiuai.util;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.zenderex.base.log.Mst_Log;

import java.util.HashMap;

/**
 * <p/>
 * 单个viewpage内多个fragment的页面统计
 * 每个模块需要有单独的fragment切换统计
 */
public class PagerStatisticsMonitor {

    private Context context;
    private int currentIndex = -99;
    private int lastIndex = -99;
    private HashMap<Integer, String> pages = null;

    public PagerStatisticsMonitor(Context context) {
        pages = new HashMap<Integer, String>();
        this.context = context;
    }

    /**
     * 添加viewpage所包含的子fragment
     * 注意：当前库中不包含多VIewpage之间的统计
     * 也不包含从listview或者gridview进入该viewpage时的统计，这些需要在外面自己统计
     *
     * @param index   fragment下标
     * @param pageTag fragment标签
     */
    public void addPage(int index, String pageTag) {
        // The latest tag registered for an index replaces any earlier one.
        if (pages.containsKey(index)) {
            pages.remove(index);
        }
        pages.put(index, pageTag);
    }

    /**
     * 设置默认fragment，一般为0
     *
     * @param index fragment下标
     */
    public void setDefaultIndex(int index) {
        currentIndex = index;
    }

    /**
     * viewpage滑动时调用该方法，(一般为pagerchanglistener里面的onpageselected方法)
     *
     * @param index 当前viewpage下标
     */
    public void onPageShow(int index) {
        // If setDefaultIndex ran first, currentIndex is no longer -99, so the first swipe also
        // closes the default page; for example, default 0 followed by onPageShow(1) ends page 0
        // and starts page 1.
        if (currentIndex == -99) {//第一次统计
            currentIndex = index;
            pageOpen(currentIndex);
        } else {
            lastIndex = currentIndex;
            if (pages.containsKey(lastIndex)) {
                pageClose(lastIndex);
            }

            currentIndex = index;
            // Only the close step checks the map, so an index never passed to addPage reaches
            // pageOpen and StatService with a null tag.
            pageOpen(currentIndex);
        }
    }

    private void pageOpen(int index) {//打开界面

        Mst_Log.i("UUU", "打开界面----" + pages.get(index));
        StatService.onPageStart(context, pages.get(index));
    }


    private void pageClose(int index) {//关闭界面
        Mst_Log.i("UUU", "关闭界面----" + pages.get(index));
        StatService.onPageEnd(context, pages.get(index));
    }


    /**
     * 回到该模块时调用，重新开始统计当前页面
     */
    public void onResume() {
        if (pages.containsKey(currentIndex)) {
            pageOpen(currentIndex);
        }
    }

    /**
     * fragment中的onpause方法内调用，用于统计fragment切换界面时用户停留时长
     */
    public void onPause() {
        if (pages.containsKey(currentIndex)) {
            pageClose(currentIndex);
        }
    }
}

/*
 * When a photo in the profile grid is tapped, opens ShowBigImgFragment over the whole
 * ProfileActivity screen, passing the full photo list, the tapped photo's info and its position as
 * arguments.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.cyvaza.qiuai.ui.view.PhotoView;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final ProfileActivity activity;

    PhotoItemClickListener(ProfileActivity profileActivity) {
        activity = profileActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Taps on disabled grid cells are ignored.
        if (view.isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("userPics", (ArrayList) activity.photos);
            bundle.putParcelable("info", ((PhotoView) view).getInfo());
            bundle.putInt("position", i);
            // imageInfos is refilled on each tap with the info of at most the first three grid
            // children: 5 photos give 3 entries, 2 photos give 2. ShowBigImgFragment animates back
            // to these entries for pages below 3.
            activity.imageInfos.clear();
            if (activity.photos.size() <= 3) {
                for (int j = 0; j < activity.photos.size(); j++) {
                    activity.imageInfos.add(((PhotoView) adapterview.getChildAt(j)).getInfo());
                }
            } else {
                for (int j = 0; j < 3; j++) {
                    activity.imageInfos.add(((PhotoView) adapterview.getChildAt(j)).getInfo());
                }
            }
            bundle.putParcelableArrayList("imageInfos", (ArrayList) activity.imageInfos);
            activity.bigImgFragment = new ShowBigImgFragment();
            activity.bigImgFragment.setArguments(bundle);
            FragmentManager fragmentmanager = activity.getSupportFragmentManager();
            //通过getSupportFragmentManager()获得FragmentManager的实例
            //Replace方法接收的参数是一个容器的id，与此同时或的Fragment实例添加到当前的activity中
            //通过beginTransaction()开启事物
            fragmentmanager.beginTransaction().replace(android.R.id.content,
                    activity.bigImgFragment).addToBackStack(null).commit();
        }
    }
}

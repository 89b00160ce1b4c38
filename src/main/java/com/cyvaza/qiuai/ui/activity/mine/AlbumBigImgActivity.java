/*
 * Shows the photos in the static picList as a swipeable pager of full-size images, opening at the
 * static currentIndex, with a title of the form "position/total". Callers must fill both static
 * fields before starting the activity, because initView reads them at once. The options menu
 * either sends a set-header request for the current photo or opens the AlbumDeleteAction dialog.
 * operatePhoto builds an OperatePhotoRequest and passes the flag and position to
 * AlbumDeleteCallback, so the response can act on the right photo.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.OperatePhotoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.view.ReboundViewPager;

import java.util.List;

public class AlbumBigImgActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewpager_bigimg)
    ReboundViewPager viewpagerBigimg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shared by every instance and read in initView and onOptionsItemSelected; each item is cast
     * to UserPicData when it is used as a header.
     */
    public static List picList;//相册照片
    /**
     * Used directly as the zero-based pager index in setCurrentItem.
     */
    public static int currentIndex = 1;//当前点击查看大图的position，用于ViewPager跳转到用户点击看的那张大图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_big_img);
        ButterKnife.bind(this);

        initView();
    }

    AlbumPagerAdapter pagerAdapter;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title is one-based. For example, currentIndex 2 in a list of 5 shows "3/5".
        tvTitle.setText((currentIndex + 1) + "/" + picList.size());
        // The adapter and the page-change listener go on the ViewPager inside the
        // ReboundViewPager's overscroll view, not on the outer view. setCurrentItem is called
        // after setAdapter so that the index falls within the loaded pages.
        pagerAdapter = new AlbumPagerAdapter(this);
        ((ViewPager) viewpagerBigimg.getOverscrollView()).setAdapter(pagerAdapter);
        ((ViewPager) viewpagerBigimg.getOverscrollView()).addOnPageChangeListener(new AlbumPageChangeListener(this));
        ((ViewPager) viewpagerBigimg.getOverscrollView()).setCurrentItem(currentIndex);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.album_operate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        int id = item.getItemId();
        // Flag "0" asks the server to make the current photo the header. It sends that photo's
        // showUrl and its indexId as a string.
        if (id == R.id.action_set_header) {
            UserPicData data = (UserPicData) picList.get(currentIndex);
            operatePhoto("0", data.getShowUrl(), String.valueOf(data.getIndexId()), currentIndex);
        } else if (id == R.id.action_delete_photo) {
            // Deleting does not send a request here. It goes through the dialog first, and the
            // dialog is shown with an empty tag.
            AlbumDeleteAction action = new AlbumDeleteAction(this);
            action.show(getSupportFragmentManager(), "");
        } else {
            // Other items, such as the up arrow, go to the base class, and its result is returned.
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * Adds the three values as request parameters under the names the server expects. The position
     * is not sent and is given only to the callback.
     */
    final void operatePhoto(String operateFlg, String showUrl, String index, int position) {
        OperatePhotoRequest request = new OperatePhotoRequest(
                context, new AlbumDeleteCallback(this, operateFlg, position)
        );
        request.addParam("operateFlg", operateFlg);
        request.addParam("showUrl", showUrl);
        request.addParam("index", index);
        RequestHelper.send(request);
    }
}

/*
 * Shows a vertically scrolling, pull-to-refresh feed in an XRecyclerView, filled with entries
 * built in code inside onCreate. onCreate runs in a fixed order: inflate the layout, bind the view
 * field, attach a layout manager and a ShuoShuoAdapter, register the loading listener, then build
 * nine ShuoShuoData entries and hand them to the adapter. The adapter alone holds the entries, and
 * a refresh only asks it to redraw what it already has.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.ShuoShuoData;
import com.cyvaza.qiuai.data.bean.ShuoShuoImage;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.ShuoShuoAdapter;

import java.util.ArrayList;

/**
 * Screen whose only state is the bound list view and the adapter feeding it, both assigned once in
 * onCreate.
 */
public class ShuoShuoActivity extends BaseActivity {
    /**
     * Not private, because the binder in the same package assigns target.mRecyclerView directly;
     * it stays null until ButterKnife.bind runs.
     */
    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * Created in onCreate and read again by the refresh callback, which redraws through it.
     */
    private ShuoShuoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuo_shuo);
        // Must follow setContentView, because the binder looks up recycler_view in the inflated
        // layout; called earlier, the lookup throws and the next lines never run.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // VERTICAL is already LinearLayoutManager's default, so this line states the orientation
        // rather than changing it.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter receives the activity as its context and gets its entries later through
        // setDataList.
        mAdapter = new ShuoShuoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // The callbacks read mAdapter and mRecyclerView when they run, and both fields are
        // assigned before this point.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Redraws the entries the adapter already holds; nothing is reloaded, so a
                // pull-to-refresh shows the same nine entries.
                mAdapter.notifyDataSetChanged();
                // Ends the refresh state of the header; without it XRecyclerView keeps showing the
                // list as refreshing.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Nine entries are built below in display order, each with the same avatar, age, address,
        // source and a like count of 24; they differ in type, name, content and image count.
        ArrayList<ShuoShuoData> dataList = new ArrayList<>();

        ShuoShuoData data = new ShuoShuoData();
        // Types used below are 0 for this first entry only, 2 for the fifth entry only, and 1 for
        // the other seven; how a type is shown is left to the adapter.
        data.setType(0);
        data.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data.setName("睛安美瞳1");
        data.setAge("24");
        data.setAddress("北京");
        // The content holds newline characters, so the text is three lines long.
        data.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data.setSource("匹配问答");
        data.setZanCount(24);
        // Each image gets only a thumbnail URL; no other image field is set here.
        ArrayList<ShuoShuoImage> imgList = new ArrayList<>();
        ShuoShuoImage image = new ShuoShuoImage();
        image.setThumbImageUrl("http://img0.imgtn.bdimg.com/it/u=2333194626,2820495568&fm=11&gp=0.jpg");
        imgList.add(image);
        // Each entry gets its own list instance, so adding to one list never changes another
        // entry's images.
        data.setImageList(imgList);
        dataList.add(data);

        // Second entry: three images, the first with a different URL from the two after it.
        ShuoShuoData data1 = new ShuoShuoData();
        data1.setType(1);
        data1.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data1.setName("睛安美瞳1");
        data1.setAge("24");
        data1.setAddress("北京");
        data1.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data1.setSource("匹配问答");
        data1.setZanCount(24);
        ArrayList<ShuoShuoImage> imgList1 = new ArrayList<>();
        ShuoShuoImage image1 = new ShuoShuoImage();
        image1.setThumbImageUrl("http://img0.imgtn.bdimg.com/it/u=2333194626,2820495568&fm=11&gp=0.jpg");
        imgList1.add(image1);
        ShuoShuoImage image2 = new ShuoShuoImage();
        image2.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList1.add(image2);
        ShuoShuoImage image3 = new ShuoShuoImage();
        image3.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList1.add(image3);
        data1.setImageList(imgList1);
        dataList.add(data1);

        // Third entry: four images, all with the same URL.
        ShuoShuoData data2 = new ShuoShuoData();
        data2.setType(1);
        data2.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data2.setName("睛安美瞳");
        data2.setAge("24");
        data2.setAddress("北京");
        data2.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data2.setSource("匹配问答");
        data2.setZanCount(24);
        ArrayList<ShuoShuoImage> imgList2 = new ArrayList<>();
        ShuoShuoImage image4 = new ShuoShuoImage();
        image4.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList2.add(image4);
        ShuoShuoImage image5 = new ShuoShuoImage();
        image5.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList2.add(image5);
        ShuoShuoImage image6 = new ShuoShuoImage();
        image6.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList2.add(image6);
        ShuoShuoImage image7 = new ShuoShuoImage();
        image7.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList2.add(image7);
        data2.setImageList(imgList2);
        dataList.add(data2);

        // Fourth entry: a single image.
        ShuoShuoData data3 = new ShuoShuoData();
        data3.setType(1);
        data3.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data3.setName("睛安美瞳");
        data3.setAge("24");
        data3.setAddress("北京");
        data3.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data3.setSource("匹配问答");
        data3.setZanCount(24);
        ArrayList<ShuoShuoImage> imgList3 = new ArrayList<>();
        ShuoShuoImage image8 = new ShuoShuoImage();
        image8.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList3.add(image8);
        data3.setImageList(imgList3);
        dataList.add(data3);

        // Fifth entry is the only one of type 2 and has one-line content, with one image.
        ShuoShuoData data4 = new ShuoShuoData();
        data4.setType(2);
        data4.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data4.setName("睛安美瞳");
        data4.setAge("24");
        data4.setAddress("北京");
        data4.setContent("超过七亿人使用的手机应用");
        data4.setSource("匹配问答");
        data4.setZanCount(24);
        ArrayList<ShuoShuoImage> imgList4 = new ArrayList<>();
        ShuoShuoImage image9 = new ShuoShuoImage();
        image9.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList4.add(image9);
        data4.setImageList(imgList4);
        dataList.add(data4);

        // Sixth entry: three images.
        ShuoShuoData data5 = new ShuoShuoData();
        data5.setType(1);
        data5.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data5.setName("睛安美瞳");
        data5.setAge("24");
        data5.setAddress("北京");
        data5.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data5.setSource("匹配问答");
        data5.setZanCount(24);
        ArrayList<ShuoShuoImage> imgList5 = new ArrayList<>();
        ShuoShuoImage image10 = new ShuoShuoImage();
        image10.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList5.add(image10);
        ShuoShuoImage image11 = new ShuoShuoImage();
        image11.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList5.add(image11);
        ShuoShuoImage image12 = new ShuoShuoImage();
        image12.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList5.add(image12);
        data5.setImageList(imgList5);
        dataList.add(data5);

        // Seventh entry has the largest image list here, six images.
        ShuoShuoData data6 = new ShuoShuoData();
        data6.setType(1);
        data6.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data6.setName("睛安美瞳");
        data6.setAge("24");
        data6.setAddress("北京");
        data6.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data6.setSource("匹配问答");
        data6.setZanCount(24);
        ArrayList<ShuoShuoImage> imgList6 = new ArrayList<>();
        ShuoShuoImage image13 = new ShuoShuoImage();
        image13.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList6.add(image13);
        ShuoShuoImage image14 = new ShuoShuoImage();
        image14.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList6.add(image14);
        ShuoShuoImage image15 = new ShuoShuoImage();
        image15.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList6.add(image15);
        ShuoShuoImage image16 = new ShuoShuoImage();
        image16.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList6.add(image16);
        ShuoShuoImage image17 = new ShuoShuoImage();
        image17.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList6.add(image17);
        ShuoShuoImage image18 = new ShuoShuoImage();
        image18.setThumbImageUrl("http://img2.3lian.com/2014/f2/137/77.jpg");
        imgList6.add(image18);
        data6.setImageList(imgList6);
        dataList.add(data6);

        // The eighth and ninth entries never call setImageList, so their image list is whatever
        // ShuoShuoData holds by default, and the adapter sees that value.
        ShuoShuoData data7 = new ShuoShuoData();
        data7.setType(1);
        data7.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data7.setName("睛安美瞳");
        data7.setAge("24");
        data7.setAddress("北京");
        data7.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data7.setSource("匹配问答");
        data7.setZanCount(24);
        dataList.add(data7);

        ShuoShuoData data8 = new ShuoShuoData();
        data8.setType(1);
        data8.setAvatar("http://img2.3lian.com/2014/f2/137/77.jpg");
        data8.setName("睛安美瞳");
        data8.setAge("24");
        data8.setAddress("北京");
        data8.setContent("超过七亿人使用的手机应用\n支持发送语音短信、视频、图片和文字\n可以群聊，仅耗少量流量，适合大部分智能手机");
        data8.setSource("匹配问答");
        data8.setZanCount(24);
        dataList.add(data8);

        // Hands over the completed list; the notify call that follows makes the already attached
        // list view redraw with all nine entries.
        mAdapter.setDataList(dataList);
        mAdapter.notifyDataSetChanged();
    }
}

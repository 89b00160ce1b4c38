/*
 * Shows the home tab: a four-column grid of recommended users under a header of five featured
 * users, plus short hints for a recent visitor and a recent letter. onActivityCreated builds the
 * list, asks for the visitor and letter info, calls requestWithFlag and loads page 1. Scrolling to
 * the end calls loadNextPage through HomeScrollListener, and loadData2 reloads from page 1. The
 * Home callback classes write replies into items, page, the header images and the visitor and
 * letter fields, which onClick and HomeHintTask then read.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.net.request.MoreUsersRequest;
import com.cyvaza.qiuai.net.request.SayHelloRequest;
import com.cyvaza.qiuai.net.request.TopInfoRequest;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.ui.adapter.HomeAdapter;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.cyvaza.qiuai.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面,包含立即购买信件,和主页面展示的广告
 */

public class HomeFragment extends AutoLoadFragment implements View.OnClickListener {

    /**
     * HomeDialogCallback shows the SayHelloDialog under this tag and DismissDialogTask looks it up
     * by it, so both must keep using this one value.
     */
    static String dialogTag = "dialog";
    /**
     * Created in onActivityCreated before any request. Indices 0 to 4 also feed the header
     * pictures and their clicks.
     */
    public List items;//记录第一页和更多用户界面所有展示的广告用户
    /**
     * Raised by loadNextPage before its request, and lowered again by HomeDataCallback if that
     * appending request fails.
     */
    public int page = 1;//用于记录当前界面更多用户浏览的是第几页。


    /**
     * The inner adapter. After initRecycler the RecyclerView holds a header wrapper around it, and
     * HomeDataCallback notifies this one.
     */
    HomeAdapter adapter;

    /**
     * Visitor from the latest top-info reply. fromUid is kept as text and parsed only when
     * ll_come_user is tapped.
     */
    String fromName;
    String fromUid;

    /**
     * Sender of the recent letter from the same reply. A non-null mailUid is what makes
     * HomeHintTask show the letter hint.
     */
    String mailUid;
    String mailName;

    //顶部广告界面的大头像
    ImageView headerBigImage;
    //顶部广告界面的四个头像
    ImageView headerImage1, headerImage2, headerImage3, headerImage4;

    /**
     * One listener kept for the fragment's life and added to the list in initRecycler.
     */
    private OnLoadMoreScrollListener scrollListener = new HomeScrollListener(this);
    /**
     * Hides BaseFragment's loadingDialog, so code that reaches it through a HomeFragment reference
     * gets this SayHelloDialog. It starts null until HomeDialogCallback creates it.
     */
    SayHelloDialog loadingDialog;
    /**
     * Recorded in onActivityCreated for DismissDialogTask's check on which activity the dialog
     * belongs to.
     */
    FragmentActivity hostActivity;

    //处理顶部发现新鲜事界面的“立即购买信件”的点击回调函数
    private void requestMailReply(int reUid, boolean flag) {
        GotoNormalMailRequest mailRequest = new GotoNormalMailRequest(getActivity(), new HomeMailCallback(this));
        mailRequest.addParam("quid", String.valueOf(reUid));
        // flag becomes returnFlg 1 or 0. The one call here, from the ll_come_mail tap, passes
        // false.
        if (flag) {
            mailRequest.addParam("returnFlg", "1");
        } else {
            mailRequest.addParam("returnFlg", "0");
        }
        RequestHelper.send(mailRequest);
    }

    final void loadNextPage() {
        // page is raised before the request so the callback knows which page to step back from on
        // failure.
        page++;
        loadHomeData(page, true);
    }

    private void initRecycler() {
        View header = createHeader();
        // adapter shares the items list, so callbacks that add to items only need to notify it.
        adapter = new HomeAdapter(getActivity(), items);
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter wrapAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapAdapter);
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 4);

        // The span lookup is given the wrapper read back from mRecyclerView.getAdapter(), so
        // setAdapter must run before this line.
        layout.setSpanSizeLookup(new com.cundong.recyclerview.HeaderSpanSizeLookup((com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter(), layout.getSpanCount()));
        mRecyclerView.setLayoutManager(layout);
        com.cundong.recyclerview.RecyclerViewUtils.setHeaderView(mRecyclerView, header);
        mRecyclerView.addOnScrollListener(scrollListener);

        llIncome.setOnClickListener(this);
        llComeMail.setOnClickListener(this);
    }

    //初始化recycleview的Header
    private View createHeader() {
        // header就是指代那行大的广告图片
        View header = View.inflate(getActivity(), R.layout.header_home, null);
        // The big picture's card is a square half the width ScreenUtil reports. For a width of
        // 1080, the card is 540 by 540.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(getActivity()) / 2, ScreenUtil.getScreenWidth(getActivity()) / 2);
        header.findViewById(R.id.cardview_home_header_big).setLayoutParams(layout);
        // The five hello buttons and five pictures all go to onClick, which picks the user by view
        // id.
        header.findViewById(R.id.iv_header_hi_big).setOnClickListener(this);
        header.findViewById(R.id.iv_header_hi1).setOnClickListener(this);
        header.findViewById(R.id.iv_header_hi2).setOnClickListener(this);
        header.findViewById(R.id.iv_header_hi3).setOnClickListener(this);
        header.findViewById(R.id.iv_header_hi4).setOnClickListener(this);

        headerBigImage = (ImageView) header.findViewById(R.id.iv_header_big);
        headerBigImage.setOnClickListener(this);
        headerImage1 = (ImageView) header.findViewById(R.id.iv_header1);
        headerImage1.setOnClickListener(this);
        headerImage2 = (ImageView) header.findViewById(R.id.iv_header2);
        headerImage2.setOnClickListener(this);
        headerImage3 = (ImageView) header.findViewById(R.id.iv_header3);
        headerImage3.setOnClickListener(this);
        headerImage4 = (ImageView) header.findViewById(R.id.iv_header4);
        headerImage4.setOnClickListener(this);

        return header;
    }

    /**
     * Also called each time the tab becomes visible. HomeIncomeCallback fills the visitor and
     * letter fields and may start the hint task.
     */
    private void loadIncomeInfo() {
        TopInfoRequest reqeust = new TopInfoRequest(getActivity(), new HomeIncomeCallback(this));

        RequestHelper.send(reqeust);
    }

    final void startHintTask() {
        // A new task per call, since an Android AsyncTask instance can be executed only once.
        new HomeHintTask(this).execute();
    }

    //从第一页重新加载数据
    @Override
    protected void loadData2() {
        // page goes back to 1, and false makes HomeDataCallback clear items and skip the footer,
        // so the list restarts.
        page = 1;
        loadHomeData(page, false);
    }

    //在点击顶部广告界面上的招呼后，调用此方法向对应ID的用户发送招呼请求
    public void loadIncomeDetail(int toUid) {
        SayHelloRequest request = new SayHelloRequest(getActivity(), new HomeDialogCallback(this));
        // quid carries the target user's id as text, as requestMailReply does too.
        request.addParam("quid", String.valueOf(toUid));
        RequestHelper.send(request);
    }

    //主界面向后台发送请求，获取第一页或者更多页的数据
    //参数：
    //pageNo：要加载的页面
    //useLoadingFooter：是否显示加载更多的Footer，并在已有数据后追加
    public void loadHomeData(int pageNo, boolean useLoadingFooter) {
        // The Loading footer also makes HomeScrollListener ignore further end-of-list scrolls
        // until the callback sets it back to Normal.
        if (useLoadingFooter)
            LoadingFooterHelper.showFooter(getActivity(), mRecyclerView, 0, LoadingFooter.State.Loading, null);
        // The list stays disabled until HomeDataCallback enables it again, on any reply or a
        // failure.
        mRecyclerView.setEnabled(false);
        MoreUsersRequest request = new MoreUsersRequest(getActivity(), new HomeDataCallback(this, useLoadingFooter));
        // Fixed values sent with every page request; only pageno changes between calls.
        request.addParam("userTypeFlg", "0");
        request.addParam("pageno", String.valueOf(pageNo));
        request.addParam("recommflg", "REGISTER02");
        RequestHelper.send(request);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // items must exist before initRecycler, because the adapter built there holds this list.
        items = new ArrayList<>();
        initRecycler();
        loadIncomeInfo();
        requestWithFlag("ql_app_home_page");
        // The first page uses the footer, so the callback appends to the empty list. If this load
        // fails, page drops to 0 and the next scroll asks for page 1.
        loadHomeData(page, true);
        // Recorded here for DismissDialogTask, which compares the dialog's activity against it.
        hostActivity = getActivity();

    }

    @Override
    public void onClick(View v) {
        // Header views map to items indexes: the big picture and big hello button use 0, and
        // header1 to header4 and hello1 to hello4 use 1 to 4. Each case stops when items has no
        // user at that index. With three users, for example, taps on header3, header4, hello3 and
        // hello4 do nothing.
        switch (v.getId()) {
            case R.id.iv_header1:
                if (items.size() <= 1) break;
                ProfileActivity.currentProfile = (HomeData) items.get(1);
                ActivityNavigator.startActivity(getActivity(), ProfileActivity.class);

                break;
            case R.id.iv_header2:
                if (items.size() <= 2) break;
                ProfileActivity.currentProfile = (HomeData) items.get(2);
                ActivityNavigator.startActivity(getActivity(), ProfileActivity.class);
                break;
            case R.id.iv_header3:
                if (items.size() <= 3) break;
                ProfileActivity.currentProfile = (HomeData) items.get(3);
                ActivityNavigator.startActivity(getActivity(), ProfileActivity.class);
                break;
            case R.id.iv_header4:
                if (items.size() <= 4) break;
                ProfileActivity.currentProfile = (HomeData) items.get(4);
                ActivityNavigator.startActivity(getActivity(), ProfileActivity.class);
                break;
            case R.id.iv_header_big:
                if (items.isEmpty()) break;
                ProfileActivity.currentProfile = (HomeData) items.get(0);
                ActivityNavigator.startActivity(getActivity(), ProfileActivity.class);
                break;
            case R.id.iv_header_hi_big:
                if (items.isEmpty()) break;
                loadIncomeDetail(((HomeData) items.get(0)).getUid());
                break;
            case R.id.iv_header_hi1:
                if (items.size() <= 1) break;
                loadIncomeDetail(((HomeData) items.get(1)).getUid());
                break;
            case R.id.iv_header_hi2:
                if (items.size() <= 2) break;
                loadIncomeDetail(((HomeData) items.get(2)).getUid());
                break;
            case R.id.iv_header_hi3:
                if (items.size() <= 3) break;
                loadIncomeDetail(((HomeData) items.get(3)).getUid());
                break;
            case R.id.iv_header_hi4:
                if (items.size() <= 4) break;
                loadIncomeDetail(((HomeData) items.get(4)).getUid());
                break;
            case R.id.ll_come_user:
                try {
                    // A minimal profile with only the visitor's name and uid. A null or
                    // non-numeric fromUid throws inside the try, and then the tap opens nothing.
                    HomeData data = new HomeData();
                    data.setName(fromName);
                    data.setUid(Integer.parseInt(fromUid));
                    ProfileActivity.currentProfile = data;
                    ActivityNavigator.startActivity(getActivity(), ProfileActivity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_come_mail:
                // mailUid must be numeric here. The letter hint that leads to this tap is shown
                // only when mailUid is non-null.
                requestMailReply(Integer.valueOf(mailUid), false);
                break;
            default:
                break;
        }
    }

    //不调用父类方法，不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    //判断如果用户可以看到该Fragment界面，则执行加载顶部广告收入提示的操作
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A null llIncome means the view is not built yet, and then no request is sent.
            if (llIncome != null) {
                loadIncomeInfo();
            }
        }
    }

}

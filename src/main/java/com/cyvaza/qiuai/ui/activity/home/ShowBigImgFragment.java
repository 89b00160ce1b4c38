/*
 * Shows a profile's photos full screen in a pager, with one indicator dot per photo, fading in on
 * open and fading out on close. PhotoItemClickListener supplies the arguments that onViewCreated
 * reads. The pager adapter, page-change listener, key listener and click listener built here are
 * each given this fragment. Closing pops the back stack entry that opened the fragment.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.ui.fragment.BaseFragment;
import com.cyvaza.qiuai.ui.view.ImageInfo;
import com.cyvaza.qiuai.ui.view.PhotoView;
import com.cyvaza.qiuai.ui.view.ReboundViewPager;

import java.util.List;

/**
 * 大图展示
 */
public class ShowBigImgFragment extends BaseFragment {

    @Bind(R.id.view_root)
    View viewRoot;
    @Bind(R.id.viewpager_bigimg)
    ReboundViewPager viewPager;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    /**
     * Index of the enabled dot; onViewCreated enables the dot at this index.
     */
    int currentIndex = 0;
    private List imageInfos;
    // 接收传递过来的当前位置position
    int position;
    // 接收传递过来的实体类
    ImageInfo info;
    List userPics;
    View.OnKeyListener keyListener = new BigImgKeyListener(this);

    View.OnClickListener clickListener = new BigImgClickListener(this);

    // 设置渐入的动画效果
    private void startEntranceAnimation() {
        // viewRoot is null once onDestroyView unbinds, so both the entrance and exit animations
        // are skipped then.
        if (viewRoot != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            viewRoot.startAnimation(alphaAnimation);
        }
    }

    final void onPhotoClick(View v) {
        // The tag holds the page index. Only pages 0 to 2 can have a matching entry in imageInfos,
        // which holds at most three; with 5 photos, page 4 takes the else branch and just fades
        // and closes.
        int p = (Integer) v.getTag();

        if (p < 3) {
            FrameLayout frameLayout = (FrameLayout) v.getParent();
            // If the frame's second child is visible, the fragment closes at once; otherwise the
            // photo animates back to its grid thumbnail and BigImgRunnable runs afterwards.
            if (frameLayout.getChildAt(1).getVisibility() == View.VISIBLE) {
                closeFragment();
            } else {
                startExitAnimation(v);
                ((PhotoView) v).animateTo((ImageInfo) imageInfos.get(p), new BigImgRunnable(this));
            }
        } else {
            startExitAnimation(v);
            closeFragment();
        }
    }

    /**
     * 隐藏加载大图的fragment
     */
    final void closeFragment() {
        // Does nothing unless the fragment is resumed, so a tap while it is paused pops nothing.
        if (!isResumed()) {
            return;
        }

        FragmentManager fm = getFragmentManager();

        if (fm != null) {
            fm.popBackStack();
        }
    }

    // 隐藏布局时候的动画效果
    public void startExitAnimation(final View v) {
        if (viewRoot != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(350);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            // 设置动画监听器
            alphaAnimation.setAnimationListener(new HideViewAnimationListener(this, v));
            viewRoot.startAnimation(alphaAnimation);
        }
    }


    // 创建视图，返回的是一个View对象
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_big_img, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * view已经创建完毕
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置渐入的动画效果
        startEntranceAnimation();
        // The arguments come from PhotoItemClickListener; getArguments returns null if the
        // fragment is created without them.
        Bundle bundle = getArguments();
        userPics = bundle.getParcelableArrayList("userPics");
        info = bundle.getParcelable("info");
        imageInfos = bundle.getParcelableArrayList("imageInfos");
        position = bundle.getInt("position", 0);

        //加载点点
        // 根据图片地址的多少动态创建指引点
        int point_w_h = DensityUtil.dp2px(getActivity(), 5.0f);
        for (int i = 0; i < userPics.size(); i++) {
            // 创建指示点
            View pointItem = new View(getActivity());
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(point_w_h, point_w_h);
            pointParams.leftMargin = point_w_h;
            pointItem.setLayoutParams(pointParams);
            pointItem.setEnabled(false);
            pointItem.setBackgroundResource(R.drawable.point_bg);

            llPointGroup.addView(pointItem);
        }
        ((ViewPager) viewPager.getOverscrollView()).setAdapter(new BigImgPagerAdapter(this));
        //设置页面切换之后的监听
        ((ViewPager) viewPager.getOverscrollView()).addOnPageChangeListener(new BigImgPageChangeListener(this));
        ((ViewPager) viewPager.getOverscrollView()).setCurrentItem(position);
        // Enables the dot at currentIndex. userPics must be non-empty, because an empty list adds
        // no dots and getChildAt then returns null.
        llPointGroup.getChildAt(currentIndex).setEnabled(true);
    }
}

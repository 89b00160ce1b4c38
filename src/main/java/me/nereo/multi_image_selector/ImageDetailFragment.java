/*
 * Full-screen pager that shows the images passed in its arguments, lets the user check or uncheck
 * the image on screen, and closes on a tap or the back key. onCreateView builds the views and
 * copies the selection held by the static mImageAdapter into selectedList. onViewCreated then
 * reads the images and the starting index, fills the pager and sets the check icon. The shared
 * position field is updated on each page change and tells the toggle which image it acts on. Each
 * toggle is passed on to multiImageSelectorFragment, and closing fades viewRoot out while popping
 * the back stack.
 */
package me.nereo.multi_image_selector;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.adapter.ImageGridAdapter;
import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.view.MaterialProgressBar;
import me.nereo.multi_image_selector.view.PhotoView;
import me.nereo.multi_image_selector.view.ReboundViewPager;

public class ImageDetailFragment extends Fragment {
    /**
     * Shared by every instance and read in onCreateView and on each page change, so it must be
     * assigned before this fragment creates its view; its mSelectedImages decides which icon a
     * page shows.
     */
    public static ImageGridAdapter mImageAdapter;
    private List<Image> userPics;
    /**
     * Local copy of the selection, taken when the view is built; the toggle checks and changes
     * this list, so its size is what is compared against the selection limit.
     */
    private List<Image> selectedList = new ArrayList<>();
    private View viewRoot;
    /**
     * Index of the page on screen: first set from the arguments, then by onPageSelected, and read
     * by the toggle to pick its image.
     */
    private int position;

    private ImageView ivCheck;
    private LinearLayout llPointGroup;
    private ReboundViewPager viewPager;
    /**
     * Must be set before the first toggle, which reads its mDesireImageCount and hands every
     * toggled image to selectImageFromGrid.
     */
    public MultiImageSelectorFragment multiImageSelectorFragment;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so container is not used here; the fragment manager attaches
        // the returned view.
        View view = View.inflate(getActivity(), R.layout.fragment_show_big_img, null);
        viewRoot = view.findViewById(R.id.view_root);
        viewPager = ((ReboundViewPager) view.findViewById(R.id.viewpager_bigimg));
        llPointGroup = ((LinearLayout) view.findViewById(R.id.ll_point_group));
        ivCheck = ((ImageView) view.findViewById(R.id.checkmark));
        // Copying the adapter's list rather than sharing it means the removals and additions below
        // touch only selectedList.
        for (int i = 0; i < mImageAdapter.mSelectedImages.size(); i++) {
            selectedList.add(mImageAdapter.mSelectedImages.get(i));
        }
        llPointGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position holds the page last selected, so the toggle acts on the image on
                // screen.
                Image image = userPics.get(position);
                if (selectedList.contains(image)) {
                    selectedList.remove(image);
                    ivCheck.setImageResource(R.drawable.btn_unselected);
                } else {
                    // Past mDesireImageCount the image does not join selectedList, and the icon is
                    // left unchecked.
                    if (selectedList.size() < multiImageSelectorFragment.mDesireImageCount) {
                        selectedList.add(image);
                        ivCheck.setImageResource(R.drawable.btn_selected);
                    }
                }
                // Reached in every branch, including when the limit blocked the add: with
                // mDesireImageCount 9 and nine images selected, tapping a tenth leaves
                // selectedList and the icon unchanged but still forwards that image.
                multiImageSelectorFragment.selectImageFromGrid(image, MultiImageSelectorFragment.mode);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewRoot was found in onCreateView, so the fade from transparent to opaque over 300 ms
        // runs as the view appears.
        runEnterAnimation();
        Bundle bundle = getArguments();
        // The arguments must hold "userPics" and a "position" inside its range; position falls
        // back to 0 when absent.
        userPics = bundle.getParcelableArrayList("userPics");
        position = bundle.getInt("position", 0);
        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // userPics is read from the arguments before this adapter is attached, so it is
                // set whenever the pager asks for the count.
                return userPics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page key is the page view itself, as returned by instantiateItem, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int pos) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout
                        .item_show_bigimage, null, false);
                final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview_detail);
                final MaterialProgressBar progressBar = (MaterialProgressBar) view.findViewById(R.id.pb_showbig_detail);
                // Loads the image at pos scaled to fit, and the listener hides the spinner once
                // the picture is ready. Both callbacks return false, which leaves Glide to update
                // the target as usual; on failure the spinner stays visible.
                Glide.with(getActivity()).load(userPics.get(pos).path).fitCenter().listener(new
                        RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable>
                            target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target, boolean
                                                           isFromMemoryCache, boolean
                                                           isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(photoView);
                // Focus goes to the newest page's photo so that its key listener receives the back
                // key.
                photoView.setFocusableInTouchMode(true);
                photoView.requestFocus();

                photoView.setOnKeyListener(pressKeyListener);
                photoView.setOnClickListener(onClickListener);
                photoView.setTag(pos);
                photoView.touchEnable(true);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added and returned.
                container.removeView((View) object);
            }
        };

        viewPager.getOverscrollView().setAdapter(adapter);
        viewPager.getOverscrollView().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared field in step so that later toggles act on this page.
                ImageDetailFragment.this.position = position;
                Image image = userPics.get(position);
                // The icon follows the adapter's selection here, not selectedList.
                if (mImageAdapter.mSelectedImages.contains(image)) {
                    ivCheck.setImageResource(R.drawable.btn_selected);
                } else {
                    ivCheck.setImageResource(R.drawable.btn_unselected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Jumps to the starting page and sets its icon directly, because the page change listener
        // does not report a page that is already current, as with a start position of 0.
        viewPager.getOverscrollView().setCurrentItem(position);
        Image image = userPics.get(position);
        if (mImageAdapter.mSelectedImages.contains(image)) {
            ivCheck.setImageResource(R.drawable.btn_selected);
        } else {
            ivCheck.setImageResource(R.drawable.btn_unselected);
        }

    }

    private void runEnterAnimation() {
        //该view不为空时
        if (viewRoot != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(300);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            viewRoot.startAnimation(alphaAnimation);
        }
    }


    private View.OnKeyListener pressKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键时的操作
                if (event.getAction() == KeyEvent.ACTION_UP) {//仅在按键抬起时退出
                    exitFragment(v);
                }
                // The back key is consumed on both down and up, so only this listener handles it
                // and the exit runs once per press.
                return true;
            }
            return false;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap on any photo closes the viewer.
            exitFragment(v);
        }
    };

    private void exitFragment(View v) {
        // The fade is started and the pop is requested at once; the pop does not wait for the
        // animation to end.
        runExitAnimation(v);
        popFragment();
    }

    /**
     * 仅在Fragment处于resumed状态时出栈
     */
    private void popFragment() {
        if (isResumed()) {
            FragmentManager fragmentManager = getFragmentManager();
            // getFragmentManager can return null once the fragment is detached, and this check
            // covers that case.
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * 退出时动画
     */
    public void runExitAnimation(final View view) {
        if (viewRoot != null) {
            // Fades viewRoot from opaque to transparent over 350 ms.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
            alphaAnimation.setDuration(350);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // No fill-after is set, so the views would return to full opacity when the
                    // animation ends; hiding viewRoot and the tapped view keeps them from showing
                    // again.
                    viewRoot.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            viewRoot.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

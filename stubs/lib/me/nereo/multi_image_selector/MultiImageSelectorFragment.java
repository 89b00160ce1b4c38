// Stand-in for MultiImageSelector (me.nereo.multi_image_selector): the picker grid fragment's selection rules.
package me.nereo.multi_image_selector;

import android.support.v4.app.Fragment;

import me.nereo.multi_image_selector.adapter.ImageGridAdapter;
import me.nereo.multi_image_selector.bean.Image;

public class MultiImageSelectorFragment extends Fragment {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /** MODE_SINGLE or MODE_MULTI. */
    public static int mode = MODE_MULTI;
    public int mDesireImageCount = 9;
    public ImageGridAdapter mImageAdapter = new ImageGridAdapter();

    /**
     * Multi mode: a selected image is deselected, another one joins while fewer than
     * mDesireImageCount are selected. Single mode: the image becomes the only selection.
     */
    public void selectImageFromGrid(Image image, int mode) {
        if (mode == MODE_SINGLE) {
            mImageAdapter.mSelectedImages.clear();
            mImageAdapter.mSelectedImages.add(image);
        } else if (mImageAdapter.mSelectedImages.contains(image)) {
            mImageAdapter.mSelectedImages.remove(image);
        } else if (mImageAdapter.mSelectedImages.size() < mDesireImageCount) {
            mImageAdapter.mSelectedImages.add(image);
        }
    }
}

// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.adapter): the picker grid's selection.
package me.nereo.multi_image_selector.adapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

public class ImageGridAdapter {
    public List<Image> mSelectedImages = new ArrayList<>();
}

/*
 * Fills the three view fields of HomeAdapter.BodyViewHolder from an inflated item and clears them
 * again, following ButterKnife's ViewBinder contract. The Object-typed bind and unbind cast their
 * target to BodyViewHolder and forward to typed overloads, so any other target type throws
 * ClassCastException.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

/**
 * Binds and releases the three views of HomeAdapter.BodyViewHolder by id.
 */
public class HomeAdapter$BodyViewHolder$$ViewBinder
    implements ViewBinder
{

    public HomeAdapter$BodyViewHolder$$ViewBinder()
    {
    }

    @Override
    public void bind(Finder finder, Object obj, Object obj1)
    {
        bind(finder, (HomeAdapter.BodyViewHolder)obj, obj1);
    }

    public void bind(Finder finder, HomeAdapter.BodyViewHolder homebodyviewholder, Object obj)
    {
        // findRequiredView fails if the id is absent from the layout, and castView then checks the
        // found view against the field's type, so each of the three ids must exist with the
        // matching widget type.
        homebodyviewholder.ivHeader = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_item_header, "field 'ivHeader'"), R.id.iv_item_header, "field 'ivHeader'");
        homebodyviewholder.ivHeaderHi = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_item_header_hi, "field 'ivHeaderHi'"), R.id.iv_item_header_hi, "field 'ivHeaderHi'");
        homebodyviewholder.flContainer = (FrameLayout)finder.castView((View)finder.findRequiredView(obj, R.id.fl_container, "field 'flContainer'"), R.id.fl_container, "field 'flContainer'");
    }

    @Override
    public void unbind(Object obj)
    {
        unbind((HomeAdapter.BodyViewHolder)obj);
    }

    public void unbind(HomeAdapter.BodyViewHolder homebodyviewholder)
    {
        // Nulling the fields drops the holder's references to its views, so they must not be used
        // until bound again.
        homebodyviewholder.ivHeader = null;
        homebodyviewholder.ivHeaderHi = null;
        homebodyviewholder.flContainer = null;
    }
}

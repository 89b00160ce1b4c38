/*
 * ButterKnife binder for SendGiftAdapter.ViewHolder. bind looks up five required views by id in
 * the source, casts each one to its declared widget type and stores it in the matching holder
 * field. unbind clears those same five fields.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class SendGiftAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<SendGiftAdapter.ViewHolder> {
    @Override
    public void bind(ButterKnife.Finder finder, SendGiftAdapter.ViewHolder target, Object source) {
        // findRequiredView throws, naming the field in its message, when the id is missing from
        // the layout. A layout lacking any of these ids therefore fails at the first missing one.
        target.ivUser = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_search,
                "field 'ivUser'"), R.id.iv_user_search, "field 'ivUser'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_search,
                "field 'tvName'"), R.id.tv_name_search, "field 'tvName'");
        target.tvAgeHeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age_height,
                "field 'tvAgeHeight'"), R.id.tv_age_height, "field 'tvAgeHeight'");
        target.tvLocaEducation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loca_education,
                "field 'tvLocaEducation'"), R.id.tv_loca_education, "field 'tvLocaEducation'");
        target.ivUserSayhello = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_sayhello,
                "field 'ivUserSayhello'"), R.id.iv_user_sayhello, "field 'ivUserSayhello'");
    }

    @Override
    public void unbind(SendGiftAdapter.ViewHolder target) {
        // Setting the fields to null drops the holder's references to the bound views.
        target.ivUser = null;
        target.tvName = null;
        target.tvAgeHeight = null;
        target.tvLocaEducation = null;
        target.ivUserSayhello = null;
    }
}

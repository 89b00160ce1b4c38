/*
 * Binds a full feed post: avatar, name, age with address, content, like count and images. setImage
 * picks the layout by image count. No images hides both image views, one shows the single
 * ImageView, and two or more fill the grid through a new ShuoShuoImageAdapter. The holder itself
 * listens for grid item clicks and for clicks on the two action rows, and loadData sets those
 * listeners on each bind.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.ShuoShuoData;
import com.cyvaza.qiuai.data.bean.ShuoShuoImage;
import com.cyvaza.qiuai.ui.adapter.ShuoShuoImageAdapter;
import com.cyvaza.qiuai.ui.view.NotScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShuoShuoViewHolder extends BaseRecyclerViewHolder implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * The layout resource this holder's view is expected to be inflated from.
     */
    public static int LAYOUT_ID = R.layout.item_shuo_shuo;

    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvInfo;
    private TextView tvSource;
    private TextView tvContent;
    private TextView tvZan;
    private NotScrollGridView gridView;
    /**
     * Recreated on every bind that shows two or more images.
     */
    private ShuoShuoImageAdapter mAdapter;
    private ImageView ivImage;
    private LinearLayout llHi;
    private LinearLayout llZan;

    /**
     * The last post bound; setImage reads it, so it must be set before setImage runs.
     */
    private ShuoShuoData data;

    public ShuoShuoViewHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initAllViews() {
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvSource = (TextView) findViewById(R.id.tv_source);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvZan = (TextView) findViewById(R.id.tv_zan);
        gridView = (NotScrollGridView) findViewById(R.id.gv_image);
        ivImage = (ImageView) findViewById(R.id.iv_image);
        llHi = (LinearLayout) findViewById(R.id.ll_hi);
        llZan = (LinearLayout) findViewById(R.id.ll_zan);
    }

    @Override
    public void loadData(Object obj) {
        this.data = (ShuoShuoData) obj;

        Glide.with(context)
                .load(data.getAvatar())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure Glide keeps the placeholder. Avatars use the male default
                        // whatever the poster.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The bitmap is set here, and true stops Glide from setting it again.
                        ivAvatar.setImageBitmap(resource);
                        return true;
                    }
                })
                .placeholder(R.mipmap.bg_register_default_male)
                .into(ivAvatar);

        tvName.setText(data.getName());
        tvInfo.setText(data.getAge() + data.getAddress());
        tvContent.setText(data.getContent());
        // The leading "" turns the count into a String; an int passed to setText would be taken as
        // a string resource id.
        tvZan.setText("" + data.getZanCount());

        setImage();

        llHi.setOnClickListener(this);
        llZan.setOnClickListener(this);
    }

    private void setImage() {
        // A null list and an empty list are both treated as having no images.
        if (data.getImageList() != null && data.getImageList().size() > 0) {
            if (data.getImageList().size() == 1) {
                ivImage.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                // With exactly one image, only its thumbnail loads, with the male default as
                // placeholder.
                Glide.with(context).load(((ShuoShuoImage) data.getImageList().get(0)).getThumbImageUrl()).placeholder(R.mipmap.bg_register_default_male).into(ivImage);
            } else {
                gridView.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.GONE);

                // For example, with three images the grid shows, ivImage is hidden, and the
                // adapter receives all three.
                mAdapter = new ShuoShuoImageAdapter(context, data.getImageList());
                gridView.setAdapter(mAdapter);
                // The bound post is stored as the grid's tag, so code that holds only the grid
                // view can get it back.
                gridView.setTag(data);
                gridView.setOnItemClickListener(this);
            }
        } else {
            ivImage.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * The body is empty, so the clicked position and item are not used.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击NotScrollGridView的照片会在这里执行
    }

    @Override
    public void onClick(View v) {
        // Clicks on the ll_hi and ll_zan rows arrive here. The switch has only a default branch,
        // so every id returns without action.
        switch (v.getId()) {
            default:
                return;
        }
    }
}

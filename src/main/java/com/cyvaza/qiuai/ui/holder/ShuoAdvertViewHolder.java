/*
 * Binds a feed item of the advert layout. The poster's avatar and the thumbnail of the first
 * attached image load as bitmaps, and the post's content goes into the link label. initAllViews
 * must run before loadData, which uses the views it looks up.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.ShuoShuoData;
import com.cyvaza.qiuai.data.bean.ShuoShuoImage;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShuoAdvertViewHolder extends BaseRecyclerViewHolder {
    /**
     * The layout resource this holder's view is expected to be inflated from.
     */
    public static int LAYOUT_ID = R.layout.item_shuo_shuo_advert;

    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvInfo;
    private TextView tvSource;
    private ImageView ivLink;
    private TextView tvLink;

    /**
     * The last item bound; each loadData call overwrites it.
     */
    private ShuoShuoData data;

    public ShuoAdvertViewHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initAllViews() {
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvSource = (TextView) findViewById(R.id.tv_source);
        ivLink = (ImageView) findViewById(R.id.iv_link);
        tvLink = (TextView) findViewById(R.id.tv_link);
    }

    @Override
    public void loadData(Object obj) {
        // obj must be a ShuoShuoData, or the cast throws ClassCastException.
        this.data = (ShuoShuoData) obj;

        Glide.with(context)
                .load(data.getAvatar())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its own failure handling, which leaves
                        // the placeholder showing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The listener sets the bitmap itself and returns true, which tells Glide
                        // not to set it on the target a second time.
                        ivAvatar.setImageBitmap(resource);
                        return true;
                    }
                })
                .placeholder(R.mipmap.user_default)
                .into(ivAvatar);

        // Requires getImageList() to be non-null with at least one element; get(0) throws on an
        // empty list. The element is cast to ShuoShuoImage.
        Glide.with(context)
                .load(((ShuoShuoImage) data.getImageList().get(0)).getThumbImageUrl())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ivLink.setImageBitmap(resource);
                        return true;
                    }
                })
                .placeholder(R.mipmap.pic_default)
                .into(ivLink);

        // The post content is shown as the text beside the link image.
        tvLink.setText(data.getContent());
    }
}

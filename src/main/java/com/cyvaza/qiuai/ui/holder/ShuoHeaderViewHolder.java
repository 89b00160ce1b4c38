/*
 * Binds the header item of the feed: the poster's avatar, the post content, and the thumbnail of
 * the first attached image. Images load as bitmaps through listeners that set the view themselves.
 * initAllViews must run before loadData, which uses the views it looks up.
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

public class ShuoHeaderViewHolder extends BaseRecyclerViewHolder {
    /**
     * The layout resource this holder's view is expected to be inflated from.
     */
    public static int LAYOUT_ID = R.layout.item_shuo_shuo_header;

    private CircleImageView ivAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvCount;
    private TextView tvContent;
    private ImageView ivImage;

    /**
     * The last item bound; each loadData call overwrites it.
     */
    private ShuoShuoData data;

    public ShuoHeaderViewHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initAllViews() {
        ivAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivImage = (ImageView) findViewById(R.id.iv_image);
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
                        // Returning false hands failures back to Glide, which keeps the
                        // user_default placeholder showing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Setting the bitmap here and returning true means Glide does not set it
                        // on the target again.
                        ivAvatar.setImageBitmap(resource);
                        return true;
                    }
                })
                .placeholder(R.mipmap.user_default)
                .into(ivAvatar);

        tvContent.setText(data.getContent());
        // Only the first image is shown. The list must be non-null with at least one element, or
        // get(0) throws; the element is cast to ShuoShuoImage.
        Glide.with(context)
                .load(((ShuoShuoImage) data.getImageList().get(0)).getThumbImageUrl())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false hands failures back to Glide, which keeps pic_default
                        // showing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ivImage.setImageBitmap(resource);
                        return true;
                    }
                })
                .placeholder(R.mipmap.pic_default)
                .into(ivImage);
    }
}

/*
 * Shows a received mail whose message holds a GIF image tag and optional text. bind formats the
 * send time and loads the avatar with a gender-based placeholder. It then extracts the GIF URL
 * with Jsoup, tags the GIF view with it, and decodes the cached file or downloads it with a
 * MailGifLoadCallback that checks the tag.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.c.c_2;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.zenderex.base.RequestFacade;

import java.io.File;
import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MailGifViewHolder extends BaseHolder {
	private final ImageView avatarView;
	final GifImageView gifView;
	private final TextView receiveView;
	private final TextView timeView;
	/**
	 * App cache directory plus separator; the callback reads it to locate the downloaded file.
	 */
	String cachePath;

	public MailGifViewHolder(View itemView, Context context) {
		super(itemView, context);
		avatarView = itemView.findViewById(R.id.profile_image_leftgif);
		gifView = itemView.findViewById(R.id.gif_image_leftgif);
		receiveView = itemView.findViewById(R.id.tv_receive_leftgif);
		timeView = itemView.findViewById(R.id.tv_time);
		cachePath = context.getCacheDir().getAbsolutePath() + File.separator;
	}

	public void bind(MailDetailData mail, String avatar, String name) {
		long time = mail.getSendDatetime();
		timeView.setText(DateFormatUtil.formatTime(time));
		// isMale comes from BaseHolder and only chooses the placeholder shown until Glide finishes
		// loading.
		if (isMale) {
			Glide.with(context).load(avatar).placeholder(R.mipmap.bg_register_default_male).into(avatarView);
		} else {
			Glide.with(context).load(avatar).placeholder(R.mipmap.bg_register_default_female).into(avatarView);
		}
		// the message holds the gif image tag and the text, separated by <br/>
		String[] strings = mail.getMessage().split("<br/>");
		Document document = Jsoup.parseBodyFragment(strings[0]);
		// Takes the src of the first img element that has a src, searching only the part before
		// the first <br/>. bind relies on that part containing such an element.
		String gifUrl = document.select("img[src]").first().attr("src");
		gifView.setTag(gifUrl);

		// Only the text between the first and second <br/> is shown. For example, "<img
		// src='a.gif'/><br/>hi" shows "hi", and a message with no <br/> shows empty text.
		receiveView.setText(strings.length > 1 ? strings[1] : "");


		if (new File(cachePath + c_2.a(gifUrl)).exists()) {
			try {
				GifDrawable drawable = new GifDrawable(cachePath + c_2.a(gifUrl));
				gifView.setImageDrawable(drawable);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			RequestFacade.submitRequest(gifUrl, cachePath + c_2.a(gifUrl), new MailGifLoadCallback(this, gifUrl));
		}
	}

}

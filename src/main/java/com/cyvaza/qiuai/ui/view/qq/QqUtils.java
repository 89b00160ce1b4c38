package com.cyvaza.qiuai.ui.view.qq;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文字处理
 */
public class QqUtils {

    /**
     * An emoticon code in a message: the name of its picture in brackets, e.g. "[lcw]".
     */
    private static final Pattern EMOTICON = Pattern.compile("\\[([a-z0-9_]+)\\]");

    /**
     * Shows content in tv with each emoticon code whose picture the app has drawn as that picture,
     * as high as the text. Other codes stay text.
     */
    public static void spannableEmoticonFilter(TextView tv, String content) {
        Context context = tv.getContext();
        int size = (int) tv.getTextSize();
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        Matcher matcher = EMOTICON.matcher(content);
        while (matcher.find()) {
            int id = context.getResources().getIdentifier(matcher.group(1), "mipmap", context.getPackageName());
            if (id != 0) {
                Drawable drawable = ContextCompat.getDrawable(context, id);
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(text);
    }
}

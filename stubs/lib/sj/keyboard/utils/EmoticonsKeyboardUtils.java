// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.utils): dp to pixel conversion.
package sj.keyboard.utils;

import android.content.Context;

public class EmoticonsKeyboardUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

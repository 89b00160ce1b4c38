/*
 * Static helpers that start another activity by class and then apply the same transition:
 * push_left_in for the entering screen and alpha_discover_in for the leaving one. The overloads
 * differ only in what goes into the intent: nothing, an int under extra key "id", or a String
 * under extra key "key". One variant starts the activity for a result, so the caller's
 * onActivityResult later receives requestCode.
 */
package com.cyvaza.qiuai.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.cyvaza.qiuai.R;

public class IntentUtil {

    /**
     * 启动新Activity(类型一)
     *
     * @param context
     * @param cls     跳转的Activity
     */
    public static void startActivity(Context context, Class<?> cls) {
        // Casting context to AppCompatActivity means a non-activity context, such as the
        // application context, throws ClassCastException.
        Intent intent = new Intent(context, cls);
        ((AppCompatActivity) context).startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    /**定制Activity跳转（含onActivityResult结果回调）
     * @param activity
     * @param cls
     * @param requestCode
     */
    public static void startActivityForResult(Activity activity, Class<?> cls,int requestCode) {
        Intent intent = new Intent(activity, cls);
        // overridePendingTransition must follow the start call directly to apply to this
        // transition.
        activity.startActivityForResult(intent,requestCode);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    /**
     * 启动新Activity（类型二）
     *
     * @param context
     * @param cls     跳转的Activity
     * @param id      标识id
     */
    public static void startActivity(Activity context, Class<?> cls, int id) {
        Intent intent = new Intent(context, cls);
        // The started activity must read the extra back under the same literal key.
        intent.putExtra("id", id);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }

    /**
     * 启动新Activity（类型三）
     *
     * @param context
     * @param cls     跳转的Activity
     * @param key     标识key
     */
    public static void startActivity(Activity context, Class<?> cls, String key) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("key", key);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }
}

/*
 * Thin aliases over IntentUtil: the plain, for-result and id-carrying variants each forward their
 * arguments unchanged, so any launch behaviour lives in IntentUtil.
 */
package com.cyvaza.qiuai.util;

import android.app.Activity;
import android.content.Context;

/**
 * The screens' names for IntentUtil's launches: each opens the screen with the app's transition.
 */
public class ActivityNavigator {

    /**
     * start, startActivity and navigate all make the same call; navigate only narrows the
     * parameter to Activity.
     */
    public static void start(Context context, Class<?> cls) {
        IntentUtil.startActivity(context, cls);
    }

    public static void startActivity(Context context, Class<?> cls) {
        IntentUtil.startActivity(context, cls);
    }

    public static void navigate(Activity activity, Class<?> cls) {
        IntentUtil.startActivity(activity, cls);
    }

    /**
     * startForResult and startActivityForResult are identical and pass requestCode through
     * untouched.
     */
    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        IntentUtil.startActivityForResult(activity, cls, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        IntentUtil.startActivityForResult(activity, cls, requestCode);
    }

    /** Puts the int extra "id" that the opened screen reads. */
    public static void startWithId(Activity activity, Class<?> cls, int id) {
        IntentUtil.startActivity(activity, cls, id);
    }

    /**
     * This makes the same IntentUtil call as startWithId, so a uid is passed exactly as an id
     * would be.
     */
    public static void startWithUid(Activity activity, Class<?> cls, int uid) {
        IntentUtil.startActivity(activity, cls, uid);
    }

    /**
     * This duplicates startWithId.
     */
    public static void startActivityWithId(Activity activity, Class<?> cls, int id) {
        IntentUtil.startActivity(activity, cls, id);
    }
}

/*
 * Builds and shows an OK/Cancel AlertDialog in one chain. Only OK reaches the listener, and Cancel
 * just closes the dialog. Every way the dialog goes away passes through the dismiss listener. This
 * code only clears DialogState.dialogShowing and never sets it.
 */
package com.cyvaza.qiuai.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyvaza.qiuai.app.state.DialogState;

/**
 * Confirm dialogs: the listener hears the id given with the dialog when OK is tapped;
 * DialogState.dialogShowing is cleared when the dialog goes.
 */
public class DialogHelper {

    public interface ConfirmListener {
        void onConfirm(int id);
    }

    public static void showDialog(final int id, Activity activity, int titleRes, String msg, final ConfirmListener listener) {
        new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(msg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // id is captured as final, so each dialog reports the id it was built
                        // with. listener must be non-null, or tapping OK throws.
                        listener.onConfirm(id);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // This runs after OK, Cancel, back or an outside tap alike.
                        DialogState.dialogShowing = false;
                    }
                }).show();
    }

    /**
     * Alias of showDialog, with the same argument order.
     */
    public static void showConfirmDialog(int id, Activity activity, int titleRes, String msg, ConfirmListener listener) {
        showDialog(id, activity, titleRes, msg, listener);
    }
}

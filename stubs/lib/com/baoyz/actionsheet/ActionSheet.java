// Stand-in for ActionSheet (com.baoyz.actionsheet): a bottom sheet of buttons laid over the activity, as a support Fragment.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionSheet extends Fragment {
    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private String cancelTitle;
    private String[] otherTitles = new String[0];
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    private View overlay;
    private boolean dismissed = true;
    private boolean isCancel = true;

    /**
     * The context is ignored and the sheet is built at once, while the library's builder keeps the
     * context to instantiate the fragment when show() is called.
     */
    public static ActionSheetBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new ActionSheetBuilder(fragmentManager);
    }

    public void show(FragmentManager manager, String tag) {
        if (!dismissed) return;
        dismissed = false;
        manager.beginTransaction().add(this, tag).addToBackStack(null).commit();
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        getFragmentManager().popBackStack();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x88000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        for (int i = 0; i < otherTitles.length; i++) {
            final int index = i;
            panel.addView(button(context, otherTitles[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCancel = false;
                    if (listener != null) listener.onOtherButtonClick(ActionSheet.this, index);
                    dismiss();
                }
            }));
        }
        if (cancelTitle != null) {
            panel.addView(button(context, cancelTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
        }
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        overlay = root;
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(overlay);
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (overlay != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        dismissed = true;
        if (listener != null) listener.onDismiss(this, isCancel);
    }

    private static Button button(Context context, String title, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(title);
        button.setTextColor(Color.parseColor("#007AFF"));
        button.setBackgroundColor(Color.WHITE);
        button.setOnClickListener(onClick);
        return button;
    }

    public static class ActionSheetBuilder {
        private final FragmentManager fragmentManager;
        private final ActionSheet sheet = new ActionSheet();

        ActionSheetBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public ActionSheetBuilder setCancelButtonTitle(String title) {
            sheet.cancelTitle = title;
            return this;
        }

        public ActionSheetBuilder setOtherButtonTitles(String... titles) {
            sheet.otherTitles = titles;
            return this;
        }

        public ActionSheetBuilder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public ActionSheetBuilder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}

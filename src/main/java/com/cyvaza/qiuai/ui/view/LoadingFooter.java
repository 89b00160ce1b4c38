/*
 * Builds its spinner and label in code and drives both, plus its own visibility, from one State.
 * setState is the only place they change. The constructor ends in Normal, so a new footer starts
 * hidden.
 */
package com.cyvaza.qiuai.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of the paged lists: loading, the end of the list, or a network error to tap.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp in pixels, e.g. 36 at density 3. It is reused below for the spinner size.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        // The spinner is twice the padding, 24dp square.
        addView(progressBar, new LayoutParams(padding * 2, padding * 2));
        textView = new TextView(context);
        addView(textView);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Normal hides the whole row, so an idle footer takes no space in the list.
        setVisibility(state == State.Normal ? GONE : VISIBLE);
        // The spinner shows only while loading; TheEnd and NetWorkError show text alone.
        progressBar.setVisibility(state == State.Loading ? VISIBLE : GONE);
        switch (state) {
            case Loading:
                textView.setText("正在加载…");
                break;
            case TheEnd:
                textView.setText("已经到底了");
                break;
            case NetWorkError:
                textView.setText("网络不给力，点击重试");
                break;
            // Only Normal reaches here, which clears any text left from an earlier state.
            default:
                textView.setText("");
                break;
        }
    }
}

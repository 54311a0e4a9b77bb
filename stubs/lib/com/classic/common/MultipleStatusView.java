// Replacement for the MultipleStatusView library view, written from this app's calls: a FrameLayout whose
// children from the layout are the content; empty, error and no-network views are shown in its place.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends FrameLayout {
    private final List<View> statusViews = new ArrayList<>();
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        onRetryClickListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = add(statusView("暂无数据"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = add(statusView("加载失败"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(errorView);
    }

    /** Shows the given view in the no-network place, replacing one given before. */
    public void showNoNetwork(View view, ViewGroup.LayoutParams layoutParams) {
        if (noNetworkView != null) {
            removeView(noNetworkView);
            statusViews.remove(noNetworkView);
        }
        noNetworkView = add(view, layoutParams);
        show(noNetworkView);
    }

    private View statusView(String text) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        layout.addView(textView);
        Button retry = new Button(getContext());
        retry.setText("点击重试");
        retry.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        });
        layout.addView(retry);
        return layout;
    }

    private View add(View view, ViewGroup.LayoutParams layoutParams) {
        statusViews.add(view);
        addView(view, layoutParams);
        return view;
    }

    /** Shows one status view and hides the rest; null shows the content children instead. */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = shown == null ? !statusViews.contains(child) : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}

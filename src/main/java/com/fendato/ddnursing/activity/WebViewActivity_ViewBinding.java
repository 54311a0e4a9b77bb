/*
 * Binds WebViewActivity's back button, title and WebView, and routes back taps to the activity's
 * no-argument onViewClicked(). unbind clears the three fields and the listener, and it throws if
 * called a second time.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendato.ddnursing.R;

/**
 * Binds WebViewActivity views; only the back button gets a click listener.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so unbind can detach the listener after ivBack on the activity has been nulled.
   */
  private View ivBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced so rapid repeat taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The WebView is only bound here; its client and URL are set in the activity's initView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.barTitle = null;
    target.webView = null;

    // Clearing the listeners drops the views' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

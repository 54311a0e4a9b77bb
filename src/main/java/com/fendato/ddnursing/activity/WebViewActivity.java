/*
 * Loads one web page in an embedded WebView, reading the page address and the bar title from the
 * intent extras named by Constants.URL and Constants.TITLE; the back button closes the screen. It
 * uses BaseActivity without a presenter, so initPresenter has nothing to set up.
 */
package com.fendato.ddnursing.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.common.Constants;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

/**
 * Shows the page given by the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The title is set before loading so it shows while the page is still fetching.
        barTitle.setText(getIntent().getStringExtra(Constants.TITLE));
        // Links open inside this screen instead of handing off to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Constants.URL));
    }

    @Override
    public void destroy() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }
}

/*
 * Shows the app's About screen: initView fills the version line and the title, and a single click
 * handler, wired to five views by the binding class, routes each tap by view id. Three entries
 * open WebViewActivity with a title and a page address packed in a Bundle. One entry asks for
 * confirmation before dialing a support line. The back arrow closes the screen through the shared
 * AppManager stack.
 */
package com.fendato.ddnursing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.util.TipDialogUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tamsiree.rxkit.RxAppTool;
import com.tamsiree.rxkit.RxDeviceTool;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.stv_help)
    SuperTextView stvHelp;
    @BindView(R.id.stv_privacy)
    SuperTextView stvPrivacy;
    @BindView(R.id.stv_xieyi)
    SuperTextView stvXieyi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The version name is read from the installed package at runtime, so the label follows
        // whatever build is installed.
        tvVersion.setText("版本：" + RxAppTool.getAppVersionName(this));
        barTitle.setText("关于我们");
    }

    @Override
    public void destroy() {

    }


    /**
     * stv_kf has no bound field and is listed only for its click; any id listed here needs a
     * matching case below, since the switch has no default and an unmatched tap does nothing.
     */
    @OnClick({R.id.iv_back, R.id.stv_help, R.id.stv_kf, R.id.stv_privacy, R.id.stv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.stv_help:
                // Each document entry passes the same two keys, "title" and "url", to
                // WebViewActivity; only their values differ between entries.
                Bundle helpB = new Bundle();
                helpB.putString("title","用户帮助");
                helpB.putString("url", "https://portal.example/view-article/9f23f37fa9ced4dacd5f3df418ab9cf1");
                startActivity(WebViewActivity.class, helpB);
                break;
            case R.id.stv_kf:
                // The dial call sits inside the callback handed to the dialog, not directly in the
                // tap handler.
                TipDialogUtil.getInstance().initDialog(this, "确认拨打4000000000", () -> RxDeviceTool.dial(this, "4000000000"));

                break;
            case R.id.stv_privacy:
                Bundle privateB = new Bundle();
                privateB.putString("title","隐私政策");
                privateB.putString("url", "https://portal.example/view-article/d49af337fa58376cd3bfb6ab6f9d396b");
                startActivity(WebViewActivity.class, privateB);
                break;
            case R.id.stv_xieyi:
                Bundle xieyiB = new Bundle();
                xieyiB.putString("title","用户协议");
                xieyiB.putString("url", "https://portal.example/view-article/f7230993648edb553b03cc8192c63392");
                startActivity(WebViewActivity.class, xieyiB);
                break;
        }
    }

}

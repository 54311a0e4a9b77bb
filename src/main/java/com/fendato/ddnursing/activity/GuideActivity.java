/*
 * Shows the first-use guide with a single start button and no presenter, so the BaseActivity setup
 * hooks are left empty. Tapping start opens MainActivity and then closes the guide through
 * AppManager.
 */
package com.fendato.ddnursing.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

/**
 * First-use guide opened by SplashActivity; its button leads to the main screen and closes the
 * guide.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.btn_start)
    Button btnStart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void destroy() {

    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        startActivity(MainActivity.class);
        AppManager.getAppManager().finishActivity(this);
    }
}

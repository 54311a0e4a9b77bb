/*
 * Acts as the launch screen. It first resets four registration-progress flags in shared
 * preferences to false, then opens GuideActivity if the "firstUse" flag is true and MainActivity
 * otherwise, and then finishes itself.
 */
package com.fendato.ddnursing.activity;

import com.fendato.ddnursing.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tamsiree.rxkit.RxSPTool;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        RxSPTool.putBoolean(this, "key_register_PINGGU", false);
        RxSPTool.putBoolean(this, "key_register_ing", false);
        RxSPTool.putBoolean(this, "key_register_exec", false);
        RxSPTool.putBoolean(this, "key_register_finish", false);

        // Clearing "firstUse" before the guide opens means later launches go straight to
        // MainActivity.
        if (RxSPTool.getBoolean(this, "firstUse")) {
            RxSPTool.putBoolean(this, "firstUse", false);
            startActivity(GuideActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Finishing here keeps this screen out of the back stack, so pressing back on the next
        // screen does not return here.
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void destroy() {

    }
}

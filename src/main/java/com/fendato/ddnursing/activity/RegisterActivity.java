/*
 * Handles the three taps of the register screen in one switch. Back closes the screen, get code
 * sends the typed phone to the presenter's sms call, and register checks the password with
 * RegexUtils before handing phone, code and password to the presenter. The presenter reports back
 * through sms(), which only toasts, and success(), which toasts and closes the screen.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.RegisterModel;
import com.fendato.ddnursing.presenter.RegisterPresenter;
import com.fendato.ddnursing.util.RegexUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Registers a nurse account with mobile, password and the SMS code sent for "register".
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterPresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("注册");
    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_register})
    public void onViewClicked(View view) {
        // Read and trimmed before the switch, so every tap, back included, takes the current text,
        // and leading or trailing spaces never reach the presenter.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_get_code:
                mPresenter.sms(phone);
                break;
            case R.id.btn_register:
                String pwd = etPwd.getText().toString().trim();
                // A failing password shows the rule as a toast and breaks out, so no register
                // request is made; phone and code are sent as typed.
                if (!RegexUtils.checkPassword(pwd)) {
                    RxToast.showToast("密码须以字母开头，6~18位字母、数字或下划线");
                    break;
                }
                // NetBiz.register puts its second value in the form field code and its third in
                // password, so the code goes second here.
                mPresenter.register(phone, etCode.getText().toString().trim(), pwd);
                break;
        }
    }

    @Override
    public void sms() {
        RxToast.showToast("验证码已发送");
    }

    @Override
    public void success(RegisterModel baseRespose) {
        RxToast.showToast("注册成功，请登录");
        // Closes only after the toast is queued, so the message stays visible over the screen
        // underneath.
        AppManager.getAppManager().finishActivity(this);
    }
}

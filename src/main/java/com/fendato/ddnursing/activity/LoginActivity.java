/*
 * Runs two login flows on one screen, each through its own presenter: PwdLoginPresenter as the
 * activity's type argument, and a CodeLoginPresenter built in initPresenter. isCodeLogin decides
 * which flow the login button uses and which input row is shown. Both flows validate the phone
 * first. The password flow's returnLoginInfo hands its result to the same loginSuccess used to
 * store the session. The hand-built presenter is released in destroy().
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.LoginModel;
import com.fendato.ddnursing.common.Constants;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.CodeLoginPresenter;
import com.fendato.ddnursing.presenter.PwdLoginPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Login by mobile and password, or by mobile and SMS code; on success the token and real name are
 * stored, a sticky LoginEvent(true) reloads the tabs and the screen closes.
 */
public class LoginActivity extends BaseActivity<PwdLoginPresenter> implements PwdLoginPresenter.View, CodeLoginPresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ly_pwd)
    LinearLayout lyPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ly_code)
    LinearLayout lyCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    private CodeLoginPresenter mCodeLoginPresenter;
    /**
     * Starts false, meaning password login, until tv_switch flips it.
     */
    private boolean isCodeLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
        // BaseActivity only makes the presenter of its type argument; the code-login one is made here.
        mCodeLoginPresenter = new CodeLoginPresenter();
        // Gives the hand-built presenter this activity as its context as well as its view.
        mCodeLoginPresenter.mContext = this;
        mCodeLoginPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("登录");
    }

    @Override
    public void destroy() {
        // Only the code-login presenter is released in this method.
        mCodeLoginPresenter.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_login, R.id.tv_switch})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_get_code:
                // A code is requested only for a phone that passes checkPhone; otherwise
                // checkPhone has already shown the reason.
                if (checkPhone(phone)) {
                    mCodeLoginPresenter.sms(phone);
                }
                break;
            case R.id.btn_login:
                if (!checkPhone(phone)) {
                    break;
                }
                if (isCodeLogin) {
                    String code = etCode.getText().toString().trim();
                    if (code.isEmpty()) {
                        RxToast.showToast("请输入验证码");
                        break;
                    }
                    // Code login sends the phone, the code and the device token saved under
                    // Constants.DEVICE_TOKEN.
                    mCodeLoginPresenter.loginSms(phone, code, RxSPTool.getString(this, Constants.DEVICE_TOKEN));
                } else {
                    String pwd = etPwd.getText().toString().trim();
                    if (pwd.isEmpty()) {
                        RxToast.showToast("请输入密码");
                        break;
                    }
                    // NetBiz.pwdLogin hands its five values on in order to the form fields mobile,
                    // app, password, device_token and device_platform, whatever its parameter names.
                    mPresenter.pwdLogin(phone, "nurse", pwd, RxSPTool.getString(this, Constants.DEVICE_TOKEN), "android");
                }
                break;
            case R.id.tv_switch:
                isCodeLogin = !isCodeLogin;
                // The two rows are toggled together so that exactly one is visible, and the label
                // names the mode a further tap would switch to.
                lyPwd.setVisibility(isCodeLogin ? View.GONE : View.VISIBLE);
                lyCode.setVisibility(isCodeLogin ? View.VISIBLE : View.GONE);
                tvSwitch.setText(isCodeLogin ? "密码登录" : "验证码登录");
                break;
        }
    }

    private boolean checkPhone(String phone) {
        if (phone.isEmpty()) {
            RxToast.showToast("请输入手机号");
            return false;
        }
        // Accepts exactly eleven digits starting with 1; a ten-digit entry, a twelve-digit entry
        // or one starting with 2 is rejected.
        if (!phone.matches("^1\\d{10}$")) {
            RxToast.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void returnLoginInfo(LoginModel info) {
        loginSuccess(info);
    }

    @Override
    public void sms() {
        RxToast.showToast("验证码已发送");
    }

    @Override
    public void loginSuccess(LoginModel data) {
        // The token and real name are saved before the sticky event is posted, so they are already
        // stored when listeners receive LoginEvent.
        RxSPTool.putString(this, Constants.TOKEN, data.getToken());
        RxSPTool.putString(this, Constants.REALNAME, data.getRealname());
        EventBus.getDefault().postSticky(new MsgEvent.LoginEvent(true));
        AppManager.getAppManager().finishActivity(this);
    }
}

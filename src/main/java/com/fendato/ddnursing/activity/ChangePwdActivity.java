/*
 * Collects a phone number, an SMS code and a new password, and hands them to ChangePwdPresenter,
 * which reports back through the View callbacks sms() and success(). A get-code tap asks the
 * presenter to send a code. A confirm tap checks the password format locally and calls changePwd
 * only if it passes, so an ill-formed password never reaches the presenter. On success the
 * activity shows a toast and closes itself through AppManager.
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
import com.fendato.ddnursing.presenter.ChangePwdPresenter;
import com.fendato.ddnursing.util.RegexUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Sets a new password with the SMS code sent for "password"; opened from settings.
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdPresenter.View {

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
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so the presenter's sms() and success()
        // callbacks land here.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("修改密码");
    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.iv_back, R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The phone is read and trimmed once on every tap, back included, so the code request and
        // the change both use the same value.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_get_code:
                mPresenter.sms(phone);
                break;
            case R.id.btn_confirm:
                String pwd = etPwd.getText().toString().trim();
                // On a failed check the toast is shown and the switch exits, leaving all fields as
                // typed and sending nothing.
                if (!RegexUtils.checkPassword(pwd)) {
                    RxToast.showToast("密码须以字母开头，6~18位字母、数字或下划线");
                    break;
                }
                mPresenter.changePwd(phone, etCode.getText().toString().trim(), pwd);
                break;
        }
    }

    @Override
    public void sms() {
        RxToast.showToast("验证码已发送");
    }

    @Override
    public void success() {
        RxToast.showToast("密码修改成功");
        AppManager.getAppManager().finishActivity(this);
    }
}

/*
 * Handles login by text-message code: sms requests a code for the number with the purpose string
 * "login", and loginSms sends the number, the code and a device token, then passes the LoginModel
 * to the view. Errors from either request only show a toast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.LoginModel;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.http.ApiConstants;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.tamsiree.rxkit.view.RxToast;

public class CodeLoginPresenter extends BasePresenter<CodeLoginPresenter.View> {

    public void sms(String mobile){
        mRxManage.add(new NetBiz().sms(mobile, "login").subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose data) {
                mView.sms();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void loginSms(String mobile, String code, String deviceToken) {
        mRxManage.add(new NetBiz().codeLogin(mobile, code, deviceToken).subscribe(new RxSubscriber<LoginModel>(mContext) {
            @Override
            protected void _onNext(LoginModel data) {
                // Both API host entries are cleared before loginSuccess runs, so anything the view
                // does in that callback happens after the clear.
                Api.clearAPi(ApiConstants.TYPE_HOST);
                Api.clearAPi(ApiConstants.TYPE_HOST2);
                mView.loginSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public interface View {
        void sms();
        void loginSuccess(LoginModel data);
    }
}

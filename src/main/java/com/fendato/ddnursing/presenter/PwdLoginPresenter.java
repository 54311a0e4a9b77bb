/*
 * Performs a password login through NetBiz, keeping the subscription in mRxManage. On success,
 * Api.clearAPi runs for TYPE_HOST and then TYPE_HOST2 before the view receives the LoginModel, so
 * anything the view does in returnLoginInfo happens after both calls. On failure the server
 * message is shown as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.LoginModel;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.http.ApiConstants;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

/**
 * Presenter for password login; app, device token and platform are sent together with the credentials.
 */
public class PwdLoginPresenter extends BasePresenter<PwdLoginPresenter.View> {

    public interface View {
        void returnLoginInfo(LoginModel info);
    }

    /**
     * The arguments go to NetBiz.pwdLogin in this same order, with app placed between phone and
     * password; callers must match that order.
     */
    public void pwdLogin(String phone, String app,String password, String deviceToken, String platform) {
        mRxManage.add(new NetBiz().pwdLogin(phone, app,password,deviceToken,platform)
                .subscribe(new RxSubscriber<LoginModel>(mContext, "正在登录...") {
                    @Override
                    protected void _onNext(LoginModel info) {
                        Api.clearAPi(ApiConstants.TYPE_HOST);
                        Api.clearAPi(ApiConstants.TYPE_HOST2);
                        mView.returnLoginInfo(info);

                    }

                    @Override
                    protected void _onError(String message) {
                        RxToast.showToast(message);
                    }
                }));

    }
}

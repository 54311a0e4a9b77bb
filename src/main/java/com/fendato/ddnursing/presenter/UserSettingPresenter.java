/*
 * Sends a logout request through NetBiz.loginOff and adds the subscription to mRxManage. It calls
 * the view's loginOff when the LoginOffBean reply arrives, without reading the reply, and a
 * failure shows the server message with ToastUitl.showShort.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.LoginOffBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.commonutils.ToastUitl;

public class UserSettingPresenter extends BasePresenter<UserSettingPresenter.View> {
    public interface View{
        void loginOff();
    }
    public void loginOff(){
        mRxManage.add(new NetBiz().loginOff().subscribe(new RxSubscriber<LoginOffBean>(mContext) {
            @Override
            protected void _onNext(LoginOffBean bean) {
                mView.loginOff();

            }

            @Override
            protected void _onError(String message) {
             ToastUitl.showShort(message);
            }
        }));
    }
}

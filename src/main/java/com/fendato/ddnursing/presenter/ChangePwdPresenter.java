/*
 * Supports a password change: sms asks the server to send a code to a phone number, tagged with
 * the purpose string "password", and changePwd submits the mobile number, that code and the new
 * password. Each request is registered with mRxManage. Success calls a View method that carries no
 * data, and failure only shows a toast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.StatusBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.tamsiree.rxkit.view.RxToast;

public class ChangePwdPresenter extends BasePresenter<ChangePwdPresenter.View> {

    public void sms(String phone){
        mRxManage.add(new NetBiz().sms(phone, "password").subscribe(new RxSubscriber<BaseRespose>(mContext) {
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

    public void changePwd(String mobile, String code, String password){
        mRxManage.add(new NetBiz().changePwd(mobile, code, password).subscribe(new RxSubscriber<StatusBean>(mContext) {
            @Override
            protected void _onNext(StatusBean data) {
                // The StatusBean content is ignored; success() only signals that the request
                // completed.
                mView.success();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public interface View{
        void sms();
        void success();
    }
}

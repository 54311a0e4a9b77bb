/*
 * Requests a registration SMS code and submits a registration through NetBiz, adding each
 * subscription to mRxManage. Failures of either call show the server message as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.RegisterModel;
import com.fendato.ddnursing.http.Api;
import com.fendato.ddnursing.http.ApiConstants;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.tamsiree.rxkit.view.RxToast;

public class RegisterPresenter extends BasePresenter<RegisterPresenter.View> {

    public interface View {
        void sms();

        void success(RegisterModel registerModel);
    }

    /**
     * The literal "register" is passed as NetBiz.sms's second argument. The BaseRespose body is
     * not inspected, and its arrival alone triggers View.sms.
     */
    public void sms(String phone){

        mRxManage.add(new NetBiz().sms(phone,"register").subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose baseRespose) {
                mView.sms();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }

    /**
     * As in PwdLoginPresenter, Api.clearAPi runs for both TYPE_HOST and TYPE_HOST2 before success
     * receives the RegisterModel.
     */
    public void register(String phone,String code,String password){
        mRxManage.add(new NetBiz().register(phone,code,password).subscribe(new RxSubscriber<RegisterModel>(mContext,"正在注册") {
            @Override
            protected void _onNext(RegisterModel registerModel) {
                Api.clearAPi(ApiConstants.TYPE_HOST);
                Api.clearAPi(ApiConstants.TYPE_HOST2);
                mView.success(registerModel);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }


}

/*
 * Handles profile changes through NetBiz. An avatar change runs as two chained requests: subFile
 * uploads the image, then setAvatar registers the returned URL, and the view gets the avatar from
 * the second reply. Logout and description edits are single requests. Upload and avatar errors use
 * RxToast, logout and edit errors use ToastUitl.showShort, and every subscription is added to
 * mRxManage.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.AvatarBean;
import com.fendato.ddnursing.bean.IdCardBean;
import com.fendato.ddnursing.bean.LoginOffBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tamsiree.rxkit.view.RxToast;

import okhttp3.MultipartBody;

public class UserPresenter extends BasePresenter<UserPresenter.View> {

    public interface View {
        void responseAvatarUrl(String url);
        void loginOff();
        void callbackEdit();
    }

    /**
     * The second request starts only when the upload reply arrives and uses IdCardBean.getUrl as
     * the avatar URL. If the upload fails, setAvatar is not called.
     */
    public void subFile(MultipartBody.Part file) {

        mRxManage.add(new NetBiz().subFile(file).subscribe(new RxSubscriber<IdCardBean>(mContext, "正在设置") {
            @Override
            protected void _onNext(IdCardBean idCardBean) {
                setAvatar(idCardBean.getUrl());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }

    /**
     * Being public, it can set a URL that is already on the server without an upload. The view
     * receives AvatarBean.getAvatar from the reply, not the url passed in.
     */
    public void setAvatar(String url) {
        mRxManage.add(new NetBiz().setAvatar(url).subscribe(new RxSubscriber<AvatarBean>(mContext) {
            @Override
            protected void _onNext(AvatarBean avatarBean) {
                mView.responseAvatarUrl(avatarBean.getAvatar());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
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
    public void editDesc(String desc){
        mRxManage.add(new NetBiz().editDesc(desc).subscribe(new RxSubscriber<BaseRespose>(mContext) {
            @Override
            protected void _onNext(BaseRespose bean) {
                mView.callbackEdit();
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);

            }
        }));
    }
}

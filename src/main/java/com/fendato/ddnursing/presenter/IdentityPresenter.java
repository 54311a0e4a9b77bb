/*
 * Collects a nurse's identity details. nurseLevel loads the levels to choose from, and
 * uploadIdentityFile uploads a document with form fields chosen by the caller and returns the
 * FileBean. setNurseInfo submits hospital, name, certificate number, certificate picture and
 * level. Each request is registered with mRxManage, and failure only shows a toast. Unlike
 * CertificationPresenter.subNurse, setNurseInfo sends no card number or card pictures.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.AuthenticationBean;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.ParameterSub;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class IdentityPresenter extends BasePresenter<IdentityPresenter.View> {
    public void nurseLevel(){
        mRxManage.add(new NetBiz().nurseLevel().subscribe(new RxSubscriber<List<ParameterSub>>(mContext) {
            @Override
            protected void _onNext(List<ParameterSub> data) {
                mView.responseLevel(data);
            }

            @Override
            protected void _onError(String message) {
                // A failed level request leaves the view with no list and no callback, so no level
                // can be picked until nurseLevel is called again.
                RxToast.showToast(message);
            }
        }));
    }

    public void uploadIdentityFile(Map<String, String> maps ,MultipartBody.Part file) {
        mRxManage.add(new NetBiz().uploadFile(maps ,file).subscribe(new RxSubscriber<FileBean>(mContext,"正在提交") {
            @Override
            protected void _onNext(FileBean data) {
                mView.responseFile(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * level should be a value taken from the list delivered to responseLevel.
     */
    public void setNurseInfo(int hospitalId, String realName, String certNo, String certPic, String level) {
        // The returned AuthenticationBean is not read; the view only gets success().
        mRxManage.add(new NetBiz().setNurseInfo(hospitalId, realName, certNo, certPic, level).subscribe(new RxSubscriber<AuthenticationBean>(mContext) {
            @Override
            protected void _onNext(AuthenticationBean data) {
                mView.success();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }


    public interface View{
        void responseLevel(List<ParameterSub> list);
        void responseFile(FileBean data);
        void success();
    }
}

/*
 * Supplies a nurse certification screen with its lookup data and uploads: the level list, the
 * organisation list for an area, a document upload that returns card data, a generic file upload,
 * and the final submission of the collected fields. Each method sends one NetBiz request,
 * registers it with mRxManage and on success calls one View method. Failures only produce a toast,
 * so the view gets no callback for them.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.AuthenticationBean;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.IdCardBean;
import com.fendato.ddnursing.bean.OrgBean;
import com.fendato.ddnursing.bean.ParameterSub;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class CertificationPresenter  extends BasePresenter<CertificationPresenter.View>{

    public void nurseLevel(){
        mRxManage.add(new NetBiz().nurseLevel().subscribe(new RxSubscriber<List<ParameterSub>>(mContext) {
            @Override
            protected void _onNext(List<ParameterSub> data) {
                mView.responseLevel(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    //获取选择机构列表
    public void org(int areaId){
        mRxManage.add(new NetBiz().org(areaId).subscribe(new RxSubscriber<OrgBean>(mContext) {
            @Override
            protected void _onNext(OrgBean data) {
                // The view gets only the inner list from the OrgBean, not the wrapper.
                mView.responseOrg(data.getList());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    //上传证件
    public void card(MultipartBody.Part file, int from){
        mRxManage.add(new NetBiz().card(file).subscribe(new RxSubscriber<IdCardBean>(mContext,"正在上传") {
            @Override
            protected void _onNext(IdCardBean data) {
                // from is not sent to the server; it is handed back unchanged with the result, so
                // the view can match the response to the call that started it.
                mView.responseCrad(data, from);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void file(Map<String,String> maps, MultipartBody.Part file){
        // The caller supplies the form fields sent with the file, unlike
        // AssessPresenter.uploadFile, which fixes them to cate=sign.
        mRxManage.add(new NetBiz().uploadFile(maps ,file).subscribe(new RxSubscriber<FileBean>(mContext,"正在上传") {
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


    public void subNurse(int hospitalId, String realName, String certNo, String certPic, String cardNo, String cardPic1,
                         String cardPic2, String level, String desc){
        // All nine values are forwarded in order. The returned AuthenticationBean is not used; the
        // view only receives success().
        mRxManage.add(new NetBiz().subNurse(hospitalId, realName, certNo, certPic, cardNo, cardPic1, cardPic2, level, desc).subscribe(new RxSubscriber<AuthenticationBean>(mContext) {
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

        void responseOrg(List<OrgBean.ListBean> list);

        void responseCrad(IdCardBean data, int from);

        void responseFile(FileBean data);

        void success();
    }
}

/*
 * Drives the in-progress step of a task: it uploads several medical images and a signature image,
 * signs the step out with location, material and garbage details, and submits a rating. Upload
 * results reach the view only as URL strings, with several URLs joined by commas. Every request
 * goes through a new NetBiz and is registered with mRxManage. Failures show a toast, and evaluate
 * also reports its failure to the view.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.EvaluateBean;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.FilesBean;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ExcutingPresenter extends BasePresenter<ExcutingPresenter.View> {

    public void uploadMedicalImg(Map<String, String> map, List<MultipartBody.Part> file) {
        mRxManage.add(new NetBiz().uploadMultiFile(map ,file).subscribe(new RxSubscriber<FilesBean>(mContext,"正在上传") {
            @Override
            protected void _onNext(FilesBean data) {
                // Only the joined URL string of the uploaded files is passed on; the rest of
                // FilesBean is dropped.
                mView.responseMedicalImg(spendAttach(data.getList()));
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void uploadSign(Map<String, String> map, MultipartBody.Part file) {
        mRxManage.add(new NetBiz().uploadFile(map ,file).subscribe(new RxSubscriber<FileBean>(mContext,"正在上传") {
            @Override
            protected void _onNext(FileBean data) {
                // Of the FileBean, only its URL reaches the view.
                mView.responseSignUrl(data.getUrl());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * garbagePhoto and sign are expected to come from responseMedicalImg and responseSignUrl.
     */
    public void signOut(int stepId,String lat,String lng,String address,
                        String material,String garbageClassification,String garbageRecord,String garbagePhoto,String sign) {
        mRxManage.add(new NetBiz().signOut(stepId, lat, lng, address, material, garbageClassification, garbageRecord, garbagePhoto, sign).subscribe(new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onNext(SignInBean data) {
                // The SignInBean result is not inspected; reaching onNext counts as success.
                mView.signOutSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void evaluate(int stepId, int level) {
        mRxManage.add(new NetBiz().evaluate(stepId, level).subscribe(new RxSubscriber<EvaluateBean>(mContext) {
            @Override
            protected void _onNext(EvaluateBean data) {
                mView.evaluateSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                // Unlike the other methods here, a failed rating also calls evaluateError, so the
                // view learns of the failure as well as showing the toast.
                mView.evaluateError();
            }
        }));
    }

    public interface View{
        void responseMedicalImg(String url);

        void responseSignUrl(String url);

        void signOutSuccess();

        void evaluateSuccess();

        void evaluateError();
    }

    // Joins the uploaded file urls with commas
    private String spendAttach(List<FilesBean.ListBean> list) {
        // Same joining as ExcetingRecordPresenter.spendAttach: each URL gets a comma after it,
        // then the last comma is dropped. So ["x.png"] gives "x.png", and an empty list gives "".
        StringBuffer pic = new StringBuffer();
        for(int i =0;i<list.size() ;i++){
            pic.append(list.get(i).getUrl());
            pic.append(",");
        }
        String s;
        if(pic.length() > 0 ){
            s = pic.deleteCharAt(pic.length() - 1).toString();
        } else{
            s = "";
        }
        return s;
    }


}

/*
 * Records work done during a task. uploadOutImg sends several files in one multipart request and
 * gives the view their URLs as a single comma-separated string. nurseRecord posts content and an
 * attachment string for a step. Both register their request with mRxManage and only show a toast
 * on failure.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.FilesBean;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ExcetingRecordPresenter extends BasePresenter<ExcetingRecordPresenter.View> {
    public void uploadOutImg(Map<String, String> map, List<MultipartBody.Part> file) {
        mRxManage.add(new NetBiz().uploadMultiFile(map, file).subscribe(new RxSubscriber<FilesBean>(mContext,"正在上传") {
            @Override
            protected void _onNext(FilesBean data) {
                mView.responseOutImg(spendAttach(data.getList()));
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void nurseRecord(int stepId,String content,String attachment ) {
        mRxManage.add(new NetBiz().nurseRecord(stepId, content,attachment).subscribe(new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onNext(SignInBean data) {
                mView.responseRecord(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public interface View{
        void responseOutImg(String url);
        void responseRecord(SignInBean data);
    }

    // Joins the uploaded file urls with commas
    private String spendAttach(List<FilesBean.ListBean> list) {
        // Each URL is appended with a comma after it, then the last comma is removed, so
        // ["a.jpg","b.jpg"] gives "a.jpg,b.jpg".
        StringBuffer pic = new StringBuffer();
        for(int i =0;i<list.size() ;i++){
            pic.append(list.get(i).getUrl());
            pic.append(",");
        }
        String s;
        // With an empty list nothing was appended, so the length check returns "" instead of
        // calling deleteCharAt(-1), which would throw.
        if(pic.length() > 0 ){
            s = pic.deleteCharAt(pic.length() - 1).toString();
        } else{
            s = "";
        }
        return s;
    }
}

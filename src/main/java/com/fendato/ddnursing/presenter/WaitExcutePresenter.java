/*
 * Drives a pending-task screen through NetBiz, with every subscription kept in mRxManage. The
 * nurseAudit reply is a JSON string that Gson parses into the map field before it becomes text
 * lines for the view. Uploads are joined by spendAttach into one comma-separated URL string for
 * responseFile. signIn reports only success, and failures show the server message as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import android.util.Log;

import com.fendato.ddnursing.bean.FilesBean;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.bean.StepDetailBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WaitExcutePresenter extends BasePresenter<WaitExcutePresenter.View> {
    public interface View {
        void responseDetail();

        void responseNurseAudit(String info);
        void responseFile(String fileUrls);

        void signSuccess();
    }

    /**
     * Holds the most recently parsed nurseAudit reply; it is replaced on each non-empty reply and
     * read only inside that callback.
     */
    private Map map = new HashMap<>();

    public void orderDetail(int id) {
        mRxManage.add(new NetBiz().orderDetail(id).subscribe(new RxSubscriber<StepDetailBean>(mContext) {
            @Override
            protected void _onNext(StepDetailBean stepDetailBean) {

            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * 护理员自评
     */
    public void nurseAudit(int id) {
        // An empty reply sends a fixed message string instead of parsing. Otherwise each JSON
        // entry becomes one line of key, a full-width colon, the value and CRLF. For example,
        // {"score":5} gives "score：5.0", because Gson reads untyped numbers as Double.
        mRxManage.add(new NetBiz().nurseAudit(id).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String s) {
                if (s.length() == 0) {
                    mView.responseNurseAudit("未查询到对应自评信息");
                } else {
                    map = new Gson().fromJson(s, Map.class);
                    String info = "";
                    for (Object key : map.keySet()) {
                        Log.d(key.toString(), "responseFrom: " + map.get(key));
                        info += key.toString() + "：" + map.get(key) + "\r\n";
                    }
                    mView.responseNurseAudit(info);
                }
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }


    public void uploadMultiFile(Map<String,String> mutMap,List<MultipartBody.Part> fileParts){
        mRxManage.add(new NetBiz().uploadMultiFile(mutMap,fileParts).subscribe(new RxSubscriber<FilesBean>(mContext,"正在上传...") {
            @Override
            protected void _onNext(FilesBean filesBean) {
               spendAttach(filesBean.getList());
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     *  打卡
     * @param stepId
     * @param lat
     * @param lng
     * @param address
     * @param attach
     */
    public void signIn(int stepId ,String lat,String lng,String address,String attach){
        // stepId, coordinates, address and attach go to NetBiz.signIn as given. The SignInBean
        // body is not read, and its arrival alone triggers signSuccess.
        mRxManage.add(new NetBiz().signIn(stepId,lat,lng,address,attach).subscribe(new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onNext(SignInBean signInBean) {
                mView.signSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * Joins URLs the same way as MedicalDeptPresenter, so [u1, u2] gives "u1,u2" and an empty list
     * gives "". Here the result is passed straight to responseFile instead of being returned.
     */
    private void spendAttach(List<FilesBean.ListBean> list) {
        StringBuffer sb =new StringBuffer();
        for (int i = 0; i < list.size(); i++){
            sb.append(list.get(i).getUrl());
            sb.append(",");
        }
        String result = sb.length() >0 ? sb.deleteCharAt(sb.length()-1).toString():"";
            mView.responseFile(result);
    }
}

/*
 * Backs an assessment screen: it loads a form definition, loads a user's saved answers as raw JSON
 * text and turns them into display lines, uploads a signature image, submits an audit step, and
 * checks and serializes answers entered locally. Each network method builds a request through a
 * new NetBiz, registers the subscription with mRxManage from BasePresenter, and hands success to
 * one View callback. On failure it only shows the message as a toast. The map field is written
 * only by spliceData. VerFromData makes no request; it gives the view a JSON string to submit.
 */
package com.fendato.ddnursing.presenter;

import android.util.Log;

import com.fendato.ddnursing.bean.AnswerBean;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.FormBean;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.fendato.ddnursing.util.Dialogutil;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.tamsiree.rxkit.view.RxToast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

public class AssessPresenter extends BasePresenter<AssessPresenter.View> {

    /**
     * Raw map that spliceData replaces with each parsed user form. The VerFromData parameter and
     * the local in uploadFile shadow it, so neither of them touches this field.
     */
    private Map map = new HashMap<String, Object>();
    public void requestFrom(String itemSn, int hospitalId, String app){
        mRxManage.add(new NetBiz().getFrom(itemSn, hospitalId, app).subscribe(new RxSubscriber<FormBean>(mContext) {
            @Override
            protected void _onNext(FormBean data) {
                mView.responseFrom(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public void getUserForm(int orderId) {
        mRxManage.add(new NetBiz().getUserForm(orderId).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String data) {
                //拼接数据
                spliceData(data);
        }

        @Override
        protected void _onError(String message) {
                RxToast.showToast(message);
        }
    }));
    }

    public void uploadFile(MultipartBody.Part file) {
        // A fresh local map that carries the single form field cate=sign sent with the upload.
        Map<String, String> map = new HashMap<>();
        map.put("cate", "sign");
        mRxManage.add(new NetBiz().uploadFile(map, file).subscribe(new RxSubscriber<FileBean>(mContext,"正在上传") {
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

    public void audit(int stepId,String lat, String lng,int pass,String address,String record,String sign) {
        mRxManage.add(new NetBiz().audit(stepId,lat, lng,pass,address,record,sign).subscribe(new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onNext(SignInBean data) {
                // The returned SignInBean is discarded; the view only learns that the audit
                // succeeded.
                mView.subSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    private void spliceData(String data) {
        // An empty body gives the view a fixed placeholder text instead of parsed lines.
        if(data.length() == 0){
            mView.responseUserForm("暂无数据");
        } else{
            String str = "";
            // Because the target is a raw Map, Gson turns JSON numbers into Double, so
            // {"name":"A","age":3} yields the lines "name：A" and "age：3.0", each ended by CRLF.
            map = new Gson().fromJson(data, Map.class);
            Set<Object> keys = map.keySet();
            for(Object key :keys){
                Log.d(key.toString(), "responseFrom: "+ map.get(key));
                str = str + key.toString() +"："+ map.get(key) + "\r\n";
            }
            mView.responseUserForm(str);
        }

    }

    //点提交 验证数据是否已经填写
    public void VerFromData(LinkedHashMap<String, AnswerBean> map) {
        // Keys are walked in the map's insertion order, so the dialog names the first required
        // question whose answer is the empty string. The return then keeps the view from receiving
        // anything.
        for(String question : map.keySet()){
            AnswerBean answerBean = map.get(question);
            if(answerBean.isMust()){
                String answer = answerBean.getAnswer();
                if(answer.equals("")){
                    //弹窗提示 数据填写不完整
                    Dialogutil.getInstance().initDialog(mContext, "请完成"+ question +"的评估内容", () -> {

                    });
                    return;
                }
            }
        }

        // The copy is built only after every required answer has passed. Optional questions are
        // kept even when empty: Q1 required with "x" and Q2 optional with "" serialize to
        // {"Q1":"x","Q2":""}, in that order.
        Map linkedHashMap = new LinkedHashMap<String, String>();
        for(String key : map.keySet()){
            String answer = map.get(key).getAnswer();
            linkedHashMap.put(key, answer);
        }
        String json = new Gson().toJson(linkedHashMap);
        LogUtils.logd(json);
        //序列化成字符串 进行提交
        mView.responseVerFrom(json);
    }

    public interface View {
        void responseFrom(FormBean data);

        void responseFile(FileBean data);

        void subSuccess();

        void responseUserForm(String data);

        void responseVerFrom(String data);
    }
}

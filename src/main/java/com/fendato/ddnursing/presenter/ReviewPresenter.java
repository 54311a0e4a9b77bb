/*
 * Queries a status through NetBiz.status and adds the subscription to mRxManage. The ExamineBean
 * goes to responseData unchanged, and a failure shows the server message as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.ExamineBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class ReviewPresenter extends BasePresenter<ReviewPresenter.View> {
        public interface View{
            void responseData(ExamineBean data);
        }
        /**
         * Takes no arguments and keeps no state, so each call repeats the same request.
         */
        public void getData(){
            mRxManage.add(new NetBiz().status().subscribe(new RxSubscriber<ExamineBean>(mContext) {
                @Override
                protected void _onNext(ExamineBean examineBean) {
                    mView.responseData(examineBean);

                }

                @Override
                protected void _onError(String message) {
                    RxToast.showToast(message);

                }
            }));
        }
}

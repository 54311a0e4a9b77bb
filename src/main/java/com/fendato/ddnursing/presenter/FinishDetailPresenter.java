/*
 * Loads the detail of one finished step: getDetail sends the step id to NetBiz.orderDetail and
 * hands the StepDetailBean to the view. A failure only shows a toast and leaves the view without a
 * callback.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.StepDetailBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class FinishDetailPresenter  extends BasePresenter<FinishDetailPresenter.View> {

    public void getDetail(int stepId){
        mRxManage.add(new NetBiz().orderDetail(stepId).subscribe(new RxSubscriber<StepDetailBean>(mContext) {
            @Override
            protected void _onNext(StepDetailBean data) {
                mView.responseDetail(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }


    public interface View{
        void responseDetail(StepDetailBean data);
    }
}

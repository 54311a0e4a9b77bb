/*
 * Feeds a list of finished tasks and lets the user rate one: getTask loads one page of a tab, and
 * evaluate submits a level for a step. Both report success and failure to the view, and both also
 * show the error as a toast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.EvaluateBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class FinishTaskPresenter extends BasePresenter<FinishTaskPresenter.View> {

    public void getTask(String tab, int page) {
        mRxManage.add(new NetBiz().getTask(tab, page).subscribe(new RxSubscriber<ListNurse.DataBean>(mContext) {
            @Override
            protected void _onNext(ListNurse.DataBean data) {
                mView.responseSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                // The view is told of the failure separately, since no data object arrives to
                // signal it.
                mView.responseError();
            }
        }));
    }

    public void evaluate(int stepId, int level) {
        mRxManage.add(new NetBiz().evaluate(stepId, level).subscribe(new RxSubscriber<EvaluateBean>(mContext) {
            @Override
            protected void _onNext(EvaluateBean data) {
                // The EvaluateBean is discarded; only the fact of success reaches the view.
                mView.evaluateSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.evaluateError();
            }
        }));
    }

    public interface View{
        void responseSuccess(ListNurse.DataBean data);
        void responseError();
        void evaluateSuccess();
        void evaluateError();
    }
}

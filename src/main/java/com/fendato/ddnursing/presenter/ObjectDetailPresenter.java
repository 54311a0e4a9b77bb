/*
 * Loads one service object's details by id via NetBiz.personDetail, keeping the subscription in
 * mRxManage. The ObjectDetailBean goes to responseDetail unchanged, and a failure shows the server
 * message as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.ObjectDetailBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class ObjectDetailPresenter extends BasePresenter<ObjectDetailPresenter.View> {

    public interface View {
        void responseDetail(ObjectDetailBean objectDetailBean);
    }

    public void objectDetail(int id) {
        mRxManage.add(new NetBiz().personDetail(id).subscribe(new RxSubscriber<ObjectDetailBean>(mContext) {
            @Override
            protected void _onNext(ObjectDetailBean bean) {
                mView.responseDetail(bean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }
}

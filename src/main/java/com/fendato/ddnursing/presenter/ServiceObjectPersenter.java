/*
 * Requests one page from NetBiz.serviceObject and keeps the subscription in mRxManage. Only the
 * inner list from PersonsBean goes to responseObject, and a failure shows the server message as an
 * RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.PersonsBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

/**
 * Presenter that lists one page of service objects.
 */
public class ServiceObjectPersenter extends BasePresenter<ServiceObjectPersenter.View> {

    public interface View {
        void responseObject(List<PersonsBean.ListBean> list);

        void error();
    }


    /**
     * page is forwarded unchanged; this presenter keeps no page counter, so the caller tracks
     * which page comes next.
     */
    public void serviceObject(int page){
        mRxManage.add(new NetBiz().serviceObject(page).subscribe(new RxSubscriber<PersonsBean>(mContext) {
            @Override
            protected void _onNext(PersonsBean personsBean) {
                mView.responseObject(personsBean.getList());

            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }

}

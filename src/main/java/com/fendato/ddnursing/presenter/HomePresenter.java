/*
 * Fetches the list shown as the home banner: getTopPad passes the List<TopPad> from NetBiz
 * straight to responseBanner. On failure only a toast appears, so the view keeps whatever it
 * showed before.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.TopPad;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class HomePresenter extends BasePresenter<HomePresenter.View> {

    public void getTopPad() {
        mRxManage.add(new NetBiz().getTopPad().subscribe(new RxSubscriber<List<TopPad>>(mContext) {
            @Override
            protected void _onNext(List<TopPad> data) {
                mView.responseBanner(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    public interface View {
        void responseBanner(List<TopPad> list);
    }
}

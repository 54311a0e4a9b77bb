/*
 * Sends a location warn request and a version query through NetBiz. Each subscription is added to
 * mRxManage, and successes go to the View: warnSuccess carries no data, while callbackVersion
 * receives the VersionBean unchanged.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.VersionBean;
import com.fendato.ddnursing.bean.WarnBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;

public class MainActivityPresenter extends BasePresenter<MainActivityPresenter.View> {

    public interface View {
        void warnSuccess();
        void callbackVersion(VersionBean version);
    }

    /**
     * lat, lng and address go to NetBiz.warn as given; the WarnBean reply is not read, and its
     * arrival alone triggers warnSuccess.
     */
    public void warn(String lat, String lng, String address) {

        mRxManage.add(new NetBiz().warn(lat, lng, address)
                .subscribe(new RxSubscriber<WarnBean>(mContext, false) {
                    @Override
                    protected void _onNext(WarnBean warnBean) {
                        mView.warnSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
    public void getVersion() {
        mRxManage.add(new NetBiz().getVersion().subscribe(new RxSubscriber<VersionBean>(mContext) {

            @Override
            protected void _onNext(VersionBean versionBean) {
                mView.callbackVersion(versionBean);
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}

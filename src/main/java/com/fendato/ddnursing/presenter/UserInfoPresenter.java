/*
 * Fetches user info, hospital info by id, bonus totals and version info through NetBiz, each as an
 * independent request added to mRxManage; nothing here orders the four requests relative to one
 * another. Each result is forwarded unchanged to its own View method. The first three show
 * failures as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.BonusBean;
import com.fendato.ddnursing.bean.HospitalInfo;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.bean.VersionBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.View> {
    public interface View {
        void returnUserInfo(UserInfoBean info);

        void returnHospitalInfo(HospitalInfo info);

        void responseMoney(BonusBean bonus);

        void callbackVersion(VersionBean version);
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mRxManage.add(new NetBiz().getUserInfo().subscribe(new RxSubscriber<UserInfoBean>(mContext) {
            @Override
            protected void _onNext(UserInfoBean userInfoBean) {
                mView.returnUserInfo(userInfoBean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * 获取医院信息
     */
    public void hospitalInfo(int id) {
        mRxManage.add(new NetBiz().hospitalInfo(id).subscribe(new RxSubscriber<HospitalInfo>(mContext) {
            @Override
            protected void _onNext(HospitalInfo hospitalInfo) {
                mView.returnHospitalInfo(hospitalInfo);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }

    /**
     * 获取收益
     */
    public void getMoney() {
        mRxManage.add(new NetBiz().getBonus().subscribe(new RxSubscriber<BonusBean>(mContext) {
            @Override
            protected void _onNext(BonusBean bonusBean) {
                mView.responseMoney(bonusBean);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }

    /**
     * This is the same version request and callback as getVersion in MainActivityPresenter.
     */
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

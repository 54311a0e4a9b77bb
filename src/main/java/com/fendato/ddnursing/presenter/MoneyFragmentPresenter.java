/*
 * Fetches bonus totals, a paged task list and user info through NetBiz, adding each subscription
 * to mRxManage and passing each decoded bean straight to its View callback. All three show the
 * server's error message as an RxToast, and only the task list also calls responseError on
 * failure.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.BonusBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.tamsiree.rxkit.view.RxToast;

public class MoneyFragmentPresenter extends BasePresenter<MoneyFragmentPresenter.View> {
    public interface View {
        void responseSuccess(BonusBean bonusBean);
        void responseList(ListNurse.DataBean listBean);
        void responseError();
        void returnUserInfo(UserInfoBean userBean);
    }

    public void getMoney(){
       mRxManage.add(new NetBiz().getBonus().subscribe(new RxSubscriber<BonusBean>(mContext) {
           @Override
           protected void _onNext(BonusBean bonusBean) {
               mView.responseSuccess(bonusBean);
           }

           @Override
           protected void _onError(String message) {
            RxToast.showToast(message);
           }
       }));
    }

    /**
     * tab and page are forwarded unchanged to NetBiz.getTask. The reply is already typed as
     * ListNurse.DataBean, so the view receives that inner data object and not a whole ListNurse;
     * paging state lives with the caller.
     */
    public void getList(String tab, int page){
        mRxManage.add(new NetBiz().getTask(tab, page).subscribe(new RxSubscriber<ListNurse.DataBean>(mContext) {
            @Override
            protected void _onNext(ListNurse.DataBean data) {
                mView.responseList(data);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
                mView.responseError();
            }
        }));
    }

    public void getUserInfo(){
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

}

package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

/**
 * 基类Presenter：持有界面(View)和本页面的订阅，页面销毁时统一取消
 */
public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v) {
        this.mView = v;
    }

    /**
     * Cancels every subscription added to mRxManage. mView and mContext stay set.
     */
    public void onDestroy() {
        mRxManage.clear();
    }
}

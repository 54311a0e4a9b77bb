package com.jaydenxiao.common.baserx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面的订阅，页面销毁时一起取消
 */
public class RxManager {
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * clear unsubscribes everything but leaves the composite usable, so add still works
     * afterwards.
     */
    public void clear() {
        mCompositeSubscription.clear();
    }
}

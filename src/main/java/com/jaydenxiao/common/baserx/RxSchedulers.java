package com.jaydenxiao.common.baserx;

import com.jaydenxiao.common.basebean.BaseRespose;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava调度管理
 */
public class RxSchedulers {
    /**
     * 请求在io线程，结果回到主线程
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        // The upstream work runs on io threads. Everything after observeOn, including the
        // subscriber, runs on the main thread.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同上，并取出BaseRespose中的数据；code 不为 0 时以 ServerException 结束
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        // The code check runs on the io thread because subscribeOn applies to the whole chain.
        // data may be null even with code 0, and is then emitted as null.
        return observable -> observable.flatMap(result -> result.getCode() == 0
                ? Observable.just(result.getData())
                : Observable.<T>error(new ServerException(result.getMsg())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

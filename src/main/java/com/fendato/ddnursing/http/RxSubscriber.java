/*
 * Base subscriber that can show a loading dialog from onStart until the stream completes or fails,
 * passes each item to _onNext, and turns any error into one message string for _onError. A
 * TokenException also clears the saved token and opens the login screen. Subclasses only supply
 * _onNext and _onError.
 */
package com.fendato.ddnursing.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.util.DialogManager;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.baserx.ServerException;
import com.jaydenxiao.common.baserx.TokenException;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.tamsiree.rxkit.RxSPTool;

import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * <pre>
 *  @desc   : 自定义RxJava封装
 * <pre/>
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "RxSubscriber";
    private Context mContext;
    private String msg;
    /**
     * Read in onStart, onCompleted and onError; changing it after onStart can leave a shown dialog
     * open or dismiss one that was never shown.
     */
    private boolean showDialog = true;

    /**
     * Has an effect on showing only if called before onStart runs, because that is when the flag
     * decides whether showLoading is called.
     */
    public void showDialog() {
        showDialog = true;
    }

    public void hideDialog() {
        showDialog = false;
    }

    /**
     * Defaults the message to the R.string.loading text and turns the dialog on.
     */
    public RxSubscriber(Context context) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), true);
    }

    public RxSubscriber(Context context, String msg) {
        this(context, msg, true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, BaseApplication.getAppContext().getString(R.string.loading), showDialog);
    }

    public RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    /**
     * The dialog is dismissed only at completion or in onError, not after each item.
     */
    @Override
    public void onCompleted() {
        if (showDialog) {
            DialogManager.newInstance().dismissLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            // A failure to show the dialog is printed and swallowed so the subscription still
            // starts; the later dismiss calls still run.
            try {
                DialogManager.newInstance().showLoading(mContext, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.d(TAG, "onError: " + e.toString());
        // 错误统一处理
        if (showDialog) {
            DialogManager.newInstance().dismissLoading();
        }
        // The connectivity check comes first, so any error raised while offline is reported as
        // no_net, even a ServerException.
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            _onError(BaseApplication.getAppContext().getString(R.string.no_net));
        } else if (e instanceof ServerException) {
            _onError(e.getMessage());
        } else if (e instanceof TokenException) {
            _onError("登录信息已过期，请重新登录");
            // The saved token is blanked before the login screen opens; FLAG_ACTIVITY_NEW_TASK is
            // needed because the application context, not an Activity, starts it.
            RxSPTool.putString(BaseApplication.getAppContext(), "token", "");
            Intent intent = new Intent(BaseApplication.getAppContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getAppContext().startActivity(intent);

        } else if (e instanceof RuntimeException) {
            _onError(e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            _onError(BaseApplication.getAppContext().getString(R.string.net_error_timeout));
        } else {
            _onError("网络访问错误");
        }
    }

    protected abstract void _onError(String message);

    protected abstract void _onNext(T t);

}

package com.jaydenxiao.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaydenxiao.common.baseapp.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基类Activity：加载布局、绑定控件、创建泛型指定的Presenter，并登记到AppManager
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    public T mPresenter;
    public Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set before ButterKnife.bind, and the presenter is created
        // and given its context before initPresenter and initView run.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Null when the direct superclass has no type argument or the presenter cannot be
        // instantiated. Subclasses without a presenter must not touch mPresenter.
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        initView();
    }

    /*********************子类实现*****************************/
    //获取布局文件
    public abstract int getLayoutId();

    //简单页面无需mvp就不用管此方法即可
    public abstract void initPresenter();

    //初始化view
    public abstract void initView();

    /**
     * public: the SDK 35 framework jar that this project compiles against has a public
     * Context.destroy(), which this method overrides; subclasses keep it public too.
     */
    public void destroy() {
    }

    /**
     * 通过Class跳转界面
     **/
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 含有Bundle通过Class跳转界面
     **/
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The bindings are then dropped and the presenter's
        // subscriptions cancelled, so pending results no longer reach this screen.
        destroy();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Removes the activity by equality. An activity that was never registered is ignored.
        AppManager.getAppManager().removeActivity(this);
    }
}

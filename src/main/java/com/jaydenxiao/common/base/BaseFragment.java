package com.jaydenxiao.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基类Fragment：加载布局、绑定控件、创建泛型指定的Presenter
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected View rootView;
    public T mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onDestroyView. Returning to the fragment reuses it,
        // rebinds the views and runs initView again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter = TUtil.getT(this, 0);
        if (mPresenter != null) {
            // The presenter gets the host activity as its context, which is null if the fragment
            // is not attached.
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    //获取布局文件
    protected abstract int getLayoutResource();

    //简单页面无需mvp就不用管此方法即可
    public abstract void initPresenter();

    //初始化view
    protected abstract void initView();

    protected void destroy() {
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
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are dropped here. The presenter lives until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}

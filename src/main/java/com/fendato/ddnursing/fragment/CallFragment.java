/*
 * Fragment that only inflates R.layout.fragment_call; its presenter, view and teardown hooks are
 * empty, so it adds no behavior beyond the layout.
 */
package com.fendato.ddnursing.fragment;

import com.fendato.ddnursing.R;
import com.jaydenxiao.common.base.BaseFragment;

public class CallFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_call;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destroy() {

    }
}

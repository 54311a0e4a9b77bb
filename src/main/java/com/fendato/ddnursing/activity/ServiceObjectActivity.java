/*
 * Lists the service recipients fetched by ServiceObjectPersenter. initView and every
 * pull-to-refresh call serviceObject(1). The presenter replies through either responseObject or
 * error, and both stop the refresh animation. A successful reply replaces the whole adapter list.
 * Tapping a row passes that row's PersonsBean.ListBean as a Serializable extra under "intents" to
 * ObjectDetailActivity.
 */
package com.fendato.ddnursing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ObjectAdapter;
import com.fendato.ddnursing.bean.PersonsBean;
import com.fendato.ddnursing.presenter.ServiceObjectPersenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceObjectActivity extends BaseActivity<ServiceObjectPersenter> implements ServiceObjectPersenter.View, OnRefreshListener, OnItemClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows on screen. Each response replaces its data wholesale instead of appending.
     */
    private ObjectAdapter mObjectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_object;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("服务对象");
        recycleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and is filled later by responseObject.
        mObjectAdapter = new ObjectAdapter(this, new ArrayList<>());
        recycleList.setAdapter(mObjectAdapter);
        // The same argument 1 is sent here and in onRefresh, so a refresh repeats this first
        // request instead of advancing.
        mPresenter.serviceObject(1);
        // Load-more is off, which matches the single fixed request above.
        refreshLayout.setEnableLoadMore(false);
        // This listener only handles pull gestures. The first load was already started directly
        // above.
        refreshLayout.setOnRefreshListener(this);
        mObjectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void destroy() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }


    @Override
    public void responseObject(List<PersonsBean.ListBean> beanList) {
        // Stops the refresh animation whether this reply came from the initial load or from a
        // pull.
        refreshLayout.finishRefresh();
        // setNewInstance replaces the list, so repeated refreshes do not pile up duplicate rows.
        mObjectAdapter.setNewInstance(beanList);
    }

    @Override
    public void error() {
        // On failure the old rows stay on screen and the spinner stops, so the user can pull again
        // to retry.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.serviceObject(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes that ObjectAdapter holds PersonsBean.ListBean items, and position
        // indexes that same data list.
        PersonsBean.ListBean bean = (PersonsBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // putSerializable requires ListBean to be Serializable. ObjectDetailActivity reads the
        // bean back under the same "intents" key.
        bundle.putSerializable("intents", bean);
        startActivity(ObjectDetailActivity.class, bundle);
    }
}

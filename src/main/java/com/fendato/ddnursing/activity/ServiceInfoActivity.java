/*
 * Displays the list of service steps that the caller passed in the intent, with no presenter and
 * no network call. initView reads the list from extra "intents" and shows it through
 * ServiceInfoAdapter, or shows the empty state when the list has no items. Pull-to-refresh and
 * load-more are both turned off because the intent is the only source of the data.
 */
package com.fendato.ddnursing.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ServiceInfoAdapter;
import com.fendato.ddnursing.bean.ObjectDetailBean;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoActivity extends BaseActivity {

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

    private ServiceInfoAdapter mServiceInfoAdapter;
    /**
     * Starts as an empty list and is replaced in initView by the list from the intent.
     */
    private List<ObjectDetailBean.StepsBean> mStepsBean =new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        barTitle.setText("服务信息");
        // Both gestures are off because nothing here can reload the steps.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recycleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and only receives the steps after the extras are read below.
        mServiceInfoAdapter = new ServiceInfoAdapter(new ArrayList<>());
        recycleList.setAdapter(mServiceInfoAdapter);

        // The cast is unchecked. The caller must put a non-null list of StepsBean under key
        // "intents", or the size() call on the next line fails.
        mStepsBean=(List<ObjectDetailBean.StepsBean>)getIntent().getExtras().get("intents");
        // For example, 3 steps shows the content view with 3 rows, while 0 steps shows the empty
        // view and leaves the adapter empty.
        if(mStepsBean.size()>0){
            multipleStatusView.showContent();
            mServiceInfoAdapter.setNewInstance(mStepsBean);
        }else{
            multipleStatusView.showEmpty();
        }
    }


    @Override
    public void destroy() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }
}

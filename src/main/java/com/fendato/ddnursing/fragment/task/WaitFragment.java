/*
 * Shows the nurse's tasks on the "wait" tab as a paged list, fetched with
 * FinishTaskPresenter.getTask and answered through responseSuccess or responseError.
 * Pull-to-refresh, retry, login and task events set page to 1 before requesting, while load-more
 * requests whatever page currently holds. With an empty stored token, a login prompt replaces the
 * list and refresh is turned off until a response succeeds. A scan event opens the task whose
 * person mobile matches the scanned phone, as a tap on that row does.
 */
package com.fendato.ddnursing.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.WaitExcuteActivity;
import com.fendato.ddnursing.adapter.TaskListAdapter;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.FinishTaskPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxSPTool;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitFragment extends BaseFragment<FinishTaskPresenter> implements FinishTaskPresenter.View, OnRefreshListener,
        OnLoadMoreListener, OnItemClickListener {
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: 1 for a fresh load, or the received page plus one after a non-empty
     * response.
     */
    private int page = 1;
    private TaskListAdapter mTaskListAdapter;
    private View noLoginView;
    private ViewGroup.LayoutParams layoutParams;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wait;
    }

    @Override
    protected void initView() {
        // The list starts in the empty state until initPage shows the login prompt or a response
        // arrives.
        multipleStatusView.showEmpty();
        recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mTaskListAdapter = new TaskListAdapter(getActivity(),new ArrayList<>());
        recycleList.setAdapter(mTaskListAdapter);
        // Registering here means sticky login, task and scan events are delivered as soon as the
        // list exists.
        EventBus.getDefault().register(this);
        mTaskListAdapter.setOnItemClickListener(this);
        initPage();
        multipleStatusView.setOnRetryClickListener(view ->
        {
            page = 1;
            initData();
        });
    }

    private void initPage() {
        // Load-more stays off until a response reports a next page through isNext.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // An empty token counts as logged out: the no-login layout goes into the status view's
        // no-network slot and its button opens LoginActivity, and no request is sent.
        if (RxSPTool.getString(getContext(), "token").isEmpty()) {
            refreshLayout.setEnableRefresh(false);
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            noLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.no_login_view, null);
            multipleStatusView.showNoNetwork(noLoginView, layoutParams);
            Button button = noLoginView.findViewById(R.id.login);
            button.setOnClickListener(v -> startActivity(LoginActivity.class));
        } else {
            initData();
        }
    }

    private void initData() {
        mPresenter.getTask("wait",page);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent.LoginEvent event) {
        // A true flag reloads from page 1. False goes back through initPage, which shows the login
        // prompt if the token is now empty.
        if (event.isBoolean()) {
            page = 1;
            initData();
        } else {
            initPage();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTaskEvent(MsgEvent.TaskEvent taskEvent) {
        // Only flags 1 and 2 reload the list. Any other flag leaves it as it is.
        if (taskEvent.getFlag() == 1 || taskEvent.getFlag() == 2) {
            page = 1;
            initData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onScanEvent(MsgEvent.ScanEvent scanEvent) {
        if (scanEvent.getFlag() == 1){
            // Scans only the rows already loaded and opens the first match. With no match, nothing
            // opens.
            for (int i = 0; i < mTaskListAdapter.getData().size(); i++) {
                if (mTaskListAdapter.getData().get(i).getPerson_mobile().equals(scanEvent.getPhone())) {
                    ListNurse.DataBean.ListBean listBean = mTaskListAdapter.getData().get(i);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("task", listBean);
                    startActivity(WaitExcuteActivity.class, bundle);
                    break;
                }
            }
        }
    }

    @Override
    protected void destroy() {
        // Undoes the register in initView, so this fragment gets no more events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void responseSuccess(ListNurse.DataBean data) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Re-enables the refresh that initPage turned off while logged out.
        refreshLayout.setEnableRefresh(true);
        if (data.getList() != null && data.getList().size() > 0) {
            // page follows the page received, so a repeated page 1 still leads to page 2; an
            // empty page is requested again on the next load-more.
            page = data.getPage() + 1;
            //是否有下一页
            refreshLayout.setEnableLoadMore(data.isNext());
            // Page 1 replaces the rows and leaves the empty state. Higher pages are appended. For
            // example, page 2 with 10 rows adds them and sets page to 3.
            if (data.getPage() == 1) {
                multipleStatusView.showContent();
                mTaskListAdapter.setNewInstance(data.getList());
            } else if (data.getPage() > 1) {
                mTaskListAdapter.addData(data.getList());
            }
        } else {
            // An empty page after the first leaves the rows and the load-more switch as they were.
            if (data.getPage() == 1 && (data.getList() == null || data.getList().size() == 0)) {
                multipleStatusView.showEmpty();
            }
        }

    }

    @Override
    public void responseError() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Any failure, including a failed load-more, swaps the list for the error view, whose
        // retry reloads from page 1.
        multipleStatusView.showError();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset here: page already points one past the last page received.
        initData();
    }

    @Override
    public void evaluateSuccess() {

    }

    @Override
    public void evaluateError() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is passed to WaitExcuteActivity as a Serializable under the key "task", the same
        // key onScanEvent uses.
        ListNurse.DataBean.ListBean listBean = (ListNurse.DataBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", listBean);
        startActivity(WaitExcuteActivity.class, bundle);
    }
}

/*
 * Shows the paged "complete" task list and opens FinishTaskActivity for a task that is tapped or
 * whose phone number was scanned. initView registers with EventBus and calls initPage, which
 * requests the current page, or shows a login prompt when no token is stored. Refresh, retry, a
 * true login event and a TaskEvent with flag 3, such as the one ExcuteFragment posts after a
 * rating, reset page to 1 and reload, while load-more reuses page. responseSuccess replaces or
 * extends the adapter data and advances page.
 */
package com.fendato.ddnursing.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.FinishTaskActivity;
import com.fendato.ddnursing.activity.LoginActivity;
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

public class FinishFragment extends BaseFragment<FinishTaskPresenter> implements FinishTaskPresenter.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View noLoginView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Next page to request, shared by every load and advanced only by a non-empty response.
     */
    private int page = 1;
    private TaskListAdapter mTaskListAdapter;


    @Override
    public void initPresenter() {
        // Makes this fragment the presenter's FinishTaskPresenter.View, so the callbacks below are
        // the ones of that interface.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // The empty state covers the list until the first response or the login prompt replaces
        // it.
        multipleStatusView.showEmpty();
        recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mTaskListAdapter = new TaskListAdapter(getActivity(), new ArrayList<>());
        recycleList.setAdapter(mTaskListAdapter);
        EventBus.getDefault().register(this);
        initPage();
        // Retry restarts at page 1 whatever request failed.
        multipleStatusView.setOnRetryClickListener(view -> {
            page = 1;
            initData();
        });
        mTaskListAdapter.setOnItemClickListener(this);
    }

    private void initPage() {
        // Load-more stays disabled until a non-empty response reports isNext() as true.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With no stored token, refresh is disabled and a login prompt whose button opens
        // LoginActivity replaces the list; otherwise the current page is requested.
        if (RxSPTool.getString(getContext(), "token").isEmpty()) {
            refreshLayout.setEnableRefresh(false);
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            noLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.no_login_view, null);
            multipleStatusView.showNoNetwork(noLoginView, layoutParams);
            noLoginView.findViewById(R.id.login).setOnClickListener(v -> startActivity(LoginActivity.class));
        } else {
            initData();
        }
    }

    private void initData() {
        // Sends the list key "complete" with page as it stands, so callers reset page to 1 before
        // a reload.
        mPresenter.getTask("complete", page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEvent.LoginEvent loginEvent) {
        // A true login event reloads from page 1; a false one reruns initPage, showing the login
        // prompt when the token is gone or otherwise requesting the current page.
        if (loginEvent.isBoolean()) {
            page = 1;
            initData();
        } else {
            initPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScanEvent(MsgEvent.ScanEvent scanEvent) {
        // Flag 3 marks scans for this list. Only already loaded tasks are searched by
        // person_mobile, and the first match is opened; no match does nothing.
        if (scanEvent.getFlag() == 3) {
            for (int i = 0; i < mTaskListAdapter.getData().size(); i++) {
                if (mTaskListAdapter.getData().get(i).getPerson_mobile().equals(scanEvent.getPhone())) {
                    ListNurse.DataBean.ListBean task = mTaskListAdapter.getData().get(i);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("task", task);
                    startActivity(FinishTaskActivity.class,bundle);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskEvent(MsgEvent.TaskEvent taskEvent) {
        // Flag 3 comes, among others, from ExcuteFragment after a successful rating, so a rated
        // task can show up here after the reload.
        if (taskEvent.getFlag() == 3) {
            page = 1;
            initData();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_finish;
    }

    @Override
    protected void destroy() {
        // Balances the register call in initView so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Spinners are closed first. Page 1 replaces the list; later pages append; each sets load-more.
     * page follows the page received, only on a non-empty list, and an empty page 1 shows the
     * empty state.
     */
    @Override
    public void responseSuccess(ListNurse.DataBean nurseInfo) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Re-enables refresh, which initPage turns off while logged out.
        refreshLayout.setEnableRefresh(true);
        if (nurseInfo.getList() != null && nurseInfo.getList().size() > 0) {
            // E.g. a non-empty page 1 sets page to 2, so the next load-more asks for page 2.
            page = nurseInfo.getPage() + 1;
            refreshLayout.setEnableLoadMore(nurseInfo.isNext());
            if (nurseInfo.getPage() == 1) {
                multipleStatusView.showContent();
                mTaskListAdapter.setNewInstance(nurseInfo.getList());
            } else if (nurseInfo.getPage() > 1) {
                mTaskListAdapter.addData(nurseInfo.getList());
            }
        } else if (nurseInfo.getPage() == 1 && (nurseInfo.getList() == null || nurseInfo.getList().size() == 0)) {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void responseError() {
        // Any failure closes both spinners and shows the error view, whose retry reloads from page
        // 1.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    @Override
    public void evaluateError() {

    }

    @Override
    public void evaluateSuccess() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the response replaces the list.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more requests page as left by the last non-empty response.
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's current data, and the task is passed as a Serializable
        // under the key "task".
        ListNurse.DataBean.ListBean task = (ListNurse.DataBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", task);
        startActivity(FinishTaskActivity.class,bundle);
    }
}

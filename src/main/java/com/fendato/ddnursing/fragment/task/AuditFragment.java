/*
 * Shows the paged "audit" task list and opens AssessActivity for a task that is tapped or whose
 * phone number was scanned. initView builds the list, registers with EventBus and calls iniPage,
 * which either shows a login prompt when no token is stored or requests the current page through
 * the presenter. Refresh, retry, a true login event and a TaskEvent with flag 1 reset page to 1
 * and reload, while load-more reuses page as it stands. responseSuccess and responseError update
 * the adapter and the status view, and page is the state every request and response share.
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

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.AssessActivity;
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

public class AuditFragment extends BaseFragment<FinishTaskPresenter> implements OnRefreshListener, OnLoadMoreListener, FinishTaskPresenter.View {

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built only in iniPage when no token is stored and shown in place of the list through the
     * status view; it stays null while logged in.
     */
    private View noLoginView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Next page to request; reset to 1 for a fresh load and set past the page received only after
     * a non-empty response.
     */
    private int page = 1;
    private TaskListAdapter mTaskListAdapter;

    @Override
    public void initPresenter() {
        // Hands this fragment to the presenter as its FinishTaskPresenter.View; responseSuccess,
        // responseError and the two evaluate methods below are the callbacks of that interface.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Starts on the empty state so the area is not blank until the first response or the login
        // prompt replaces it.
        multipleStatusView.showEmpty();
        recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter begins with an empty list; responseSuccess later replaces or extends its
        // data, and both item clicks and scans read from it.
        mTaskListAdapter = new TaskListAdapter(getActivity(), new ArrayList<>());
        recycleList.setAdapter(mTaskListAdapter);
        // Registered once the list exists and before any data load, so sticky events already
        // posted are delivered as soon as the subscriber is ready; destroy() unregisters.
        EventBus.getDefault().register(this);
        iniPage();
        // Retry always restarts from page 1, so a failed load-more is retried as a full reload
        // rather than as the page that failed.
        multipleStatusView.setOnRetryClickListener(view -> {
            page = 1;
            initData();
        });
        mTaskListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, and the task travels to AssessActivity
            // as a Serializable under the key "task".
            ListNurse.DataBean.ListBean task = (ListNurse.DataBean.ListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("task", task);
            startActivity(AssessActivity.class,bundle);
        });
    }

    private void iniPage() {
        // Load-more stays off until a non-empty response reports isNext() as true, so neither a
        // logged-out screen nor a load in flight can page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With no stored token, refresh is disabled and the status view shows the inflated login
        // prompt, whose button opens LoginActivity; otherwise the current page is requested.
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
        // Sends the list key "audit" with page as it stands, so callers set page to 1 before a
        // reload and leave it alone for load-more.
        mPresenter.getTask("audit", page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEvent.LoginEvent loginEvent) {
        // A true login event reloads from page 1; a false one reruns iniPage, which shows the
        // login prompt again when the token is gone or otherwise requests the current page.
        if (loginEvent.isBoolean()) {
            page = 1;
            initData();
        } else {
            iniPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskEvent(MsgEvent.TaskEvent taskEvent) {
        // Only flag 1 concerns this list; flags 2 and 3 are the ones ExcuteFragment and
        // FinishFragment react to.
        if (taskEvent.getFlag() == 1) {
            page = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScanEvent(MsgEvent.ScanEvent scanEvent) {
        // Flag 0 marks scans for this list. Only tasks already loaded into the adapter are
        // searched, person_mobile is compared with the scanned phone, and the first match is
        // opened; no match does nothing.
        if (scanEvent.getFlag() == 0) {
            for (int i = 0; i < mTaskListAdapter.getData().size(); i++) {
                if (mTaskListAdapter.getData().get(i).getPerson_mobile().equals(scanEvent.getPhone())) {
                    ListNurse.DataBean.ListBean task = mTaskListAdapter.getData().get(i);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("task", task);
                    startActivity(AssessActivity.class,bundle);
                    return;
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_audit;
    }

    @Override
    protected void destroy() {
        // Balances the register call in initView so bus events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts at page 1, so responseSuccess replaces the list instead of
        // appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more sends the current page, already advanced by the last non-empty response, e.g.
        // 3 after page 2 arrived.
        initData();
    }

    /**
     * Both refresh spinners are closed first whatever the outcome. Page 1 replaces the list and
     * later pages are appended; each decides whether load-more stays enabled. An empty page 1
     * shows the empty state, while an empty later page changes nothing and leaves page unchanged.
     */
    @Override
    public void responseSuccess(ListNurse.DataBean nurseInfo) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Refresh is turned back on because iniPage disables it while logged out, so the first
        // successful load after login restores pull-to-refresh.
        refreshLayout.setEnableRefresh(true);
        if (nurseInfo.getList() != null && nurseInfo.getList().size() > 0) {
            // Set only when items arrived, from the page received, so e.g. after page 1 loads
            // (once or twice), page becomes 2 and the next load-more asks for 2.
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
        // Any failed request, a load-more included, closes both spinners and shows the error view,
        // whose retry reloads from page 1.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    /**
     * This list never calls the presenter's evaluate, so both evaluation callbacks do nothing.
     */
    @Override
    public void evaluateError() {

    }

    @Override
    public void evaluateSuccess() {

    }
}

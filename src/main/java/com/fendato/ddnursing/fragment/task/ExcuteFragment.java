/*
 * Shows the paged "doing" task list and sends each task, tapped or found by a scanned phone
 * number, to a screen chosen by its status. initView registers with EventBus and calls initPage,
 * which requests the current page or shows a login prompt; responseSuccess then fills the adapter
 * and page tracks the next request. Each row also has two child buttons: one rates the task
 * through RateDialog and the presenter's evaluate call, the other opens MedicalTreatmentActivity.
 * A successful rating posts a sticky TaskEvent with flag 3, which reloads this list and
 * FinishFragment from page 1.
 */
package com.fendato.ddnursing.fragment.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.ExcetingRecordActivity;
import com.fendato.ddnursing.activity.ExecutingActivity;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.MedicalTreatmentActivity;
import com.fendato.ddnursing.adapter.TaskListAdapter;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.FinishTaskPresenter;
import com.fendato.ddnursing.view.RateDialog;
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

public class ExcuteFragment extends BaseFragment<FinishTaskPresenter> implements FinishTaskPresenter.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View noLoginView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Next page to request: set to 1 before every fresh load and to the received page plus one
     * after a non-empty response, so load-more reads it unchanged.
     */
    private int page = 1;
    private TaskListAdapter mTaskListAdapter;
    /**
     * Holds the open dialog so its own listener can dismiss it; each tap on the rate button
     * replaces it with a new dialog.
     */
    private RateDialog mRateDialog;


    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's FinishTaskPresenter.View, whose callbacks are
        // responseSuccess, responseError, evaluateSuccess and evaluateError below.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mTaskListAdapter = new TaskListAdapter(getActivity(), new ArrayList<>());
        recycleList.setAdapter(mTaskListAdapter);
        // Registering before initPage means any sticky login, scan or task event reaches a list
        // that already has its adapter.
        EventBus.getDefault().register(this);
        initPage();
        // Retry restarts from page 1 even when the failed request was a load-more.
        multipleStatusView.setOnRetryClickListener(view -> {
            page = 1;
            initData();
        });
        mTaskListAdapter.setOnItemClickListener(this);
        // Only these two ids in each row report child clicks, and onItemChildClick switches on
        // exactly them.
        mTaskListAdapter.addChildClickViewIds(R.id.btn_pingjia, R.id.btn_dengji);
        mTaskListAdapter.setOnItemChildClickListener(this);
    }

    private void initPage() {
        // Load-more stays disabled until a non-empty response reports isNext() as true.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With no stored token, refresh is disabled and a login prompt replaces the list; its
        // button opens LoginActivity. Otherwise the current page is requested.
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
        // Sends the list key "doing" with page as it stands; callers reset page to 1 first when
        // they want a reload.
        mPresenter.getTask("doing", page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEvent.LoginEvent loginEvent) {
        // A true login event reloads from page 1; a false one reruns initPage, which shows the
        // login prompt when the token is gone or otherwise requests the current page.
        if (loginEvent.isBoolean()) {
            page = 1;
            initData();
        } else {
            initPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onScanEvent(MsgEvent.ScanEvent scanEvent) {
        // Flag 2 marks scans for this list. Only loaded tasks are searched, the first with a
        // matching person_mobile is routed by status as in onItemClick, and the loop returns after
        // that match even when its status is above 8 and nothing opens.
        if (scanEvent.getFlag() == 2) {
            for (int i = 0; i < mTaskListAdapter.getData().size(); i++) {
                if (mTaskListAdapter.getData().get(i).getPerson_mobile().equals(scanEvent.getPhone())) {
                    ListNurse.DataBean.ListBean task = mTaskListAdapter.getData().get(i);
                    if (task.getStatus() == 8) {
                        Intent intent = new Intent(getActivity(), ExecutingActivity.class);
                        intent.putExtra("task", task);
                        startActivity(intent);
                    } else if (task.getStatus() < 8) {
                        Intent intent = new Intent(getActivity(), ExcetingRecordActivity.class);
                        intent.putExtra("task", task);
                        startActivity(intent);
                    }
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTaskEvent(MsgEvent.TaskEvent taskEvent) {
        // Flag 2 or 3 reloads this list from page 1; flag 3 is also the event that evaluateSuccess
        // posts.
        if (taskEvent.getFlag() == 2 || taskEvent.getFlag() == 3) {
            page = 1;
            initData();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_excute;
    }

    @Override
    protected void destroy() {
        // Undoes the register call in initView so events stop arriving after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Page 1 replaces the data and later pages append; each sets load-more from isNext(). page
     * follows the page received, only on a non-empty list, so an empty later page leaves it
     * unchanged.
     */
    @Override
    public void responseSuccess(ListNurse.DataBean nurseInfo) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Re-enables refresh, which initPage turns off while logged out.
        refreshLayout.setEnableRefresh(true);
        if (nurseInfo.getList() != null && nurseInfo.getList().size() > 0) {
            // E.g. a non-empty response for page 2 sets page to 3, which the next load-more then
            // requests.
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
        // Closes both spinners and shows the error view for any failed page; its retry reloads
        // from page 1.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        multipleStatusView.showError();
    }

    @Override
    public void evaluateError() {

    }

    @Override
    public void evaluateSuccess() {
        // Posted sticky, so a TaskEvent subscriber that registers later also receives it; flag 3
        // reloads this list and FinishFragment from page 1.
        EventBus.getDefault().postSticky(new MsgEvent.TaskEvent(3));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, so the response replaces the list.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests page as left by the last non-empty response.
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ListNurse.DataBean.ListBean task = (ListNurse.DataBean.ListBean) adapter.getData().get(position);
        // Status 8 opens ExecutingActivity, any lower status opens ExcetingRecordActivity, and a
        // status above 8 opens nothing; the task is put in the intent under "task".
        if (task.getStatus() == 8) {
            Intent intent = new Intent(getActivity(), ExecutingActivity.class);
            intent.putExtra("task", task);
            startActivity(intent);
        } else if (task.getStatus() < 8) {
            Intent intent = new Intent(getActivity(), ExcetingRecordActivity.class);
            intent.putExtra("task", task);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The task is read before the switch and captured by the dialog listener, so the rating
        // goes to this row's step id.
        ListNurse.DataBean.ListBean task = (ListNurse.DataBean.ListBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_pingjia:
                mRateDialog = new RateDialog(getActivity());
                mRateDialog.setOnClickListener(new RateDialog.OnClickListener() {
                    @Override
                    public void cancelClick() {
                        mRateDialog.dismiss();
                    }

                    @Override
                    public void confirmClick(float count) {
                        // The float rating is truncated to int, e.g. 3.5 becomes 3. The dialog
                        // closes right after the request is sent, before evaluateSuccess or
                        // evaluateError runs.
                        mPresenter.evaluate(task.getStep_id(), (int) count);
                        mRateDialog.dismiss();
                    }
                });
                mRateDialog.show();
                break;
            case R.id.btn_dengji:
                // The task goes to MedicalTreatmentActivity as a Serializable under the key
                // "task".
                Bundle bundle = new Bundle();
                bundle.putSerializable("task", task);
                startActivity(MedicalTreatmentActivity.class, bundle);
                break;
        }
    }
}

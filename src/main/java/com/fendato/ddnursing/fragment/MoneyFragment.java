/*
 * Shows the logged-in user's commission totals, star rating and a paged list of completed tasks,
 * or a login prompt when no token is stored. initView builds the list and calls initPage, which
 * either shows the prompt or calls initData. initData asks the presenter for the totals, for the
 * list page held in page and for user info, and the presenter answers through responseSuccess,
 * responseList, returnUserInfo or responseError. page is shared by the refresh, load-more and
 * retry paths and by responseList, which advances it. A sticky login event reloads from page 1 on
 * login and runs the token check again otherwise.
 */
package com.fendato.ddnursing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fendato.ddnursing.adapter.ServiceListAdapter;
import com.fendato.ddnursing.bean.BonusBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.MoneyFragmentPresenter;
import com.fendato.ddnursing.view.StarBar;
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

/**
 * One instance serves as the presenter's view callback, the refresh layout's pull and load-more
 * listener, and the list's item click listener.
 */
public class MoneyFragment extends BaseFragment<MoneyFragmentPresenter> implements MoneyFragmentPresenter.View, OnRefreshListener, OnLoadMoreListener, OnItemClickListener {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.bar_title)
  TextView barTitle;
  @BindView(R.id.tv_all_money)
  TextView tvAllMoney;
  @BindView(R.id.tv_month_money)
  TextView tvMonthMoney;
  @BindView(R.id.tv_star_level)
  TextView tvStarLevel;
  @BindView(R.id.recycle_list)
  RecyclerView recycleList;
  @BindView(R.id.multiple_status_view)
  MultipleStatusView multipleStatusView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.ly_money)
  LinearLayout lyMoney;
  @BindView(R.id.star)
  StarBar star;
  @BindView(R.id.list_title)
  TextView listTitle;

  private ServiceListAdapter mServiceListAdapter;
  /**
   * Next page to request, starting at 1; it is set past the page received only after a page with
   * at least one item arrives, and a refresh or retry resets it to 1.
   */
  private int page = 1;
  /**
   * Inflated only when no token is stored; the login button inside it opens LoginActivity.
   */
  private View noLoginView;
  private ViewGroup.LayoutParams layoutParams;


  @Override
  public void initPresenter() {
    mPresenter.setVM(this);
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_money;
  }

  @Override
  protected void initView() {

    // Registered here and unregistered in destroy; because the subscriber is sticky, a login event
    // posted earlier is also delivered when this registration happens.
    EventBus.getDefault().register(this);

    ivBack.setVisibility(View.GONE);
    barTitle.setText("佣金");
    // Starts on the empty state, so nothing is listed until a first page arrives or the login
    // prompt replaces it.
    multipleStatusView.showEmpty();
    recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mServiceListAdapter = new ServiceListAdapter(new ArrayList<>());
    recycleList.setAdapter(mServiceListAdapter);
    initPage();

    multipleStatusView.setOnRetryClickListener(view -> {
      page=1;
      initData();
    });
    mServiceListAdapter.setOnItemClickListener(this);


  }

  private void initPage() {

    // Load-more stays off until responseList receives a page with items and takes its next flag.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);


    // An empty stored token counts as logged out: refresh is turned off and the commission block
    // and list title are hidden, and they become visible again only through responseSuccess.
    if (RxSPTool.getString(getContext(),"token").isEmpty()) {
      refreshLayout.setEnableRefresh(false);
      lyMoney.setVisibility(View.GONE);
      listTitle.setVisibility(View.GONE);
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      noLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.no_login_view, null);
      // The status view's no-network slot is reused to hold the login prompt.
      multipleStatusView.showNoNetwork(noLoginView, layoutParams);
      Button button = noLoginView.findViewById(R.id.login);
      button.setOnClickListener(v -> {
        startActivity(LoginActivity.class);
      });
    }else {

      initData();
    }
  }

  /**
   * Every call sends all three requests, load-more included, so the totals and the star rating are
   * fetched again with each list page; the list request uses the current page and the fixed status
   * "complete".
   */
  private void initData() {
    mPresenter.getMoney();
    mPresenter.getList("complete",page);
    mPresenter.getUserInfo();
  }


  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MsgEvent.LoginEvent loginEvent) {

    // A true event restarts the list from page 1; a false one runs initPage, which decides again
    // from the stored token.
    if (loginEvent.isBoolean()){
      page=1;
      initData();
    }else {

      initPage();
    }

  }

  @Override
  protected void destroy() {
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void responseSuccess(BonusBean bonusBean) {

    tvAllMoney.setText(String.valueOf(bonusBean.getTotal()));
    tvMonthMoney.setText(String.valueOf(bonusBean.getMonth()));

    // The commission block appears only once totals arrive, undoing the hiding done for a
    // logged-out user.
    lyMoney.setVisibility(View.VISIBLE);
    listTitle.setVisibility(View.VISIBLE);

  }

  @Override
  public void responseList(ListNurse.DataBean data) {

    // Both finish calls run whichever request this answered, ending either spinner; refresh is
    // enabled here because the logged-out path turned it off.
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    refreshLayout.setEnableRefresh(true);
    // Example: page 1 with 10 items and a next flag replaces the list, sets page to 2 and enables
    // load-more; page 2 with items is appended, page becomes 3 and load-more follows its next flag.
    if (data.getList() != null && data.getList().size() > 0) {
      page = data.getPage() + 1;
      refreshLayout.setEnableLoadMore(data.isNext());
      if (data.getPage() == 1) {

        multipleStatusView.showContent();
        mServiceListAdapter.setNewInstance(data.getList());
      } else if (data.getPage() > 1) {
        mServiceListAdapter.addData(data.getList());
      }
    } else {

      // An empty later page leaves both the list and page unchanged, so the next load-more asks
      // for the same page again.
      if (data.getPage() == 1 && (data.getList() == null || data.getList().size() == 0)) {
        multipleStatusView.showEmpty();
      }

    }
  }

  @Override
  public void responseError() {
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    // Any failed request replaces the content with the error view, whose retry restarts from page
    // 1 through the listener set in initView.
    multipleStatusView.showError();
  }

  @Override
  public void returnUserInfo(UserInfoBean userInfoBean) {

    // The nurse's star value fills both the label, with a suffix character, and the star bar.
    tvStarLevel.setText(userInfoBean.getNurse().getStar() + "星");
    star.setStarMark(userInfoBean.getNurse().getStar());
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // A pull starts over at page 1, so responseList replaces the list instead of appending to it.
    page=1;
    initData();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    // page is kept as it is, since responseList has already moved it one past the last page
    // received.
    initData();
  }

  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    // The tapped task is handed whole to FinishTaskActivity as a Serializable extra under the key
    // "task".
    final ListNurse.DataBean.ListBean listBean= (ListNurse.DataBean.ListBean) adapter.getData().get(position);
    Bundle bundle=new Bundle();
    bundle.putSerializable("task",listBean);
    startActivity(FinishTaskActivity.class,bundle);

  }
}

/*
 * Shows the user's messages with pull-to-refresh and swipe-to-delete, or a login prompt when no
 * token is stored. initView sets the title, calls initPage and then builds the list. initPage
 * either shows the prompt or asks the presenter for messages with the stored int "msg_id", and the
 * presenter answers through responseMsg or error. A delete goes straight to the local LitePal
 * store and reloads the list from it. A sticky login event fetches again on login and checks the
 * token again otherwise.
 */
package com.fendato.ddnursing.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.adapter.MessageAdapter;
import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.MsgPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxSPTool;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MsgFragment extends BaseFragment<MsgPresenter> implements MsgPresenter.View {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.bar_title)
  TextView barTitle;
  @BindView(R.id.recycle_msg)
  SwipeRecyclerView recycleMsg;
  @BindView(R.id.multiple_status_view)
  MultipleStatusView multipleStatusView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  private MessageAdapter mMessageAdapter;
  private View noLoginView;
  private ViewGroup.LayoutParams layoutParams;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_msg;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this);

  }

  @Override
  protected void initView() {


    // Registered here and unregistered in destroy; since the subscriber is sticky, a login event
    // posted earlier is also delivered when this registration happens.
    EventBus.getDefault().register(this);

    ivBack.setVisibility(View.GONE);
    barTitle.setText("消息");
    multipleStatusView.showEmpty();
    initPage();
    // Load-more stays off, as each refresh delivers the messages as one whole list.
    refreshLayout.setEnableLoadMore(false);
    mMessageAdapter = new MessageAdapter(new ArrayList<>());
    recycleMsg.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    // Every row gets one delete item on its right side, as tall as the row.
    SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {

      SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
          .setBackground(R.color.red)
          .setImage(R.drawable.ic_delete)
          .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
          .setWidth(150);
      swipeRightMenu.addMenuItem(deleteItem);
    };
    recycleMsg.setSwipeMenuCreator(swipeMenuCreator);
    // A delete closes the menu, removes the row with the tapped item's id from LitePal, then fills
    // the adapter with every stored message, so the list shown becomes the whole local table
    // rather than the presenter's last result.
    recycleMsg.setOnItemMenuClickListener((menuBridge, position) -> {
      menuBridge.closeMenu();
      LitePal.deleteAll(MsgBean.class, "id = ?", String.valueOf(mMessageAdapter.getItem(position).getId()));
      mMessageAdapter.setNewInstance(LitePal.findAll(MsgBean.class));
    });
    recycleMsg.setAdapter(mMessageAdapter);
    mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


      }
    });

    // Each refresh reads msg_id from preferences again at that moment.
    refreshLayout.setOnRefreshListener(refreshLayout -> {
      mPresenter.getMsg(RxSPTool.getInt(getActivity(), "msg_id"));
    });

  }

  private void initPage() {

    // With an empty token, refresh is turned off and the prompt fills the no-network slot; only
    // responseMsg turns refresh back on.
    if (RxSPTool.getString(getContext(),"token").isEmpty()) {
      refreshLayout.setEnableRefresh(false);
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      noLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.no_login_view, null);
      multipleStatusView.showNoNetwork(noLoginView, layoutParams);
      Button button = noLoginView.findViewById(R.id.login);
      button.setOnClickListener(v -> {
        startActivity(LoginActivity.class);
      });
    }else {
      mPresenter.getMsg(RxSPTool.getInt(getActivity(), "msg_id"));
    }
  }


  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MsgEvent.LoginEvent loginEvent) {

    if (loginEvent.isBoolean()){
      mPresenter.getMsg(RxSPTool.getInt(getActivity(), "msg_id"));
    }else {

      initPage();
    }

  }

  @Override
  protected void destroy() {
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void responseMsg(List<MsgBean> msgBeans) {

    refreshLayout.finishRefresh();
    refreshLayout.setEnableRefresh(true);
    // An empty result shows the empty state but leaves the adapter's earlier items in place behind
    // it.
    if (msgBeans.size()==0){
      multipleStatusView.showEmpty();
    }else {
      multipleStatusView.showContent();
      mMessageAdapter.setNewInstance(msgBeans);
    }

  }

  @Override
  public void error() {
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
  }
}

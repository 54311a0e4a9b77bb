/*
 * Binds the views of MoneyFragment's layout into its fields and clears them again in unbind; no
 * view here gets a click listener, so target is this binder's only state. The constructor needs
 * the inflated root as source and throws on any id that is missing or holds a view of another
 * class, naming the field in the message.
 */
package com.fendato.ddnursing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.view.StarBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoneyFragment_ViewBinding implements Unbinder {
  private MoneyFragment target;

  /**
   * Lookups run in order, and the first missing or mistyped id throws and leaves the later fields
   * unset.
   */
  @UiThread
  public MoneyFragment_ViewBinding(MoneyFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvStarLevel = Utils.findRequiredViewAsType(source, R.id.tv_star_level, "field 'tvStarLevel'", TextView.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyMoney = Utils.findRequiredViewAsType(source, R.id.ly_money, "field 'lyMoney'", LinearLayout.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, so fragment code that touches them after
    // unbind throws NullPointerException.
    target.ivBack = null;
    target.barTitle = null;
    target.tvAllMoney = null;
    target.tvMonthMoney = null;
    target.tvStarLevel = null;
    target.recycleList = null;
    target.multipleStatusView = null;
    target.refreshLayout = null;
    target.lyMoney = null;
    target.star = null;
    target.listTitle = null;
  }
}

/*
 * Home screen that shows a banner and a four-page task pager. initView fills parallel title and
 * fragment lists, attaches them to the pager and the tab strip, and records each selected tab's
 * index in the TabBean singleton so scan broadcasts reach the right page. It then asks the
 * presenter for banner items. The presenter answers through responseBanner, which builds the
 * banner and routes its clicks.
 */
package com.fendato.ddnursing.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LessonActivity;
import com.fendato.ddnursing.activity.WebViewActivity;
import com.fendato.ddnursing.adapter.TaskFragmentAdapter;
import com.fendato.ddnursing.bean.TabBean;
import com.fendato.ddnursing.bean.TopPad;
import com.fendato.ddnursing.fragment.task.AuditFragment;
import com.fendato.ddnursing.fragment.task.ExcuteFragment;
import com.fendato.ddnursing.fragment.task.FinishFragment;
import com.fendato.ddnursing.fragment.task.WaitFragment;
import com.fendato.ddnursing.presenter.HomePresenter;
import com.fendato.ddnursing.view.BanViewPage;
import com.google.android.material.tabs.TabLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomePresenter.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_pager)
    BanViewPage viewPager;
    /**
     * Titles and fragments are matched by position, so both lists must be filled in the same
     * order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private TaskFragmentAdapter mTaskFragmentAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        barTitle.setText("首页");
        tabTitles.add("待评估");
        tabTitles.add("待执行");
        tabTitles.add("执行中");
        tabTitles.add("已完成");
        fragmentList.add(new AuditFragment());
        fragmentList.add(new WaitFragment());
        fragmentList.add(new ExcuteFragment());
        fragmentList.add(new FinishFragment());
         mTaskFragmentAdapter = new TaskFragmentAdapter(getFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(mTaskFragmentAdapter);
        // With four pages, a limit of 3 keeps every page alive whichever one is showing, so
        // switching tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab label back to its index; for example, selecting "执行中" stores 2. The
                // labels must match tabTitles exactly, or no index is stored.
                if(tab.getText().toString().equals("待评估")){
                    TabBean.getInstance().setTab(0);
                }else if(tab.getText().toString().equals("待执行")){
                    TabBean.getInstance().setTab(1);
                }else if(tab.getText().toString().equals("执行中")){
                    TabBean.getInstance().setTab(2);
                }else if(tab.getText().toString().equals("已完成")){
                    TabBean.getInstance().setTab(3);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Banner items arrive through responseBanner.
        mPresenter.getTopPad();

    }

    /**
     * Loads each item's image with Glide, ties the banner to this fragment's lifecycle and adds a
     * circle indicator.
     */
    private void initBanner(List<TopPad> topPads) {
        banner.setAdapter(new BannerImageAdapter<TopPad>(topPads) {
            @Override
            public void onBindView(BannerImageHolder holder, TopPad data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImg())
                        .into(holder.imageView);

            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
        // Routes a click by the item's type. "web" opens WebViewActivity with the item's title and
        // link as the "title" and "url" extras, and "native" opens LessonActivity. Any other type
        // does nothing. The position indexes topPads, the same list the adapter was built from.
        banner.setOnBannerListener((data, position) -> {
            if (topPads.get(position).getType().equals("web")) {
                Bundle bundle = new Bundle();
                bundle.putString("title", topPads.get(position).getTitle());
                bundle.putString("url", topPads.get(position).getLink());
                startActivity(WebViewActivity.class, bundle);
            } else if (topPads.get(position).getType().equals("native")) {
                startActivity(LessonActivity.class);
            }
        });
    }

    @Override
    protected void destroy() {

    }

    @Override
    public void responseBanner(List<TopPad> list) {
        // Each response builds a new adapter and listener, replacing whatever the banner showed
        // before.
        initBanner(list);
    }
}

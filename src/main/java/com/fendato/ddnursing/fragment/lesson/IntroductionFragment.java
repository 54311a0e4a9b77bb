package com.fendato.ddnursing.fragment.lesson;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.LessonListAdapter;
import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.bean.LessonListBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.LessonListPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介：课程介绍与课程目录
 */
public class IntroductionFragment extends BaseFragment<LessonListPresenter> implements LessonListPresenter.View, OnLoadMoreListener {
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.tv_intro_teacher)
    TextView tvIntroTeacher;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LessonListAdapter mLessonListAdapter;
    private CourseListBean.ListBean mLesson;
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mLessonListAdapter = new LessonListAdapter(getActivity(), new ArrayList<>());
        recycleList.setAdapter(mLessonListAdapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        // The course arrives through the sticky lessonEvent that VideoActivity posts.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLessonEvent(MsgEvent.lessonEvent lessonEvent) {
        mLesson = lessonEvent.getLesson();
        tvIntroTitle.setText(mLesson.getTitle());
        tvIntroTeacher.setText("讲师：" + mLesson.getTeacher());
        tvIntro.setText(mLesson.getIntro());
        page = 1;
        initData();
    }

    private void initData() {
        // The first argument is sent as course_id, the second as page.
        mPresenter.getLesson(mLesson.getId(), page);
    }

    @Override
    public void responseLesson(LessonListBean data) {
        refreshLayout.finishLoadMore();
        if (data.getList() != null && data.getList().size() > 0) {
            page++;
            if (data.getPage() == 1) {
                mLessonListAdapter.setNewInstance(data.getList());
            } else {
                mLessonListAdapter.addData(data.getList());
            }
        }
        refreshLayout.setEnableLoadMore(data.isNext());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    protected void destroy() {
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists the lessons of the course being watched, one page at a time. The course comes from the
 * sticky lesson event. Each event resets the page to 1 and asks the presenter for it, and every
 * reply either replaces or extends the adapter's rows and turns loading more on or off. Pulling up
 * then asks for the next page through the same path.
 */
package com.fendato.ddnursing.fragment.lesson;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.LiveLessonAdapter;
import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.bean.LessonListBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.LiveLessonPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程：当前课程的课时列表，分页加载
 */
public class LiveLessonFragment extends BaseFragment<LiveLessonPresenter> implements LiveLessonPresenter.View, OnLoadMoreListener {
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LiveLessonAdapter mLiveLessonAdapter;
    private CourseListBean.ListBean mLesson;
    /**
     * Next page to request; it advances only after a reply that brought rows.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_live_lesson;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        recycleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mLiveLessonAdapter = new LiveLessonAdapter(new ArrayList<>());
        recycleList.setAdapter(mLiveLessonAdapter);
        refreshLayout.setEnableRefresh(false);
        // Stays off until the first reply says more pages exist, which also keeps onLoadMore from
        // running before mLesson is set.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        // The course arrives through the sticky lessonEvent that VideoActivity posts.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLessonEvent(MsgEvent.lessonEvent lessonEvent) {
        mLesson = lessonEvent.getLesson();
        page = 1;
        initData();
    }

    private void initData() {
        // The first argument is sent as course_id, the second as page.
        mPresenter.getlesson(mLesson.getId(), page);
    }

    @Override
    public void responseLesson(LessonListBean data) {
        // Called first, so the load-more spinner stops even when the reply adds nothing.
        refreshLayout.finishLoadMore();
        if (data.getList() != null && data.getList().size() > 0) {
            // Example: a page-1 reply with 10 rows and next true replaces the list, moves page to
            // 2 and enables loading more. The next pull sends page 2, its rows are appended and
            // page becomes 3, and a reply with next false then disables loading.
            page++;
            if (data.getPage() == 1) {
                mLiveLessonAdapter.setNewInstance(data.getList());
            } else {
                mLiveLessonAdapter.addData(data.getList());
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

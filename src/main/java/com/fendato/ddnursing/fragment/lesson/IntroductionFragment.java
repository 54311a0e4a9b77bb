/*
 * Shows the title, teacher and introduction of the course being watched. It fetches no data
 * itself: it registers with EventBus and fills its three text views from the sticky lesson event,
 * which EventBus hands over on registration and again on each new post.
 */
package com.fendato.ddnursing.fragment.lesson;

import android.widget.TextView;

import butterknife.BindView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.jaydenxiao.common.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介：课程介绍
 */
public class IntroductionFragment extends BaseFragment {
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.tv_intro_teacher)
    TextView tvIntroTeacher;
    @BindView(R.id.tv_intro)
    TextView tvIntro;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The course arrives through the sticky lessonEvent that VideoActivity posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery can happen inside register(), so the views must already be bound when
     * initView runs, because the handler writes to them directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLessonEvent(MsgEvent.lessonEvent lessonEvent) {
        CourseListBean.ListBean lesson = lessonEvent.getLesson();
        tvIntroTitle.setText(lesson.getTitle());
        tvIntroTeacher.setText("讲师：" + lesson.getTeacher());
        tvIntro.setText(lesson.getIntro());
    }

    @Override
    protected void destroy() {
        // Without this, EventBus keeps the fragment registered and goes on delivering events to it
        // after it is gone.
        EventBus.getDefault().unregister(this);
    }
}

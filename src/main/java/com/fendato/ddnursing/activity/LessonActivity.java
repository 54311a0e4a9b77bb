/*
 * Lists nursing courses in a vertical RecyclerView and opens VideoActivity for the tapped course.
 * initView builds the list with an empty adapter and requests the first page. The presenter's
 * responseLesson callback then replaces the adapter's data with the returned list. This activity
 * only ever requests page 1.
 */
package com.fendato.ddnursing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.LessonAdapter;
import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.presenter.LessonPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

import java.util.ArrayList;

/**
 * 课程列表：点击课程进入视频播放界面
 */
public class LessonActivity extends BaseActivity<LessonPresenter> implements LessonPresenter.View, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recycle_list)
    RecyclerView recycleList;

    private LessonAdapter mLessonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lesson;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("护理课程");
        recycleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLessonAdapter = new LessonAdapter(this, new ArrayList<>());
        recycleList.setAdapter(mLessonAdapter);
        // The activity itself is the item listener, so onItemClick below handles course taps.
        mLessonAdapter.setOnItemClickListener(this);
        // course/list is sent with page 1.
        mPresenter.getLesson(1);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void responseLesson(CourseListBean courseListBean) {
        // Each response replaces the whole list rather than appending to it.
        mLessonAdapter.setNewInstance(courseListBean.getList());
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // VideoActivity reads the course from the "intents" key.
        bundle.putSerializable("intents", (CourseListBean.ListBean) adapter.getData().get(position));
        startActivity(VideoActivity.class, bundle);
    }
}

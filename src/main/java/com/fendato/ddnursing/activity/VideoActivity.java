/*
 * Plays one course lesson's video above a two-tab pager. initView reads the lesson from the intent
 * and posts it as a sticky event before the tab fragments are created. It builds the lesson and
 * introduction tabs, registers for a sticky tab-switch request, sets up the player and starts
 * playback. Rotation and fullscreen stay disabled until the player reports that it is prepared.
 * isPlay and isPause then decide whether a configuration change goes to the player and whether the
 * player is released on destroy.
 */
package com.fendato.ddnursing.activity;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.VideoFragmentAdapter;
import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.lesson.IntroductionFragment;
import com.fendato.ddnursing.fragment.lesson.LiveLessonFragment;
import com.google.android.material.tabs.TabLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：视频播放界面
 */
public class VideoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Titles and fragments are parallel lists: index 0 is the lesson tab and index 1 the
     * introduction tab, which intro() selects by position.
     */
    private List<String> tabTitle = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private VideoFragmentAdapter mAdapter;
    /**
     * Created disabled, so the phone's gravity sensor cannot rotate the screen before the video is
     * prepared.
     */
    OrientationUtils orientationUtils;
    /**
     * Set in onPrepared and never reset here; it controls both the release in destroy and the
     * rotation handling.
     */
    private boolean isPlay;
    /**
     * Set in onPause and cleared in onResume, so rotation is ignored while the screen is paused.
     */
    private boolean isPause;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        CourseListBean.ListBean lesson = (CourseListBean.ListBean) getIntent().getExtras().get("intents");
        // Posted as sticky so any subscriber that registers after this point still receives the
        // lesson.
        EventBus.getDefault().postSticky(new MsgEvent.lessonEvent(lesson));

        tabTitle.add("课程");
        tabTitle.add("简介");
        mFragments.add(new LiveLessonFragment());
        mFragments.add(new IntroductionFragment());
        mAdapter = new VideoFragmentAdapter(getSupportFragmentManager(), mFragments, tabTitle);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Registered once the tabs exist, so a sticky intro request can select its tab.
        EventBus.getDefault().register(this);
        tvTitle.setText(lesson.getTitle());
        // The player's own title and back button are hidden; tvTitle and ivBack take their place.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);//关闭就不会因为重力感应自动旋转了

        //外部辅助的旋转，帮助全屏
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, automatic rotation and play cache are off, and the lesson's video
        // URL and title are passed in; build applies all of this to detailPlayer.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)//关闭动画
                .setNeedLockFull(true)
                .setUrl(lesson.getVideo())
                .setCacheWithPlay(false)
                .setVideoTitle(lesson.getTitle())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
            }
        }).build(detailPlayer);


        // The fullscreen button first rotates to landscape, then enters window fullscreen with
        // both bars left showing.
        detailPlayer.getFullscreenButton().setOnClickListener(v -> {
            //直接横屏
            orientationUtils.resolveByClick();
            //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
            detailPlayer.startWindowFullscreen(VideoActivity.this, false, false);
        });

        detailPlayer.startPlayLogic();
    }

    /**
     * Sticky so a request posted before this activity registered still switches to the
     * introduction tab; the request is used up, so a later open starts on the first tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void intro(MsgEvent.lessonIntro introEvent) {
        // The sticky request is removed before it is acted on, so each request switches the tab at
        // most once.
        EventBus.getDefault().removeStickyEvent(introEvent);
        if (introEvent.isFlag()) {

            // Tab 1 exists because both tabs were added before this subscriber registered.
            tabLayout.getTabAt(1).select();
        }
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The current player, which may be the fullscreen one, is paused before the activity
        // pauses.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    public void destroy() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        // The player is released only if a video was prepared.
        if (isPlay) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, false, false);
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes through AppManager, the same way the other screens here finish.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }
}

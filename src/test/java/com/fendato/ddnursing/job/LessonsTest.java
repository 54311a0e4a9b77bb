/*
 * Goes from the mine tab to the lesson list, opens the first course and checks its VideoActivity:
 * the title on screen and in the player, the lesson tab paging from ten rows to twelve, and the
 * introduction tab. It then destroys the screen and checks that it has left the EventBus. A sticky
 * lessonIntro event posted while no such screen exists must make the next one open on tab 1, and a
 * screen built after that must open on tab 0.
 */
package com.fendato.ddnursing.job;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.LessonActivity;
import com.fendato.ddnursing.activity.VideoActivity;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.fragment.lesson.IntroductionFragment;
import com.fendato.ddnursing.fragment.lesson.LiveLessonFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: mine → lessons → a course's VideoActivity: player, paged lesson list tab, introduction tab. */
public class LessonsTest extends MineRowsTestBase {

    @Test
    public void courseOpensPlayerLessonsAndIntroduction() {
        login();
        openMine().findViewById(R.id.stv_lesson).performClick();
        LessonActivity lessons = follow(LessonActivity.class);
        RecyclerView courses = lessons.findViewById(R.id.recycle_list);
        // The test waits for both seed courses before it reads or clicks a row.
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        frames();
        assertTrue(screen(lessons), screen(lessons).contains("压疮护理实务"));
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper runs the work queued by the click, so the intent it started can
        // be read with nextStarted().
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = nextStarted();
        // The screen is built by hand from the recorded intent, and the controller is kept so the
        // test can destroy it later.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        settle();
        VideoActivity video = controller.get();

        assertEquals("压疮护理实务", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_player);
        assertEquals("压疮护理实务", player.getTitleTextView().getText().toString());
        // The player's own title view holds the course name but stays hidden.
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());

        LiveLessonFragment live = fragment(video, LiveLessonFragment.class);
        RecyclerView list = live.getView().findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) live.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        frames();
        // The expected text is one row's fields in the order screen() reports them.
        assertTrue(screen(video), screen(video).contains("第1课 压疮概述|讲师：|周敏|开课时间：|2024-06-03 19:30:00"));

        ((TabLayout) video.findViewById(R.id.tab_layout)).getTabAt(1).select();
        frames();
        View intro = fragment(video, IntroductionFragment.class).getView();
        assertTrue(intro.isShown());
        assertTrue(screen(video), screen(video).contains("压疮护理实务|讲师：周敏|讲解压疮的分期、评估与换药操作。"));

        // closed, the screen leaves the bus; a held intro request opens the next one on its tab, once
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(video));
        EventBus.getDefault().postSticky(new MsgEvent.lessonIntro(true));
        // The sticky event was posted while no VideoActivity existed, so this new screen receives
        // it on creation and selects tab 1.
        ActivityController<VideoActivity> held = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        assertEquals(1, ((TabLayout) held.get().findViewById(R.id.tab_layout)).getSelectedTabPosition());
        held.destroy();
        // A later screen built from the same intent must open on tab 0, which holds only if the
        // held event was used up by the first screen.
        assertEquals(0, ((TabLayout) start(VideoActivity.class, intent).findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    /**
     * Returns the first attached fragment of the given class. If none is found it fails with an
     * AssertionError instead of returning null, so callers can use the result directly.
     */
    private static <F extends Fragment> F fragment(VideoActivity video, Class<F> cls) {
        for (Fragment f : video.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}

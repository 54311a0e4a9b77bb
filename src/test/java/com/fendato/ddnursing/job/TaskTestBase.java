package com.fendato.ddnursing.job;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.AppTestBase;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.adapter.TaskListAdapter;
import com.fendato.ddnursing.bean.ListNurse;
import com.tamsiree.rxkit.RxSPTool;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's task lists, as the task jobs start from them, and the inputs the task screens take. */
abstract class TaskTestBase extends AppTestBase {

    /** The main screen after consent, on the home tab, with location allowed. */
    MainActivity startMain() {
        // Location is granted and consent stored up front, so the main screen opens without asking
        // for either.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        RxSPTool.putBoolean(app, "is_agree", true);
        return start(MainActivity.class);
    }

    /**
     * The first attached fragment of this class; the test fails if none is attached.
     */
    static <F extends Fragment> F tab(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.recycle_list);
    }

    /**
     * Rows come from the adapter, so a row counts even when it is scrolled out of view.
     */
    static List<ListNurse.DataBean.ListBean> rows(Fragment tab) {
        return ((TaskListAdapter) list(tab).getAdapter()).getData();
    }

    /** The first row of the tab whose task has this status. */
    static ListNurse.DataBean.ListBean firstWithStatus(Fragment tab, int status) {
        // Throws NoSuchElementException when no row has this status.
        return rows(tab).stream().filter(t -> t.getStatus() == status).findFirst().get();
    }

    static boolean shows(Fragment tab, int stepId) {
        for (ListNurse.DataBean.ListBean row : rows(tab)) {
            if (row.getStep_id() == stepId) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of the task and starts the screen the row asks for. */
    <T extends Activity> T openRow(Fragment tab, int stepId, Class<T> screen) {
        List<ListNurse.DataBean.ListBean> rows = rows(tab);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getStep_id() == stepId) {
                // The row is scrolled to and laid out first, because
                // findViewHolderForAdapterPosition returns null for a position with no bound view.
                list(tab).scrollToPosition(i);
                frames();
                list(tab).findViewHolderForAdapterPosition(i).itemView.performClick();
                // The started intent is relaunched as the screen under test, so it carries
                // whatever the row put in it.
                Intent intent = nextStarted();
                assertEquals(screen.getName(), intent.getComponent().getClassName());
                return start(screen, intent);
            }
        }
        throw new AssertionError("no row for step " + stepId);
    }

    /** Taps the signature box, draws a stroke on the pad and confirms. */
    void sign(Activity screen) {
        tap(screen.findViewById(R.id.ly_sign));
        frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = dialog.findViewById(R.id.sv_sign);
        // One stroke from (20,20) to (120,90) over 100 ms, down, move, then up, so the pad holds a
        // drawing before confirm.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 90, 0));
        tap(dialog.findViewById(R.id.btn_confirm));
        settle();
    }

    /** Clicks the view and lets the click settle (ButterKnife ignores a second click within one frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets animations and layout passes run. */
    void frames() {
        // Ten 200 ms steps, two seconds of main-looper time in all.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}

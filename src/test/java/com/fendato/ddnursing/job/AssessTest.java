/*
 * Walks one audit task through the assessment screen. The test logs in, opens the first audit row,
 * and checks the patient details and the collapsed self-audit text. It then submits again and
 * again, filling one missing part of the form each time and reading the refusal dialog or toast.
 * After a complete submission it checks the record the test server stored for the step. It then
 * waits until the row leaves the audit tab and shows in the wait tab. The helpers find form views
 * by their exact text, so the question titles decide where inputs are found.
 */
package com.fendato.ddnursing.job;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.AssessActivity;
import com.fendato.ddnursing.activity.MainActivity;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.fragment.task.AuditFragment;
import com.fendato.ddnursing.fragment.task.WaitFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 14: an audit row opens the assessment; a complete submission moves the task to the wait tab. */
public class AssessTest extends TaskTestBase {

    @Test
    public void assessFromAuditRowMovesTaskToWait() {
        login();
        MainActivity main = startMain();
        AuditFragment audit = tab(main, AuditFragment.class);
        ListNurse.DataBean.ListBean task = rows(audit).get(0);
        // Pins the fixture order: the first audit row must be this task, or every later
        // expectation is about the wrong step.
        assertEquals("HL001", task.getItem_sn());
        int step = task.getStep_id();
        AssessActivity screen = openRow(audit, step, AssessActivity.class);

        String shown = screen(screen);
        assertTrue(shown, shown.contains("张建国") && shown.contains("13900000201") && shown.contains("压疮护理")
                && shown.contains("浙江省杭州市西湖区文三路1号"));
        TextView selfAudit = screen.findViewById(R.id.user_form);
        assertEquals("能否自行进食：需协助\r\n是否卧床：是\r\n近期跌倒：否\r\n", selfAudit.getText().toString());
        // The self-audit text starts collapsed to two lines; the expand button raises the limit
        // and hides itself.
        assertEquals(2, selfAudit.getMaxLines());
        tap(screen.findViewById(R.id.btn_expand));
        assertTrue(selfAudit.getMaxLines() > 3);
        assertFalse(screen.findViewById(R.id.btn_expand).isShown());
        View form = screen.findViewById(R.id.view_box);
        assertTrue(texts(form).contains("请在护理前对压疮部位和全身情况进行评估。"));

        // Each refusal names the first unfinished question, so the fills must follow the form's
        // order: general state, then stage, then site.
        assertTrue(submitRefusal(screen).contains("请完成一般情况的评估内容"));
        input(form, "一般情况", 1).setText("神志清楚");
        assertTrue(submitRefusal(screen).contains("请完成压疮分期的评估内容"));
        view(form, "其他").performClick();
        // The stage is answered by tapping its other option and typing into the child at position
        // 2 of the question block; the stored record shows the typed text as the stage.
        input(form, "压疮分期 (单选)", 2).setText("Ⅳ期");
        assertTrue(submitRefusal(screen).contains("请完成压疮部位的评估内容"));
        view(form, "足跟").performClick();
        // Two sites are tapped, and the record stores them comma-joined in tap order, as in the
        // expected JSON below.
        view(form, "骶尾部").performClick();
        // Once the questions pass, the remaining checks answer with toasts, not dialogs: the
        // result first, then the signature.
        assertEquals("请选择评估结果", submitToast(screen));
        tap(screen.findViewById(R.id.result_yes));
        assertEquals("请签字", submitToast(screen));
        sign(screen);
        assertTrue(screen.findViewById(R.id.iv_sign).isShown());
        tap(screen.findViewById(R.id.btn_sub));
        waitFor(screen::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject t = server.task(step);
        assertEquals(2, t.get("status").getAsInt());
        assertEquals(1, t.get("audit_pass").getAsInt());
        // The remark key is never filled and is still stored, with an empty string.
        assertEquals("{\"一般情况\":\"神志清楚\",\"压疮分期\":\"Ⅳ期\",\"压疮部位\":\"足跟,骶尾部\",\"备注\":\"\"}",
                t.get("audit_record").getAsString());
        assertNotNull(server.file(t.get("audit_sign").getAsString()));
        assertEquals("30.2741", t.get("audit_lat").getAsString());
        assertEquals("浙江省杭州市西湖区文三路1号", t.get("audit_address").getAsString());
        waitFor(() -> !shows(audit, step) && shows(tab(main, WaitFragment.class), step));
    }

    /** The texts of the dialog a refused submission shows. */
    private List<String> submitRefusal(AssessActivity screen) {
        tap(screen.findViewById(R.id.btn_sub));
        // Lets the click's work run, so the refusal dialog exists before getLatestDialog reads it.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        // Dismissed so the next refusal's dialog is a fresh one and no old dialog stays on screen.
        dialog.dismiss();
        return texts;
    }

    private String submitToast(AssessActivity screen) {
        // Cleared first, so a toast left from an earlier step cannot pass for this submission's
        // answer.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.btn_sub));
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The form view showing exactly this text. */
    private static View view(View root, String text) {
        // Depth-first search in child order; the first view whose text matches exactly wins, and
        // null comes back when none matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The input box at this place in the question block whose title is given. */
    private static EditText input(View form, String title, int index) {
        // Relies on the title view and its inputs sharing one parent; index is the child position
        // within that parent.
        return (EditText) ((ViewGroup) view(form, title).getParent()).getChildAt(index);
    }
}

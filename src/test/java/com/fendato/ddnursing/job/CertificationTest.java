/*
 * Covers the review screen for a refused account and the certification form it leads to. The first
 * test waits for the mine tab's status line, follows it to review, and checks the flag on the
 * certification intent. The second fills the form one field at a time, pressing confirm after each
 * to read the toast naming the next missing or invalid field. It then picks three photos and
 * submits. Last, it checks the user and nurse records on the test server, the success toast, that
 * the screen finishes, and the sticky update event.
 */
package com.fendato.ddnursing.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.CertificationActivity;
import com.fendato.ddnursing.activity.ReviewActivity;
import com.fendato.ddnursing.event.MsgEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26 (review: the refusal remark, the status row reopens certification) and 25 (certification). */
public class CertificationTest extends MineRowsTestBase {
    /**
     * Phone number of the fixture account whose review was refused; both tests log in with it.
     */
    private static final String REFUSED = "13800000002";

    @Test
    public void reviewShowsRemarkAndReopensCertification() {
        loginAs(REFUSED);
        TextView status = openMine().findViewById(R.id.tv_level);
        // Polled because the status text only arrives after the tab's request answers.
        waitFor(() -> status.getText().toString().equals("审核未通过,前往查看详情"));
        status.performClick();
        ReviewActivity review = follow(ReviewActivity.class);
        waitFor(() -> text(review, R.id.tv_reason).equals("身份证照片不清晰，请重新上传后提交审核。"));
        review.findViewById(R.id.ly_statue).performClick();
        Intent certification = nextStarted();
        assertEquals(CertificationActivity.class.getName(), certification.getComponent().getClassName());
        // The default passed is 0, so reading 1 proves the review row set the extra itself.
        assertEquals(1, certification.getIntExtra("intents", 0));
    }

    @Test
    public void certificationChecksFieldsInOrderThenUploadsAndSubmits() {
        loginAs(REFUSED);
        // Review is started directly here; the first test already covers reaching it from the mine
        // tab.
        start(ReviewActivity.class).findViewById(R.id.ly_statue).performClick();
        CertificationActivity cert = follow(CertificationActivity.class);
        confirmRefused(cert, "请填写姓名");
        setText(cert, R.id.et_name, "李娜");
        confirmRefused(cert, "请选择地区");
        cert.findViewById(R.id.ly_area).performClick();
        for (int item : new int[]{0, 0, 1}) {   // 浙江省 / 杭州市 / 西湖区 (area 330106)
            shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
            // Each settle runs the click's work, so the next level's list dialog is the latest one
            // read on the following pass.
            settle();
        }
        assertEquals("浙江省杭州市西湖区", text(cert, R.id.tv_area));
        confirmRefused(cert, "请选择机构");
        chooseRow(cert, R.id.ly_hospital, 1);
        assertEquals("西湖区护理院", text(cert, R.id.tv_hospital));
        confirmRefused(cert, "输入身份证号");
        // Seventeen digits is refused as invalid; the eighteen-digit number below passes that
        // check.
        setText(cert, R.id.et_card_no, "33010219920505234");
        confirmRefused(cert, "身份证号不合法");
        setText(cert, R.id.et_card_no, "330102199205052345");
        confirmRefused(cert, "输入身份证件号");
        setText(cert, R.id.et_zj_no, "ZJ2020000456");
        confirmRefused(cert, "输入选择资历");
        chooseRow(cert, R.id.ly_zl, 3);
        assertEquals("执业护士", text(cert, R.id.tv_zl));
        confirmRefused(cert, "请选择证件照片");

        // One picture each for the two ID card sides and the certificate, the three images the
        // submission uploads.
        Photos.pick(cert.findViewById(R.id.iv_positive_card), 1);
        Photos.pick(cert.findViewById(R.id.iv_native_card), 1);
        Photos.pick(cert.findViewById(R.id.iv_cert_img), 1);
        setText(cert, R.id.et_introduce, "从事居家护理三年。");
        cert.findViewById(R.id.btn_confirm).performClick();
        // Polls the server until the stored nurse status reads 10; the asserts below need that
        // write to have happened.
        waitFor(() -> server.user(REFUSED).getAsJsonObject("nurse").get("status").getAsInt() == 10);

        JsonObject user = server.user(REFUSED);
        JsonObject nurse = user.getAsJsonObject("nurse");
        assertEquals("李娜", user.get("realname").getAsString());
        // Choosing the list row at position 1 stored hospital id 2; likewise the row at position 3
        // of the grade list is stored as level 4.
        assertEquals(2, nurse.get("hospital_id").getAsInt());
        assertEquals("330102199205052345", nurse.get("card_no").getAsString());
        assertEquals("ZJ2020000456", nurse.get("cert_no").getAsString());
        assertEquals("4", nurse.get("level").getAsString());
        assertEquals("从事居家护理三年。", nurse.get("desc").getAsString());
        for (String pic : new String[]{"card_pic1", "card_pic2", "cert_pic"}) {
            assertNotNull(pic, server.file(nurse.get(pic).getAsString()));
        }
        // Different stored names show each card side was uploaded as its own file.
        assertNotEquals(nurse.get("card_pic1").getAsString(), nurse.get("card_pic2").getAsString());
        // Lets the success handler run before its toast and the finishing state are read.
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cert.isFinishing());
        assertNotNull(EventBus.getDefault().getStickyEvent(MsgEvent.updateEvent.class));
    }

    private void confirmRefused(CertificationActivity cert, String message) {
        cert.findViewById(R.id.btn_confirm).performClick();
        settle();
        // The toast is not reset between calls, but each expected message differs from the one
        // before, so a missing toast still fails.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the list dialog behind the row and taps one of its items. */
    private void chooseRow(CertificationActivity cert, int row, int item) {
        cert.findViewById(row).performClick();
        // Frames lay out the dialog's list, so the view holder at the given position is not null.
        frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.dialog_list)).findViewHolderForAdapterPosition(item).itemView.performClick();
        settle();
    }

    private static void setText(CertificationActivity cert, int id, String text) {
        ((TextView) cert.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

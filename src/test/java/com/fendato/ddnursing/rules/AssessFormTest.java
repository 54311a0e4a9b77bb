/*
 * Checks the assessment form in two ways. The first test builds a form from a JSON list of five
 * questions, clicks and types into the generated views, and checks the answer map that
 * DynamicFormUtil returns after each step. The second test feeds AssessPresenter.VerFromData an
 * ordered answer map. It checks that the first required empty answer is named in a dialog, and
 * that once all are filled, the view gets every answer as JSON in insertion order.
 */
package com.fendato.ddnursing.rules;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendato.ddnursing.bean.AnswerBean;
import com.fendato.ddnursing.bean.FormBean;
import com.fendato.ddnursing.presenter.AssessPresenter;
import com.fendato.ddnursing.util.DynamicFormUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The assessment form: DynamicFormUtil's answers per question type and AssessPresenter.VerFromData. */
@RunWith(RobolectricTestRunner.class)
public class AssessFormTest {
    /**
     * Only the q_info question has no answer entry, so four of the five questions become keys in
     * the answer map, in form order.
     */
    private static final String FORM = "{'questions':["
            + "{'qTypeId':'q_info','title':'说明','required':false,'options':[{'title':'说明','data':'先核对身份。'}]},"
            + "{'qTypeId':'q_text','title':'体征','required':true,'options':[]},"
            + "{'qTypeId':'q_text_some','title':'备注','required':false,'options':[]},"
            + "{'qTypeId':'q_radio','title':'分期','required':true,'options':[{'title':'一期'},{'title':'其他'}]},"
            + "{'qTypeId':'q_check','title':'部位','required':false,'options':[{'title':'足跟'},{'title':'髋部'}]}]}";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void answersPerQuestionType() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(box);
        // The map is cleared first so answers from a form built earlier cannot remain in what
        // getFormData returns.
        DynamicFormUtil.clearMap();
        DynamicFormUtil.addView(activity, box, new Gson().fromJson(FORM, FormBean.class));
        // The same map object is read again after later clicks and typing, which shows the form
        // writes its answers into it in place.
        Map<String, AnswerBean> answers = DynamicFormUtil.getFormData();
        assertEquals(Arrays.asList("体征", "备注", "分期", "部位"), new ArrayList<>(answers.keySet()));
        // The required flags of the four answerable questions are joined with spaces: 体征 true, 备注
        // false, 分期 true, 部位 false.
        assertEquals("true false true false", must(answers));
        // Four empty answers joined with commas give three commas and nothing else.
        assertEquals(",,,", String.join(",", answers(answers)));
        assertTrue(find(box, "先核对身份。").isShown());

        input(box, "体征", 1).setText("平稳");
        input(box, "备注", 1).setText("无");
        // The radio block's title is shown with a " (单选)" suffix. Index 2 under its parent is the
        // text field for the "其他" choice.
        EditText other = input(box, "分期 (单选)", 2);
        find(box, "一期").performClick();
        assertEquals("一期", answers.get("分期").getAnswer());
        // Choosing 其他 records the option's own title until text is typed. After that the typed
        // text, 三期, becomes the answer.
        find(box, "其他").performClick();
        assertEquals("其他", answers.get("分期").getAnswer());
        assertTrue(other.isShown());
        other.setText("三期");
        assertEquals("三期", answers.get("分期").getAnswer());
        find(box, "一期").performClick();
        assertEquals("一期", answers.get("分期").getAnswer());
        // Choosing 一期 records 一期 and hides the free-text field.
        assertEquals(View.GONE, other.getVisibility());
        find(box, "其他").performClick();
        // Choosing 其他 again brings back the text still in the field, so the answer is 三期 and not
        // 其他.
        assertEquals("三期", answers.get("分期").getAnswer());
        find(box, "一期").performClick();
        find(box, "髋部").performClick();
        find(box, "足跟").performClick();
        // The check answer follows click order, not option order. 髋部 was clicked before 足跟, so the
        // result is "髋部,足跟", although 足跟 is listed first in the form.
        assertEquals("髋部,足跟", answers.get("部位").getAnswer());
        find(box, "髋部").performClick();
        // Unchecking 髋部 leaves just 足跟. 一期 is the radio answer again because of the earlier click.
        assertEquals(Arrays.asList("平稳", "无", "一期", "足跟"), answers(answers));
        find(box, "足跟").performClick();
        // Unchecking the last box leaves an empty string, not a null.
        assertEquals("", answers.get("部位").getAnswer());
    }

    @Test
    public void verFromDataNamesFirstEmptyRequiredElseSendsJsonInOrder() {
        // Collects each string passed to responseVerFrom. It stays empty while a required answer
        // is missing.
        List<String> records = new ArrayList<>();
        AssessPresenter presenter = new AssessPresenter();
        presenter.mContext = activity;
        presenter.setVM(new AssessPresenter.View() {
            public void responseFrom(FormBean data) {
            }

            public void responseFile(com.fendato.ddnursing.bean.FileBean data) {
            }

            public void subSuccess() {
            }

            public void responseUserForm(String data) {
            }

            public void responseVerFrom(String data) {
                records.add(data);
            }
        });
        LinkedHashMap<String, AnswerBean> map = new LinkedHashMap<>();
        // Each row holds a key, a required flag and an answer. 乙 is empty but optional, while 丙
        // and 丁 are both required and empty.
        String[][] rows = {{"甲", "true", "好"}, {"乙", "false", ""}, {"丙", "true", ""}, {"丁", "true", ""}};
        for (String[] row : rows) {
            AnswerBean answer = new AnswerBean();
            answer.setMust(Boolean.parseBoolean(row[1]));
            answer.setAnswer(row[2]);
            map.put(row[0], answer);
        }
        // 乙 is skipped because it is optional, so 丙 is the first failure. The tip names it and the
        // view gets nothing.
        presenter.VerFromData(map);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(find(tip.getWindow().getDecorView(), "请完成丙的评估内容").isShown());
        assertTrue(records.isEmpty());

        map.get("丙").setAnswer("中");
        map.get("丁").setAnswer("差");
        presenter.VerFromData(map);
        // The JSON keeps the map's insertion order and includes 乙's empty optional answer.
        assertEquals(Arrays.asList("{\"甲\":\"好\",\"乙\":\"\",\"丙\":\"中\",\"丁\":\"差\"}"), records);
    }

    private static String must(Map<String, AnswerBean> answers) {
        StringBuilder s = new StringBuilder();
        for (AnswerBean a : answers.values()) {
            // A space goes before every flag except the first, so four flags give three spaces.
            s.append(s.length() > 0 ? " " : "").append(a.isMust());
        }
        return s.toString();
    }

    private static List<String> answers(Map<String, AnswerBean> answers) {
        List<String> list = new ArrayList<>();
        for (AnswerBean a : answers.values()) {
            list.add(a.getAnswer());
        }
        return list;
    }

    /** The view showing exactly this text. */
    private static View find(View root, String text) {
        // Searches depth-first and returns the first TextView whose text is exactly equal. It
        // returns null when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The input at this place in the block of the question titled so. */
    private static EditText input(View form, String title, int index) {
        // Finds the title view, then takes the child at the given index from the title's own
        // parent, where the question's inputs sit.
        return (EditText) ((ViewGroup) find(form, title).getParent()).getChildAt(index);
    }
}

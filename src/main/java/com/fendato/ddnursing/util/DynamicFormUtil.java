/*
 * Builds a questionnaire at runtime from a FormBean, appending one vertical block per question to
 * a given layout and recording answers in a static map keyed by question title. For each
 * answerable question, addView first puts an entry holding an empty answer and the question's
 * required flag. It then attaches listeners that rewrite that entry through addData whenever the
 * user types, checks or clicks an option. Info questions are displayed but get no entry. Because
 * the map is static and shared, clearMap has to be called before another form is built, and
 * getFormData hands out the same map the listeners keep updating.
 */
package com.fendato.ddnursing.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.AnswerBean;
import com.fendato.ddnursing.bean.FormBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DynamicFormUtil {


    /**
     * Iteration follows insertion order, which is the order questions were built. A later question
     * with the same title replaces the earlier entry but keeps its original position, and both
     * questions' listeners then write to that one entry.
     */
    public static LinkedHashMap<String, AnswerBean> mAnswerMap = new LinkedHashMap<>();

    /**
     * Without this call, entries from a previously built form stay in the map and appear in
     * getFormData next to the new ones.
     */
    public static void clearMap() {
        mAnswerMap.clear();
    }

    /**
     * Questions are handled in list order, and a null question list adds nothing. Every listener
     * keeps the loop index and looks the question up in data again when it fires, so data must
     * still hold the same question at that index later.
     */
    public static void addView(Context context, LinearLayout layout, FormBean data) {
        if (data.getQuestions() != null) {
            for (int i = 0; i < data.getQuestions().size(); i++) {
                // A String switch compares with equals, and a null type id throws
                // NullPointerException here.
                switch (data.getQuestions().get(i).getQTypeId()) {
                    case QuestionType.TYPE_TEXT:
                    case QuestionType.TYPE_TEXT_SOME:
                        // The entry is registered before any view exists, so a question the user
                        // never touches still appears in the map with "" as its answer.
                        AnswerBean bean_t = new AnswerBean();
                        bean_t.setAnswer("");
                        bean_t.setMust(data.getQuestions().get(i).isRequired());
                        mAnswerMap.put(data.getQuestions().get(i).getTitle(), bean_t);
                        LinearLayout linearLayout_t = new LinearLayout(context);
                        linearLayout_t.setOrientation(LinearLayout.VERTICAL);

                        TextView mTitle_t = new TextView(context);
                        mTitle_t.setText(data.getQuestions().get(i).getTitle());
                        mTitle_t.setTextColor(context.getResources().getColor(R.color.color333));
                        mTitle_t.setTextSize(13);
                        mTitle_t.setPadding(0, 20, 0, 5);
                        mTitle_t.getPaint().setFakeBoldText(true);
                        if (data.getQuestions().get(i).isRequired()) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_bitian);
                            // setCompoundDrawables draws the drawable within its bounds, so
                            // without this 15 by 15 pixel box the required marker would not show.
                            drawable.setBounds(0, 0, 15, 15);
                            mTitle_t.setCompoundDrawables(drawable, null, null, null);
                        }
                        linearLayout_t.addView(mTitle_t);

                        EditText text_t = new EditText(context);
                        text_t.setBackground(context.getDrawable(R.drawable.bg_edittext));
                        // The 60 here is a height in raw pixels, not dp.
                        text_t.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                        text_t.setPadding(10, 0, 0, 10);
                        text_t.setTextSize(12);
                        linearLayout_t.addView(text_t);
                        final int finalI3 = i;
                        text_t.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Each edit stores the whole current text, so the entry mirrors
                                // the box, including "" once the box is cleared.
                                addData(data.getQuestions().get(finalI3).getTitle(), (s.toString()));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        layout.addView(linearLayout_t);
                        break;
                    // This block is display only: no map entry is created, so nothing is collected
                    // for the question.
                    case QuestionType.TYPE_INFO:
                        LinearLayout infoLayout = new LinearLayout(context);
                        infoLayout.setOrientation(LinearLayout.VERTICAL);

                        TextView infoTitle = new TextView(context);
                        infoTitle.setText(data.getQuestions().get(i).getTitle());
                        infoTitle.setTextColor(context.getResources().getColor(R.color.color333));
                        infoTitle.setTextSize(13);
                        infoTitle.setPadding(0, 20, 0, 5);
                        infoTitle.getPaint().setFakeBoldText(true);
                        infoLayout.addView(infoTitle);

                        TextView infoText = new TextView(context);
                        // The text shown is the first option's data, so an info question needs at
                        // least one option or get(0) throws IndexOutOfBoundsException.
                        infoText.setText(data.getQuestions().get(i).getOptions().get(0).getData());

                        infoLayout.addView(infoText);

                        layout.addView(infoLayout);
                        break;
                    case QuestionType.TYPE_MULTI:
                        AnswerBean bean = new AnswerBean();
                        bean.setAnswer("");
                        bean.setMust(data.getQuestions().get(i).isRequired());
                        mAnswerMap.put(data.getQuestions().get(i).getTitle(), bean);
                        LinearLayout more = new LinearLayout(context);
                        more.setOrientation(LinearLayout.VERTICAL);

                        TextView moreTitle = new TextView(context);
                        moreTitle.setText(data.getQuestions().get(i).getTitle() + " (多选)");
                        moreTitle.setTextColor(context.getResources().getColor(R.color.color333));
                        moreTitle.setTextSize(13);
                        moreTitle.setPadding(0, 20, 0, 5);
                        moreTitle.getPaint().setFakeBoldText(true);
                        if (data.getQuestions().get(i).isRequired()) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_bitian);
                            drawable.setBounds(0, 0, 15, 15);
                            moreTitle.setCompoundDrawables(drawable, null, null, null);
                        }
                        more.addView(moreTitle);

                        // Holds this question's checked boxes in the order they were checked. Each
                        // multi-choice question gets its own list, shared by the listeners of its
                        // boxes.
                        final List<CompoundButton> checks = new ArrayList<>();

                        final LinearLayout moreLayout = new LinearLayout(context);
                        moreLayout.setOrientation(LinearLayout.VERTICAL);

                        for (int j = 0; j < data.getQuestions().get(i).getOptions().size(); j++) {
                            CheckBox check = new CheckBox(context);
                            check.setText(data.getQuestions().get(i).getOptions().get(j).getTitle());
                            check.setPadding(0, 10, 0, 10);
                            moreLayout.addView(check);
                            final int finalI = i;
                            check.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    checks.add(buttonView);
                                } else {
                                    checks.remove(buttonView);
                                }
                                //多选的答案以逗号连接成字符串保存
                                List<String> list = new ArrayList<>();
                                for (CompoundButton s : checks) {
                                    list.add(s.getText().toString());
                                }
                                // The answer follows the order of checking, not the order of
                                // options, and contains no spaces. Checking C and then A gives
                                // "C,A", unchecking C leaves "A", and unchecking everything stores
                                // "".
                                String answer = TextUtils.join(",", list);
                                addData(data.getQuestions().get(finalI).getTitle(), answer);
                            });
                        }
                        more.addView(moreLayout);
                        layout.addView(more);
                        break;
                    case QuestionType.TYPE_SINGLE:
                        AnswerBean bean_single = new AnswerBean();
                        bean_single.setAnswer("");
                        bean_single.setMust(data.getQuestions().get(i).isRequired());
                        mAnswerMap.put(data.getQuestions().get(i).getTitle(), bean_single);
                        LinearLayout oneLayout = new LinearLayout(context);
                        oneLayout.setOrientation(LinearLayout.VERTICAL);

                        TextView single = new TextView(context);
                        single.setText(data.getQuestions().get(i).getTitle() + " (单选)");
                        single.setTextColor(context.getResources().getColor(R.color.color333));
                        single.setTextSize(13);
                        single.setPadding(0, 20, 0, 5);
                        single.getPaint().setFakeBoldText(true);
                        if (data.getQuestions().get(i).isRequired()) {
                            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_bitian);
                            drawable.setBounds(0, 0, 15, 15);
                            single.setCompoundDrawables(drawable, null, null, null);
                        }

                        oneLayout.addView(single);

                        // The RadioGroup keeps only one of its buttons checked. The answer is
                        // recorded from button clicks, not from the group's change events, so
                        // clicking an already-selected button records it again.
                        RadioGroup group = new RadioGroup(context);
                        group.setOrientation(LinearLayout.VERTICAL);
                        FormBean.QuestionsBean questionsBean = data.getQuestions().get(i);
                        // One text box is created per single-choice question, before the buttons,
                        // so their click listeners can show, hide and read it. It is only added to
                        // the layout when an option is titled "其他".
                        EditText editText = new EditText(context);
                        for (int j = 0; j < questionsBean.getOptions().size(); j++) {
                            FormBean.QuestionsBean.OptionsBean option = questionsBean.getOptions().get(j);
                            RadioButton radioButton = new RadioButton(context);
                            radioButton.setText(option.getTitle());
                            radioButton.setPadding(0, 10, 0, 10);
                            // Button ids are the option indexes 0, 1, 2 and so on within this
                            // group.
                            radioButton.setId(j);
                            group.addView(radioButton);
                            final int finalI2 = i;
                            radioButton.setOnClickListener(v -> {
                                // Selecting "其他" stores the text in its box, or the option title
                                // while the box is empty; typing in the box then replaces it.
                                if (radioButton.getText().toString().equals("其他")) {
                                    editText.setVisibility(View.VISIBLE);
                                } else {
                                    editText.setVisibility(View.GONE);
                                }
                                addData(data.getQuestions().get(finalI2).getTitle(), radioButton.getText().toString().equals("其他")
                                        && editText.length() > 0 ? editText.getText().toString() : radioButton.getText().toString());
                            });
                        }
                        oneLayout.addView(group);

                        // This second pass places the text box after the whole radio group, and
                        // the box stays hidden until "其他" is clicked.
                        for (int j = 0; j < questionsBean.getOptions().size(); j++) {
                            FormBean.QuestionsBean.OptionsBean option = questionsBean.getOptions().get(j);
                            if (option.getTitle().equals("其他")) {
                                editText.setVisibility(View.GONE);
                                editText.setBackground(context.getDrawable(R.drawable.bg_edittext));
                                editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                                editText.setPadding(10, 0, 0, 10);
                                editText.setTextSize(12);
                                oneLayout.addView(editText);
                                final int finalI1 = i;
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // Every change overwrites the answer with the box's text,
                                        // so clearing the box stores "" rather than falling back
                                        // to the option title.
                                        addData(data.getQuestions().get(finalI1).getTitle(), s.toString());
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });
                            }
                        }
                        layout.addView(oneLayout);
                        break;
                    // Types not listed in QuestionType add no view and no map entry.
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Updates the entry whose key equals title. A title that was never registered, such as an info
     * question's, is ignored, so this method never adds keys.
     */
    private static void addData(String title, String answer) {

        for (String s : mAnswerMap.keySet()) {
            if (s.equals(title)) {
                mAnswerMap.get(s).setAnswer(answer);
            }
        }
    }


    /**
     * The live static map itself is returned, not a copy, so later input keeps changing what the
     * caller holds, and clearMap empties it.
     */
    public static LinkedHashMap<String, AnswerBean> getFormData() {
        return mAnswerMap;
    }

    /**
     * 类型 q_info: 信息类无问题无填写选项只负责展示信息
     * q_text：文本输入类直接进行作答
     * q_text_some: 与 q_text 相同，展示一个输入框
     * q_radio: 多选一
     * q_check: 可以多选
     */
    private static class QuestionType {
        /**
         * These values are compared with each question's type id in addView. q_text and
         * q_text_some build the same single input box.
         */
        public static final String TYPE_TEXT = "q_text";
        public static final String TYPE_MULTI = "q_check";
        public static final String TYPE_SINGLE = "q_radio";
        public static final String TYPE_INFO = "q_info";
        public static final String TYPE_TEXT_SOME = "q_text_some";
    }
}

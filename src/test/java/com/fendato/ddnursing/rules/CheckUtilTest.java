/*
 * Checks CheckUtil's single-choice and multiple-choice helpers on lists of CheckBoxes tagged with
 * their values. One box in each list has a null tag. The helpers are used in pairs, one setting
 * the checks from a value and one reading the checks back, and states prints each box as 1 or 0 in
 * list order.
 */
package com.fendato.ddnursing.rules;

import android.widget.CheckBox;

import com.fendato.ddnursing.util.CheckUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** CheckUtil: the check-box groups of the dynamic forms, set from and read back as tag values. */
@RunWith(RobolectricTestRunner.class)
public class CheckUtilTest {

    @Test
    public void checkOneAndGetOne() {
        // Index 2 has a null tag. Every box starts checked so the test can see checkOne clear the
        // others.
        List<CheckBox> boxes = boxes("a", "b", null, "c");
        setAll(boxes, true);
        // checkOne leaves only the box tagged "b" checked and clears the rest, including the
        // untagged one.
        CheckUtil.checkOne(boxes, "b");
        assertEquals("0100", states(boxes));
        assertEquals("b", CheckUtil.getOne(boxes));
        // A value no tag matches clears every box.
        CheckUtil.checkOne(boxes, "x");
        assertEquals("0000", states(boxes));
        assertEquals("", CheckUtil.getOne(boxes));
        boxes.get(2).setChecked(true);
        assertEquals("an untagged box is never a value", "", CheckUtil.getOne(boxes));
        boxes.get(3).setChecked(true);
        boxes.get(0).setChecked(true);
        assertEquals("the first checked in list order", "a", CheckUtil.getOne(boxes));
    }

    @Test
    public void checkManyAndGetMany() {
        List<CheckBox> boxes = boxes("a", "b", null, "c");
        boxes.get(1).setChecked(true);
        boxes.get(2).setChecked(true);
        // checkMany sets exactly the listed tags. It clears "b" and the untagged box, which were
        // checked before.
        CheckUtil.checkMany(boxes, "a,c");
        assertEquals("1001", states(boxes));
        String many = CheckUtil.getMany(boxes);
        // getMany joins values with a comma and a space. checkMany accepts that form too, as the
        // read-back below shows.
        assertEquals("a, c", many);
        CheckUtil.checkMany(boxes, "b");
        assertEquals("0100", states(boxes));
        CheckUtil.checkMany(boxes, many);
        assertEquals("getMany's output reads back", "1001", states(boxes));
        // An empty string and a null both leave the current checks unchanged instead of clearing
        // them.
        CheckUtil.checkMany(boxes, "");
        CheckUtil.checkMany(boxes, null);
        assertEquals("empty values keep the checks", "1001", states(boxes));
        boxes.get(2).setChecked(true);
        assertEquals("an untagged box is never a value", "a, c", CheckUtil.getMany(boxes));
        // A single unchecked box reads back as an empty string.
        assertEquals("", CheckUtil.getMany(boxes("a")));
    }

    private static List<CheckBox> boxes(String... tags) {
        List<CheckBox> list = new ArrayList<>();
        for (String tag : tags) {
            CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
            box.setTag(tag);
            list.add(box);
        }
        return list;
    }

    private static void setAll(List<CheckBox> boxes, boolean checked) {
        for (CheckBox box : boxes) {
            box.setChecked(checked);
        }
    }

    private static String states(List<CheckBox> boxes) {
        StringBuilder s = new StringBuilder();
        for (CheckBox box : boxes) {
            s.append(box.isChecked() ? 1 : 0);
        }
        return s.toString();
    }
}

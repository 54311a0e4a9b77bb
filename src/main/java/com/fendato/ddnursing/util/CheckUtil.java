/*
 * Converts between tag strings and the checked state of a list of CheckBoxes, matching each box by
 * the string form of its tag and skipping boxes that have no tag. checkOne and checkMany set the
 * boxes from a value, and getOne and getMany read them back.
 */
package com.fendato.ddnursing.util;

import android.widget.CheckBox;

import java.util.List;

public class CheckUtil {
    public static void unCheck(final List<CheckBox> list) {
        for (CheckBox check : list) {
            check.setChecked(false);
        }
    }

    /**
     * Every box whose tag equals value gets checked, so boxes sharing a tag are all checked, and a
     * value that matches no tag leaves every box unchecked.
     */
    public static void checkOne(final List<CheckBox> list, String value) {
        unCheck(list);
        for (CheckBox check : list) {
            if (check.getTag() == null) {
                continue;
            }
            if (check.getTag().toString().equals(value)) {
                check.setChecked(true);
            }
        }
    }

    public static void checkMany(final List<CheckBox> list, String values) {
        // A null or empty value returns before unCheck, so the current checks are kept rather than
        // cleared.
        if (values == null || values.length() == 0) {
            return;
        }
        unCheck(list);
        // Pieces are trimmed when compared, so getMany's ", "-joined output reads back: "a, b"
        // splits into "a" and " b", and both match.
        String[] array = values.split(",");
        for (CheckBox check : list) {
            if (check.getTag() == null) {
                continue;
            }
            if (isContains(array, check.getTag().toString())) {
                check.setChecked(true);
            }
        }
    }

    /**
     * Returns the tag of the first checked box in list order, or "" when none is checked.
     */
    public static String getOne(final List<CheckBox> list) {
        String value = "";
        for (CheckBox check : list) {
            if (check.getTag() == null) {
                continue;
            }
            if (check.isChecked()) {
                value = check.getTag().toString();
                break;
            }
        }
        return value;
    }

    public static String getMany(final List<CheckBox> list) {
        StringBuffer sf = new StringBuffer();
        for (CheckBox check : list) {
            if (check.getTag() == null) {
                continue;
            }
            if (check.isChecked()) {
                if (sf.length() > 0) {
                    sf.append(", ");
                }
                sf.append(check.getTag().toString());
            }
        }
        return sf.toString();
    }

    /**
     * 字符串是否包含
     */
    private static boolean isContains(String[] array, String str) {
        if (null == array || array.length == 0) {
            return false;
        }
        // An empty tag never matches, even if values holds an empty piece.
        if (null == str || str.length() == 0) {
            return false;
        }
        for (String one : array) {
            if (one == null) {
                continue;
            }
            if (one.trim().equals(str)) {
                return true;
            }
        }
        return false;
    }
}

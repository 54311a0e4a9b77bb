/*
 * Checks a password against one whole-string pattern; for example, abc123 passes and 1abc23 fails.
 */
package com.fendato.ddnursing.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     *  正则 以字母开头，长度在6~18之间，只能包含字母数字下划线
     */
    public static boolean checkPassword(String pwd) {
        String regex = "^[a-zA-Z]\\w{5,17}$";
        return Pattern.matches(regex, pwd);
    }


}

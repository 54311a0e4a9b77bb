/*
 * Checks RegexUtils.checkPassword at the edges of its rule: the shortest and longest lengths it
 * accepts, one character past either end, a wrong first character, and characters that are not
 * ASCII letters, digits or _.
 */
package com.fendato.ddnursing.rules;

import com.fendato.ddnursing.util.RegexUtils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The password rule of register and change password: a letter first, then 5 to 17 letters, digits or _. */
public class RegexUtilsTest {

    @Test
    public void checkPasswordAcceptsAndRejects() {
        assertTrue(RegexUtils.checkPassword("a12345"));
        // At 18 characters (a letter plus 17), this is the longest accepted password, and "a12345"
        // above, at 6, is the shortest; the next two cases miss by one character each way.
        assertTrue(RegexUtils.checkPassword("Z_bcdefghij1234567"));
        assertFalse("too short", RegexUtils.checkPassword("a1234"));
        assertFalse("too long", RegexUtils.checkPassword("a123456789012345678"));
        assertFalse("digit first", RegexUtils.checkPassword("1abcdef"));
        assertFalse("underscore first", RegexUtils.checkPassword("_abcdef"));
        assertFalse("other sign", RegexUtils.checkPassword("abc-123"));
        assertFalse("space", RegexUtils.checkPassword("abc 123"));
        assertFalse("non-ASCII letter", RegexUtils.checkPassword("abc护理12"));
        assertFalse(RegexUtils.checkPassword(""));
    }
}

// Replacement for the validation library's error animations, written from this app's calls.
package cxy.com.validate;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ValidateAnimation {
    /** A short sideways shake. */
    public static Animation horizontalTranslate() {
        TranslateAnimation shake = new TranslateAnimation(-10, 10, 0, 0);
        shake.setDuration(60);
        shake.setRepeatCount(4);
        shake.setRepeatMode(Animation.REVERSE);
        return shake;
    }
}

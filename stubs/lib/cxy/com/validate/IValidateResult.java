// Replacement for the validation library's result callback, written from this app's calls.
package cxy.com.validate;

import android.view.animation.Animation;
import android.widget.EditText;

public interface IValidateResult {
    void onValidateSuccess();

    /** editText is the failing field, or null when that field is a TextView but no EditText. */
    void onValidateError(String msg, EditText editText);

    /** The animation played on the failing field. */
    Animation onValidateErrorAnno();
}

// Replacement for the validation library's Validate, written from this app's calls: checks the registered
// object's TextView/EditText fields in @Index order against @NotNull and @RE; the first failure is reported.
package cxy.com.validate;

import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.NotNull;
import cxy.com.validate.annotation.RE;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Validate {
    private static final Map<Object, List<Field>> registered = new WeakHashMap<>();

    public static void reg(Object target) {
        List<Field> fields = new ArrayList<>();
        for (Field f : target.getClass().getDeclaredFields()) {
            if (f.isAnnotationPresent(Index.class) && TextView.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        Collections.sort(fields, (a, b) -> Integer.compare(a.getAnnotation(Index.class).value(), b.getAnnotation(Index.class).value()));
        registered.put(target, fields);
    }

    public static void unreg(Object target) {
        registered.remove(target);
    }

    public static void check(Object target, IValidateResult result) {
        for (Field f : registered.get(target)) {
            TextView view;
            try {
                view = (TextView) f.get(target);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            String text = view.getText().toString();
            NotNull notNull = f.getAnnotation(NotNull.class);
            RE re = f.getAnnotation(RE.class);
            String msg = null;
            if (notNull != null && text.isEmpty()) {
                msg = notNull.msg();
            } else if (re != null && !text.matches(re.re())) {
                msg = re.msg();
            }
            if (msg != null) {
                result.onValidateError(msg, view instanceof EditText ? (EditText) view : null);
                Animation animation = result.onValidateErrorAnno();
                if (animation != null) {
                    view.startAnimation(animation);
                }
                return;
            }
        }
        result.onValidateSuccess();
    }
}

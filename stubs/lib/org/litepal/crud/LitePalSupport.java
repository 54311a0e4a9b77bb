// Replacement for the LitePal library's model base class, written from this app's calls: save() stores the model.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.save(this);
    }
}

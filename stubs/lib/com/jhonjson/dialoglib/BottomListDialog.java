// Replacement for the BottomListDialog library, written from this app's calls: a list dialog at the bottom of
// the screen; a tap reports the item's index and closes it.
package com.jhonjson.dialoglib;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

public class BottomListDialog {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public static class Builder {
        private final Context context;
        private String[] items = new String[0];
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addMenuListItem(String[] items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public void show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setItems(items, (d, which) -> listener.onItemClick(which))
                    .create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
    }
}

/*
 * Adapts a list of strings into rows of the item_bottom_list_dialog layout for a
 * BaseQuickAdapter-based list.
 */
package com.fendato.ddnursing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fendato.ddnursing.R;

import java.util.List;

/**
 * Rows of plain text for BottomListDialog.
 */
public class BottomListDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BottomListDialogAdapter(List<String> list) {
        super(R.layout.item_bottom_list_dialog, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is shown as is in the row's tv_item text view.
        helper.setText(R.id.tv_item, item);
    }
}

/*
 * A bottom sheet dialog listing strings: tapping a row reports its position, and the close icon
 * reports a cancel, both through the Click given to setClick. Data must be passed to setData
 * before the dialog is first shown, because onCreate hands mList to the adapter only once. Neither
 * action dismisses the dialog here; that is left to the Click.
 */
package com.fendato.ddnursing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.BottomListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends Dialog implements OnItemClickListener {


    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R.id.dialog_list)
    RecyclerView dialogList;

    private Context mContext;

    private BottomListDialogAdapter mBottomListDialogAdapter;


    private List<String> mList = new ArrayList<>();

    private Click mClick;


    public BottomListDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_sheet);
        // The window is stretched to full width with wrapped height and pinned to the bottom edge,
        // which makes the dialog sit as a sheet.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Binding must follow setContentView, since it looks up views in the inflated layout, and
        // must come before initView, which uses dialogList.
        ButterKnife.bind(this);
        initView();
    }

    public void setData(List<String> data) {
        mList = data;
    }


    private void initView() {

        // The adapter starts on an empty list and only then receives mList.
        mBottomListDialogAdapter = new BottomListDialogAdapter(new ArrayList<>());
        dialogList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dialogList.setAdapter(mBottomListDialogAdapter);
        mBottomListDialogAdapter.setOnItemClickListener(this);
        mBottomListDialogAdapter.setNewInstance(mList);
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        if (mClick != null) {
            mClick.onCancelClick();
        }

    }


    public void setClick(Click click) {
        this.mClick = click;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position is the row index in the list from setData; for example, 0 means its first
        // string.
        mClick.onItemClick(position);
    }


    public interface Click {
        void onItemClick(int position);

        void onCancelClick();
    }

}

/*
 * Lets a nurse write a care record for one task step, attach photos and submit both. initView
 * reads the task from the intent and builds a four-column photo grid whose footer is an add tile;
 * picking photos replaces the selected list, and deleting one can bring the tile back. Submitting
 * compresses each photo and uploads them through uploadOutImg. The presenter's responseOutImg
 * callback then sends the record text with the returned url, and responseRecord posts a sticky
 * TaskEvent and closes the screen.
 */
package com.fendato.ddnursing.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ImageSelectGridAdapter;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.ExcetingRecordPresenter;
import com.fendato.ddnursing.util.GlideEngine;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PicStyleUtil;
import com.fendato.ddnursing.util.PickImgUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 护理记录：填写记录并拍照提交
 */
public class ExcetingRecordActivity extends BaseActivity<ExcetingRecordPresenter> implements ExcetingRecordPresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_record)
    EditText etRecord;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    @BindView(R.id.btn_sub)
    Button btnSub;

    /**
     * The task passed in under the "task" extra; only its step_id is used, when the record is
     * sent.
     */
    private ListNurse.DataBean.ListBean mListBean;
    private ImageSelectGridAdapter mGridAdapter;
    private View mAddView;
    /**
     * The photos currently chosen; this list is handed to the picker as the current selection and
     * to the preview as its list, and it is read on submit to build the upload parts.
     */
    private ArrayList<LocalMedia> selected = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_exceting_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("护理记录");
        // getExtras() is dereferenced directly, so the activity must be started with a "task"
        // extra holding a ListNurse.DataBean.ListBean.
        mListBean = (ListNurse.DataBean.ListBean) getIntent().getExtras().get("task");
        photoRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        mGridAdapter = new ImageSelectGridAdapter(this, new ArrayList<>());
        mGridAdapter.addChildClickViewIds(R.id.delete);
        mAddView = View.inflate(this, R.layout.item_add, null);
        mGridAdapter.setFooterView(mAddView);
        // Footer-as-flow places the add tile in the grid as the next cell after the photos, not on
        // a row of its own.
        mGridAdapter.setFooterViewAsFlow(true);
        mAddView.findViewById(R.id.add).setOnClickListener(view -> selectPhoto());
        photoRecycle.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a photo opens a full-screen preview over selected, starting at the tapped
            // position.
            PictureSelector.create(ExcetingRecordActivity.this)
                    .setPictureStyle(PicStyleUtil.setStyle(ExcetingRecordActivity.this))
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selected);
        });
        mGridAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                adapter.removeAt(position);
                // The tile returns only when fewer than four photos remain and no footer is
                // present, so repeated deletes never add it twice. For example, deleting one of
                // four photos leaves 3 < 4 with no footer, so the tile is re-added.
                if (adapter.getData().size() < 4 && adapter.getFooterLayoutCount() == 0) {
                    mGridAdapter.addFooterView(mAddView);
                }
            }
        });
    }

    private void selectPhoto() {
        // The callback receives the whole new selection, so selected is cleared and refilled
        // rather than appended to.
        PickImgUtil.getInstance().init(ExcetingRecordActivity.this, 1, 4, selected, lists -> {
            selected.clear();
            selected.addAll(lists);
            mGridAdapter.setNewInstance(selected);
            mGridAdapter.notifyDataSetChanged();
            // Four photos plus the add tile: the tile goes.
            if (mGridAdapter.getItemCount() == 5) {
                mGridAdapter.removeFooterView(mAddView);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_sub:
                // Only an empty record is rejected. Photos are optional: with none, the loop below
                // adds nothing and the upload is called with an empty part list.
                if (etRecord.getText().toString().isEmpty()) {
                    RxToast.showToast("请填写护理记录");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("cate", "record");
                List<MultipartBody.Part> files = new ArrayList<>();
                for (int i = 0; i < selected.size(); i++) {
                    File file;
                    // The real path is used when present and the media path otherwise; either way,
                    // the path returned by ImageUtils.compressUpImage is the file that gets
                    // uploaded.
                    if (selected.get(i).getRealPath() != null) {
                        file = new File(ImageUtils.compressUpImage(selected.get(i).getRealPath()));
                    } else {
                        file = new File(ImageUtils.compressUpImage(selected.get(i).getPath()));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // Parts are named file1, file2 and so on in list order; for example, the third
                    // photo goes as file3 under its file's own name.
                    files.add(MultipartBody.Part.createFormData("file" + (i + 1), file.getName(), requestBody));
                }
                // The record is sent in responseOutImg once the photos are uploaded.
                mPresenter.uploadOutImg(params, files);
                break;
        }
    }

    @Override
    public void responseOutImg(String url) {
        // Sent as step_id, remark and attach.
        mPresenter.nurseRecord(mListBean.getStep_id(), etRecord.getText().toString(), url);
    }

    @Override
    public void responseRecord(SignInBean data) {
        RxToast.showToast("提交成功");
        // Flag 2 reloads the doing tab (and the wait tab).
        EventBus.getDefault().postSticky(new MsgEvent.TaskEvent(2));
        AppManager.getAppManager().finishActivity(this);
    }
}

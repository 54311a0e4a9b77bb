/*
 * Runs the clock-in for one pending nursing task passed as the "task" extra. It asks for location
 * permission and a location fix, shows the nurse's self-assessment text fetched by the task's
 * order_id, and keeps a photo grid of up to four picks. Clock-in is a two-step chain: the sign
 * button uploads the compressed photos, the presenter returns their URLs through responseFile, and
 * that call sends step_id, the stored coordinates, the shown address and the URLs to signIn.
 * signSuccess then notifies other screens and closes this one. The selected list, lat and lng are
 * shared between the callbacks and the sign path.
 */
package com.fendato.ddnursing.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ImageSelectGridAdapter;
import com.fendato.ddnursing.amap.MapLocationUtils;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.WaitExcutePresenter;
import com.fendato.ddnursing.util.GlideEngine;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PicStyleUtil;
import com.fendato.ddnursing.util.PickImgUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.tamsiree.rxkit.RxActivityTool;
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
 * 待执行：查看护理员自评，拍照并定位打卡
 */
public class WaitExcuteActivity extends BaseActivity<WaitExcutePresenter> implements WaitExcutePresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_nurse_audit)
    TextView tvNurseAudit;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_sign)
    Button btnSign;

    /**
     * The task from the "task" extra, read once in initView and used for both order_id and
     * step_id.
     */
    private ListNurse.DataBean.ListBean mListBean;
    private ImageSelectGridAdapter mGridAdapter;
    private View mAddView;
    /**
     * Current photo picks; the picker is seeded with it, the preview opens it and the sign button
     * uploads from it.
     */
    private ArrayList<LocalMedia> selected = new ArrayList<>();
    /**
     * Empty strings until a location fix arrives; signIn sends whatever they hold at that moment.
     */
    private String lat = "";
    private String lng = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_excute;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("待执行");
        initLocation();
        mListBean = (ListNurse.DataBean.ListBean) getIntent().getExtras().get("task");
        photoRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        mGridAdapter = new ImageSelectGridAdapter(this, new ArrayList<>());
        mGridAdapter.addChildClickViewIds(R.id.delete);
        mAddView = View.inflate(this, R.layout.item_add, null);
        // The add tile sits as a footer after the photos, and setFooterViewAsFlow lets it take a
        // grid cell like a photo instead of a full row.
        mGridAdapter.setFooterView(mAddView);
        mGridAdapter.setFooterViewAsFlow(true);
        mAddView.findViewById(R.id.add).setOnClickListener(view -> selectPhoto());
        photoRecycle.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a photo opens a full-screen preview of the selected list, starting at the
            // tapped position.
            PictureSelector.create(WaitExcuteActivity.this)
                    .setPictureStyle(PicStyleUtil.setStyle(WaitExcuteActivity.this))
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selected);
        });
        mGridAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                adapter.removeAt(position);
                // Brings the add tile back once fewer than four photos remain and it is not
                // already shown; for example, deleting one of four leaves 3, so the tile returns.
                if (adapter.getData().size() < 4 && adapter.getFooterLayoutCount() == 0) {
                    mGridAdapter.addFooterView(mAddView);
                }
            }
        });
        // order/nurseAudit is asked by the task's order_id.
        mPresenter.nurseAudit(mListBean.getOrder_id());
    }

    private void selectPhoto() {
        PickImgUtil.getInstance().init(WaitExcuteActivity.this, 1, 4, selected, lists -> {
            // The picker's result replaces the whole selection rather than adding to it.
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

    private void initLocation() {
        PermissionX.init(WaitExcuteActivity.this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // Both coarse and fine location must be granted; denying either one closes the
                    // screen.
                    if (allGranted) {
                        MapLocationUtils.locate(WaitExcuteActivity.this, (latitude, longitude, bdLocation) -> {
                            // Coordinates are stored as text, so 30.5 becomes "30.5", ready for
                            // the sign-in form.
                            lat = String.valueOf(latitude);
                            lng = String.valueOf(longitude);
                            // The address shown here is also what signIn later sends as the
                            // address.
                            tvLocation.setText(bdLocation.getAddrStr());
                        });
                    } else {
                        RxToast.showToast("此功能需要你开启定位权限才能正常使用,请前往设置开启");
                        RxActivityTool.finishActivity(this);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_sign:
                Map<String, String> params = new HashMap<>();
                // cate is the only plain field of the upload request.
                params.put("cate", "sign_in");
                List<MultipartBody.Part> files = new ArrayList<>();
                for (int i = 0; i < selected.size(); i++) {
                    File file;
                    // Uses the media's real path when it is set and falls back to getPath, then
                    // uploads the file at the path that ImageUtils.compressUpImage returns.
                    if (selected.get(i).getRealPath() != null) {
                        file = new File(ImageUtils.compressUpImage(selected.get(i).getRealPath()));
                    } else {
                        file = new File(ImageUtils.compressUpImage(selected.get(i).getPath()));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // Parts are named by position starting at 1, so three photos go as file1,
                    // file2 and file3.
                    files.add(MultipartBody.Part.createFormData("file" + (i + 1), file.getName(), requestBody));
                }
                // Clock-in continues in responseFile once the photos are uploaded.
                mPresenter.uploadMultiFile(params, files);
                break;
        }
    }

    @Override
    public void responseDetail() {

    }

    @Override
    public void responseNurseAudit(String info) {
        // Shows the self-assessment text requested by order_id in initView.
        tvNurseAudit.setText(info);
    }

    @Override
    public void responseFile(String fileUrls) {
        // Sent as step_id, lat, lng, address and attach, in that order.
        mPresenter.signIn(mListBean.getStep_id(), lat, lng, tvLocation.getText().toString(), fileUrls);
    }

    @Override
    public void signSuccess() {
        RxToast.showToast("打卡成功");
        // Flag 2 reloads the wait and doing tabs.
        EventBus.getDefault().postSticky(new MsgEvent.TaskEvent(2));
        AppManager.getAppManager().finishActivity(this);
    }
}

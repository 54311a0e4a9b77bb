/*
 * Drives the in-progress step of a nursing task. It collects a medical-waste category from six
 * checkboxes, a weight or quantity, photos, a drawn signature and the device location, then
 * submits them through the presenter as a chain of callbacks. The photos upload first, and their
 * URL triggers the signature upload. That URL triggers signOut, and sign-out success opens a
 * rating dialog. Rating, skipping the rating, or a rating error all end in openMedicalTreatment,
 * which hands the same task to the next screen and closes this one. Fields such as lat, lng,
 * checkedValues, medicalImg and signFile carry state between these callbacks.
 */
package com.fendato.ddnursing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ImageSelectGridAdapter;
import com.fendato.ddnursing.amap.MapLocationUtils;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.ExcutingPresenter;
import com.fendato.ddnursing.util.CheckUtil;
import com.fendato.ddnursing.util.GlideEngine;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PicStyleUtil;
import com.fendato.ddnursing.util.PickImgUtil;
import com.fendato.ddnursing.view.RateDialog;
import com.fendato.ddnursing.view.SignDialog;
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
 * 执行中
 */
public class ExecutingActivity extends BaseActivity<ExcutingPresenter> implements ExcutingPresenter.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
     @BindView(R.id.et_waste)
     EditText etWaste;

    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    @BindView(R.id.ly_sign)
    LinearLayout lySign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;


    /**
     * Grid of chosen photos, four per row, with the add tile as its footer.
     */
    private ImageSelectGridAdapter mGridAdapter;
    //已选择的照片
    private ArrayList<LocalMedia> selected = new ArrayList<>();
    /**
     * Add tile used as the grid footer; the same instance is removed when the grid is full and
     * re-added after a delete.
     */
    private View mAddView;
    private SignDialog mSignDialog;
    /**
     * Compressed signature image, created when the signature dialog is confirmed;
     * responseMedicalImg uploads it, and the isSign check on submit ensures it exists by then.
     */
    private File signFile;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Stays empty until a checkbox is clicked; the submit button rejects the empty string.
     */
    private String checkedValues = "";
    /**
     * Both stay empty strings until the locate callback fires, and signOut receives whatever they
     * hold at that moment.
     */
    private String lat = "";
    private String lng = "";
    private ListNurse.DataBean.ListBean mListBean;
    /**
     * URL of the uploaded photos, saved by responseMedicalImg and read later by responseSignUrl.
     */
    private String medicalImg = "";
    private String signOutImg = "";
    /**
     * Set only when a non-empty signature is confirmed; submit is refused until then.
     */
    private boolean isSign = false;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindViews({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6})
    List<CheckBox> mCheckBoxes;
    private RateDialog mRateDialog;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_executing;
    }

    @Override
    public void initView() {
        barTitle.setText("执行中");

        initLocation();
        // The launching intent must carry the task under "task"; its step_id is later passed to
        // signOut and evaluate.
        mListBean = (ListNurse.DataBean.ListBean) getIntent().getExtras().get("task");
        photoRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        mGridAdapter = new ImageSelectGridAdapter(this, new ArrayList<>());
        mGridAdapter.addChildClickViewIds(R.id.delete);
        mAddView = View.inflate(this, R.layout.item_add, null);
        mGridAdapter.setFooterView(mAddView);
        mGridAdapter.setFooterViewAsFlow(true);
        mAddView.findViewById(R.id.add).setOnClickListener(view -> {
            selectPhoto();
        });
        photoRecycle.setAdapter(mGridAdapter);
        // Tapping a photo opens a full-screen preview at that position over the selected list.
        mGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureSelector.create(ExecutingActivity.this)
                    .setPictureStyle(PicStyleUtil.setStyle(ExecutingActivity.this))
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selected);

        });
        mGridAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                // After a removal the add tile is restored if fewer than four photos remain and it
                // is not already attached; deleting one of four leaves three, so the tile returns.
                adapter.removeAt(position);
                int itemCount = adapter.getData().size();
                int footLayoutItemCount = adapter.getFooterLayoutCount();

                if (itemCount < 4) {
                    if (footLayoutItemCount == 0) {
                        mGridAdapter.addFooterView(mAddView);
                    }
                }
            }
        });
    }


    private void selectPhoto() {
        // The picker is seeded with the current selection, and its callback replaces the selection
        // wholesale, so photos deselected in the picker drop out as well.
        PickImgUtil.getInstance().init(ExecutingActivity.this, 1, 4, selected, new PickImgUtil.PhotoListener() {
            @Override
            public void returnList(List<LocalMedia> lists) {
                selected.clear();
                selected.addAll(lists);
                mGridAdapter.setNewInstance(selected);
                mGridAdapter.notifyDataSetChanged();
                // The count includes the footer while it is attached, so five means four photos
                // plus the add tile, and the tile is then removed.
                if (mGridAdapter.getItemCount() == 5) {
                    mGridAdapter.removeFooterView(mAddView);
                }
            }
        });
    }

    private void initLocation() {

        // Both location permissions are required; if either is denied the user is told to enable
        // location and the activity is finished.
        PermissionX.init(ExecutingActivity.this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                // The callback fills lat, lng and the address text that signOut later sends.
                MapLocationUtils.locate(ExecutingActivity.this, (double latitude, double longitude, BDLocation bdLocation) -> {
                    lat =String.valueOf(latitude);
                    lng=String.valueOf(longitude);
                    tvLocation.setText(bdLocation.getAddrStr());
                });
            } else {
                RxToast.showToast("此功能需要你开启定位权限才能正常使用,请前往设置开启");
                RxActivityTool.finishActivity(this);
            }
        });
    }

    @OnClick({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6})
    public void checkChange(CheckBox checkBox) {
        // The combined value is recomputed from all six boxes on every click, so unchecking a box
        // is reflected as well.
        checkedValues = CheckUtil.getMany(mCheckBoxes);
    }

    @OnClick({R.id.iv_back, R.id.btn_sign, R.id.ly_sign, R.id.iv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_sign:
                // The checks run in this order and stop at the first missing item: category,
                // weight or quantity, at least one photo, then the signature.
                if (checkedValues.equals("")) {
                    RxToast.showToast("请选择医疗废物分类");
                    return;
                }
                if (etWaste.getText().toString().isEmpty()) {
                    RxToast.showToast("请填写医疗废物重量或数量");
                    return;
                }
                if (selected.size()==0) {
                    RxToast.showToast("请对医疗废物拍照");
                    return;
                }
                if (!isSign) {
                    RxToast.showToast("请签字确认");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("cate", "medical");
                List<MultipartBody.Part> files = new ArrayList<>();
                // Each photo is compressed first, using the real path when present and the plain
                // path otherwise, and is sent as parts named file1, file2 and so on; three photos
                // give file1 to file3.
                for (int i = 0; i < this.selected.size(); i++) {
                    File file;
                    if (selected.get(i).getRealPath() != null) {
                        file = new File(ImageUtils.compressUpImage(selected.get(i).getRealPath()));
                    } else {
                        file = new File(ImageUtils.compressUpImage(selected.get(i).getPath()));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    files.add(MultipartBody.Part.createFormData("file" + (i + 1), file.getName(), requestBody));
                }
                // This is only the first step of the chain; responseMedicalImg continues it.
                mPresenter.uploadMedicalImg(params, files);
                break;
            case R.id.iv_sign:
            case R.id.ly_sign:
                showSign();
                break;
        }
    }

    private void showSign() {
        mSignDialog = new SignDialog(ExecutingActivity.this);
        mSignDialog.setOnClickListener(new SignDialog.OnClickListener() {
            @Override
            public void cancelListener() {
                mSignDialog.dismiss();
            }

            @Override
            public void confirmClick() {
                // While the dialog reports no signature, confirm does nothing and the dialog stays
                // open.
                if (mSignDialog.isSign()) {
                    isSign = true;
                    lySign.setVisibility(View.GONE);
                    ivSign.setVisibility(View.VISIBLE);
                    // The compressed file is kept for upload, while the preview loads the dialog's
                    // image directly.
                    signFile = ImageUtils.compressImage(mSignDialog.getSignImage(), getApplicationContext());
                    ImageUtils.loadImg(ExecutingActivity.this, mSignDialog.getSignImage(), ivSign);
                    mSignDialog.dismiss();
                }
            }
        });
        mSignDialog.show();
    }

    @Override
    public void responseMedicalImg(String url) {
        // Saves the photo URL for responseSignUrl, then uploads the signature file from showSign
        // as a single part named file, with cate set to sign.
        medicalImg = url;
        Map<String, String> params = new HashMap<>();
        params.put("cate", "sign");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), signFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", signFile.getName(), requestBody);
        mPresenter.uploadSign(params, part);
    }

    @Override
    public void responseSignUrl(String url) {
        // Step three. url is the signature upload result. The location text is whatever the locate
        // callback last set, and the fifth argument is always empty here.
        mPresenter.signOut(mListBean.getStep_id(), lat, lng, tvLocation.getText().toString(), "", checkedValues, etWaste.getText().toString(), medicalImg, url);
    }

    @Override
    public void signOutSuccess() {
        // After sign-out the user may rate the step; skipping goes straight to
        // openMedicalTreatment, while a rating goes through evaluate.
        mRateDialog = new RateDialog(ExecutingActivity.this);
        mRateDialog.setOnClickListener(new RateDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                openMedicalTreatment();
            }

            @Override
            public void confirmClick(float score) {
                // The score is truncated, so 4.5 is sent as 4.
                mPresenter.evaluate(mListBean.getStep_id(), (int) score);
                mRateDialog.dismiss();
            }
        });
        mRateDialog.show();
    }

    private void openMedicalTreatment() {
        Intent intent = new Intent(this, MedicalTreatmentActivity.class);
        intent.putExtra("task", mListBean);
        startActivity(intent);
        // A sticky event with value 3 is posted, so subscribers that register later still receive
        // it; the rating dialog is then dismissed before this screen finishes.
        EventBus.getDefault().postSticky(new MsgEvent.TaskEvent(3));
        mRateDialog.dismiss();
        finish();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void evaluateSuccess() {
        // Success and error both lead to the next screen, so a failed rating does not block the
        // flow.
        openMedicalTreatment();
    }

    @Override
    public void evaluateError() {
        openMedicalTreatment();
    }
}

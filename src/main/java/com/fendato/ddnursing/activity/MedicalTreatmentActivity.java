/*
 * Screen for one task step, passed in the intent extras under "task". It loads the step's weight
 * and reference images, gets the device location, and lets the user pick up to four photos and
 * enter a room value. Submission runs in two presenter calls. uploadOutImg sends the compressed
 * photos, and its reply in responseimg triggers wareHouse with the location, room text and
 * returned image value. deptSuccess then posts a sticky task event and opens FinishTaskActivity
 * with the same task.
 */
package com.fendato.ddnursing.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ImageAdapter;
import com.fendato.ddnursing.adapter.ImageSelectGridAdapter;
import com.fendato.ddnursing.amap.MapLocationUtils;
import com.fendato.ddnursing.bean.ImageItemBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.MedicalDeptPresenter;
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

public class MedicalTreatmentActivity extends BaseActivity<MedicalDeptPresenter> implements MedicalDeptPresenter.View, OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.address)
    TextView tvLocation;
    @BindView(R.id.recycle_photo)
    RecyclerView recyclePhoto;
    @BindView(R.id.et_room)
    EditText etRoom;
    @BindView(R.id.btn_medical)
    Button btnMedical;
    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;
    private ImageAdapter mImageAdapter;
    /**
     * Reference images for onItemClick's preview; replaced as a whole in responseDetail.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    private ListNurse.DataBean.ListBean mListBean;
    /**
     * Stays empty until the location callback fires, so a submission before then sends empty
     * coordinates.
     */
    private String lat = "";
    private String lng = "";
    private ImageSelectGridAdapter mGridAdapter;
    private View mAddView;
    /**
     * Photos picked by the user. The picker receives them as the current selection, and the grid's
     * tap preview shows them.
     */
    private ArrayList<LocalMedia> pics = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_treatment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // Runs the permission request first; a denial closes this screen.
        initLocation();
        recyclePhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mImageAdapter = new ImageAdapter(this, new ArrayList<>());
        recyclePhoto.setAdapter(mImageAdapter);
        Bundle bundle = getIntent().getExtras();
        // Needs an extras bundle holding a serialized ListBean under "task"; with no extras,
        // bundle is null and this line throws NullPointerException.
        mListBean = (ListNurse.DataBean.ListBean) bundle.get("task");
        barTitle.setText("医废入科");
        // The detail reply arrives in responseDetail.
        mPresenter.medicalDetail(mListBean.getStep_id());
        mImageAdapter.setOnItemClickListener(this);
        photoRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        mGridAdapter = new ImageSelectGridAdapter(this, new ArrayList<>());
        mGridAdapter.addChildClickViewIds(R.id.delete);
        // The add-photo tile is a footer laid out in the grid after the photos, not an item in the
        // data list.
        mAddView = View.inflate(this, R.layout.item_add, null);
        mGridAdapter.setFooterView(mAddView);
        mGridAdapter.setFooterViewAsFlow(true);

        mAddView.findViewById(R.id.add).setOnClickListener(v -> selectPic());
        photoRecycle.setAdapter(mGridAdapter);

        mGridAdapter.setOnItemClickListener((adapter, view, position) -> {

            PictureSelector.create(this)
                    .setPictureStyle(PicStyleUtil.setStyle(this))
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)//预览图片长按是否可以下载
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, pics);
        });
        // After a deletion, the add tile is restored if fewer than four photos remain and no
        // footer is attached.
        mGridAdapter.setOnItemChildClickListener((baseQuickAdapter, v, i) -> {
            if (v.getId() == R.id.delete) {
                baseQuickAdapter.removeAt(i);
                int size = baseQuickAdapter.getData().size();

                int footerLayoutCount = baseQuickAdapter.getFooterLayoutCount();
                if (size < 4 && footerLayoutCount == 0) {
                    mGridAdapter.addFooterView(mAddView);
                }
            }
        });
    }
    private void selectPic() {
        // The picker's result replaces pics entirely instead of being appended.
        PickImgUtil.getInstance().init(this, 1, 4, pics, result -> {
            pics.clear();
            pics.addAll(result);
            mGridAdapter.setNewInstance(pics);
            mGridAdapter.notifyDataSetChanged();
            // The count includes the footer, so 5 means four photos plus the add tile; the tile is
            // then removed, stopping further picks.
            if (mGridAdapter.getItemCount() == 5) {
                mGridAdapter.removeFooterView(mAddView);
            }
        });
    }

    private void initLocation() {
        PermissionX.init(MedicalTreatmentActivity.this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        MapLocationUtils.locate(MedicalTreatmentActivity.this, (latitude, longitude, bdLocation) -> {
                            // Stored as strings for the later wareHouse call; the address goes
                            // into tvLocation, which submission reads back.
                            lat = String.valueOf(latitude);
                            lng = String.valueOf(longitude);
                            tvLocation.setText(bdLocation.getAddrStr());
                        });

                    } else {
                        RxToast.showToast("此功能需要你开启定位权限才能正常使用，请前往设置开启");
                        RxActivityTool.finishActivity(this);
                    }
                });
    }

    @Override
    public void destroy() {

    }


    @OnClick({R.id.iv_back, R.id.btn_medical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_medical:
                // The room text must be non-empty and at least one photo must be picked. Each
                // failed check shows a toast and sends nothing.
                if (!etRoom.getText().toString().isEmpty()) {

                    if (pics.size() > 0) {
                        // 压缩所选图片并逐张打包为上传分段

                        Map<String, String> params = new HashMap<>();
                        params.put("cate", "medical");
                        List<MultipartBody.Part> partBeanList = new ArrayList<>();
                        RequestBody requestBody;
                        for (int i = 0; i < pics.size(); i++) {
                            File file;
                            // Uses the real path when present and falls back to getPath; each file
                            // is compressed before it is wrapped in a part.
                            if (pics.get(i).getRealPath() != null) {


                                file = new File(ImageUtils.compressUpImage(pics.get(i).getRealPath()));
                            } else {

                                file = new File(ImageUtils.compressUpImage(pics.get(i).getPath()));
                            }


                            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                            // Part names are 1-based, so two photos give the parts "file1" and
                            // "file2".
                            partBeanList.add(MultipartBody.Part.createFormData("file" + (i + 1), file.getName(), requestBody));
                        }

                        // The upload reply arrives in responseimg.
                        mPresenter.uploadOutImg(params, partBeanList);

                    } else {
                        RxToast.showToast("医废入科请拍照");
                    }


                } else {
                    RxToast.showToast("请填写入科科室");
                }
                break;
        }
    }

    @Override
    public void responseDetail(String weight, List<ImageItemBean> list, List<LocalMedia> imgList) {

        tvWeight.setText(weight);
        mImageAdapter.setNewInstance(list);
        // Replaces the preview list used by onItemClick.
        this.imgList = imgList;

    }

    /**
     * Sends whatever lat and lng hold at this moment, which may still be empty if location has not
     * arrived.
     */
    @Override
    public void responseimg(String img) {
        // 图片上传完成后提交入科信息
        mPresenter.wareHouse(mListBean.getStep_id(), lat, lng, tvLocation.getText().toString(), etRoom.getText().toString(), img);
    }

    @Override
    public void deptSuccess() {

        // Posted as sticky, so a subscriber that registers later still receives the event carrying
        // 3.
        EventBus.getDefault().postSticky(new MsgEvent.TaskEvent(3));
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", mListBean);

        // Forwards the same task object to FinishTaskActivity, then closes this screen.
        startActivity(FinishTaskActivity.class, bundle);
        AppManager.getAppManager().finishActivity(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Previews the reference images from responseDetail starting at the tapped position,
        // whereas the photo grid's preview shows pics.
        PictureSelector.create(MedicalTreatmentActivity.this)
                .setPictureStyle(PicStyleUtil.setStyle(this))
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

                .isNotPreviewDownload(false)//预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, imgList);
    }
}

/*
 * Lets a nurse change their qualification: pick a level from a list fetched on open, enter a fee,
 * and choose a certificate image. Confirm first uploads the compressed image. responseFile then
 * submits the nurse info with the uploaded file's URL, the fee, the chosen level and values read
 * from shared preferences, and success disables the confirm button.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.ParameterSub;
import com.fendato.ddnursing.presenter.IdentityPresenter;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PickImgUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jhonjson.dialoglib.BottomListDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityActivity extends BaseActivity<IdentityPresenter> implements IdentityPresenter.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.et_hand_fee)
    EditText etHandFee;
    @BindView(R.id.iv_cert_img)
    ImageView ivCertImg;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ly_identity)
    LinearLayout lyIdentity;
    @BindView(R.id.tv_zl)
    TextView tvZl;
    /**
     * Level names for the picker dialog, kept in the same order as mParameterSubs so one dialog
     * index selects both the shown name and its value.
     */
    private List<String> levelList = new ArrayList<>();
    private List<ParameterSub> mParameterSubs = new ArrayList<>();
    /**
     * Value of the chosen level; empty means none has been picked yet, which blocks confirm.
     */
    private String levelValue = "";
    /**
     * The chosen certificate image(s); only the first entry is previewed and uploaded.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public void initView() {
        barTitle.setText("修改资质");
        // Requests the level options, which arrive through responseLevel.
        mPresenter.nurseLevel();
    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.iv_back, R.id.iv_cert_img, R.id.btn_confirm, R.id.ly_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.iv_cert_img:
                PickImgUtil.getInstance().init(this, 1, 1, mLocalMedia, result -> {
                    // An empty result leaves the earlier choice and its preview untouched.
                    if (result.size() > 0) {
                        mLocalMedia.clear();
                        mLocalMedia.addAll(result);
                        // When realPath is null, the image is loaded from getPath() instead.
                        if (result.get(0).getRealPath() == null) {
                            Glide.with(this).load(result.get(0).getPath()).into(ivCertImg);
                        } else {
                            Glide.with(this).load(result.get(0).getRealPath()).into(ivCertImg);
                        }
                    }
                });
                break;
            case R.id.btn_confirm:
                // Confirm needs a non-empty fee, a chosen level and a picked image; otherwise only
                // a toast is shown and nothing is sent.
                if (etHandFee.getText().toString().isEmpty() || levelValue.isEmpty() || mLocalMedia.size() == 0) {
                    RxToast.showToast("请补全认证信息");
                } else {
                    File file;
                    if (mLocalMedia.get(0).getRealPath() == null) {
                        // The file sent is the compressed copy returned by
                        // ImageUtils.compressUpImage, using the same realPath-or-path choice as
                        // the preview.
                        file = new File(ImageUtils.compressUpImage(mLocalMedia.get(0).getPath()));
                    } else {
                        file = new File(ImageUtils.compressUpImage(mLocalMedia.get(0).getRealPath()));
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // Sent as multipart field "file" under the file's own name, with
                    // cate=certificate as a separate text parameter.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    Map<String, String> parm = new HashMap<>();
                    parm.put("cate", "certificate");
                    mPresenter.uploadIdentityFile(parm, part);
                }
                break;
            case R.id.ly_identity:
                // The menu entries keep levelList order, so the callback index maps into both
                // lists.
                String[] strings = levelList.toArray(new String[levelList.size()]);
                new BottomListDialog.Builder(this)
                        .addMenuListItem(strings, index -> {
                            String s = levelList.get(index);
                            levelValue = mParameterSubs.get(index).getValue();
                            tvZl.setText(s);
                        })
                        .show();
                break;
        }
    }

    @Override
    public void responseLevel(List<ParameterSub> parameterSubs) {
        // Replaces the parameter list and rebuilds the names, so the two lists stay index-aligned
        // after a refresh.
        this.mParameterSubs = parameterSubs;
        levelList.clear();
        for (int i = 0; i < parameterSubs.size(); i++) {
            levelList.add(parameterSubs.get(i).getName());
        }
    }

    @Override
    public void responseFile(FileBean fileBean) {
        // Second step of submit, run after the upload: hospitalid and realname come from shared
        // preferences, the fee is re-read from the field, and the uploaded file's URL is passed
        // along.
        mPresenter.setNurseInfo(RxSPTool.getInt(this, "hospitalid"),
                RxSPTool.getString(this, "realname"),
                etHandFee.getText().toString(),
                fileBean.getUrl(), levelValue);
    }

    @Override
    public void success() {
        // Disabling the button keeps the same qualification from being sent again from this
        // screen.
        btnConfirm.setEnabled(false);
        RxToast.showToast("提交成功");
    }

}

/*
 * Runs the nurse's assessment of one task passed in the starting Intent. It shows the person and
 * task details, loads a dynamic form and the user's existing form text, obtains a location, and
 * collects a yes/no result and a handwritten signature. Submission is a chain of AssessPresenter
 * callbacks: the submit tap sends the form data for checking, and responseVerFrom stores the
 * checked record and calls subInfo. subInfo validates the result and the signature and uploads the
 * signature image; responseFile then sends the audit with the returned url, and subSuccess
 * notifies listeners and closes the screen. The fields result, isSign, mSignFile, lat, lng and
 * record carry state between these steps.
 */
package com.fendato.ddnursing.activity;

import android.Manifest;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.amap.MapLocationUtils;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.FormBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.AssessPresenter;
import com.fendato.ddnursing.util.DynamicFormUtil;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.view.SignDialog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.permissionx.guolindev.PermissionX;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AssessActivity extends BaseActivity<AssessPresenter>implements AssessPresenter.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usersex)
    TextView usersex;
    @BindView(R.id.userphone)
    TextView userphone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.user_form)
    TextView userForm;
    @BindView(R.id.btn_expand)
    LinearLayout btnExpand;
    @BindView(R.id.view_box)
    LinearLayout viewBox;
    @BindView(R.id.result_yes)
    RadioButton resultYes;
    @BindView(R.id.result_no)
    RadioButton resultNo;
    @BindView(R.id.result_group)
    RadioGroup resultGroup;
    @BindView(R.id.ly_sign)
    LinearLayout lySign;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.main_person)
    TextView mainPerson;

    /**
     * The task this screen acts on; its item serial, order id and step id drive the three
     * presenter requests.
     */
    private ListNurse.DataBean.ListBean mListBean;
    private boolean isSign = false;
    private SignDialog mSignDialog;
    private File mSignFile;
    /**
     * -1 means no choice yet; onCheckedChanged sets 0 for no and 1 for yes, and subInfo refuses to
     * submit while the value is still -1.
     */
    private int result = -1;

    /**
     * These stay at their initial value unless the location callback fires after permission is
     * granted, and are sent to audit as they stand.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Set by responseVerFrom just before subInfo runs, and read again in responseFile when the
     * audit is sent.
     */
    private String record = ""; // 提交的表单信息集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_assess;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("待评估");
        // The Intent must carry a "task" extra of this type; with no extras or a different type,
        // this line throws and the screen fails to start.
        mListBean = (ListNurse.DataBean.ListBean) getIntent().getExtras().get("task");
        username.setText(mListBean.getPerson_name());
        // Only code 1 maps to the male label; every other value, including unknown codes, shows
        // the female label.
        usersex.setText(mListBean.getPerson_sex() == 1 ? "男" : "女");
        userphone.setText(mListBean.getPerson_mobile());
        time.setText(mListBean.getPlan_at());
        address.setText(mListBean.getArea_name() + mListBean.getAddress());
        itemName.setText(mListBean.getItem_name());
        mainPerson.setText("主照料人：" + mListBean.getCaregiver_name() + "   " + mListBean.getCaregiver_mobile());
        resultGroup.setOnCheckedChangeListener(this);
        initLocation();
        // Both requests return asynchronously, through responseFrom and responseUserForm.
        mPresenter.requestFrom(mListBean.getItem_sn(), RxSPTool.getInt(this, "hospitalid"), "nurse");
        mPresenter.getUserForm(mListBean.getOrder_id());
    }

    private void initLocation() {
        PermissionX.init(AssessActivity.this)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    // The location lookup starts only when both permissions are granted; a partial
                    // grant falls to the toast branch.
                    if (allGranted) {
                        MapLocationUtils.locate(this, (latitude, longitude, location) -> {
                            lat = String.valueOf(latitude);
                            lng = String.valueOf(longitude);
                            // This address text is later read back from tvLocation and submitted
                            // with the audit.
                            tvLocation.setText(location.getAddrStr());
                        });
                    } else {
                        RxToast.showToast("此功能需要开启定位权限才能正常使用，请前往设置开启");
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_expand, R.id.btn_sub, R.id.ly_sign, R.id.iv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.btn_expand:
                // Raising the line limit lifts the two-line clamp set in responseUserForm, and
                // hiding the button makes the expansion one-way.
                userForm.setMaxLines(1000);
                btnExpand.setVisibility(View.GONE);
                break;
            case R.id.btn_sub:
                // Submission starts with form validation; the result and signature checks run in
                // subInfo only after the presenter returns the verified record.
                mPresenter.VerFromData(DynamicFormUtil.getFormData());
                break;
            case R.id.ly_sign:
            case R.id.iv_sign:
                showSignDialog();
                break;
        }
    }

    private void showSignDialog() {
        // A new dialog is built on every tap, so a signature drawn in an earlier, dismissed dialog
        // is not reused.
        mSignDialog = new SignDialog(this);
        mSignDialog.setOnClickListener(new SignDialog.OnClickListener() {
            @Override
            public void confirmClick() {
                // Confirming without a drawn signature leaves the dialog open and changes no
                // state.
                if (mSignDialog.isSign()) {
                    mSignDialog.dismiss();
                    isSign = true;
                    lySign.setVisibility(View.GONE);
                    ivSign.setVisibility(View.VISIBLE);
                    // The compressed file, not the image shown on screen, is what subInfo uploads.
                    mSignFile = ImageUtils.compressImage(mSignDialog.getSignImage(), getApplicationContext());
                    ImageUtils.loadImg(AssessActivity.this, mSignDialog.getSignImage(), ivSign);
                }
            }

            @Override
            public void cancelListener() {
                mSignDialog.dismiss();
            }
        });
        mSignDialog.show();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.result_no:
                result = 0;
                break;
            case R.id.result_yes:
                result = 1;
                break;
        }
    }

    private void subInfo() {
        // Checks run in this order, so when neither step is done only the result prompt appears.
        if (result == -1) {
            RxToast.showToast("请选择评估结果");
            return;
        }
        if (!isSign) {
            RxToast.showToast("请签字");
            return;
        }

        // isSign being true means mSignFile was set on confirm; the file goes up as a multipart
        // part named "file" with an image media type, and its url comes back through responseFile.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), mSignFile);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", mSignFile.getName() , requestFile);
        mPresenter.uploadFile(body);
    }


    @Override
    public void destroy() {

    }

    @Override
    public void responseFrom(FormBean formBean) {
        // 网络请求数据
        DynamicFormUtil.clearMap();
        // The static clear just above resets DynamicFormUtil before this response's views are
        // added to viewBox; getFormData on submit reads from that same static utility.
        DynamicFormUtil.addView(AssessActivity.this, viewBox, formBean);
    }

    @Override
    public void responseVerFrom(String record) {
        this.record = record;
        subInfo();
    }

    @Override
    public void responseUserForm(String content) {
        // When the text equals the no-data placeholder there is nothing to expand, so the expand
        // button is hidden.
        if (content.equals("暂无数据")) {
            btnExpand.setVisibility(View.GONE);
        }
        userForm.setMaxLines(2);
        userForm.setText(content);
    }

    @Override
    public void responseFile(FileBean fileBean) {
        Log.d("TAG", "responseFile: ");
        // The step id, coordinates, 0/1 result, displayed address, verified record and uploaded
        // signature url together make up the audit request.
        mPresenter.audit(mListBean.getStep_id(), lat, lng, result, tvLocation.getText().toString(), record, fileBean.getUrl());
    }

    @Override
    public void subSuccess() {
        RxToast.showToast("提交成功");
        // Posted as sticky so a subscriber that registers after this screen closes still receives
        // the task event with code 1.
        EventBus.getDefault().postSticky(new MsgEvent.TaskEvent(1));
        btnSub.setVisibility(View.GONE);
        AppManager.getAppManager().finishActivity(this);
    }
}

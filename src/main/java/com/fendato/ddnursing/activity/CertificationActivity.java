/*
 * Runs a qualification form in which the user enters name and ID numbers, picks a region, an
 * institution from that region and a level, and attaches three photos: two ID card sides and a
 * certificate. Opening the screen requests the level list; choosing a district requests that
 * district's institutions; both replies come back through the presenter's View callbacks and fill
 * the lists the bottom dialogs show. Confirm first validates the annotated fields in index order,
 * then chains uploads: card1, then card2, then the certificate, each started from the previous
 * reply. Only after the certificate upload returns does responseFile send the whole submission,
 * and success closes the screen.
 */
package com.fendato.ddnursing.activity;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.IdCardBean;
import com.fendato.ddnursing.bean.OrgBean;
import com.fendato.ddnursing.bean.ParameterSub;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.CertificationPresenter;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PickImgUtil;
import com.fendato.ddnursing.view.BottomListDialog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.tamsiree.rxkit.view.RxToast;

import cxy.com.validate.IValidateResult;
import cxy.com.validate.Validate;
import cxy.com.validate.ValidateAnimation;
import cxy.com.validate.annotation.Index;
import cxy.com.validate.annotation.NotNull;
import cxy.com.validate.annotation.RE;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's View, so presenter replies land in the response methods below, which
 * drive the upload chain step by step.
 */
public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationPresenter.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * The Index annotations set the order in which Validate checks the fields, so the first
     * failing field in this order is the one reported.
     */
    @BindView(R.id.et_name)
    @Index(1)
    @NotNull(msg = "请填写姓名")
    EditText etName;
    @BindView(R.id.tv_area)
    @Index(2)
    @NotNull(msg = "请选择地区")
    TextView tvArea;
    @BindView(R.id.ly_area)
    LinearLayout lyArea;
    @BindView(R.id.tv_hospital)
    @Index(3)
    @NotNull(msg = "请选择机构")
    TextView tvHospital;
    @BindView(R.id.ly_hospital)
    LinearLayout lyHospital;
    /**
     * The pattern accepts either a 15-digit number, or an 18-digit number whose last character may
     * be a digit, x or X; both forms need a non-zero first digit, a month 01 to 12 and a day of at
     * most 31.
     */
    @BindView(R.id.et_card_no)
    @Index(4)
    @NotNull(msg = "输入身份证号")
    @RE(msg = "身份证号不合法", re = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|x|X)$)")
    EditText etCardNo;
    @BindView(R.id.iv_positive_card)
    ImageView ivPositiveCard;
    @BindView(R.id.iv_native_card)
    ImageView ivNativeCard;
    @BindView(R.id.et_zj_no)
    @Index(5)
    @NotNull(msg = "输入身份证件号")
    EditText etZjNo;
    @BindView(R.id.tv_zl)
    @Index(6)
    @NotNull(msg = "输入选择资历")
    TextView tvZl;
    @BindView(R.id.ly_zl)
    LinearLayout lyZl;
    @BindView(R.id.iv_cert_img)
    ImageView ivCertImg;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    /**
     * Filled together with mParameterSubs in responseLevel, so a dialog position indexes both
     * lists alike.
     */
    private List<String> levelList = new ArrayList<>();
    private List<ParameterSub> mParameterSubs = new ArrayList<>();
    private List<OrgBean.ListBean> mOrgBeans = new ArrayList<>();
    /**
     * Holds mOrgBeans' names in the same order, so the institution dialog's position maps straight
     * back into mOrgBeans.
     */
    private List<String> orgList = new ArrayList<>();
    /**
     * Each of these three lists keeps the current pick for one image slot and is handed back to
     * the picker when that slot is tapped again.
     */
    private List<LocalMedia> postiveCard = new ArrayList<>();
    private List<LocalMedia> nativeCard = new ArrayList<>();
    private List<LocalMedia> certCard = new ArrayList<>();
    /**
     * Stays empty until a level is chosen; the value, not the shown name, is what gets submitted.
     */
    private String levelValue = "";
    /**
     * Compressed image files for the two card sides and the certificate; each stays null until its
     * slot gets a pick, and confirm needs all three.
     */
    private File card1, card2, cert;
    /**
     * Server URLs of the two card uploads, filled at steps 1 and 2 of the upload chain and read
     * when the form is submitted.
     */
    private String cardPic1 = "", cardPic2 = "";
    /**
     * Stays 0 until an institution is tapped, and goes back to 0 whenever a new district's list
     * arrives.
     */
    private int hospitalId = 0;
    /**
     * Read from the "intents" extra at start; its only use is in success, where 1 makes the screen
     * post a sticky update event.
     */
    private int flag = 0;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        flag = (int) getIntent().getExtras().get("intents");
        barTitle.setText("资质认证");
        // Registering here is what lets Validate.check inspect this activity's annotated fields on
        // confirm; destroy undoes it.
        Validate.reg(this);
        // Starts the level request; its reply arrives in responseLevel, and until then the level
        // dialog has nothing to show.
        mPresenter.nurseLevel();
    }

    @Override
    public void destroy() {
        Validate.unreg(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @OnClick({R.id.btn_confirm, R.id.iv_back, R.id.ly_area, R.id.ly_hospital, R.id.iv_positive_card, R.id.iv_native_card, R.id.ly_zl,R.id.iv_cert_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The success callback runs only when every annotated field passes; text fields
                // filled from pickers (area, institution, level) count as empty until a choice is
                // made.
                Validate.check(this, new IValidateResult() {
                    @Override
                    public void onValidateSuccess() {
                        // Card photos and the certificate are outside the annotations, so they are
                        // checked by hand; all three must be present before anything is uploaded.
                        if (card1 != null && card2 != null && cert != null) {
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), card1);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("card_img", card1.getName(), requestBody);
                            // Step 1 uploads only the front card side; responseCrad continues with
                            // step 2 once it returns, so the uploads run strictly one after
                            // another.
                            mPresenter.card(body, 1);
                        } else {
                            RxToast.showToast("请选择证件照片");
                        }
                    }

                    @Override
                    public void onValidateError(String field, EditText editText) {
                        // Shows the string the validator reports for the first failing field.
                        RxToast.showToast(field);
                    }

                    @Override
                    public Animation onValidateErrorAnno() {
                        // The horizontal shake animation is what the validator plays on the
                        // failing input.
                        return ValidateAnimation.horizontalTranslate();
                    }
                });
                break;
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.ly_area:
                JDCityPicker cityPicker = new JDCityPicker();
                // PRO_CITY_DIS makes the picker ask for province, city and district, so all three
                // beans are present in onSelected.
                JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

                //设置选择的级别
                jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);


                cityPicker.init(this);
                cityPicker.setConfig(jdCityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        //返回结果
                        //ProvinceBean 省份信息
                        //CityBean     城市信息
                        //DistrictBean 区县信息
                        Log.i("城市选择结果:", province.getName() + "(" + province.getId() + ")" +
                                city.getName() + "(" + city.getId() + ")"
                                + district.getName() + "(" + district.getId() + ")");

                        tvArea.setText(province.getName() + city.getName() + district.getName());
                        // The district id arrives as a string and is parsed to an int; the
                        // institution list that comes back replaces the previous one through
                        // responseOrg.
                        mPresenter.org(Integer.parseInt(district.getId()));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                cityPicker.showCityPicker();
                break;
            case R.id.ly_hospital:
                BottomListDialog bottomListDialog = new BottomListDialog(this);
                // The dialog gets whatever orgList holds at tap time, so before any district is
                // chosen it opens with an empty list.
                bottomListDialog.setData(orgList);
                bottomListDialog.setClick(new BottomListDialog.Click() {
                    @Override
                    public void onCancelClick() {
                        bottomListDialog.dismiss();
                    }

                    @Override
                    public void onItemClick(int position) {
                        // Name and id come from the same mOrgBeans entry the tapped row was built
                        // from, keeping the shown name and the submitted id in step.
                        tvHospital.setText(mOrgBeans.get(position).getName());
                        hospitalId = mOrgBeans.get(position).getId();
                        bottomListDialog.dismiss();
                    }
                });
                bottomListDialog.show();
                break;
            case R.id.ly_zl:
                BottomListDialog zlbottomDialog = new BottomListDialog(this);
                zlbottomDialog.setData(levelList);
                zlbottomDialog.setClick(new BottomListDialog.Click() {
                    @Override
                    public void onCancelClick() {
                        zlbottomDialog.dismiss();
                    }

                    @Override
                    public void onItemClick(int position) {
                        tvZl.setText(mParameterSubs.get(position).getName());
                        // The shown name goes into tvZl for validation, while the parameter's
                        // value is kept in levelValue for submission.
                        levelValue = mParameterSubs.get(position).getValue();
                        zlbottomDialog.dismiss();
                    }
                });
                zlbottomDialog.show();
                break;
            case R.id.iv_positive_card:
                // The current postiveCard list is passed so the picker starts from the previous
                // choice; the callback keeps only the first picked item.
                PickImgUtil.getInstance().init(this, 1, 1, postiveCard, new PickImgUtil.PhotoListener() {
                    @Override
                    public void returnList(List<LocalMedia> selectList) {
                        // An empty result leaves the previous pick and card1 as they were.
                        if (selectList.size() > 0) {
                            postiveCard.clear();
                            postiveCard.addAll(selectList);
                            // When the item has no real path its plain path is used instead, both
                            // for compression and for the rounded preview with radius 5.
                            if (selectList.get(0).getRealPath() == null) {
                                card1 = new File(ImageUtils.compressUpImage(selectList.get(0).getPath()));
                                ImageLoaderUtils.loadRoundImg(CertificationActivity.this, selectList.get(0).getPath(), ivPositiveCard, 5);
                            } else {
                                card1 = new File(ImageUtils.compressUpImage(selectList.get(0).getRealPath()));
                                ImageLoaderUtils.loadRoundImg(CertificationActivity.this, selectList.get(0).getRealPath(), ivPositiveCard, 5);
                            }
                        }
                    }
                });
                break;
            // Same flow as the front side, but fills nativeCard, card2 and ivNativeCard.
            case R.id.iv_native_card:
                PickImgUtil.getInstance().init(this, 1, 1, nativeCard, new PickImgUtil.PhotoListener() {
                    @Override
                    public void returnList(List<LocalMedia> selectList) {
                        if (selectList.size() > 0) {
                            nativeCard.clear();
                            nativeCard.addAll(selectList);
                            if (selectList.get(0).getRealPath() == null) {
                                card2 = new File(ImageUtils.compressUpImage(selectList.get(0).getPath()));
                                ImageLoaderUtils.loadRoundImg(CertificationActivity.this, selectList.get(0).getPath(), ivNativeCard, 5);
                            } else {
                                card2 = new File(ImageUtils.compressUpImage(selectList.get(0).getRealPath()));
                                ImageLoaderUtils.loadRoundImg(CertificationActivity.this, selectList.get(0).getRealPath(), ivNativeCard, 5);
                            }
                        }
                    }
                });
                break;
            // Same flow again for the certificate image, filling certCard, cert and ivCertImg.
            case R.id.iv_cert_img:
                PickImgUtil.getInstance().init(this, 1, 1, certCard, new PickImgUtil.PhotoListener() {
                    @Override
                    public void returnList(List<LocalMedia> selectList) {
                        if (selectList.size() > 0) {
                            certCard.clear();
                            certCard.addAll(selectList);
                            if (selectList.get(0).getRealPath() == null) {
                                cert = new File(ImageUtils.compressUpImage(selectList.get(0).getPath()));
                                ImageLoaderUtils.loadRoundImg(CertificationActivity.this, selectList.get(0).getPath(), ivCertImg, 5);
                            } else {
                                cert = new File(ImageUtils.compressUpImage(selectList.get(0).getRealPath()));
                                ImageLoaderUtils.loadRoundImg(CertificationActivity.this, selectList.get(0).getRealPath(), ivCertImg, 5);
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void responseLevel(List<ParameterSub> parameterSubs) {
        // Replacing mParameterSubs and rebuilding levelList from it keeps the two lists the same
        // size and order.
        mParameterSubs = parameterSubs;
        levelList.clear();
        for (int i = 0; i < parameterSubs.size(); i++) {
            levelList.add(parameterSubs.get(i).getName());
        }
    }

    /**
     * Each new district replaces the previous institution list and clears the earlier choice, so an
     * institution of the new district must be picked.
     */
    @Override
    public void responseOrg(List<OrgBean.ListBean> listBeans) {
        mOrgBeans = listBeans;
        orgList.clear();
        hospitalId = 0;
        tvHospital.setText("");
        for (int i = 0; i < listBeans.size(); i++) {
            orgList.add(listBeans.get(i).getName());
        }
    }

    @Override
    public void responseCrad(IdCardBean idCardBean, int step) {
        // Step 1 saves the front card URL and starts the back card upload; step 2 saves that URL
        // and starts the certificate upload. Any other step value does nothing.
        if (step == 1) {
            cardPic1 = idCardBean.getUrl();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), card2);
            MultipartBody.Part body = MultipartBody.Part.createFormData("card_img", card2.getName(), requestBody);
            mPresenter.card(body, 2);
        } else if (step == 2) {
            cardPic2 = idCardBean.getUrl();
            HashMap<String, String> map = new HashMap<>();
            // Sends a cate field of "certificate" with the file, and the file part is named "file"
            // here rather than "card_img".
            map.put("cate", "certificate");
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), cert);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", cert.getName(), requestBody);
            mPresenter.file(map, body);
        }
    }

    @Override
    public void responseFile(FileBean fileBean) {
        // Final step of the chain: the certificate URL from this reply and the two card URLs saved
        // earlier go out with the current form values, including hospitalId and levelValue.
        mPresenter.subNurse(hospitalId, etName.getText().toString(), etZjNo.getText().toString(), fileBean.getUrl(),
                etCardNo.getText().toString(), cardPic1, cardPic2, levelValue, etIntroduce.getText().toString());
    }


    @Override
    public void success() {
        RxToast.showToast("提交成功");
        // The sticky event is posted only when the screen was opened with flag 1, so a subscriber
        // registered later can still receive it.
        if (flag == 1) {
            EventBus.getDefault().postSticky(new MsgEvent.updateEvent());
        }
        AppManager.getAppManager().finishActivity(this);
    }
}

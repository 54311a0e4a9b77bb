/*
 * Shows the signed-in user's profile and runs the account actions on it. initView fills the
 * labels, star bar and round avatar from a UserInfoBean passed in the launch intent. It also shows
 * the current cache size. Every click on the screen goes through onViewClicked. Avatar uploads,
 * description edits and account cancellation go to UserPresenter, which answers through
 * responseAvatarUrl, callbackEdit and loginOff. Those callbacks post sticky EventBus events, so
 * screens that register later still see the change.
 */
package com.fendato.ddnursing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.UserPresenter;
import com.fendato.ddnursing.util.DataCleanManager;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PickImgUtil;
import com.fendato.ddnursing.util.TipDialogUtil;
import com.fendato.ddnursing.view.IntroduceDialog;
import com.fendato.ddnursing.view.StarBar;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tamsiree.rxkit.RxSPTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class UserSettingActivity extends BaseActivity<UserPresenter> implements UserPresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.setting_icon_img)
    ImageView settingIconImg;
    @BindView(R.id.setting_name_tv)
    TextView settingNameTv;
    @BindView(R.id.setting_phone_tv)
    TextView settingPhoneTv;
    @BindView(R.id.setting_level_tv)
    TextView settingLevelTv;
    @BindView(R.id.setting_star)
    StarBar settingStar;
    @BindView(R.id.setting_id_number_tv)
    TextView settingIdNumberTv;
    @BindView(R.id.setting_service_jg_tv)
    TextView settingServiceJgTv;
    @BindView(R.id.setting_service_address)
    TextView settingServiceAddress;
    @BindView(R.id.ly_identification)
    LinearLayout lyIdentification;
    @BindView(R.id.change_password)
    LinearLayout changePassword;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.clear_cache)
    LinearLayout clearCache;
    @BindView(R.id.change_account_btn)
    Button changeAccountBtn;
    @BindView(R.id.out_login_btn)
    Button outLoginBtn;
    @BindView(R.id.login_off)
    LinearLayout loginOff;
    @BindView(R.id.ly_introduce)
    LinearLayout lyIntroduce;
    /**
     * Profile loaded once in initView; the introduce dialog is prefilled from its nurse
     * description, and nothing in this class replaces it after an edit.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Passed to PickImgUtil as its selection list on every avatar pick; this class never adds to
     * or clears it itself.
     */
    private List<LocalMedia> selectAvatar = new ArrayList<>();

    /**
     * Built once in initView and reused on every introduce click; its confirm listener is set
     * again each time it opens.
     */
    private IntroduceDialog mIntroduceDialog;
    @Override
    public void initPresenter() {
        // Makes this activity the presenter's view, so the responseAvatarUrl, loginOff and
        // callbackEdit callbacks arrive here.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("用户设置");
        // The profile travels in the extras under the key "intents"; level, star, card number and
        // hospital fields all come from its getNurse() object.
        mUserInfoBean = (UserInfoBean) getIntent().getExtras().get("intents");
        // If the cache size lookup throws, the stack trace is printed and the label keeps its
        // layout text.
        try {
            cacheTv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only realname is mapped from null to an empty string; the other values are passed to the
        // views as they are.
        settingNameTv.setText(mUserInfoBean.getRealname() == null ? "" : mUserInfoBean.getRealname());
        settingPhoneTv.setText(mUserInfoBean.getMobile());
        settingLevelTv.setText(mUserInfoBean.getNurse().getLevel_name());
        settingStar.setStarMark(mUserInfoBean.getNurse().getStar());
        settingIdNumberTv.setText(mUserInfoBean.getNurse().getCard_no());
        settingServiceJgTv.setText(mUserInfoBean.getNurse().getHospital_name());
        settingServiceAddress.setText(mUserInfoBean.getNurse().getHospital_address());
        ImageLoaderUtils.loadCircleAvatar(this, mUserInfoBean.getAvatar(), settingIconImg);
        mIntroduceDialog = new IntroduceDialog(this);
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    /**
     * All nine clickable ids share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.setting_icon_img, R.id.ly_identification, R.id.change_password, R.id.clear_cache, R.id.change_account_btn, R.id.out_login_btn, R.id.login_off, R.id.ly_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.setting_icon_img:
                // The picker hands back its selection through returnList; only the first item is
                // uploaded.
                PickImgUtil.getInstance().init(UserSettingActivity.this, 1, 1, selectAvatar, new PickImgUtil.PhotoListener() {
                    @Override
                    public void returnList(List<LocalMedia> selectList) {
                        // An empty selection sends nothing.
                        if (selectList.size() > 0) {
                            File f;
                            // When getRealPath is null, getPath is used instead; either path is
                            // compressed by ImageUtils and the returned path is uploaded.
                            if (selectList.get(0).getRealPath() == null) {
                                f = new File(ImageUtils.compressUpImage(selectList.get(0).getPath())); //将要保存图片的路径
                            } else {
                                f = new File(ImageUtils.compressUpImage(selectList.get(0).getRealPath())); //将要保存图片的路径
                            }
                            // The compressed file goes up as a multipart part named "file" under
                            // its own file name; the new URL comes back through responseAvatarUrl.
                            RequestBody photo = RequestBody.create(MediaType.parse("image/*"), f);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(), photo);
                            mPresenter.subFile(part);
                        }
                    }
                });
                break;
            //跳转到身份认证界面
            case R.id.ly_identification:
                startActivity(IdentityActivity.class);
                break;
            case R.id.change_password:
                Bundle bundle = new Bundle();
                //修改登录密码
                bundle.putInt("key", 2);
                startActivity(ChangePwdActivity.class, bundle);
                break;
            case R.id.clear_cache:
                // The cache is cleared only after the user confirms; the size is then read again,
                // so the label shows what remains, or keeps its old text if the read throws.
                TipDialogUtil.getInstance().initDialog(this, "确定要清除缓存吗？", () -> {
                    DataCleanManager.clearAllCache(getApplicationContext());
                    try {
                        cacheTv.setText(DataCleanManager.getTotalCacheSize(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
            case R.id.change_account_btn:
                // Opens the login screen and closes this one without blanking the stored token,
                // unlike the logout branch below.
                startActivity(LoginActivity.class);
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.out_login_btn:
                // After confirmation the token and name are set to empty strings rather than
                // removed. The logged-out event is sticky, so late subscribers still get it. All
                // MsgBean rows are deleted and the screen closes; loginOff() repeats the same
                // steps.
                TipDialogUtil.getInstance().initDialog(this, "确定要退出当前账号？", () -> {
                    RxSPTool.putString(this, "token", "");
                    RxSPTool.putString(this, "realname", "");
                    EventBus.getDefault().postSticky(new MsgEvent.LoginEvent(false));//退出登录
                    LitePal.deleteAll(MsgBean.class);//清空缓存
                    AppManager.getAppManager().finishActivity(this);
                });
                break;
            case R.id.login_off:
                TipDialogUtil.getInstance().initDialog(this, "确定要注销此账号吗？注销后账户不可恢复，请谨慎操作", () -> {
                    // Nothing is cleared locally here; the local logout steps run only when the
                    // presenter calls loginOff().
                    mPresenter.loginOff();
                });
                break;
            case R.id.ly_introduce:
                // On confirm the dialog closes first and the entered text goes to editDesc;
                // callbackEdit follows from the presenter.
                mIntroduceDialog.setIntroduce(mUserInfoBean.getNurse().getDesc());
                mIntroduceDialog.setOnClickListener(introduce -> {
                    mIntroduceDialog.dismiss();
                    mPresenter.editDesc(introduce);
                });
                mIntroduceDialog.show();
                break;
        }
    }

    @Override
    public void responseAvatarUrl(String url) {
        // A sticky update event tells other screens to refresh the profile; the avatar here is
        // then reloaded from the returned URL.
        EventBus.getDefault().postSticky(new MsgEvent.updateEvent());
        ImageLoaderUtils.loadCircleAvatar(this, url, settingIconImg);
    }

    @Override
    public void loginOff() {
        // Runs once the presenter reports the account as cancelled, with the same local cleanup as
        // the logout branch.
        RxSPTool.putString(this, "token", "");
        RxSPTool.putString(this, "realname", "");
        EventBus.getDefault().postSticky(new MsgEvent.LoginEvent(false));//退出登录
        LitePal.deleteAll(MsgBean.class);//清空缓存
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void callbackEdit() {
        // Only announces the change; the locally held profile keeps the old description.
        EventBus.getDefault().postSticky(new MsgEvent.updateEvent());
    }
}

/*
 * Profile tab that switches between a logged-out layout and a logged-in layout depending on
 * whether a token is stored. For logged-in users it loads profile and bonus data through the
 * presenter, which answers via returnUserInfo, responseMoney, returnHospitalInfo and
 * callbackVersion. returnUserInfo also saves the hospital id and nurse status to shared
 * preferences and keeps the profile for later clicks. Sticky EventBus login and update events,
 * pull-to-refresh and menu clicks trigger reloads or navigation. The EventBus registration in
 * initView must be matched by the unregister in destroy.
 */
package com.fendato.ddnursing.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.activity.CertificationActivity;
import com.fendato.ddnursing.activity.LessonActivity;
import com.fendato.ddnursing.activity.LoginActivity;
import com.fendato.ddnursing.activity.RegisterActivity;
import com.fendato.ddnursing.activity.ReviewActivity;
import com.fendato.ddnursing.activity.ServiceObjectActivity;
import com.fendato.ddnursing.activity.UserSettingActivity;
import com.fendato.ddnursing.activity.WebViewActivity;
import com.fendato.ddnursing.bean.BonusBean;
import com.fendato.ddnursing.bean.HospitalInfo;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.bean.VersionBean;
import com.fendato.ddnursing.common.Constants;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.UserInfoPresenter;
import com.fendato.ddnursing.util.TipDialogUtil;
import com.fendato.ddnursing.view.QrDialog;
import com.fendato.ddnursing.view.UpdateDialog;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxAppTool;
import com.tamsiree.rxkit.RxDeviceTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<UserInfoPresenter> implements UserInfoPresenter.View, OnRefreshListener {
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.user_identity)
    TextView userIdentity;
    @BindView(R.id.user_star)
    TextView userStar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.user_commission)
    TextView userCommission;
    @BindView(R.id.stv_setting)
    SuperTextView stvSetting;
    @BindView(R.id.stv_xieyi)
    SuperTextView stvXieyi;
    @BindView(R.id.stv_privacy)
    SuperTextView stvPrivacy;
    @BindView(R.id.stv_help)
    SuperTextView stvHelp;
    @BindView(R.id.stv_lesson)
    SuperTextView stvLesson;
    @BindView(R.id.stv_kf)
    SuperTextView stvKf;
    @BindView(R.id.stv_object)
    SuperTextView stvObject;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.status_btn_layout)
    LinearLayout statusBtnLayout;
    @BindView(R.id.ly_unlogin)
    LinearLayout lyUnlogin;
    @BindView(R.id.ly_login)
    LinearLayout lyLogin;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_user)
    LinearLayout lyUser;
    /**
     * Holds the profile from the latest returnUserInfo; it stays null until the first one arrives
     * and is read by the settings and QR code clicks.
     */
    private UserInfoBean mUserInfoBean;
    private UpdateDialog mUpdateDialog;
    private QrDialog mQrDialog;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        // Registering here delivers any sticky LoginEvent or updateEvent posted earlier straight
        // away, so the page reacts to a login that happened before it was created.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadMore(false);
        // Refresh stays off until initPage finds a token.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(this);
        initPage();

    }


    /**
     * A non-empty stored token counts as logged in: the logged-in layout is shown, pull-to-refresh
     * is enabled and data is requested. Otherwise the logged-out layout is shown and refresh is
     * disabled.
     */
    private void initPage() {
        if (!RxSPTool.getString(getActivity(), Constants.TOKEN).isEmpty()) {
            lyLogin.setVisibility(View.VISIBLE);
            lyUnlogin.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);
            initUserInfo();
        } else {
            refreshLayout.setEnableRefresh(false);
            lyLogin.setVisibility(View.GONE);
            lyUnlogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes two independent requests: the profile arrives in returnUserInfo and the bonus total in
     * responseMoney.
     */
    private void initUserInfo() {
        mPresenter.getUserInfo();
        mPresenter.getMoney();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent.LoginEvent msg) {
        // A true event only reloads data. A false one re-checks the stored token and chooses the
        // layout from whatever token is stored now.
        if (msg.isBoolean()) {
            initUserInfo();
        } else {
            initPage();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateInfo(MsgEvent.updateEvent msg) {
        initUserInfo();
    }

    @Override
    protected void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.stv_update, R.id.stv_setting, R.id.stv_object, R.id.stv_xieyi, R.id.tv_level, R.id.stv_lesson, R.id.stv_help, R.id.stv_privacy, R.id.login_btn, R.id.register_btn, R.id.iv_qrcode, R.id.stv_kf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_level:
                // Uses the status saved by returnUserInfo: 50 opens ReviewActivity, 1 opens
                // CertificationActivity with INTENTS set to 1, and any other value does nothing.
                if(RxSPTool.getInt(getActivity(),Constants.NURSE_STATUS)==50){
                    startActivity(ReviewActivity.class);
                }else if(RxSPTool.getInt(getActivity(),Constants.NURSE_STATUS)==1){
                    Bundle bundle=new Bundle();
                    bundle.putInt(Constants.INTENTS,1);
                    startActivity(CertificationActivity.class,bundle);
                }
                break;
            case R.id.stv_setting:
                // Settings requires a login. With a token, the stored profile is passed as a
                // Serializable under INTENTS; without one, the login screen opens instead.
                if(!RxSPTool.getString(getActivity(), Constants.TOKEN).isEmpty()){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable(Constants.INTENTS,mUserInfoBean);
                    startActivity(UserSettingActivity.class,bundle);
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.stv_xieyi:
                // The agreement, help and privacy entries each open WebViewActivity with a fixed
                // title and article address.
                Bundle bundle=new Bundle();
                bundle.putString("title","用户协议");
                bundle.putString("url","https://nursing.example/view-article/f7230993648edb553b03cc8192c63392");
                startActivity(WebViewActivity.class,bundle);
                break;
            case R.id.stv_help:
                Bundle bundle3=new Bundle();
                bundle3.putString("title","用户帮助");
                bundle3.putString("url","https://nursing.example/view-article/9f23f37fa9ced4dacd5f3df418ab9cf1");
                startActivity(WebViewActivity.class,bundle3);
                break;
            case R.id.stv_kf:
              // Dialing is handed to TipDialogUtil as a callback rather than done directly, so the
              // number is called only if the dialog runs that callback.
              TipDialogUtil.getInstance().initDialog(getActivity(), "确认拨打4005550100", () -> {
                  RxDeviceTool.dial(getActivity(),"4005550100");
              });
                break;
            case R.id.iv_qrcode:
                // Reads the hospital id from the profile kept by returnUserInfo; the answer comes
                // back through returnHospitalInfo.
                mPresenter.hospitalInfo(mUserInfoBean.getNurse().getHospital_id());
                break;
            case R.id.stv_lesson:
                // Lessons and service objects follow the same rule: open the page with a token, or
                // the login screen without one.
                if(!RxSPTool.getString(getActivity(), Constants.TOKEN).isEmpty()){
                    startActivity(LessonActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.stv_object:
                if(!RxSPTool.getString(getActivity(), Constants.TOKEN).isEmpty()){
                    startActivity(ServiceObjectActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.stv_privacy:
                Bundle bundle2=new Bundle();
                bundle2.putString("title","隐私政策");
                bundle2.putString("url","https://nursing.example/view-article/d49af337fa58376cd3bfb6ab6f9d396b");
                startActivity(WebViewActivity.class,bundle2);
                break;
            case R.id.login_btn:
                startActivity(LoginActivity.class);
                break;
            case R.id.register_btn:
                startActivity(RegisterActivity.class);
                break;
            case R.id.stv_update:
                // The version check result arrives in callbackVersion.
                mPresenter.getVersion();
                break;
        }
    }

    @Override
    public void returnUserInfo(UserInfoBean userInfoBean) {
        // Ends the pull-to-refresh spinner that onRefresh may have started.
        refreshLayout.finishRefresh();
        lyUnlogin.setVisibility(View.GONE);
        lyLogin.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadCircleAvatar(getActivity(), userInfoBean.getAvatar(), ivUserIcon);
        // Saves the hospital id and status so the tv_level click and other screens can read them
        // without the profile object.
        RxSPTool.putInt(getActivity(),Constants.HOSPITALID,userInfoBean.getNurse().getHospital_id());
        RxSPTool.putInt(getActivity(),Constants.NURSE_STATUS,userInfoBean.getNurse().getStatus());
        tvName.setText(userInfoBean.getRealname());
        userStar.setText(String.valueOf(userInfoBean.getNurse().getStar()));
        this.mUserInfoBean = userInfoBean;
        // Status 100 shows the id, level name and user block and hides tv_level. Statuses 50, 10
        // and 1 hide the user block and show a prompt on tv_level. Any other value leaves these
        // views as they were.
        if(userInfoBean.getNurse().getStatus()==100){
            tvId.setText(String.valueOf(userInfoBean.getUid()));
            userIdentity.setText(userInfoBean.getNurse().getLevel_name());
            lyUser.setVisibility(View.VISIBLE);
            tvLevel.setVisibility(View.GONE);
        }else if(userInfoBean.getNurse().getStatus()==50){
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText("审核未通过,前往查看详情");
            lyUser.setVisibility(View.GONE);
        }else if(userInfoBean.getNurse().getStatus()==10){
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText("正在审核");
            lyUser.setVisibility(View.GONE);
        }else if(userInfoBean.getNurse().getStatus()==1){
            tvLevel.setVisibility(View.VISIBLE);
            tvLevel.setText("未认证，前往认证");
            lyUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnHospitalInfo(HospitalInfo data) {
        // A null or empty QR address shows a toast instead of the dialog.
        if(data.getCharge_qrcode()==null||data.getCharge_qrcode().equals("")){
            RxToast.showToast("未查询到收款码");
        }else {
            mQrDialog = new QrDialog(getActivity());
            mQrDialog.setImageView(data.getCharge_qrcode());
            mQrDialog.setOnClickListener(() -> mQrDialog.dismiss());
            mQrDialog.show();
        }
    }

    @Override
    public void responseMoney(BonusBean bonusBean) {
        // Shows the bonus total exactly as String.valueOf renders it.
        userCommission.setText(String.valueOf(bonusBean.getTotal()));
    }

    @Override
    public void callbackVersion(VersionBean versionBean) {
        // Parses the server version string as an int and compares it with the installed version
        // code. For example, "12" against 11 shows the dialog, while 11 against 11 shows nothing.
        // A non-numeric string throws NumberFormatException.
        if (Integer.valueOf(versionBean.getAndroidVersion()) > RxAppTool.getAppVersionCode(getActivity())) {
            mUpdateDialog = new UpdateDialog(getActivity());
            mUpdateDialog.setOnClickListener(new UpdateDialog.OnClickListener() {
                @Override
                public void cancelClickListener() {
                    mUpdateDialog.dismiss();

                }

                @Override
                public void confirmClickListener() {
                    mUpdateDialog.dismiss();
                    // Only addresses starting with "http", which includes "https", are opened with
                    // an ACTION_VIEW intent; any other value just closes the dialog.
                    if (versionBean.getAndroidUrl().startsWith("http")) {
                        Uri uri = Uri.parse(versionBean.getAndroidUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                }
            });
            mUpdateDialog.show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads both profile and bonus, and returnUserInfo then stops the
        // spinner.
        initUserInfo();
    }
}

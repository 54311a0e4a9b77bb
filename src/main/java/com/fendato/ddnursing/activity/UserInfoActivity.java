/*
 * Shows the user's profile from a UserInfoBean passed under "intents" and draws the avatar with a
 * circle crop through Glide. Tapping the avatar opens a picker, compresses the chosen image and
 * uploads it as a multipart "file" part through UserPresenter.subFile. The presenter then returns
 * the new URL in responseAvatarUrl, which redraws the avatar and posts a sticky
 * MsgEvent.updateEvent for other screens. Tapping the job row opens IdentityActivity.
 */
package com.fendato.ddnursing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.event.MsgEvent;
import com.fendato.ddnursing.presenter.UserPresenter;
import com.fendato.ddnursing.util.ImageUtils;
import com.fendato.ddnursing.util.PickImgUtil;
import com.fendato.ddnursing.view.StarBar;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity<UserPresenter> implements UserPresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_phone)
    SuperTextView stvPhone;
    @BindView(R.id.stv_job)
    SuperTextView stvJob;
    @BindView(R.id.user_star)
    StarBar userStar;

    @BindView(R.id.stv_card_no)
    SuperTextView stvCardNo;
    @BindView(R.id.stv_hospital)
    SuperTextView stvHospital;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;


    /**
     * The same circle-crop options are reused when the new avatar URL is drawn, so both images
     * look the same.
     */
    private RequestOptions requestOptions;

    /**
     * This list is passed to the picker on every avatar tap.
     */
    private List<LocalMedia> selectAvatar = new ArrayList<>();
    /**
     * Only read in initView to fill the fields.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("个人信息");
        // The extras must contain a UserInfoBean under "intents". Its getNurse() must also be
        // non-null, because every nurse field below dereferences it.
        mUserInfoBean = (UserInfoBean) getIntent().getExtras().get("intents");

        requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this).load(mUserInfoBean.getAvatar()).apply(requestOptions).into(ivAvatar);
        stvName.setRightString(mUserInfoBean.getRealname());
        stvPhone.setRightString(mUserInfoBean.getMobile());
        stvJob.setRightString(mUserInfoBean.getNurse().getLevel_name());
        userStar.setStarMark(mUserInfoBean.getNurse().getStar());
        stvCardNo.setRightString(mUserInfoBean.getNurse().getCard_no());
        stvHospital.setRightString(mUserInfoBean.getNurse().getHospital_name());
        // The hospital address goes into the left string, while every other row fills its right
        // string.
        stvAddress.setLeftString(mUserInfoBean.getNurse().getHospital_address());
    }


    @Override
    public void destroy() {

    }

    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.stv_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.iv_avatar:
                PickImgUtil.getInstance().init(this, 1, 1, selectAvatar, list -> {
                    // An empty result, such as a cancelled pick, uploads nothing.
                    if (list.size() > 0) {
                        File file;
                        // The real path is used when there is one, and getPath is the fallback
                        // when it is null. Either way, the path is compressed first and the
                        // compressed path becomes the upload file.
                        if (list.get(0).getRealPath() == null) {
                            file = new File(ImageUtils.compressUpImage(list.get(0).getPath()));
                        } else {
                            file = new File(ImageUtils.compressUpImage(list.get(0).getRealPath()));
                        }
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        //提交图片到服务器
                        mPresenter.subFile(body);
                    }
                });
                break;
            case R.id.stv_job:
                startActivity(IdentityActivity.class);
                break;
        }
    }


    @Override
    public void responseAvatarUrl(String url) {
        // The event is sticky, so screens that subscribe after this post still receive the update
        // notice.
        EventBus.getDefault().postSticky(new MsgEvent.updateEvent());
        // Draws the URL the server returned, not the local file.
        Glide.with(this).load(url).apply(requestOptions).into(ivAvatar);
    }


    /**
     * UserPresenter.View requires these callbacks, and this screen does nothing in them.
     */
    @Override
    public void callbackEdit() {

    }

    @Override
    public void loginOff() {

    }
}

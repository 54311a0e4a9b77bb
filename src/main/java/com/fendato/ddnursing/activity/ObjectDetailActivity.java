/*
 * Shows one service object's name, sex, age, card number and avatar from the PersonsBean.ListBean
 * in the "intents" extra, then asks the presenter for that object's detail by id. The presenter
 * answers through responseDetail, which swaps in the service steps that a tap on the service row
 * forwards to ServiceInfoActivity. The steps field is the only state shared between the reply and
 * the click handler, so what a tap sends depends on whether the reply has arrived yet.
 */
package com.fendato.ddnursing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.bean.ObjectDetailBean;
import com.fendato.ddnursing.bean.PersonsBean;
import com.fendato.ddnursing.presenter.ObjectDetailPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One service object, passed as a PersonsBean.ListBean under "intents"; person/detail brings its
 * service steps, which the service row opens in ServiceInfoActivity.
 */
public class ObjectDetailActivity extends BaseActivity<ObjectDetailPresenter> implements ObjectDetailPresenter.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.ly_service)
    LinearLayout lyService;

    // Stays empty until person/detail answers, so the service row shows the empty view before that.
    private List<ObjectDetailBean.StepsBean> mStepsBean = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_object_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("服务对象详情");
        // The cast assumes the caller put a PersonsBean.ListBean under "intents"; any other type
        // fails here with a ClassCastException.
        PersonsBean.ListBean bean = (PersonsBean.ListBean) getIntent().getExtras().get("intents");
        tvName.setText(bean.getRealname());
        // Only 1 maps to 男; any other value, for example 0 or 2, shows 女.
        tvSex.setText(bean.getSex() == 1 ? "男" : "女");
        tvAge.setText(String.valueOf(bean.getAge()));
        tvId.setText(bean.getCard_no());
        ImageLoaderUtils.loadCircleAvatar(this, bean.getAvatar(), ivAvatar);
        // The request is fired last, after the header is filled, so the screen shows the passed-in
        // data while the reply is pending.
        mPresenter.objectDetail(bean.getId());
    }

    @Override
    public void destroy() {

    }

    @OnClick({R.id.iv_back, R.id.ly_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.ly_service:
                Bundle bundle = new Bundle();
                // ServiceInfoActivity reads the steps list from the "intents" key.
                bundle.putSerializable("intents", (Serializable) mStepsBean);
                startActivity(ServiceInfoActivity.class, bundle);
                break;
        }
    }

    @Override
    public void responseDetail(ObjectDetailBean objectDetailBean) {
        // Replaces the list reference rather than filling it, so a later tap bundles exactly what
        // getSteps returned.
        mStepsBean = objectDetailBean.getSteps();
    }
}

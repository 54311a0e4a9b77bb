/*
 * Shows the review result for the user's certification. initPresenter hands this activity to
 * ReviewPresenter as its view, and initView asks the presenter for data. The presenter answers
 * through responseData, which puts the remark text into tvReason. Tapping the status row reopens
 * CertificationActivity, and the back icon closes this screen through AppManager.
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
import com.fendato.ddnursing.bean.ExamineBean;
import com.fendato.ddnursing.presenter.ReviewPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;

public class ReviewActivity extends BaseActivity<ReviewPresenter> implements ReviewPresenter.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ly_statue)
    LinearLayout lyStatue;


    @Override
    public int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its view, and that link is how responseData gets
        // called later.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        barTitle.setText("审核情况");
        // The result does not come back from this call. It arrives asynchronously in responseData.
        mPresenter.getData();
    }


    @Override
    public void destroy() {

    }

    @OnClick({R.id.iv_back, R.id.ly_statue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.ly_statue:
                Bundle bundle = new Bundle();
                // The value 1 under key "intents" is read by CertificationActivity, which decides
                // what it means.
                bundle.putInt("intents", 1);
                startActivity(CertificationActivity.class, bundle);
                break;
        }
    }

    @Override
    public void responseData(ExamineBean bean) {
        // The bean is used without a null check, so the presenter must pass a non-null
        // ExamineBean.
        tvReason.setText(bean.getRemark());
    }
}

/*
 * Shows the record of one completed nursing task. Fields carried by the launching intent's task
 * object are filled at once; then the step detail is requested by step id, and responseDetail
 * fills the times, addresses, durations, rating and two photo grids. Each grid has two lists:
 * ImageItemBean items for the adapter, and a parallel list of LocalMedia for the full-screen
 * preview, so a tapped grid position opens the same image in the preview. The back button closes
 * the screen through AppManager.
 */
package com.fendato.ddnursing.activity;

import android.content.pm.ActivityInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendato.ddnursing.R;
import com.fendato.ddnursing.adapter.ImageAdapter;
import com.fendato.ddnursing.bean.ImageItemBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.bean.StepDetailBean;
import com.fendato.ddnursing.presenter.FinishDetailPresenter;
import com.fendato.ddnursing.util.GlideEngine;
import com.fendato.ddnursing.util.PicStyleUtil;
import com.fendato.ddnursing.view.StarBar;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.AppManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FinishTaskActivity extends BaseActivity<FinishDetailPresenter> implements FinishDetailPresenter.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.finish_job_number_tv)
    TextView finishJobNumberTv;
    @BindView(R.id.finish_money_tv)
    TextView finishMoneyTv;
    @BindView(R.id.finish_nursing_object_tv)
    TextView finishNursingObjectTv;
    @BindView(R.id.finish_nursing_sex_tv)
    TextView finishNursingSexTv;
    @BindView(R.id.finish_nursing_age_tv)
    TextView finishNursingAgeTv;
    @BindView(R.id.finish_nursing_level_tv)
    TextView finishNursingLevelTv;
    @BindView(R.id.finish_nursing_project_tv)
    TextView finishNursingProjectTv;
    @BindView(R.id.user_star)
    StarBar userStar;
    @BindView(R.id.finish_plan_duration_tv)
    TextView finishPlanDurationTv;
    @BindView(R.id.finish_actual_duration_tv)
    TextView finishActualDurationTv;
    @BindView(R.id.finish_nursing_date_tv)
    TextView finishNursingDateTv;
    @BindView(R.id.finish_nursing_phone_tv)
    TextView finishNursingPhoneTv;
    @BindView(R.id.finish_nursing_address_tv)
    TextView finishNursingAddressTv;
    @BindView(R.id.finish_nursing_allergy_tv)
    TextView finishNursingAllergyTv;
    @BindView(R.id.finish_nursing_past_tv)
    TextView finishNursingPastTv;
    @BindView(R.id.finish_service_time_tv)
    TextView finishServiceTimeTv;
    @BindView(R.id.finish_service_position_tv)
    TextView finishServicePositionTv;
    @BindView(R.id.in_recycle)
    RecyclerView inRecycle;
    @BindView(R.id.finish_sign_off_time)
    TextView finishSignOffTime;
    @BindView(R.id.finish_sign_off_position)
    TextView finishSignOffPosition;
    @BindView(R.id.out_recycle)
    RecyclerView outRecycle;
    @BindView(R.id.main_user)
    TextView mainUser;
    @BindView(R.id.main_phone)
    TextView mainPhone;
    /**
     * Task passed in by the launching intent under the "task" extra; its step id drives the detail
     * request.
     */
    private ListNurse.DataBean.ListBean mListBean;
    /**
     * Items shown by inRecycle, taken from the step's in_photo value; inImgList holds the same
     * URLs as LocalMedia for the preview.
     */
    private List<ImageItemBean> inList = new ArrayList<>();
    /**
     * Items shown by outRecycle, taken from the step's attach value; outImgList is their preview
     * counterpart.
     */
    private List<ImageItemBean> outList = new ArrayList<>();
    private List<LocalMedia> inImgList = new ArrayList<>();
    private List<LocalMedia> outImgList = new ArrayList<>();
    private ImageAdapter inImageAdapter;
    private ImageAdapter outImageAdapter;

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter as its view, the side that receives
        // responseDetail.
        mPresenter.setVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finish_task;
    }

    @Override
    public void initView() {
        barTitle.setText("已完成");
        // Both adapters start empty; responseDetail gives them their lists once the detail
        // arrives.
        inImageAdapter = new ImageAdapter(this, new ArrayList<>());
        outImageAdapter = new ImageAdapter(this, new ArrayList<>());
        // Three-column grids for the two photo sets.
        inRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        outRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        inRecycle.setAdapter(inImageAdapter);
        outRecycle.setAdapter(outImageAdapter);

        // Tapping a thumbnail opens PictureSelector's external preview at the same position in
        // inImgList, which relies on inImgList matching the adapter's list index for index.
        inImageAdapter.setOnItemClickListener((adapter, view, position) -> PictureSelector.create(FinishTaskActivity.this).setPictureStyle(PicStyleUtil.setStyle(FinishTaskActivity.this)).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, inImgList));
        // Same preview for the attachment grid, indexed into outImgList.
        outImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureSelector.create(FinishTaskActivity.this).setPictureStyle(PicStyleUtil.setStyle(FinishTaskActivity.this)).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, outImgList);
        });

        // The launching intent must carry extras with a "task" entry of type
        // ListNurse.DataBean.ListBean; without extras getExtras() returns null and this line
        // throws.
        mListBean = (ListNurse.DataBean.ListBean) getIntent().getExtras().get("task");
        mainUser.setText(mListBean.getCaregiver_name());
        mainPhone.setText(mListBean.getCaregiver_mobile());
        finishJobNumberTv.setText(mListBean.getTrade_no());
        // Bonus is shown with a currency unit appended.
        finishMoneyTv.setText(mListBean.getBonus() + "元");
        finishNursingObjectTv.setText(mListBean.getPerson_name());
        String sex;
        // Sex code 1 picks the first label; every other value, including unexpected codes, shows
        // the second.
        if (mListBean.getPerson_sex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }
        finishNursingSexTv.setText(sex);
        finishNursingAgeTv.setText(String.valueOf(mListBean.getPerson_age()));
        finishNursingLevelTv.setText(mListBean.getCare_level_text());
        finishNursingProjectTv.setText(mListBean.getItem_name());
        String planAt = mListBean.getPlan_at();
        // plan_at is expected to hold a date and a time separated by a space, and only the part
        // before the first space is shown, e.g. "day time" gives "day"; with no space, indexOf
        // returns -1 and substring throws.
        int k = planAt.indexOf(" ");
        String date = planAt.substring(0, k);
        finishNursingDateTv.setText(date);
        finishNursingPhoneTv.setText(mListBean.getPerson_mobile());
        finishNursingAddressTv.setText(mListBean.getAddress());
        // The remaining fields come from the step detail, delivered through responseDetail.
        mPresenter.getDetail(mListBean.getStep_id());
    }

    @Override
    public void destroy() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes this screen through AppManager's activity stack.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void responseDetail(StepDetailBean detailBean) {
        // Allergy and history come from the flow part of the detail; every other field set here
        // comes from the step part.
        finishNursingAllergyTv.setText(detailBean.getFlow().getAllergy());
        finishNursingPastTv.setText(detailBean.getFlow().getHistory());
        finishServiceTimeTv.setText(detailBean.getStep().getIn_at());
        finishServicePositionTv.setText(detailBean.getStep().getIn_address());

        // The planned-duration field shows the step's plan_at value exactly as received.
        finishPlanDurationTv.setText(detailBean.getStep().getPlan_at());
        // Actual duration is the minutes value with a unit suffix.
        finishActualDurationTv.setText(detailBean.getStep().getMinutes() + "分钟");
        finishSignOffTime.setText(detailBean.getStep().getOut_at());
        finishSignOffPosition.setText(detailBean.getStep().getOut_address());

        // Photos are appended to the existing lists, never cleared, so a second response for the
        // same screen would show every image twice.
        if (detailBean.getStep().getAttach() != null) {
            // Attach holds either several URLs joined by commas, e.g. "a,b" yields two items, or a
            // single URL with no comma, which yields one item.
            if (detailBean.getStep().getAttach().contains(",")) {
                String[] split = detailBean.getStep().getAttach().split(",");
                for (String aSplit : split) {
                    outList.add(new ImageItemBean(aSplit));
                }
            } else {
                if (!detailBean.getStep().getAttach().contains(",")) {
                    outList.add(new ImageItemBean(detailBean.getStep().getAttach()));
                }
            }
            // Each URL is wrapped as a LocalMedia whose path, compressed path and Android Q path
            // are all set to that same URL.
            for (int i = 0; i < outList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(outList.get(i).getUrl());
                localMedia.setCompressPath(outList.get(i).getUrl());
                localMedia.setAndroidQToPath(outList.get(i).getUrl());
                outImgList.add(localMedia);
            }
            // Hands outList to the adapter, which then displays those items.
            outImageAdapter.setNewInstance(outList);
        }
        // The in_photo value follows the same comma rule and LocalMedia wrapping as the
        // attachments.
        if (detailBean.getStep().getIn_photo() != null) {
            if (detailBean.getStep().getIn_photo().contains(",")) {
                String[] split = detailBean.getStep().getIn_photo().split(",");
                for (String aSplit : split) {
                    inList.add(new ImageItemBean(aSplit));
                }
            } else {
                if (!detailBean.getStep().getIn_photo().contains(",")) {
                    inList.add(new ImageItemBean(detailBean.getStep().getIn_photo()));
                }
            }
            for (int i = 0; i < inList.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(inList.get(i).getUrl());
                localMedia.setCompressPath(inList.get(i).getUrl());
                localMedia.setAndroidQToPath(inList.get(i).getUrl());
                inImgList.add(localMedia);
            }

            inImageAdapter.setNewInstance(inList);
            // The star rating is set only inside this branch, so it is applied only when in_photo
            // is non-null and a comment exists.
            if (detailBean.getComment() != null) {
                userStar.setStarMark(detailBean.getComment().getStar());
            }
        }
    }


}

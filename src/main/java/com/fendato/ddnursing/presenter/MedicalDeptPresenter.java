/*
 * Loads a medical-waste record, submits warehouse in/out steps and uploads photos, all through
 * NetBiz with subscriptions kept in mRxManage. setData turns a detail reply into two parallel
 * photo lists for responseDetail: ImageItemBean entries and LocalMedia entries, the latter held in
 * the imgList field. spendAttach joins an upload reply into one comma-separated URL string for
 * responseimg. Failures of all three requests show the server message as an RxToast.
 */
package com.fendato.ddnursing.presenter;

import com.fendato.ddnursing.bean.FilesBean;
import com.fendato.ddnursing.bean.GarbageBean;
import com.fendato.ddnursing.bean.ImageItemBean;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.http.NetBiz;
import com.fendato.ddnursing.http.RxSubscriber;
import com.jaydenxiao.common.base.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MedicalDeptPresenter extends BasePresenter<MedicalDeptPresenter.View> {
    public interface View {
        void responseimg(String url);

        void deptSuccess();

        void responseDetail(String remark, List<ImageItemBean> imgList, List<LocalMedia> imglocalLst);
    }

    /**
     * Cleared by setData, so a second medicalDetail shows only the second record's photos.
     */
    private List<LocalMedia> imgList = new ArrayList<>();


    /**
     * 医用垃圾的详情
     *
     * @param id
     */
    public void medicalDetail(int id) {

        mRxManage.add(new NetBiz().medicalDetail(id).subscribe(new RxSubscriber<GarbageBean>(mContext) {
            @Override
            protected void _onNext(GarbageBean garbageRecord) {
                setData(garbageRecord);
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }

    /**
     * Splits garbage_photo on commas, so "a.jpg,b.jpg" yields two ImageItemBean and two LocalMedia
     * entries, each LocalMedia with path, compress path and Android Q path set to the same URL. A
     * value without a comma becomes a single entry. When garbage_photo is null, imgList is still
     * cleared but responseDetail is not called.
     */
    private void setData(GarbageBean garbageRecord) {
        List<ImageItemBean> list = new ArrayList<>();
        // imgList is reused rather than replaced, so a list the view kept from an earlier call is
        // emptied and refilled here.
        imgList.clear();
        if (garbageRecord.getGarbage_photo() != null) {
            if (garbageRecord.getGarbage_photo().contains(",")) {
                String[] garbage_photo = garbageRecord.getGarbage_photo().split(",");
                for (int i = 0; i < garbage_photo.length; i++) {
                    list.add(new ImageItemBean(garbage_photo[i]));
                }
            } else if (!garbageRecord.getGarbage_photo().contains(",")) {
                list.add(new ImageItemBean(garbageRecord.getGarbage_photo()));

            }
            for (int j = 0; j < list.size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(list.get(j).getUrl());
                localMedia.setCompressPath(list.get(j).getUrl());
                localMedia.setAndroidQToPath(list.get(j).getUrl());
                imgList.add(localMedia);
            }
            mView.responseDetail(garbageRecord.getGarbage_record(), list, imgList);
        }
    }


    /**
     * 出库入库
     */
    public void wareHouse(int stepId, String lat, String lng, String address, String dept, String inDeptPhoto) {
        mRxManage.add(new NetBiz().wareHouse(stepId, lat, lng, address, dept, inDeptPhoto).subscribe(new RxSubscriber<SignInBean>(mContext) {
            @Override
            protected void _onNext(SignInBean signInBean) {
                mView.deptSuccess();
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);
            }
        }));
    }


    /**
     * 多文件上传
     *
     * @param partMap
     * @param fileParts
     */
    public void uploadOutImg(Map<String, String> partMap, List<MultipartBody.Part> fileParts) {

        mRxManage.add(new NetBiz().uploadMultiFile(partMap, fileParts).subscribe(new RxSubscriber<FilesBean>(mContext, "正在上传") {
            @Override
            protected void _onNext(FilesBean filesBean) {
                mView.responseimg(spendAttach(filesBean.getList()));
            }

            @Override
            protected void _onError(String message) {
                RxToast.showToast(message);

            }
        }));
    }


    /**
     * Appends each URL followed by a comma, then drops the last comma, so [u1, u2] gives "u1,u2".
     * An empty list gives "" because the deletion only runs when sb has content.
     */
    private String spendAttach(List<FilesBean.ListBean> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getUrl());
            sb.append(",");
        }
        String result = sb.length() > 0 ? sb.deleteCharAt(sb.length() - 1).toString() : "";
        return result;
    }

}

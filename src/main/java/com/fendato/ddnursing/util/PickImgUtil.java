/*
 * Opens an image picker from an activity or a fragment after asking for storage and camera
 * permissions, and hands the chosen images back through a callback. Callers go through the shared
 * instance's init, which stores the PhotoListener in a field and then runs the matching PickPhoto.
 * The picker's result callback later reads that field, delivers the list and clears it, so only
 * one pick can be waiting at a time. If any permission is refused, a toast is shown and no picker
 * opens, so the stored listener is never called.
 */
package com.fendato.ddnursing.util;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class PickImgUtil {


    /**
     * Creates the shared instance on first use; the second null check, made under the class lock,
     * lets a thread that waited for the lock reuse the instance another thread just made.
     */
    public static PickImgUtil getInstance() {
        if (mPickImgUtil == null) {
            synchronized (PickImgUtil.class) {
                if (mPickImgUtil == null) {
                    mPickImgUtil = new PickImgUtil();
                }
            }
        }
        return mPickImgUtil;
    }


    /**
     * Holds the last listener passed to init until its picker returns or is cancelled; a later init
     * from another screen replaces it for any picker still open.
     */
    public PhotoListener mPhotoListener;


    /**
     * Shared by every caller together with its mPhotoListener field.
     */
    private static PickImgUtil mPickImgUtil;

    /**
     * Receives the selected images when the picker returns a result; it is not called on cancel or
     * when permissions are refused.
     */
    public interface PhotoListener {

        void returnList(List<LocalMedia> selectList);
    }



    /**
     * The listener is set before starting because the result callback reads mPhotoListener when it
     * fires, not when the picker opens.
     */
    public void init(FragmentActivity activity, int minSelectNum, int maxSelectNum, List<LocalMedia> selectList, PhotoListener photoListener) {
        mPhotoListener = photoListener;
        PickPhoto(activity, minSelectNum, maxSelectNum, selectList);

    }
    public void init(Fragment fragment, int minSelectNum, int maxSelectNum, List<LocalMedia> selectList, PhotoListener photoListener) {
        mPhotoListener = photoListener;
        PickPhoto(fragment, minSelectNum, maxSelectNum, selectList);
    }


    /**
     * Requests read storage, camera and write storage together, and the picker opens only if all
     * three are granted. It shows images only, in three columns, with a camera button, and allows
     * between minSelectNum and maxSelectNum picks. It compresses and does not crop, and pre-checks
     * the items in selectList so an earlier selection can be edited.
     */
    public void PickPhoto(FragmentActivity activity, int minSelectNum, int maxSelectNum, List<LocalMedia> selectList) {
        PermissionX.init(activity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        PictureSelector.create(activity)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(minSelectNum)// 最小选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .setPictureStyle(PicStyleUtil.setStyle(activity))
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .isEnableCrop(false)
                                .isCompress(true)//是否压缩
                                .selectionData(selectList)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) { // 结果回调
                                        // Delivers the list first, then drops the listener so this
                                        // instance no longer references it; logging comes last.
                                        mPhotoListener.returnList(result);
                                        mPhotoListener = null;
                                        PicLogUtil.logInfo(result);
                                    }
                                    // Cancelling the picker only lets go of the listener, which is
                                    // never called, so the caller keeps its old selection.
                                    @Override
                                    public void onCancel() {
                                        mPhotoListener = null;
                                    }
                                });

                    } else {
                        // Shown when any of the three permissions is refused; the message asks the
                        // user to enable album and camera access in settings.
                        RxToast.showToast("此功能需要你打开读取你相册和相机权限，请前往设置开启此权限");
                    }
                });


    }

    /**
     * Works like the activity version, except that permissions are requested through the fragment
     * and the picker style is built from fragment.getContext().
     */
    public void PickPhoto(Fragment fragment, int minSelectNum, int maxSelectNum, List<LocalMedia> selectList) {
        PermissionX.init(fragment)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {

                        PictureSelector.create(fragment)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(minSelectNum)// 最小选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .setPictureStyle(PicStyleUtil.setStyle(fragment.getContext()))
                                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .isEnableCrop(false)
                                .isCompress(true)//是否压缩
                                .selectionData(selectList)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) { // 结果回调
                                        mPhotoListener.returnList(result);
                                        mPhotoListener = null;
                                        PicLogUtil.logInfo(result);
                                    }
                                    @Override
                                    public void onCancel() {
                                        mPhotoListener = null;
                                    }
                                });


                    } else {
                        RxToast.showToast( "此功能需要你打开读取你相册和相机权限，请前往设置开启此权限");
                    }
                });


    }

}

/*
 * Wraps each server call the nursing app makes in one method that picks a client with
 * Api.getDefault, calls the matching Api method with the caller's arguments (plus a few fixed
 * values), and composes an RxSchedulers transformer onto the result. The class keeps no state, so
 * methods can be called in any order and from any number of callers. Most methods compose
 * handleResult and declare a typed payload bean as their result. The two that declare BaseRespose
 * compose io_main instead. The returned Observables can be subscribed with RxSubscriber from this
 * package.
 */
package com.fendato.ddnursing.http;

import com.fendato.ddnursing.bean.AuthenticationBean;
import com.fendato.ddnursing.bean.AvatarBean;
import com.fendato.ddnursing.bean.BonusBean;
import com.fendato.ddnursing.bean.CourseListBean;
import com.fendato.ddnursing.bean.EvaluateBean;
import com.fendato.ddnursing.bean.ExamineBean;
import com.fendato.ddnursing.bean.FileBean;
import com.fendato.ddnursing.bean.FilesBean;
import com.fendato.ddnursing.bean.FormBean;
import com.fendato.ddnursing.bean.GarbageBean;
import com.fendato.ddnursing.bean.HospitalInfo;
import com.fendato.ddnursing.bean.IdCardBean;
import com.fendato.ddnursing.bean.LessonListBean;
import com.fendato.ddnursing.bean.ListNurse;
import com.fendato.ddnursing.bean.LoginModel;
import com.fendato.ddnursing.bean.LoginOffBean;
import com.fendato.ddnursing.bean.MsgBean;
import com.fendato.ddnursing.bean.ObjectDetailBean;
import com.fendato.ddnursing.bean.OrgBean;
import com.fendato.ddnursing.bean.ParameterSub;
import com.fendato.ddnursing.bean.PersonsBean;
import com.fendato.ddnursing.bean.RegisterModel;
import com.fendato.ddnursing.bean.SignInBean;
import com.fendato.ddnursing.bean.StatusBean;
import com.fendato.ddnursing.bean.StepDetailBean;
import com.fendato.ddnursing.bean.TopPad;
import com.fendato.ddnursing.bean.UserInfoBean;
import com.fendato.ddnursing.bean.VersionBean;
import com.fendato.ddnursing.bean.WarnBean;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Has no fields, so one shared instance and a fresh instance per call behave the same.
 */
public class NetBiz {
    public Observable<List<TopPad>> getTopPad() {
        // The argument to Api.getDefault selects which configured client is used. The file and
        // image upload methods pass TYPE_HOST2, and so does sms. Everything else passes TYPE_HOST.
        // Keep new endpoints on the same host type as their siblings.
        return Api.getDefault(ApiConstants.TYPE_HOST).getTopPad().compose(RxSchedulers.handleResult());
    }

    /**
     * The result type is the nested ListNurse.DataBean, not ListNurse itself; tab and page go
     * through unchanged.
     */
    public Observable<ListNurse.DataBean> getTask(String tab, int page) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getTask(tab, page).compose(RxSchedulers.handleResult());
    }

    /**
     * Unlike codeLogin, the app name and device platform come from the caller here rather than
     * being fixed to "nurse" and "android".
     */
    public Observable<LoginModel> pwdLogin(String mobile, String app, String password, String deviceToken, String devicePlatform) {
        return Api.getDefault(ApiConstants.TYPE_HOST).pwdLogin(mobile, app, password, deviceToken, devicePlatform).compose(RxSchedulers.handleResult());
    }

    public Observable<UserInfoBean> getUserInfo() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getUserInfo().compose(RxSchedulers.handleResult());
    }

    public Observable<BonusBean> getBonus() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getBonus().compose(RxSchedulers.handleResult());
    }

    /**
     * The wrapper name differs from the Api method it calls, getMessage; lastId is forwarded as
     * given.
     */
    public Observable<List<MsgBean>> getMsg(int lastId) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getMessage(lastId).compose(RxSchedulers.handleResult());
    }

    /**
     * The hospital id is sent as a string here because the Api method declares this parameter as a
     * String.
     */
    public Observable<FormBean> getFrom(String itemSn, int hospitalId, String app) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getFrom(itemSn, String.valueOf(hospitalId), app).compose(RxSchedulers.handleResult());
    }


    /**
     * The result is declared as a plain String, so any parsing of the form content is left to the
     * caller.
     */
    public Observable<String> getUserForm(int id) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getUserForm(id).compose(RxSchedulers.handleResult());
    }

    /**
     * The multipart part must already be built by the caller; this method only forwards params and
     * the part to the TYPE_HOST2 client and returns a single FileBean.
     */
    public Observable<FileBean> uploadFile(Map<String, String> params, MultipartBody.Part file) {
        return Api.getDefault(ApiConstants.TYPE_HOST2).uploadFile(params, file).compose(RxSchedulers.handleResult());
    }

    /**
     * Location is sent as strings while pass is an int; all seven values are forwarded in the
     * order the Api method takes them.
     */
    public Observable<SignInBean> audit(int stepId, String lat, String lng, int pass, String address, String record, String sign) {
        return Api.getDefault(ApiConstants.TYPE_HOST).audit(stepId, lat, lng, pass, address, record, sign).compose(RxSchedulers.handleResult());
    }

    public Observable<StepDetailBean> orderDetail(int stepId) {
        return Api.getDefault(ApiConstants.TYPE_HOST).orderDetail(stepId).compose(RxSchedulers.handleResult());
    }

    /**
     * Same path as uploadFile but with a list of parts, and the result is a FilesBean rather than
     * a FileBean.
     */
    public Observable<FilesBean> uploadMultiFile(Map<String, String> params, List<MultipartBody.Part> file) {
        return Api.getDefault(ApiConstants.TYPE_HOST2).uploadMultiFile(params, file).compose(RxSchedulers.handleResult());
    }

    /**
     * attach is a String, not a multipart part, and this call goes through TYPE_HOST like the
     * other step actions.
     */
    public Observable<SignInBean> signIn(int stepId, String lat, String lng, String address, String attach) {
        return Api.getDefault(ApiConstants.TYPE_HOST).signIn(stepId, lat, lng, address, attach).compose(RxSchedulers.handleResult());
    }

    /**
     * Keyed by orderId, unlike the neighbouring step calls, which take a stepId.
     */
    public Observable<String> nurseAudit(int orderId) {
        return Api.getDefault(ApiConstants.TYPE_HOST).nurseAudit(orderId).compose(RxSchedulers.handleResult());
    }

    /**
     * Returns the same SignInBean type as signIn, signOut and wareHouse.
     */
    public Observable<SignInBean> nurseRecord(int stepId, String remark, String attach) {
        return Api.getDefault(ApiConstants.TYPE_HOST).nurseRecord(stepId, remark, attach).compose(RxSchedulers.handleResult());
    }

    /**
     * The garbage strings are passed through in the same order the Api method declares them.
     * Reordering them here would silently swap the fields.
     */
    public Observable<SignInBean> signOut(int stepId, String lat, String lng, String address, String material, String garbageClassification, String garbageRecord, String garbagePhoto, String sign) {
        return Api.getDefault(ApiConstants.TYPE_HOST).signOut(stepId, lat, lng, address, material, garbageClassification, garbageRecord, garbagePhoto, sign).compose(RxSchedulers.handleResult());
    }

    /**
     * cooperate is forwarded as an int with no range check here.
     */
    public Observable<EvaluateBean> evaluate(int stepId, int cooperate) {
        return Api.getDefault(ApiConstants.TYPE_HOST).evaluate(stepId, cooperate).compose(RxSchedulers.handleResult());
    }

    /**
     * dept and inDeptPhoto are plain strings placed after the location fields, matching the Api
     * method's order.
     */
    public Observable<SignInBean> wareHouse(int stepId, String lat, String lng, String address, String dept, String inDeptPhoto) {
        return Api.getDefault(ApiConstants.TYPE_HOST).wareHouse(stepId, lat, lng, address, dept, inDeptPhoto).compose(RxSchedulers.handleResult());
    }

    /**
     * Looks up by stepId but returns a GarbageBean rather than a StepDetailBean.
     */
    public Observable<GarbageBean> medicalDetail(int stepId) {
        return Api.getDefault(ApiConstants.TYPE_HOST).medicalDetail(stepId).compose(RxSchedulers.handleResult());
    }

    /**
     * Paged by page number only; no filter is sent.
     */
    public Observable<PersonsBean> serviceObject(int page) {
        return Api.getDefault(ApiConstants.TYPE_HOST).serviceObject(page).compose(RxSchedulers.handleResult());
    }

    public Observable<ObjectDetailBean> personDetail(int id) {
        return Api.getDefault(ApiConstants.TYPE_HOST).personDetail(id).compose(RxSchedulers.handleResult());
    }

    public Observable<HospitalInfo> hospitalInfo(int id) {
        return Api.getDefault(ApiConstants.TYPE_HOST).hospitalInfo(id).compose(RxSchedulers.handleResult());
    }

    /**
     * Like card, this sends one part to TYPE_HOST2 and returns an IdCardBean, but it calls a
     * different Api method.
     */
    public Observable<IdCardBean> subFile(MultipartBody.Part file) {
        return Api.getDefault(ApiConstants.TYPE_HOST2).subFile(file).compose(RxSchedulers.handleResult());
    }

    public Observable<AvatarBean> setAvatar(String avatar) {
        return Api.getDefault(ApiConstants.TYPE_HOST).setAvatar(avatar).compose(RxSchedulers.handleResult());
    }

    public Observable<List<ParameterSub>> nurseLevel() {
        return Api.getDefault(ApiConstants.TYPE_HOST).nurseLevel().compose(RxSchedulers.handleResult());
    }

    /**
     * Sends a subset of what subNurse sends; the card number, the two card pictures and desc are
     * not included.
     */
    public Observable<AuthenticationBean> setNurseInfo(int hospitalId, String realName, String certNo, String certPic, String level) {
        return Api.getDefault(ApiConstants.TYPE_HOST).setNurseInfo(hospitalId, realName, certNo, certPic, level).compose(RxSchedulers.handleResult());
    }

    /**
     * The arguments are reordered on the way through. The Api method takes the fixed 2 first, then
     * the scope, then the mobile. Callers pass the mobile number first, so keep this mapping if
     * either signature changes.
     */
    public Observable<BaseRespose> sms(String mobile, String scope) {
        // io_main replaces handleResult here, so the BaseRespose itself is emitted to the
        // subscriber; editDesc does the same.
        return Api.getDefault(ApiConstants.TYPE_HOST2).sms(2, scope, mobile).compose(RxSchedulers.io_main());
    }

    public Observable<StatusBean> changePwd(String mobile, String code, String password) {
        return Api.getDefault(ApiConstants.TYPE_HOST).changePwd(mobile, code, password).compose(RxSchedulers.handleResult());
    }

    /**
     * The app name is fixed to "nurse" and the platform to "android", so this login always
     * identifies as the Android nurse app.
     */
    public Observable<LoginModel> codeLogin(String mobile, String code, String deviceToken) {
        return Api.getDefault(ApiConstants.TYPE_HOST).loginSms(mobile, "nurse", code,deviceToken,"android").compose(RxSchedulers.handleResult());
    }

    /**
     * "nurse" is inserted as the second argument between mobile and code, matching the Api
     * method's order.
     */
    public Observable<RegisterModel> register(String mobile, String code, String password) {
        return Api.getDefault(ApiConstants.TYPE_HOST).register(mobile, "nurse", code, password).compose(RxSchedulers.handleResult());
    }

    public Observable<OrgBean> org(int areaId) {
        return Api.getDefault(ApiConstants.TYPE_HOST).org(areaId).compose(RxSchedulers.handleResult());
    }

    /**
     * Same shape as subFile; both return IdCardBean from a single part but go to different Api
     * methods.
     */
    public Observable<IdCardBean> card(MultipartBody.Part file) {
        return Api.getDefault(ApiConstants.TYPE_HOST2).card(file).compose(RxSchedulers.handleResult());
    }

    /**
     * Nine values are forwarded in order; hospitalId is an int here, whereas getFrom converts its
     * hospital id to a String.
     */
    public Observable<AuthenticationBean> subNurse(int hospitalId, String realName, String certNo, String certPic, String cardNo, String cardPic1, String cardPic2, String level, String desc) {
        return Api.getDefault(ApiConstants.TYPE_HOST).subNurse(hospitalId, realName, certNo, certPic, cardNo, cardPic1, cardPic2, level, desc).compose(RxSchedulers.handleResult());
    }

    public Observable<ExamineBean> status() {
        return Api.getDefault(ApiConstants.TYPE_HOST).status().compose(RxSchedulers.handleResult());
    }

    /**
     * Despite the name, the result is a CourseListBean; lesson and getListLesson return
     * LessonListBean.
     */
    public Observable<CourseListBean> lessonList(int page) {
        return Api.getDefault(ApiConstants.TYPE_HOST).lessonList(page).compose(RxSchedulers.handleResult());
    }

    /**
     * Has the same signature and result type as getListLesson, but calls a different Api method.
     */
    public Observable<LessonListBean> lesson(int courseId, int page) {
        return Api.getDefault(ApiConstants.TYPE_HOST).lesson(courseId, page).compose(RxSchedulers.handleResult());
    }

    public Observable<LessonListBean> getListLesson(int courseId, int page) {
        return Api.getDefault(ApiConstants.TYPE_HOST).getListLesson(courseId, page).compose(RxSchedulers.handleResult());
    }

    /**
     * "nurse" is prepended as the first argument, ahead of the caller's location values.
     */
    public Observable<WarnBean> warn(String lat, String lng, String address) {
        return Api.getDefault(ApiConstants.TYPE_HOST).warn("nurse", lat, lng, address).compose(RxSchedulers.handleResult());
    }

    public Observable<LoginOffBean> loginOff() {
        return Api.getDefault(ApiConstants.TYPE_HOST).loginOff().compose(RxSchedulers.handleResult());
    }

    public Observable<VersionBean> getVersion() {
        return Api.getDefault(ApiConstants.TYPE_HOST).getVersion().compose(RxSchedulers.handleResult());
    }

    /**
     * Composes io_main like sms, so the caller receives the BaseRespose itself.
     */
    public Observable<BaseRespose> editDesc(String desc) {
        return Api.getDefault(ApiConstants.TYPE_HOST).editDesc(desc).compose(RxSchedulers.io_main());
    }

}

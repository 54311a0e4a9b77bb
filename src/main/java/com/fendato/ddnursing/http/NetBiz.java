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
 * Thin facade over the Api interface. Every method returns a cold Observable, so no request is
 * sent until something subscribes. Most methods go through RxSchedulers.handleResult(), which
 * unwraps the BaseRespose envelope into the payload type. sms and editDesc use io_main() instead,
 * so their callers get the raw BaseRespose and have to check it themselves.
 */
public class NetBiz {
    public Observable<List<TopPad>> getTopPad() {
        // The argument to Api.getDefault selects which configured client is used. The file and
        // image upload methods pass 2, and so does sms. Everything else passes 1. Keep new
        // endpoints on the same index as their siblings.
        return Api.getDefault(1).getTopPad().compose(RxSchedulers.handleResult());
    }

    public Observable<ListNurse.DataBean> getTask(String orgId, int page) {
        return Api.getDefault(1).getTask(orgId, page).compose(RxSchedulers.handleResult());
    }

    public Observable<LoginModel> pwdLogin(String username, String password, String ipAddr, String macAddr, String deviceId) {
        return Api.getDefault(1).pwdLogin(username, password, ipAddr, macAddr, deviceId).compose(RxSchedulers.handleResult());
    }

    public Observable<UserInfoBean> getUserInfo() {
        return Api.getDefault(1).getUserInfo().compose(RxSchedulers.handleResult());
    }

    public Observable<BonusBean> getBonus() {
        return Api.getDefault(1).getBonus().compose(RxSchedulers.handleResult());
    }

    public Observable<List<MsgBean>> getMsg(int page) {
        return Api.getDefault(1).getMessage(page).compose(RxSchedulers.handleResult());
    }

    /**
     * The page number is sent as a string here because the Api method declares this parameter as a
     * String, unlike getTask and getMsg.
     */
    public Observable<FormBean> getFrom(String userId, int page, String status) {
        return Api.getDefault(1).getFrom(userId, String.valueOf(page), status).compose(RxSchedulers.handleResult());
    }


    public Observable<String> getUserForm(int id) {
        return Api.getDefault(1).getUserForm(id).compose(RxSchedulers.handleResult());
    }

    /**
     * Multipart upload on client 2. The params map supplies the text parts that go alongside the
     * single file part.
     */
    public Observable<FileBean> uploadFile(Map<String, String> params, MultipartBody.Part file) {
        return Api.getDefault(2).uploadFile(params, file).compose(RxSchedulers.handleResult());
    }

    public Observable<SignInBean> audit(int orderId, String amount, String nurseId, int in, String lng, String lat, String address) {
        return Api.getDefault(1).audit(orderId, amount, nurseId, in, lng, lat, address).compose(RxSchedulers.handleResult());
    }

    public Observable<StepDetailBean> orderDetail(int id) {
        return Api.getDefault(1).orderDetail(id).compose(RxSchedulers.handleResult());
    }

    /**
     * Same as uploadFile but with several file parts. An empty list reaches the server as a
     * request with no file parts.
     */
    public Observable<FilesBean> uploadMultiFile(Map<String, String> params, List<MultipartBody.Part> file) {
        return Api.getDefault(2).uploadMultiFile(params, file).compose(RxSchedulers.handleResult());
    }

    public Observable<SignInBean> signIn(int id, String lng, String lat, String address, String img) {
        return Api.getDefault(1).signIn(id, lng, lat, address, img).compose(RxSchedulers.handleResult());
    }

    public Observable<String> nurseAudit(int nurseId) {
        return Api.getDefault(1).nurseAudit(nurseId).compose(RxSchedulers.handleResult());
    }

    public Observable<SignInBean> nurseRecord(int orderId, String content, String image) {
        return Api.getDefault(1).nurseRecord(orderId, content, image).compose(RxSchedulers.handleResult());
    }

    /**
     * The three short-named strings are passed through in the same order the Api method declares
     * them. Reordering them here would silently swap the fields.
     */
    public Observable<SignInBean> signOut(int orderId, String lng, String lat, String address, String image, String sign, String s_b, String a_b, String a_a) {
        return Api.getDefault(1).signOut(orderId, lng, lat, address, image, sign, s_b, a_b, a_a).compose(RxSchedulers.handleResult());
    }

    public Observable<EvaluateBean> evaluate(int id, int level) {
        return Api.getDefault(1).evaluate(id, level).compose(RxSchedulers.handleResult());
    }

    public Observable<SignInBean> wareHouse(int orderId, String num, String nurseId, String n_sign, String n_img, String name) {
        return Api.getDefault(1).wareHouse(orderId, num, nurseId, n_sign, n_img, name).compose(RxSchedulers.handleResult());
    }

    public Observable<GarbageBean> medicalDetail(int id) {
        return Api.getDefault(1).medicalDetail(id).compose(RxSchedulers.handleResult());
    }

    public Observable<PersonsBean> serviceObject(int id) {
        return Api.getDefault(1).serviceObject(id).compose(RxSchedulers.handleResult());
    }

    public Observable<ObjectDetailBean> personDetail(int id) {
        return Api.getDefault(1).personDetail(id).compose(RxSchedulers.handleResult());
    }

    public Observable<HospitalInfo> hospitalInfo(int id) {
        return Api.getDefault(1).hospitalInfo(id).compose(RxSchedulers.handleResult());
    }

    public Observable<IdCardBean> subFile(MultipartBody.Part file) {
        return Api.getDefault(2).subFile(file).compose(RxSchedulers.handleResult());
    }

    public Observable<AvatarBean> setAvatar(String avatar) {
        return Api.getDefault(1).setAvatar(avatar).compose(RxSchedulers.handleResult());
    }

    public Observable<List<ParameterSub>> nurseLevel() {
        return Api.getDefault(1).nurseLevel().compose(RxSchedulers.handleResult());
    }

    public Observable<AuthenticationBean> setNurseInfo(int isDoctor, String sub_org_id, String middle_education, String high_education, String specialty) {
        return Api.getDefault(1).setNurseInfo(isDoctor, sub_org_id, middle_education, high_education, specialty).compose(RxSchedulers.handleResult());
    }

    /**
     * The arguments are reordered on the way through. The Api method takes the fixed 2 first, then
     * t, then m. Callers pass the mobile number first, so keep this mapping if either signature
     * changes.
     */
    public Observable<BaseRespose> sms(String m, String t) {
        // io_main() only switches threads and does not unwrap the result. A server-side failure
        // therefore arrives in onNext as a BaseRespose, not as a ServerException.
        return Api.getDefault(2).sms(2, t, m).compose(RxSchedulers.io_main());
    }

    public Observable<StatusBean> changePwd(String m, String pwd, String code) {
        return Api.getDefault(1).changePwd(m, pwd, code).compose(RxSchedulers.handleResult());
    }

    public Observable<LoginModel> codeLogin(String mobile, String code, String device_id) {
        // The role "nurse" and the platform "android" are fixed here, so callers supply only the
        // user-specific values.
        return Api.getDefault(1).loginSms(mobile, "nurse", code,device_id,"android").compose(RxSchedulers.handleResult());
    }

    public Observable<RegisterModel> register(String username, String invite_code, String code) {
        // Registration always uses the "nurse" role, matching codeLogin and warn.
        return Api.getDefault(1).register(username, "nurse", invite_code, code).compose(RxSchedulers.handleResult());
    }

    public Observable<OrgBean> org(int org_id) {
        return Api.getDefault(1).org(org_id).compose(RxSchedulers.handleResult());
    }

    public Observable<IdCardBean> card(MultipartBody.Part file) {
        return Api.getDefault(2).card(file).compose(RxSchedulers.handleResult());
    }

    public Observable<AuthenticationBean> subNurse(int imgs, String id_card, String name, String number, String license, String photo, String ward_id, String is_doctor, String practicing) {
        return Api.getDefault(1).subNurse(imgs, id_card, name, number, license, photo, ward_id, is_doctor, practicing).compose(RxSchedulers.handleResult());
    }

    public Observable<ExamineBean> status() {
        return Api.getDefault(1).status().compose(RxSchedulers.handleResult());
    }

    public Observable<CourseListBean> lessonList(int id) {
        return Api.getDefault(1).lessonList(id).compose(RxSchedulers.handleResult());
    }

    public Observable<LessonListBean> lesson(int id, int page) {
        return Api.getDefault(1).lesson(id, page).compose(RxSchedulers.handleResult());
    }

    public Observable<LessonListBean> getListLesson(int id, int page) {
        return Api.getDefault(1).getListLesson(id, page).compose(RxSchedulers.handleResult());
    }

    public Observable<WarnBean> warn(String lng, String lat, String address) {
        // The location warning is tagged with the "nurse" role, the same way login and
        // registration are.
        return Api.getDefault(1).warn("nurse", lng, lat, address).compose(RxSchedulers.handleResult());
    }

    public Observable<LoginOffBean> loginOff() {
        return Api.getDefault(1).loginOff().compose(RxSchedulers.handleResult());
    }

    public Observable<VersionBean> getVersion() {
        return Api.getDefault(1).getVersion().compose(RxSchedulers.handleResult());
    }

    public Observable<BaseRespose> editDesc(String desc) {
        // Like sms, this returns the raw envelope because it uses io_main() rather than
        // handleResult().
        return Api.getDefault(1).editDesc(desc).compose(RxSchedulers.io_main());
    }

}

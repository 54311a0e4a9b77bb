/*
 * Declares the Retrofit endpoints of the nursing back end. Each returns an rx Observable that
 * emits one BaseRespose for its call. Paths are relative and resolve against the base URL the
 * Retrofit instance is built with. Form calls send their @Field arguments as a url-encoded body,
 * and upload calls send multipart parts. The endpoints cover app version and banners, account and
 * login, nurse certification, order steps, courses, messages and file uploads.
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {

    /**
     * Parameterless GETs: the path alone selects the record, and each response carries the typed
     * bean named in the generic.
     */
    @GET("parameter/appVersion/site_version_nurse")
    Observable<BaseRespose<VersionBean>> getVersion();

    @GET("content/ads/app_top_nurse")
    Observable<BaseRespose<List<TopPad>>> getTopPad();

    @GET("parameter/sub/nurse_level")
    Observable<BaseRespose<List<ParameterSub>>> nurseLevel();

    /**
     * lat and lng travel as strings, so their format is whatever the caller passes. The address
     * text goes with them.
     */
    @FormUrlEncoded
    @POST("service/warn")
    Observable<BaseRespose<WarnBean>> warn(@Field("app") String app, @Field("lat") String lat,
                                           @Field("lng") String lng, @Field("address") String address);

    @FormUrlEncoded
    @POST("service/hospital")
    Observable<BaseRespose<HospitalInfo>> hospitalInfo(@Field("hospital_id") int id);

    @GET("user/info")
    Observable<BaseRespose<UserInfoBean>> getUserInfo();

    @GET("nurse/status")
    Observable<BaseRespose<ExamineBean>> status();

    /**
     * card and subFile each send a single multipart file part and both decode into IdCardBean.
     * Only the upload path differs.
     */
    @Multipart
    @POST("file/uploadIdCard")
    Observable<BaseRespose<IdCardBean>> card(@Part MultipartBody.Part file);

    @Multipart
    @POST("file/uploadAvatar")
    Observable<BaseRespose<IdCardBean>> subFile(@Part MultipartBody.Part file);

    /**
     * The raw BaseRespose gives the data no declared type, so only its code and message are typed.
     */
    @FormUrlEncoded
    @POST("sms/send")
    Observable<BaseRespose> sms(@Field("appid") int appid, @Field("scope") String scope,
                                @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseRespose<RegisterModel>> register(@Field("mobile") String mobile, @Field("app") String app,
                                                    @Field("code") String code, @Field("password") String password);

    /**
     * loginSms and pwdLogin both return LoginModel and send the device token and platform. They
     * differ only in sending an SMS code or a password.
     */
    @FormUrlEncoded
    @POST("user/loginBySms")
    Observable<BaseRespose<LoginModel>> loginSms(@Field("mobile") String mobile, @Field("app") String app,
                                                 @Field("code") String code,
                                                 @Field("device_token") String token, @Field("device_platform") String platform);

    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseRespose<LoginModel>> pwdLogin(@Field("mobile") String mobile, @Field("app") String app,
                                                 @Field("password") String pwd,
                                                 @Field("device_token") String token, @Field("device_platform") String platform);


    /**
     * The password change is authorised by mobile plus SMS code; no old password is sent.
     */
    @FormUrlEncoded
    @POST("user/modifyPasswordBySms")
    Observable<BaseRespose<StatusBean>> changePwd(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/setAvatar")
    Observable<BaseRespose<AvatarBean>> setAvatar(@Field("avatar") String avatar);

    @GET("user/logoff")
    Observable<BaseRespose<LoginOffBean>> loginOff();

    @FormUrlEncoded
    @POST("service/city/hospital")
    Observable<BaseRespose<OrgBean>> org(@Field("area_id") int id);

    /**
     * setNurseInfo and subNurse post to the same path. subNurse adds the card number, two card
     * pictures and a description to the certificate fields.
     */
    @FormUrlEncoded
    @POST("nurse/submitInfo")
    Observable<BaseRespose<AuthenticationBean>> setNurseInfo(@Field("hospital_id") int hospital_id, @Field("realname") String realName,
                                                             @Field("cert_no") String certNo, @Field("cert_pic") String certPic,
                                                             @Field("level") String level);

    @FormUrlEncoded
    @POST("nurse/submitInfo")
    Observable<BaseRespose<AuthenticationBean>> subNurse(@Field("hospital_id") int hospital_id, @Field("realname") String realName,
                                                         @Field("cert_no") String certNo, @Field("cert_pic") String certPic,
                                                         @Field("card_no") String cardNo, @Field("card_pic1") String pic1,
                                                         @Field("card_pic2") String pic2, @Field("level") String level,
                                                         @Field("desc") String desc);

    @FormUrlEncoded
    @POST("nurse/editDesc")
    Observable<BaseRespose> editDesc( @Field("desc") String desc);

    /**
     * pass is sent as an int flag. record and sign are plain strings whose content the caller
     * prepares.
     */
    @FormUrlEncoded
    @POST("order/audit")
    Observable<BaseRespose<SignInBean>> audit(@Field("step_id") int step_id, @Field("lat") String lat,
                                              @Field("lng") String lng, @Field("pass") int pass,
                                              @Field("address") String address, @Field("record") String record,
                                              @Field("sign") String sign);

    /**
     * Posts to order/selfAudit and expects the data as a bare String.
     */
    @FormUrlEncoded
    @POST("order/selfAudit")
    Observable<BaseRespose<String>> getUserForm(@Field("order_id") int order_id);
    /**
     * Paged lists send the page number as a form field, with one request per page.
     */
    @FormUrlEncoded
    @POST("nurse/persons")
    Observable<BaseRespose<PersonsBean>> serviceObject(@Field("page") int page);

    @FormUrlEncoded
    @POST("course/list")
    Observable<BaseRespose<CourseListBean>> lessonList(@Field("page") int page);

    /**
     * lesson and getListLesson declare the same path, fields and result type.
     */
    @FormUrlEncoded
    @POST("course/lessonList")
    Observable<BaseRespose<LessonListBean>> lesson(@Field("course_id") int course_id, @Field("page") int page);

    @POST("nurse/bonus")
    Observable<BaseRespose<BonusBean>> getBonus();

    @FormUrlEncoded
    @POST("order/commentOnPerson")
    Observable<BaseRespose<EvaluateBean>> evaluate(@Field("step_id") int stepId, @Field("cooperate") int cooperate);

    /**
     * tab selects which task list is returned, with WaitFragment passing "wait", and page picks
     * the page. The reply carries the page number, rows and a next-page flag.
     */
    @FormUrlEncoded
    @POST("order/listForNurseV2")
    Observable<BaseRespose<ListNurse.DataBean>> getTask(@Field("tab") String tab, @Field("page") int page);

    @FormUrlEncoded
    @POST("order/stepDetail")
    Observable<BaseRespose<StepDetailBean>> orderDetail(@Field("step_id") int step_id);

    @FormUrlEncoded
    @POST("order/garbageDetail")
    Observable<BaseRespose<GarbageBean>> medicalDetail(@Field("step_id") int step_id);

    @FormUrlEncoded
    @POST("course/lessonList")
    Observable<BaseRespose<LessonListBean>> getListLesson(@Field("course_id") int course_id,@Field("page") int page);

    /**
     * The step calls key on step_id. Photos, attachments and signatures are sent as string fields,
     * not as multipart parts.
     */
    @FormUrlEncoded
    @POST("order/signIn")
    Observable<BaseRespose<SignInBean>> signIn(@Field("step_id") int step_id, @Field("lat") String lat,
                                               @Field("lng") String lng, @Field("address") String address,
                                               @Field("attach") String attach);

    /**
     * One request carries the sign-out position together with the material and the garbage
     * classification, record and photo.
     */
    @FormUrlEncoded
    @POST("order/signOutWithGarbage")
    Observable<BaseRespose<SignInBean>> signOut(@Field("step_id") int step_id, @Field("lat") String lat,
                                                @Field("lng") String lng, @Field("address") String address,
                                                @Field("material") String material,
                                                @Field("garbage_classification") String garbageClassification,
                                                @Field("garbage_record") String garbageRecord,
                                                @Field("garbage_photo") String garbagePhoto,
                                                @Field("sign") String sign);

    @FormUrlEncoded
    @POST("order/submitGarbage")
    Observable<BaseRespose<SignInBean>> wareHouse(@Field("step_id") int step_id, @Field("lat") String lat,
                                                  @Field("lng") String lng, @Field("address") String address,
                                                  @Field("dept") String dept,
                                                  @Field("in_dept_photo") String deptPic);

    @FormUrlEncoded
    @POST("order/submitNursingRecord")
    Observable<BaseRespose<SignInBean>> nurseRecord(@Field("step_id") int step_id,
                                                    @Field("remark") String remark,
                                                    @Field("attach") String attach);

    @FormUrlEncoded
    @POST("order/nurseAudit")
    Observable<BaseRespose<String>> nurseAudit(@Field("order_id") int order_id);

    @FormUrlEncoded
    @POST("message/new")
    Observable<BaseRespose<List<MsgBean>>> getMessage(@Field("last_id") int last_id);

    @FormUrlEncoded
    @POST("person/detail")
    Observable<BaseRespose<ObjectDetailBean>> personDetail(@Field("person_id") int person_id);

    /**
     * hospital_id is a String here, while hospitalInfo and org take it as an int.
     */
    @FormUrlEncoded
    @POST("question/form")
    Observable<BaseRespose<FormBean>> getFrom(@Field("item_sn") String item_sn,
                                              @Field("hospital_id") String hospitalId,
                                              @Field("app") String app);

    @Multipart
    @POST("file/uploadMutiFile")
    Observable<BaseRespose<FilesBean>> uploadMultiFile(@PartMap Map<String, String> params, @Part List<MultipartBody.Part> file);

    @Multipart
    @POST("file/upload")
    Observable<BaseRespose<FileBean>> uploadFile(@PartMap Map<String, String> params, @Part MultipartBody.Part file);


}

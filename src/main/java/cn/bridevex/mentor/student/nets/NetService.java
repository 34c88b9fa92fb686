/*
 * Turns each remote endpoint of NetApi into an RxJava Observable whose work is subscribed on the
 * io scheduler and whose results are delivered on the Android main thread. Each request method
 * gets the current NetApi from the shared Net instance through getApi, builds the matching call,
 * and wraps it with addSchedulers before returning it. Apart from a fixed platform tag in
 * bindPushId and the app version code in getLatestVersion, arguments reach NetApi exactly as the
 * caller passed them, without checks or conversion. The object is reached only through
 * getInstance, which creates it on the first call and returns that same object on every later
 * call.
 */
package cn.bridevex.mentor.student.nets;

import android.content.Context;

import cn.bridevex.mentor.student.entitys.CityDataEntity;
import cn.bridevex.mentor.student.entitys.CompanyInfoEntity;
import cn.bridevex.mentor.student.entitys.ComplaintsTypeEntity;
import cn.bridevex.mentor.student.entitys.ConfigurationEntity;
import cn.bridevex.mentor.student.entitys.CoursewareEntity;
import cn.bridevex.mentor.student.entitys.GeneralEntity;
import cn.bridevex.mentor.student.entitys.InfoSimpleEntity;
import cn.bridevex.mentor.student.entitys.IntentionListEntity;
import cn.bridevex.mentor.student.entitys.LoginResultEntity;
import cn.bridevex.mentor.student.entitys.MentorCommentEntity;
import cn.bridevex.mentor.student.entitys.MentorDetailEntity;
import cn.bridevex.mentor.student.entitys.MentorEntity;
import cn.bridevex.mentor.student.entitys.MentorListEntity;
import cn.bridevex.mentor.student.entitys.MentorRecommendEntity;
import cn.bridevex.mentor.student.entitys.MentorStudentInfoEntity;
import cn.bridevex.mentor.student.entitys.MessageNumberEntity;
import cn.bridevex.mentor.student.entitys.MessageinternshipNumberEntity;
import cn.bridevex.mentor.student.entitys.MyUserInfoEntity;
import cn.bridevex.mentor.student.entitys.RecipientEntity;
import cn.bridevex.mentor.student.entitys.RecruitDetailEntity;
import cn.bridevex.mentor.student.entitys.RecruitLatestEntity;
import cn.bridevex.mentor.student.entitys.RecruitListEntity;
import cn.bridevex.mentor.student.entitys.RecruitpositionEntity;
import cn.bridevex.mentor.student.entitys.ShareLinkEntity;
import cn.bridevex.mentor.student.entitys.TenXunUploadParams;
import cn.bridevex.mentor.student.entitys.VersionEntity;

import com.alibaba.sdk.android.oss.OSSClient;
import com.leo.afbaselibrary.nets.entities.PageListEntity;
import com.leo.afbaselibrary.utils.AFUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NetService {

    /**
     * Stays null until the first getInstance call and is never reset afterwards, so the one
     * NetService lives for the rest of the process.
     */
    private static NetService sInstance;
    /**
     * Captured once in the constructor, but NetApi is not stored here: getApi asks this Net for it
     * on every request, so each call uses whatever Net hands out at that moment.
     */
    private Net mNet;
    private OSSClient mOssClient;
    private String mOssEndpoint;

    /**
     * The first call runs the private constructor, which fetches Net.getInstance; later calls skip
     * the null check's body and return the stored object.
     */
    public static NetService getInstance() {
        if (sInstance == null) {
            sInstance = new NetService();
        }
        return sInstance;
    }

    private NetService() {
        mNet = Net.getInstance();
    }

    /**
     * Every request method goes through this instead of holding a NetApi field, so no request
     * reuses a stale API object kept by this class.
     */
    private NetApi getApi() {
        return mNet.getApi();
    }

    /**
     * subscribeOn(io) moves the subscription, and so the upstream request, onto the io thread
     * pool; observeOn(mainThread) then delivers onNext, onError and onComplete on the Android main
     * thread. Without observeOn, subscribers that touch views would be called from a background
     * thread. The type parameter keeps each endpoint's result type unchanged.
     */
    private <K> Observable<K> addSchedulers(Observable<K> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The platform value is fixed to "ANDROID", so callers pass only the push id and cannot send
     * another platform.
     */
    public Observable<String> bindPushId(String pushId) {
        return addSchedulers(getApi().bindPushId(pushId, "ANDROID"));
    }


    /**
     * Sends the installed app's version code as a string, e.g. version code 42 becomes "42", plus
     * a fixed second argument of 0. The doOnNext hook sits before addSchedulers, so anything
     * placed in it runs before the switch to the main thread.
     */
    public Observable<VersionEntity> getLatestVersion(Context context) {
        return addSchedulers(getApi().getLatestVersion(String.valueOf(AFUtil.getVersionCode(context)), 0)
                .doOnNext(new Consumer<VersionEntity>() {
                    @Override
                    public void accept(VersionEntity versionEntity) throws Exception {
                        // do nothing
                    }
                }));
    }

    public Observable<String> richText(int type) {
        return addSchedulers(getApi().richText(type));
    }

    public Observable<LoginResultEntity> wechatlogin(String unionid, String openid, String photo, String nickname, String sex) {
        return addSchedulers(getApi().wechatlogin(unionid, openid, photo, nickname, sex));
    }

    public Observable<String> mailsend(String phone) {
        return addSchedulers(getApi().mailsend(phone));
    }

    public Observable<String> mailverify(String phone, String code) {
        return addSchedulers(getApi().mailverify(phone, code));
    }

    /**
     * version is a long and is sent as given; the returned ConfigurationEntity also supplies the
     * ProfessionalsBean type used by searchschool.
     */
    public Observable<ConfigurationEntity> configinfo(long version) {
        return addSchedulers(getApi().configinfo(version));
    }

    public Observable<List<CityDataEntity.ChildsBeanX>> hotcity() {
        return addSchedulers(getApi().hotcity());
    }

    /**
     * page and id are forwarded unchanged; this method does not check that page is positive.
     */
    public Observable<PageListEntity<CoursewareEntity>> mentorcoursewarelist(int page, String id) {
        return addSchedulers(getApi().mentorcoursewarelist(page, id));
    }

    public Observable<List<RecipientEntity>> messagestudentslist() {
        return addSchedulers(getApi().messagestudentslist());
    }

    /**
     * The map reference is handed straight to NetApi; this class neither copies nor validates its
     * keys or values, so changing the map before subscribing may change what is sent.
     */
    public Observable<PageListEntity<RecruitListEntity>> recruitlist(Map<String,Object> map) {
        return addSchedulers(getApi().recruitlist(map));
    }

    public Observable<List<ComplaintsTypeEntity>> othercomplaintstypelist() {
        return addSchedulers(getApi().othercomplaintstypelist());
    }

    public Observable<CompanyInfoEntity> companyinfo(String id) {
        return addSchedulers(getApi().companyinfo(id));
    }

    /**
     * type and page are forwarded as given. Zero or negative values are not rejected here.
     */
    public Observable<PageListEntity<MentorListEntity>> messageinternshiplist(int type, int page) {
        return addSchedulers(getApi().messageinternshiplist(type, page));
    }

    public Observable<String> commonloginout() {
        return addSchedulers(getApi().commonloginout());
    }

    /**
     * Like recruitlist, the caller builds the whole query map and it is forwarded untouched.
     */
    public Observable<PageListEntity<MentorRecommendEntity>> mentorrecommend(Map<String,Object> map) {
        return addSchedulers(getApi().mentorrecommend(map));
    }

    public Observable<List<MentorEntity>> mentorlist() {
        return addSchedulers(getApi().mentorlist());
    }

    public Observable<List<ConfigurationEntity.ProfessionalsBean>> searchschool(String name) {
        return addSchedulers(getApi().searchschool(name));
    }

    public Observable<String> guidebasic_info(int sex, String fullname, String birthday) {
        return addSchedulers(getApi().guidebasic_info(sex, fullname, birthday));
    }

    /**
     * lng and lat are boxed Doubles, so null is accepted by the type and is passed on as-is rather
     * than replaced with a default.
     */
    public Observable<PageListEntity<GeneralEntity>> usereducationschoolsearch(String term,Double lng,Double lat,int page) {
        return addSchedulers(getApi().usereducationschoolsearch(term, lng, lat, page));
    }

    public Observable<List<GeneralEntity>> usereducationprofessional(String term) {
        return addSchedulers(getApi().usereducationprofessional(term));
    }

    /**
     * All eight values are Strings and are forwarded in exactly this order. Swapping two of them,
     * for example school_name and professional_name, still compiles and sends the wrong field.
     */
    public Observable<String> guidenow_work(String school_name, String degree, String professional_id, String professional_name, String advantage,
                                            String skills, String time_start, String time_end) {
        return addSchedulers(getApi().guidenow_work(school_name, degree,professional_id, professional_name,advantage, skills,time_start,time_end));
    }

    /**
     * region is an int while both salary bounds are Strings; the bounds are not parsed or ordered
     * here.
     */
    public Observable<String> guidetutoring(String industry,String position,String time,int region,String salary_start,String salary_end) {
        return addSchedulers(getApi().guidetutoring(industry, position, time, region, salary_start,salary_end));
    }

    public Observable<List<RecruitpositionEntity>> recruitpositionlist() {
        return addSchedulers(getApi().recruitpositionlist());
    }

    /**
     * salary_start and salary_end stay as strings and are not parsed or compared here.
     */
    public Observable<String> modifyintention(String object_id, String industry, String position, String time, int region,String salary_start, String salary_end) {
        return addSchedulers(getApi().modifyintention(object_id, industry, position,time,region,salary_start,salary_end));
    }

    public Observable<RecruitDetailEntity> recruitdetail(String id) {
        return addSchedulers(getApi().recruitdetail(id));
    }

    public Observable<String> usercollection(String id) {
        return addSchedulers(getApi().usercollection(id));
    }

    public Observable<String> recruitinvitationinternship(String id) {
        return addSchedulers(getApi().recruitinvitationinternship(id));
    }

    public Observable<MentorDetailEntity> mentordetail(String id) {
        return addSchedulers(getApi().mentordetail(id));
    }

    /**
     * mentor_uid selects the mentor and page the slice of comments; neither is checked locally.
     */
    public Observable<PageListEntity<MentorCommentEntity>> mentorcommentlist(String mentor_uid,int page) {
        return addSchedulers(getApi().mentorcommentlist(mentor_uid, page));
    }

    public Observable<MessageNumberEntity> messagenumber() {
        return addSchedulers(getApi().messagenumber());
    }

    public Observable<MessageinternshipNumberEntity> messageinternshipnumber() {
        return addSchedulers(getApi().messageinternshipnumber());
    }

    public Observable<PageListEntity<IntentionListEntity>> recruitlistinfo(int page) {
        return addSchedulers(getApi().recruitlistinfo(page));
    }

    public Observable<InfoSimpleEntity> userinfosimple() {
        return addSchedulers(getApi().userinfosimple());
    }

    public Observable<PageListEntity<RecruitListEntity>> usercollectionlist(int page) {
        return addSchedulers(getApi().usercollectionlist(page));
    }

    /**
     * images is a single String, so how several images are joined into it is decided by the
     * caller, not here.
     */
    public Observable<String> userfeedback(String content,String images) {
        return addSchedulers(getApi().userfeedback(content, images));
    }

    public Observable<MyUserInfoEntity> userinfo() {
        return addSchedulers(getApi().userinfo());
    }

    public Observable<String> useradvantagemodify(String advantage) {
        return addSchedulers(getApi().useradvantagemodify(advantage));
    }

    /**
     * Carries the account, a type number, text and the images string in that order; the type is
     * not checked against othercomplaintstypelist here.
     */
    public Observable<String> messagecomplaints(String account,int type,String content,String images) {
        return addSchedulers(getApi().messagecomplaints(account, type, content, images));
    }

    /**
     * Fetches the parameters that the caller needs for a Tencent upload; this class only schedules
     * the request.
     */
    public Observable<TenXunUploadParams> tencentkey() {
        return addSchedulers(getApi().tencentkey());
    }

    public Observable<String> userinfomodify(String portrait, String nickName, String birthday, int sex) {
        return addSchedulers(getApi().userinfomodify(portrait, nickName, birthday, sex));
    }

    public Observable<String> skillschange(String skills) {
        return addSchedulers(getApi().skillschange(skills));
    }

    /**
     * The whole job record travels in the caller's map, which is forwarded without copying or
     * validation.
     */
    public Observable<String> userjobmodify(Map<String,Object> map) {
        return addSchedulers(getApi().userjobmodify(map));
    }

    public Observable<String> userjobremove(String project_id) {
        return addSchedulers(getApi().userjobremove(project_id));
    }

    /**
     * Same pattern as userjobmodify: the map is forwarded as-is, and removal goes through
     * usereducationremove with a single id.
     */
    public Observable<String> usereducationmodify(Map<String,Object> map) {
        return addSchedulers(getApi().usereducationmodify(map));
    }

    public Observable<String> usereducationremove(String education_experience_id) {
        return addSchedulers(getApi().usereducationremove(education_experience_id));
    }

    public Observable<String> mentorpraise(String uid) {
        return addSchedulers(getApi().mentorpraise(uid));
    }

    public Observable<String> mentorapply(String uid) {
        return addSchedulers(getApi().mentorapply(uid));
    }

    public Observable<MentorStudentInfoEntity> messagementor_info(String uid) {
        return addSchedulers(getApi().messagementor_info(uid));
    }

    /**
     * method is forwarded as a plain int; which values are meaningful is not checked here, and
     * messageremove, mentorstudentdisturb and messagesetting all share this account plus method
     * shape.
     */
    public Observable<String> messageremove(String account,int method) {
        return addSchedulers(getApi().messageremove(account, method));
    }

    public Observable<String> mentorstudentdisturb(String account,int method) {
        return addSchedulers(getApi().mentorstudentdisturb(account, method));
    }

    public Observable<String> messagesetting(String account,int method) {
        return addSchedulers(getApi().messagesetting(account, method));
    }

    public Observable<String> messagereading() {
        return addSchedulers(getApi().messagereading());
    }

    public Observable<String> messagementorcomment(String object_id,String content) {
        return addSchedulers(getApi().messagementorcomment(object_id, content));
    }

    public Observable<String> userremoveintention(String intentionId) {
        return addSchedulers(getApi().userremoveintention(intentionId));
    }

    /**
     * id and type are forwarded unchanged; the returned ShareLinkEntity holds the server's share
     * data.
     */
    public Observable<ShareLinkEntity> othershare(String id,int type) {
        return addSchedulers(getApi().othershare(id, type));
    }

    /**
     * Same order as wechatlogin. Since every value is a String, a swap would not be caught by the
     * compiler.
     */
    public Observable<String> userwechatchange(String unionid,String openid,String photo,String nickname,String sex) {
        return addSchedulers(getApi().userwechatchange(unionid, openid, photo, nickname, sex));
    }

    public Observable<CoursewareEntity> mentorcoursewareopen(String id) {
        return addSchedulers(getApi().mentorcoursewareopen(id));
    }

    /**
     * Takes the newest object id the caller already has, as a long, and forwards it so the server
     * can answer relative to it.
     */
    public Observable<RecruitLatestEntity> positionlatest(long latest_object_id) {
        return addSchedulers(getApi().positionlatest(latest_object_id));
    }

    /**
     * type, message_id and content are sent in this order; message_id is an int, unlike most ids
     * in this class, which are Strings.
     */
    public Observable<String> messageassistant(int type, int message_id,String content) {
        return addSchedulers(getApi().messageassistant(type, message_id,content));
    }
}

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

/**
 * Every public method here wraps one NetApi call the same way, so requests run on the io scheduler
 * and results arrive on the Android main thread. Each returned Observable is cold: nothing is sent
 * until a caller subscribes, and each subscription sends the request again.
 */
public class NetService {

    private static NetService sInstance;
    private Net mNet;
    private OSSClient mOssClient;
    private String mOssEndpoint;

    /**
     * The instance is built on the first call and reused after that, so Net.getInstance() is read
     * only once, in the constructor.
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
     * The api is read from mNet on every request instead of being kept in a field, so each call
     * uses whatever NetApi mNet returns at that moment.
     */
    private NetApi getApi() {
        return mNet.getApi();
    }

    /**
     * subscribeOn(io) keeps the network work off the main thread, and observeOn(main) lets
     * subscribers touch views in onNext and onError. Operators a caller adds after this method
     * also run on the main thread. Operators attached before it, like the doOnNext in
     * getLatestVersion, run on the io thread.
     */
    private <K> Observable<K> addSchedulers(Observable<K> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<String> bindPushId(String pushId) {
        // The platform tag sent with the push id is always the literal "ANDROID".
        return addSchedulers(getApi().bindPushId(pushId, "ANDROID"));
    }


    public Observable<VersionEntity> getLatestVersion(Context context) {
        // The installed version code goes out as a decimal string, so code 12 is sent as "12". The
        // second argument is always 0.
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

    /**
     * Order here is expiresIn, then refreshToken, then scope. userwechatchange uses a different
     * order for the same kind of values, so check positions when editing either method.
     */
    public Observable<LoginResultEntity> wechatlogin(String openId, String accessToken, String expiresIn, String refreshToken, String scope) {
        return addSchedulers(getApi().wechatlogin(openId, accessToken, expiresIn, refreshToken, scope));
    }

    public Observable<String> mailsend(String email) {
        return addSchedulers(getApi().mailsend(email));
    }

    public Observable<String> mailverify(String email, String code) {
        return addSchedulers(getApi().mailverify(email, code));
    }

    public Observable<ConfigurationEntity> configinfo(long v) {
        return addSchedulers(getApi().configinfo(v));
    }

    public Observable<List<CityDataEntity.ChildsBeanX>> hotcity() {
        return addSchedulers(getApi().hotcity());
    }

    public Observable<PageListEntity<CoursewareEntity>> mentorcoursewarelist(int page, String id) {
        return addSchedulers(getApi().mentorcoursewarelist(page, id));
    }

    public Observable<List<RecipientEntity>> messagestudentslist() {
        return addSchedulers(getApi().messagestudentslist());
    }

    /**
     * The map is passed on unchanged; this method adds no paging or default keys of its own.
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
     * current and pageSize are forwarded as given. Zero or negative values are not rejected here.
     */
    public Observable<PageListEntity<MentorListEntity>> messageinternshiplist(int current, int pageSize) {
        return addSchedulers(getApi().messageinternshiplist(current, pageSize));
    }

    public Observable<String> commonloginout() {
        return addSchedulers(getApi().commonloginout());
    }

    public Observable<PageListEntity<MentorRecommendEntity>> mentorrecommend(Map<String,Object> map) {
        return addSchedulers(getApi().mentorrecommend(map));
    }

    public Observable<List<MentorEntity>> mentorlist() {
        return addSchedulers(getApi().mentorlist());
    }

    public Observable<List<ConfigurationEntity.ProfessionalsBean>> searchschool(String name) {
        return addSchedulers(getApi().searchschool(name));
    }

    public Observable<String> guidebasic_info(int graduate_year, String school_id, String hometown) {
        return addSchedulers(getApi().guidebasic_info(graduate_year, school_id, hometown));
    }

    /**
     * lat and lng are boxed, so null can be passed, and it is forwarded as is.
     */
    public Observable<PageListEntity<GeneralEntity>> usereducationschoolsearch(String term,Double lng,Double lat,int page) {
        return addSchedulers(getApi().usereducationschoolsearch(term, lng, lat, page));
    }

    public Observable<List<GeneralEntity>> usereducationprofessional(String term) {
        return addSchedulers(getApi().usereducationprofessional(term));
    }

    /**
     * All eight values are Strings and are forwarded in exactly this order. Swapping two of them,
     * for example company and company_name, still compiles and sends the wrong field.
     */
    public Observable<String> guidenow_work(String company, String company_nature, String company_scale, String company_name, String job_nature,
                                            String experience_type, String company_city, String position) {
        return addSchedulers(getApi().guidenow_work(company, company_nature,company_scale, company_name,job_nature, experience_type,company_city,position));
    }

    public Observable<String> guidetutoring(String term,String school,String academy,int graduate_year,String dormitory_id,String dormitory_name) {
        return addSchedulers(getApi().guidetutoring(term, school, academy, graduate_year, dormitory_id,dormitory_name));
    }

    public Observable<List<RecruitpositionEntity>> recruitpositionlist() {
        return addSchedulers(getApi().recruitpositionlist());
    }

    /**
     * salary_min and salary_max stay as strings and are not parsed or compared here.
     */
    public Observable<String> modifyintention(String jobTitle, String jobCityId, String jobId, String industry, int type,String salary_min, String salary_max) {
        return addSchedulers(getApi().modifyintention(jobTitle, jobCityId, jobId,industry,type,salary_min,salary_max));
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

    public Observable<String> userfeedback(String msg,String contact) {
        return addSchedulers(getApi().userfeedback(msg, contact));
    }

    public Observable<MyUserInfoEntity> userinfo() {
        return addSchedulers(getApi().userinfo());
    }

    public Observable<String> useradvantagemodify(String advantage) {
        return addSchedulers(getApi().useradvantagemodify(advantage));
    }

    public Observable<String> messagecomplaints(String uid,int complaints_type_id,String details,String contact) {
        return addSchedulers(getApi().messagecomplaints(uid, complaints_type_id, details, contact));
    }

    public Observable<TenXunUploadParams> tencentkey() {
        return addSchedulers(getApi().tencentkey());
    }

    public Observable<String> userinfomodify(String portrait, String nickName, String birthday, int sex) {
        return addSchedulers(getApi().userinfomodify(portrait, nickName, birthday, sex));
    }

    public Observable<String> skillschange(String skills) {
        return addSchedulers(getApi().skillschange(skills));
    }

    public Observable<String> userjobmodify(Map<String,Object> map) {
        return addSchedulers(getApi().userjobmodify(map));
    }

    public Observable<String> userjobremove(String work_experience_id) {
        return addSchedulers(getApi().userjobremove(work_experience_id));
    }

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

    public Observable<String> messageremove(String uid,int identity) {
        return addSchedulers(getApi().messageremove(uid, identity));
    }

    public Observable<String> mentorstudentdisturb(String uid,int status) {
        return addSchedulers(getApi().mentorstudentdisturb(uid, status));
    }

    public Observable<String> messagesetting(String uid,int type) {
        return addSchedulers(getApi().messagesetting(uid, type));
    }

    public Observable<String> messagereading() {
        return addSchedulers(getApi().messagereading());
    }

    public Observable<String> mentorstudenttop(String uid,String type) {
        return addSchedulers(getApi().mentorstudenttop(uid, type));
    }

    public Observable<String> userremoveintention(String intentionId) {
        return addSchedulers(getApi().userremoveintention(intentionId));
    }

    public Observable<ShareLinkEntity> othershare(String type,int id) {
        return addSchedulers(getApi().othershare(type, id));
    }

    /**
     * Unlike wechatlogin, unionId comes second and refreshToken comes before expiresIn. Since
     * every value is a String, a swap would not be caught by the compiler.
     */
    public Observable<String> userwechatchange(String openId,String unionId,String accessToken,String refreshToken,String expiresIn) {
        return addSchedulers(getApi().userwechatchange(openId, unionId, accessToken, refreshToken, expiresIn));
    }

    public Observable<CoursewareEntity> mentorcoursewareopen(String id) {
        return addSchedulers(getApi().mentorcoursewareopen(id));
    }

    public Observable<RecruitLatestEntity> positionlatest(long time) {
        return addSchedulers(getApi().positionlatest(time));
    }

    public Observable<String> messageassistant(int current, int pageSize,String uid) {
        return addSchedulers(getApi().messageassistant(current, pageSize,uid));
    }
}

/*
 * Declares the Retrofit service used through Net. Each method maps a server path, relative to the
 * base URL, to an RxJava Observable of a parsed entity, a page, a list or a plain String. Every
 * request is a POST, yet most methods send their arguments as URL query parameters. bindPushId and
 * the four methods that take a field map send a form-encoded body instead. The constants hold the
 * live and mock base addresses that Net returns, plus two more strings.
 */
package cn.bridevex.mentor.student.nets;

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

import com.leo.afbaselibrary.nets.entities.PageListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetApi {

    //服务器的域名地址
    String domainName = "https://api.student.example/rest/";
    //伪造数据的域名地址
    String rapUrl = "http://203.0.113.10:48080/app/mock/21/";

    /**
     * A bare host name with no scheme or path, unlike the URL constants around it.
     */
    String endpoint = "oss-cn-shanghai.aliyuncs.com";
    /**
     * Same text as domainName but a separate constant, so editing one leaves the other unchanged.
     */
    String baseUrl = "https://api.student.example/rest/";

    /**
     * Form-encoded: both values go into the request body as fields, and a null value is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("user/push")
    Observable<String> bindPushId(@Field("push_id") String push_id,
                                  @Field("device_type") String device_type
    );

    /**
     * All five values go in the query string of a POST; any value passed as null is omitted rather
     * than sent empty.
     */
    @POST("wechat/login")
    Observable<LoginResultEntity> wechatlogin(
            @Query("unionid") String unionid,
            @Query("openid") String openid,
            @Query("photo") String photo,
            @Query("nickname") String nickname,
            @Query("sex") String sex
    );

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body, as it does for every
     * argument-less method here.
     */
    @POST("user/logout")
    Observable<String> commonloginout();

    /**
     * Takes only the phone number; mailverify later sends the same phone together with the
     * received code.
     */
    @POST("sms/send")
    Observable<String> mailsend(
            @Query("phone") String phone
    );

    @POST("sms/verify")
    Observable<String> mailverify(
            @Query("phone") String phone,
            @Query("sms") String sms
    );
    @POST("user/home")
    Observable<MyUserInfoEntity> userinfo(
    );


    @POST("user/info/simple")
    Observable<InfoSimpleEntity> userinfosimple(
    );

    @POST("user/wechat/change")
    Observable<String> userwechatchange(
            @Query("unionid") String unionid,
            @Query("openid") String openid,
            @Query("photo") String photo,
            @Query("nickname") String nickname,
            @Query("sex") String sex
    );

    /**
     * sex is a primitive int, so it is always sent, while null strings are dropped from the query.
     */
    @POST("user/modify/basic")
    Observable<String> userinfomodify(
            @Query("photo") String photo,
            @Query("name") String name,
            @Query("born") String born,
            @Query("sex") int sex
    );


    /**
     * Shares the search/school path with usereducationschoolsearch, but sends object_id and
     * expects a plain list of ProfessionalsBean rather than a page.
     */
    @POST("search/school")
    Observable<List<ConfigurationEntity.ProfessionalsBean>> searchschool(
            @Query("object_id") String object_id
    );


    /**
     * Each map entry becomes one form field with its value turned into a string; Retrofit throws
     * on a null map, key or value.
     */
    @FormUrlEncoded
    @POST("user/modify/project")
    Observable<String> userjobmodify(@FieldMap Map<String, Object> params);


    @POST("user/remove/project")
    Observable<String> userjobremove(
            @Query("object_id") String object_id
    );
    @POST("search/professional")
    Observable<List<GeneralEntity>> usereducationprofessional(
            @Query("search_value") String search_value
    );
    /**
     * longitude and latitude are boxed Doubles, so a null leaves them out of the query, while the
     * int page is always sent.
     */
    @POST("search/school")
    Observable<PageListEntity<GeneralEntity>> usereducationschoolsearch(
            @Query("search_value") String search_value,
            @Query("longitude") Double longitude,
            @Query("latitude") Double latitude,
            @Query("page") int page
    );


    /**
     * Follows the same field-map rules as userjobmodify: a null key or value is rejected.
     */
    @FormUrlEncoded
    @POST("user/modify/education")
    Observable<String> usereducationmodify(@FieldMap Map<String, Object> params);
    @POST("user/remove/education")
    Observable<String> usereducationremove(
            @Query("object_id") String object_id
    );


    @POST("tencent/key")
    Observable<TenXunUploadParams> tencentkey(

    );


    @POST("complaints/type/list")
    Observable<List<ComplaintsTypeEntity>> othercomplaintstypelist(

    );

    @POST("other/feedback")
    Observable<String> userfeedback(
            @Query("content") String content,
            @Query("images") String images
    );

    @POST("message/mentor/comment")
    Observable<String> messagementorcomment(
            @Query("object_id") String object_id,
            @Query("content") String content
    );

    @POST("message/remove")
    Observable<String> messageremove(
            @Query("account") String account,
            @Query("method") int method
    );




    /**
     * type and message_id are ints and always sent; content is omitted when null.
     */
    @POST("message/assistant")
    Observable<String> messageassistant(
            @Query("type") int type,
            @Query("message_id") int message_id,
            @Query("content") String content
    );

    @POST("other/share")
    Observable<ShareLinkEntity> othershare(
            @Query("object_id") String object_id,
            @Query("type") int type
    );

    @POST("user/modify/intention")
    Observable<String> modifyintention(
            @Query("object_id") String object_id,
            @Query("industry") String industry,
            @Query("position") String position,
            @Query("time") String time,
            @Query("region") int region,
            @Query("salary_start") String salary_start,
            @Query("salary_end") String salary_end
    );

    @POST("user/skills/change")
    Observable<String> skillschange(
            @Query("skills") String skills
    );

    @POST("user/modify/advantage")
    Observable<String> useradvantagemodify(
            @Query("advantage") String advantage
    );

    /**
     * Returns the same page type as recruitlist, so both yield pages of RecruitListEntity items.
     */
    @POST("user/position/collection")
    Observable<PageListEntity<RecruitListEntity>> usercollectionlist(
            @Query("page") int page
    );
     @POST("position/collection")
    Observable<String> usercollection(
            @Query("object_id") String object_id
    );


    @POST("position/detail")
    Observable<RecruitDetailEntity> recruitdetail(
            @Query("object_id") String object_id
    );

    /**
     * version is a long, so it is always sent, zero included.
     */
    @POST("config/find")
    Observable<ConfigurationEntity> configinfo(
            @Query("version") long version
    );

    @POST("position/apply")
    Observable<String> recruitinvitationinternship(
            @Query("object_id") String object_id
    );



    @POST("user/remove/intention")
    Observable<String> userremoveintention(
            @Query("object_id") String object_id
    );




    /**
     * Sends the id as a long; the int latest_object_id read from RecruitLatestEntity widens
     * without loss when passed back in.
     */
    @POST("position/latest")
    Observable<RecruitLatestEntity> positionlatest(
           @Query("latest_object_id") long latest_object_id
    );

    /**
     * The result is typed as a String, not a parsed entity.
     */
    @POST("other/agreement")
    Observable<String> richText(
            @Query("type") int type
    );


    /**
     * type is an int and always sent; content and images are dropped from the query when null.
     */
    @POST("message/complaints")
    Observable<String> messagecomplaints(
            @Query("account") String account,
            @Query("type") int type,
            @Query("content") String content,
            @Query("images") String images
    );


    @POST("message/mentor_info")
    Observable<MentorStudentInfoEntity> messagementor_info(
            @Query("account") String account
    );






    /**
     * mentorstudentdisturb sends the identical request, with the same path and the same two
     * parameters, under another name.
     */
    @POST("message/setting")
    Observable<String> messagesetting(
            @Query("account") String account,
            @Query("method") int method
    );

    /**
     * Same request as messagesetting; either method reaches message/setting.
     */
    @POST("message/setting")
    Observable<String> mentorstudentdisturb(
            @Query("account") String account,
            @Query("method") int method
    );



    @POST("message/reading")
    Observable<String> messagereading(

    );

    /**
     * Posts to message/list; type and page are ints and always sent.
     */
    @POST("message/list")
    Observable<PageListEntity<MentorListEntity>> messageinternshiplist(
            @Query("type") int type,
            @Query("page") int page
    );

    @POST("message/number/internship")
    Observable<MessageinternshipNumberEntity> messageinternshipnumber(

    );

    @POST("message/students/list")
    Observable<List<RecipientEntity>> messagestudentslist(

    );










    /**
     * Returns the ChildsBeanX type of CityDataEntity directly as a list.
     */
    @POST("hot/city")
    Observable<List<CityDataEntity.ChildsBeanX>> hotcity(

    );

    @POST("message/number")
    Observable<MessageNumberEntity> messagenumber(

    );


    /**
     * The query names here are fullname and birthday, not the name and born used by
     * userinfomodify.
     */
    @POST("guide/basic")
    Observable<String> guidebasic_info(
            @Query("sex") int sex,
            @Query("fullname")
             String fullname,
            @Query("birthday")
            String birthday
    );

    /**
     * Posts to guide/education and sends school, degree, professional, advantage, skills and the
     * time range in one query string.
     */
    @POST("guide/education")
    Observable<String> guidenow_work(
            @Query("school_name") String school_name,
            @Query("degree") String degree,
            @Query("professional_id") String professional_id,
            @Query("professional_name") String professional_name,
            @Query("advantage") String advantage,
            @Query("skills") String skills,
            @Query("time_start") String time_start,
            @Query("time_end") String time_end
    );

    /**
     * Posts to guide/intention with the fields of modifyintention except object_id; region is an
     * int and always sent.
     */
    @POST("guide/intention")
    Observable<String> guidetutoring(
            @Query("industry") String industry,
            @Query("position") String position,
            @Query("time") String time,
            @Query("region") int region,
            @Query("salary_start") String salary_start,
            @Query("salary_end") String salary_end
    );


    @POST("company/info")
    Observable<CompanyInfoEntity> companyinfo(@Query("object_id") String object_id);

    @POST("mentor/detail")
    Observable<MentorDetailEntity> mentordetail(
            @Query("object_id") String object_id
    );

    @POST("mentor/apply")
    Observable<String> mentorapply(
            @Query("object_id") String object_id
    );

    @POST("mentor/courseware/open")
    Observable<CoursewareEntity> mentorcoursewareopen(
            @Query("object_id") String object_id
    );

    /**
     * Paged like mentorcoursewarelist, with MentorCommentEntity items.
     */
    @POST("mentor/comment/list")
    Observable<PageListEntity<MentorCommentEntity>> mentorcommentlist(
            @Query("object_id") String object_id,
            @Query("page") int page
    );

    /**
     * The filters and the paging values all travel in the field map, so the caller decides which
     * keys are sent; null values are rejected.
     */
    @FormUrlEncoded
    @POST("position/recommend")
    Observable<PageListEntity<RecruitListEntity>> recruitlist(@FieldMap Map<String, Object> params);

    /**
     * Uses the same field-map form as recruitlist, but its pages hold MentorRecommendEntity items.
     */
    @FormUrlEncoded
    @POST("mentor/recommend")
    Observable<PageListEntity<MentorRecommendEntity>> mentorrecommend(@FieldMap Map<String, Object> params);


    /**
     * version is a String here and type an int; a null version is left out of the query.
     */
    @POST("verify/latest")
    Observable<VersionEntity> getLatestVersion(@Query("version") String version, @Query("type") int type);

    /**
     * Takes no page number and returns a plain List rather than a PageListEntity.
     */
    @POST("mentor/list")
    Observable<List<MentorEntity>> mentorlist();

    @POST("user/intention/list")
    Observable<PageListEntity<IntentionListEntity>> recruitlistinfo(@Query("page") int page);

    @POST("user/intention/select/list")
    Observable<List<RecruitpositionEntity>> recruitpositionlist();

    /**
     * Takes page before object_id, the reverse of mentorcommentlist, so callers must pass the
     * arguments in that order.
     */
    @POST("mentor/courseware/list")
    Observable<PageListEntity<CoursewareEntity>> mentorcoursewarelist(
            @Query("page") int page,
            @Query("object_id") String object_id
    );

    @POST("mentor/praise")
    Observable<String> mentorpraise(
            @Query("object_id") String object_id
    );
}

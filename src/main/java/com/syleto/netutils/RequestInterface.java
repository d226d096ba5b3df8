/*
 * Declares the HTTP calls the app makes to its backend, one Java method per request, and Retrofit
 * builds the implementation from the annotations at runtime. Every method is a POST to a PHP
 * script, given as a path relative to the base URL that RetrofitClient sets. Each path already
 * carries fixed key and s query parameters, and the method's arguments are appended as further
 * query parameters. Every method returns Call<ResponseBody>, so nothing is converted here and the
 * caller reads and parses the raw body once it runs the call with execute or enqueue. A few
 * methods put passwords in a form body or upload an image as a multipart part.
 */
package com.syleto.netutils;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RequestInterface {

    String secure_value = "YOUR_API_KEY";
    String secure_field = "key";

    @POST("service_general.php?key=YOUR_API_KEY&s=40")
    Call<ResponseBody> getBlogSearch(@Query("blog_title") String blog_title,@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=39")
    Call<ResponseBody> getEventListSearch(@Query("name") String name,@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=21")
    Call<ResponseBody> addInquery(@Query("user_id") String user_id,@Query("event_id") String event_id,@Query("name") String name,
                                  @Query("email") String email,@Query("contact_number") String contact_number,@Query("message") String message);

    @POST("service_general.php?key=YOUR_API_KEY&s=22")
    Call<ResponseBody> getcontactgecr(@Query("user_id") String user_id);

    /**
     * ul and ll are primitive ints here, so they are always sent as decimal text, for example
     * ul=10&ll=0, and cannot be dropped. The String ul/ll parameters on the member and
     * notification methods below can be omitted by passing null.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=27")
    Call<ResponseBody> getUseFullink(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=20")
    Call<ResponseBody> getcontactaluminy(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=11")
    Call<ResponseBody> getaboutaluminy(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=16")
    Call<ResponseBody> getaboutgecr(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=2")
    Call<ResponseBody> getScollership(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=3")
    Call<ResponseBody> getNewsletter(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=41")
    Call<ResponseBody> getStatup(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=38")
    Call<ResponseBody> getStartupDetail(@Query("id") String id,@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=4")
    Call<ResponseBody> getCity(@Query("id") String id);

    @POST("service_general.php?key=YOUR_API_KEY&s=5")
    Call<ResponseBody> getMagazin(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=6")
    Call<ResponseBody> getStudymatirial(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=7")
    Call<ResponseBody> getState(@Query("id") String id);

    /**
     * Takes no arguments, so the request carries only the key and s written into the path.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=8")
    Call<ResponseBody> getDeparment();

    @POST("service_general.php?key=YOUR_API_KEY&s=9")
    Call<ResponseBody> getDesignation();

    @POST("service_general.php?key=YOUR_API_KEY&s=10")
    Call<ResponseBody> getUserType();

    /**
     * Sends thirteen query parameters in declaration order. All are Strings, so dates and the
     * is_job_ongoing value go out exactly as the caller formats them, and a null for any *_other
     * field leaves that parameter out.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=57")
    Call<ResponseBody> updateUserJobDetail(@Query("user_id") String user_id,
            @Query("job_type") String job_type,
            @Query("job_bussiness_title") String job_bussiness_title,
            @Query("job_sector") String job_sector,
            @Query("job_sector_other") String job_sector_other,
            @Query("job_industry") String job_industry,
            @Query("job_industry_other") String job_industry_other,
            @Query("job_designation") String job_designation,
            @Query("job_designation_other") String job_designation_other,
            @Query("owner_employee") String owner_employee,
            @Query("start_date") String start_date,
            @Query("end_date") String end_date,
            @Query("is_job_ongoing") String is_job_ongoing);

    @FormUrlEncoded
    @POST("service_general.php?key=YOUR_API_KEY&s=30")
    Call<ResponseBody> changePassword(@Query("user_id") String user_id, @Field("old_password") String old_password,
                         @Field("new_password") String new_password);

    @POST("service_general.php?key=YOUR_API_KEY&s=51")
    Call<ResponseBody> updateOtherDetailProfile(@Query("user_id") String user_id, @Query("whatsapp_no") String whatsapp_no,@Query("country_code") String country_code,
             @Query("address") String address,
             @Query("country_id") String country_id,
             @Query("state_id") String state_id,
            @Query("city_id") String city_id,@Query("dob") String dob,@Query("blood_group") String blood_group);

    @POST("service_general.php?key=YOUR_API_KEY&s=55")
    Call<ResponseBody> updateSocialMediaDetailProfile(@Query("user_id") String user_id, @Query("linkedin_link") String linkedin_link,@Query("fb_link") String fb_link,
                                     @Query("instagram_link") String instagram_link,
                                     @Query("youtube_link") String youtube_link,
                                     @Query("twitter_link") String twitter_link,
                                    @Query("website") String website);

    @POST("service_general.php?key=YOUR_API_KEY&s=29")
    Call<ResponseBody> updateProfile(@Query("user_id") String user_id, @Query("first_name") String first_name,@Query("last_name") String last_name,
                                     @Query("email") String email,
                                     @Query("mobile_no") String mobile_no,
                                     @Query("country_code") String country_code,
                                     @Query("type_of_user") String type_of_user,
                                     @Query("branch") String branch,
                                     @Query("passing_year") String passing_year,
                                     @Query("gender") String gender,
                                     @Query("enrollment_number") String enrollment_number);

    @Multipart
    @POST("service_general.php?key=YOUR_API_KEY&s=29")
    Call<ResponseBody> updateProfile(@Query("user_id") String user_id, @Query("first_name") String first_name,@Query("last_name") String last_name,
                                     @Query("email") String email,
                                     @Query("mobile_no") String mobile_no,
                                     @Query("country_code") String country_code,
                                     @Query("type_of_user") String type_of_user,
                                     @Query("branch") String branch,
                                     @Query("passing_year") String passing_year,
                                     @Query("gender") String gender,
                                     @Query("enrollment_number") String enrollment_number,@Part MultipartBody.Part image);


    /**
     * Only password goes in the form body. The other eleven values, refreshtoken included, are
     * appended to the URL as query parameters.
     */
    @FormUrlEncoded
    @POST("service_general.php?key=YOUR_API_KEY&s=32")
    Call<ResponseBody> registrationUser(@Query("first_name") String first_name,@Query("last_name") String last_name,
                                         @Query("email") String email,@Query("mobile_no") String mobile_no,
                                        @Query("country_code") String country_code,
                                         @Field("password") String password,@Query("type_of_user") String type_of_user,
                                        @Query("branch") String branch,
                                        @Query("passing_year") String passing_year,
                                        @Query("gender") String gender,
                                        @Query("enrollment_number") String enrollment_number,
                                        @Query("refreshtoken") String refreshtoken
                                         );


    /**
     * Uses the same split as registrationUser: password goes in the form body, and user_name and
     * refreshtoken go in the query.
     */
    @FormUrlEncoded
    @POST("service_general.php?key=YOUR_API_KEY&s=31")
    Call<ResponseBody> LoginUser(@Query("user_name") String user_name,
                                        @Field("password") String password,@Query("refreshtoken") String refreshtoken);

    @POST("service_general.php?key=YOUR_API_KEY&s=34")
    Call<ResponseBody> getIndustry();

    @POST("service_general.php?key=YOUR_API_KEY&s=35")
    Call<ResponseBody> getSector();

    @POST("service_general.php?key=YOUR_API_KEY&s=33")
    Call<ResponseBody> getCountry();

    /**
     * Shares s=33 with the no-argument getCountry overload above. Passing a null flag makes this
     * overload produce the same URL as that one.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=33")
    Call<ResponseBody> getCountry(@Query("flag") String flag);

    @POST("service_general.php?key=YOUR_API_KEY&s=26")
    Call<ResponseBody> ClientSlider(@Query("user_id") String user_id,@Query("refreshtoken") String refreshtoken);


    @POST("service_general.php?key=YOUR_API_KEY&s=36")
    Call<ResponseBody> getBlogCategory(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=37")
    Call<ResponseBody> getBlogList(@Query("cid") String cid, @Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=37")
    Call<ResponseBody> getBlogDetail(@Query("id") String id,@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=13")
    Call<ResponseBody> getEventCategory(@Query("user_id") String user_id);
    /**
     * For the same arguments, getEventList and getPopularEventList build identical requests.
     * getEventDetail shares the s=15 path but sends id instead of cid and the paging values.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=15")
    Call<ResponseBody> getEventList(@Query("cid") String cid,@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);
    @POST("service_general.php?key=YOUR_API_KEY&s=15")
    Call<ResponseBody> getPopularEventList(@Query("cid") String cid,@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=15")
    Call<ResponseBody> getEventDetail(@Query("id") String id,@Query("user_id") String user_id);


    @POST("service_general.php?key=YOUR_API_KEY&s=42")
    Call<ResponseBody> getJobDetails(@Query("id") String id,@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=43")
    Call<ResponseBody> getJobList(@Query("ul") int ul,@Query("ll") int ll);


     /**
      * getTrstimonial and getTrstimonialDetails share s=24 and differ only by the added id
      * parameter.
      */
     @POST("service_general.php?key=YOUR_API_KEY&s=24")
    Call<ResponseBody> getTrstimonial(@Query("user_id") String user_id);

     @POST("service_general.php?key=YOUR_API_KEY&s=24")
    Call<ResponseBody> getTrstimonialDetails(@Query("id") String id ,@Query("user_id") String user_id);

     @POST("service_general.php?key=YOUR_API_KEY&s=44")
    Call<ResponseBody> getPlacedStudent(@Query("user_id") String user_id);

/**
 * Mixes String filters with int paging. A null job_title, industry_id or sector_id is dropped from
 * the query, while ul and ll are always sent.
 */
@POST("service_general.php?key=YOUR_API_KEY&s=45")
    Call<ResponseBody> getjobfilter(@Query("user_id") String user_id ,@Query("job_title") String job_title,@Query("industry_id") String industry_id, @Query("sector_id") String sector_id,@Query("ul") int ul,@Query("ll") int ll);


@POST("service_general.php?key=YOUR_API_KEY&s=46")
    Call<ResponseBody> getblogcomment(@Query("user_id") String user_id ,@Query("id") String id,@Query("ul") int ul,@Query("ll") int ll);

@POST("service_general.php?key=YOUR_API_KEY&s=47")
    Call<ResponseBody> postblogcomment(@Query("user_id") String user_id ,@Query("blog_id") String blog_id,@Query("message") String message);

@POST("service_general.php?key=YOUR_API_KEY&s=78")
  Call<ResponseBody>  checkOtp(@Query("email") String email, @Query("otp") String otp);


/**
 * The new password goes in the form body and the email goes in the query.
 */
@FormUrlEncoded
@POST("service_general.php?key=YOUR_API_KEY&s=79")
    Call<ResponseBody> changeForgetPassword(@Query("email") String email, @Field("password") String password);

@POST("service_general.php?key=YOUR_API_KEY&s=50")
  Call<ResponseBody> getNews(@Query("id") String id ,@Query("user_id") String user_id);




    /**
     * This method, the two below it and CheckVersion target service_sales_executive.php instead of
     * service_general.php. Both are relative paths, so they resolve against the same base URL.
     */
    @POST("service_sales_executive.php?key=YOUR_API_KEY&s=15")
    Call<ResponseBody> ForgotPassword(@Query("username") String username);

    @POST("service_sales_executive.php?key=YOUR_API_KEY&s=16")
    Call<ResponseBody> ChangeForgotPassword(@Query("username") String username,
                                            @Query("password") String password);

    @POST("service_sales_executive.php?key=YOUR_API_KEY&s=17")
    Call<ResponseBody> CheckSecurityCode(@Query("username") String username,
                                         @Query("otp") String otp);


@POST("service_general.php?key=YOUR_API_KEY&s=48")
  Call<ResponseBody>  getProfile(@Query("id") String id,@Query("mask_type") String mask_type);


/**
 * ul and ll are Strings here, so the caller formats the numbers itself and can pass null to leave
 * them out.
 */
@POST("service_general.php?key=YOUR_API_KEY&s=49")
  Call<ResponseBody>  getMember(@Query("user_id") String user_id,@Query("id") String id,@Query("ul") String ul,@Query("ll") String ll);


@POST("service_general.php?key=YOUR_API_KEY&s=60")
  Call<ResponseBody>  getSearchMember(@Query("user_id") String user_id,@Query("id") String id,@Query("search") String search,@Query("ul") String ul,@Query("ll") String ll);

/**
 * Shares s=62 with getSearchPassingYear, which sends the same parameters plus passing_year_member,
 * near_by_member and search.
 */
@POST("service_general.php?key=YOUR_API_KEY&s=62")
  Call<ResponseBody>  getSearchDEPT(@Query("user_id") String user_id,@Query("id") String id,@Query("department_member") String department_member,@Query("ul") String ul,@Query("ll") String ll);


@POST("service_general.php?key=YOUR_API_KEY&s=52")
  Call<ResponseBody>  getUserOtherDetail(@Query("user_id") String user_id);

@POST("service_general.php?key=YOUR_API_KEY&s=56")
  Call<ResponseBody>  getUserSocialDetail(@Query("user_id") String user_id);

@POST("service_general.php?key=YOUR_API_KEY&s=58")
  Call<ResponseBody>  getUserJobDetail(@Query("user_id") String user_id);


    @POST("service_general.php?key=YOUR_API_KEY&s=61")
    Call<ResponseBody> getNearByMe(@Query("user_id") String user_id,
                                   @Query("id") String id,
                                   @Query("near_by_member") String near_by_member,
                                   @Query("ul") String ul,
                                   @Query("ll") String ll);
    /**
     * Takes the same parameters as getNearByMe but posts to s=74 instead of s=61.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=74")
    Call<ResponseBody> getLifeTimeNearByMe(@Query("user_id") String user_id,
                                   @Query("id") String id,
                                   @Query("near_by_member") String near_by_member,
                                   @Query("ul") String ul,
                                   @Query("ll") String ll);



    @POST("service_general.php?key=YOUR_API_KEY&s=62")
    Call<ResponseBody> getSearchPassingYear(@Query("user_id") String user_id,
                                            @Query("id") String id,
                                            @Query("passing_year_member") String passing_year_member,
                                            @Query("department_member") String department_member,
                                            @Query("near_by_member") String near_by_member,
                                            @Query("search") String search,
                                            @Query("ul") String ul,
                                            @Query("ll") String ll);

    /**
     * Shares s=75 with getLifeTimeSearchDEPT, which sends a subset of these parameters. The
     * argument order here differs from getSearchPassingYear because search comes before
     * department_member, so a call copied between the two must swap those arguments.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=75")
    Call<ResponseBody> getLifeTimeSearchPassingYear(@Query("user_id") String user_id,
                                            @Query("id") String id,
                                            @Query("passing_year_member") String passing_year_member,
                                            @Query("search") String search,
                                            @Query("department_member") String department_member,
                                            @Query("ul") String ul,
                                            @Query("ll") String ll);



    @POST("service_general.php?key=YOUR_API_KEY&s=63")
    Call<ResponseBody> addEventJoin(@Query("user_id") String user_id,
                                    @Query("event_id") String event_id,
                                    @Query("join_type") String join_type
    );

 /**
  * addBlogLike, adddiscussionLike and addEventLike share one shape: user_id, the target's id, and
  * a like value passed through as text. Each posts to its own s.
  */
 @POST("service_general.php?key=YOUR_API_KEY&s=59")
    Call<ResponseBody> addBlogLike(@Query("user_id") String user_id,
                                    @Query("blog_id") String blog_id,
                                    @Query("blog_like") String blog_like
    );

    @POST("service_general.php?key=YOUR_API_KEY&s=76")
    Call<ResponseBody> adddiscussionLike(@Query("user_id") String user_id,
                                    @Query("discussion_forum_id") String discussion_forum_id,
                                    @Query("discussion_forum_like") String discussion_forum_like
    );


@POST("service_general.php?key=YOUR_API_KEY&s=80")
    Call<ResponseBody> addEventLike(@Query("user_id") String user_id,
                                    @Query("event_id") String event_id,
                                    @Query("event_like") String event_like
    );



    @POST("service_general.php?key=YOUR_API_KEY&s=72")
    Call<ResponseBody> getLifeTimeMember(@Query("user_id") String user_id,
                                    @Query("id") String id,@Query("ul") String ul,@Query("ll") String ll
    );

 @POST("service_general.php?key=YOUR_API_KEY&s=73")
    Call<ResponseBody> getLifeTimeSearchMember(@Query("user_id") String user_id,
                                    @Query("id") String id,@Query("search") String search,@Query("ul") String ul,@Query("ll") String ll
    );


    @POST("service_general.php?key=YOUR_API_KEY&s=75")
    Call<ResponseBody> getLifeTimeSearchDEPT(@Query("user_id") String user_id,
                                    @Query("id") String id,@Query("department_member") String department_member,@Query("ul") String ul,@Query("ll") String ll
    );



    @POST("service_general.php?key=YOUR_API_KEY&s=69")
    Call<ResponseBody> getNotification(@Query("user_id") String user_id,
                                      @Query("ul") String ul,@Query("ll") String ll
    );

    @POST("service_general.php?key=YOUR_API_KEY&s=70")
    Call<ResponseBody> deleteNotification(@Query("user_id") String user_id,
                                       @Query("id") String id
    );

    /**
     * Unlike the other notification calls, this sends no user_id, only the notification id and the
     * status text.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=71")
    Call<ResponseBody> updateNotificationFlag(@Query("id") String id,@Query("status") String status

    );

    /**
     * Sends no arguments, only the fixed key and s=48 in the path.
     */
    @POST("service_sales_executive.php?key=YOUR_API_KEY&s=48")
    Call<ResponseBody> CheckVersion();

    @POST("service_general.php?key=YOUR_API_KEY&s=68")
    Call<ResponseBody> postDiscussionComment(@Query("user_id") String user_id, @Query("discussion_id")String discussion_id, @Query("message")String message);

    @POST("service_general.php?key=YOUR_API_KEY&s=66")
    Call<ResponseBody> getStudentCorrner(@Query("user_id") String user_id, @Query("id") String id);


    /**
     * Shares s=66 with the two-argument overload above. Java chooses between them by argument
     * count: two Strings select (user_id, id), and four select this department and paging form.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=66")
    Call<ResponseBody> getStudentCorrner(@Query("user_id") String user_id, @Query("department_id") String department_id,@Query("ul") String ul, @Query("ll") String ll);


    @POST("service_general.php?key=YOUR_API_KEY&s=12")
    Call<ResponseBody> getAlumniGallery(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=17")
    Call<ResponseBody> getAwardGallery(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=18")
    Call<ResponseBody> getFacilityGallery(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=14")
    Call<ResponseBody> getGECRGallery(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);

    @POST("service_general.php?key=YOUR_API_KEY&s=53")
    Call<ResponseBody> getDiscusionForm(@Query("user_id") String user_id,@Query("ul") int ul,@Query("ll") int ll);
    /**
     * Shares s=53 with getDiscusionForm. It replaces the int paging values with an id.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=53")
    Call<ResponseBody> getDiscusionFormDetail(@Query("user_id") String user_id,@Query("id") String id);

    @POST("service_general.php?key=YOUR_API_KEY&s=28")
    Call<ResponseBody> getPostContactus(@Query("user_id") String user_id,@Query("name") String name,@Query("email") String email,@Query("subject") String subject,@Query("message") String message,@Query("type") String type,@Query("contact_number") String contact_number);

    @POST("service_general.php?key=YOUR_API_KEY&s=81")
    Call<ResponseBody> getIcard(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=67")
    Call<ResponseBody> getDisscussioncomment(@Query("user_id") String user_id, @Query("id") String id);

    @POST("service_general.php?key=YOUR_API_KEY&s=64")
    Call<ResponseBody> getGeneralDeta(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=65")
    Call<ResponseBody> getPlasedStudentCatelog(@Query("user_id") String user_id);

    @POST("service_general.php?key=YOUR_API_KEY&s=77")
    Call<ResponseBody> findAccount(@Query("email") String email);

    /**
     * Sends the email code and the mobile code together in one query string, alongside user_id,
     * mobile_no and email.
     */
    @POST("service_general.php?key=YOUR_API_KEY&s=83")
    Call<ResponseBody> checkOtpVerify(@Query("user_id") String user_id, @Query("mobile_no") String mobile_no, @Query("email") String email, @Query("email_otp") String email_otp, @Query("mobile_otp") String mobile_otp);

    @POST("service_general.php?key=YOUR_API_KEY&s=82")
    Call<ResponseBody> verify_email_mobile(@Query("user_id") String user_id,@Query("mobile_no") String mobile_no,@Query("email") String email,@Query("country_id") String country_id);

}

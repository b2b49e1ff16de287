/*
 * Declares the backend endpoints as Retrofit calls. Every method sends the same Authorization
 * header and gets the body back as a raw String for the caller to parse. The form-encoded methods
 * put their email, password, course_codes or reg_num values in the request body.
 */
package com.selrivan.flowd.Models;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RetrofitInterface  {
    
    String BASE_URL = "https://app-backend.example/";
    
    /**
     * Paths that begin with a slash resolve against the host root of BASE_URL, so any path segment
     * added to BASE_URL would be dropped.
     */
    @FormUrlEncoded
    @Headers({"Authorization: YOUR_API_KEY"})
    @POST("/FA/loginxx.php")
    Call<String> createUser(@Field("email") String email,  @Field("password") String password);

   /**
    * This POST declares no fields and no form encoding, so the request carries no parameters.
    */
   @Headers({"Authorization: YOUR_API_KEY"})
    @POST("/FA/fetch_gen_quest.php")
    Call<String> fetchQuestions();

    @FormUrlEncoded
    @Headers({"Authorization: YOUR_API_KEY"})
    @POST("/FA/returnLectures2.php")
    Call<String> getCourse(@Field("email") String email, @Field("password") String password);

    @GET("/FA/returnCourses.php")
    @Headers({"Authorization: YOUR_API_KEY"})
    Call<String> getAllCourses();

    @GET("/FA/displayImages.php")
    @Headers({"Authorization: YOUR_API_KEY"})
    Call<String> getAllImages();

    @GET("/FA/appUpdate.php")
    @Headers({"Authorization: YOUR_API_KEY"})
    Call<String> getAppUpdate();

    @Headers({"Authorization: YOUR_API_KEY"})
    @POST("/FA/get_notifications.php")
    @FormUrlEncoded
    Call<String> getNotifications(@Field("course_codes") String courseCodes, @Field("reg_num") String regNum);
}

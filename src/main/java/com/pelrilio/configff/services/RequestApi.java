/*
 * Declares the HTTP endpoints that Retrofit turns into a client in ServiceGenerator, each
 * returning an RxJava Observable whose request runs only when it is subscribed. The GET methods
 * fetch JSON that Gson maps to a Name or to lists of FileData. The POST methods send either
 * multipart bodies (RequestBody text parts plus file parts) or URL-encoded form fields, and parse
 * a CheckSuccess reply. Most write calls send the same model, type and time values, and some add
 * distinguish or newjson.
 */
package com.pelrilio.configff.services;

import com.pelrilio.configff.model.CheckSuccess;
import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.model.Name;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface RequestApi {
    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path
     * rather than to the host root.
     */
    @GET("name.json")
    Observable<Name> getName();

    @GET("file_ff_outfit.json")
    Observable<List<FileData>> getFileFFOutfit();

    @GET("file_ff_gun.json")
    Observable<List<FileData>> getFileFFGun();

    @GET("file_ffmax_outfit.json")
    Observable<List<FileData>> getFileFFMaxOutfit();

    @GET("file_ffmax_gun.json")
    Observable<List<FileData>> getFileFFMaxGun();

    /**
     * The unnamed MultipartBody.Part must carry its own form-data name and filename, as built by
     * MultipartBody.Part.createFormData, because Retrofit rejects a part name on the annotation
     * for this parameter type.
     */
    @Multipart
    @POST("AddFile.php")
    Observable<CheckSuccess> addFileNew(@Part("model") RequestBody model,
                                     @Part("type") RequestBody type,
                                     @Part("time") RequestBody time,
                                     @Part MultipartBody.Part fileData);

    /**
     * Sends two file parts plus a newjson text part in one request, unlike addFileNew, which sends
     * a single file and no JSON.
     */
    @Multipart
    @POST("add.php")
    Observable<CheckSuccess> addFile(@Part("model") RequestBody model,
                                     @Part("type") RequestBody type,
                                     @Part("time") RequestBody time,
                                     @Part MultipartBody.Part fileData,
                                     @Part MultipartBody.Part fileData2,
                                     @Part("newjson") RequestBody newJson);

    @GET
    Observable<ResponseBody> download(@Url String url);

    @FormUrlEncoded
    @POST("delete.php")
    Observable<CheckSuccess> delete(
            @Field("model") String model,
            @Field("type") String type,
            @Field("time") String time,
            @Field("newjson") String newJson
    );


    /**
     * Three methods post to update_file.php with different payloads: this one sends distinguish
     * and a file, update also sends newjson, and update_name sends form fields only.
     */
    @Multipart
    @POST("update_file.php")
    Observable<CheckSuccess> updateFileRoot(@Part("model") RequestBody model,
                                            @Part("type") RequestBody type,
                                            @Part("time") RequestBody time,
                                            @Part("distinguish") RequestBody distinguish,
                                            @Part MultipartBody.Part fileData);

    @Multipart
    @POST("update_file.php")
    Observable<CheckSuccess> update(@Part("model") RequestBody model,
                                    @Part("type") RequestBody type,
                                    @Part("time") RequestBody time,
                                    @Part("distinguish") RequestBody distinguish,
                                    @Part MultipartBody.Part fileData,
                                    @Part("newjson") RequestBody newJson);
    @FormUrlEncoded
    @POST("update_file.php")
    Observable<CheckSuccess> update_name(
            @Field("model") String model,
            @Field("type") String type,
            @Field("time") String time,
            @Field("newjson") String newJson
    );

    /**
     * Unlike the newjson field used elsewhere, this form field is named newJson with a capital J,
     * and form keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("WriteJson.php")
    Observable<CheckSuccess> updateJson(@Field("model") String model,
                                        @Field("type") String type,
                                        @Field("newJson") String newJson);

    @FormUrlEncoded
    @POST("update_name.php")
    Observable<CheckSuccess> updateNameCurrent(@Field("newjson") String newJson);

    /**
     * The name and password go as URL-encoded fields in the POST body, and the reply is parsed as
     * a CheckSuccess.
     */
    @FormUrlEncoded
    @POST("login.php")
    Observable<CheckSuccess> login(@Field("name") String name,
                                   @Field("password") String pass);
    @Multipart
    @POST("AddImage.php")
    Observable<CheckSuccess> addImage(@Part("model") RequestBody model,
                                      @Part("type") RequestBody type,
                                      @Part("time") RequestBody time,
                                      @Part MultipartBody.Part fileData);
    @FormUrlEncoded
    @POST("DeleteData.php")
    Observable<CheckSuccess> deleteData(@Field("model") String model,
                                        @Field("type") String type,
                                        @Field("time") String time);

}

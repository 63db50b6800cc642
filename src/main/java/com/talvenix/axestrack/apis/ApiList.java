/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime. Each method only builds an unsent Call; nothing goes over the
 * network until the caller runs execute() or enqueue() on it. Three encodings appear: @Body
 * objects serialized by the converter registered on the Retrofit instance, @FormUrlEncoded methods
 * whose @Field values travel in the request body, and @Query methods whose values go in the URL
 * even on POST. Methods returning ResponseBody hand back the raw, unconverted body for the caller
 * to parse, while typed returns are converted by that same converter. Several paths are shared by
 * more than one method, which then reach the same endpoint with different parameter sets.
 */
package com.talvenix.axestrack.apis;

import com.talvenix.axestrack.Model.CheckPendingPaymentRequest;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import com.talvenix.axestrack.Model.CommonReportModel;
import com.talvenix.axestrack.Model.CompanyMasterRequest;
import com.talvenix.axestrack.Model.CompanyMasterResponse;
import com.talvenix.axestrack.Model.FcmUpdateRequest;
import com.talvenix.axestrack.Model.GetEventLogRequest;
import com.talvenix.axestrack.Model.GetEventLogResponse;
import com.talvenix.axestrack.Model.GetMessageRequest;
import com.talvenix.axestrack.Model.GetMessageResponse;
import com.talvenix.axestrack.Model.GetOrderIdRequest;
import com.talvenix.axestrack.Model.GetOrderIdResponse;
import com.talvenix.axestrack.Model.GetSessionIdResponse;
import com.talvenix.axestrack.Model.GetSessionTokenRequest;
import com.talvenix.axestrack.Model.GetVehicleCammandRequest;
import com.talvenix.axestrack.Model.GetVehicleCammandResponse;
import com.talvenix.axestrack.Model.GetVehicleConsigneeInfoResponse;
import com.talvenix.axestrack.Model.GetVehicleDayKmRequest;
import com.talvenix.axestrack.Model.GetVehicleDayKmResponse;
import com.talvenix.axestrack.Model.GetVehicleInfoRequest;
import com.talvenix.axestrack.Model.GetVehicleInfoResponse;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.KmSummaryModel;
import com.talvenix.axestrack.Model.LoginRequest;
import com.talvenix.axestrack.Model.LoginResponse;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.Model.PaymentHistoryRequest;
import com.talvenix.axestrack.Model.PaymentHistoryResponse;
import com.talvenix.axestrack.Model.PerformanceRequest;
import com.talvenix.axestrack.Model.PerformanceResponse;
import com.talvenix.axestrack.Model.QRScanRequest;
import com.talvenix.axestrack.Model.RouteMapperModel;
import com.talvenix.axestrack.Model.SavePaymentResponse;
import com.talvenix.axestrack.Model.SaveResponseModel;
import com.talvenix.axestrack.Model.ShareVehicleRequest;
import com.talvenix.axestrack.Model.ShareVehicleResponse;
import com.talvenix.axestrack.Model.TripAnalysisRequest;
import com.talvenix.axestrack.Model.TripAnalysisResponse;
import com.talvenix.axestrack.Model.TripRouteMapRequest;
import com.talvenix.axestrack.Model.TripRouteMapResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.ResponseModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiList {

    @FormUrlEncoded
    @POST("AxesAuth/")
    Call<ResponseBody> loginprocess(@Field("uname") String uname,
                                    @Field("pwd") String pwd,
                                    @Field("uType") String utype);


    /**
     * The deviceType=android query is fixed in the annotation, so every call sends it and callers
     * cannot change it. With no parameters the POST carries an empty body. The converter must turn
     * the reply into a list; a non-list top-level value makes conversion fail, and the call
     * reports an error instead of a response.
     */
    @POST("axestrack/homepagedata/?deviceType=android")
    Call<List<VehicleModel>> getHomePageData();


   /**
    * Five methods here post to reports/company/commonreport: kmSummary, getTripAnalysis,
    * getTripRouteMap, commonReport and getPerformance. They differ only in the body type Retrofit
    * serializes and the response type it converts to. This one returns the raw body.
    */
   @POST("reports/company/commonreport")
   Call<ResponseBody> kmSummary(@Body KmSummaryModel kmSummaryModel);

   /**
    * Same commonreport path as kmSummary, but the reply is converted into TripAnalysisResponse. A
    * reply shaped for another report type may leave fields unset or fail conversion, depending on
    * the converter.
    */
   @POST("reports/company/commonreport")
   Call<TripAnalysisResponse> getTripAnalysis(@Body TripAnalysisRequest request);

   /**
    * Posts the request object to the day-wise vehicle kilometre path and converts the reply into
    * GetVehicleDayKmResponse.
    */
   @POST("reports/company/getvehkmdaywise")
   Call<GetVehicleDayKmResponse> getVehicleDayKm(@Body GetVehicleDayKmRequest request);

    /**
     * This path has no reports/ prefix, so it differs from the one getEventLogs uses. The reply is
     * converted into the package-level ResponseModel rather than a report-specific type.
     */
    @POST("company/eventroutemap")
    Call<ResponseModel> getEventRouteMap(@Body RouteMapperModel routeMapperModel);

    /**
     * Uses reports/company/eventroutemap, a different path from getEventRouteMap's
     * company/eventroutemap.
     */
    @POST("reports/company/eventroutemap")
    Call<GetEventLogResponse> getEventLogs(@Body GetEventLogRequest request);

    /**
     * Another commonreport caller; only the request and response types set it apart from the other
     * four.
     */
    @POST("reports/company/commonreport")
    Call<TripRouteMapResponse> getTripRouteMap(@Body TripRouteMapRequest request);


    /**
     * Takes a generic CommonReportModel and leaves parsing to the caller, so it can carry any body
     * the commonreport endpoint accepts.
     */
    @POST("reports/company/commonreport")
    Call<ResponseBody> commonReport(@Body CommonReportModel commonReportModel);



    /**
     * Eight form fields. The user-type key here is lowercase utype, while loginprocess sends
     * uType, so the key spelling has to match each endpoint separately.
     */
    @FormUrlEncoded
    @POST("axestrack/getvehmonthlyreport/")
    Call<ResponseBody> getPerformanceReportData(@Field("uname") String uname,
                                                @Field("pwd") String pwd,
                                                @Field("uId") String uId,
                                                @Field("pId") String pId,
                                                @Field("utype") String utype,
                                                @Field("vId") String vId,
                                                @Field("cId") String cId,
                                                @Field("imei") String imei);

    /**
     * The last of the five commonreport callers; its reply is converted into PerformanceResponse.
     */
    @POST("reports/company/commonreport")
    Call<PerformanceResponse> getPerformance(@Body PerformanceRequest request);

    /**
     * Posts the share request and converts the reply into ShareVehicleResponse.
     */
    @POST("reports/company/sharevehiclelocation")
    Call<ShareVehicleResponse> getShareVehicleLocation(@Body ShareVehicleRequest request);

    /**
     * The form key InsurerName starts with a capital letter, unlike its neighbours insId and
     * insurerAmount, and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("updateinsureramount/")
    Call<ResponseBody> getVerifiedInsurance(@Field("insId") String insId,
                                            @Field("InsurerName") String InsurerName,
                                            @Field("insurerAmount") String insurerAmount);


    /**
     * The Java parameter vehicleno goes on the wire as the camel-case form key vehicleNo.
     */
    @FormUrlEncoded
    @POST("vehiclerto/")
    Call<ResponseBody> getRTO(@Field("vehicleNo") String vehicleno);

    /**
     * A GET, so all three values travel in the URL query string. The Java parameter uname is sent
     * under the key usr.
     */
    @GET("getuserprofile/")
    Call<ResponseBody> getuserprofile(@Query("usr") String uname,
                                      @Query("pwd") String pwd,
                                      @Query("pid") String pid);

    /**
     * Seven query parameters on a GET. The Java names username, pass and mobile_no go out as usr,
     * pwd and mobile.
     */
    @GET("updateuserprofile/")
    Call<ResponseBody> updateuserprofile(@Query("usr") String username,
                                         @Query("pwd") String pass,
                                         @Query("mobile") String mobile_no,
                                         @Query("fname") String fname,
                                         @Query("lname") String lname,
                                         @Query("email") String email,
                                         @Query("pid") String pid);

    //changecardstatus/
    @POST("changecardstatus/")
    Call<ResponseBody> changecardstatus(@Query("usr") String usr,
                                        @Query("pwd") String pwd,
                                        @Query("uId") String uId,
                                        @Query("cid") String cid,
                                        @Query("pid") String pid,
                                        @Query("cardid") String cardid,
                                        @Query("status") String status,
                                        @Query("ip") String ip);

    //fueluser/
    @POST("fueluser/")
    Call<ResponseBody> fueluser(@Query("usr") String uname,
                                @Query("pwd") String pwd,
                                @Query("uid") String uid,
                                @Query("cid") String cid,
                                @Query("userType") String userType,
                                @Query("pid") String pid);

    //cardtxndetails/
    @POST("cardtxndetails/")
    Call<ResponseBody> cardtxndetails(@Query("usr") String uname,
                                      @Query("pwd") String pwd,
                                      @Query("uId") String uId,
                                      @Query("cid") String cid,
                                      @Query("cardid") String cardid,
                                      @Query("status") String status,
                                      @Query("fromdate") String fromdate,
                                      @Query("todate") String todate,
                                      @Query("pid") String pid);

    //addmoney/
    @POST("addmoney/")
    Call<ResponseBody> addmoney(@Query("usr") String uname,
                                @Query("pwd") String pwd,
                                @Query("uId") String uId,
                                @Query("cid") String cid,
                                @Query("cardid") String cardid,
                                @Query("cardnumber") String cardnumber,
                                @Query("cd") String cd,
                                @Query("amt") String amt,
                                @Query("ip") String ip,
                                @Query("wallettype") String wallettype,
                                @Query("pid") String pid);

    //loadfuelmoney/
    @POST("loadfuelmoney/")
    Call<ResponseBody> loadfuelmoney(@Query("usr") String uname,
                                     @Query("pwd") String pwd,
                                     @Query("uId") String uId,
                                     @Query("cid") String cid,
                                     @Query("fcard") String fcard,
                                     @Query("amt") String amt,
                                     @Query("ip") String ip,
                                     @Query("pid") String pid);

    //loadmoney/
    @POST("loadmoney/")
    Call<ResponseBody> loadmoney(@Query("usr") String uname,
                                 @Query("pwd") String pwd,
                                 @Query("uId") String uId,
                                 @Query("cid") String cid,
                                 @Query("txnId") String txnId,
                                 @Query("amt") String amt,
                                 @Query("date") String date,
                                 @Query("rblPay") String rblPay,
                                 @Query("txtPay") String txtPay,
                                 @Query("imageName") String imageName,
                                 @Query("ipAddress") String ipAddress,
                                 @Query("pid") String pid);

    //getcardrequests/
    @POST("getcardrequests/")
    Call<ResponseBody> getcardrequests(@Query("usr") String uname,
                                       @Query("pwd") String pwd,
                                       @Query("uid") String uid,
                                       @Query("cid") String cid,
                                       @Query("pid") String pid);

    //spendtxn/
    @POST("spendtxn/")
    Call<ResponseBody> spendtxn(@Query("usr") String uname,
                                @Query("pwd") String pwd,
                                @Query("uId") String uId,
                                @Query("cid") String cid,
                                @Query("cardnumber") String cardnumber,
                                @Query("fromdate") String fromdate,
                                @Query("todate") String todate,
                                @Query("type") String type,
                                @Query("pid") String pid);

    //moneyincards/
    @POST("moneyincards/")
    Call<ResponseBody> moneyincards(@Query("usr") String uname,
                                    @Query("pwd") String pwd,
                                    @Query("uId") String uId,
                                    @Query("cid") String cid,
                                    @Query("Table") String table,
                                    @Query("pid") String pid);

    //txndetails/
    @POST("txndetails/")
    Call<ResponseBody> txndetails(@Query("usr") String uname,
                                  @Query("pwd") String pwd,
                                  @Query("uId") String uId,
                                  @Query("cid") String cid,
                                  @Query("walletType") String walletType,
                                  @Query("status") String status,
                                  @Query("pid") String pid);

    //fetchcardinfo/
    @POST("fetchcardinfo/")
    Call<ResponseBody> fetchcardinfo(@Query("usr") String uname,
                                     @Query("pwd") String pwd,
                                     @Query("uId") String uId,
                                     @Query("cid") String cid,
                                     @Query("type") String type,
                                     @Query("pid") String pid);

    //vehdetails/
    @POST("vehdetails/")
    Call<ResponseBody> vehdetails(@Query("usr") String uname,
                                  @Query("pwd") String pwd,
                                  @Query("uId") String uId,
                                  @Query("cid") String cid,
                                  @Query("pid") String pid);

    /**
     * Form-encoded, so the six values go in the body. Null values are dropped from the form rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("getkyc/")
    Call<ResponseBody> getkyc(@Field("id") String id,
                              @Field("usr") String usr,
                              @Field("pwd") String pwd,
                              @Field("uid") String uid,
                              @Field("cid") String cid,
                              @Field("pid") String pid);

    /**
     * Ten form fields. Compared with getkyc it adds type, category, status and info while keeping
     * the same id, credential and uid/cid/pid keys.
     */
    @FormUrlEncoded
    @POST("raisekyc/")
    Call<ResponseBody> raisekyc(@Field("id") String id,
                                @Field("usr") String usr,
                                @Field("pwd") String pwd,
                                @Field("type") String type,
                                @Field("uid") String uid,
                                @Field("cid") String cid,
                                @Field("category") String category,
                                @Field("status") String status,
                                @Field("info") String info,
                                @Field("pid") String pid);

    //filedkyc/
    @POST("filedkyc/")
    Call<ResponseBody> filedkyc(@Query("usr") String usr,
                                @Query("pwd") String pwd,
                                @Query("uid") String uid,
                                @Query("cid") String cid,
                                @Query("pid") String pid);


    //numbers/
    @POST("numbers/")
    Call<ResponseBody> numbers(@Query("usr") String usr,
                               @Query("pwd") String pwd,
                               @Query("uid") String uid,
                               @Query("cid") String cid,
                               @Query("pid") String pid
    );


    //addninjauser/
    @GET("AddNinjaUser/")
    Call<ResponseBody> addninjauser(@Query("type") String usr,
                                    @Query("usr") String usrname,
                                    @Query("pwd") String pwd,
                                    @Query("fname") String fname,
                                    @Query("lname") String lname,
                                    @Query("email") String email
    );


    //addnongpsvehicle/
    @POST("addnongpsvehicle/")
    Call<ResponseBody> addnongpsvehicle(@Query("usr") String usr,
                                        @Query("pwd") String pwd,
                                        @Query("uId") String uId,
                                        @Query("cid") String cid,
                                        @Query("vname") String vname,
                                        @Query("vtype") String vtype,
                                        @Query("uname") String uname,
                                        @Query("ip") String ip,
                                        @Query("cardId") String cardId,
                                        @Query("deAllot") String deAllot,
                                        @Query("pid") String pid
    );


    //allotfleetcards/
    @POST("allotfleetcards/")
    Call<ResponseBody> allotfleetcards(@Query("usr") String usr,
                                       @Query("pwd") String pwd,
                                       @Query("uId") String uId,
                                       @Query("cid") String cid,
                                       @Query("cardIds") String cardIds,
                                       @Query("ip") String ip,
                                       @Query("vId") String vId,
                                       @Query("deAllot") String deAllot,
                                       @Query("pid") String pid
    );


    //vehicletype/
    @POST("vehicletype/")
    Call<ResponseBody> vehicletype(@Query("usr") String usr,
                                   @Query("pwd") String pwd,
                                   @Query("uId") String uId,
                                   @Query("cid") String cid,
                                   @Query("pid") String pid
    );



    //insurancecalculation/
    @FormUrlEncoded
    @POST("insurancecalculation/")
    Call<ResponseBody> insdetails(@Field("uid") String uid,
                                  @Field("cid") String cid,
                                  @Field("JSON") String JSON,
                                  @Field("insId") String insId,
                                  @Field("emailId") String emailId);


    //updateinsstatus/
    @FormUrlEncoded
    @POST("updateinsstatus/")
    Call<ResponseBody> changeStatus(@Field("insId") String iid,
                                    @Field("status") String st,
                                    @Field("JSON") String JSON,
                                    @Field("emailId") String email);


    //getearnings
    @POST("getearnings/")
    Call<ResponseBody> getearnings(@Query("usr") String uname,
                                   @Query("pwd") String pwd,
                                   @Query("uid") String uid,
                                   @Query("cid") String cid,
                                   @Query("pid") String pid);


    //gettickets
    @FormUrlEncoded
    @POST("gettickets")
    Call<ResponseBody> gettickets(@Field("usr") String usr,
                                  @Field("pwd") String pwd,
                                  @Field("uId") String uId,
                                  @Field("cId") String cId,
                                  @Field("status") int status,
                                  @Field("from") String from,
                                  @Field("pId") String pId,
                                  @Field("to") String to);

    /**
     * Nine form fields. The user's text goes under the key query and its heading under title, and
     * Retrofit form-encodes both.
     */
    @FormUrlEncoded
    @POST("helpcontent/")
    Call<ResponseBody> helpcontent(@Field("usr") String usr,
                                   @Field("pwd") String pwd,
                                   @Field("uid") String uid,
                                   @Field("cid") String cid,
                                   @Field("txnType") String txnType,
                                   @Field("txnId") String txnId,
                                   @Field("query") String query,
                                   @Field("title") String title,
                                   @Field("pid") String pid);

    /**
     * Body-based login whose reply is converted into LoginResponse. syncAppRegistration also
     * returns this type.
     */
    @POST("admin/account/login")
    Call<LoginResponse> appLogin(@Body LoginRequest request);

    /**
     * Posts LogoutRequest to the admin account logout path and converts the reply into
     * LogoutResponse.
     */
    @POST("admin/account/logout")
    Call<LogoutResponse> appLogout(@Body LogoutRequest request);

    /**
     * The query key Imei has a capital I, matching mapimei, while other endpoints use imei or
     * IMEI. Each spelling must stay as written.
     */
    @GET("checkImei/")
    Call<ResponseBody> checkImei(@Query("ninjaVer") String ninjaVer,
                                 @Query("Imei") String imei);

    /**
     * The Java method name differs from the path: it sends one query parameter, productcode, to
     * checkproduct/.
     */
    @GET("checkproduct/")
    Call<ResponseBody> checkninjaproduct(@Query("productcode") String productcode);

    /**
     * The path has no trailing slash, and Retrofit sends it exactly as written. lifeSpan is passed
     * as a String, so any number must be formatted by the caller before the call.
     */
    @FormUrlEncoded
    @POST("api/createsharingvehurls")
    Call<ResponseBody> createSharing(@Field("usr") String usr,
                                     @Field("pwd") String pwd,
                                     @Field("userType") String userType,
                                     @Field("uId") String uId,
                                     @Field("cId") String cId,
                                     @Field("pId") String pId,
                                     @Field("vId") String vId,
                                     @Field("lifeSpan") String lifeSpan,
                                     @Field("imei") String imei,
                                     @Field("vehName") String vehName);

    /**
     * Sends the same four query keys as verifyOtp (type, usr, pwd, otp) but to a different path.
     */
    @GET("GenrateUserOtp/")
    Call<ResponseBody> generateOtp(@Query("type") String type,
                                   @Query("usr") String usr,
                                   @Query("pwd") String pwd,
                                   @Query("otp") String otp);

    /**
     * Posts GetMessageRequest and converts the reply into GetMessageResponse.
     */
    @POST("admin/company/mobiledata/getalertdata")
    Call<GetMessageResponse> getAlertMessage(@Body GetMessageRequest request);

    /**
     * Uses the camel-case form keys uId, cId and pId, while getkyc and raisekyc use lowercase uid,
     * cid and pid.
     */
    @FormUrlEncoded
    @POST("checkfiledins/")
    Call<ResponseBody> getCheckFileSins(@Field("usr") String usr,
                                        @Field("pwd") String pwd,
                                        @Field("uId") String uId,
                                        @Field("cId") String cId,
                                        @Field("pId") String pId);

    /**
     * Posts CompanyMasterRequest and converts the reply into CompanyMasterResponse.
     */
    @POST("admin/company/master")
    Call<CompanyMasterResponse> getCompanyMaster(@Body CompanyMasterRequest request);

    /**
     * With no parameters Retrofit sends this POST with an empty body, and the reply stays raw.
     */
    @POST("insuranceinformation/")
    Call<ResponseBody> getFieldsInformationApiCall();

    /**
     * A different path and body from getHomePageData; this one sends HomeDataRequest and gets a
     * single HomeDataResponse.
     */
    @POST("reports/dashboard/app/homepage")
    Call<HomeDataResponse> getHomeData(@Body HomeDataRequest request);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segments in the base URL. With a base URL ending in api/, this request skips api/, while a
     * path written without the slash would keep it.
     */
    @FormUrlEncoded
    @POST("/axestrack/vehlastweekkm/")
    Call<ResponseBody> getOdoReading(@Field("usr") String usr,
                                     @Field("pwd") String pwd,
                                     @Field("vid") String vid);

    /**
     * The leading slash resolves this path from the host root, so it ignores any path prefix in
     * the base URL, like getOdoReading.
     */
    @FormUrlEncoded
    @POST("/getOdoReadingTest")
    Call<ResponseBody> getOdoReadingTest(@Field("imei") String imei,
                                         @Field("pid") String pid);

    /**
     * One of three methods under admin/cashfree/. The others are getPaymentSessionId and
     * saveCfResponse.
     */
    @POST("admin/cashfree/generateorderid")
    Call<GetOrderIdResponse> getOrderIdToken(@Body GetOrderIdRequest request);

    /**
     * Posts PaymentHistoryRequest and converts the reply into PaymentHistoryResponse.
     */
    @POST("admin/provider/getprocustpayments")
    Call<PaymentHistoryResponse> getPaymentHistory(@Body PaymentHistoryRequest request);

    /**
     * Posts GetSessionTokenRequest to the savecashfreepayment path, and Retrofit converts the
     * reply into GetSessionIdResponse.
     */
    @POST("admin/cashfree/savecashfreepayment")
    Call<GetSessionIdResponse> getPaymentSessionId(@Body GetSessionTokenRequest request);

    /**
     * Posts CheckPendingPaymentRequest and converts the reply into CheckPendingPaymentResponse.
     */
    @POST("admin/company/pendingcustpayments")
    Call<CheckPendingPaymentResponse> getPendingPayment(@Body CheckPendingPaymentRequest request);

    /**
     * Form-encoded with three fields, and the reply is converted into the shared ResponseModel. A
     * null sensortype drops that field from the form.
     */
    @FormUrlEncoded
    @POST("company/Masters")
    Call<ResponseModel> getSensorList(@Field("cid") String cid,
                                      @Field("mastertype") String mastertype,
                                      @Field("sensortype") String sensortype);

    /**
     * Sends only uname and pwd as form fields and leaves parsing of the reply to the caller.
     */
    @FormUrlEncoded
    @POST(" ")
    Call<ResponseBody> getTweetsTest(@Field("uname") String uname,
                                     @Field("pwd") String pwd);

    /**
     * Shares GetVehicleCammandRequest with getVehicleCommands and sendVehicleCommands. This one
     * returns the raw body, so the caller parses it.
     */
    @POST("admin/vehicle/getvehiclecommandsData")
    Call<ResponseBody> getVehicleCommandData(@Body GetVehicleCammandRequest request);

    /**
     * The same request type as getVehicleCommandData, posted to a different path. Its reply is
     * converted into GetVehicleCammandResponse.
     */
    @POST("admin/vehicle/getvehiclecommands")
    Call<GetVehicleCammandResponse> getVehicleCommands(@Body GetVehicleCammandRequest request);

    /**
     * Overloaded by the GET below. Retrofit handles each Java method on its own, so the two
     * overloads share nothing but the name.
     */
    @POST("admin/vehicle/vehinfo")
    Call<GetVehicleInfoResponse> getVehicleInfo(@Body GetVehicleInfoRequest request);

    /**
     * A GET whose tracking number and vehicle go in the query string. The reply is converted into
     * GetVehicleConsigneeInfoResponse, a different type from the overload above.
     */
    @GET("admin/publicapi/trackconsignment")
    Call<GetVehicleConsigneeInfoResponse> getVehicleInfo(@Query("trackno") String trackno,
                                                         @Query("vehicle") String vehicle);

    /**
     * Five query parameters on a POST, so they go in the URL and the body is empty.
     */
    @POST("getbal/")
    Call<ResponseBody> getbal(@Query("usr") String usr,
                              @Query("pwd") String pwd,
                              @Query("uId") String uId,
                              @Query("cid") String cid,
                              @Query("pid") String pid);

    /**
     * The range is split into date and minute pairs: fDate with fmin, and tdate with tmin. The
     * credential key is user, not usr, and the Java names match the wire keys one to one.
     */
    @GET("geteventNinja/")
    Call<ResponseBody> getevent(@Query("user") String user,
                                @Query("pwd") String pwd,
                                @Query("vehicleid") String vehicleid,
                                @Query("fDate") String fDate,
                                @Query("fmin") String fmin,
                                @Query("tdate") String tdate,
                                @Query("tmin") String tmin,
                                @Query("cbsite") String cbsite,
                                @Query("zone") String zone,
                                @Query("vehicle") String vehicle);

    /**
     * Shares its path with getfuelpricecity. Called through that method with a null city and
     * state, Retrofit omits both fields and the two requests become identical.
     */
    @FormUrlEncoded
    @POST("axestrack/getFuelPriceToday/")
    Call<ResponseBody> getfuelprice(@Field("usr") String usr,
                                    @Field("pwd") String pwd);

    /**
     * The leading slash resolves from the host root. It sends uname and pid, while getfuelprice
     * sends usr and no pid.
     */
    @FormUrlEncoded
    @POST("/getFuelPriceTodayTesting")
    Call<ResponseBody> getfuelpriceTesting(@Field("uname") String uname,
                                           @Field("pwd") String pwd,
                                           @Field("pid") String pid);

    /**
     * Same two form keys as getfuelprice, sent to the weekly path.
     */
    @FormUrlEncoded
    @POST("axestrack/getFuelPriceWeek/")
    Call<ResponseBody> getfuelpriceWeek(@Field("usr") String usr,
                                        @Field("pwd") String pwd);

    /**
     * Another path resolved from the host root. Its field keys match getfuelpriceTesting.
     */
    @FormUrlEncoded
    @POST("/getFuelPriceWeekTesting")
    Call<ResponseBody> getfuelpriceWeekTesting(@Field("uname") String uname,
                                               @Field("pwd") String pwd,
                                               @Field("pid") String pid);

    /**
     * Posts to the same path as getfuelprice and adds city and state. Null values are omitted, so
     * each one can be left out independently.
     */
    @FormUrlEncoded
    @POST("axestrack/getFuelPriceToday/")
    Call<ResponseBody> getfuelpricecity(@Field("usr") String usr,
                                        @Field("pwd") String pwd,
                                        @Field("city") String city,
                                        @Field("state") String state);

    /**
     * Six query parameters; typekey is sent as given.
     */
    @POST("getmsg/")
    Call<ResponseBody> getmsg(@Query("usr") String usr,
                              @Query("pwd") String pwd,
                              @Query("uid") String uid,
                              @Query("cid") String cid,
                              @Query("typekey") String typekey,
                              @Query("pid") String pid);

    /**
     * A POST to retrievevehprofile/ with a vid. retrieveVeh uses the same path as a GET without
     * vid.
     */
    @POST("retrievevehprofile/")
    Call<ResponseBody> getsinglevehprofile(@Query("user") String user,
                                           @Query("pwd") String pwd,
                                           @Query("vid") String vid);

    /**
     * All three values go in the query string of a GET.
     */
    @GET("getninjadevicewarranty/")
    Call<ResponseBody> getwarranty(@Query("usr") String usr,
                                   @Query("pwd") String pwd,
                                   @Query("imei") String imei);

    /**
     * No parameters, so this is a POST with an empty body.
     */
    @POST("insurers/")
    Call<ResponseBody> insurers();

    /**
     * Thirteen form fields. The Java parameter versionNo is sent as version_no, and the reply is
     * converted into ResponseModel. Any null argument is dropped from the form.
     */
    @FormUrlEncoded
    @POST("Account/login")
    Call<ResponseModel> login(@Field("usr") String usr,
                              @Field("pwd") String pwd,
                              @Field("authtype") String authtype,
                              @Field("authcode") String authcode,
                              @Field("utype") String utype,
                              @Field("version") String version,
                              @Field("version_no") String versionNo,
                              @Field("appname") String appname,
                              @Field("appid") String appid,
                              @Field("devicetype") String devicetype,
                              @Field("imei") String imei,
                              @Field("oldapp") String oldapp,
                              @Field("appregid") String appregid);

    /**
     * The keys Imei and VehicleName are capitalized, while vehtype is not. All six values go in
     * the GET query string.
     */
    @GET("MapImei/")
    Call<ResponseBody> mapimei(@Query("user") String user,
                               @Query("pwd") String pwd,
                               @Query("ninjaVer") String ninjaVer,
                               @Query("Imei") String imei,
                               @Query("VehicleName") String vehicleName,
                               @Query("vehtype") String vehtype);

    /**
     * Posts the scanned QR data as a body and converts the reply into ResponseModel.
     */
    @POST("account/verifyloginqrcode")
    Call<ResponseModel> qrCode(@Body QRScanRequest request);

    /**
     * The only ticket call here with no credential parameters. It sends ids and text under the
     * keys cID, uID, username, mobile, type1 and desc.
     */
    @GET("mobilesupporticketraise/")
    Call<ResponseBody> raiseticket(@Query("cID") String cID,
                                   @Query("uID") String uID,
                                   @Query("username") String username,
                                   @Query("mobile") String mobile,
                                   @Query("type1") String type1,
                                   @Query("desc") String desc);

    @POST("requestcards/")
    Call<ResponseBody> requestcards(@Query("usr") String usr,
                                    @Query("pwd") String pwd,
                                    @Query("uId") String uId,
                                    @Query("cid") String cid,
                                    @Query("data") String data,
                                    @Query("pid") String pid);

    /**
     * A GET to the same path as getsinglevehprofile, with only user and pwd and no vid.
     */
    @GET("retrievevehprofile/")
    Call<ResponseBody> retrieveVeh(@Query("user") String user,
                                   @Query("pwd") String pwd);

    /**
     * The third admin/cashfree method; its reply is converted into SavePaymentResponse.
     */
    @POST("admin/cashfree/savepaymentresponse")
    Call<SavePaymentResponse> saveCfResponse(@Body SaveResponseModel request);

    /**
     * Coordinates and radius are passed as Strings, so their formatting is up to the caller. The
     * Java parameter radius is sent under the key radious.
     */
    @GET("saveccirclesite/")
    Call<ResponseBody> savegeofences(@Query("uname") String uname,
                                     @Query("pwd") String pwd,
                                     @Query("sitename") String sitename,
                                     @Query("latitude") String latitude,
                                     @Query("longitude") String longitude,
                                     @Query("radious") String radius,
                                     @Query("siteid") String siteid);

    /**
     * Reuses GetVehicleCammandRequest and GetVehicleCammandResponse from getVehicleCommands,
     * posted to the send path.
     */
    @POST("admin/vehicle/sendvehiclecommandsdata")
    Call<GetVehicleCammandResponse> sendVehicleCommands(@Body GetVehicleCammandRequest request);

    /**
     * The first of four GETs to sosregisters/ that differ only in how many numbers they send. This
     * one sends the IMEI alone.
     */
    @GET("sosregisters/")
    Call<ResponseBody> sosregisters(@Query("IMEI") String imei);

    /**
     * The number is a primitive long, so it can never be null and is always sent. Retrofit
     * converts it with toString, so 42 goes out as number=42.
     */
    @GET("sosregisters/")
    Call<ResponseBody> sosupdates1(@Query("IMEI") String imei,
                                   @Query("number") long number);

    /**
     * Sends two numbers under the keys number and number1. Because they are long, they can hold
     * values above int's 2,147,483,647 limit.
     */
    @GET("sosregisters/")
    Call<ResponseBody> sosupdates2(@Query("IMEI") String imei,
                                   @Query("number") long number,
                                   @Query("number1") long number1);

    /**
     * Sends three numbers under number, number1 and number2, all always present because the long
     * parameters cannot be null.
     */
    @GET("sosregisters/")
    Call<ResponseBody> sosupdates3(@Query("IMEI") String imei,
                                   @Query("number") long number,
                                   @Query("number1") long number1,
                                   @Query("number2") long number2);

    /**
     * Posts FcmUpdateRequest and converts the reply into the same LoginResponse type that appLogin
     * uses.
     */
    @POST("admin/account/syncappregistration")
    Call<LoginResponse> syncAppRegistration(@Body FcmUpdateRequest request);

    /**
     * One of three methods on updatevehicspec/. The int ids are always sent, with 0 going out as
     * "0", while null image strings are omitted.
     */
    @POST("updatevehicspec/")
    Call<ResponseBody> updatedocs(@Query("vehicleId") int vehicleId,
                                  @Query("companyId") int companyId,
                                  @Query("rcimageUrl") String rcimageUrl,
                                  @Query("insImage") String insImage,
                                  @Query("pollutionImage") String pollutionImage,
                                  @Query("fitnessImage") String fitnessImage,
                                  @Query("vehicleimage") String vehicleimage,
                                  @Query("permitImage") String permitImage);

    /**
     * A POST with 21 query parameters on the same path as updatedocs. Its keys differ in case from
     * updatevehspecs: VehicleImage against vehicleimage, and fitnessdate against fitnessDate.
     */
    @POST("updatevehicspec/")
    Call<ResponseBody> updatedocsnew(@Query("user") String user,
                                     @Query("pwd") String pwd,
                                     @Query("vehicleid") String vehicleid,
                                     @Query("makename") String makename,
                                     @Query("rcdate") String rcdate,
                                     @Query("rcimageUrl") String rcimageUrl,
                                     @Query("insDate") String insDate,
                                     @Query("insImage") String insImage,
                                     @Query("fitnessdate") String fitnessdate,
                                     @Query("fitnessImage") String fitnessImage,
                                     @Query("VehicleImage") String vehicleImage,
                                     @Query("modelyear") String modelyear,
                                     @Query("driver") String driver,
                                     @Query("mobile") String mobile,
                                     @Query("pollutionDate") String pollutionDate,
                                     @Query("pollutionImage") String pollutionImage,
                                     @Query("permitDate") String permitDate,
                                     @Query("permitImage") String permitImage,
                                     @Query("permitstates") String permitstates,
                                     @Query("makeid") String makeid,
                                     @Query("modelid") String modelid);

    /**
     * A GET to updatevehicspec/, unlike the two POST methods on that path. The Java parameter
     * modelname goes out as modlename, and all four ints are always sent.
     */
    @GET("updatevehicspec/")
    Call<ResponseBody> updatevehspecs(@Query("vehicleId") int vehicleId,
                                      @Query("companyId") int companyId,
                                      @Query("makeid") int makeid,
                                      @Query("modelid") int modelid,
                                      @Query("makename") String makename,
                                      @Query("modlename") String modelname,
                                      @Query("rcdate") String rcdate,
                                      @Query("rcimageUrl") String rcimageUrl,
                                      @Query("insDate") String insDate,
                                      @Query("insImage") String insImage,
                                      @Query("fitnessDate") String fitnessDate,
                                      @Query("fitnessImage") String fitnessImage,
                                      @Query("vehicleimage") String vehicleimage,
                                      @Query("modelyear") String modelyear,
                                      @Query("driver") String driver,
                                      @Query("mobile") String mobile);

    /**
     * Four query parameters on a GET; the credential keys here are uname and pwd.
     */
    @GET("vehlastlocation/")
    Call<ResponseBody> vehlastlocation(@Query("uname") String uname,
                                       @Query("pwd") String pwd,
                                       @Query("imei") String imei,
                                       @Query("pid") String pid);

    /**
     * No parameters, so this is a POST with an empty body, and the reply is left raw.
     */
    @POST("vehmanu/")
    Call<ResponseBody> vehmanu();

    /**
     * Sends the same four query keys as generateOtp to verifyuserotp/. The reply is raw for the
     * caller to interpret.
     */
    @GET("verifyuserotp/")
    Call<ResponseBody> verifyOtp(@Query("type") String type,
                                 @Query("usr") String usr,
                                 @Query("pwd") String pwd,
                                 @Query("otp") String otp);

}

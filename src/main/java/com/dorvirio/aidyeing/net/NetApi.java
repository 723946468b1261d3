/*
 * Declares the Retrofit endpoints of the backend. Each method builds a Call whose reply body is
 * parsed into a BaseModel wrapping the typed result, which BaseCallBack of the same type consumes.
 * Many resources share one path per HTTP verb: an Id query selects a single record while a query
 * map selects a list. The two URLs differ only in their parameters, and each is parsed into a
 * different reply type. Bodies are serialized by whatever converter the Retrofit instance was
 * built with. postOptimization is overloaded: the JsonObject form goes to GoodsOptimization and
 * the request-model form goes to Optimization.
 */
package com.dorvirio.aidyeing.net;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.ColorfeasibilityInfoModel;
import com.dorvirio.aidyeing.model.ColorfeasibilityModel;
import com.dorvirio.aidyeing.model.DocumentModel;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.GroupModel;
import com.dorvirio.aidyeing.model.VersionsModel;
import com.dorvirio.aidyeing.model.colorlibrary.ColorLibraryInfoModel;
import com.dorvirio.aidyeing.model.colorlibrary.ColorLibraryModel;
import com.dorvirio.aidyeing.model.dao.BannerModel;
import com.dorvirio.aidyeing.model.dao.MenItemModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.AddNameRequest;
import com.dorvirio.aidyeing.model.login.AddUserRequest;
import com.dorvirio.aidyeing.model.login.AliImage;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.model.login.ApplyRequest;
import com.dorvirio.aidyeing.model.login.EditPasswordRequest;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.model.login.EnterpriseRequest;
import com.dorvirio.aidyeing.model.login.LoginRequest;
import com.dorvirio.aidyeing.model.login.SendSMSRequest;
import com.dorvirio.aidyeing.model.login.UpdateApplyRequest;
import com.dorvirio.aidyeing.model.login.UpdateEnterpriseRequest;
import com.dorvirio.aidyeing.model.login.UpdateUserRequest;
import com.dorvirio.aidyeing.model.login.UserbyEntityseModel;
import com.dorvirio.aidyeing.model.qc.AddProductControllerConfigRequest;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationModel;
import com.dorvirio.aidyeing.model.qc.ColorSegmentationRequest;
import com.dorvirio.aidyeing.model.qc.ColorSegmentionConfigModel;
import com.dorvirio.aidyeing.model.qc.DyeingFactoryRequest;
import com.dorvirio.aidyeing.model.qc.MenuModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.model.qc.UpdateDyeingFactoryRequest;
import com.dorvirio.aidyeing.model.qc.analysis.AnalysisConfigModel;
import com.dorvirio.aidyeing.model.qc.analysis.OptimizationModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.ProductControllerInfoModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method returns a fresh Call that does nothing until execute or enqueue is invoked; a Call
 * can run only once, so a retry needs clone().
 */
public interface NetApi {

    //Colorfeasibility
    @POST("Colorfeasibility")
    Call<BaseModel<Boolean>> postColorFeasibility(@Body ColorfeasibilityInfoModel data);

    /**
     * Deletes by Id sent as a query parameter, not a path segment; a non-200 body code reaches
     * onError instead of a false result.
     */
    @DELETE("Colorfeasibility")
    Call<BaseModel<Boolean>> deleteColorFeasibilityById(@Query("Id") int Id);

    /**
     * Same path and verb as the list call below, differing only in the Id query and in the reply
     * type it is parsed into.
     */
    @GET("Colorfeasibility")
    Call<BaseModel<ColorfeasibilityInfoModel>> getColorFeasibilityById(@Query("Id") int Id);

    /**
     * Each map entry becomes a query parameter holding its value's string form; Retrofit rejects a
     * null key or value when it builds the request.
     */
    @GET("Colorfeasibility")
    Call<BaseModel<List<ColorfeasibilityModel>>> getColorFeasibility(@QueryMap Map<String, Object> parameters);

    //Color_library
    @DELETE("Color_library")
    Call<BaseModel<Boolean>> deleteColorLibraryById(@Query("Id") int Id);

    /**
     * The create returns an Integer result, not the Boolean that most other creates return.
     */
    @POST("Color_library")
    Call<BaseModel<Integer>> postColorLibrary(@Body ColorLibraryInfoModel data);

    @GET("Color_library")
    Call<BaseModel<List<ColorLibraryModel>>> getColorLibrary(@QueryMap Map<String, Object> parameters);

    @GET("Color_library")
    Call<BaseModel<ColorLibraryInfoModel>> getColorLibraryById(@Query("Id") int Id);

    //GoodsOptimization
    @POST("GoodsOptimization")
    Call<BaseModel<OptimizationModel>> postOptimization(@Body JsonObject jsonObject);

    //Optimization
    @POST("Optimization")
    Call<BaseModel<OptimizationModel>> postOptimization(@Body ColorSegmentationRequest data);

    //Mission
    @DELETE("Mission")
    Call<BaseModel<Boolean>> deleteMissionById(@Query("Id") int Id);

    /**
     * The JsonObject body is sent as built, so no model class checks its field names against what
     * the server reads.
     */
    @POST("Mission")
    Call<BaseModel<Boolean>> postMission(@Body JsonObject jsonObject);

    @GET("Mission")
    Call<BaseModel<List<MissionModel>>> getMission(@QueryMap Map<String, Object> parameters);

    //Feasible_plan
    @GET("Feasible_plan")
    Call<BaseModel<FeasiblePlanInfoModel>> getFeasiblePlanByType(@Query("Type") int Type);

    /**
     * Posts a whole plan model; the matching GET selects a plan by its Type query.
     */
    @POST("Feasible_plan")
    Call<BaseModel<Boolean>> postFeasiblePlan(@Body FeasiblePlanInfoModel model);

    //FashionableColour
    @GET("FashionableColour")
    Call<BaseModel<List<DocumentModel>>> getFashionableColour(@QueryMap Map<String, Object> parameters);

    //Group
    @DELETE("Group")
    Call<BaseModel<Boolean>> deleteGroupById(@Query("Id") int Id);

    @POST("Group")
    Call<BaseModel<Integer>> postGroup(@Body AddProductRequset data);

    /**
     * POST and PUT take the same request class; the create returns an Integer and the update
     * returns a Boolean.
     */
    @PUT("Group")
    Call<BaseModel<Boolean>> putGroup(@Body AddProductRequset data);

    @GET("Group")
    Call<BaseModel<List<GroupModel>>> getGroupList(@QueryMap Map<String, Object> parameters);

    @GET("Group")
    Call<BaseModel<GroupModel>> getGroupById(@Query("Id") int Id);

    //ProductController
    @POST("ProductController")
    Call<BaseModel<Boolean>> postProductController(@Body JsonObject jsonObject);

    @DELETE("ProductController")
    Call<BaseModel<Boolean>> deleteProductControllerById(@Query("Id") int Id);

    /**
     * The single lookup parses into a different model class from the list call below, though both
     * use the same GET path.
     */
    @GET("ProductController")
    Call<BaseModel<ProductControllerInfoModel>> getProductControllerById(@Query("Id") int Id);

    @GET("ProductController")
    Call<BaseModel<List<ProductControllerModel>>> getProductControllerList(@QueryMap Map<String, Object> parameters);

    //ProductControllerConfig
    @DELETE("ProductControllerConfig")
    Call<BaseModel<Boolean>> deleteProductControllerConfig(@Query("Id") int Id);

    /**
     * This query map takes only String values, unlike the Object-valued maps elsewhere.
     */
    @GET("ProductControllerConfig")
    Call<BaseModel<List<ProductControllerConfigModel>>> getProductControllerConfig(@QueryMap Map<String, String> parameters);

    @GET("ProductControllerConfig")
    Call<BaseModel<ProductControllerConfigModel>> getProductControllerConfigById(@Query("Id") int Id);

    @PUT("ProductControllerConfig")
    Call<BaseModel<Boolean>> putProductControllerConfig(@Body AddProductControllerConfigRequest data);

    /**
     * Uses the same request class as the PUT above; again the create returns an Integer and the
     * update returns a Boolean.
     */
    @POST("ProductControllerConfig")
    Call<BaseModel<Integer>> postProductControllerConfig(@Body AddProductControllerConfigRequest data);

    //Analysis
    @GET("Analysis")
    Call<BaseModel<List<AnalysisConfigModel>>> getAnalysisList(@QueryMap Map<String, Object> parameters);

    /**
     * Two list calls on the same GET path parse the reply into different element types, so the
     * caller must pick the one that matches the query it sends.
     */
    @GET("Analysis")
    Call<BaseModel<List<ProductControllerModel>>> getAnalysis(@QueryMap Map<String, Object> parameters);

    /**
     * The single lookup returns an OptimizationModel, the same type that postAnalysis sends and
     * the Optimization endpoints return.
     */
    @GET("Analysis")
    Call<BaseModel<OptimizationModel>> getAnalysisById(@Query("Id") int Id);

    @POST("Analysis")
    Call<BaseModel<Boolean>> postAnalysis(@Body OptimizationModel data);

    //ColorSegmentation
    @POST("ColorSegmentation")
    Call<BaseModel<ColorSegmentationModel>> postColorSegmentation(@Body ColorSegmentationRequest data);

    @GET("ColorSegmentation")
    Call<BaseModel<ColorSegmentationModel>> getColorSegmentationById(@Query("Id") int Id);

    @GET("ColorSegmentation")
    Call<BaseModel<List<ColorSegmentionConfigModel>>> getColorSegmentation(@QueryMap Map<String, Object> parameters);

    /**
     * The update sends the same model type that postColorSegmentation and getColorSegmentationById
     * return.
     */
    @PUT("ColorSegmentation")
    Call<BaseModel<Boolean>> putColorSegmentation(@Body ColorSegmentationModel data);

    //Apply
    @POST("Apply")
    Call<BaseModel<Boolean>> postApply(@Body ApplyRequest data);

    /**
     * Without parameters this parses one ApplyModel; the overload below reads a list from the same
     * URL through a query map.
     */
    @GET("Apply")
    Call<BaseModel<ApplyModel>> getApply();

    @GET("Apply")
    Call<BaseModel<List<ApplyModel>>> getApply(@QueryMap Map<String, Object> parameters);

    @PUT("Apply")
    Call<BaseModel<Boolean>> putApply(@Body UpdateApplyRequest data);

    @DELETE("Apply")
    Call<BaseModel<Boolean>> deleteApply(@Query("UserId") String UserId, @Query("mark") String mark);

    @DELETE("Apply")
    Call<BaseModel<Boolean>> deleteApply(@Query("UserId") String UserId);

    //Banner
    @GET("Banner")
    Call<BaseModel<List<BannerModel>>> getBanner(@Query("BannerPosition") int BannerPosition);

    //Enterprise
    @POST("Enterprise")
    Call<BaseModel<Boolean>> postEnterprise(@Body EnterpriseRequest data);

    /**
     * Creates a team for the caller with an empty body.
     */
    @POST("Enterprise")
    Call<BaseModel<Boolean>> postTeam();

    @DELETE("Enterprise")
    Call<BaseModel<Boolean>> deleteEnterprise(@Query("Id") int Id,
                                              @Query("mark") String mark);

    @GET("Enterprise")
    Call<BaseModel<EnterpriseModel>> getEnterpriseById(@Query("Id") int Id);

    /**
     * Looks up by the Code string instead of the numeric Id; both forms parse into
     * EnterpriseModel.
     */
    @GET("Enterprise")
    Call<BaseModel<EnterpriseModel>> getEnterpriseByCode(@Query("Code") String Code);

    @PUT("Enterprise")
    Call<BaseModel<Boolean>> putEnterprise(@Body UpdateEnterpriseRequest data);

    //User
    @GET("User")
    Call<BaseModel<UserModel>> getUserById(@Query("Id") String Id);

    /**
     * A lookup by Account parses the result as a String rather than a user model, unlike the Id
     * lookup above.
     */
    @GET("User")
    Call<BaseModel<String>> getUserByAccount(@Query("Account") String Account);

    @POST("User")
    Call<BaseModel<UserModel>> postUser(@Body AddUserRequest data);

    /**
     * The update returns a full UserModel, as postUser and both login calls do.
     */
    @PUT("User")
    Call<BaseModel<UserModel>> putUser(@Body UpdateUserRequest data);

    //GetUserByEnterprise
    @GET("GetUserByEnterprise")
    Call<BaseModel<List<UserbyEntityseModel>>> getGetUserByEnterprise(@QueryMap Map<String, Object> parameters);

    /**
     * The POST on this path takes an AddNameRequest and returns an Integer, while the GET lists
     * users through a query map.
     */
    @POST("GetUserByEnterprise")
    Call<BaseModel<Integer>> postUserByEnterprise(@Body AddNameRequest data);

    //Menu
    @GET("Menu")
    Call<BaseModel<MenuModel>> getMenuById(@Query("Id") int Id);

    /**
     * Two Menu calls share the path: with Id the reply parses into MenuModel, and without
     * parameters it parses into a list of MenItemModel.
     */
    @GET("Menu")
    Call<BaseModel<List<MenItemModel>>> getMenu();

    //Version
    @GET("Versions")
    Call<BaseModel<VersionsModel>> getVersion(@Query("Type") int Type);

    //Login
    @POST("Login")
    Call<BaseModel<UserModel>> postLogin(@Body LoginRequest model);

    /**
     * A PUT on the login path sends an EditPasswordRequest and parses the reply into a UserModel.
     */
    @PUT("Login")
    Call<BaseModel<UserModel>> putLogin(@Body EditPasswordRequest model);

    //SendSMS
    @POST("SendSMS")
    Call<BaseModel<String>> sendSMS(@Body SendSMSRequest data);

    //SendEmail
    @POST("SendEmail")
    Call<BaseModel<String>> sendEmail(@Body JsonObject jsonObject);

    //GetAliImage
    @GET("GetAliImage")
    Call<BaseModel<AliImage>> getAliImage(@Query("ImageExt") String ImageExt);

    //DyeingFactory
    @GET("DyeingFactory")
    Call<BaseModel<List<RadioButtonModel>>> getDyeingFactoryList(@QueryMap Map<String, Object> parameters);

    @POST("DyeingFactory")
    Call<BaseModel<Integer>> postDyeingFactory(@Body DyeingFactoryRequest data);

    /**
     * Both the create and the update on this path return an Integer result.
     */
    @PUT("DyeingFactory")
    Call<BaseModel<Integer>> putDyeingFactory(@Body UpdateDyeingFactoryRequest data);

    //Code
    @POST("Code")
    Call<BaseModel<Boolean>> postCode(@Body JsonObject jsonObject);

}

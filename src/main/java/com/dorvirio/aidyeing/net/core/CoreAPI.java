/*
 * Declares the Retrofit endpoints of the core service: login, illuminants, tags, fabric types,
 * groups, products, fastness standards and types, and the calculation endpoints. Every method
 * returns a Call whose body is wrapped in CoreModel, which CoreCallBack unwraps into data or an
 * error. List endpoints take the page index and page size as their last two path segments, with
 * any filters placed before them. JSON endpoints take a JsonObject body, while the two QTX imports
 * send multipart parts and pass the illuminant id as a query parameter. Instances come from
 * CoreRetrofit, which points them at the core base URL or the independent base URL.
 */
package com.dorvirio.aidyeing.net.core;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.net.core.model.AuthorityBean;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.FabricTypeResult;
import com.dorvirio.aidyeing.net.core.model.FastnessStandardResult;
import com.dorvirio.aidyeing.net.core.model.FastnessTypeResult;
import com.dorvirio.aidyeing.net.core.model.GroupBean;
import com.dorvirio.aidyeing.net.core.model.GroupResult;
import com.dorvirio.aidyeing.net.core.model.IlluminantResult;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveResult;
import com.dorvirio.aidyeing.net.core.model.ProductResult;
import com.dorvirio.aidyeing.net.core.model.SpectrumQTXListResult;
import com.dorvirio.aidyeing.net.core.model.SpectrumQTXModel;
import com.dorvirio.aidyeing.net.core.model.TagResult;
import com.dorvirio.aidyeing.net.core.model.formula.SolutionBy31PointResult;
import com.dorvirio.aidyeing.net.core.model.qc.QualityControlResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit URL-encodes each path value, so a group search key that holds a slash or a space stays
 * inside its one segment.
 */
public interface CoreAPI {

    /**
     * These are passed as the pageSize segment to fetch up to 1000 or 10000 rows in one page. For
     * example, getTagList(page, PAGE_SIZE_1000) requests tag/list/{page}/1000.
     */
    int PAGE_SIZE_1000 = 1000;
    int PAGE_SIZE_10000 = 10000;

    /**
     * TokenInterceptor.getNewToken calls this synchronously with account and password fields. The
     * accessToken in the returned data becomes the Bearer header.
     */
    @POST("authorize/login")
    Call<CoreModel<AuthorityBean>> postUserToken(@Body JsonObject params);

    //获取光源列表
    @GET("Illuminant/list/{pageIndex}/{pageSize}")
    Call<CoreModel<IlluminantResult>> getIlluminant(@Path("pageIndex") int pageIndex,
                                                    @Path("pageSize") int pageSize);

    //获取光源波段数据
    @GET("illuminant/{id}")
    Call<CoreModel<IlluminantWaveResult>> getIlluminantWave(@Path("id") int id);

    //+++++++++++++++流程接口++++++++++++++++++++

    //获取label类型列表
    @GET("tag/list/{pageindex}/{pagesize}")
    Call<CoreModel<TagResult>> getTagList(@Path("pageindex") int pageindex,
                                          @Path("pagesize") int pagesize);

    //获取面料类型列表
    @GET("fabric/list/{pageIndex}/{pageSize}")
    Call<CoreModel<FabricTypeResult>> getFabricType(@Path("pageIndex") int pageIndex,
                                                    @Path("pageSize") int pageSize);

    //获取客户列表
    @GET("group/list/{fabrictypeid}/{pageindex}/{pagesize}")
    Call<CoreModel<GroupResult>> getGroupList(@Path("fabrictypeid") int fabricTypeId,
                                              @Path("pageindex") int pageIndex,
                                              @Path("pagesize") int pageSize);

    //指定关键字客户列表
    @GET("group/list/{key}/{fabrictypeid}/{pageindex}/{pagesize}")
    Call<CoreModel<GroupResult>> getGroupList(@Path("key") String key,
                                              @Path("fabrictypeid") int fabricTypeId,
                                              @Path("pageindex") int pageIndex,
                                              @Path("pagesize") int pageSize);

    //获取客户
    @POST("group")
    Call<CoreModel<GroupBean>> postGroup(@Body JsonObject params);

    //获取产品列表
    @GET("product/list/{fabricTypeId}/{pageIndex}/{pageSize}")
    Call<CoreModel<ProductResult>> getProduct(@Path("fabricTypeId") int fabricTypeId,
                                              @Path("pageIndex") int pageIndex,
                                              @Path("pageSize") int pageSize);

    //获取面料坚牢度类型列表
    @GET("fastness/fastness-standard-list/{pageIndex}/{pageSize}")
    Call<CoreModel<FastnessStandardResult>> getFastnessStandard(@Path("pageIndex") int pageIndex,
                                                                @Path("pageSize") int pageSize);

    /**
     * The path order is fabric type id, then standard id, then paging. Swapping the two id
     * arguments at a call site swaps them in the URL, and nothing reports an error.
     */
    @GET("fastness/list/{fabricTypeId}/{standardId}/{pageIndex}/{pageSize}")
    Call<CoreModel<FastnessTypeResult>> getFastnessType(@Path("fabricTypeId") int facicTypeId,
                                                        @Path("standardId") int standardId,
                                                        @Path("pageIndex") int pageIndex,
                                                        @Path("pageSize") int pageSize);

    //获取31点配方数据
    @POST("calculate/calculate-color")
    Call<CoreModel<SolutionBy31PointResult>> postCalculate4Formula(@Body JsonObject params);

    //色样计算参数，在进入配方设计计算时需要用到的数据
    @POST("calculate/transform-spectrums")
    Call<CoreModel<CalcSpectrumResult>> postCalculateSpectrum(@Body JsonObject params);

    /**
     * Takes the same request and result types as postCalculateSpectrum, but posts to the for-lab
     * transform path.
     */
    @POST("calculate/transform-spectrums-for-lab")
    Call<CoreModel<CalcSpectrumResult>> postCalculateSpectrum4Lab(@Body JsonObject params);

    /**
     * The JsonObject is sent as the request JSON, and the reply's data is parsed into
     * QualityControlResult.
     */
    @POST("calculate/quality-control")
    Call<CoreModel<QualityControlResult>> postProductControl(@Body JsonObject params);

    // 导入 QTX 文件
    @Multipart
    @POST("calculate/transform-spectrums-for-qtx")
    Call<CoreModel<SpectrumQTXModel>> postSpectrum4QTX(@Query("illuminantid") int illuminantId,
                                                       @Part MultipartBody.Part body);

    /**
     * This is the list form of postSpectrum4QTX. Each Part in the list becomes one multipart part,
     * and data is parsed as a JSON array into a List. illuminantid goes into the query string, for
     * example ?illuminantid=3.
     */
    @Multipart
    @POST("calculate/transform-spectrums-for-qtx-list")
    Call<CoreModel<List<SpectrumQTXListResult>>> postSpectrum4QTXList(@Query("illuminantid") int illuminantId,
                                                                      @Part List<MultipartBody.Part> body);
}

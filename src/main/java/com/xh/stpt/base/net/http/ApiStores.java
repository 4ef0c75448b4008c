/*
 * Defines, as a Retrofit service interface, the HTTP calls the app makes to its backend: login and
 * account, home and air-quality views, soil, water, stationary-source enterprise data, feedback,
 * attachments and web authentication. Each method binds one relative path to a GET or POST and
 * returns an RxJava 1 Observable that emits the response converted to the named bean. Inputs reach
 * the server in one of three ways: a map turned into query parameters, a map, list or bean
 * serialized as the request body, or a URL supplied at call time. The Retrofit instance that
 * creates this interface supplies the base URL, the converter and the RxJava call adapter, so
 * those decide the wire format and how each call is run.
 */
package com.xh.stpt.base.net.http;

import com.xh.stpt.base.net.GDYCItysBean;
import com.xh.stpt.base.net.bean.BaseBean;
import com.xh.stpt.base.net.netbean.AirDialyBean;
import com.xh.stpt.base.net.netbean.AreaBean;
import com.xh.stpt.base.net.netbean.CityAirBean;
import com.xh.stpt.base.net.netbean.CityDetailBean;
import com.xh.stpt.base.net.netbean.CityRankBean;
import com.xh.stpt.base.net.netbean.CityTargetBean;
import com.xh.stpt.base.net.netbean.CitysCSBean;
import com.xh.stpt.base.net.netbean.DBKZBean;
import com.xh.stpt.base.net.netbean.DBSDetailBean;
import com.xh.stpt.base.net.netbean.DBSMapBean;
import com.xh.stpt.base.net.netbean.DiBiaoShuiBean;
import com.xh.stpt.base.net.netbean.DialyMsgBean;
import com.xh.stpt.base.net.netbean.DuiBiBean;
import com.xh.stpt.base.net.netbean.FWLbean;
import com.xh.stpt.base.net.netbean.FeedBackDetailBean;
import com.xh.stpt.base.net.netbean.FeedHisBean;
import com.xh.stpt.base.net.netbean.GDYBean;
import com.xh.stpt.base.net.netbean.GDYCityBean;
import com.xh.stpt.base.net.netbean.GDYDetailChannelBean;
import com.xh.stpt.base.net.netbean.GDYMapBean;
import com.xh.stpt.base.net.netbean.GDYStationDetail;
import com.xh.stpt.base.net.netbean.GDYStationMapBean;
import com.xh.stpt.base.net.netbean.GSKNumBean;
import com.xh.stpt.base.net.netbean.HomeMsgBean;
import com.xh.stpt.base.net.netbean.JRLJBean;
import com.xh.stpt.base.net.netbean.JSDataBean;
import com.xh.stpt.base.net.netbean.LanTianBean;
import com.xh.stpt.base.net.netbean.LoginBean;
import com.xh.stpt.base.net.netbean.MapCityBean;
import com.xh.stpt.base.net.netbean.MapCityListBean;
import com.xh.stpt.base.net.netbean.MapShengBean;
import com.xh.stpt.base.net.netbean.MsgHisBean;
import com.xh.stpt.base.net.netbean.NoticeBean;
import com.xh.stpt.base.net.netbean.OverGDYBean;
import com.xh.stpt.base.net.netbean.OverWaterBean;
import com.xh.stpt.base.net.netbean.PMAreaBean;
import com.xh.stpt.base.net.netbean.PermissionBean;
import com.xh.stpt.base.net.netbean.RukuBean;
import com.xh.stpt.base.net.netbean.StationBarBean;
import com.xh.stpt.base.net.netbean.StationCsDetailBean;
import com.xh.stpt.base.net.netbean.StationDetailBean;
import com.xh.stpt.base.net.netbean.StationDialyBean;
import com.xh.stpt.base.net.netbean.StationHighBean;
import com.xh.stpt.base.net.netbean.StationPMBean;
import com.xh.stpt.base.net.netbean.StationZBBean;
import com.xh.stpt.base.net.netbean.StationsCSBean;
import com.xh.stpt.base.net.netbean.StringBean;
import com.xh.stpt.base.net.netbean.TDFXBean;
import com.xh.stpt.base.net.netbean.TDFXNewBean;
import com.xh.stpt.base.net.netbean.TagPermissBean;
import com.xh.stpt.base.net.netbean.TagSearchBean;
import com.xh.stpt.base.net.netbean.TargerOKBean;
import com.xh.stpt.base.net.netbean.TargetKHBean;
import com.xh.stpt.base.net.netbean.Tu1Bean;
import com.xh.stpt.base.net.netbean.Tu2Bean;
import com.xh.stpt.base.net.netbean.Tu3Bean;
import com.xh.stpt.base.net.netbean.Tu4Bean;
import com.xh.stpt.base.net.netbean.Tu5Bean;
import com.xh.stpt.base.net.netbean.TuMapBean;
import com.xh.stpt.base.net.netbean.TuNCBean;
import com.xh.stpt.base.net.netbean.TuxmBean;
import com.xh.stpt.base.net.netbean.UpErrBean;
import com.xh.stpt.base.net.netbean.UpImageBean;
import com.xh.stpt.base.net.netbean.VersionBean;
import com.xh.stpt.base.net.netbean.VersionHisBean;
import com.xh.stpt.base.net.netbean.Water2Bean;
import com.xh.stpt.base.net.netbean.Water3Bean;
import com.xh.stpt.base.net.netbean.Water5Bean;
import com.xh.stpt.base.net.netbean.Water5DetailBean;
import com.xh.stpt.base.net.netbean.WaterMapBean;
import com.xh.stpt.base.net.netbean.WaterNumBean;
import com.xh.stpt.base.net.netbean.WaterPointBean;
import com.xh.stpt.base.net.netbean.WaterShengBean;
import com.xh.stpt.base.net.netbean.WaterShengBeanT;
import com.xh.stpt.base.net.netbean.WebAuthBean;
import com.xh.stpt.base.net.netbean.WebUserInfoBean;
import com.xh.stpt.base.net.netbean.YJYBBean;
import com.xh.stpt.base.net.netbean.YWZDBean;
import com.xh.stpt.base.net.netbean.ZDYCityListBean;
import com.xh.stpt.base.net.netbean.ZiDongZhanBean;
import com.xh.stpt.base.net.netbean.ZonglanBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Methods keep no state. With Retrofit's RxJava adapter, each call returns a new Observable that
 * sends its request only when subscribed, once per subscription. Retrofit rejects a base URL whose
 * path does not end in a slash, so these slash-less relative paths always resolve beneath it.
 */
public interface ApiStores {

    /**
     * The map entries go into the URL query string even though this is a POST, and Retrofit sends
     * an empty body. A null key or value in a query map makes the request fail with an error
     * instead of being sent.
     */
    @POST("HomePage/login/v2")
    Observable<LoginBean> login(@QueryMap Map<String, Object> params3);

    /**
     * Uses the same query-parameter POST shape as login, but the answer is only the common
     * BaseBean, with no payload type of its own.
     */
    @POST("HomePage/changepwd")
    Observable<BaseBean> changepwd(@QueryMap Map<String, Object> params3);

    @POST("HomePage/GetVerifyCode")
    Observable<BaseBean> sendmsgcode(@QueryMap Map<String, Object> params3);

    /**
     * Answers with the same LoginBean as login, so a verification-code sign-in and a password
     * sign-in give one result type. Because this is a GET, every map entry travels in the URL.
     */
    @GET("HomePage/ValidteVerifyCode")
    Observable<LoginBean> codelogin(@QueryMap Map<String, Object> params3);

    /**
     * HomeMsgBean is also the result of getOtherhomedata, getHomeStationarySource, getHomeWater
     * and getHomeSoil, so all five home summaries parse into one type.
     */
    @GET("HomePage/airview")
    Observable<HomeMsgBean> gethomedata(@QueryMap Map<String, Object> params3);

    @GET("area/getAreaAirView")
    Observable<CityAirBean> getCityhomedata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/targetdata")
    Observable<CityTargetBean> getCityTarget(@QueryMap Map<String, Object> params3);

    /**
     * This call stores targets through a GET, so the values to save can only travel as query
     * parameters. A GET here carries no body.
     */
    @GET("HomePage/savetarget")
    Observable<BaseBean> setCityTarget(@QueryMap Map<String, Object> params3);

    //生态环境局地表水
    @GET("HomePage/getHomeWaterSoilData")
    Observable<HomeMsgBean> getOtherhomedata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/getSysNoticeData")
    Observable<NoticeBean> getNotice(@QueryMap Map<String, Object> params3);

    @GET("HomePage/overview")
    Observable<ZonglanBean> getZonglandata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/accessCount")
    Observable<FWLbean> accessCount(@QueryMap Map<String, Object> params3);

    @GET("HomePage/overviewwater")
    Observable<OverWaterBean> getZonglanwaterdata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/mapdata")
    Observable<MapShengBean> getMapBdata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/citymap")
    Observable<MapCityBean> getMapCitydata(@QueryMap Map<String, Object> params3);

    @GET("area/getCityAreaList")
    Observable<MapCityListBean> getCityAreaListdata(@QueryMap Map<String, Object> params3);

     @GET("HomePage/areacataloglist")
    Observable<PMAreaBean> getAreacataloglistdata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/pollutedate")
    Observable<DialyMsgBean> getDialyMsgdata(@QueryMap Map<String, Object> params3);

    @GET("air/getAirIndexCalendar")
    Observable<StationDialyBean> getStationDialyMsgdata(@QueryMap Map<String, Object> params3);

    /**
     * Shares MapCityListBean with getCityAreaListdata, so a city list from either path parses into
     * the same structure.
     */
    @GET("HomePage/citylist")
    Observable<MapCityListBean> getCityListdata(@QueryMap Map<String, Object> params3);

    /**
     * CityRankBean is shared by this call, getProvinceRankdata and getProvinceRankingData. The
     * last of those is a POST that still sends its map as query parameters.
     */
    @GET("HomePage/getCityRankingData")
    Observable<CityRankBean> getCityRankdata(@QueryMap Map<String, Object> params3);


    @GET("air/provinceRank")
    Observable<CityRankBean> getProvinceRankdata(@QueryMap Map<String, Object> params3);

    @POST("HomePage/getProvinceRankingData")
    Observable<CityRankBean> getProvinceRankingData(@QueryMap Map<String, Object> params3);

    @GET("HomePage/citydetail")
    Observable<CityDetailBean> getCityDetaildata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/stationcompare")
    Observable<DuiBiBean> getCityDBdata(@QueryMap Map<String, Object> params3);

    /**
     * The current station detail here and the station history from getStationqsdata both parse
     * into StationDetailBean.
     */
    @GET("HomePage/stationdetail")
    Observable<StationDetailBean> getStationdata(@QueryMap Map<String, Object> params3);

    @GET("area/stationHistory")
    Observable<StationDetailBean> getStationqsdata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/stationrank")
    Observable<StationPMBean> getStationrankdata(@QueryMap Map<String, Object> params3);

    @GET("area/stationrank")
    Observable<StationPMBean> getShiStationrankdata(@QueryMap Map<String, Object> params3);

    /**
     * Unlike the query-map POSTs, the converter serializes this map into the request body and
     * nothing goes into the URL. Nested values such as lists therefore keep their structure,
     * whereas a query map turns each value into a single string.
     */
    @POST("air/getMultipleCityAnalysis")
    Observable<CitysCSBean> getMultipleCityAnalysis(@Body Map<String, Object> params3);

    @GET("area/getStationInfo")
    Observable<StationsCSBean> getStationsCS(@QueryMap Map<String, Object> params3);

    /**
     * Posts its map as the body, in the same way as getMultipleCityAnalysis, and gets per-station
     * hour data back.
     */
    @POST("air/getStationHourData")
    Observable<StationCsDetailBean> getStationHourData(@Body Map<String, Object> params3);

    @GET("HomePage/bluesky")
    Observable<LanTianBean> getLantiandata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/fallingCity")
    Observable<TDFXBean> getTDFXdata(@QueryMap Map<String, Object> params3);

    /**
     * Answers with TDFXNewBean, a different type from the TDFXBean that getTDFXdata returns, so
     * the two falling-target results cannot be parsed interchangeably.
     */
    @GET("air/FallingTarget")
    Observable<TDFXNewBean> getTDFXdatanew(@QueryMap Map<String, Object> params3);


    @GET("HomePage/forecast")
    Observable<TargerOKBean> getTargetOk(@QueryMap Map<String, Object> params3);

    @GET("HomePage/airTargetProgress")
    Observable<TargetKHBean> getTargetKHdata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/forecastwarning")
    Observable<YJYBBean> getYJYBListdata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/citynowday")
    Observable<JRLJBean> getJRLJdata(@QueryMap Map<String, Object> params3);

    @GET("air/getProvinceRealData?")
    Observable<CityDetailBean> getProTopDetaildata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/getCityRealData?")
    Observable<CityDetailBean> getCityTopDetaildata(@QueryMap Map<String, Object> params3);

    @GET("HomePage/getCityRealTip??")
    Observable<StringBean> getCitytxDetaildata(@QueryMap Map<String, Object> params3);

    @GET("air/provinceDetail")
    Observable<CityDetailBean> getProvinceDetaildata(@QueryMap Map<String, Object> params3);

    @GET("air/getProvinceAirData")
    Observable<AirDialyBean> getAirDialy(@QueryMap Map<String, Object> params3);


    @GET("air/CustomFallingTarget")
    Observable<JSDataBean> getJSData(@QueryMap Map<String, Object> params3);

    @GET("air/getInnerWry")
    Observable<StationZBBean> getInnerWry(@QueryMap Map<String, Object> params3);

    @GET("air/getStationBarData")
    Observable<StationBarBean> getStationBarData(@QueryMap Map<String, Object> params3);

    @GET("air/getHighValPageList")
    Observable<StationHighBean> getHighValPageList(@QueryMap Map<String, Object> params3);

    @GET("air/getCustomCitySortType")
    Observable<ZDYCityListBean> getcitys(@QueryMap Map<String, Object> params3);

    @GET("HomePage/warningdata")
    Observable<DBKZBean> getDBKZdata(@QueryMap Map<String, Object> params3);

    /**
     * This call and getRukuData and getzdRukuData differ only in path; all three return RukuBean,
     * for city hour data, county hour data and top-point data.
     */
    @GET("HomePage/selectCityHourData")
    Observable<RukuBean> getcityRukuData(@QueryMap Map<String, Object> params3);
    @GET("HomePage/selectCountyHourData")
    Observable<RukuBean> getRukuData(@QueryMap Map<String, Object> params3);

    @GET("HomePage/selectGkdTopData")
    Observable<RukuBean> getzdRukuData(@QueryMap Map<String, Object> params3);

    /**
     * The only query map typed Map<String, String>, whereas every other query map here takes
     * Map<String, Object>, so only string values can be passed.
     */
    @GET("HomePage/version")
    Observable<VersionBean> getversion(@QueryMap Map<String, String> params3);

    /**
     * Feedback is created by posting the map as the body. It is read back one item at a time
     * through feedbackdetail's query parameters and in pages through sysfeedback's body.
     */
    @POST("sysfeedback/add")
    Observable<BaseBean> feedback(@Body Map<String, Object> params3);

    @GET("sysfeedback/getOne")
    Observable<FeedBackDetailBean> feedbackdetail(@QueryMap Map<String, Object> params3);

    @POST("sysfeedback/page")
    Observable<FeedHisBean> sysfeedback(@Body Map<String, Object> params3);


    /**
     * Lists messages by posting the map as the body. Messages are added through savemsg, which
     * also posts a body and answers with only BaseBean.
     */
    @POST("sysfeedbackmsg/list")
    Observable<MsgHisBean> getmsglist(@Body Map<String, Object> params3);

    @POST("sysfeedbackmsg/add")
    Observable<BaseBean> savemsg(@Body Map<String, Object> params3);

    /**
     * Posts an access-log entry as the body. saveLog below sends its own log data as query
     * parameters of a GET instead.
     */
    @POST("sysaccesslog/add")
    Observable<BaseBean> upmsg(@Body Map<String, Object> params3);

    @GET("elasticSearch/saveLog")
    Observable<BaseBean> saveLog(@QueryMap Map<String, Object> params3);


    /**
     * Asks for menus with a POST whose inputs are all query parameters, and parses the reply as
     * PermissionBean.
     */
    @POST("HomePage/GetMenusFromSSO")
    Observable<PermissionBean> getMainPermi(@QueryMap Map<String, Object> params3);

    /**
     * Returns TagPermissBean, whose nested DataBean is exactly the body type of searchelastic. The
     * data from this response can therefore be posted on as the search request.
     */
    @POST("modelRelation/saveRedisModelIdAndMainType")
    Observable<TagPermissBean> saveRedisModelIdAndMainType(@QueryMap Map<String, Object> params3);

    /**
     * The bean itself is serialized as the body, so its fields, rather than a map, define the
     * search request.
     */
    @POST("elasticSearch/page")
    Observable<TagSearchBean> searchelastic(@Body TagPermissBean.DataBean params3);

    @POST("")
    Observable<Object> deno(@Url String params3, @Body Map<String, Object> params2);

    /**
     * Takes no other parameters, so any query string must already be part of the URL passed in.
     */
    @GET
    Observable<AreaBean> getQXLines(@Url String params3);


    //土地
    @POST("soil/getMapAllCount")
    Observable<TuMapBean> getMapdata(@QueryMap Map<String, Object> params3);

    /**
     * pointDetail is a GET. The soil calls around it are POSTs that carry their inputs only as
     * query parameters, with an empty body.
     */
    @GET("soil/pointDetail")
    Observable<Tu1Bean> getPage1data(@QueryMap Map<String, Object> params3);


    @POST("soil/LandsDetail")
    Observable<Tu2Bean> getPage2data(@QueryMap Map<String, Object> params3);


    @POST("soil/UnitDetail")
    Observable<Tu3Bean> getPage3data(@QueryMap Map<String, Object> params3);


    @POST("soil/blackWater")
    Observable<Tu4Bean> getPage4data(@QueryMap Map<String, Object> params3);


    @POST("soil/groundWater")
    Observable<Tu5Bean> getPage5data(@QueryMap Map<String, Object> params3);


    @POST("soil/ruralSewage")
    Observable<TuNCBean> getTuNC(@QueryMap Map<String, Object> params3);


    @POST("soil/breedingFarm")
    Observable<TuxmBean> getTuXM(@QueryMap Map<String, Object> params3);


//    水


    @POST("water/waterZbFXByCity")
    Observable<Water2Bean> getWater2data(@QueryMap Map<String, Object> params3);

    /**
     * The water calls use the same shape: POST, query parameters only, and an empty body.
     */
    @POST("water/pwkData")
    Observable<Water3Bean> getWater3data(@QueryMap Map<String, Object> params3);


    /**
     * wscData and polluteSourceData (getWater4data) both return Water5Bean. Their detail calls,
     * polluteData and polluteSourceDataStat, both return Water5DetailBean, so the two list and
     * detail pairs parse the same way.
     */
    @POST("water/wscData")
    Observable<Water5Bean> getWater5data(@QueryMap Map<String, Object> params3);


    @POST("water/polluteData")
    Observable<Water5DetailBean> getWater5Detaildata(@QueryMap Map<String, Object> params3);


    @POST("water/polluteSourceData")
    Observable<Water5Bean> getWater4data(@QueryMap Map<String, Object> params3);


    @POST("water/polluteSourceDataStat")
    Observable<Water5DetailBean> getWater4Detaildata(@QueryMap Map<String, Object> params3);


    @POST("water/waterMap")
    Observable<WaterMapBean> getWaterMapdata(@QueryMap Map<String, Object> params3);


    @POST("water/waterAutoStation")
    Observable<ZiDongZhanBean> getZiDongZhandata(@QueryMap Map<String, Object> params3);

    @POST("water/selectStationCount")
    Observable<WaterNumBean> getWaterNumdata(@QueryMap Map<String, Object> params3);

    @POST("water/dbwaterInfo")
    Observable<DiBiaoShuiBean> getDibiaoshuidata(@QueryMap Map<String, Object> params3);

    @POST("water/dbsMap")
    Observable<DBSMapBean> getDBSMapdata(@QueryMap Map<String, Object> params3);

    @POST("water/gskCount")
    Observable<GSKNumBean> getgskCount(@QueryMap Map<String, Object> params3);

    @POST("water/waterPollutionPointMap")
    Observable<WaterPointBean> getWaterPollutionPointMapdata(@QueryMap Map<String, Object> params3);

    @POST("water/waterPollutionMap")
    Observable<WaterShengBean> getWaterPollutionMapdata(@QueryMap Map<String, Object> params3);

    /**
     * Returns WaterShengBeanT, not the WaterShengBean of waterPollutionMap, even though the method
     * name is close to getWaterPollutionPointMapdata.
     */
    @POST("water/selectWaterMapMuster")
    Observable<WaterShengBeanT> getWaterPollutionPointMap(@QueryMap Map<String, Object> params3);


    /**
     * waterPointDetail and waterPointDetailNew both parse into DBSDetailBean, so either endpoint
     * yields the same result type.
     */
    @POST("water/waterPointDetail")
    Observable<DBSDetailBean> getDBSDetaildata(@QueryMap Map<String, Object> params3);

    @POST("water/waterPointDetailNew")
    Observable<DBSDetailBean> getDBSDetaildataNew(@QueryMap Map<String, Object> params3);


    @GET("HomePage/getWarnStationList")
    Observable<YWZDBean> getYWZD(@QueryMap Map<String, Object> params3);


    //生态环境局固定源
    @GET("HomePage/getHomeStationarySource")
    Observable<HomeMsgBean> getHomeStationarySource(@QueryMap Map<String, Object> params3);

    /**
     * Shares HomeMsgBean with the other home-summary calls, as does getHomeSoil below.
     */
    @GET("HomePage/getHomeWater")
    Observable<HomeMsgBean> getHomeWater(@QueryMap Map<String, Object> params3);

    @GET("HomePage/getHomeSoil")
    Observable<HomeMsgBean> getHomeSoil(@QueryMap Map<String, Object> params3);

    @GET("gdyArea/getSumStatisticsCity")
    Observable<GDYCityBean> getCityGDYdata(@QueryMap Map<String, Object> params3);

    @GET("enterprise/getEnterCountByArea")
    Observable<GDYCItysBean> getGDYCitydata(@QueryMap Map<String, Object> params3);

    @POST("stationarySource/getStationarySourceStatistics")
    Observable<GDYBean> getGDYdata(@QueryMap Map<String, Object> params3);

    @POST("stationarySource/getMapStationProvince")
    Observable<GDYMapBean> getMapStationProvince(@QueryMap Map<String, Object> params3);

    @POST("stationarySource/getEnterpriseInfo")
    Observable<GDYStationDetail> getEnterpriseInfo(@QueryMap Map<String, Object> params3);

    @POST("stationarySource/getEnterpriseTrend")
    Observable<GDYDetailChannelBean> getEnterpriseTrend(@QueryMap Map<String, Object> params3);

    /**
     * The stationarySource and gdyArea paths for city station maps both return GDYStationMapBean.
     */
    @POST("stationarySource/getMapStationCity")
    Observable<GDYStationMapBean> getMapStationCity(@QueryMap Map<String, Object> params3);
    @POST("gdyArea/getMapStationCity")
    Observable<GDYStationMapBean> getCityMapStationCity(@QueryMap Map<String, Object> params3);


    @GET("stationarySource/getPollutantOverviewTwo")
    Observable<OverGDYBean> getZonglangdydata(@QueryMap Map<String, Object> params3);

    @POST("attachment/uploadFiles")
    @Multipart
    Observable<UpImageBean> updateImage(@Part("atttype") RequestBody attType, @Part("atttypename") RequestBody attTypeName, @Part MultipartBody.Part params3);


    /**
     * Removes an attachment by posting the map as the body, and answers with only BaseBean.
     */
    @POST("attachment/remove")
    Observable<BaseBean> deleteImage(@Body Map<String, Object> params3);

    /**
     * Authentication posts the map as the body. refreshToken answers with the same WebAuthBean, so
     * a first login and a refresh yield one result type.
     */
    @POST("system/authentication")
    Observable<WebAuthBean> auth(@Body Map<String, Object> params3);

    /**
     * Fetches user details by posting the map as the body.
     */
    @POST("system/getUserInfo")
    Observable<WebUserInfoBean> getUserInfo(@Body Map<String, Object> params3);

    @POST("system/refreshToken")
    Observable<WebAuthBean> refreshToken(@Body Map<String, Object> params3);

    /**
     * Has no path of its own; the URL comes from the first argument. The converter serializes the
     * whole list as the body, so an empty list still sends a body.
     */
    @POST
    Observable<BaseBean> upErrMsg(@Url String params3, @Body List<UpErrBean> params2);

    /**
     * The version history is a POST with query parameters and a Map<String, Object>, unlike the
     * GET with string-only values in getversion.
     */
    @POST("HomePage/versionZsInfo")
    Observable<VersionHisBean> versionHis(@QueryMap Map<String, Object> params3);


}

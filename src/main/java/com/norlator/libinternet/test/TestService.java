/*
 * Retrofit interface in which each method is a POST to a path resolved against the Retrofit base
 * URL. Each method sends its argument as the request body through the configured converter and
 * returns an RxJava 1 Observable of the parsed reply, which needs an RxJava call adapter
 * registered on that Retrofit. TestBusiness calls these through the proxy built in its
 * initRetrofit.
 */
package com.norlator.libinternet.test;

import com.norlator.libinternet.BaseBean;
import com.norlator.libinternet.utils.LoginDataBean;
import com.wj.app.skyeye.UpDateBean;
import com.wj.app.skyeye.UpDateDataBean;
import com.wj.app.skyeye.bean.ActiveRankingDataBean;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.CompanyBean;
import com.wj.app.skyeye.bean.CompanyDateBean;
import com.wj.app.skyeye.bean.GroupsDateBean;
import com.wj.app.skyeye.bean.HomeBean;
import com.wj.app.skyeye.bean.LookOverDataBean;
import com.wj.app.skyeye.bean.ScanCommitDataBean;
import com.wj.app.skyeye.bean.ScanDataBean;
import com.wj.app.skyeye.bean.TemperatureControlBean;
import com.wj.app.skyeye.bean.TemperatureControlDataBean;
import com.wj.app.skyeye.bean.TraceAbnormalDetailBean;
import com.wj.app.skyeye.bean.UnreadBean;
import com.wj.app.skyeye.bean.UnreadDateBean;
import com.wj.app.skyeye.homefragment.bean.AbnormalRateDateBean;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentBean;
import com.wj.app.skyeye.homefragment.bean.HomeFragmentDataBean;
import com.wj.app.skyeye.homefragment.bean.SearchBean;
import com.wj.app.skyeye.homefragment.bean.WarningDateBean;
import com.wj.app.skyeye.login.bean.LoginBean;
import com.wj.app.skyeye.personalfragment.PersonalBean;
import com.wj.app.skyeye.personalfragment.PersonalDataBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface TestService {
    /**
     * Paths have no leading slash, so they are appended to the base URL's path rather than
     * replacing it.
     */
    @POST("account/loginV2")
    Observable<LoginDataBean> login(@Body LoginBean loginBean);

    @POST("account/versionControl")
    Observable<UpDateDataBean> upDate(@Body UpDateBean updateBean);

    @POST("account/monitorClientListV7")
    Observable<HomeFragmentDataBean> clientList(@Body HomeFragmentBean homeFragmentBean);

    /**
     * Declares HomeFragmentDataBean as its reply, the same type as clientList.
     */
    @POST("account/perWarmIndexCount")
    Observable<HomeFragmentDataBean>homeWarning(@Body HomeFragmentBean homeFragmentBean);

    /**
     * Replies are parsed as WarningDateBean.
     */
    @POST("account/orderLaterLightV7")
    Observable<WarningDateBean>homeWarningLamp(@Body HomeFragmentBean homeFragmentBean);

    @POST("account/groupCityInfo")
    Observable<CompanyDateBean>homeCompanyDate(@Body HomeFragmentBean homeFragmentBean);

    /**
     * Same path as clientList, but with a SearchBean body.
     */
    @POST("account/monitorClientListV7")
    Observable<HomeFragmentDataBean>setSearch(@Body SearchBean searchBean);

    @POST("account/loginOut")
    Observable<PersonalDataBean> logOut(@Body PersonalBean personalBean);

    /**
     * setNoComplete and setcomplete are identical in path and types, so Retrofit sends the same
     * request for both when given equal beans.
     */
    @POST("account/perWarmMsg")
    Observable<UnreadDateBean> setNoComplete(@Body UnreadBean unreadBean);

    @POST("account/perWarmMsg")
    Observable<UnreadDateBean> setcomplete(@Body UnreadBean unreadBean);

    /**
     * Shares the CompanyDateBean reply type with homeCompanyDate although the paths differ.
     */
    @POST("account/monitorGroupCityInfoByTypeId")
    Observable<CompanyDateBean> setCompany(@Body CompanyBean companyBean);

    @POST("account/companyTypeInfoList")
    Observable<GroupsDateBean> setGroups(@Body CompanyBean companyBean);

    @POST("account/monitorHandleRateV7")
    Observable<AbnormalRateDateBean> setAbnormalRate(@Body HomeBean homeBean);

    /**
     * warmLight and warmInfo both parse into TemperatureControlDataBean, as does achieveDevice
     * below.
     */
    @POST("account/warmLight")
    Observable<TemperatureControlDataBean> setTemperatureControlNumber(@Body TemperatureControlBean temperatureControlBean);

    @POST("account/warmInfo")
    Observable<TemperatureControlDataBean> setTemperatureControlList(@Body TemperatureControlBean temperatureControlBean);

    /**
     * Accepts any BaseBean as the request body.
     */
    @POST("account/achieveDevice")
    Observable<TemperatureControlDataBean> setUMengToken(@Body BaseBean baseBean);

    /**
     * The sales/ and timely/ endpoints from here on all take the same request bean type, and each
     * has its own reply type.
     */
    @POST("sales/scanTrac")
    Observable<ScanDataBean> setSalesman(@Body BudweiserCommitBean budweiserCommitBean);

    @POST("sales/reportTraceAbnormal")
    Observable<ScanCommitDataBean> setReportAbnormality(@Body BudweiserCommitBean budweiserCommitBean);

    @POST("timely/clientSaleScan")
    Observable<ActiveRankingDataBean> setActiveRanking(@Body BudweiserCommitBean budweiserCommitBean);

    @POST("sales/traceAbnormalList")
    Observable<LookOverDataBean> setViewExceptions(@Body BudweiserCommitBean budweiserCommitBean);

    @POST("sales/traceAbnormalDetail")
    Observable<TraceAbnormalDetailBean> setViewExceptionsDetail(@Body BudweiserCommitBean budweiserCommitBean);
}

/*
 * Singleton business layer that turns each request bean into an Observable for one endpoint of
 * TestService. initRetrofit builds the TestService proxy from the Retrofit instance it is given.
 * Every request method then passes the service call's Observable through the inherited
 * createObservable and returns the result. Because each method dereferences service, initRetrofit
 * must have run before any request method is called.
 */
package com.norlator.libinternet.test;

import com.norlator.libinternet.BaseBean;
import com.norlator.libinternet.BaseHttpBusiness;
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

import retrofit2.Retrofit;

import rx.Observable;

public class TestBusiness extends BaseHttpBusiness {
    private String url;

    /**
     * Retrofit-generated proxy; null until initRetrofit is called.
     */
    private TestService service;

    private static TestBusiness mINSTANCE;

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static TestBusiness getINSTANCE() {
        if (mINSTANCE == null) {
            mINSTANCE = new TestBusiness();
        }
        return mINSTANCE;
    }

    /**
     * Hook from BaseHttpBusiness that receives the configured Retrofit; create builds a
     * TestService implementation whose methods map to the annotated POST paths.
     */
    @Override
    protected void initRetrofit(Retrofit retrofit) {
        service = retrofit.create(TestService.class);
    }

    /**
     * 登录
     */
    public Observable<LoginDataBean> login(LoginBean loginBean) {
        // Posts the login bean to account/loginV2; the reply is parsed as LoginDataBean.
        return createObservable(service.login(loginBean));

    }

    /**
     * Left empty, so nothing held here, neither service nor the instance, is cleared on destroy.
     */
    @Override
    protected void destroy() {

    }

    /**
     * app版本更新
     */
    public Observable<UpDateDataBean> upDateEdition (UpDateBean updateBean) {
        // Posts to account/versionControl; the reply is UpDateDataBean.
        return createObservable(service.upDate(updateBean));
    }

    /**
     * 首页
     */
    public Observable<HomeFragmentDataBean> homeFragmentbean (HomeFragmentBean homeFragmentBean) {
        // Posts to account/monitorClientListV7, the same path getSearch uses with a SearchBean
        // body.
        return createObservable(service.clientList(homeFragmentBean));
    }

    /**
     * 首页项目信息
     */
    public Observable<HomeFragmentDataBean> homeWarningbean(HomeFragmentBean homeFragmentBean) {
        // Posts to account/perWarmIndexCount and, like homeFragmentbean, expects
        // HomeFragmentDataBean back.
        return createObservable(service.homeWarning(homeFragmentBean));
    }

    /**
     * 获取温度控制报警灯电量
     */
    public Observable<WarningDateBean> sethomeWarningLamp(HomeFragmentBean homeFragmentBean) {
        // Same request bean as the two methods above, but posted to account/orderLaterLightV7 with
        // a WarningDateBean reply.
        return createObservable(service.homeWarningLamp(homeFragmentBean));
    }

    /**
     * 公司分组
     */
    public Observable<CompanyDateBean> sethomeCompanyDate(HomeFragmentBean homeFragmentBean) {
        // Posts a HomeFragmentBean to account/groupCityInfo; company sends a CompanyBean to
        // another path but gets the same CompanyDateBean reply type.
        return createObservable(service.homeCompanyDate(homeFragmentBean));
    }

    /**
     * 客户、设备搜索
     */
    public Observable<HomeFragmentDataBean> getSearch(SearchBean searchBean) {
        // Same endpoint as homeFragmentbean, so both replies share HomeFragmentDataBean.
        return createObservable(service.setSearch(searchBean));
    }

    /**
     * 我的
     */
    public Observable<PersonalDataBean> logOut(PersonalBean personalBean) {
        // Posts to account/loginOut; nothing local is cleared by this method.
        return createObservable(service.logOut(personalBean));
    }

    /**
     * 报警
     */
    public Observable<UnreadDateBean> noComplete(UnreadBean unreadBean) {
        // noComplete and complete post to the same path, account/perWarmMsg, with the same bean
        // type, so which set of messages comes back depends only on the UnreadBean's contents.
        return createObservable(service.setNoComplete(unreadBean));
    }
    /**
     * 已处理
     */
    public Observable<UnreadDateBean> complete(UnreadBean unreadBean) {
        return createObservable(service.setcomplete(unreadBean));
    }

    /**
     * 公司信息列表接口
     */
    public Observable<CompanyDateBean> company(CompanyBean companyBean) {
        // Posts to account/monitorGroupCityInfoByTypeId.
        return createObservable(service.setCompany(companyBean));
    }

    /**
     * 公司分组列表接口
     */
    public Observable<GroupsDateBean> groups(CompanyBean companyBean) {
        // Shares the CompanyBean request type with company but posts to
        // account/companyTypeInfoList and parses GroupsDateBean.
        return createObservable(service.setGroups(companyBean));
    }

    /**
     * 异常处理率
     */
    public Observable<AbnormalRateDateBean> abnormalRate(HomeBean homeBean) {
        // Posts a HomeBean to account/monitorHandleRateV7.
        return createObservable(service.setAbnormalRate(homeBean));
    }

    /**
     * 温度控制报警灯待处理数量
     */
    public Observable<TemperatureControlDataBean> TemperatureControlNumber(TemperatureControlBean temperatureControlBean) {
        // The number and list methods share request and reply types and differ only in path:
        // account/warmLight here, account/warmInfo below.
        return createObservable(service.setTemperatureControlNumber(temperatureControlBean));
    }

    /**
     * 温度控制报警灯列表
     */
    public Observable<TemperatureControlDataBean> TemperatureControlList(TemperatureControlBean temperatureControlBean) {
        return createObservable(service.setTemperatureControlList(temperatureControlBean));
    }

    /**
     * 上传友盟推送的token
     */
    public Observable<TemperatureControlDataBean> UMengToken(BaseBean baseBean) {
        // Sends a plain BaseBean to account/achieveDevice and parses the reply as
        // TemperatureControlDataBean.
        return createObservable(service.setUMengToken(baseBean));
    }

    /**
     * 扫码跟踪业务员
     */
    public Observable<ScanDataBean> ScanSelect(BudweiserCommitBean budweiserCommitBean) {
        // This and the next four methods send the same request bean type, each to its own sales/
        // or timely/ path with its own reply type.
        return createObservable(service.setSalesman(budweiserCommitBean));
    }


    /**
     * 返回扫码结果
     */
    public Observable<ScanCommitDataBean> setReportAbnormality(BudweiserCommitBean budweiserCommitBean ) {
        // Posts to sales/reportTraceAbnormal.
        return createObservable(service.setReportAbnormality(budweiserCommitBean));
    }

    /**
     * 活跃榜单
     */
    public Observable<ActiveRankingDataBean> setActiveRanking(BudweiserCommitBean budweiserCommitBean) {
        // The one method here that uses the timely/ path prefix.
        return createObservable(service.setActiveRanking(budweiserCommitBean));
    }

    /**
     * 蹭单/异常列表
     */
    public Observable<LookOverDataBean> setViewExceptions(BudweiserCommitBean budweiserCommitBean) {
        // The list and detail calls take the same bean type; the detail reply is
        // TraceAbnormalDetailBean rather than LookOverDataBean.
        return createObservable(service.setViewExceptions(budweiserCommitBean));
    }

    /**
     * 蹭单/异常列表详情
     */
    public Observable<TraceAbnormalDetailBean> setViewExceptionsDetail(BudweiserCommitBean budweiserCommitBean) {
        return createObservable(service.setViewExceptionsDetail(budweiserCommitBean));
    }
}

/*
 * Wraps each server endpoint of the business API in a static method that starts one asynchronous
 * call. Every method takes a request bean, asks HttpManager's singleton for the business interface
 * and calls one endpoint. It runs the request on RxJava's io scheduler and hands results to the
 * caller's HttpResultSubscriber on the Android main thread. The methods hold no state and return
 * nothing, so the outcome reaches the caller only through the subscriber's start, success, error
 * and end callbacks. Each call casts the subscriber to a subscriber of that endpoint's response
 * type; the cast is unchecked, so the caller must choose T to match it.
 */
package com.wj.app.skyeye.util;

import com.norlator.libinternet.BaseBean;
import com.norlator.libinternet.HttpManager;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpRequest {
    public static final int SUCCESS_CODE = 100;
    // 登录接口
    public static <T> void  login( LoginBean mBean, HttpResultSubscriber<T> subscriber) {
        // The chain is the same in every method below: subscribeOn makes the request run on the io
        // scheduler, and observeOn delivers onNext, onError and onCompleted on the main thread so
        // subscribers may update views. RxJava calls onStart, and so the subscriber's start(),
        // inside subscribe on the calling thread. Here the subscriber must be typed for
        // LoginDataBean.
        HttpManager.getINSTANCE().getTestBuiness().login(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super LoginDataBean>) subscriber);
    };
    //App检测升级
    public static <T> void upDateEdition(UpDateBean upDateBean, HttpResultSubscriber<T> subscriber) {
        // Expects UpDateDataBean values, so the subscriber's T should be UpDateDataBean.
        HttpManager.getINSTANCE().getTestBuiness().upDateEdition(upDateBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber< ? super UpDateDataBean> ) subscriber);
    };
    //主页面
    public static <T> void  homeFragment( HomeFragmentBean mBean, HttpResultSubscriber<T> subscriber) {
        // Home page data arrives as HomeFragmentDataBean, the same response type used by
        // homeWarning and search, so a subscriber class written for one fits the other two.
        HttpManager.getINSTANCE().getTestBuiness().homeFragmentbean(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super HomeFragmentDataBean>) subscriber);
    };
    //主页面预警数量
    public static <T> void homeWarning( HomeFragmentBean mBean, HttpResultSubscriber<T> subscriber) {
        // Same request bean and response type as homeFragment; only the endpoint called differs.
        HttpManager.getINSTANCE().getTestBuiness().homeWarningbean(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super HomeFragmentDataBean>) subscriber);
    };
    //主页面预警灯
    public static <T> void homeWarningLamp( HomeFragmentBean mBean, HttpResultSubscriber<T> subscriber) {
        // Takes the same HomeFragmentBean as homeFragment but answers with WarningDateBean, so it
        // needs a differently typed subscriber.
        HttpManager.getINSTANCE().getTestBuiness().sethomeWarningLamp(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super WarningDateBean>) subscriber);
    };
    //主页面公司数据
    public static <T> void homeCompanyDate( HomeFragmentBean mBean, HttpResultSubscriber<T> subscriber) {
        // Answers with CompanyDateBean, the same type setCompanyDate uses, although the request
        // here is a HomeFragmentBean rather than a CompanyBean.
        HttpManager.getINSTANCE().getTestBuiness().sethomeCompanyDate(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super CompanyDateBean>) subscriber);
    };
    //搜索
    public static <T> void search(SearchBean mBean, HttpResultSubscriber<T> subscriber) {
        // Search results come back as HomeFragmentDataBean, the home page response type.
        HttpManager.getINSTANCE().getTestBuiness().getSearch(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super HomeFragmentDataBean>) subscriber);
    };
    //退出登录
    public static <T> void  logOut( PersonalBean mBean, HttpResultSubscriber<T> subscriber) {
        // Only the server call; no local state is touched here, and LogOutUtils.setLogOut clears
        // the stored values separately.
        HttpManager.getINSTANCE().getTestBuiness().logOut(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super PersonalDataBean>) subscriber);
    };
    //未完成
    public static <T> void noCompleteDate( UnreadBean mBean, HttpResultSubscriber<T> subscriber) {
        // noCompleteDate and completeDate take the same UnreadBean and both emit UnreadDateBean;
        // they differ only in calling noComplete or complete.
        HttpManager.getINSTANCE().getTestBuiness().noComplete(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super UnreadDateBean>) subscriber);
    };
    //已完成
    public static <T> void completeDate( UnreadBean mBean, HttpResultSubscriber<T> subscriber) {
        // Identical to noCompleteDate except for the endpoint, so a single subscriber type serves
        // both lists.
        HttpManager.getINSTANCE().getTestBuiness().complete(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super UnreadDateBean>) subscriber);
    };
    //公司数据切换
    public static <T> void  setCompanyDate( CompanyBean mBean, HttpResultSubscriber<T> subscriber) {
        // setCompanyDate and setGroupsDate send the same CompanyBean but expect different response
        // types, CompanyDateBean here and GroupsDateBean below.
        HttpManager.getINSTANCE().getTestBuiness().company(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super CompanyDateBean>) subscriber);
    };
    //组数据切换
    public static <T> void  setGroupsDate( CompanyBean mBean, HttpResultSubscriber<T> subscriber) {
        // The subscriber must be typed for GroupsDateBean even though the request bean matches
        // setCompanyDate.
        HttpManager.getINSTANCE().getTestBuiness().groups(mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super GroupsDateBean>) subscriber);
    };
    //首页异常率数据
    public static <T> void setAbnormalRateDate(HomeBean mBean, HttpResultSubscriber<T> subscriber){
        // The only method taking a HomeBean; it emits AbnormalRateDateBean.
        HttpManager.getINSTANCE().getTestBuiness().abnormalRate( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<  ? super AbnormalRateDateBean>) subscriber);
    }
    //温控预警个数接口
    public static <T> void setTemperatureControlNumber(TemperatureControlBean mBean, HttpResultSubscriber<T> subscriber){
        // The count and list endpoints share both TemperatureControlBean and the
        // TemperatureControlDataBean response, so one subscriber type handles both.
        HttpManager.getINSTANCE().getTestBuiness().TemperatureControlNumber( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<? super TemperatureControlDataBean>) subscriber);
    }
    //温控预警列表接口
    public static <T> void setTemperatureControllist(TemperatureControlBean mBean, HttpResultSubscriber<T> subscriber){
        // Same types as setTemperatureControlNumber; it calls the list endpoint instead.
        HttpManager.getINSTANCE().getTestBuiness().TemperatureControlList( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<? super TemperatureControlDataBean>) subscriber);
    }
    //上传友盟token
    public static <T> void setUMengToken(BaseBean mBean, HttpResultSubscriber<T> subscriber){
        // Takes the plain BaseBean from the networking library rather than an app bean; its
        // subscriber is cast to the TemperatureControlDataBean type.
        HttpManager.getINSTANCE().getTestBuiness().UMengToken( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<? super TemperatureControlDataBean>) subscriber);
    }

    //巡检查询
    public static <T> void setScanSelect(BudweiserCommitBean mBean, HttpResultSubscriber<T> subscriber){
        // The inspection, ranking and exception methods below all send a BudweiserCommitBean, and
        // each endpoint returns its own type, here ScanDataBean.
        HttpManager.getINSTANCE().getTestBuiness().ScanSelect( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<?super ScanDataBean>) subscriber);
    }
    //巡检提交
    public static <T> void setReportAbnormality(BudweiserCommitBean mBean, HttpResultSubscriber<T> subscriber){
        // Submission reuses the query's request bean but answers with ScanCommitDataBean.
        HttpManager.getINSTANCE().getTestBuiness().setReportAbnormality( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<?super ScanCommitDataBean>) subscriber);
    }
    //活跃度排行
    public static <T> void setActiveRanking(BudweiserCommitBean mBean, HttpResultSubscriber<T> subscriber){
        // Same BudweiserCommitBean request; the subscriber is typed for ActiveRankingDataBean.
        HttpManager.getINSTANCE().getTestBuiness().setActiveRanking( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<?super ActiveRankingDataBean>) subscriber);
    }
    //查询异常列表接口
    public static <T> void setViewExceptions(BudweiserCommitBean mBean, HttpResultSubscriber<T> subscriber){
        // Exception list responses arrive as LookOverDataBean.
        HttpManager.getINSTANCE().getTestBuiness().setViewExceptions( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<?super LookOverDataBean>) subscriber);
    }
    //异常详情接口
    public static <T> void setViewExceptionsDetail(BudweiserCommitBean mBean, HttpResultSubscriber<T> subscriber){
        // Detail responses arrive as TraceAbnormalDetailBean, a different type from the list's
        // LookOverDataBean.
        HttpManager.getINSTANCE().getTestBuiness().setViewExceptionsDetail( mBean)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber<?super TraceAbnormalDetailBean>) subscriber);
    }

}

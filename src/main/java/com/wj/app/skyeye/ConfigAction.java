/*
 * Central store of string keys and paths: shared-preference keys, LiveEventBus channel names,
 * relative API paths and a few mutable runtime flags. Keys are only names; the values they
 * identify are stored in preferences or carried by event posts. Fields without final, such as
 * deviceToken and messageType, are plain static state that any code can overwrite.
 */
package com.wj.app.skyeye;

public class ConfigAction {


    public static final String WebKey = "WebKey";
    public static final String listDetails ="listDetails";

    /******************************SharePreference Key************************************/
    public static final String NAME = "username";
    public static final String PWD = "userpwd";
    public static final String USERID = "userId";
    public static final String companyId = "companyId";
    public static final String TOKEN = "appToken";       //用户token
    public static final String BWTOKEN = "bwToken";
    public static final String BWFlag = "bwFlag";
    public static final String isSalesman = "mSalesman";
    public static final String groupFlag = "groupFlag";
    public static final String companyName = "companyName";
    public static final String BindCompanyFlag = "BindCompanyFlag";
    public static String isUmeng = "isUmeng";
    public static final String mBudweiser = "Budweiser";
    public static final String institutionCode = "institutionCode";

    public static boolean isd; //新界面
    public static boolean Action_Auth = true;
    /**
     * Holds the text "true", not a boolean, so compare it with equals.
     */
    public static final String isAuth = "true";     //是否为网管
    public static final String privacyAgreement = "privacyAgreement";    //是否同意隐私协议
    public static final String isPrivacyAgreement = "isPrivacyAgreement"; //是否第一次登陆
    public static final String t_privacyAgmt = "t_privacyAgmt";     //隐私协议版本号
    public static final String t_userAgmt = "t_userAgmt";     //用户协议版本号
    public static final String ISLOGIN = "isLogin";     //用户是否登录

    /******************************SharePreference Key************************************/
    public static final String RefreshFragmeng = "RefreshFragmeng";    //刷新工作台
    /**
     * Channel key posted to by LiveEventBusUtils.Tab3; RefreshFragmeng above feeds
     * setRefreshFragmeng.
     */
    public static final String Tab3 = "Tab3";    //切换到工作台
    public static final String WarningRecords = "WarningRecords";    //跳转到警告记录
    public static final String Temperatureboolean = "Temperatureboolean";    //是否开启了空调控制



    /******************************接口地址************************************/

    //监控 接口

    public static final String SPCompanyId = "spCompanyId";   //分公司ID(权签)

    /**
     * Paths begin with a slash and are relative, so each must be joined to a server base address.
     */
    public static final String Action__Login = "/account/login";      //登录
    /**
     * Unlike the login path these are not final, so they can be reassigned at runtime.
     */
    public static String Action__LoginOut = "/account/loginOut";      //退出
    public static String Action__VersionControl = "/account/versionControl";      //版本更新
    public static String Action__Group_List = "/account/companyTypeInfoList";      //获取区域列表
    public static String Action__Company_List = "/account/monitorGroupCityInfoByTypeId";      //获取公司列表
    public static String Action__ClientList = "/account/monitorClientListV7";                  //地图列表渲染


    public static String Action__OrderLaterLight = "/account/orderLaterLightV7";                  //停运监测
    public static String Action_MonitorHandleRate = "/account/monitorHandleRateV7";               //正常率统计数据
    /**
     * Kept as a string, so compare it with equals against "1" or "2".
     */
    public static String Action_Model = "1";                  //监测1  工控 2

    public static String TemperatureControlList = "/account/warmInfo";//温控数据上传
    public static String TemperatureControlNumber = "/account/warmLight";//温控报警
    public static String actionToken = "/account/achieveDevice";                   //上传token

    /**
     * Channel key for setDeviceToken posts; the lowercase deviceToken below is separate state that
     * starts empty.
     */
    public static String DeviceToken = "DeviceToken";
    public static String deviceToken = "";
    /**
     * Channel key for setPushAPPMessage, which posts PushMessageBean objects rather than strings.
     */
    public static String PushMessageBean = "PushMessageBean";
    public static String messageType = "";//用于判断消息是点击还是收到广播消息

    /** 底部导航图标资源 */
    public static final class ConValue {
        /**
         * Parallel arrays of four entries each: the same index gives one tab's selected and
         * unselected icon.
         */
        public static int[] mImageViewArray_select_new = {2131558428, 2131558488, 2131558448, 2131558471};
        public static int[] mImageViewArray_new = {2131558429, 2131558487, 2131558449, 2131558472};
    }

}

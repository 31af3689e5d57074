/*
 * Declares the app's five POST endpoints as a Retrofit interface. Each path is resolved against
 * the Retrofit base URL. Login sends a body object and gets its payload wrapped in Results. Upload
 * posts a prebuilt RequestBody. The trace list, trace detail and ranking calls are form-encoded,
 * with each parameter sent as a field.
 */
package com.wj.app.skyeye.util.api;

import com.wj.app.skyeye.bean.ActiveRankingDataBean;
import com.wj.app.skyeye.bean.LoginDataNewBean;
import com.wj.app.skyeye.bean.LoginNewBean;
import com.wj.app.skyeye.bean.LookOverDataBean;
import com.wj.app.skyeye.bean.ScanDataAliBean;
import com.wj.app.skyeye.bean.TraceAbnormalDetailBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A returned Call sends nothing until execute or enqueue is called on it, and it can run only
 * once, so clone it to repeat a request.
 */
public interface RequestApiService {
    /**
     * 输入用户名密码登陆
     */
    @POST("jeecgboot/sys/monitor/login")
    Call<Results<LoginDataNewBean>> setLogin(@Body LoginNewBean loginBean);

    /**
     * 用于上传图片文件到阿里云
     */
    @POST("sales/uploadImg")
    Call<ScanDataAliBean> ossUpload(@Body RequestBody map);

    /**
     * 追溯异常列表
     */
    @FormUrlEncoded
    @POST("semapp-server/wj-monitor-v2-api/sales/traceAbnormalList")
    Call<LookOverDataBean> setViewExceptions(
            @Field("userId") String userId
    );
    /**
     * 追溯异常列表详情
     */
    @FormUrlEncoded
    @POST("semapp-server/wj-monitor-v2-api/sales/traceAbnormalDetail")
    Call<TraceAbnormalDetailBean> setViewExceptionsDetail(
            @Field("id") String id
    );
    /**
     * 客户销售扫码活跃排行
     */
    @FormUrlEncoded
    @POST("semapp-server/wj-monitor-v2-api/timely/clientSaleScan")
    Call<ActiveRankingDataBean> setActiveRanking(
            @Field("userId") String userId,
            @Field("companyId") String companyId
    );

}

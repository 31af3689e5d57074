/*
 * Wraps the home screen's server calls so that each caller receives only a successful reply,
 * through a NetWorkInterfaceUtils callback. Five of the six methods pass a signed
 * BudweiserCommitBean to the matching HttpRequest method and share one pattern: the progress view
 * is shown on start and dismissed on success, error and end. In those five, a reply with code 200
 * reaches onSuccess, while any other code or a transport error becomes a long toast and the caller
 * is not notified. setOssUpload instead posts a file as multipart form data through RequestApi's
 * Retrofit service and reports each failure through onFail with an empty string.
 */
package com.wj.app.skyeye.home.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.norlator.libinternet.utils.Log;
import com.wj.app.skyeye.bean.ActiveRankingDataBean;
import com.wj.app.skyeye.bean.BudweiserCommitBean;
import com.wj.app.skyeye.bean.LookOverDataBean;
import com.wj.app.skyeye.bean.ScanCommitDataBean;
import com.wj.app.skyeye.bean.ScanDataAliBean;
import com.wj.app.skyeye.bean.ScanDataBean;
import com.wj.app.skyeye.bean.TraceAbnormalDetailBean;
import com.wj.app.skyeye.util.HttpRequest;
import com.wj.app.skyeye.util.HttpResultSubscriber;
import com.wj.app.skyeye.util.api.RequestApi;
import com.wj.app.skyeye.util.interfaceu.NetWorkInterfaceUtils;
import com.wj.app.skyeye.view.ProgressView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页接口请求封装
 */


public class SalesmanNetWorkUtils {


    /**
     * 业务员扫描追溯码
     */
    public static void setSalesmanCode(final NetWorkInterfaceUtils<ScanDataBean> networkInterface, ProgressView progressView, BudweiserCommitBean budweiserCommit) {
        // Every callback dereferences progressView, so callers must pass a non-null view.
        HttpRequest.setScanSelect(budweiserCommit, new HttpResultSubscriber<ScanDataBean>() {
            @Override
            public void success(ScanDataBean bean) throws Exception {
                progressView.dismiss();
                // Only code 200 counts as success. For example, a reply with code 500 shows its
                // msg as a toast, and neither onSuccess nor onFail is called.
                if (bean.getCode() == 200) {
                    networkInterface.onSuccess(bean);
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void end() {
                // On a successful reply dismiss runs twice, once in success and again here.
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }

    /**
     * 异常上报提交
     *
     * @param networkInterface
     */
    public static void setCommit(final NetWorkInterfaceUtils<String> networkInterface, ProgressView progressView, BudweiserCommitBean budweiserCommit) {
        HttpRequest.setReportAbnormality(budweiserCommit, new HttpResultSubscriber<ScanCommitDataBean>() {
            @Override
            public void success(ScanCommitDataBean bean) throws Exception {
                progressView.dismiss();
                if (bean.getCode() == 200) {
                    // The reply body is not passed on, so the caller only learns that the report
                    // was accepted.
                    networkInterface.onSuccess("");
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }

    /**
     * 文件上传接口
     *
     * @param path             图片路径
     * @param networkInterface
     */
    public static void setOssUpload(String path, final NetWorkInterfaceUtils<String> networkInterface) {
        // The path is not checked here, and the file is read only when OkHttp writes the request
        // body.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file as a single part named file, under the file's own name.
        builder.addFormDataPart("file", file.getName(), photoRequestBody);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks
        // below on the main thread, so they can show toasts.
        Call<ScanDataAliBean> upload = RequestApi.getInstanceUrl().ossUpload(builder.build());
        upload.enqueue(new retrofit2.Callback<ScanDataAliBean>() {
            @Override
            public void onResponse(Call<ScanDataAliBean> call, Response<ScanDataAliBean> response) {
                try {
                    // body() is null for a non-2xx HTTP status. The getCode call then throws, and
                    // the catch below reports onFail.
                    ScanDataAliBean bean = response.body();

                    if (bean.getCode() == 200) {
                        String image = bean.getResult();
                        networkInterface.onSuccess(image);
                    } else {
                        // Every failure path in this method passes an empty string to onFail, so
                        // callers cannot tell the causes apart. The server's message appears only
                        // as a toast.
                        networkInterface.onFail("");
                        ToastUtils.showLong(bean.getMsg());
                    }

                } catch (Exception e) {
                    Log.e("路径", e.getMessage());
                    networkInterface.onFail("");
                }

            }

            @Override
            public void onFailure(Call<ScanDataAliBean> call, Throwable t) {
                // Covers network or conversion failures that produced no response at all.
                networkInterface.onFail("");
            }
        });

    }

    /**
     * 活跃度排名
     */
    public static void setActiveRanking(final NetWorkInterfaceUtils<ActiveRankingDataBean> networkInterface, ProgressView progressView, BudweiserCommitBean budweiserCommit) {
        HttpRequest.setActiveRanking(budweiserCommit, new HttpResultSubscriber<ActiveRankingDataBean>() {
            @Override
            public void success(ActiveRankingDataBean bean) throws Exception {
                progressView.dismiss();
                // Unlike the other methods, this try also wraps the caller's onSuccess, so an
                // exception thrown there is silently dropped.
                try {
                    if (bean.getCode() == 200) {
                        networkInterface.onSuccess(bean);
                    } else {
                        ToastUtils.showLong(bean.getMsg());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }

    /**
     * 查看异常
     */
    public static void setViewExceptions(final NetWorkInterfaceUtils<LookOverDataBean> networkInterface, ProgressView progressView, BudweiserCommitBean budweiserCommit) {
        // Used by LookOverUnusualActivity, whose onSuccess appends the returned result list to
        // what it already shows.
        HttpRequest.setViewExceptions(budweiserCommit, new HttpResultSubscriber<LookOverDataBean>() {
            @Override
            public void success(LookOverDataBean bean) throws Exception {
                progressView.dismiss();
                if (bean.getCode() == 200) {
                    networkInterface.onSuccess(bean);
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }


    /**
     * 查看详情
     */
    public static void setViewExceptionsDetail(final NetWorkInterfaceUtils<TraceAbnormalDetailBean> networkInterface, ProgressView progressView, BudweiserCommitBean budweiserCommit) {
        // Same flow as setViewExceptions, but requests a single record's detail through
        // HttpRequest.setViewExceptionsDetail.
        HttpRequest.setViewExceptionsDetail(budweiserCommit, new HttpResultSubscriber<TraceAbnormalDetailBean>() {
            @Override
            public void success(TraceAbnormalDetailBean bean) throws Exception {
                progressView.dismiss();
                if (bean.getCode() == 200) {
                    networkInterface.onSuccess(bean);
                } else {
                    ToastUtils.showLong(bean.getMsg());
                }
            }

            @Override
            public void error(Throwable e) {
                progressView.dismiss();
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void end() {
                progressView.dismiss();
            }

            @Override
            public void start() {
                progressView.show();
            }
        });
    }

}

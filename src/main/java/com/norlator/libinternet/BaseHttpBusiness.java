/*
 * Builds an OkHttp client with 60-second timeouts and an interceptor that turns each non-200
 * status into an exception. It wraps that client in Retrofit with an RxJava call adapter and a
 * Gson converter at the base URL from Constant.getUrl(), and passes the Retrofit to the subclass's
 * initRetrofit during construction. Subclass calls then go through createObservable or
 * createInitObservable, which add delayed retry, run the call on the io scheduler and deliver
 * results on the Android main thread.
 */
package com.norlator.libinternet;

import com.elvishew.xlog.XLog;
import com.norlator.libinternet.exception.AuthorizationException;
import com.norlator.libinternet.exception.UnknownExctption;
import com.norlator.libinternet.exception.WebNotFindException;
import com.norlator.libinternet.funcs.ErrorJumped;
import com.norlator.libinternet.funcs.RetryWithDelay;
import com.norlator.libinternet.utils.Constant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求基础类,用于扩展
 */

public abstract class BaseHttpBusiness {

	protected String TAG = getClass().getSimpleName();
	//开始间隔时间*n
	private static int retryDelayMallis = 500;
	//要重复要求的次数n
	private static int retryTime = 0;

	protected BaseHttpBusiness(){
		// initRetrofit runs from this constructor, before the subclass's own field initializers
		// and constructor body, so a subclass field with an explicit initializer is assigned after
		// initRetrofit returns.
		initConn();
	}

	//初始化OkHttp与Retrofit
	private void initConn(){
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		//超时时间
		builder.connectTimeout(60, TimeUnit.SECONDS)
		.writeTimeout(60, TimeUnit.SECONDS)
		.readTimeout(60, TimeUnit.SECONDS);
		//添加拦截器
		builder.addInterceptor(new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request build = chain.request();

				Request request = build.newBuilder()
						.method(build.method(), build.body()).build();
				Response proceed = chain.proceed(request);

				// Any status other than 200, including other 2xx codes, closes the response and
				// throws here. Code 999 means the login has expired.
				if(proceed.code() == 200){
					return proceed;
				}else if(proceed.code() == 999){
					proceed.close();
					XLog.e("对不起，您的登录信息已经失效，请重新登录！");
					throw new AuthorizationException("授权失败");
				}else if(proceed.code() == 404){
					proceed.close();
					XLog.e("地址未找到");
					throw new WebNotFindException();
				}else{
					proceed.close();
					XLog.e("未知错误");
					throw new UnknownExctption();
				}
			}
		});

		//动态设置请求地址
		OkHttpClient okHttpClient = builder.build();
		// The URL is read once per construction, so an instance keeps whatever base URL was
		// current when it was built.
		String url = Constant.getUrl();
		initRetrofit(new Retrofit.Builder().baseUrl(url)
				//RxJava方式回调
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				//GSON解析
				.addConverterFactory(GsonConverterFactory.create())
				.client(okHttpClient).build());
	}

	//供子类辅助设置retrofit接口
	protected abstract void initRetrofit(Retrofit retrofit);

	//延时重试
	protected <T> Observable<T> createObservable(Observable<T> retro){
		// retryWhen wraps the raw Retrofit call, so each retry sends the request again; results
		// reach the subscriber on the Android main thread.
		return retro.retryWhen(new RetryWithDelay(retryTime, retryDelayMallis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 初始化时请求使用
	 */
	protected <T> Observable<T> createInitObservable(Observable<T> retro){
		// Unlike createObservable, an error still present after the retries goes to ErrorJumped,
		// whose returned observable takes its place in the stream.
		return retro.retryWhen(new RetryWithDelay(retryTime, retryDelayMallis))
				.onErrorResumeNext(new ErrorJumped())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	protected abstract void destroy();

}

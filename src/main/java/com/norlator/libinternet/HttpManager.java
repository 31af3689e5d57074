/*
 * Keeps one lazily built HttpManager that caches business objects by HttpType and forwards
 * subscription tracking and cancellation to the ApiManager singleton through static methods.
 */
package com.norlator.libinternet;

import com.norlator.libinternet.test.TestBusiness;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 请求管理器
 */
public class HttpManager {

	private static final String TAG = "HttpManager";
	
	private static HttpManager mINSTANCE;
	public static HttpManager getINSTANCE(){
		if(mINSTANCE == null){
			mINSTANCE = new HttpManager();
		}
		return mINSTANCE;
	}

	private static ApiManager manager;
	private Map<HttpType, BaseHttpBusiness> cacheMap;
 	
	private HttpManager(){
		cacheMap = new HashMap<>();
		manager = ApiManager.getINSTANCE();
	}
	
	/**
	 * manager is set only by the constructor, so add requires getINSTANCE to have run first; the
	 * cancel methods return silently while it is null.
	 */
	public static void add(Object o, Subscription subscription){
		manager.add(o, subscription);
	}
	
	public static void cancel(Object o){
		if(manager != null)
			manager.cancel(o);
	}
	
	public static void cancelAll(){
		if(manager != null)
			manager.cancelAll();
	}
	
	public static void cancel(Object... o){
		if(manager != null)
			manager.cancel(o);
	}

	/**
	 * 获得测试业务类
	 */
	public synchronized TestBusiness getTestBuiness(){
		//缓存处理
		if(cacheMap.get(HttpType.Test) == null){
			cacheMap.put(HttpType.Test, TestBusiness.getINSTANCE());
		}

		return (TestBusiness) cacheMap.get(HttpType.Test);
	}

	/**
	 * 清理资源
	 */
	public void destroy(){
		// Cached businesses are destroyed, then the cache is dropped and the ApiManager torn down;
		// the next getINSTANCE builds a new manager with an empty cache.
		mINSTANCE = null;

		for(Map.Entry<HttpType, BaseHttpBusiness> entry : cacheMap.entrySet()){
			entry.getValue().destroy();
		}
		cacheMap.clear();
		cacheMap = null;
		manager.destory();
	}

}

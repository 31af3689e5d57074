package com.norlator.libinternet;

import com.norlator.libinternet.interfaces.RxActionManager;
import com.norlator.libinternet.tasks.CancelTask;
import com.norlator.libinternet.tasks.TimingRemoveTask;
import com.norlator.libinternet.utils.ApiQueue;
import com.norlator.libinternet.utils.CancelQueue;
import com.norlator.libinternet.utils.Log;
import com.norlator.libinternet.utils.RequestInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import rx.Subscription;

/**
 * Keeps one subscription per key and queues keys for removal or cancelling. The run() loop rescans
 * about once a minute, and cancels are spread over three queues, each drained by its own task.
 */
public class ApiManager implements RxActionManager<Object>, Runnable {

	private final String TAG = getClass().getSimpleName();
	//存入该数据结构点的次数间隔
	private static final int COMMONLY_TIMES = 5;
	/**
	 * 从开始计时让后超过这个时间后移除
	 */
	private static final int REMOVE_INFO_TIME_LIMIT_SIMPLE = 5 * 1000;//简单暴力
	/**
	 * 请求时长超过COMMONLY_TIMES后
	 * 请求第一次时间到现在经过的时间大于X
	 */
	private static final int REMOVE_INFO_TIME_LIMIT_COMMONLY = 5 * 1000;//常规时间

	private static ApiManager mINSTANCE;
	public static ApiManager getINSTANCE() {
		if (mINSTANCE == null)
			mINSTANCE = new ApiManager();
		return mINSTANCE;
	}

	//需要被移除的队列
	private ApiQueue removeQueue;
	//需要取消的队列
	private CancelQueue cancelQueue1;
	private CancelQueue cancelQueue2;
	private CancelQueue cancelQueue3;
	//添加数据的开关，防止死锁
	private boolean isCanStartRemove;
	//存储订阅关系
	private Map<Object, Subscription> synchronizedMap;
	// 存储的数据更新信息
	private Map<Object, RequestInfo> requestInfo;
	//移除操作线程，用于动态的清理应用
	private TimingRemoveTask removeTask;
	//取消操作的锁
	private Lock lock1;
	private Lock lock2;
	private Lock lock3;
	private CancelTask cancelTask1;
	private CancelTask cancelTask2;
	private CancelTask cancelTask3;
	private final ExecutorService threadPool;

	/**
	 * The constructor starts run() on the pool, so the first getINSTANCE call also starts all the
	 * background tasks.
	 */
	private ApiManager() {
		removeQueue = new ApiQueue();
		cancelQueue1 = new CancelQueue();
		cancelQueue2 = new CancelQueue();
		cancelQueue3 = new CancelQueue();
		isCanStartRemove = true;
		synchronizedMap = Collections.synchronizedMap(new HashMap<>());
		requestInfo = Collections.synchronizedMap(new HashMap<>());
		removeTask = new TimingRemoveTask(removeQueue, synchronizedMap, requestInfo);

		lock1 = new ReentrantLock();
		lock2 = new ReentrantLock();
		lock3 = new ReentrantLock();
		cancelTask1 = new CancelTask(synchronizedMap, cancelQueue1);
		cancelTask2 = new CancelTask(synchronizedMap, cancelQueue2);
		cancelTask3 = new CancelTask(synchronizedMap, cancelQueue3);

		threadPool = Executors.newCachedThreadPool();
		threadPool.execute(this);
	}

	@Override
	public synchronized void add(Object o, Subscription subscription) {
		// A first add stores the key with a count of 1. A repeat add counts one more request and
		// stores the new subscription in place of the old one, so cancelling the key reaches it.
		if(synchronizedMap.get(o) == null){
			synchronizedMap.put(o, subscription);
			//如果之前动作都没有失败，则会清理，那么会重新加入
			requestInfo.put(o, new RequestInfo(subscription, 1, System.currentTimeMillis()));
		}else{
			//控制可能的异常出现，防止忘了走退出流程，无法移除
			synchronizedMap.put(o, subscription);
			requestInfo.get(o).update(subscription, System.currentTimeMillis());
		}
		//打开开关
		isCanStartRemove = true;
		//唤醒等待
		notifyAll();
	}

	@Override
	public synchronized void remove(Object o) {
		try {
			// This only hands the key to removeQueue. TimingRemoveTask was given that queue and
			// both maps.
			removeQueue.put(o);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void cancel(Object o) {
		// tryLock never blocks. The first lock obtained picks the queue, and any other lock it got
		// is released at once.
		boolean try1 = lock1.tryLock();
		boolean try2 = lock2.tryLock();
		boolean try3 = lock3.tryLock();
		Log.d(TAG, "--> cancel:try1 = " + try1 + ",try2 = " + try2 + ",try3 = " + try3);
		Log.d(TAG, "--> map = " + synchronizedMap.toString());
		if (try1) {
			//只保留一把锁，其余已获取的锁立即释放
			if (try2)
				lock2.unlock();
			if (try3)
				lock3.unlock();
			try {
				cancelQueue1.put(o);
				Log.d(TAG, "--> lock1");
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				lock1.unlock();
			}
		} else if (try2) {
			if (try3)
				lock3.unlock();
			try {
				cancelQueue2.put(o);
				Log.d(TAG, "--> lock2");
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				lock2.unlock();
			}
		} else if (try3) {
			try {
				cancelQueue3.put(o);
				Log.d(TAG, "--> lock3");
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				lock3.unlock();
			}
		} else {
			Log.d(TAG, "--> couldn't get lock");
			// If all three locks are held, this calls itself again with no pause until one frees.
			cancel(o);
		}
	}

	@Override
	public synchronized void cancel(Object... o) {
		for(Object a : o){
			cancel(a);
		}
	}

	@Override
	public synchronized void cancelAll() {
		for (Map.Entry<Object, Subscription> entry : synchronizedMap.entrySet()) {
			cancel(entry.getKey());
		}
	}

	/**
	 * Cancels are queued before the maps are cleared. shutdownNow interrupts the pool threads,
	 * which ends run() through InterruptedException. The next getINSTANCE builds a new manager.
	 */
	public synchronized void destory(){
		mINSTANCE = null;
		cancelAll();
		synchronizedMap.clear();
		requestInfo.clear();
		threadPool.shutdownNow();
	}

	@Override
	public void run() {
		try {
			// The four tasks are started once, from the pool thread running this loop.
			if(!Thread.interrupted()){
				//移除线程
				threadPool.execute(removeTask);
				//取消订阅线程
				threadPool.execute(cancelTask1);
				threadPool.execute(cancelTask2);
				threadPool.execute(cancelTask3);
			}

			long currentTimeMillis;
			while(!Thread.interrupted()){

				// With no entries the flag is cleared, so powerDown waits until the next add()
				// calls notifyAll. Both run under the manager's monitor, so an add() can't come
				// between the check and the wait.
				synchronized (this) {
					if(requestInfo.size() <= 0)
						isCanStartRemove = false;
					//如果map中没有数据，则会阻塞，因此放在这地方
					powerDown();
				}
				//每隔一分钟检查一次
				TimeUnit.MINUTES.sleep(1);
				currentTimeMillis = System.currentTimeMillis();
				//避免边遍历边删除的问题...ConcurrentModificationException
				List<Object> objects = new ArrayList<>();
				Log.d(TAG, "--> run:map = " + synchronizedMap.toString());
				// add() and the remove task change requestInfo from other threads: iterate under its lock.
				synchronized (requestInfo) {
					for(Map.Entry<Object, RequestInfo> entry : requestInfo.entrySet()){
						RequestInfo requestInfo = entry.getValue();
						// Both limits are 5000 ms, so keys are dropped 5 s after their last request
						// unless isSubscribed is true. Because of the one-minute sleep, that can
						// take up to about 65 s.
						if(requestInfo.getRequestTimes() > COMMONLY_TIMES){
							//判断距离上次请求点时间是否已经达到最大
							if(currentTimeMillis - requestInfo.getLastRequestTime() > REMOVE_INFO_TIME_LIMIT_COMMONLY){
								//未完成的操作是不移除的
								if(!requestInfo.isSubscribed())
									objects.add(entry.getKey());
							}
						}else{
							//判断是否第一次操作
							if(currentTimeMillis - requestInfo.getLastRequestTime() > REMOVE_INFO_TIME_LIMIT_SIMPLE){
								if(!requestInfo.isSubscribed())
									objects.add(entry.getKey());
							}
						}
					}
				}
				if(objects.size() > 0)
					for(Object a : objects){
						remove(a);
					}
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This waits on the manager's own monitor, the one add() notifies.
	 */
	private synchronized void powerDown() throws InterruptedException {
		if(!isCanStartRemove)
			wait();
	}
}

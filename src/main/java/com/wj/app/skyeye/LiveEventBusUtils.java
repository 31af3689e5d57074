/*
 * Lazily created singleton that posts workbench, push-message and device-token events to
 * LiveEventBus channels keyed by ConfigAction constants; observers must use the same keys and
 * value types.
 */
package com.wj.app.skyeye;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.app.skyeye.push.umengpush.PushMessageBean;

public class LiveEventBusUtils {

    private static LiveEventBusUtils instance;


    private LiveEventBusUtils(){

    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static LiveEventBusUtils getInstance(){
        if (instance ==  null){
            instance = new LiveEventBusUtils();
        }
        return instance;
    }


    /**切换到工作台*/
    public void Tab3(String status){
        LiveEventBus.get(ConfigAction.Tab3).post(status);
    }

    /**刷新工作台所有数据*/
    public void setRefreshFragmeng(String status){
        LiveEventBus.get(ConfigAction.RefreshFragmeng).post(status);
    }


    /**接受友盟的消息*/
    public void setPushAPPMessage(PushMessageBean status){
        // Posts the whole bean, so observers of this key receive a PushMessageBean, not a string.
        LiveEventBus.get(ConfigAction.PushMessageBean).post(status);
    }

    /** 接受token*/
    public void  setDeviceToken(String message){
        LiveEventBus.get(ConfigAction.DeviceToken).post(message);
    }

    private void test(){
    }
}

package com.wj.app.skyeye.personalfragment;

import com.wj.app.skyeye.bean.ReplyBean;

/**
 * Reply of account/loginOut.
 */
public class PersonalDataBean extends ReplyBean {
}

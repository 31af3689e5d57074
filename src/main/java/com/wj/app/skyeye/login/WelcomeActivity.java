/*
 * Splash screen that makes startup wait on the privacy agreement. On first run it shows the
 * consent dialog. Once consent is given, now or on an earlier launch, a background thread waits
 * 200 ms, opens MainActivity and finishes. Accepting records the consent and sets the flag that
 * LoginActivity reads to initialise analytics once. Declining closes the screen.
 */
package com.wj.app.skyeye.login;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wj.app.skyeye.ConfigAction;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.dialog.PrivacyAgreementDialogUtils;
import com.wj.app.skyeye.util.UpDateInterface;

/**
 * 启动页面
 */
public class WelcomeActivity extends BaseActivity implements Runnable {


	@Override
	public void initContentView() {
		setContentView(R.layout.activity_welcome);
	}

	@Override
	public void initView() {
		if (!SPUtils.getInstance().getBoolean("isPrivacyAgreement")) {
			setPrivacyAgreement();
		} else {
			new Thread(this).start();
		}
	}

	/**
	 * 隐私协议弹窗
	 */
	private void setPrivacyAgreement() {

		new PrivacyAgreementDialogUtils().setDialog(this, new UpDateInterface<String>() {
			@Override
			public void OnCallback(String answer) {
				// An empty answer means acceptance. Any non-empty answer finishes without storing
				// consent, so the dialog appears again on the next launch.
				if (StringUtils.isEmpty(answer)) {

					SPUtils.getInstance().put("isPrivacyAgreement", true);
					SPUtils.getInstance().put(ConfigAction.isUmeng, true);
					new Thread(WelcomeActivity.this).start();

				}else{
					finish();
				}
			}
		});

	}


	@Override
	public void run() {
		try {
			// Brief pause so the splash layout is visible before MainActivity opens.
			Thread.sleep(200);
			startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
			finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}

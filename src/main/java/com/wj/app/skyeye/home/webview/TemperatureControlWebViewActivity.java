package com.wj.app.skyeye.home.webview;

import android.widget.TextView;

import com.norlator.libinternet.core.manager.Config;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;

/**
 * One vehicle's temperature record (extras thirdVehicle, driverName, driverPhone, carLicense), on the html_url_temperature_control page.
 */
public class TemperatureControlWebViewActivity extends BaseActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_privacyagreement);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("温控详情");
        findViewById(R.id.mLift).setOnClickListener(v -> finish());
        AgentWebUtils web = AgentWebUtils.getInstance();
        String url = Config.HTML_URL_TEMPERATURE_CONTROL + web.getUrl(this) + web.getVehicleParameters(getIntent().getStringExtra("thirdVehicle"), getIntent().getStringExtra("driverName"), getIntent().getStringExtra("driverPhone"), getIntent().getStringExtra("carLicense"));
        web.setAgentWeb(this, findViewById(R.id.container), url, new com.just.agentweb.WebViewClient());
    }
}

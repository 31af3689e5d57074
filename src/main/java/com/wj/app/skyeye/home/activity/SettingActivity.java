/*
 * Settings screen with a back button and two links. The back button closes the screen. The
 * user-agreement and privacy texts both open PrivacyAgreementActivity, and the "privacyAgreement"
 * extra chooses which document it shows. ButterKnife fills the view fields and routes clicks to
 * onViewClicked.
 */
package com.wj.app.skyeye.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wj.app.skyeye.R;
import com.wj.app.skyeye.base.BaseActivity;
import com.wj.app.skyeye.home.webview.PrivacyAgreementActivity;

public class SettingActivity  extends BaseActivity {
    /**
     * One Intent is reused for both links. putExtra on the same key replaces the earlier value, so
     * the link tapped last decides the document.
     */
    private Intent  intent;
    @BindView(R.id.mLift)
    ImageView mLift;
    @BindView(R.id.mUser)
    TextView mUser;
    @BindView(R.id.mPrivacy)
    TextView mPrivacy;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        // Must run before any click, because the mUser and mPrivacy cases call putExtra on this
        // field.
        intent  = new Intent(this, PrivacyAgreementActivity.class);
    }

    @OnClick({R.id.mLift, R.id.mUser, R.id.mPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLift:
                finish();
                break;
            case R.id.mUser:
                // For example, tapping mPrivacy after mUser turns the extra from "t_userAgmt" into
                // "t_privacyAgmt" on the same Intent.
                intent.putExtra("privacyAgreement","t_userAgmt");
                startActivity(intent);
                break;
            case R.id.mPrivacy:
                intent.putExtra("privacyAgreement","t_privacyAgmt");
                startActivity(intent);
                break;
        }
    }


}

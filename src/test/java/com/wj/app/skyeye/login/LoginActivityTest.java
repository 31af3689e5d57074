/*
 * Checks the login screen: a correct login stores the session and opens the main screen, and a
 * wrong password shows the server's message and stores no session. It also covers the button
 * state, the blank-name and agreement checks, the remembered password, the skip for a stored
 * login, and both agreement pages. loginScreen starts the screen with backLogin 1 so that each
 * test gets a fresh login form.
 */
package com.wj.app.skyeye.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.wj.app.skyeye.AppTest;
import com.wj.app.skyeye.MainActivity;
import com.wj.app.skyeye.R;
import com.wj.app.skyeye.home.webview.PrivacyAgreementActivity;
import com.wj.app.skyeye.view.ProgressView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 3: log in, and the agreements it links to (job 2). */
public class LoginActivityTest extends AppTest {

    private static LoginActivity loginScreen() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("backLogin", 1));
    }

    @Test
    public void goodPasswordStoresTheLoginAndOpensTheMainScreen() throws Exception {
        // logIn returns the next started intent on success and null on failure, as the
        // wrong-password test shows.
        Intent next = logIn("admin", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SPUtils stored = SPUtils.getInstance();
        assertTrue(stored.getBoolean("isLogin"));
        assertEquals("u1", stored.getString("userId"));
        assertEquals("101", stored.getString("companyId"));
        assertEquals("1", stored.getString("Budweiser"));
        // The token differs on each login, so it is only required to be non-empty.
        assertFalse(stored.getString("appToken").isEmpty());
    }

    @Test
    public void badPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        assertNull(logIn("admin", "wrong"));
        assertEquals("用户名或密码错误", toast());
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void buttonIsEnabledOnlyWithBothFields() {
        LoginActivity login = loginScreen();
        Button button = login.findViewById(R.id.login);
        ((EditText) login.findViewById(R.id.login_name)).setText("admin");
        // The button needs both fields filled: a name alone or a password alone leaves it
        // disabled.
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        assertTrue(button.isEnabled());
        ((EditText) login.findViewById(R.id.login_name)).setText("");
        assertFalse(button.isEnabled());
    }

    @Test
    public void blankNameAndUntickedAgreementAreRefusedWithTheirMessages() {
        // A name of only spaces is refused with its message, even though the button is enabled.
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.login_name)).setText("   ");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        click(login.findViewById(R.id.login));
        assertEquals("请输入用户名", toast());

        ((EditText) login.findViewById(R.id.login_name)).setText("admin");
        click(login.findViewById(R.id.login));
        assertEquals("请阅读并勾选相关协议", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTime() throws Exception {
        LoginActivity first = loginScreen();
        // line1_image is clicked before typing, and mCheckLayout then ticks the agreement. The
        // next login screen must fill in both saved fields.
        click(first.findViewById(R.id.line1_image));
        ((EditText) first.findViewById(R.id.login_name)).setText("admin");
        ((EditText) first.findViewById(R.id.login_pwd)).setText("123456");
        click(first.findViewById(R.id.mCheckLayout));
        click(first.findViewById(R.id.login));
        await("the login", first::isFinishing);
        // Clearing isLogin keeps the next screen from skipping straight to the main screen, so its
        // filled fields can be read.
        SPUtils.getInstance().put("isLogin", false);

        LoginActivity next = loginScreen();
        assertEquals("admin", ((EditText) next.findViewById(R.id.login_name)).getText().toString());
        assertEquals("123456", ((EditText) next.findViewById(R.id.login_pwd)).getText().toString());
    }

    @Test
    public void loggedInUserGoesStraightToTheMainScreen() throws Exception {
        logIn("admin", "123456");
        LoginActivity again = loginScreen();
        // With isLogin still true from logIn, the login screen forwards to the main screen and
        // finishes itself.
        started(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void progressDismissedBeforeItCameUpStaysAway() {
        // dismiss runs before the looper has shown the dialog, and after idling the dialog must
        // stay hidden rather than appear late.
        ProgressView progress = new ProgressView(loginScreen(), "加载中...");
        progress.show();
        progress.dismiss();
        idle();
        assertFalse(progress.mDialog.isShowing());
    }

    @Test
    public void eachAgreementOpensItsPage() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.mYH));
        // Both rows start the same agreement screen, and each intent is started again to check the
        // title and URL it produces.
        Intent user = started(login, PrivacyAgreementActivity.class);
        click(login.findViewById(R.id.mYS));
        Intent privacy = started(login, PrivacyAgreementActivity.class);

        PrivacyAgreementActivity userPage = start(PrivacyAgreementActivity.class, user);
        assertEquals("用户协议", ((android.widget.TextView) userPage.findViewById(R.id.mTitle)).getText().toString());
        // The agreement key is appended to the agreement base URL.
        assertEquals("http://127.0.0.1:8765/agreement/t_userAgmt", loadedUrl(userPage));
        PrivacyAgreementActivity privacyPage = start(PrivacyAgreementActivity.class, privacy);
        assertEquals("隐私协议", ((android.widget.TextView) privacyPage.findViewById(R.id.mTitle)).getText().toString());
        assertEquals("http://127.0.0.1:8765/agreement/t_privacyAgmt", loadedUrl(privacyPage));
    }
}

/*
 * Robolectric tests of back-key handling in a login activity: a subclass fixes the login flag and
 * switches modes directly, then each test presses back, clicks dialog buttons and checks mode and
 * isFinishing.
 */
package com.fenneno.activity;

import static org.junit.Assert.*;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.fenneno.viewholder.BaseLoginActivityViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseLoginActivityTest {

    public static class LoginActivity extends BaseLoginActivity<BaseLoginActivityViewHolder> {
        boolean login;

        @Override
        protected boolean isLogin() {return login;}
        @Override
        protected void moveToSignUpPage() {setMode(Mode.SIGNUP);}
        @Override
        protected void moveToLoginPage() {setMode(Mode.LOGIN);}
    }

    /**
     * JUnit builds a fresh test instance per method, so each test gets its own activity taken
     * through create, start and resume.
     */
    private final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

    private void backAndYes() {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signUpBackConfirmsThenLoginBackExits() {
        // With login required, yes on sign-up returns to LOGIN without closing; yes on LOGIN then
        // closes.
        BaseActivity.getConfig().isRequiredLoginApp = true;
        activity.moveToSignUpPage();
        backAndYes();
        assertFalse(activity.isFinishing());
        assertEquals(BaseLoginActivity.Mode.LOGIN, activity.getMode());
        backAndYes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWaitsForProgressThenClosesWhenLoggedIn() {
        // Logged in: back is ignored while the progress dialog shows, then closes at once from
        // sign-up.
        activity.login = true;
        ProgressDialog progress = activity.showProgressDialog();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        progress.dismiss();
        activity.moveToSignUpPage();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

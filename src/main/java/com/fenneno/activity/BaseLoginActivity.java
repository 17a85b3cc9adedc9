/*
 * Abstract base for a login and sign-up screen that records which of the two pages is showing and
 * decides what the back action does from that mode, the login state and the app config. Subclasses
 * switch pages through moveToSignUpPage and moveToLoginPage and should call setMode, since doBack
 * reads only the stored mode.
 */
package com.fenneno.activity;

import com.fenneno.m.R;
import com.fenneno.viewholder.BaseLoginActivityViewHolder;

public abstract class BaseLoginActivity<T extends BaseLoginActivityViewHolder> extends BaseActivity<T> {

    /**
     * The mode starts as LOGIN, so doBack treats the screen as the login page until setMode says
     * otherwise.
     */
    public enum Mode {
        LOGIN,
        SIGNUP
    }

    // ----------------------------------
    // Fields
    // ----------------------------------
    private Mode mode = Mode.LOGIN;

    // ----------------------------------
    // Override
    // ----------------------------------
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void doBack() {
        if (isShowProgressDialog())
        {
            // ログイン中などは操作を受け付けない
            return;
        }

        // Only this flag changes the not-logged-in login case: it shows the exit dialog here but
        // finishes in the else branch.
        if (getConfig().isRequiredLoginApp) {
            if (isLogin()) {
                finish();
            } else {
                switch (mode) {
                    case LOGIN:
                        showExitDialog();
                        break;
                    case SIGNUP:
                        // Leaving sign-up goes through a yes/no dialog with moveToLoginPage as its
                        // callback, rather than closing the screen.
                        showYesNoDialog(getString(R.string.caution_clear_data), this::moveToLoginPage);
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (isLogin()) {
                finish();
            } else {
                switch (mode) {
                    case LOGIN:
                        finish();
                        break;
                    case SIGNUP:
                        showYesNoDialog(getString(R.string.caution_clear_data), this::moveToLoginPage);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // ----------------------------------
    // Implements
    // ----------------------------------
    protected abstract void moveToSignUpPage();

    protected abstract void moveToLoginPage();

    // ----------------------------------
    // Getter or Setter
    // ----------------------------------
    protected final void setMode(Mode mode) {this.mode = mode;}
    protected final Mode getMode() {
        return mode;
    }
}

/*
 * Routes the back key through an overridable doBack, keeps one process-wide Config, remembers the
 * last progress dialog shown, and builds yes/no and exit confirmations.
 */
package com.fenneno.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.fenneno.m.R;

public abstract class BaseActivity<T> extends Activity {

    public static class Config {
        public boolean isRequiredLoginApp;
    }

    /**
     * A single static instance shared by all subclasses, so a flag set once stays set for the
     * whole process.
     */
    private static final Config config = new Config();
    private ProgressDialog progressDialog;

    public static Config getConfig() {
        return config;
    }

    @Override
    public void onBackPressed() {
        // Subclasses change back handling by overriding doBack; by default it just finishes.
        doBack();
    }

    public void doBack() {
        finish();
    }

    protected abstract boolean isLogin();

    protected ProgressDialog showProgressDialog() {
        // Kept so isShowProgressDialog is false before any call and after dismissal.
        progressDialog = ProgressDialog.show(this, null, null);
        return progressDialog;
    }

    protected boolean isShowProgressDialog() {
        return progressDialog != null && progressDialog.isShowing();
    }

    protected void showYesNoDialog(String message, Runnable onYes) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onYes.run())
                .setNegativeButton(android.R.string.no, null).show();
    }

    protected void showExitDialog() {
        // Yes finishes this activity and those below it in the task that share its affinity.
        showYesNoDialog(getString(R.string.caution_exit_app), this::finishAffinity);
    }
}

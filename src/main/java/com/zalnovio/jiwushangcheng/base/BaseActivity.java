/*
 * Base of the app's screens: onCreate calls initView, initData and initListener in that order, so
 * a subclass builds its views first and can rely on them in the later two. Subclasses call
 * initTitleBar after setting a layout that holds tv_title and tv_left. The other methods are
 * shared helpers for toasts, starting screens, one reused loading dialog, and a two-button alert
 * whose buttons run caller callbacks.
 */
package com.zalnovio.jiwushangcheng.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovio.jiwushangcheng.R;

/**
 * Every screen: onCreate runs initView, initData and initListener; each screen draws its own title bar.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Created on the first showLoading and reused after that, so show and hide act on the same
     * dialog.
     */
    private ProgressDialog loadingDialog;

    public interface DialogCallback {
        void onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses set their content view in initView, so the views exist before data and
        // listeners are set up.
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /** Shows the title in the shared title bar, whose back button closes the screen. */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // initTitleBar must run after setContentView; before that findViewById returns null and
        // these calls fail.
        View back = findViewById(R.id.tv_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public Activity getActivityContext() {
        return this;
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // The show is skipped while the activity is finishing, when its window may no longer
        // accept a dialog; the dialog is still created.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when showLoading never ran or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Both callbacks are called without a null check, so each must be non-null if its button can
     * be pressed.
     */
    public void showTipDialog(String title, String msg, final DialogCallback ok, final DialogCallback cancel, String okText, String cancelText) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ok.onClick();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel.onClick();
                    }
                }).show();
    }
}

/*
 * Wires SendHongBaoActivity's views. The constructor finds each required view in source and stores
 * it in the activity's fields. It also sends clicks on tv_left and tv_setpsd to
 * onViewClicked(View) through a debouncing listener. unbind reverses this by nulling the fields
 * and detaching both listeners, and it may run only once. The two clicked views are kept in fields
 * of the binding so that unbind can still reach them after the target is cleared.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.jiwushangcheng.R;

public class SendHongBaoActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were cleared.
   */
  private SendHongBaoActivity target;

  private View tvLeftView;

  private View tvSetpsdView;

  @UiThread
  public SendHongBaoActivity_ViewBinding(final SendHongBaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, with a message naming both the
    // field and the click method. A layout without tv_left therefore fails when it is bound.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewpsdSure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'etNewpsdSure'", TextInputEditText.class);
    target.etNewpsdSure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'etNewpsdSure1'", TextInputEditText.class);
    target.txtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txtRule'", TextView.class);
    target.txt_money = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txt_money'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // tv_setpsd has no field in the activity and only its click is bound, so the view is kept here
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_setpsd, "method 'onViewClicked'");
    tvSetpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendHongBaoActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.etNewpsdSure = null;
    target.etNewpsdSure1 = null;
    target.txtRule = null;
    target.txt_money = null;
    target.tv_right = null;

    // The anonymous listeners hold the target, so they are detached to stop the views from keeping
    // the activity alive.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSetpsdView.setOnClickListener(null);
    tvSetpsdView = null;
  }
}

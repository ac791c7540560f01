/*
 * Connects InpuJiayouActivity's view fields and click handler to the views under a given root, and
 * undoes that connection on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. The back view and the Save button also get debounced click
 * listeners that pass the clicked view to onViewClicked, which switches on its id. unbind may run
 * only once; afterwards the activity's view fields are null.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.jiwushangcheng.R;

public class InpuJiayouActivity_ViewBinding implements Unbinder {
  private InpuJiayouActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tvLeftView;

  private View btnSaveView;

  @UiThread
  public InpuJiayouActivity_ViewBinding(final InpuJiayouActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used for both the field and the listener; the description
    // string names what needed this id if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddressOne = Utils.findRequiredViewAsType(source, R.id.txt_address_one, "field 'txtAddressOne'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    // Save has no field in the activity, so only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    InpuJiayouActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddressOne = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;

    // Listeners are detached so that the views no longer call back into the activity after
    // unbinding.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}

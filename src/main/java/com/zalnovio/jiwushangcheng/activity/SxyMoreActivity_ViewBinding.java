/*
 * Binds SxyMoreActivity's title views, magic indicator, recycler view and refresh layout into the
 * activity's fields. It also forwards tv_left clicks to the no-argument onViewClicked through a
 * debouncing listener. unbind nulls those fields and detaches the listener. It may run only once,
 * because the cleared target makes a second call throw.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.jiwushangcheng.R;
import com.zalnovio.jiwushangcheng.widget.indicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SxyMoreActivity_ViewBinding implements Unbinder {
  private SxyMoreActivity target;

  private View tvLeftView;

  @UiThread
  public SxyMoreActivity_ViewBinding(final SxyMoreActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing tv_left is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because tv_left is the only view whose click is bound
        // here.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredViewAsType finds and casts in one step, so a view of another class under this id
    // fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SxyMoreActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.magicIndicator = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}

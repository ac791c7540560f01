/*
 * Binds SxyActivity to its layout. The constructor finds each required view in source, stores six
 * of them in the activity's fields and routes clicks on seven views to onViewClicked. unbind
 * undoes both steps. The view fields keep each clicked view only so that unbind can remove its
 * listener.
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
import com.zalnovio.jiwushangcheng.utils.MyRecyclerView;
import com.zalnovio.jiwushangcheng.utils.ScrollBanner;
import com.youth.banner.Banner;

/**
 * One instance holds the bindings of a single activity and cannot be reused after unbind.
 */
public class SxyActivity_ViewBinding implements Unbinder {
  private SxyActivity target;

  private View view2131231896;

  private View view2131232106;

  private View view2131232096;

  private View view2131232072;

  private View view2131231993;

  private View view2131231991;

  private View view2131232033;

  @UiThread
  public SxyActivity_ViewBinding(final SxyActivity target, View source) {
    this.target = target;

    // The local view is reused for each lookup, so each result is saved to its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent, so every id bound here must exist in the
    // layout set in initView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    // tv_left is both a bound field and a click target, so one lookup serves both and names both
    // in its error text.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131231896 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows right after another, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout holds another
    // type under that id.
    target.scrollBanner = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'scrollBanner'", ScrollBanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_rule, "method 'onViewClicked'");
    view2131232072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_two, "method 'onViewClicked'");
    view2131232106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_three, "method 'onViewClicked'");
    view2131232096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_four, "method 'onViewClicked'");
    view2131231993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_five, "method 'onViewClicked'");
    view2131231991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onViewClicked'");
    view2131232033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's six fields and detaches the seven listeners; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SxyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what lets the check above catch a second call.
    this.target = null;

    target.tvLeft = null;
    target.scrollBanner = null;
    target.tvTitle = null;
    target.baner = null;
    target.recyclerView = null;
    target.recyclerView2 = null;

    // The anonymous listeners hold the activity, so removing them stops these views from referring
    // to it.
    view2131231896.setOnClickListener(null);
    view2131231896 = null;
    view2131232106.setOnClickListener(null);
    view2131232106 = null;
    view2131232096.setOnClickListener(null);
    view2131232096 = null;
    view2131232072.setOnClickListener(null);
    view2131232072 = null;
    view2131231993.setOnClickListener(null);
    view2131231993 = null;
    view2131231991.setOnClickListener(null);
    view2131231991 = null;
    view2131232033.setOnClickListener(null);
    view2131232033 = null;
  }
}

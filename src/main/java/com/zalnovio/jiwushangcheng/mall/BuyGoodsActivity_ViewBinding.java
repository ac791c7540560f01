/*
 * Binds a BuyGoodsActivity's views from a source view hierarchy into its fields and sends clicks
 * on four of them to its onViewClicked, then undoes all of this in unbind. The constructor looks
 * up each view by id, casts it to the field's type, and keeps each clickable view so unbind can
 * remove its listener. unbind works once: it clears target first, so a second call throws.
 */
package com.zalnovio.jiwushangcheng.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.jiwushangcheng.R;

public class BuyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private BuyGoodsActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvLeftView;

  private View txtAddressView;

  private View txtOpenView;

  private View btnPayView;

  @UiThread
  public BuyGoodsActivity_ViewBinding(final BuyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the id is missing, so every view looked
    // up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks; all four listeners call the same
    // onViewClicked and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderRecy = Utils.findRequiredViewAsType(source, R.id.order_recy, "field 'orderRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_open, "field 'txtOpen' and method 'onViewClicked'");
    target.txtOpen = Utils.castView(view, R.id.txt_open, "field 'txtOpen'", TextView.class);
    txtOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtDelivery = Utils.findRequiredViewAsType(source, R.id.txt_delivery, "field 'txtDelivery'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", EditText.class);
    target.txt_risk = Utils.findRequiredViewAsType(source, R.id.txt_risk, "field 'txt_risk'", TextView.class);
    target.txt_insurance = Utils.findRequiredViewAsType(source, R.id.txt_insurance, "field 'txt_insurance'", TextView.class);
    target.txtReactMoney = Utils.findRequiredViewAsType(source, R.id.txt_react_money, "field 'txtReactMoney'", TextView.class);
    // The pay button has only a click handler and no field on target, so it is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    BuyGoodsActivity target = this.target;
    // Checked and cleared before any other step, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.txtAddress = null;
    target.orderRecy = null;
    target.txtOpen = null;
    target.txtPrice = null;
    target.txtDelivery = null;
    target.txtRemark = null;
    target.txt_risk = null;
    target.txt_insurance = null;
    target.txtReactMoney = null;

    // Removing each listener drops the anonymous listener, which captures target.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    txtOpenView.setOnClickListener(null);
    txtOpenView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}

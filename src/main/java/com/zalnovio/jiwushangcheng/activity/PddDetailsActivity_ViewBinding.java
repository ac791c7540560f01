/*
 * Wires PddDetailsActivity's fields to the views of its layout and sends clicks on fourteen of
 * them to the activity's single onViewClicked(View). The constructor runs on the UI thread and
 * looks up every id at once through ButterKnife's Utils, throwing with the quoted field
 * description if a view is absent or of another type. Each clickable view is also held in a
 * private field, so unbind, which runs once, can null the activity's fields and then strip the
 * listeners.
 */
package com.zalnovio.jiwushangcheng.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovio.jiwushangcheng.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalnovio.jiwushangcheng.utils.MyScrollView;
import com.zalnovio.jiwushangcheng.utils.RoundImageView2;

public class PddDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, and only a non-null value lets unbind run.
   */
  private PddDetailsActivity target;

  /**
   * Each of these fourteen references holds a view that got a click listener; they live here
   * because unbind needs them after the activity's fields are gone, and two of them have no
   * activity field at all.
   */
  private View tvFinishView;

  private View txtFinishView;

  private View viewZzView;

  private View copyFriendsQqView;

  private View copyFriendsCicleZoneView;

  private View copyFriendsBtnView;

  private View copyFriendsCicleBtnView;

  private View copyTaobaoBtnView;

  private View tvLeftView;

  private View llRightView;

  private View txtLeftView;

  private View txtLeft2View;

  private View txtLeft22View;

  private View txtLeft24View;

  /**
   * Every lookup resolves from source during construction; any id missing from the layout fails
   * now with a message naming the field.
   */
  @UiThread
  public PddDetailsActivity_ViewBinding(final PddDetailsActivity target, View source) {
    // Stored first so unbind can reach the activity later.
    this.target = target;

    // Holds the current clickable view through its find, cast, store and listener steps.
    View view;
    // scrollView must be MyScrollView at scroll_view, or the typed lookup throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The description names both the field and the method, so an exception for a missing tv_finish
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debounced listener ignores any further click until the main thread resets its shared
    // flag, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fourteen views share this handler; it gets the clicked view as v to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "field 'copyFriendsBtn' and method 'onViewClicked'");
    target.copyFriendsBtn = Utils.castView(view, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
    copyFriendsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn' and method 'onViewClicked'");
    target.copyFriendsCicleBtn = Utils.castView(view, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
    copyFriendsCicleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_taobao_btn, "field 'copyTaobaoBtn' and method 'onViewClicked'");
    target.copyTaobaoBtn = Utils.castView(view, R.id.copy_taobao_btn, "field 'copyTaobaoBtn'", TextView.class);
    copyTaobaoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only fields such as titleTv, afterCouponTv and priceTv are found and cast in one
    // call and need no private reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // vLine uses the untyped lookup, so any View type at v_line is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    // refreshLayout is typed as SmartRefreshLayout; a different class at refresh_layout throws
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // homeBanner must be a com.youth.banner Banner in the layout.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    // ll_right is cast to TextView; the layout view must be a TextView or subclass for this to
    // pass.
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", TextView.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
    target.after_coupon_share_tv = Utils.findRequiredViewAsType(source, R.id.after_coupon_share_tv, "field 'after_coupon_share_tv'", TextView.class);
    target.txtPtj = Utils.findRequiredViewAsType(source, R.id.txt_ptj, "field 'txtPtj'", TextView.class);
    // txtScore1 to txtScore3 and progressBar1 to progressBar3 are display-only and take no
    // listener.
    target.txtScore1 = Utils.findRequiredViewAsType(source, R.id.txt_score1, "field 'txtScore1'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.txtScore2 = Utils.findRequiredViewAsType(source, R.id.txt_score2, "field 'txtScore2'", TextView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.txtScore3 = Utils.findRequiredViewAsType(source, R.id.txt_score3, "field 'txtScore3'", TextView.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
    // txtTwo, txtOne and txtThree are looked up out of numeric order; the order has no effect,
    // since each lookup only reads source and sets one field.
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    // txtFinish and tvFinish are two separate views, with separate ids, references and listeners.
    view = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onViewClicked'");
    target.txtFinish = Utils.castView(view, R.id.txt_finish, "field 'txtFinish'", TextView.class);
    txtFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    target.share_fl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'share_fl'", FrameLayout.class);
    target.price_share_tv = Utils.findRequiredViewAsType(source, R.id.price_share_tv, "field 'price_share_tv'", TextView.class);
    target.tv_for_share = Utils.findRequiredViewAsType(source, R.id.tv_for_share, "field 'tv_for_share'", TextView.class);
    target.txt_fuwu = Utils.findRequiredViewAsType(source, R.id.txt_fuwu, "field 'txt_fuwu'", TextView.class);
    target.txt_wuliu = Utils.findRequiredViewAsType(source, R.id.txt_wuliu, "field 'txt_wuliu'", TextView.class);
    target.txt_tag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txt_tag'", TextView.class);
    // shope_img must be a RoundImageView2 in the layout.
    target.shope_img = Utils.findRequiredViewAsType(source, R.id.shope_img, "field 'shope_img'", RoundImageView2.class);
    target.txt_miaoshu = Utils.findRequiredViewAsType(source, R.id.txt_miaoshu, "field 'txt_miaoshu'", TextView.class);
    // zz stays an untyped View; it is stored both on the activity and here because it also takes
    // clicks.
    view = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onViewClicked'");
    target.zz = view;
    viewZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_left, "field 'txt_left' and method 'onViewClicked'");
    target.txt_left = Utils.castView(view, R.id.txt_left, "field 'txt_left'", TextView.class);
    txtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // txt_left, txt_left2, txt_left22 and txt_left24 are four separate clickable views, each with
    // its own private reference.
    view = Utils.findRequiredView(source, R.id.txt_left2, "field 'txt_left2' and method 'onViewClicked'");
    target.txt_left2 = Utils.castView(view, R.id.txt_left2, "field 'txt_left2'", TextView.class);
    txtLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id txt_left_22 is spelled differently from the field txt_left22; both names must stay as
    // they are for the lookup to match.
    view = Utils.findRequiredView(source, R.id.txt_left_22, "field 'txt_left22' and method 'onViewClicked'");
    target.txt_left22 = Utils.castView(view, R.id.txt_left_22, "field 'txt_left22'", TextView.class);
    txtLeft22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_left24, "field 'txt_left24' and method 'onViewClicked'");
    target.txt_left24 = Utils.castView(view, R.id.txt_left24, "field 'txt_left24'", TextView.class);
    txtLeft24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_num, erweima_tv (an ImageView), title_share_tv, txt_total and hh are display-only.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.erweima_tv = Utils.findRequiredViewAsType(source, R.id.erweima_tv, "field 'erweima_tv'", ImageView.class);
    target.title_share_tv = Utils.findRequiredViewAsType(source, R.id.title_share_tv, "field 'title_share_tv'", TextView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.hh = Utils.findRequiredViewAsType(source, R.id.hh, "field 'hh'", TextView.class);
    // copy_friends_qq and copy_friends_cicle_zone are click-only: found untyped, given a listener
    // and kept only in a private field.
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
    copyFriendsQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
    copyFriendsCicleZoneView = view;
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
    // Reading target into a local and nulling the field first makes any second call throw
    // IllegalStateException.
    PddDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding no longer refers to the activity.
    this.target = null;

    // Nulls each view field the constructor set, so the activity stops holding the layout;
    // activity code that runs after unbind sees null.
    target.scrollView = null;
    target.llShare = null;
    target.iv = null;
    target.tvShare = null;
    target.tvFinish = null;
    target.copyFriendsBtn = null;
    target.copyFriendsCicleBtn = null;
    target.copyTaobaoBtn = null;
    target.titleTv = null;
    target.afterCouponTv = null;
    target.priceTv = null;
    target.vLine = null;
    target.storeNameTv = null;
    target.webDetail = null;
    target.refreshLayout = null;
    target.homeBanner = null;
    target.headView = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.storeSoldNum = null;
    target.after_coupon_share_tv = null;
    target.txtPtj = null;
    target.txtScore1 = null;
    target.progressBar1 = null;
    target.txtScore2 = null;
    target.progressBar2 = null;
    target.txtScore3 = null;
    target.progressBar3 = null;
    target.txtTwo = null;
    target.txtOne = null;
    target.txtThree = null;
    target.txtFinish = null;
    target.rating = null;
    target.ll_vip = null;
    target.share_fl = null;
    target.price_share_tv = null;
    target.tv_for_share = null;
    target.txt_fuwu = null;
    target.txt_wuliu = null;
    target.txt_tag = null;
    target.shope_img = null;
    target.txt_miaoshu = null;
    target.zz = null;
    target.detail = null;
    target.txt_left = null;
    target.txt_left2 = null;
    target.txt_left22 = null;
    target.txt_left24 = null;
    target.tv_num = null;
    target.erweima_tv = null;
    target.title_share_tv = null;
    target.txt_total = null;
    target.hh = null;

    // Removes each listener before dropping the reference, so a view that outlives this binding
    // cannot call into the cleared activity; the constructor set all fourteen, so none is null
    // here.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    txtFinishView.setOnClickListener(null);
    txtFinishView = null;
    viewZzView.setOnClickListener(null);
    viewZzView = null;
    // These two have no activity field; clearing the listener here is their only cleanup.
    copyFriendsQqView.setOnClickListener(null);
    copyFriendsQqView = null;
    copyFriendsCicleZoneView.setOnClickListener(null);
    copyFriendsCicleZoneView = null;
    copyFriendsBtnView.setOnClickListener(null);
    copyFriendsBtnView = null;
    copyFriendsCicleBtnView.setOnClickListener(null);
    copyFriendsCicleBtnView = null;
    copyTaobaoBtnView.setOnClickListener(null);
    copyTaobaoBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    txtLeftView.setOnClickListener(null);
    txtLeftView = null;
    txtLeft2View.setOnClickListener(null);
    txtLeft2View = null;
    txtLeft22View.setOnClickListener(null);
    txtLeft22View = null;
    txtLeft24View.setOnClickListener(null);
    txtLeft24View = null;
  }
}

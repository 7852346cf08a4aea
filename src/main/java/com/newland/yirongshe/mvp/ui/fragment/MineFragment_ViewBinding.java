/*
 * Binds MineFragment's view fields and click handling to a layout through ButterKnife's Unbinder
 * contract. The constructor looks up each id under the source view, casts it to the widget type
 * the field needs and stores it on the fragment. Every clickable view also gets a debouncing
 * listener that forwards to the fragment's single onClick(View), so that method gets the clicked
 * View and is the one place where the targets are told apart. This class keeps its own references
 * to the clickable views so that unbind() can detach their listeners. The expected order is one
 * constructor call, then one unbind(); a second unbind() throws.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

/**
 * Holds two kinds of state: the fragment being bound, and an untyped View reference for each click
 * target. Both are kept only until unbind().
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null here also marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * One plain View per click target, held only so unbind() can remove its listener. Some of these
   * views also live on the fragment as typed fields; those bound from ly_total_gold onward do not.
   */
  private View lyScoreView;
  private View rlSellerChatView;
  private View ivSettingView;
  private View imgviewView;
  private View mineXczyView;
  private View mineNhdaView;
  private View mineEtcView;
  private View mineWorkView;
  private View brankView;
  private View tvSellerChatSettingView;
  private View lySettingView;
  private View shareShopView;
  private View otherXczyView;
  private View otherNhView;
  private View otherWorkView;
  private View otherEtcView;
  private View otherBankView;
  private View otherPwdView;
  private View otherClearView;
  private View otherMeView;
  private View otherEscView;
  private View otherFbView;
  private View mineFbView;
  private View lyTotalGoldView;
  private View changeMeView;
  private View produckManageView;
  private View otherZxView;
  private View orderDes1View;
  private View orderDes2View;
  private View orderDes3View;
  private View orderDes4View;
  private View fenxiaoView;
  private View myfenxiaoView;

  /**
   * Must run on the main thread because it reads the view tree and sets listeners. Every id below
   * must exist under source. If one is missing, construction stops at it with an exception, and
   * the fields assigned before it stay set on the fragment while the later views get no listener.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. A missing id or a view of another type
    // throws IllegalStateException naming the quoted field, so a layout change that drops or
    // retypes this view fails at bind time rather than later as a null.
    target.msg_point_tv = Utils.findRequiredViewAsType(source, R.id.msg_point_tv, "field 'msg_point_tv'", TextView.class);
    View view;
    // Views that are both a field and a click target are found untyped first. The same View object
    // can then be cast for the field and also kept as a plain View for listener removal. The
    // description names both uses so an error points at either one.
    view = Utils.findRequiredView(source, R.id.ly_score, "field 'ly_score' and method 'onClick'");
    // castView checks the view already found against LinearLayout. The id is passed again only for
    // the error message.
    target.ly_score = Utils.castView(view, R.id.ly_score, "field 'ly_score'", LinearLayout.class);
    // Kept as an untyped View so that unbind() can still clear its listener after the fragment's
    // field has been nulled.
    lyScoreView = view;
    // DebouncingOnClickListener drops any tap that arrives before its shared enabled flag is reset
    // on the next main-loop pass. So a double tap, or taps on two different bound views within
    // that window, reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the anonymous listener, not
        // this.target. Clearing this.target in unbind() therefore does not cut this link; only
        // removing the listener does.
        target.onClick(p0);
      }
    });
    // Display-only views get a field on the fragment but no listener, so the only cleanup they
    // need in unbind() is being set to null.
    target.tv_title_work = Utils.findRequiredViewAsType(source, R.id.tv_title_work, "field 'tv_title_work'", TextView.class);
    target.ll_work_content = Utils.findRequiredViewAsType(source, R.id.ll_work_content, "field 'll_work_content'", LinearLayout.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.rl_seller_chat, "field 'rl_seller_chat' and method 'onClick'");
    target.rl_seller_chat = Utils.castView(view2, R.id.rl_seller_chat, "field 'rl_seller_chat'", RelativeLayout.class);
    rlSellerChatView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDfhdataNum = Utils.findRequiredViewAsType(source, R.id.tv_dfhdata_num, "field 'tvDfhdataNum'", TextView.class);
    target.tv_dfhdata_nums = Utils.findRequiredViewAsType(source, R.id.tv_dfhdata_nums, "field 'tv_dfhdata_nums'", TextView.class);
    target.tv_yfh_num = Utils.findRequiredViewAsType(source, R.id.tv_yfh_num, "field 'tv_yfh_num'", TextView.class);
    target.tv_shtk_num = Utils.findRequiredViewAsType(source, R.id.tv_shtk_num, "field 'tv_shtk_num'", TextView.class);
    target.tvTkzdataNum = Utils.findRequiredViewAsType(source, R.id.tv_tkzdata_num, "field 'tvTkzdataNum'", TextView.class);
    target.tvDfkdataNum = Utils.findRequiredViewAsType(source, R.id.tv_dfkdata_num, "field 'tvDfkdataNum'", TextView.class);
    target.tv_dfkdata_nums = Utils.findRequiredViewAsType(source, R.id.tv_dfkdata_nums, "field 'tv_dfkdata_nums'", TextView.class);
    target.tvTodayCustom = Utils.findRequiredViewAsType(source, R.id.tv_today_custom, "field 'tvTodayCustom'", TextView.class);
    target.tvTodayLook = Utils.findRequiredViewAsType(source, R.id.tv_today_look, "field 'tvTodayLook'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvPayTurn = Utils.findRequiredViewAsType(source, R.id.tv_pay_turn, "field 'tvPayTurn'", TextView.class);
    target.tvCustomPrice = Utils.findRequiredViewAsType(source, R.id.tv_custom_price, "field 'tvCustomPrice'", TextView.class);
    target.tvPayPeople = Utils.findRequiredViewAsType(source, R.id.tv_pay_people, "field 'tvPayPeople'", TextView.class);
    target.tvYesterdayOrder = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_order, "field 'tvYesterdayOrder'", TextView.class);
    target.tvYesterdayLook = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_look, "field 'tvYesterdayLook'", TextView.class);
    target.tvYesterdayDone = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_done, "field 'tvYesterdayDone'", TextView.class);
    View view3;
    // The id iv_setting is stored in the field mineShezhi, not in a field named after the id.
    // Renaming either side means changing this lookup, the cast below and the line in unbind()
    // that nulls mineShezhi.
    view3 = Utils.findRequiredView(source, R.id.iv_setting, "field 'mineShezhi' and method 'onClick'");
    target.mineShezhi = Utils.castView(view3, R.id.iv_setting, "field 'mineShezhi'", ImageView.class);
    ivSettingView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(source, R.id.imgview, "field 'imgview' and method 'onClick'");
    target.imgview = Utils.castView(view4, R.id.imgview, "field 'imgview'", ImageView.class);
    imgviewView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.roleType = Utils.findRequiredViewAsType(source, R.id.role_type, "field 'roleType'", TextView.class);
    View view5;
    // The mine_* entries are TextViews that are both fields and click targets. The listener passes
    // on the View it was attached to, so onClick receives this TextView itself.
    view5 = Utils.findRequiredView(source, R.id.mine_xczy, "field 'mineXczy' and method 'onClick'");
    target.mineXczy = Utils.castView(view5, R.id.mine_xczy, "field 'mineXczy'", TextView.class);
    mineXczyView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view6;
    view6 = Utils.findRequiredView(source, R.id.mine_nhda, "field 'mineNhda' and method 'onClick'");
    target.mineNhda = Utils.castView(view6, R.id.mine_nhda, "field 'mineNhda'", TextView.class);
    mineNhdaView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view7;
    view7 = Utils.findRequiredView(source, R.id.mine_etc, "field 'mineEtc' and method 'onClick'");
    target.mineEtc = Utils.castView(view7, R.id.mine_etc, "field 'mineEtc'", TextView.class);
    mineEtcView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view8;
    view8 = Utils.findRequiredView(source, R.id.mine_work, "field 'mineWork' and method 'onClick'");
    target.mineWork = Utils.castView(view8, R.id.mine_work, "field 'mineWork'", TextView.class);
    mineWorkView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view9;
    view9 = Utils.findRequiredView(source, R.id.brank, "field 'brank' and method 'onClick'");
    target.brank = Utils.castView(view9, R.id.brank, "field 'brank'", TextView.class);
    brankView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view10;
    view10 = Utils.findRequiredView(source, R.id.tv_seller_chat_setting, "field 'tv_seller_chat_setting' and method 'onClick'");
    target.tv_seller_chat_setting = Utils.castView(view10, R.id.tv_seller_chat_setting, "field 'tv_seller_chat_setting'", TextView.class);
    tvSellerChatSettingView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvScore and tvTotalGold are display-only. The ly_total_gold container around the total is
    // bound further down as a click-only view.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalGold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tvTotalGold'", TextView.class);
    View view11;
    // The id ly_setting goes to the field lySet, while its listener reference is lySettingView.
    // Keep all three names in step when editing.
    view11 = Utils.findRequiredView(source, R.id.ly_setting, "field 'lySet' and method 'onClick'");
    target.lySet = Utils.castView(view11, R.id.ly_setting, "field 'lySet'", LinearLayout.class);
    lySettingView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view12;
    view12 = Utils.findRequiredView(source, R.id.share_shop, "field 'shareShop' and method 'onClick'");
    target.shareShop = Utils.castView(view12, R.id.share_shop, "field 'shareShop'", TextView.class);
    shareShopView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four containers are bound as LinearLayout with no listener. Their XML element must be
    // a LinearLayout, or the cast throws when the fragment is bound.
    target.layoutYns = Utils.findRequiredViewAsType(source, R.id.layout_yns, "field 'layoutYns'", LinearLayout.class);
    target.layoutYns2 = Utils.findRequiredViewAsType(source, R.id.layout_yns2, "field 'layoutYns2'", LinearLayout.class);
    target.layoutYh = Utils.findRequiredViewAsType(source, R.id.layout_yh, "field 'layoutYh'", LinearLayout.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    View view13;
    // The other_* rows are cast to LinearLayout, unlike the mine_* entries above, which are
    // TextView. Changing a row's tag in the layout means changing the class passed here as well.
    view13 = Utils.findRequiredView(source, R.id.other_xczy, "field 'otherXczy' and method 'onClick'");
    target.otherXczy = Utils.castView(view13, R.id.other_xczy, "field 'otherXczy'", LinearLayout.class);
    otherXczyView = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view14;
    view14 = Utils.findRequiredView(source, R.id.other_nh, "field 'otherNh' and method 'onClick'");
    target.otherNh = Utils.castView(view14, R.id.other_nh, "field 'otherNh'", LinearLayout.class);
    otherNhView = view14;
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view15;
    view15 = Utils.findRequiredView(source, R.id.other_work, "field 'otherWork' and method 'onClick'");
    target.otherWork = Utils.castView(view15, R.id.other_work, "field 'otherWork'", LinearLayout.class);
    otherWorkView = view15;
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view16;
    view16 = Utils.findRequiredView(source, R.id.other_etc, "field 'otherEtc' and method 'onClick'");
    target.otherEtc = Utils.castView(view16, R.id.other_etc, "field 'otherEtc'", LinearLayout.class);
    otherEtcView = view16;
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view17;
    view17 = Utils.findRequiredView(source, R.id.other_bank, "field 'otherBank' and method 'onClick'");
    target.otherBank = Utils.castView(view17, R.id.other_bank, "field 'otherBank'", LinearLayout.class);
    otherBankView = view17;
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view18;
    view18 = Utils.findRequiredView(source, R.id.other_pwd, "field 'otherPwd' and method 'onClick'");
    target.otherPwd = Utils.castView(view18, R.id.other_pwd, "field 'otherPwd'", LinearLayout.class);
    otherPwdView = view18;
    view18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view19;
    view19 = Utils.findRequiredView(source, R.id.other_clear, "field 'otherClear' and method 'onClick'");
    target.otherClear = Utils.castView(view19, R.id.other_clear, "field 'otherClear'", LinearLayout.class);
    otherClearView = view19;
    view19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view20;
    view20 = Utils.findRequiredView(source, R.id.other_me, "field 'otherMe' and method 'onClick'");
    target.otherMe = Utils.castView(view20, R.id.other_me, "field 'otherMe'", LinearLayout.class);
    otherMeView = view20;
    view20.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view21;
    view21 = Utils.findRequiredView(source, R.id.other_esc, "field 'otherEsc' and method 'onClick'");
    target.otherEsc = Utils.castView(view21, R.id.other_esc, "field 'otherEsc'", LinearLayout.class);
    otherEscView = view21;
    view21.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view22;
    view22 = Utils.findRequiredView(source, R.id.other_fb, "field 'otherFb' and method 'onClick'");
    target.otherFb = Utils.castView(view22, R.id.other_fb, "field 'otherFb'", LinearLayout.class);
    otherFbView = view22;
    view22.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view23;
    // The id mine_fbu goes to the field mineFb, with listener reference mineFbView. It is a
    // TextView and is separate from the other_fb row bound just above.
    view23 = Utils.findRequiredView(source, R.id.mine_fbu, "field 'mineFb' and method 'onClick'");
    target.mineFb = Utils.castView(view23, R.id.mine_fbu, "field 'mineFb'", TextView.class);
    mineFbView = view23;
    view23.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYnsCode is the last typed field. unbind() nulls the fields in this same order, which makes
    // a missing line easy to spot when a view is added.
    target.tvYnsCode = Utils.findRequiredViewAsType(source, R.id.tv_ynsCode, "field 'tvYnsCode'", TextView.class);
    // From here on the views are click targets only, with no field on the fragment. The shared
    // local view is reused safely because each listener is attached before the variable is
    // overwritten.
    view = Utils.findRequiredView(source, R.id.ly_total_gold, "method 'onClick'");
    lyTotalGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_me, "method 'onClick'");
    changeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_produck_manage, "method 'onClick'");
    produckManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_zx, "method 'onClick'");
    otherZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four ll_orderDes rows share the same onClick. Only the clicked View's id separates them
    // there, so their ids must stay distinct in the layout.
    view = Utils.findRequiredView(source, R.id.ll_orderDes_1, "method 'onClick'");
    orderDes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderDes_2, "method 'onClick'");
    orderDes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderDes_3, "method 'onClick'");
    orderDes3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderDes_4, "method 'onClick'");
    orderDes4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fenxiao, "method 'onClick'");
    fenxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last click target. A new one needs a View field above, a block like this one,
    // and a matching pair of lines at the end of unbind(); otherwise its listener keeps the
    // fragment reachable after unbinding.
    view = Utils.findRequiredView(source, R.id.ll_myfenxiao, "method 'onClick'");
    myfenxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fragment's fields can still be cleared through it after this.target
    // is set to null.
    MineFragment target = this.target;
    // A second call finds null and throws, so callers must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer points at the fragment, and any later call hits the
    // check above.
    this.target = null;

    // After these assignments the fragment no longer holds the old view tree. Fragment code that
    // reads these fields after unbind() gets null.
    target.msg_point_tv = null;
    target.ly_score = null;
    target.tv_title_work = null;
    target.ll_work_content = null;
    target.rl_seller_chat = null;
    target.tvDfhdataNum = null;
    target.tv_dfhdata_nums = null;
    target.tv_yfh_num = null;
    target.tv_shtk_num = null;
    target.tvTkzdataNum = null;
    target.tvDfkdataNum = null;
    target.tv_dfkdata_nums = null;
    target.tvTodayCustom = null;
    target.tvTodayLook = null;
    target.tvPayNum = null;
    target.tvPayTurn = null;
    target.tvCustomPrice = null;
    target.tvPayPeople = null;
    target.tvYesterdayOrder = null;
    target.tvYesterdayLook = null;
    target.tvYesterdayDone = null;
    target.mineShezhi = null;
    target.imgview = null;
    target.tvUsername = null;
    target.roleType = null;
    target.mineXczy = null;
    target.mineNhda = null;
    target.mineEtc = null;
    target.mineWork = null;
    target.brank = null;
    target.tv_seller_chat_setting = null;
    target.tvScore = null;
    target.tvTotalGold = null;
    target.lySet = null;
    target.shareShop = null;
    target.layoutYns = null;
    target.layoutYns2 = null;
    target.layoutYh = null;
    target.layoutShop = null;
    target.otherXczy = null;
    target.otherNh = null;
    target.otherWork = null;
    target.otherEtc = null;
    target.otherBank = null;
    target.otherPwd = null;
    target.otherClear = null;
    target.otherMe = null;
    target.otherEsc = null;
    target.otherFb = null;
    target.mineFb = null;
    target.tvYnsCode = null;

    // Each listener holds the fragment through its captured target, so it is removed before the
    // reference is dropped. Otherwise the view tree would keep the fragment reachable. These
    // fields are non-null only between construction and unbind(), and that is why the dereferences
    // here are unchecked.
    lyScoreView.setOnClickListener(null);
    lyScoreView = null;
    rlSellerChatView.setOnClickListener(null);
    rlSellerChatView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    imgviewView.setOnClickListener(null);
    imgviewView = null;
    mineXczyView.setOnClickListener(null);
    mineXczyView = null;
    mineNhdaView.setOnClickListener(null);
    mineNhdaView = null;
    mineEtcView.setOnClickListener(null);
    mineEtcView = null;
    mineWorkView.setOnClickListener(null);
    mineWorkView = null;
    brankView.setOnClickListener(null);
    brankView = null;
    tvSellerChatSettingView.setOnClickListener(null);
    tvSellerChatSettingView = null;
    lySettingView.setOnClickListener(null);
    lySettingView = null;
    shareShopView.setOnClickListener(null);
    shareShopView = null;
    otherXczyView.setOnClickListener(null);
    otherXczyView = null;
    otherNhView.setOnClickListener(null);
    otherNhView = null;
    otherWorkView.setOnClickListener(null);
    otherWorkView = null;
    otherEtcView.setOnClickListener(null);
    otherEtcView = null;
    otherBankView.setOnClickListener(null);
    otherBankView = null;
    otherPwdView.setOnClickListener(null);
    otherPwdView = null;
    otherClearView.setOnClickListener(null);
    otherClearView = null;
    otherMeView.setOnClickListener(null);
    otherMeView = null;
    otherEscView.setOnClickListener(null);
    otherEscView = null;
    otherFbView.setOnClickListener(null);
    otherFbView = null;
    mineFbView.setOnClickListener(null);
    mineFbView = null;
    // The click-only views are released the same way. The fragment has no fields for them, so
    // these lines are the only cleanup they get.
    lyTotalGoldView.setOnClickListener(null);
    lyTotalGoldView = null;
    changeMeView.setOnClickListener(null);
    changeMeView = null;
    produckManageView.setOnClickListener(null);
    produckManageView = null;
    otherZxView.setOnClickListener(null);
    otherZxView = null;
    orderDes1View.setOnClickListener(null);
    orderDes1View = null;
    orderDes2View.setOnClickListener(null);
    orderDes2View = null;
    orderDes3View.setOnClickListener(null);
    orderDes3View = null;
    orderDes4View.setOnClickListener(null);
    orderDes4View = null;
    fenxiaoView.setOnClickListener(null);
    fenxiaoView = null;
    myfenxiaoView.setOnClickListener(null);
    myfenxiaoView = null;
  }
}

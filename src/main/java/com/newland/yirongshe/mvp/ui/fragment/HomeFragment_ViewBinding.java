/*
 * Wires the views of a HomeFragment layout into the fragment's fields and routes their clicks to
 * the fragment, then undoes all of it on request. The constructor looks up every view in the
 * source view tree by resource id, assigns the ones the fragment keeps as fields, and attaches a
 * debouncing click listener to nineteen of them, each calling target.onViewClicked. The click
 * views are also held here in private fields so unbind can detach their listeners later, including
 * views the fragment never stores itself. The constructor must run first, once per inflated view
 * tree, and unbind may be called only once after it.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null state is how a second unbind
   * is detected.
   */
  private HomeFragment target;

  /**
   * Each of these nineteen fields holds a view that received a click listener, kept only so unbind
   * can clear that listener.
   */
  private View rlHomeWeatherClick;

  private View tvQsbClick;

  private View ivJhJrClick;

  private View llYnzxMoreClick;

  private View llPxjyMoreClick;

  private View ivYnscClick;

  private View ivNzscClick;

  private View ivXddClick;

  private View rlJxsrzClick;

  private View rlYnssbtjClick;

  private View rlDzswClick;

  private View rlNywdClick;

  private View rlZxwyClick;

  private View rlYnzxClick;

  private View llLookynsClick;

  private View llXxsczMoreClick;

  private View llGyfuMoreClick;

  private View llBmfwMoreClick;

  private View rlRxClick;

  /**
   * Must run on the main thread, and source must already contain every id looked up below, because
   * each lookup is required and fails if the view is absent.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; the quoted description names
    // the field in the exception thrown when the id is missing or the view has the wrong type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    // Reused scratch variable for views that need both a field assignment and a click listener, so
    // the raw view stays available after the typed cast.
    View view;
    // Looked up untyped first because the same view serves two roles: the description mentions
    // both the field and the click method, so a failure message points at either binding.
    view = Utils.findRequiredView(source, R.id.rl_home_weather, "field 'rlHomeWeather' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before storing it on the fragment.
    target.rlHomeWeather = Utils.castView(view, R.id.rl_home_weather, "field 'rlHomeWeather'", RelativeLayout.class);
    // Kept in this binding as well as on the fragment, because unbind nulls the fragment field
    // before it clears listeners.
    rlHomeWeatherClick = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been released on the main thread, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view funnels into this single fragment method, which must tell the views
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvTopBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bannerTitle, "field 'tvTopBannerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qsb, "field 'tvQsb' and method 'onViewClicked'");
    target.tvQsb = Utils.castView(view, R.id.tv_qsb, "field 'tvQsb'", TextView.class);
    tvQsbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopBannerTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_top_bannerTitle2, "field 'tvTopBannerTitle2'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.llTopbg = Utils.findRequiredViewAsType(source, R.id.ll_topbg, "field 'llTopbg'", LinearLayout.class);
    target.llTopright = Utils.findRequiredViewAsType(source, R.id.ll_topright, "field 'llTopright'", LinearLayout.class);
    target.llXxfw = Utils.findRequiredViewAsType(source, R.id.ll_xxfw, "field 'llXxfw'", LinearLayout.class);
    target.mRlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'mRlTopbg'", RelativeLayout.class);
    // Plain field bindings like this one attach no listener, so unbind only has to null the
    // fragment field for them.
    target.mRcyBmView = Utils.findRequiredViewAsType(source, R.id.rcy_bmView, "field 'mRcyBmView'", RecyclerView.class);
    target.jhViewpager = Utils.findRequiredViewAsType(source, R.id.jh_viewpager, "field 'jhViewpager'", BannerViewPager.class);
    target.jhBottomLayout = Utils.findRequiredViewAsType(source, R.id.jh_bottom_layout, "field 'jhBottomLayout'", TransIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_jh_jr, "field 'ivJhJr' and method 'onViewClicked'");
    target.ivJhJr = Utils.castView(view, R.id.iv_jh_jr, "field 'ivJhJr'", ImageView.class);
    ivJhJrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTq = Utils.findRequiredViewAsType(source, R.id.iv_tq, "field 'ivTq'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'mTabLayout'", XTabLayout.class);
    target.rcyYns = Utils.findRequiredViewAsType(source, R.id.rcy_yns, "field 'rcyYns'", RecyclerView.class);
    target.newRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_recycler_view, "field 'newRecyclerView'", RecyclerView.class);
    target.rcyYnzx = Utils.findRequiredViewAsType(source, R.id.rcy_ynzx, "field 'rcyYnzx'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ynzx_more, "field 'llYnzxMore' and method 'onViewClicked'");
    target.llYnzxMore = Utils.castView(view, R.id.ll_ynzx_more, "field 'llYnzxMore'", LinearLayout.class);
    llYnzxMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pxjy_more, "field 'llPxjyMore' and method 'onViewClicked'");
    target.llPxjyMore = Utils.castView(view, R.id.ll_pxjy_more, "field 'llPxjyMore'", LinearLayout.class);
    llPxjyMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llJh = Utils.findRequiredViewAsType(source, R.id.ll_jh, "field 'llJh'", LinearLayout.class);
    // The field name here uses underscores, unlike the click field ivYnscClick, so the description
    // string and the fragment field must match iv_ynsc exactly.
    view = Utils.findRequiredView(source, R.id.iv_ynsc, "field 'iv_ynsc' and method 'onViewClicked'");
    target.iv_ynsc = Utils.castView(view, R.id.iv_ynsc, "field 'iv_ynsc'", ImageView.class);
    ivYnscClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nzsc, "field 'iv_nzsc' and method 'onViewClicked'");
    target.iv_nzsc = Utils.castView(view, R.id.iv_nzsc, "field 'iv_nzsc'", ImageView.class);
    ivNzscClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xdd, "field 'iv_xdd' and method 'onViewClicked'");
    target.iv_xdd = Utils.castView(view, R.id.iv_xdd, "field 'iv_xdd'", ImageView.class);
    ivXddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a click listener but no fragment field, so the binding's own rlJxsrzClick is
    // the only stored reference and the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.rl_jxsrz, "method 'onViewClicked'");
    rlJxsrzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ynssbtj, "method 'onViewClicked'");
    rlYnssbtjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dzsw, "method 'onViewClicked'");
    rlDzswClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nywd, "method 'onViewClicked'");
    rlNywdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zxwy, "method 'onViewClicked'");
    rlZxwyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ynzx, "method 'onViewClicked'");
    rlYnzxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookyns, "method 'onViewClicked'");
    llLookynsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxscz_more, "method 'onViewClicked'");
    llXxsczMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gyfu_more, "method 'onViewClicked'");
    llGyfuMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bmfw_more, "method 'onViewClicked'");
    llBmfwMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the nineteen click bindings; adding another means declaring a matching field
    // above and clearing it in unbind, or its listener will keep a reference to the fragment.
    view = Utils.findRequiredView(source, R.id.rl_rx, "method 'onViewClicked'");
    rlRxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up so the fragment and its old view tree no longer
   * reference each other after the view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the bindings below can still reach the fragment after the field is
    // cleared.
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that any later call fails fast at the check above.
    this.target = null;

    // Nulls all twenty-nine view fields the constructor assigned on the fragment, letting the old
    // views be collected while the fragment itself lives on.
    target.mRlTitle = null;
    target.mXBanner = null;
    target.rlHomeWeather = null;
    target.tvTopBannerTitle = null;
    target.tvQsb = null;
    target.tvTopBannerTitle2 = null;
    target.tvWeather = null;
    target.rlTopbar = null;
    target.appBar = null;
    target.llTopbg = null;
    target.llTopright = null;
    target.llXxfw = null;
    target.mRlTopbg = null;
    target.mRcyBmView = null;
    target.jhViewpager = null;
    target.jhBottomLayout = null;
    target.ivJhJr = null;
    target.ivTq = null;
    target.mTabLayout = null;
    target.rcyYns = null;
    target.newRecyclerView = null;
    target.rcyYnzx = null;
    target.refreshLayout = null;
    target.llYnzxMore = null;
    target.llPxjyMore = null;
    target.llJh = null;
    target.iv_ynsc = null;
    target.iv_nzsc = null;
    target.iv_xdd = null;

    // Removing the listener first breaks the link from the view back to the anonymous listener,
    // which holds the fragment; then the binding's own reference is dropped.
    rlHomeWeatherClick.setOnClickListener(null);
    rlHomeWeatherClick = null;
    tvQsbClick.setOnClickListener(null);
    tvQsbClick = null;
    ivJhJrClick.setOnClickListener(null);
    ivJhJrClick = null;
    llYnzxMoreClick.setOnClickListener(null);
    llYnzxMoreClick = null;
    llPxjyMoreClick.setOnClickListener(null);
    llPxjyMoreClick = null;
    ivYnscClick.setOnClickListener(null);
    ivYnscClick = null;
    ivNzscClick.setOnClickListener(null);
    ivNzscClick = null;
    ivXddClick.setOnClickListener(null);
    ivXddClick = null;
    // Views with no fragment field, such as this one, are released only here, which is why their
    // click fields exist at all.
    rlJxsrzClick.setOnClickListener(null);
    rlJxsrzClick = null;
    rlYnssbtjClick.setOnClickListener(null);
    rlYnssbtjClick = null;
    rlDzswClick.setOnClickListener(null);
    rlDzswClick = null;
    rlNywdClick.setOnClickListener(null);
    rlNywdClick = null;
    rlZxwyClick.setOnClickListener(null);
    rlZxwyClick = null;
    rlYnzxClick.setOnClickListener(null);
    rlYnzxClick = null;
    llLookynsClick.setOnClickListener(null);
    llLookynsClick = null;
    llXxsczMoreClick.setOnClickListener(null);
    llXxsczMoreClick = null;
    llGyfuMoreClick.setOnClickListener(null);
    llGyfuMoreClick = null;
    llBmfwMoreClick.setOnClickListener(null);
    llBmfwMoreClick = null;
    // After this last pair every reference the constructor created is gone, and the binding cannot
    // be bound again.
    rlRxClick.setOnClickListener(null);
    rlRxClick = null;
  }
}

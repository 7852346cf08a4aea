/*
 * Binds an AddOrderNlkcActivity to the views of its layout in the ButterKnife style. The
 * constructor looks up each required view by id in a source view and stores it in one of the
 * activity's fields. On each clickable view it also sets a debouncing listener that forwards to
 * the activity's single onViewClicked(View) handler, and it keeps that view in this object's own
 * fields. unbind() uses those fields to detach the listeners, then nulls every activity field it
 * set. It may run only once after construction; a second call throws IllegalStateException.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.ui.widget.RegionNumberEditText;

/**
 * Holds the bindings for one activity instance, created once per activity, and clears them through
 * the Unbinder interface.
 */
public class AddOrderNlkcActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null, and that null is how a repeated unbind()
     * call is detected.
     */
    private AddOrderNlkcActivity target;

    /**
     * Each of these fourteen fields keeps a view that got a click listener, only so unbind() can
     * remove it; tv_sl, tv_xin and iv_help are kept here but have no matching activity field.
     */
    private View viewTvCopyOrder;
    private View viewTvAddress;
    private View viewTvSelectProduct;
    private View viewTvSubmit;
    private View viewTvLocation;
    private View viewTvNcptype;
    private View viewTvSelectProductDate;
    private View viewTvJgTime;
    private View viewTvScTime;
    private View viewTvTxtZcl;
    private View viewTvTxtSl;
    private View viewTvSl;
    private View viewTvXin;
    private View viewIvHelp;

    /**
     * Convenience form that searches the whole window through its decor view. Every id below is
     * required, so it only succeeds once the activity's content view containing all of them has
     * been set.
     */
    @UiThread
    public AddOrderNlkcActivity_ViewBinding(AddOrderNlkcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOrderNlkcActivity_ViewBinding(final AddOrderNlkcActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; it holds the raw View between the required lookup, the
        // typed cast and listener registration.
        View view;
        target.tv_typename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tv_typename'", TextView.class);
        // Finds the view without a type check; the description string is only used in the
        // exception message if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_copy_order, "field 'tvCopyOrder' and method 'onViewClicked'");
        // Casts the same view to TextView, throwing with a message naming the field if the
        // layout's view is not a TextView or subclass.
        target.tvCopyOrder = Utils.castView(view, R.id.tv_copy_order, "field 'tvCopyOrder'", TextView.class);
        // Kept so unbind() can clear the listener even though the activity's own field is nulled
        // first.
        viewTvCopyOrder = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable it posts
        // to the main thread has run. A rapid double tap, even across two of these views,
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this class calls this same handler with the clicked
                // view, so the activity has to tell them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Plain required lookups: these views are stored in the activity but get no listener here.
        target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_nameType, "field 'tvNameType'", TextView.class);
        target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_timeType, "field 'tvTimeType'", TextView.class);
        target.tvVolumeType = Utils.findRequiredViewAsType(source, R.id.tv_volumeType, "field 'tvVolumeType'", TextView.class);
        target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_addressType, "field 'tvAddressType'", TextView.class);
        target.tvWeightType = Utils.findRequiredViewAsType(source, R.id.tv_weightType, "field 'tvWeightType'", TextView.class);
        target.edt_place_description = Utils.findRequiredViewAsType(source, R.id.edt_place_description, "field 'edt_place_description'", EditText.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
        target.rlTd = Utils.findRequiredViewAsType(source, R.id.rl_td, "field 'rlTd'", RelativeLayout.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.edtLabelNum = Utils.findRequiredViewAsType(source, R.id.edt_label_num, "field 'edtLabelNum'", EditText.class);
        target.edtFarmVolume = Utils.findRequiredViewAsType(source, R.id.edt_farm_volume, "field 'edtFarmVolume'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
        target.edtFormat = Utils.findRequiredViewAsType(source, R.id.edt_format, "field 'edtFormat'", EditText.class);
        // Typed as RegionNumberEditText, so the layout must use that widget (or a subclass) for
        // edt_sweet_percent or the cast fails.
        target.edtSweetPercent = Utils.findRequiredViewAsType(source, R.id.edt_sweet_percent, "field 'edtSweetPercent'", RegionNumberEditText.class);
        target.edtHeat = Utils.findRequiredViewAsType(source, R.id.edt_heat, "field 'edtHeat'", EditText.class);
        // Cast as LinearLayout, so the view with id cl_content must be a LinearLayout or subclass.
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", LinearLayout.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_selectYns = Utils.findRequiredViewAsType(source, R.id.tv_selectYns, "field 'tv_selectYns'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_selectProduct, "field 'tv_selectProduct' and method 'onViewClicked'");
        target.tv_selectProduct = Utils.castView(view, R.id.tv_selectProduct, "field 'tv_selectProduct'", TextView.class);
        viewTvSelectProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Uses the support-library ConstraintLayout class imported above; a layout using another
        // ConstraintLayout class for this id would fail the cast.
        target.cl_order_state = Utils.findRequiredViewAsType(source, R.id.cl_order_state, "field 'cl_order_state'", ConstraintLayout.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_yns_name = Utils.findRequiredViewAsType(source, R.id.tv_yns_name, "field 'tv_yns_name'", TextView.class);
        target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
        target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        viewTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ncptype, "field 'tv_ncptype' and method 'onViewClicked'");
        target.tv_ncptype = Utils.castView(view, R.id.tv_ncptype, "field 'tv_ncptype'", TextView.class);
        viewTvNcptype = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectProduct_date, "field 'tv_selectProduct_date' and method 'onViewClicked'");
        target.tv_selectProduct_date = Utils.castView(view, R.id.tv_selectProduct_date, "field 'tv_selectProduct_date'", TextView.class);
        viewTvSelectProductDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as TextView, which also accepts an EditText in the layout because EditText extends
        // TextView; the activity field type decides what methods it can call.
        target.edtProductKind = Utils.findRequiredViewAsType(source, R.id.edt_product_kind, "field 'edtProductKind'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_selectType = Utils.findRequiredViewAsType(source, R.id.tv_selectType, "field 'tv_selectType'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        target.edt_product_farmer = Utils.findRequiredViewAsType(source, R.id.edt_product_farmer, "field 'edt_product_farmer'", EditText.class);
        target.edt_sl = Utils.findRequiredViewAsType(source, R.id.edt_sl, "field 'edt_sl'", EditText.class);
        target.tv_bq_type = Utils.findRequiredViewAsType(source, R.id.tv_bq_type, "field 'tv_bq_type'", TextView.class);
        // These ed-prefixed views are also typed as TextView, so either a TextView or an EditText
        // in the layout satisfies the cast.
        target.edJgsmc = Utils.findRequiredViewAsType(source, R.id.ed_jgsmc, "field 'edJgsmc'", TextView.class);
        target.edJgsdz = Utils.findRequiredViewAsType(source, R.id.ed_jgsdz, "field 'edJgsdz'", TextView.class);
        // tv_jg_time is both stored and made clickable, so onViewClicked must handle its id.
        view = Utils.findRequiredView(source, R.id.tv_jg_time, "field 'tvJgTime' and method 'onViewClicked'");
        target.tvJgTime = Utils.castView(view, R.id.tv_jg_time, "field 'tvJgTime'", TextView.class);
        viewTvJgTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edJggy = Utils.findRequiredViewAsType(source, R.id.ed_jggy, "field 'edJggy'", TextView.class);
        target.edScfmc = Utils.findRequiredViewAsType(source, R.id.ed_scfmc, "field 'edScfmc'", TextView.class);
        target.edScfdz = Utils.findRequiredViewAsType(source, R.id.ed_scfdz, "field 'edScfdz'", TextView.class);
        target.edScl = Utils.findRequiredViewAsType(source, R.id.ed_scl, "field 'edScl'", TextView.class);
        // Same pattern for tv_sc_time: stored in tvScTime and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_sc_time, "field 'tvScTime' and method 'onViewClicked'");
        target.tvScTime = Utils.castView(view, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
        viewTvScTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edScckdz = Utils.findRequiredViewAsType(source, R.id.ed_scckdz, "field 'edScckdz'", TextView.class);
        // tv_txtZcl and tv_txtSl below are both stored and clickable; their listener views are
        // tracked separately from the activity fields.
        view = Utils.findRequiredView(source, R.id.tv_txtZcl, "field 'tvTxtZcl' and method 'onViewClicked'");
        target.tvTxtZcl = Utils.castView(view, R.id.tv_txtZcl, "field 'tvTxtZcl'", TextView.class);
        viewTvTxtZcl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_txtSl, "field 'tvTxtSl' and method 'onViewClicked'");
        target.tvTxtSl = Utils.castView(view, R.id.tv_txtSl, "field 'tvTxtSl'", TextView.class);
        viewTvTxtSl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_sl is required only for its click; no cast is done, so any View type is accepted, and
        // the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_sl, "method 'onViewClicked'");
        viewTvSl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_xin, like tv_sl, is bound only for clicks and held solely in viewTvXin.
        view = Utils.findRequiredView(source, R.id.tv_xin, "method 'onViewClicked'");
        viewTvXin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_help is the last click-only binding; it too accepts any View type because it is never
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        viewIvHelp = view;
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
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the activity after this.target is null.
        AddOrderNlkcActivity target = this.target;
        // Throws on a second call instead of doing nothing, because this.target is null after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field this binder set on the activity, in the same order as binding, so
        // the activity keeps no references to its views after unbinding.
        target.tv_typename = null;
        target.tvCopyOrder = null;
        target.tvNameType = null;
        target.tvTimeType = null;
        target.tvVolumeType = null;
        target.tvAddressType = null;
        target.tvWeightType = null;
        target.edt_place_description = null;
        target.edtDescription = null;
        target.rlTd = null;
        target.rlOrder = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edtCode = null;
        target.edtLabelNum = null;
        target.edtFarmVolume = null;
        target.tvAddress = null;
        target.edtWeight = null;
        target.edtFormat = null;
        target.edtSweetPercent = null;
        target.edtHeat = null;
        target.clContent = null;
        target.tv_order = null;
        target.tv_selectYns = null;
        target.tv_selectProduct = null;
        target.tv_submit = null;
        target.cl_order_state = null;
        target.tv_order_num = null;
        target.tv_date = null;
        target.tv_yns_name = null;
        target.tv_product = null;
        target.tv_username = null;
        target.tv_location = null;
        target.tv_phone = null;
        target.tv_ok = null;
        target.tv_next = null;
        target.tv_ncptype = null;
        target.tv_selectProduct_date = null;
        target.edtProductKind = null;
        target.tv_state = null;
        target.tv_selectType = null;
        target.tv_order_state = null;
        target.edt_product_farmer = null;
        target.edt_sl = null;
        target.tv_bq_type = null;
        target.edJgsmc = null ;
        target.edJgsdz = null ;
        target.tvJgTime = null ;
        target.edJggy = null ;
        target.edScfmc = null ;
        target.edScfdz = null ;
        target.edScl = null ;
        target.tvScTime = null ;
        target.edScckdz = null ;
        target.tvTxtZcl = null ;
        target.tvTxtSl = null ;

        // Clears each click listener before dropping the reference. The anonymous listeners
        // capture the activity, so leaving them on the views would keep it reachable from them.
        // These calls assume the constructor finished; otherwise the fields would be null here.
        viewTvCopyOrder.setOnClickListener(null);
        viewTvCopyOrder = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvSelectProduct.setOnClickListener(null);
        viewTvSelectProduct = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
        viewTvNcptype.setOnClickListener(null);
        viewTvNcptype = null;
        viewTvSelectProductDate.setOnClickListener(null);
        viewTvSelectProductDate = null;
        viewTvJgTime.setOnClickListener(null);
        viewTvJgTime = null;
        viewTvScTime.setOnClickListener(null);
        viewTvScTime = null;
        viewTvTxtZcl.setOnClickListener(null);
        viewTvTxtZcl = null;
        viewTvTxtSl.setOnClickListener(null);
        viewTvTxtSl = null;
        // The three click-only views are cleared here too, since the constructor gave them
        // listeners even without activity fields.
        viewTvSl.setOnClickListener(null);
        viewTvSl = null;
        viewTvXin.setOnClickListener(null);
        viewTvXin = null;
        viewIvHelp.setOnClickListener(null);
        viewIvHelp = null;
    }
}

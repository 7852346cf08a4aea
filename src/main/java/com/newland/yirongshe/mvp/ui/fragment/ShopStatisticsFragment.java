/*
 * Shows a bar chart of three trade totals for the cached user over a chosen period, with two text
 * views that open month pickers for the start and the end. onCreateView inflates the layout, finds
 * the picker views, binds tvQuery and tvDate, and loads the cached user. lazyLoad then sets up the
 * chart and the picker ranges and sends the first request for the current time. getSaveInfo posts
 * the user's phone and the two selected times to the server and passes the three returned amounts
 * to setData, which fills or updates the chart. mCurrentStartDate and mCurrentEndDate are shared
 * by the pickers and the request, and each picker's range is bounded by the other's choice.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonwidget.LoadingDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.OrderSumMoneyResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShopStatisticsFragment extends ViewPagerFragment{
    /**
     * Argument key for the title passed to newInstance.
     */
    private static final String KEY = "title";
    private ArrayList<BarEntry> yVals1;
    private String titles;
    /**
     * Outer limits for the pickers: mStartDate is the earliest start allowed, and mEndDate is the
     * latest end allowed.
     */
    private Calendar mStartDate;
    private Calendar mEndDate;
    /**
     * The period now chosen; both pickers read and write these, and getSaveInfo sends them as
     * milliseconds.
     */
    private Calendar mCurrentStartDate;
    private Calendar mCurrentEndDate;
    private XAxis xAxis;
    private YAxis yLeftAxis;
    private BarChart mBarChart;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * These are looked up by hand in onCreateView, not through the bindings, and are used by
     * lazyLoad, selectTime and onViewClicked.
     */
    TextView tv_select_start_time;
    TextView tv_select_end_time;

    private AppUserInfo user;





    public static ShopStatisticsFragment newInstance(String title) {
        ShopStatisticsFragment fragment = new ShopStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void lazyLoad() {
        // rootView and the picker text views must already be set by onCreateView when this runs.
        mBarChart = (BarChart) rootView.findViewById(R.id.mBarChart);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setPinchZoom(true);
        mBarChart.setScaleEnabled(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawGridBackground(false);

        xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);
        // Three labels, one for each category bar that setData draws.
        xAxis.setLabelCount(3);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        mBarChart.animateY(1500);
        Legend l = mBarChart.getLegend();
        l.setEnabled(false);
        /**
         * 给时间选择器赋值时间范围
         */
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mCurrentStartDate = Calendar.getInstance();
        mCurrentEndDate = Calendar.getInstance();
        // Calendar counts months from 0, so month 0 is January and this is the first day of that
        // year.
        mStartDate.set(2000, 0, 1);
        // Calendar is lenient, so day 0 of the next month rolls back to the last day of this
        // month. For example, month index 2 plus 1 with day 0 becomes day 31 of month index 2, so
        // the end picker reaches the end of the current month.
        mEndDate.set(mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH) + 1, 0);
        tv_select_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_select_start_time);
            }
        });
        tv_select_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(tv_select_end_time);
            }
        });
        // Both fields and the heading start at the current time, which matches mCurrentStartDate
        // and mCurrentEndDate, both just set to now.
        tv_select_start_time.setText(TimeUtils.getLongTime(System.currentTimeMillis()));
        tv_select_end_time.setText(TimeUtils.getLongTime(System.currentTimeMillis()));
        tvDate.setText(TimeUtils.getLongTime(System.currentTimeMillis())+"的统计数据");
        // The first request uses the current moment for both bounds, since neither picker has been
        // used yet.
        getSaveInfo();
    }
Unbinder unbinder;
    /**
     * Opens a year-and-month picker for the given text view. The start picker can go no later than
     * the current end, and the end picker no earlier than the current start, so through the
     * pickers the start cannot pass the end.
     */
    private void selectTime(final TextView textView) {
        if (textView.getId() == R.id.tv_select_start_time) {
            TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The pick is stored as a new Calendar in the bound that matches the view and
                    // is then shown with getDayTime.
                    Calendar c = Calendar.getInstance();
                    if (textView.getId() == R.id.tv_select_start_time) {
                        c.setTime(date);
                        mCurrentStartDate = c;
                    } else if (textView.getId() == R.id.tv_select_end_time) {
                        c.setTime(date);
                        mCurrentEndDate = c;
                    }
                    textView.setText(TimeUtils.getDayTime(date));
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setRangDate(mStartDate, mCurrentEndDate)
                    .isCenterLabel(false)
                    .setContentTextSize(20)
                    .setSubCalSize(20)
                    .setDate(mCurrentStartDate)
                    .build();
            pvTime.show();
        } else if (textView.getId() == R.id.tv_select_end_time) {
            TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Calendar c = Calendar.getInstance();
                    if (textView.getId() == R.id.tv_select_start_time) {
                        c.setTime(date);
                        mCurrentStartDate = c;
                    } else if (textView.getId() == R.id.tv_select_end_time) {
                        c.setTime(date);
                        mCurrentEndDate = c;
                    }
                    textView.setText(TimeUtils.getDayTime(date));
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                        .setRangDate(mCurrentStartDate, mEndDate)
                        .isCenterLabel(false)
                        .setContentTextSize(20)
                        .setSubCalSize(20)
                    .setDate(mCurrentEndDate)
                        .build();
            pvTime.show();
        }

    }



    /**
     * Each value becomes a bar at x equal to its index, so values[0], values[1] and values[2] line
     * up with the three labels below; the values are expected in that label order.
     */
    private void setData(float... values) {
        yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < values.length; i++) {
            yVals1.add(new BarEntry(i, values[i]));
        }
        yLeftAxis = mBarChart.getAxisLeft();
        YAxis leftAxis = mBarChart.getAxisLeft();
        // 显示的坐标数量和位置
        int labelCount = 8;
        leftAxis.setLabelCount(labelCount, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15% headroom above the tallest bar, with the axis pinned at zero.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);


        YAxis rightAxis = mBarChart.getAxisRight();

        // Only the left axis carries values.
        rightAxis.setEnabled(false);

        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);



        List<String> xValues = new ArrayList<>();
        xValues.add("农产品上行");
        xValues.add("农资下行");
        xValues.add("工业品下行");

        // Granularity 1 keeps axis labels on whole indexes, so the int cast in the formatter lands
        // on 0, 1 or 2.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return xValues.get((int) value);
            }
        });

        // Later calls reuse the existing data set so that only the values change; the first call
        // builds a new set with colors and value labels.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            set1.setValueTextSize(12f);
            mBarChart.getData().notifyDataChanged();



            mBarChart.notifyDataSetChanged();

        } else {

            BarDataSet set1;

            set1 = new BarDataSet(yVals1, "电子商务累计成交额");

            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);

            set1.setDrawValues(true);
            set1.setValueTextSize(12f);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            mBarChart.setData(data);
            // Widens the x range by half a bar on each side, so the outer bars are not cut off.
            mBarChart.setFitBars(true);

        }
        mBarChart.invalidate();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_statistics, container, false);
        // Title read from the arguments that newInstance filled in.
        titles = getArguments().getString(KEY);
        tv_select_start_time = rootView.findViewById(R.id.tv_select_start_time);
        tv_select_end_time = rootView.findViewById(R.id.tv_select_end_time);
        // Binds tvQuery, tvDate and the query click handler; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;

    }

    private void initView() {
        // The user comes from the ACache entry under "user"; getSaveInfo reads its phone, so that
        // entry must exist before the first request.
        user = (AppUserInfo) ACache.get().getAsObject("user");

    }

    private void getSaveInfo() {
        ServerApiService iServerApiService = MApplication.getApplicationComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class);
        // Both bounds are sent as decimal strings of their epoch milliseconds.
        iServerApiService.orderSumMoney(user.getPhone(),""+mCurrentStartDate.getTimeInMillis(),""+mCurrentEndDate.getTimeInMillis())
                .compose(RxScheduler.<OrderSumMoneyResponse>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        LoadingDialog.showDialogForLoading(getActivity());
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                LoadingDialog.cancelDialogForLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<OrderSumMoneyResponse>(MApplication.getApplicationComponent().rxErrorHandler()) {
            @Override
            public void onNext(OrderSumMoneyResponse orderSumMoneyResponse) {
                // The argument order matches the x labels, so the first amount becomes the first
                // bar.
                setData(orderSumMoneyResponse.ncpMoney, orderSumMoneyResponse.nzzlMoney, orderSumMoneyResponse.gypMoney);
                mBarChart.invalidate();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, so tvQuery and tvDate are cleared along with the
        // view.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_query)
    public void onViewClicked(View view) {
        //请求数据
        if (view.getId() == R.id.tv_query) {
            // The heading is updated from the two text views before the request is made.
            tvDate.setText(tv_select_start_time.getText()+"-"+tv_select_end_time.getText()+"的统计数据");
            if (tv_select_start_time.getText().equals("") &&
                    tv_select_end_time.getText().equals("")) {
                Toast.makeText(getContext(), "请把时间段填写完整", Toast.LENGTH_SHORT).show();
            } else {

                // Sends the period held in mCurrentStartDate and mCurrentEndDate, not the text
                // shown on screen.
                getSaveInfo();

            }

        }

    }

    /**
     * Starts from -1, so fewer than two values return -1 because the loop does not run.
     */
    private float getMax(float... values) {
        float max = -1;
        for (int i = 0; i < values.length - 1; i++) {
            max = getMaxByTwo(values[i], values[i + 1]);
        }
        return max;
    }

    /**
     * Ties return v1.
     */
    private float getMaxByTwo(float v1, float v2) {
        return (v1 >= v2 ? v1 : v2);
    }
}

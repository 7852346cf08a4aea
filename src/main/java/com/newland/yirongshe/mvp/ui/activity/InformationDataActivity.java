/*
 * Shows a statistics screen with three count labels, a pie chart of the same three counts and a
 * horizontal bar chart built from the response list poorYns. initView configures both charts and
 * then asks the presenter for the statistics of a fixed default year. The presenter answers
 * through getYnsStatisticsSuccess, which always redraws the pie and redraws or clears the bar
 * chart. mPoorYns is shared state: the bars are built from it, and the X-axis formatter reads it
 * again at draw time to turn bar indices into labels. Tapping a category row opens
 * InformationClubActivity, and tapping the date label opens a year-only picker whose choice
 * requests the statistics again.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.TimeUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.YnsStatisticsResponse;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * --信息化数据-首页
 */
public class InformationDataActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_bar)  //中数上头布局包围盒
    LinearLayout llBar;
    /**
     * Captured once in initView, so that setBarChartData can change only the height and write the
     * same object back.
     */
    private LinearLayout.LayoutParams mBarLayoutParams;      // 中数上头布局包围盒 设置动态高度
    /**
     * Rebuilt on every non-empty response: x is the index into mPoorYns and y is that item's num.
     */
    private ArrayList<BarEntry> mYVals1;

    @BindView(R.id.ll_ayns)
    LinearLayout rlAyns;
    @BindView(R.id.ll_byns)
    LinearLayout rlByns;
    @BindView(R.id.ll_yyzx)
    LinearLayout rlYyzx;
    @BindView(R.id.chart1)
    PieChart chart;   //饼状图
    @BindView(R.id.bar_chart)
    HorizontalBarChart  barChart; //直方图

    @BindView(R.id.tv_numA)
    TextView tvNumA;
    @BindView(R.id.tv_numB)
    TextView tvNumB;
    @BindView(R.id.tv_numC)
    TextView tvNumC;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;// 当前时间
    /**
     * Null until the first successful response, and replaced by each later one; the X-axis label
     * formatter reads whatever list is current when the chart draws.
     */
    private List<YnsStatisticsResponse.ReturnMapBean.PoorYnsBean> mPoorYns;    // 直方图数据实体类

    private Calendar mStartDate;        // Calendar 时间选择有效期 - 开始
    private Calendar mEndDate;          // Calendar 时间选择有效期 - 结束


    /**
     * initView calls mPresenter, so the component must inject this activity before initView runs;
     * HomeFragmentModule gets this activity as the contract's View that receives the results.
     */
    @Override
    protected void initInjector() {
        DaggerHomeFragmentComponent
                .builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarDarkIcon(false).init();
        setHeadVisibility(View.GONE);
        // The cast holds only while llBar's parent in the layout is a LinearLayout, because a
        // view's layout params have the type its parent supplies.
        mBarLayoutParams = (LinearLayout.LayoutParams)llBar.getLayoutParams();  // 中数上头布局包围盒赋值给成员变量
        initPieChart();
        // Both charts are configured before the request goes out, so a fast response lands on
        // charts that are already set up.
        initBarChart();              // 初始化直方图配置
        Calendar startDate = Calendar.getInstance();                //首页默认显示2019年
        startDate.set(2019, 0, 1);
        /*******************请求网络数据*******************/
        mPresenter.getYnsStatistics(TimeUtils.getDayTime3(startDate.getTime()));

        // The month argument of Calendar.set is zero-based, so 0 and 11 give the first and last
        // months; these two calendars are used only as the picker's bounds.
        mStartDate = Calendar.getInstance();
        mEndDate = Calendar.getInstance();
        mStartDate.set(2018, 0, 1);//设置成2018年01月01日
        mEndDate.set(2025, 11, 31);
    }

    private void initPieChart() {
        chart.setExtraOffsets(0, 10, 0, 10);
        chart.setNoDataText("获取数据为空");
        chart.setCenterTextSize(18);        // 设置饼状图中央文字大小：
        // With percent values on, the data's value formatter receives each slice's share of the
        // total rather than the raw count.
        chart.setUsePercentValues(true);    //使用百分比显示
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setRotationEnabled(true);     // 启用或禁用是否可以转动轮圈
        chart.setHighlightPerTapEnabled(true);
        chart.animateX(500);//设置饼状图显示动画 从x轴进入

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);        //设置Legend的启用

        // roundedSlices is false only when rounded slices and the hole are both already on;
        // otherwise rounding is switched on, and the two checks below then force the hole on and
        // stop slices being drawn beneath it.
        boolean roundedSlices = !(chart.isDrawRoundedSlicesEnabled() && chart.isDrawHoleEnabled());
        chart.setDrawRoundedSlices(roundedSlices);

        if (roundedSlices && !chart.isDrawHoleEnabled()) {
            chart.setDrawHoleEnabled(true);
        }
        if (roundedSlices && chart.isDrawSlicesUnderHoleEnabled()) {
            chart.setDrawSlicesUnderHole(false);

        }

    }

    /**
     * 初始化直方图
     */
    private void initBarChart() {
        barChart.setNoDataText("获取数据为空");
        barChart.setDrawGridBackground(false);//设置不显示表格背景
        barChart.setDrawBarShadow(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);        //设置Y轴的刻度不可用

        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
        // Touch stays on while scaling and dragging are off, so a tap can highlight a bar but the
        // chart never zooms or scrolls.
        barChart.setTouchEnabled(true);//设置表格可点击
        barChart.setDragEnabled(false); //是否可以拖拽
        barChart.setFitBars(true);      // 保证所有的条形可以合身的刚性（图中的柱状图中的条形颜色的内外）
        barChart.animateY(1000);        // 设置Y轴的动画显示时间
        barChart.getLegend().setEnabled(false);     // 不显示图例

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X轴的位置在底部
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole numbers, which matches the integer x
        // positions given to the bar entries.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A linear search maps an axis value to the item at that index, so a value of 2.0
                // labels with mPoorYns.get(2).shi; any value that is not a whole index falls back
                // to the default formatting.
                for (int i = 0; i < mPoorYns.size(); i++) {
                    if (value == i) {
                        return mPoorYns.get(i).shi;
                    }
                }
                return super.getFormattedValue(value);
            }
        });
        YAxis yAxisRight = barChart.getAxisRight();
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawGridLines(true);
        // Both axes start at zero, so bars are measured from a zero baseline rather than from the
        // smallest value.
        yAxisRight.setAxisMinimum(0f);      //设置Y轴最小值

        yAxisLeft.setAxisMinimum(0f);
    }

    /**
     * The three category rows send the same two keys and differ only in title and type code, "1",
     * "2" or "3"; any id not in the switch is ignored.
     */
    @OnClick({R.id.iv_close, R.id.ll_ayns, R.id.ll_byns, R.id.ll_yyzx, R.id.tv_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.ll_ayns: // A类型的场所
                Bundle bundle = new Bundle();
                bundle.putString("yns_title", "A类社");
                bundle.putString("yns_type", "1");
                startActivity(InformationClubActivity.class, bundle);
                break;
            case R.id.ll_byns://B类型的场所
                Bundle bundleB = new Bundle();
                bundleB.putString("yns_title", "B类社");
                bundleB.putString("yns_type", "2");
                startActivity(InformationClubActivity.class, bundleB);
                break;
            case R.id.ll_yyzx://运营中心
                Bundle bundleC = new Bundle();
                bundleC.putString("yns_title", "运营中心");
                bundleC.putString("yns_type", "3");
                startActivity(InformationClubActivity.class, bundleC);
                break;
            case R.id.tv_select_date:      // 点击"时间"出现时间选择器
                selectTime();
                break;
        }
    }


    @Override
    public void getYnsStatisticsSuccess(YnsStatisticsResponse ynsResponse) {
        // On failure only the server message is shown and the charts keep whatever they showed
        // before; a null returnMap also leaves them unchanged.
        if (ynsResponse.success) {
            YnsStatisticsResponse.ReturnMapBean returnMap = ynsResponse.returnMap;
            if (returnMap == null) {
                ToastUitl.showShort("返回数据为空");
                return;
            }
            // The pie is updated before the bar list is checked, so an empty bar list still
            // refreshes the counts and the pie.
            setPieChartData(returnMap);
            //初始化直方图数据  返回数据集合
            mPoorYns = returnMap.poorYns;
            // On an empty or missing list, setting null data and invalidating makes the bar chart
            // show its no-data text instead of the previous year's bars.
            if (mPoorYns == null || mPoorYns.size() == 0) {
                ToastUitl.showShort("返回直方图数据为空");
                // 清空直方图数据
                barChart.setData(null);
                barChart.invalidate();
                return;
            }
            setBarChartData();
        } else {
            ToastUitl.showShort(ynsResponse.message);
        }
    }

    private void setPieChartData(YnsStatisticsResponse.ReturnMapBean returnMap) {
        // The labels show the raw counts, while the pie below shows the same counts as
        // percentages.
        tvNumA.setText(returnMap.lnsTypeA + "");
        tvNumB.setText(returnMap.lnsTypeB + "");
        tvNumC.setText(returnMap.lnsTypeC + "");

        //展示饼状图数据
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of the chart.
        entries.add(new PieEntry(returnMap.lnsTypeA, "A类社"));
        entries.add(new PieEntry(returnMap.lnsTypeB, "B类社"));
        entries.add(new PieEntry(returnMap.lnsTypeC, "运营中心"));

        // Colors are applied to the entries by index, so this order must stay in step with the A,
        // B and operations-centre order of the entries above.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#65E0FF"));
        colors.add(Color.parseColor("#FFA096"));
        colors.add(Color.parseColor("#12E3A5"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // Together these settings draw each value outside its slice at the end of a two-segment
        // line that starts 80% of the way out from the centre.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f); // 饼图两条线的上面第一条
        dataSet.setValueLinePart2Length(0.5f); //饼图两条线的下面第二条
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);     // 是否绘制饼状图上面中间数值 百分比

        data.setValueFormatter(new DefaultValueFormatter(2) {
            @Override
            public String getFormattedValue(float value) {
                // The pattern always gives two decimals and groups digits in threes, so counts of
                // 1, 1 and 2 come out as 25.00%, 25.00% and 50.00%.
                DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
                return formatter.format(value) + "%";
            }
        });

        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);

        chart.setData(data);
        //刷新显示
        chart.invalidate();
    }

    /**
     * 直方图数据返回 设置到图中
     */
    private void setBarChartData() {
        //获取数据
        mYVals1 = new ArrayList<>();
        // The caller has already checked that mPoorYns is non-null and non-empty; entry i is
        // placed at x = i, which is what the label formatter looks up.
        for (int i = 0; i < mPoorYns.size(); i++) {
            mYVals1.add(new BarEntry(i, mPoorYns.get(i).num));
        }

        // 设置X轴上有多少点显示
        barChart.getXAxis().setLabelCount(mYVals1.size());
        // 每个条形占35dp，最小高度为400
        int h = mYVals1.size() * SizeUtils.dp2px(35);
        // dp2px converts by screen density, but the floor of 400 is in pixels: at density 2, three
        // bars need 210 px and are raised to 400, while ten bars get 700.
        h = h < 400 ? 400 : h;
        mBarLayoutParams.height = h;
        // The height must be written back through setLayoutParams so that the layout is requested
        // again at the new size.
        llBar.setLayoutParams(mBarLayoutParams);

        BarDataSet set1 = new BarDataSet(mYVals1, "");
        set1.setColors(new int[]{Color.parseColor("#27DA81")});
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bars are one x unit apart, so a width of 0.75 leaves a gap of 0.25 between neighbouring
        // bars.
        data.setBarWidth(0.75f);  // 设置条形图的宽度
        barChart.setData(data);
        barChart.invalidate();
    }


    /**
     * The layout must contain every id that the view binding looks up, or binding fails when the
     * screen opens.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_informationdata;   // 信息化数据首页
    }

    /**
     * 滚轮选择时间
     */
    private void selectTime(){
        //只显示年
        boolean[] type = new boolean[]{true, false, false, false, false, false};    //是否显示：年、月、日、时、分、秒
        // A new picker is built on each tap; the chosen date is shown in the label and sent to the
        // presenter, and the charts change only when the response arrives in
        // getYnsStatisticsSuccess.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_select_date.setText(TimeUtils.getDayTime3(date));
                mPresenter.getYnsStatistics(TimeUtils.getDayTime3(date));

            }
        });
        // Only the year column is shown, the choice is limited to the range set in initView, and
        // the wheel opens on the current date.
        pickerBuilder.setType(type)
                .setRangDate(mStartDate, mEndDate)
                .isCenterLabel(false)
                .setDate(Calendar.getInstance())
                .setContentTextSize(20).setSubCalSize(20);
        TimePickerView pickerView = pickerBuilder.build();
        pickerView.show();
    }
}

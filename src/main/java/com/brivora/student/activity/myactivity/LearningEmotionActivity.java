/*
 * Shows a student's learning analysis screen with five vertical progress bars and their number
 * labels, plus two line charts; each of the three sections has its own row of week, month and year
 * tabs and its own network request. On start, the toolbar and both charts are set up, then the
 * week data for all three sections is requested; a tab click restyles its row and repeats that
 * section's request for the chosen period. Week requests send a Monday-to-Sunday date range built
 * by getStartTime and getEndTime, while month and year requests send only the bearer token.
 * Responses are handled on the main thread: getStuSynMark* fills the bars, getWordScore* goes
 * through setData1 into mChart1, and getSpeakScore* goes through setData2 into mChart2.
 */
package com.brivora.student.activity.myactivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.view.MyToolBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.xiao.nicevideoplayer.LogUtil;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.model.LearningScoreBean;
import com.brivora.student.model.StuSynMarkBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.VerticalProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 学习情况分析
 */
public class LearningEmotionActivity extends BaseActivity {
    /**
     * ButterKnife binds these views from the layout returned by getLayoutId; each id must exist
     * there, because the bindings are required and binding fails on a missing view.
     */
    @BindView(R.id.time_mtb_xue)
    MyToolBar timeMtbXue;
    @BindView(R.id.tv_tongbuxunlia_week)
    TextView tvTongbuxunliaWeek;
    @BindView(R.id.tv_tongbuxunlia_month)
    TextView tvTongbuxunliaMonth;
    @BindView(R.id.tv_tongbuxunlia_year)
    TextView tvTongbuxunliaYear;
    @BindView(R.id.tv_zhineng_week)
    TextView tvZhinengWeek;
    @BindView(R.id.tv_zhineng_month)
    TextView tvZhinengMonth;
    @BindView(R.id.tv_zhineng_year)
    TextView tvZhinengYear;
    @BindView(R.id.tv_ciyusuji_week)
    TextView tvCiyusujiWeek;
    @BindView(R.id.tv_ciyusuji_month)
    TextView tvCiyusujiMonth;
    @BindView(R.id.tv_ciyusuji_year)
    TextView tvCiyusujiYear;
    /**
     * mChart1 shows the word data from getWordScore*, and mChart2 shows the speaking data from
     * getSpeakScore*; both keep their view objects across reloads, so settings from one load stay
     * until the next load changes them.
     */
    @BindView(R.id.chart1)
    LineChart mChart1;
    @BindView(R.id.chart2)
    LineChart mChart2;
    /**
     * The five bars pair by index with the five tvProgressCont labels below, and every
     * getStuSynMark* response writes the same mark to both members of a pair.
     */
    @BindView(R.id.iv_progressBar_sn)
    VerticalProgressBar ivProgressBarSn;
    @BindView(R.id.iv_progressBar1_sn)
    VerticalProgressBar ivProgressBar1Sn;
    @BindView(R.id.iv_progressBar2_sn)
    VerticalProgressBar ivProgressBar2Sn;
    @BindView(R.id.iv_progressBar3_sn)
    VerticalProgressBar ivProgressBar3Sn;
    @BindView(R.id.iv_progressBar4_sn)
    VerticalProgressBar ivProgressBar4Sn;
    @BindView(R.id.tv_progress_cont)
    TextView tvProgressCont;
    @BindView(R.id.tv_progress_cont1)
    TextView tvProgressCont1;
    @BindView(R.id.tv_progress_cont2)
    TextView tvProgressCont2;
    @BindView(R.id.tv_progress_cont3)
    TextView tvProgressCont3;
    @BindView(R.id.tv_progress_cont4)
    TextView tvProgressCont4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xueqing_item;
    }

    /**
     * Configuration comes first and loading second, so the responses, which arrive later on the
     * main thread, land on charts that already have their axis styling.
     */
    @Override
    public void initEventAndData() {
        //初始化MyToolBar
        timeMtbXue.setTitleText("学情分析").setBackFinish();
        initChart1();
        initChart2();
        // The three requests run at the same time and each writes only to its own views, so the
        // order in which they finish does not matter.
        getStuSynMarkWeek();//同步训练
        getWordScoreWeek();//掌握词汇
        getSpeakScoreWeek();//智能
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    /**
     * Mirrors initChart1 except that the left axis is pinned to 0..5 with five labels, so the
     * speaking scores are drawn on a fixed scale instead of one that fits the loaded data.
     */
    private void initChart2() {
        XAxis xl = mChart2.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(true);
        xl.setDrawLabels(true);
        // Granularity 1 keeps x labels on whole-number positions; since entries sit at x = 0, 1,
        // 2, ..., each label maps to one list index in the formatter that setData2 installs.
        xl.setGranularity(1f);//最小间隔
        xl.setAvoidFirstLastClipping(true);
        xl.setAxisLineColor(Color.BLACK);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mChart2.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        // The fixed minimum and maximum do not adapt to the data, so this range must cover
        // whatever wordScore and textScore can hold.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(5f);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setDrawLabels(true);

        YAxis rightAxis = mChart2.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);

        //隐藏头部
        mChart2.getDescription().setText("");

        // Touch, drag and x scaling start enabled; setData2 later switches touch off for results
        // with fewer than two points.
        mChart2.setTouchEnabled(true);
        mChart2.setDragEnabled(true);
        mChart2.setScaleEnabled(true);
        // With y scaling off, a pinch only stretches the time axis and the value range stays where
        // it was set.
        mChart2.setScaleYEnabled(false);
        mChart2.setScaleXEnabled(true);  // x轴可以放大
        // The chart shows this text whenever its data is null, which is how setData2 clears it for
        // a null or empty result.
        mChart2.setNoDataText("暂无数据");

    }

    /**
     * Same styling as initChart2, but the left axis gets no fixed minimum, maximum or label count,
     * so its range follows the correct and total values of the loaded data.
     */
    private void initChart1() {
        XAxis xl = mChart1.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(true);
        xl.setDrawLabels(true);
        xl.setGranularity(1f);//最小间隔
        xl.setAvoidFirstLastClipping(true);
        xl.setAxisLineColor(Color.BLACK);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setAvoidFirstLastClipping(true);

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setDrawLabels(true);

        YAxis rightAxis = mChart1.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);

        //隐藏头部
        mChart1.getDescription().setText("");

        mChart1.setTouchEnabled(true);
        mChart1.setDragEnabled(true);
        mChart1.setScaleEnabled(true);
        mChart1.setScaleYEnabled(false);
        mChart1.setScaleXEnabled(true);  // x轴可以放大

        mChart1.setNoDataText("暂无数据");

    }

    /**
     * Plots the word result on mChart1 with correct as the blue line and total as the green line;
     * item i is placed at x = i and labelled with result.get(i).data. For example, three items
     * give entries at x = 0, 1, 2, three labels, touch on and a minimum x zoom of 1.
     */
    private void setData1(final List<LearningScoreBean> result) {
        // Touch is set on every call rather than once, because the same chart is reused for week,
        // month and year loads and would otherwise keep the previous load's setting.
        if (result == null || result.size() <= 1) {
            mChart1.setTouchEnabled(false);
        } else {
            mChart1.setTouchEnabled(true);
        }

        XAxis xAxis = mChart1.getXAxis();
        // One label per item; a null list asks for zero labels.
        xAxis.setLabelCount(result == null ? 0 : result.size());
        // The formatter captures this call's list, so the labels always match the entries set in
        // the same call, and the next load replaces both together.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                LogUtil.d("value1=" + value);
                // Positions outside 0..size-1, which the axis can reach when padded or zoomed, get
                // an empty label instead of an index error; for four items, x = 4 and x = -1 both
                // return an empty string.
                if (result.size() <= 0) {
                    return "";
                }
                if (value < 0) {
                    return "";
                }
                if (value >= result.size()) {
                    return "";
                }
                // After the checks, value lies in [0, size), so the cast drops the fraction and
                // the modulo leaves the index unchanged; 2.0 with four items gives index 2.
                return result.get((int) value % result.size()).data;
            }
        });

        if (result != null && result.size() != 0) {

            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();

            for (int i = 0; i < result.size(); i++) {
                float val1 = (float) i;
                // Both series use the same x = i, so the correct and total points for one item
                // line up above the same label.
                values1.add(new Entry(val1, Float.valueOf(result.get(i).correct)));
                values2.add(new Entry(val1, Float.valueOf(result.get(i).total)));
            }

            LineDataSet set1 = new LineDataSet(values1, "掌握词汇");
            // getSet styles the set in place and returns the same object, so the reassignment
            // keeps the reference unchanged.
            set1 = getSet(set1, Color.BLUE);

            LineDataSet set2 = new LineDataSet(values2, "学习词汇");
            set2 = getSet(set2, Color.GREEN);

            LineData data = new LineData(set1, set2);
            // Each point prints its value in 7-unit text next to its dot.
            data.setValueTextSize(7f);
            data.setDrawValues(true);

            mChart1.setData(data);
            // More than five points start with the x axis zoomed at least fivefold, so about a
            // fifth of the range is on screen and the user drags for the rest; 20 points spanning
            // x 0..19 show roughly four at a time. Five or fewer set the minimum back to 1, so the
            // chart can be fully zoomed out again.
            if (result.size() > 5) {
                mChart1.setScaleMinima(5f, 1f);//设置x轴最小的范围
            } else {
                mChart1.setScaleMinima(1f, 1f);//设置x轴最小的范围
            }
            mChart1.invalidate();
        } else {
            // Setting null drops the old series, so the no-data text appears instead of points
            // left over from the previous period.
            mChart1.setData(null);
            mChart1.invalidate();
        }

    }

    /**
     * Follows the same flow as setData1 for mChart2, with wordScore as the blue line, textScore as
     * the green line and update_date as the x label; the y values are passed to Entry as-is and
     * drawn against the 0..5 axis from initChart2.
     */
    private void setData2(final List<LearningScoreBean> result) {
        if (result == null || result.size() <= 1) {
            mChart2.setTouchEnabled(false);
        } else {
            mChart2.setTouchEnabled(true);
        }

        XAxis xAxis = mChart2.getXAxis();
        xAxis.setLabelCount(result == null ? 0 : result.size());

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                LogUtil.d("value2=" + value);
                if (result.size() <= 0) {
                    return "";
                }
                if (value < 0) {
                    return "";
                }
                if (value >= result.size()) {
                    return "";
                }
                // The checks above keep value within the list, so this is a plain index lookup
                // into update_date.
                return result.get((int) value % result.size()).update_date;
            }
        });

        if (result != null && result.size() != 0) {
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();

            for (int i = 0; i < result.size(); i++) {
                float val1 = i;
                values1.add(new Entry(val1, result.get(i).wordScore));
                values2.add(new Entry(val1, result.get(i).textScore));
            }

            LineDataSet set1 = new LineDataSet(values1, "单词");
            set1 = getSet(set1, Color.BLUE);

            LineDataSet set2 = new LineDataSet(values2, "句子");
            set2 = getSet(set2, Color.GREEN);

            LineData data = new LineData(set1, set2);
            data.setValueTextSize(7f);
            data.setDrawValues(true);

            mChart2.setData(data);
            if (result.size() > 5) {
                mChart2.setScaleMinima(5f, 1f);//设置x轴最小的范围
            } else {
                mChart2.setScaleMinima(1f, 1f);//设置x轴最小的范围
            }
            mChart2.invalidate();
        } else {
            mChart2.setData(null);
            mChart2.invalidate();
        }

    }

    /**
     * Styles a data set in place and returns it: a smoothed curve, and dots whose hole has the
     * same radius and color as the circle, so each point appears as a solid dot in the line color.
     * Every set gets the same highlight color, and only the vertical highlight line is drawn when
     * a point is selected.
     */
    private LineDataSet getSet(LineDataSet set, int color) {
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Intensity 0.2 sets how far the curve bends between neighbouring points.
        set.setCubicIntensity(0.2f);
        set.setDrawFilled(false);
        set.setDrawCircles(true);
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setCircleHoleRadius(3f);
        set.setDrawCircleHole(true);
        set.setCircleHoleColor(color);
        set.setCircleColor(color);
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setColor(color);
        set.setDrawHorizontalHighlightIndicator(false);
        return set;
    }

    /**
     * Marks a tab as chosen with white text on the button drawable; setNoSelector undoes exactly
     * these two properties.
     */
    private void setSelector(TextView tab) {
        tab.setTextColor(Color.WHITE);
        tab.setBackgroundResource(R.drawable.shape_xueqingfenxi_btn1);
    }

    private void setNoSelector(TextView tab) {
        tab.setTextColor(Color.parseColor("#3A3A3A"));
        tab.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Each row of three tabs works as its own single-choice group: the clicked tab is highlighted,
     * its two siblings are reset, and that row's data is requested again for the chosen period.
     * Rows map to requests as tvTongbuxunlia* to getStuSynMark*, tvZhineng* to getSpeakScore* and
     * tvCiyusuji* to getWordScore*.
     */
    @OnClick({R.id.tv_tongbuxunlia_week, R.id.tv_tongbuxunlia_month, R.id.tv_tongbuxunlia_year
            , R.id.tv_zhineng_week, R.id.tv_zhineng_month, R.id.tv_zhineng_year
            , R.id.tv_ciyusuji_week, R.id.tv_ciyusuji_month, R.id.tv_ciyusuji_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tongbuxunlia_week:
                setSelector(tvTongbuxunliaWeek);
                setNoSelector(tvTongbuxunliaMonth);
                setNoSelector(tvTongbuxunliaYear);
                getStuSynMarkWeek();
                break;
            case R.id.tv_tongbuxunlia_month:
                setSelector(tvTongbuxunliaMonth);
                setNoSelector(tvTongbuxunliaWeek);
                setNoSelector(tvTongbuxunliaYear);
                getStuSynMarkMonth();
                break;
            case R.id.tv_tongbuxunlia_year:
                setSelector(tvTongbuxunliaYear);
                setNoSelector(tvTongbuxunliaMonth);
                setNoSelector(tvTongbuxunliaWeek);
                getStuSynMarkYear();
                break;
            case R.id.tv_zhineng_week:
                setSelector(tvZhinengWeek);
                setNoSelector(tvZhinengMonth);
                setNoSelector(tvZhinengYear);
                getSpeakScoreWeek();
                break;
            case R.id.tv_zhineng_month:
                setSelector(tvZhinengMonth);
                setNoSelector(tvZhinengYear);
                setNoSelector(tvZhinengWeek);
                getSpeakScoreMonth();
                break;
            case R.id.tv_zhineng_year:
                setSelector(tvZhinengYear);
                setNoSelector(tvZhinengMonth);
                setNoSelector(tvZhinengWeek);
                getSpeakScoreYear();
                break;
            case R.id.tv_ciyusuji_week:
                setSelector(tvCiyusujiWeek);
                setNoSelector(tvCiyusujiMonth);
                setNoSelector(tvCiyusujiYear);
                getWordScoreWeek();
                break;
            case R.id.tv_ciyusuji_month:
                setSelector(tvCiyusujiMonth);
                setNoSelector(tvCiyusujiWeek);
                setNoSelector(tvCiyusujiYear);
                getWordScoreMonth();
                break;
            case R.id.tv_ciyusuji_year:
                setSelector(tvCiyusujiYear);
                setNoSelector(tvCiyusujiWeek);
                setNoSelector(tvCiyusujiMonth);
                getWordScoreYear();
                break;
        }
    }

    /**
     * Returns the Monday of the current week as yyyy-MM-dd; every week request uses it as the
     * start of its range, and getEndTime builds on it.
     */
    @SuppressLint("WrongConstant")
    private String getStartTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Monday has to be the first day before DAY_OF_WEEK is set below; with a locale whose week
        // starts on Sunday, a Sunday would resolve to the following Monday instead of the one
        // before it.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        c.set(year, month, day, 0, 0, 0);
        // Moves the date to the Monday of the current week, where the week starts on Monday.
        // For example, a Wednesday gives the Monday two days earlier.
        // The time fields were zeroed above, and only the date part is formatted.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String startTime = simpleDateFormat.format(c.getTime());
        return startTime;
    }

    /**
     * Gets the week's Sunday by parsing the start string back into a date and adding six days, so
     * a week request covers Monday through Sunday inclusive.
     */
    @SuppressLint("WrongConstant")
    private String getEndTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            c.setTime(simpleDateFormat.parse(getStartTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Adding to DAY_OF_WEEK moves the whole date and rolls into the next month or year when
        // needed; a Monday on the 28th of a 30-day month gives the 4th of the next month.
        c.add(Calendar.DAY_OF_WEEK, 6);
        String endTime = simpleDateFormat.format(c.getTime());
        return endTime;
    }

    /**
     * Requests the listening, speaking, reading, writing and translating marks for the current
     * Monday-to-Sunday range and shows them in the five bars and their labels.
     */
    @SuppressLint("CheckResult")
    private void getStuSynMarkWeek() {
        // The token read through SPUtil is sent with a Bearer prefix; the call runs on the io
        // scheduler and its result comes back on the main thread, which the view updates in
        // _onNext need.
        Api.createApiService().getStuSynMarkWeek("Bearer " + SPUtil.getAccessToken(mContext), getStartTime(), getEndTime()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<StuSynMarkBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<StuSynMarkBean>> response) {
                        // A null result returns early, so the bars and labels keep whatever the
                        // previous request showed.
                        if (response.result == null) {
                            return;
                        }
                        // Only the first element of the list is displayed.
                        StuSynMarkBean stuSynMark = response.result.get(0);
                        // Listening goes to ivProgressBarSn and tvProgressCont; speaking, reading,
                        // writing and translating go to the pairs numbered 1 to 4, in that order.
                        ivProgressBarSn.setProgress(stuSynMark.listening);
                        ivProgressBar1Sn.setProgress(stuSynMark.speaking);
                        ivProgressBar2Sn.setProgress(stuSynMark.reading);
                        ivProgressBar3Sn.setProgress(stuSynMark.writing);
                        ivProgressBar4Sn.setProgress(stuSynMark.translating);
                        // Appending an empty string turns the mark into text, so setText shows it
                        // as characters.
                        tvProgressCont.setText(stuSynMark.listening + "");
                        tvProgressCont1.setText(stuSynMark.speaking + "");
                        tvProgressCont2.setText(stuSynMark.reading + "");
                        tvProgressCont3.setText(stuSynMark.writing + "");
                        tvProgressCont4.setText(stuSynMark.translating + "");


                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Fills the same bars and labels as getStuSynMarkWeek, but the month request carries only the
     * token and no date range from the client.
     */
    @SuppressLint("CheckResult")
    private void getStuSynMarkMonth() {
        Api.createApiService().getStuSynMarkMonth("Bearer " + SPUtil.getAccessToken(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<StuSynMarkBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<StuSynMarkBean>> response) {
                        if (response.result == null) {
                            return;
                        }
                        StuSynMarkBean stuSynMark = response.result.get(0);
                        ivProgressBarSn.setProgress(stuSynMark.listening);
                        ivProgressBar1Sn.setProgress(stuSynMark.speaking);
                        ivProgressBar2Sn.setProgress(stuSynMark.reading);
                        ivProgressBar3Sn.setProgress(stuSynMark.writing);
                        ivProgressBar4Sn.setProgress(stuSynMark.translating);
                        tvProgressCont.setText(stuSynMark.listening + "");
                        tvProgressCont1.setText(stuSynMark.speaking + "");
                        tvProgressCont2.setText(stuSynMark.reading + "");
                        tvProgressCont3.setText(stuSynMark.writing + "");
                        tvProgressCont4.setText(stuSynMark.translating + "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Fills the same bars and labels as getStuSynMarkWeek, but the year request carries only the
     * token and no date range from the client.
     */
    @SuppressLint("CheckResult")
    private void getStuSynMarkYear() {
        Api.createApiService().getStuSynMarkYear("Bearer " + SPUtil.getAccessToken(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<StuSynMarkBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<StuSynMarkBean>> response) {
                        if (response.result == null) {
                            return;
                        }
                        StuSynMarkBean stuSynMark = response.result.get(0);
                        ivProgressBarSn.setProgress(stuSynMark.listening);
                        ivProgressBar1Sn.setProgress(stuSynMark.speaking);
                        ivProgressBar2Sn.setProgress(stuSynMark.reading);
                        ivProgressBar3Sn.setProgress(stuSynMark.writing);
                        ivProgressBar4Sn.setProgress(stuSynMark.translating);
                        tvProgressCont.setText(stuSynMark.listening + "");
                        tvProgressCont1.setText(stuSynMark.speaking + "");
                        tvProgressCont2.setText(stuSynMark.reading + "");
                        tvProgressCont3.setText(stuSynMark.writing + "");
                        tvProgressCont4.setText(stuSynMark.translating + "");
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //掌握词汇
    @SuppressLint("CheckResult")
    private void getWordScoreWeek() {
        // Loads the current week's word data with the same Monday and Sunday strings as
        // getStuSynMarkWeek and passes the list straight to setData1, which clears mChart1 when
        // the list is null or empty.
        Api.createApiService().getWordScoreWeek("Bearer " + SPUtil.getAccessToken(mContext), getStartTime(), getEndTime()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<LearningScoreBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<LearningScoreBean>> response) {
                        setData1(response.result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Month variant of getWordScoreWeek: only the token is sent, and the list goes unchanged to
     * setData1.
     */
    @SuppressLint("CheckResult")
    private void getWordScoreMonth() {
        Api.createApiService().getWordScoreMonth("Bearer " + SPUtil.getAccessToken(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<LearningScoreBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<LearningScoreBean>> response) {
                        setData1(response.result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Year variant of getWordScoreWeek: only the token is sent, and the list goes unchanged to
     * setData1.
     */
    @SuppressLint("CheckResult")
    private void getWordScoreYear() {
        Api.createApiService().getWordScoreYear("Bearer " + SPUtil.getAccessToken(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<LearningScoreBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<LearningScoreBean>> response) {
                        setData1(response.result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSpeakScoreWeek() {
        // Loads the current week's speaking scores for the Monday-to-Sunday range and passes the
        // list to setData2, which redraws or clears mChart2.
        Api.createApiService().getSpeakScoreWeek("Bearer " + SPUtil.getAccessToken(mContext), getStartTime(), getEndTime()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<LearningScoreBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<LearningScoreBean>> response) {
                        setData2(response.result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSpeakScoreMonth() {
        // Month variant of getSpeakScoreWeek: only the token is sent, and the result feeds
        // setData2.
        Api.createApiService().getSpeakScoreMonth("Bearer " + SPUtil.getAccessToken(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<LearningScoreBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<LearningScoreBean>> response) {
                        setData2(response.result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getSpeakScoreYear() {
        // Year variant of getSpeakScoreWeek: only the token is sent, and the result feeds
        // setData2.
        Api.createApiService().getSpeakScoreYear("Bearer " + SPUtil.getAccessToken(mContext)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<BaseResponse<List<LearningScoreBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<LearningScoreBean>> response) {
                        setData2(response.result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}

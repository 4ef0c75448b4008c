/*
 * Builds and styles MPAndroidChart pie, bar, line and combined charts from lists the caller
 * supplies. The init methods set up axes, legends, offsets and gestures on a chart before it has
 * data. The set methods turn string or float lists into entries, pick colours and value
 * formatters, attach a marker view and hand the data to the chart, and several of them also
 * configure the axes themselves. Axis label formatters are anonymous classes that capture the
 * caller's name lists and look names up by x position whenever labels are drawn. initZero rewrites
 * empty strings in caller lists to "0" before they are parsed, and the two nested formatters
 * render pie slice labels.
 */
package com.xh.stpt.base.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.xh.stpt.R;
import com.xh.stpt.base.view.CityBarChartMarkerView;
import com.xh.stpt.base.view.CustomAirBarChartMarkerView;
import com.xh.stpt.base.view.CustomBarBLChartMarkerView;
import com.xh.stpt.base.view.CustomBarChartMarkerView;
import com.xh.stpt.base.view.CustomBarDJChartMarkerView;
import com.xh.stpt.base.view.CustomBarLineChartMarkerView;
import com.xh.stpt.base.view.CustomHorBarChartMarkerView;
import com.xh.stpt.base.view.CustomHorTuBarChartMarkerView;
import com.xh.stpt.base.view.CustomLongShowBarChartMarkerView;
import com.xh.stpt.base.view.CustomMPLineChartMarkerView;
import com.xh.stpt.base.view.CustomVerBarChartMarkerView;
import com.xh.stpt.base.view.CustomZDZMPLineChartMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static chart helpers; nothing is cached between calls, so every method works
 * only on the chart and lists passed to it.
 */
public class MyTools {


    /**
     * Fills a pie with one slice per air-quality level whose day count is non-zero, colours each
     * slice with its level colour and draws the labels outside the slices on leader lines.
     */
    public static void setData1(Context context, PieChart mChart1, int excellent, int good, int lightPollution, int mediumPollution,
                                int heavyPollution, int severePollution) {

        // A level with count 0 gets no entry at all, so it leaves no empty slice and no label;
        // e.g. excellent=3, good=0, lightPollution=2 and the rest 0 give two slices, labelled 优
        // and 轻度.
        ArrayList<PieEntry> entries = new ArrayList<>();

        if (excellent != 0)
            entries.add(new PieEntry((float) (excellent), "优"));

        if (good != 0)
            entries.add(new PieEntry((float) (good), "良"));
        if (lightPollution != 0)
            entries.add(new PieEntry((float) (lightPollution), "轻度"));
        if (mediumPollution != 0)
            entries.add(new PieEntry((float) (mediumPollution), "中度"));
        if (heavyPollution != 0)
            entries.add(new PieEntry((float) (heavyPollution), "重度"));
        if (severePollution != 0)
            entries.add(new PieEntry((float) (severePollution), "严重"));

        // The empty label keeps the data set from adding a named legend entry of its own.
        PieDataSet dataSet = new PieDataSet(entries, "");

        // 3f leaves a visible gap between slices, and 5f is how far a tapped slice is pushed
        // outward.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // one color per non-empty level, in the same order as the entries
        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (excellent != 0)
            colors.add(context.getResources().getColor(R.color.air_level1));

        if (good != 0)
            colors.add(context.getResources().getColor(R.color.air_level2));
        if (lightPollution != 0)
            colors.add(context.getResources().getColor(R.color.air_level3));
        if (mediumPollution != 0)
            colors.add(context.getResources().getColor(R.color.air_level4));
        if (heavyPollution != 0)
            colors.add(context.getResources().getColor(R.color.air_level5));
        if (severePollution != 0)
            colors.add(context.getResources().getColor(R.color.air_level6));

        // The colour list was built under the same zero checks as the entries, so colour k belongs
        // to slice k; if one of the checks were changed without its twin, every later slice would
        // take its neighbour's colour.
        dataSet.setColors(colors);
        // The leader line runs 0.2 of the radius out from the slice, then 0.4 further to where the
        // text sits, which only applies because values are placed OUTSIDE_SLICE below.
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.parseColor("#8DBFFE"));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // MyValueFormatter prints each slice as its label, a line break, the value with one
        // decimal plus "%", and the raw count in days in brackets.
        data.setValueFormatter(new MyValueFormatter(""));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#727272"));
        // setData replaces any earlier data; the highlight reset that follows drops a selection
        // that pointed into the old slices.
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);

        // Forces a redraw now so the new slices appear without waiting for another layout pass.
        mChart1.invalidate();

    }


    /**
     * Draws one coloured bar per value plus a red horizontal line at groundval on a combined
     * chart, with rotated station names under the bars and zero or empty bars left unlabelled.
     */
    public static void homeShowmpChart(final ArrayList<String> values, ArrayList<Integer> colors,
                                       final ArrayList<String> namesshow, final float groundval, CombinedChart chart) {
        chart.setDrawBorders(false);
        // Description, legend, pinch zoom and double-tap zoom are all switched off, so the chart
        // shows only the bars, the reference line and the axes.
        chart.getDescription().setEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);

        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);

        // Padding the x range by half a bar on each side centres the bars: with 5 values the axis
        // runs from -0.5 to 4.5 and the bars sit at 0, 1, 2, 3 and 4.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(values.size()-0.5f);
        // Tilting labels by -30 degrees keeps long names from overlapping when there are many
        // bars.
        xAxis.setLabelRotationAngle(-30f);
        xAxis.setLabelCount(values.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis value is truncated to an index with no range check, so namesshow needs a name
        // for every bar position; values.size() also sets the label count, so the two lists are
        // expected to be the same length.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return namesshow.get((int) value);
            }
        });

        chart.setNoDataText("暂无数据");
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();

        // Bars start from 0, so a small value is never cut off by an automatically raised minimum.
        leftAxis.setAxisMinimum(0);

        List<BarEntry> entries = new ArrayList<>();
        // x is the list position, so bar i lines up with name i; an empty string becomes a 0 bar,
        // while any other text that is not a number makes parseFloat throw NumberFormatException.
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.isEmpty(values.get(i))){
                entries.add(new BarEntry(i, 0f));
            }else{
                entries.add(new BarEntry(i, Float.parseFloat(values.get(i))));
            }

        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // A colour list shorter than the bars is reused from the start, because the data set picks
        // colours by index modulo the list size.
        barDataSet.setColors(colors);
        barDataSet.setValueTextColor(Color.parseColor("#000000"));
        barDataSet.setValueTextSize(11f);
        BarData newbarData = new BarData();
        newbarData.addDataSet(barDataSet);


        // horizontal reference line at groundval across the whole axis
        List<Entry> entries2 = new ArrayList<Entry>();
        // The two end points sit at x=-1 and x=size, just outside the axis range of -0.5 to
        // size-0.5, so the visible part of the line runs from edge to edge; with 5 values it spans
        // -1 to 5 while the axis shows -0.5 to 4.5.
        entries2.add(new Entry(-1, groundval));
        entries2.add(new Entry(values.size(), groundval));

        LineDataSet lineDataSetLine = new LineDataSet(entries2, "");
        lineDataSetLine.setColor(Color.parseColor("#ff0000"));
        lineDataSetLine.setValueTextColor(Color.parseColor("#000000"));
        lineDataSetLine.setDrawCircles(false);
        lineDataSetLine.setLineWidth(1f);
        // Highlighting stays on for the line set, so a tap can select the reference line as well
        // as a bar.
        lineDataSetLine.setHighlightEnabled(true);
        LineData linedataseries = new LineData();
        linedataseries.addDataSet(lineDataSetLine);

        // The bar data and the line data go into a single CombinedData so they share one x axis
        // and the left y axis.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(newbarData);
        combinedData.setData(linedataseries);

        // Values of 0 or below are printed as an empty string, so bars that came from empty
        // strings (set to 0 above) show no value text.
        combinedData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return NumberUtil.subZeroAndDot(value + "");
                } else {
                    return "";
                }
            }
        });
        chart.setData(combinedData);
    }


    /**
     * Draws bars for values with a red line for lineValues over them on a combined chart; bar and
     * line values are hidden and read through a marker, and only every second x position is
     * labelled.
     */
    public static void stationShowmpChart(Context context,final ArrayList<String> values, ArrayList<Integer> colors,
                                    final ArrayList<String> namesshow, CombinedChart chart,final ArrayList<String> lineValues,   final ArrayList<String> markerNames) {
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);

        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);

        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);

        // Same half-bar padding as homeShowmpChart: n bars sit at 0..n-1 inside an axis from -0.5
        // to n-0.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(values.size()-0.5f);
        xAxis.setLabelCount(values.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value text is parsed as an int; a value that does not parse, or an
                // index past the end of namesshow, is caught and falls through to an empty label.
                try {
                    // label only every second bar
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))%2==0){
                        return namesshow.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                }catch (Exception e){

                }

                return "";
            }
        });

        chart.setNoDataText("暂无数据");
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setAxisMinimum(0);


        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {

            // Unlike the line loop below, bar values are parsed with no empty check, so an empty
            // or non-numeric entry in values throws NumberFormatException.
            entries.add(new BarEntry(i, Float.parseFloat(values.get(i))));

        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);
        // Numbers are not drawn on the bars; the marker set later shows the details for the tapped
        // position.
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextColor(Color.parseColor("#000000"));
        barDataSet.setValueTextSize(11f);
        BarData newbarData = new BarData();
        newbarData.addDataSet(barDataSet);

        List<Entry> entries2 = new ArrayList<Entry>();
        for (int i=0;i<lineValues.size();i++){

            // An empty line value becomes a NaN point, so that position has no drawn value while x
            // stays aligned with the bar at the same index.
            if (TextUtils.isEmpty(lineValues.get(i))){
                entries2.add(new Entry(i, Float.NaN));
            }else{
                // lineValues is indexed independently of values; a shorter list only draws the
                // line over the first bars.
                entries2.add(new Entry(i, Float.parseFloat(lineValues.get(i))));
            }

        }

        LineDataSet lineDataSetLine = new LineDataSet(entries2, "");
        lineDataSetLine.setColor(Color.parseColor("#ff0000"));
        lineDataSetLine.setValueTextColor(Color.parseColor("#000000"));
        // Circles mark each line point, drawn in a different blue from the red line so the points
        // stand out.
        lineDataSetLine.setDrawCircles(true);
        lineDataSetLine.setDrawValues(false);
        lineDataSetLine.setCircleColor(Color.parseColor("#1F55DF"));
        lineDataSetLine.setLineWidth(1.5f);
        lineDataSetLine.setHighlightEnabled(true);

        LineData linedataseries = new LineData();
        linedataseries.addDataSet(lineDataSetLine);

        //Marker
        chart.setMarker(new CustomBarLineChartMarkerView(context, values, markerNames,lineValues));


        CombinedData combinedData = new CombinedData();
        combinedData.setData(newbarData);
        combinedData.setData(linedataseries);
        // Applies one formatter to every value in both data sets; since both sets hide their
        // values, it matters only if drawing values is turned back on.
        combinedData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        chart.setData(combinedData);
    }



    /**
     * Builds a combined chart with two grouped bar series (secondvalues and thirdvalues) and a
     * line (firstValues) on a fixed 0–110 right axis, with a marker that lists all three series
     * for the tapped position.
     */
    public static void tuShowmpChart(final ArrayList<String> title,Context context, final ArrayList<String> firstValues, final ArrayList<String> secondvalues, final ArrayList<String> thirdvalues, ArrayList<Integer> colors, ArrayList<Integer> colors2,
                                     CombinedChart chart, final ArrayList<String> namesshow, int barwidth, int orderlinecolor, int ordercircleColor) {
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);

        chart.setPinchZoom(false);

        chart.getLegend().setEnabled(false);

        chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);

        // The x range follows secondvalues, while the label count follows namesshow; the two lists
        // are expected to line up.
        xAxis.setAxisMaximum(secondvalues.size()-0.5f);
        xAxis.setLabelCount(namesshow.size());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setLabelRotationAngle(-35f);
        xAxis.setTextSize(10f);

        // With centred labels, the formatter below shifts the index by one to pair each label with
        // its group.
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                try {
                    // An axis value v shows namesshow[v+1]; e.g. v=0 gives the second name, and a
                    // value that does not parse as an int, or v+1 past the end, gives an empty
                    // label.
                    return namesshow.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                }catch (Exception e){
                    return "";
                }
            }
        });

        chart.setNoDataText("暂无数据");
        YAxis rightAxis = chart.getAxisRight();
        // The right axis is fixed at 0 to 110 in steps of 20, which gives the line (set to the
        // RIGHT axis below) a stable scale of its own, independent of the bar heights.
        rightAxis.setAxisMaximum(110f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(20f);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawGridLines(false);



        YAxis leftAxis = chart.getAxisLeft();

        // The bars use the left axis from 0 upward with a step of 20.
        leftAxis.setAxisMinimum(0);

        leftAxis.setGranularity(20f);
        float maxsize = leftAxis.getAxisMaximum();
        int distance = 20;
        if (leftAxis.getAxisMaximum() < 10) {
            distance = 20;
        } else {
            distance = (int) leftAxis.getAxisMaximum() / 10;
        }



            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < secondvalues.size(); i++) {
                // Bar strings are parsed with no empty check, so an empty entry in secondvalues or
                // thirdvalues throws NumberFormatException.
                entries.add(new BarEntry(i, Float.parseFloat(secondvalues.get(i))));

            }
            BarDataSet barDataValSet = new BarDataSet(entries, "");
            barDataValSet.setColors(colors);
            barDataValSet.setDrawValues(false);
            barDataValSet.setValueTextColor(Color.parseColor("#000000"));
            barDataValSet.setValueTextSize(11f);
            BarData newbarData = new BarData();
            newbarData.addDataSet(barDataValSet);




        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < thirdvalues.size(); i++) {
            entries2.add(new BarEntry(i, Float.parseFloat(thirdvalues.get(i))));

        }
        BarDataSet barDataAimSet = new BarDataSet(entries2, "");
        barDataAimSet.setColors(colors2);
        barDataAimSet.setDrawValues(false);
        barDataAimSet.setValueTextColor(Color.parseColor("#000000"));
        barDataAimSet.setValueTextSize(11f);
        newbarData.addDataSet(barDataAimSet);
        // Two bars of 0.38 each make a group 0.38·2 + 0.2 group space = 0.96 wide.
        newbarData.setBarWidth(0.38f);
        // groupBars moves the bars away from their integer x values: group i spans -0.7+0.96·i to
        // -0.7+0.96·(i+1), so its centre is -0.22+0.96·i, e.g. 0.74 for i=1; this call must come
        // after both data sets are added, or the second set is not grouped.
        newbarData.groupBars(-0.7f, 0.2f, 0f);
        newbarData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return NumberUtil.subZeroAndDot(value + "");

            }
        });

        List<Entry> entries3 = new ArrayList<Entry>();
        for (int i = 0; i < firstValues.size(); i++) {
            // shift the line points so they sit over the grouped bars
            float offset=0.0f;
            // The hand-set offsets cover indices 0 to 13 only. From index 14 on, the offset
            // follows the group centre, -0.22 - 0.04·i.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                offset=-0.25f;
            }else if (i == 4  ) {
                offset=-0.3f;
            }else if ( i == 5 ) {
                offset=-0.3f;
            }else if ( i == 6  ) {
                offset=-0.4f;
            }else if (i == 7 || i == 8 || i == 9) {
                offset=-0.45f;
            }else if (i == 10 || i == 11) {
                offset=-0.5f;
            }else if ( i == 12 || i == 13) {
                offset=-0.55f;
            }else{
                offset=-0.22f - 0.04f * i;
            }

            // Points with an empty value become NaN so the line has no value there, while the
            // shifted x still keeps it over its group.
            if (TextUtils.isEmpty(firstValues.get(i))){
                entries3.add(new Entry(i + offset, Float.NaN));
            }else{
                // Logs every parsed line value before it is added.
                LogUtils.log("ssssss====="+Float.parseFloat(firstValues.get(i)));
                entries3.add(new Entry(i+offset, Float.parseFloat(firstValues.get(i))));
            }
        }

        LineDataSet lineDataSetLine = new LineDataSet(entries3, "");
        // Binding the line to the right axis puts it on the fixed 0–110 scale instead of the bar
        // scale.
        lineDataSetLine.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetLine.setColor(orderlinecolor);
        lineDataSetLine.setValueTextColor(Color.parseColor("#000000"));
        lineDataSetLine.setDrawCircles(true);
        lineDataSetLine.setDrawValues(false);
        lineDataSetLine.setCircleColor(ordercircleColor);
        lineDataSetLine.setLineWidth(1.5f);

        lineDataSetLine.setHighlightEnabled(true);
        LineData linedataseries = new LineData();
        linedataseries.addDataSet(lineDataSetLine);
        // The marker gets the first colour of each bar series and the line colour, in the same
        // order as the data lists built next.
        ArrayList<Integer> colort = new ArrayList<>();
        colort.add(colors.get(0));
        colort.add(colors2.get(0));
        colort.add(orderlinecolor);
        // The order matters: bar series, second bar series, then line, matching colort position by
        // position.
        ArrayList<ArrayList<String>>  data = new ArrayList<>();
        data.add(secondvalues);
        data.add(thirdvalues);
        data.add(firstValues);
        // The marker receives the raw string lists, so empty line values reach it unchanged.
        CustomHorBarChartMarkerView mv = new CustomHorBarChartMarkerView(true,context,title,colort,data,namesshow);
        mv.setIsadd(true);
        chart.setMarker(mv);



        CombinedData combinedData = new CombinedData();
        combinedData.setData(newbarData);
        combinedData.setData(linedataseries);

        // This formatter covers the bar and the line data alike; both hide their values, so it
        // only shows if values are re-enabled.
        combinedData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return NumberUtil.subZeroAndDot(value + "");

            }
        });
        chart.setData(combinedData);

    }


    /**
     * Prepares a plain pie with no hole, entry labels hidden, a 45° start angle and rotation
     * locked; slice data comes later from one of the set methods.
     */
    public static void initWaterPie(PieChart mChart1) {
        mChart1.setUsePercentValues(false);
        mChart1.getDescription().setEnabled(false);
        // Slice names are not drawn on the slices; the value formatters used later put them in the
        // outside labels.
        mChart1.setDrawEntryLabels(false);

        mChart1.setDragDecelerationFrictionCoef(0.8f);
        mChart1.setCenterText(null);
        mChart1.setExtraOffsets(5, 5, 5, 5);
        // The hole is off, so the hole colour, transparent circle and radius settings that follow
        // have no visible effect unless the hole is turned back on.
        mChart1.setDrawHoleEnabled(false);
        mChart1.setHoleColor(Color.TRANSPARENT);
        mChart1.setTransparentCircleColor(Color.WHITE);


      mChart1.setTransparentCircleAlpha(110);

        mChart1.setHoleRadius(58f);
        mChart1.setTransparentCircleRadius(61f);
        mChart1.setDrawCenterText(true);
        mChart1.setRotationAngle(45);

        // Rotation by touch is off, but taps still highlight a slice.
        mChart1.setRotationEnabled(false);
        mChart1.setHighlightPerTapEnabled(true);
        mChart1.setNoDataText("暂无数据");

    }

    /**
     * Same as initWaterPie but as a donut: a white hole at 58% of the radius ringed by a
     * translucent band to 61%, a 30° start angle and a smaller bottom offset.
     */
    public static void initTuPie(PieChart mChart1) {
        mChart1.setUsePercentValues(false);
        mChart1.getDescription().setEnabled(false);
        mChart1.setDrawEntryLabels(false);

        mChart1.setDragDecelerationFrictionCoef(0.8f);
        // No extra space below the pie, 3 on the other three sides.
        mChart1.setExtraOffsets(3, 3, 3, 0);
        mChart1.setDrawHoleEnabled(true);
        mChart1.setHoleColor(Color.WHITE);
        mChart1.setTransparentCircleColor(Color.WHITE);


        mChart1.setTransparentCircleAlpha(110);

        mChart1.setHoleRadius(58f);
        mChart1.setTransparentCircleRadius(61f);
        mChart1.setDrawCenterText(true);

        mChart1.setRotationAngle(30);

        mChart1.setRotationEnabled(false);
        mChart1.setHighlightPerTapEnabled(true);
        mChart1.setNoDataText("暂无数据");

    }
    /**
     * Donut with a transparent hole at 80% of the radius, so only a thin ring of slices is drawn;
     * otherwise the same as initTuPie.
     */
    public static void initTuPieNC(PieChart mChart1) {
        mChart1.setUsePercentValues(false);
        mChart1.getDescription().setEnabled(false);
        mChart1.setDrawEntryLabels(false);

        mChart1.setDragDecelerationFrictionCoef(0.8f);
        mChart1.setExtraOffsets(3, 3, 3, 0);
        mChart1.setDrawHoleEnabled(true);
        mChart1.setHoleColor(Color.TRANSPARENT);
        mChart1.setTransparentCircleColor(Color.WHITE);


        mChart1.setTransparentCircleAlpha(110);

        mChart1.setHoleRadius(80f);
        // The transparent circle radius (61) is smaller than the hole (80), so the hole covers
        // that band.
        mChart1.setTransparentCircleRadius(61f);
        mChart1.setDrawCenterText(true);

        mChart1.setRotationAngle(30);

        mChart1.setRotationEnabled(false);
        mChart1.setHighlightPerTapEnabled(true);
        mChart1.setNoDataText("暂无数据");

    }

    /**
     * Fills a pie from parallel lists: titans gives slice names, vals the sizes, ratio the
     * percentage text shown per slice, and colors one colour per slice; the centre text is set as
     * well.
     */
    public static void setTotalPieData(PieChart mChart1,final ArrayList<String> titans, ArrayList<Float> vals, final ArrayList<String> ratio, ArrayList<Integer> colors, String centerShorText,String unit) {
        mChart1.setCenterText(centerShorText);
        Legend l = mChart1.getLegend();
        mChart1.setNoDataText("暂无数据");

        // Puts 20 units of horizontal space between legend entries.
        l.setXEntrySpace(20);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // vals must hold at least as many items as titans, or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < titans.size(); i++) {
            entries.add(new PieEntry(vals.get(i), titans.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);

        // The data set receives a fresh list with the same colours rather than the caller's list
        // object.
        ArrayList<Integer> colors2 = new ArrayList<Integer>();
        colors2.addAll(colors);
        dataSet.setColors(colors2);

        // Each leader line takes its slice's colour instead of a single line colour.
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                // Builds e.g. "A:60%(…个)" for titans ["A","B"], ratio ["60","40"] and unit "个":
                // the percentage comes from ratio by name lookup, not from the slice value, which
                // fills the brackets.
                return pieEntry.getLabel() + ":" + getNameRate(pieEntry.getLabel(), ratio, titans) + "%" + "(" + NumberUtil.subZeroAndDot(value + "") + unit + ")";
            }

            @Override
            public String getFormattedValue(float value) {
                // Plain value formatting stays at the library default; only the pie label is
                // customised.
                return super.getFormattedValue(value);
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#1f1f1f"));
        mChart1.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);

        mChart1.invalidate();
    }

    /**
     * Linear search by name; with duplicate names the first match wins, and an unknown name
     * returns "", which leaves the label showing "name:%".
     */
    public static String getNameRate(String name, ArrayList<String> ratio, ArrayList<String> titans) {
        for (int i = 0; i < titans.size(); i++) {
            if (titans.get(i).equals(name)) {
                // ratio must be at least as long as the matching index in titans, or get(i) throws
                // IndexOutOfBoundsException.
                return ratio.get(i);
            }
        }
        return "";

    }


    /**
     * Fills a pie from parallel names, values and colours with a centre text, drawing each slice's
     * value plus an empty unit outside the slice on a leader line in the slice colour.
     */
    public static void setTuPieData(Context context,PieChart mChart1, final List<String> names, List<Float> values, List<Integer> colors, String centerShorText) {

        mChart1.setCenterText(centerShorText);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // values needs at least names.size() items; extra values are ignored.
        for (int i = 0; i < names.size(); i++) {
            entries.add(new PieEntry(values.get(i), names.get(i)));
        }

        mChart1.setNoDataText("暂无数据");

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);
        // Variable-length leader lines let outer labels spread out more when slices are small and
        // crowded.
        dataSet.setValueLineVariableLength(true);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // An empty unit means the label is only the formatted number.
        data.setValueFormatter(new MyValueFormatter2(""));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#1f1f1f"));

        mChart1.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);
        mChart1.invalidate();

    }

    /**
     * Same slices and styling as setTuPieData, but slice values and the legend are both hidden,
     * leaving just the ring and its centre text.
     */
    public static void setTuPieDataNoshow(Context context,PieChart mChart1, final List<String> names, List<Float> values, List<Integer> colors, String centerShorText) {

        mChart1.setCenterText(centerShorText);

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < names.size(); i++) {
            entries.add(new PieEntry(values.get(i), names.get(i)));
        }

        mChart1.setNoDataText("暂无数据");

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);
        dataSet.setValueLineVariableLength(true);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter2(""));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#1f1f1f"));
        // Turning values off at the data level overrides the formatter and text settings just
        // above it.
        data.setDrawValues(false);
        mChart1.getLegend().setEnabled(false);
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);
        mChart1.invalidate();

    }

    /**
     * Fills a pie from parallel names, values and colours, labelling each slice with its count
     * plus "个"; fromL shrinks the legend text for a different layout.
     */
    public static void setWaterPieTotalData(Context context, PieChart mChart1, List<String> names, List<Float> values, List<Integer> colors, boolean  fromL) {


        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < names.size(); i++) {
            entries.add(new PieEntry(values.get(i), names.get(i)));
        }

        mChart1.setNoDataText("暂无数据");

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);
        dataSet.setColors(colors);
        // A longer first leader-line segment (0.6 of the radius) pushes the labels further out
        // than the 0.2 used in setTuPieData.
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter2("个"));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#1f1f1f"));
        // 15 units of padding on every side leave room for the outside labels.
        mChart1.setExtraOffsets(15, 15, 15, 15);
        // Without braces, only the legend text size depends on fromL; the alignment on the next
        // line always applies.
        if (fromL)
        mChart1.getLegend().setTextSize(5);
        mChart1.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);
        mChart1.invalidate();

    }


    /**
     * Fills a pie with the six water-quality classes in fixed order and, when value7 is non-zero,
     * a seventh grey slice for invalid samples; labels show counts plus "个".
     */
    public static void setWaterPieData(Context context,PieChart mChart1, float value1, float value2, float value3, float value4, float value5, float value6, float value7) {


        ArrayList<PieEntry> entries = new ArrayList<>();

        mChart1.setNoDataText("暂无数据");

        // The six class slices are added even when their value is 0, so a zero class still has a
        // legend entry.
        entries.add(new PieEntry(value1, "I类"));
        entries.add(new PieEntry(value2, "II类"));
        entries.add(new PieEntry(value3, "III类"));
        entries.add(new PieEntry(value4, "IV类"));
        entries.add(new PieEntry(value5, "V类"));
        entries.add(new PieEntry(value6, "劣V"));
        // The seventh slice and its colour are added under the same check, so colours stay aligned
        // with slices; value7=0 leaves six of each.
        if (value7 != 0) {
            entries.add(new PieEntry(value7, "无效"));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(context.getResources().getColor(R.color.wlever_1));
        colors.add(context.getResources().getColor(R.color.wlever_2));
        colors.add(context.getResources().getColor(R.color.wlever_3));
        colors.add(context.getResources().getColor(R.color.wlever_4));
        colors.add(context.getResources().getColor(R.color.wlever_5));
        colors.add(context.getResources().getColor(R.color.wlever_6));
        if (value7 != 0) {
            colors.add(context.getResources().getColor(R.color.color_727272));
        }

        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MyValueFormatter2("个"));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#1f1f1f"));
        mChart1.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);

        mChart1.invalidate();

    }

    /**
     * Fills a pie with all six air-quality levels in fixed order, always six slices even when a
     * count is 0, each in its level colour and labelled with days ("天").
     */
    public static void setAirPieData(Context context,PieChart mChart1, float value1, float value2, float value3, float value4, float value5, float value6) {


        ArrayList<PieEntry> entries = new ArrayList<>();

        mChart1.setNoDataText("暂无数据");

        entries.add(new PieEntry(value1, "优"));
        entries.add(new PieEntry(value2, "良"));
        entries.add(new PieEntry(value3, "轻度"));
        entries.add(new PieEntry(value4, "中度"));
        entries.add(new PieEntry(value5, "重度"));
        entries.add(new PieEntry(value6, "严重"));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(4f);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(context.getResources().getColor(R.color.air_level1));
        colors.add(context.getResources().getColor(R.color.air_level2));
        colors.add(context.getResources().getColor(R.color.air_level3));
        colors.add(context.getResources().getColor(R.color.air_level4));
        colors.add(context.getResources().getColor(R.color.air_level5));
        colors.add(context.getResources().getColor(R.color.air_level6));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1Length(0.6f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Slice text is the formatted value plus "天", e.g. a count of 12 becomes the number
        // followed by 天.
        data.setValueFormatter(new MyValueFormatter2("天"));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#1f1f1f"));
        mChart1.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mChart1.setData(data);

        // undo all highlights
        mChart1.highlightValues(null);

        mChart1.invalidate();

    }




    //折线图
    public static void initWaterLine(LineChart waterLinechart) {

        // Sets up a month line chart: 12 x labels from "1月" to "12月", left axis from 0, no legend,
        // no right axis, and taps allowed while dragging and scaling are off.
        waterLinechart.setNoDataText("暂无数据");
        waterLinechart.setDescription(null);
        waterLinechart.getLegend().setEnabled(false);
        // Limits how much of the x range is shown at once and keeps the left-axis window at least
        // 10 units tall.
        waterLinechart.setVisibleXRangeMaximum(2);
        waterLinechart.setVisibleYRangeMinimum(10, YAxis.AxisDependency.LEFT);
        waterLinechart.setAlpha(1f);
        waterLinechart.setBackgroundColor(Color.WHITE);
        waterLinechart.setBorderColor(Color.rgb(0, 0, 0));
        waterLinechart.setGridBackgroundColor(R.color.trans);

        // enable touch gestures
        waterLinechart.setTouchEnabled(true);

        // Touch stays on for marker taps, but dragging, scaling and pinch zoom are all disabled,
        // so the view never pans.
        waterLinechart.setDragEnabled(false);

        waterLinechart.setScaleEnabled(false);
        waterLinechart.setPinchZoom(false);

        XAxis x= waterLinechart.getXAxis();
        x.setEnabled(true);
        x.setAvoidFirstLastClipping(true);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setTextSize(10f);

        // A granularity of 1 keeps labels on whole months, and 12 labels give one per month.
        x.setGranularity(1f);

        x.setLabelCount(12);
        // x positions 0..11 map to months: 0 becomes "1月" and 11 becomes "12月".
        x.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int)value + 1 + "月";
            }
        });


        YAxis leftAxis = waterLinechart.getAxisLeft();

        // Left-axis labels sit outside the plotting area.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setTextSize(10f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = waterLinechart.getAxisRight();
        rightAxis.setEnabled(false); //关闭右坐标轴


    }


    /**
     * Loads two fixed 12-point series into a month line chart as filled, smoothed lines with
     * hidden values, and attaches a marker with two fixed series names.
     */
    public static void setdbsWaterLineData(Context context,LineChart chart) {



        ArrayList<Entry> values = new ArrayList<>();

        // x is the month index 0..11, matching the "月" labels set up in initWaterLine.
        values.add(new Entry(0, 13f));

        values.add(new Entry(1, 18f));

        values.add(new Entry(2, 21f));

        values.add(new Entry(3, 13f));

        values.add(new Entry(4, 17f));

        values.add(new Entry(5, 21f));

        values.add(new Entry(6, 14f));

        values.add(new Entry(7, 16f));

        values.add(new Entry(8, 26f));

        values.add(new Entry(9, 21f));

        values.add(new Entry(10, 18f));

        values.add(new Entry(11, 11f));

        LineDataSet set1;

        ArrayList<Entry> values2 = new ArrayList<>();

        values2.add(new Entry(0, 21f));

        values2.add(new Entry(1, 25f));

        values2.add(new Entry(2, 34f));

        values2.add(new Entry(3, 26f));

        values2.add(new Entry(4, 12f));

        values2.add(new Entry(5, 28f));

        values2.add(new Entry(6, 24f));

        values2.add(new Entry(7, 27f));

        values2.add(new Entry(8, 15f));

        values2.add(new Entry(9, 13f));

        values2.add(new Entry(10, 27f));

        values2.add(new Entry(11, 22f));

        LineDataSet set2;


        // create a dataset and give it a type

        set1 = new LineDataSet(values, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setDrawFilled(true);
        // The area under the line is filled with a drawable resource, not a flat colour.
        set1.setFillDrawable(context.getResources().getDrawable(R.drawable.fill1_bg));

        set1.setLineWidth(1f);
        set1.setColor(Color.parseColor("#B70EFF"));
        // CUBIC_BEZIER draws smoothed curves through the points instead of straight segments.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Circles are off, so the circle radius and colour set next only matter if circles are
        // turned back on.
        set1.setDrawCircles(false);
        set1.setCircleRadius(5f);
        set1.setCircleColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);

        // create a dataset and give it a type

        set2 = new LineDataSet(values2, "");

        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        set2.setDrawFilled(true);
        set2.setFillDrawable(context.getResources().getDrawable(R.drawable.fill2_bg));

        set2.setLineWidth(1f);
        set2.setColor(Color.parseColor("#227BFF"));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setDrawCircles(false);
        set2.setCircleRadius(5f);
        set2.setCircleColor(Color.rgb(244, 117, 117));
        set2.setDrawValues(false);

        // Data sets are drawn in list order, so the second series' fill is painted over the first
        // where they overlap.
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets
        dataSets.add(set2);
        LineData d = new LineData(dataSets);
        chart.setData(d);
        // The marker gets two fixed series names and the number 34.
        chart.setMarker(new CustomMPLineChartMarkerView(context,"2012年", "2013年",  34));
        // Scale minima of 1 on both axes keep the chart at its unzoomed size.
        chart.setScaleMinima(1f, 1f);

    }





    /**
     * Loads three fixed 12-point series as filled, smoothed lines, each with its own colour and
     * fill drawable, and attaches a marker given three class names.
     */
    public static void setzdzWaterLineData(Context context,LineChart chart) {


        ArrayList<Entry> values = new ArrayList<>();

        values.add(new Entry(0, 13f));

        values.add(new Entry(1, 18f));

        values.add(new Entry(2, 21f));

        values.add(new Entry(3, 13f));

        values.add(new Entry(4, 17f));

        values.add(new Entry(5, 21f));

        values.add(new Entry(6, 14f));

        values.add(new Entry(7, 16f));

        values.add(new Entry(8, 26f));

        values.add(new Entry(9, 21f));

        values.add(new Entry(10, 18f));

        values.add(new Entry(11, 11f));

        LineDataSet set1;

        ArrayList<Entry> values2 = new ArrayList<>();

        values2.add(new Entry(0, 21f));

        values2.add(new Entry(1, 25f));

        values2.add(new Entry(2, 34f));

        values2.add(new Entry(3, 26f));

        values2.add(new Entry(4, 12f));

        values2.add(new Entry(5, 28f));

        values2.add(new Entry(6, 24f));

        values2.add(new Entry(7, 27f));

        values2.add(new Entry(8, 15f));

        values2.add(new Entry(9, 13f));

        values2.add(new Entry(10, 27f));

        values2.add(new Entry(11, 22f));

        LineDataSet set2;

        ArrayList<Entry> values3 = new ArrayList<>();

        values3.add(new Entry(0, 31f));

        values3.add(new Entry(1, 14f));

        values3.add(new Entry(2, 22f));

        values3.add(new Entry(3, 18f));

        values3.add(new Entry(4, 26f));

        values3.add(new Entry(5, 21f));

        values3.add(new Entry(6, 14f));

        values3.add(new Entry(7, 17f));

        values3.add(new Entry(8, 25f));

        values3.add(new Entry(9, 33f));

        values3.add(new Entry(10, 27f));

        values3.add(new Entry(11, 15f));

        LineDataSet set3;


        // create a dataset and give it a type

        set1 = new LineDataSet(values, "");
        // All three series share the left axis, so they use one common scale.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set1.setDrawFilled(true);
        set1.setFillDrawable(context.getResources().getDrawable(R.drawable.fill3_bg));

        set1.setLineWidth(1f);
        set1.setColor(Color.parseColor("#5DD420"));
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawCircles(false);
        set1.setCircleRadius(5f);
        set1.setCircleColor(Color.rgb(244, 117, 117));
        set1.setDrawValues(false);

        // create a dataset and give it a type

        set2 = new LineDataSet(values2, "");

        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        set2.setDrawFilled(true);
        set2.setFillDrawable(context.getResources().getDrawable(R.drawable.fill4_bg));

        set2.setLineWidth(1f);
        set2.setColor(Color.parseColor("#FFD61E"));
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setDrawCircles(false);
        set2.setCircleRadius(5f);
        set2.setCircleColor(Color.rgb(244, 117, 117));
        set2.setDrawValues(false);

        // create a dataset and give it a type

        set3 = new LineDataSet(values3, "");

        set3.setAxisDependency(YAxis.AxisDependency.LEFT);

        set3.setDrawFilled(true);
        set3.setFillDrawable(context.getResources().getDrawable(R.drawable.fill5_bg));

        set3.setLineWidth(1f);
        set3.setColor(Color.parseColor("#FD3C00"));
        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set3.setDrawCircles(false);
        set3.setCircleRadius(5f);
        set3.setCircleColor(Color.rgb(244, 117, 117));
        set3.setDrawValues(false);



        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets
        dataSets.add(set2);
        // The third series is added last and drawn on top of the other two.
        dataSets.add(set3);
        LineData d = new LineData(dataSets);
        chart.setData(d);
        // The marker receives the three class names in the same order as the data sets.
        chart.setMarker(new CustomZDZMPLineChartMarkerView(context,"Ⅰ-Ⅲ类", "超Ⅲ类", "劣V类", 34));
        chart.setScaleMinima(1f, 1f);


    }





    //柱状图
    public static void initSBarChar(BarChart barChart) {
        // Sets up a two-bar comparison chart with fixed labels 去年同期 and 当前值 at x 0 and 1, left
        // axis from 0, and no legend, description or scaling.
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        // Tapping highlights the single tapped value rather than the whole bar.
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);

        // The range -0.5 to 1.5 fits exactly two bars centred on 0 and 1.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(1.5f);
        xAxis.setLabelCount(2);
        xAxis.setDrawGridLines(false);

        // Index 0 is the earlier value and index 1 the current one, matching the order
        // setSBarCharData builds its two bars in.
        final ArrayList<String> names = new ArrayList<>();

        names.add("去年同期");
        names.add("当前值");

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // x values that parse to 0 or 1 pick a name; anything else, including fractions
                // and out-of-range indices, is caught and shows nothing.
                try {
                    return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                }catch (Exception e){

                    return "";
                }




            }
        });

        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        // Granularity 1 stops the axis from asking for labels between the whole-number positions.
        xAxis.setGranularity(1f);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Extra bottom space stops the x labels from being clipped.
        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);
    }


    /**
     * Sets up a single-series bar chart labelled from names, showing only every first, second or
     * third label depending on how many names there are.
     */
    public static void initSBarCharTotal(BarChart barChart,final ArrayList<String> names) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);

        // Asks for one label per name; the thinning below then blanks out some of them.
        xAxis.setLabelCount(names.size());
        // show only every chu-th label when there are many bars
        int chu = 1;
        if (names.size() >= 28) {
            // 28 or more names keep indices 0, 3, 6…; e.g. with 30 names, labels appear at 0, 3,
            // …, 27.
            chu = 3;
        } else if (names.size() >= 12) {
            // 12 to 27 names keep even indices, e.g. 0, 2, 4 … 14 for 16 names.
            chu = 2;
        }
        xAxis.setDrawGridLines(false);
        // The anonymous formatter can only capture an effectively final variable, hence the copy
        // of chu.
        final int finalChu = chu;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                try {
                    // A value that fails to parse, or an index past the end, is caught and falls
                    // through to "".
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % finalChu==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";

            }
        });

        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.setExtraBottomOffset(10f);

        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);

    }


    /**
     * Like initSBarCharTotal with 10f labels, plus a red dashed limit line at groundval titled
     * limitTitle and a left-axis maximum just above that line.
     */
    public static void initSBarCharWithLim(BarChart barChart,final ArrayList<String> names,float groundval,String limitTitle) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);

        xAxis.setLabelCount(names.size());

        int chu = 1;
        if (names.size() >= 28) {
            chu = 3;
        } else if (names.size() >= 12) {
            chu = 2;
        }
        xAxis.setDrawGridLines(false);

        final int finalChu = chu;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % finalChu==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";
            }
        });

        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);

        YAxis axisLeft = barChart.getAxisLeft();
        // The limit line is drawn on the left axis at the groundval height.
        LimitLine ll1 = new LimitLine(groundval, limitTitle);
        ll1.setLineWidth(1f);
        ll1.setTextSize(10f);
        ll1.setLineColor(Color.parseColor("#FF0000"));
        ll1.setTextColor(Color.parseColor("#FF0000"));
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        // Dashes of 20 units with gaps of 3, starting at phase 0.
        ll1.enableDashedLine(20f, 3f, 0f);
        // The limit line is drawn behind the bars, so bars crossing it stay fully visible.
        axisLeft.setDrawLimitLinesBehindData(true);
        // Clearing first keeps a repeated call from stacking several limit lines on the same axis.
        axisLeft.removeAllLimitLines();
        axisLeft.addLimitLine(ll1);
        // leave some headroom above the limit line
        if (groundval>100){
            // Over 100 adds 10: groundval 150 gives a maximum of 160; with a fixed maximum, bars
            // taller than it are cut at the top.
            axisLeft.setAxisMaximum(groundval+10f);
        }else if (groundval>10){
            // Over 10 up to 100 adds 5, e.g. 50 becomes 55.
            axisLeft.setAxisMaximum(groundval+5f);
        }else{
            // 10 or below adds 2, e.g. 8 becomes 10.
            axisLeft.setAxisMaximum(groundval+2f);
        }
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);

        barChart.setScaleEnabled(false);
    }

    /**
     * Bar chart set-up that labels every bar from names with labels tilted -35 degrees, left axis
     * from 0 and no right axis.
     */
    public static void initTBarCharTotal(BarChart barChart,final ArrayList<String> names) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setLabelRotationAngle(-35f);

        xAxis.setLabelCount(names.size());

        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Any whole-number index passes % 1, so every bar gets its name; unparseable
                    // or out-of-range values give "".
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % 1==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";
            }
        });

        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);


        YAxis rightAxis = barChart.getAxisRight();

        rightAxis.setEnabled(false);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);


    }


    /**
     * Same thinning rules as initSBarCharTotal with tilted labels, but the x axis is disabled, so
     * its labels are not drawn at all.
     */
    public static void initGDYBarCharTotal(BarChart barChart,final ArrayList<String> names) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setLabelRotationAngle(-35f);

        xAxis.setLabelCount(names.size());
        int chu = 1;
        if (names.size() >= 28) {
            chu = 3;
        } else if (names.size() > 12) {
            chu = 2;
        }
        xAxis.setDrawGridLines(false);
        final int finalChu = chu;
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % finalChu==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";
            }
        });


        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);


        YAxis rightAxis = barChart.getAxisRight();

        rightAxis.setEnabled(false);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setScaleEnabled(false);

    }

    /**
     * Bar chart set-up with names on every bar, the left axis hidden and the right axis showing
     * the values from 0.
     */
    public static void initHFDJBarCharTotal(BarChart barChart,final ArrayList<String> names) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setLabelCount(names.size());

        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % 1==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";
            }
        });

        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);

        // The left axis is hidden after its minimum is set to 0; the visible scale comes from the
        // right axis.
        axisLeft.setEnabled(false);
        YAxis rightAxis = barChart.getAxisRight();
       rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);

    }



    /**
     * Turns each string into a bar at its list position, with values drawn on the bars; pairs with
     * the axis set-ups above that label bars by index.
     */
    public static void setSBarCharDataTotal(BarChart chart,ArrayList<String> data,ArrayList<Integer> colors) {

        chart.setNoDataText("暂无数据");

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            // parseFloat throws NumberFormatException on an empty or non-numeric string, because
            // there is no empty check here.
            entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));

        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        // Colours are reused from the start if there are fewer colours than bars.
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(11f);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });


        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        chart.invalidate();
    }


    /**
     * Like setSBarCharDataClick, but the marker also gets ifShowOffs, one entry per bar given next
     * to the raw tags.
     */
    public static void setSBarCharDataClickWithYC(Context context,BarChart chart,ArrayList<String> data,ArrayList<String> rawtags,ArrayList<Integer> colors,ArrayList<String> ifShowOffs,String unit) {

        chart.setNoDataText("暂无数据");
        // Bar values are hidden further down; the marker shows them on tap instead.
        chart.setDrawValueAboveBar(false);


        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));

        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        // The marker gets the original strings, not the parsed entries, together with the unit
        // text.
        CustomBarChartMarkerView makeview = new CustomBarChartMarkerView(context,data,rawtags,ifShowOffs);
        makeview.setUnit(unit);
        chart.setMarker(makeview);



        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        chart.invalidate();
    }

    /**
     * Bar chart from string values with values hidden and a marker that shows a bar's raw value,
     * tag and unit on tap.
     */
    public static void setSBarCharDataClick(Context context,BarChart chart,ArrayList<String> data,ArrayList<Integer> colors,ArrayList<String> rawtags,String unit) {

        chart.setNoDataText("暂无数据");
        chart.setDrawValueAboveBar(false);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));

        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        CustomBarChartMarkerView makeview = new CustomBarChartMarkerView(context,data,rawtags);
        makeview.setUnit(unit);
        chart.setMarker(makeview);



        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        chart.invalidate();
    }

    /**
     * Same as setSBarCharDataClick but with the city marker view.
     */
    public static void setCityBarCharDataClick(Context context,BarChart chart,ArrayList<String> data,ArrayList<Integer> colors,ArrayList<String> rawtags,String unit) {

        chart.setNoDataText("暂无数据");
        chart.setDrawValueAboveBar(false);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));

        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        CityBarChartMarkerView makeview = new CityBarChartMarkerView(context,data,rawtags);
        makeview.setUnit(unit);
        chart.setMarker(makeview);



        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        chart.invalidate();
    }

    /**
     * Same as the other click variants, except an empty string becomes a 0 bar instead of
     * throwing; uses the air marker view.
     */
    public static void setAirBarCharDataClick(Context context,BarChart chart,ArrayList<String> data,ArrayList<Integer> colors,ArrayList<String> rawtags,String unit) {

        chart.setNoDataText("暂无数据");
        chart.setDrawValueAboveBar(false);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Empty strings become 0 bars; the marker still receives the original list with its
            // empty entries.
            if (TextUtils.isEmpty(data.get(i))){
                entries.add(new BarEntry(i, 0f));
            }else{
                entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));
            }


        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        CustomAirBarChartMarkerView makeview = new CustomAirBarChartMarkerView(context,data,rawtags);
        makeview.setUnit(unit);
        chart.setMarker(makeview);



        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        chart.invalidate();
    }


    /**
     * Same as setSBarCharDataTotal but lets the caller set the value text size.
     */
    public static void setSBarCharDataTotalWithSize(BarChart chart,ArrayList<String> data,ArrayList<Integer> colors,float textsize) {

        chart.setNoDataText("暂无数据");
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {


            entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));

        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setValueTextSize(textsize);

        barDataSet.setColors(colors);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });


        BarData barData = new BarData(barDataSet);
        chart.setData(barData);

        chart.invalidate();
    }

    /**
     * Draws two bars, premsg at x 0 and curVal at x 1, in two fixed translucent colours, with the
     * values shown.
     */
    public static void setSBarCharData(BarChart chart,String premsg,String curVal) {
        chart.setNoDataText("暂无数据");
        List<BarEntry> entries = new ArrayList<>();

        // Order matches the names in initSBarChar: index 0 is the previous period and index 1 the
        // current value.
        ArrayList<String> data = new ArrayList<>();
        data.add(premsg);
        data.add(curVal);

        for (int i = 0; i < data.size(); i++) {
            // Both strings must be numbers; an empty one makes parseFloat throw
            // NumberFormatException.
            entries.add(new BarEntry(i, Float.parseFloat(data.get(i))));
        }



        BarDataSet barDataSet = new BarDataSet(entries, "");
        // The first colour goes to the first bar and the second to the second, both with alpha
        // 0xcc.
        barDataSet.setColors(new int[]{Color.parseColor("#cc11a8f7"),Color.parseColor("#ccDB8B0C")});
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });


        BarData barData = new BarData(barDataSet);
        // Bars at half the slot width leave space around each bar.
        barData.setBarWidth(0.5f);
        chart.setData(barData);

        chart.invalidate();
    }




    /**
     * Only sets background, shadow, highlight and border options; axes, legend and data are left
     * to other methods.
     */
    public static void initTotalBarChar(BarChart barChart) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)


    }


    /**
     * Sets up a 14-city percentage bar chart: fixed city names, left axis 0–100% and tilted
     * labels, with isfromzero choosing between two label alignments.
     */
    public static void initBarChar(BarChart barChart,boolean isfromzero) {
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 14 labels, one per fixed city name.
        xAxis.setLabelCount(14);
        xAxis.setLabelRotationAngle(-35f);

        // isfromzero starts the axis at 0 with names[v]; otherwise the axis starts at -0.5 and the
        // label at v shows names[v+1].
        if (isfromzero){
            xAxis.setAxisMinimum(0f);
        }else{
            xAxis.setAxisMinimum(-0.5f);
        }
        final ArrayList<String> names = new ArrayList<>();
        names.add("石家庄");
        names.add("承德");
        names.add("张家口");
        names.add("秦皇岛");
        names.add("唐山");
        names.add("廊坊");
        names.add("保定");
        names.add("沧州");
        names.add("衡水");
        names.add("邢台");
        names.add("邯郸");
        names.add("雄安新区");
        names.add("定州");
        names.add("辛集");

        xAxis.setTextSize(10f);
        // Centred labels are drawn between grid positions, which is why the second branch shifts
        // the index by one.
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (isfromzero){
                        // From zero, v=0 shows 石家庄; in the other branch v=0 shows 承德, the second
                        // name.
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }else{
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                    }
                }catch (Exception e){
                    return "";
                }

            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);
        // The axis is capped at 100, so values are treated as percentages; bars above 100 are cut
        // off.
        axisLeft.setAxisMaximum(100f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label is truncated, not rounded: 59.9 shows as "59%".
                return (int)value+"%";
            }
        });


        // The right axis is disabled, so its grid, minimum and text settings have no visible
        // effect.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);
    }


    /**
     * Draws two grouped bar series (values1 and values2) per name with tilted names below, and a
     * marker that gets both series and their largest value.
     */
    public static void setBarCharData(Context context, BarChart barChart, ArrayList<String> names, ArrayList<Integer> colors, ArrayList<Float> values1, ArrayList<Float> values2) {


        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(names.size());
        xAxis.setLabelRotationAngle(-35f);

        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // Labels use names[v+1], matching the centred-label shift used by the other
                    // grouped charts.
                    return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setDrawGridLines(false);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        // valusmax is the largest value across both series, passed to the marker; it stays 0 if
        // every value is 0 or negative.
        float valusmax = 0;
        for (int i = 0; i < names.size(); i++) {
            // values1 and values2 need at least names.size() items each.
            entries.add(new BarEntry(i, values1.get(i)));
            entries2.add(new BarEntry(i, values2.get(i)));
            if (values1.get(i) > valusmax) {
                valusmax = values1.get(i);
            }
            if (values2.get(i) > valusmax) {
                valusmax = values2.get(i);
            }
        }

        BarDataSet barDataSet1 = new BarDataSet(entries, "");
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        // Each series is one colour: colors[0] for the first and colors[1] for the second, so
        // colors needs at least two items.
        barDataSet1.setColor(colors.get(0));
        barDataSet2.setColor(colors.get(1));


        BarData barData = new BarData(barDataSet1, barDataSet2);
        // Group width = 0.38·2 + 0.3 = 1.06.
        barData.setBarWidth(0.38f);

        // Group i starts at -0.7 + 1.06·i, so its centre is -0.17 + 1.06·i; e.g. group 0 is
        // centred at -0.17.
        barData.groupBars(-0.7f, 0.3f, 0f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });


        // The maximum is truncated to an int: 12.7 becomes 12.
        CustomBarBLChartMarkerView markerView = new CustomBarBLChartMarkerView(context, names, colors, values1, values2, "国家网", "省控网", (int) valusmax, true);
        barChart.setMarker(markerView);


        barChart.setData(barData);
        barChart.invalidate();
    }

    /**
     * Draws two grouped bar series per name from string lists, after turning empty strings into
     * "0" in the caller's lists, with values hidden and a marker that shows both series.
     */
    public static void setBarCharDataDT(final Context context, BarChart barChart,final ArrayList<String> names,final ArrayList<Integer> colors,final ArrayList<ArrayList<String>> values,ArrayList<String> titles) {
        barChart.setNoDataText("暂无数据");

        // Runs before parsing so empty strings parse as 0; it changes the caller's lists, so the
        // marker, which holds the same lists, also sees "0".
        initZero(values);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(names.size());
        xAxis.setLabelRotationAngle(-35f);

        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setDrawGridLines(false);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // Every value is parsed; text that is not a number still throws NumberFormatException
            // after initZero.
            entries.add(new BarEntry(i, Float.parseFloat(values.get(0).get(i))));
            entries2.add(new BarEntry(i, Float.parseFloat(values.get(1).get(i))));
        }

        BarDataSet barDataSet1 = new BarDataSet(entries, "");
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        barDataSet1.setColor(colors.get(0));
        barDataSet2.setColor(colors.get(1));

        barDataSet1.setDrawValues(false);

        barDataSet2.setDrawValues(false);


        // Same grouping as setBarCharData: groups 1.06 wide starting at -0.7.
        BarData barData = new BarData(barDataSet1, barDataSet2);
        barData.setBarWidth(0.38f);

        barData.groupBars(-0.7f, 0.3f, 0f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        // The marker gets the titles, colours, value lists and names, and setIsadd(true) is set on
        // it before it is attached.
        CustomHorBarChartMarkerView makeview = new CustomHorBarChartMarkerView(context,titles,colors,values,names);
        makeview.setIsadd(true);
        barChart.setMarker(makeview);

        barChart.setData(barData);
        barChart.invalidate();
    }


    /**
     * Three-series version of setBarCharDataDT: empty strings become "0", three bars per name and
     * three colours.
     */
    public static void setBarCharDataDT3Z(final Context context, BarChart barChart,final ArrayList<String> names,final ArrayList<Integer> colors,final ArrayList<ArrayList<String>> values,ArrayList<String> titles) {
        barChart.setNoDataText("暂无数据");

        initZero(values);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(names.size());
        xAxis.setLabelRotationAngle(-35f);

        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setDrawGridLines(false);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);

        barChart.setScaleEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        List<BarEntry> entries3 = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // values must hold at least three lists, each with at least names.size() items.
            entries.add(new BarEntry(i, Float.parseFloat(values.get(0).get(i))));
            entries2.add(new BarEntry(i, Float.parseFloat(values.get(1).get(i))));
            entries3.add(new BarEntry(i, Float.parseFloat(values.get(2).get(i))));
        }

        BarDataSet barDataSet1 = new BarDataSet(entries, "");
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        BarDataSet barDataSet3 = new BarDataSet(entries3, "");
        barDataSet1.setColor(colors.get(0));
        barDataSet2.setColor(colors.get(1));
        barDataSet3.setColor(colors.get(2));

        barDataSet3.setDrawValues(false);
        barDataSet1.setDrawValues(false);

        barDataSet2.setDrawValues(false);


        BarData barData = new BarData(barDataSet1, barDataSet2, barDataSet3);
        // Three bars of 0.26 plus a group space of 0.2 make groups 0.98 wide.
        barData.setBarWidth(0.26f);

        // Group i runs from -0.7 + 0.98·i and is centred at -0.21 + 0.98·i, e.g. 0.77 for i=1.
        barData.groupBars(-0.7f, 0.2f, 0f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        CustomHorBarChartMarkerView makeview = new CustomHorBarChartMarkerView(context,titles,colors,values,names);
        makeview.setIsadd(true);
        barChart.setMarker(makeview);

        barChart.setData(barData);
        barChart.invalidate();
    }


    // replaces empty values with "0" in place
    public static void initZero(final ArrayList<ArrayList<String>> values){
        // TextUtils.isEmpty is true for null as well as "", so null entries are also replaced with
        // "0"; values and each inner list must be non-null.
        for (int i=0;i<values.size();i++){
            for (int j=0;j<values.get(i).size();j++){
                if (TextUtils.isEmpty(values.get(i).get(j))){
                    values.get(i).set(j,"0");
                }
            }
        }

    }



    /**
     * Two grouped percentage series per name, shown on a left axis with "%" labels; timetype
     * "year" selects a different marker view class than all other values.
     */
    public static void setBarCharDataYYS(final Context context, BarChart barChart,final ArrayList<String> names,final ArrayList<Integer> colors,final ArrayList<ArrayList<String>> values, ArrayList<String> titles,final String timetype) {
        barChart.setNoDataText("暂无数据");

        // Empty strings are already "0" after this call, in the caller's lists too.
        initZero(values);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(names.size());
        xAxis.setLabelRotationAngle(-35f);

        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                } catch (Exception e) {
                    return "";
                }
            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds to the nearest integer: 37.6 shows as "38%".
                return Math.round(value) + "%";
            }
        });


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);
        // Every right-axis label would read "0", but the axis is disabled above, so none are
        // drawn.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "0";
            }
        });

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);

        barChart.setScaleEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (TextUtils.isEmpty(values.get(0).get(i))){
                entries.add(new BarEntry(i, 0f));
            }else{
                entries.add(new BarEntry(i, Float.parseFloat(values.get(0).get(i))));
            }
            if (TextUtils.isEmpty(values.get(1).get(i))){
                entries2.add(new BarEntry(i, 0f));
            }else{
                entries2.add(new BarEntry(i, Float.parseFloat(values.get(1).get(i))));
            }
        }

        BarDataSet barDataSet1 = new BarDataSet(entries, "");
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        barDataSet1.setColor(colors.get(0));
        barDataSet2.setColor(colors.get(1));

        barDataSet1.setDrawValues(false);

        barDataSet2.setDrawValues(false);


        BarData barData = new BarData(barDataSet1, barDataSet2);
        // Two bars of 0.35 plus 0.3 group space make groups exactly 1.0 wide.
        barData.setBarWidth(0.35f);

        // Starting at -0.6 with width 1.0, group i is centred at -0.1 + i, e.g. 1.9 for i=2.
        barData.groupBars(-0.6f, 0.3f, 0f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });
        // A null timetype makes equals throw NullPointerException; any value other than "year"
        // uses the horizontal marker.
        if (timetype.equals("year")) {
            CustomLongShowBarChartMarkerView makeview = new CustomLongShowBarChartMarkerView(context, titles, colors, values, names);
            makeview.setIsadd(true);
            makeview.setUnit("%");
            barChart.setMarker(makeview);
        } else {
            CustomHorBarChartMarkerView makeview = new CustomHorBarChartMarkerView(context,titles,colors,values,names);
            makeview.setIsadd(true);
            makeview.setUnit("%");
            barChart.setMarker(makeview);
        }


        barChart.setData(barData);
        barChart.invalidate();
    }


    /**
     * Draws one stacked bar per name from values1 and values2 with values hidden, and gives the
     * marker the largest stack total.
     */
    public static void setTotalDJBarCharData(Context context, BarChart barChart,boolean isfromzero, ArrayList<String> names, ArrayList<Integer> colors, ArrayList<Float> values1, ArrayList<Float> values2) {
        barChart.setNoDataText("暂无数据");

        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(names.size());
        xAxis.setLabelRotationAngle(-35f);
        // maxsum holds the tallest stack, i.e. the largest values1[i] + values2[i].
        float maxsum=0f;
        // isfromzero picks the axis start; the label formatter uses names[v+1] in both cases.
        if (isfromzero){
            xAxis.setAxisMinimum(0f);
        }else{
            xAxis.setAxisMinimum(-0.5f);
        }
        xAxis.setTextSize(10f);
        xAxis.setCenterAxisLabels(true);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + ""))+1);
                } catch (Exception e) {

                    return "";

                }

            }
        });

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setLabelCount(6);
        axisLeft.setTextSize(10f);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setDrawGridLines(false);


        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(10f);

        barChart.setExtraBottomOffset(10f);


        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);

        barChart.setScaleEnabled(false);

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values1.size(); i++) {
            // Each bar stacks values1[i] on the bottom and values2[i] above it; values2 needs at
            // least values1.size() items.
            entries.add(new BarEntry(i, new float[]{values1.get(i),values2.get(i)}));
            if (values1.get(i)+values2.get(i)>maxsum){
                // E.g. 3.5 + 4.8 = 8.3 becomes maxsum if it is the largest sum; it is passed to
                // the marker as 8.
                maxsum = values1.get(i)+values2.get(i);
            }
        }

        BarDataSet barDataSet = new BarDataSet(entries, "");
        // In a stacked set the colours go by stack position: colors[0] for values1 and colors[1]
        // for values2.
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);

        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f);


        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });


        CustomBarBLChartMarkerView markerView = new CustomBarBLChartMarkerView(context, names, colors, values1, values2, "国家网", "省控网", (int) maxsum, isfromzero);
        barChart.setMarker(markerView);

        // Auto scaling lets the y range follow the visible data instead of staying fixed.
        barChart.setAutoScaleMinMaxEnabled(true);
        barChart.setData(barData);
        barChart.invalidate();
    }





    /**
     * Bar chart set-up with a label per bar from names, the left axis hidden and the right axis
     * from 0.
     */
    public static void initHBarCharTotal(BarChart barChart,final ArrayList<String> names) {
        barChart.setNoDataText("暂无数据");
        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(names.size());


        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % 1==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";
            }
        });

        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);


        // Both y axes start at 0; the left one is hidden straight after, so the visible scale is
        // on the right.
        barChart.getAxisRight().setAxisMinimum(0f);

        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisLeft().setEnabled(false);



        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);


    }



    /**
     * Draws one stacked bar per position, stacking one value from each series in data, with a
     * marker given the titles, colours, raw lists and names.
     */
    public static void setHorDJBarCharData(Context context,BarChart barChart,ArrayList<ArrayList<String>> data,ArrayList<Integer> colors,  ArrayList<String> titles,ArrayList<String> names) {

        barChart.setNoDataText("暂无数据");

        // Empty strings become "0" in the caller's lists before they are parsed.
        initZero(data);
        List<BarEntry> entries = new ArrayList<>();
        // one stacked entry per position, one stack value per series
        ArrayList<float[]> newdata = new ArrayList<>();
        // Transposes series × positions into positions × series: data [[1,2],[3,4]] gives a stack
        // [1,3] at x 0 and [2,4] at x 1.
        for (int i = 0; i < data.get(0).size(); i++) {

            // The stack length equals the number of series; each series needs at least
            // data.get(0).size() items, and an empty data throws IndexOutOfBoundsException at
            // get(0).
            float[]dtail = new float[data.size()];
            for (int j=0;j<data.size();j++){
                dtail[j]=Float.parseFloat(data.get(j).get(i));
            }
            newdata.add(dtail);
        }
        // x is the position index, so stack i lines up with name i.
        for (int i=0;i<newdata.size();i++){
            entries.add(new BarEntry(i, newdata.get(i)));
        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        // Colours go by stack level, one per series.
        barDataSet.setColors(colors);

        barDataSet.setDrawValues(false);


        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f);

        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        // The marker receives the lists after initZero, so it sees "0" where the input was empty.
        CustomHorBarChartMarkerView markerView = new CustomHorBarChartMarkerView(context, titles, colors, data, names);
        barChart.setMarker(markerView);

        barChart.setAutoScaleMinMaxEnabled(true);
        barChart.setData(barData);
        barChart.invalidate();


    }



    /**
     * Same stacked build as setHorDJBarCharData; only the marker view class differs.
     */
    public static void setHorDJTuBarCharData(Context context,BarChart barChart, ArrayList<ArrayList<String>> data, ArrayList<Integer> colors,  ArrayList<String> titles, ArrayList<String> names) {

        barChart.setNoDataText("暂无数据");

        initZero(data);
        List<BarEntry> entries = new ArrayList<>();
        ArrayList<float[]> newdata = new ArrayList<>();
        for (int i = 0; i < data.get(0).size(); i++) {

            float[]dtail = new float[data.size()];
            for (int j=0;j<data.size();j++){
                dtail[j]=Float.parseFloat(data.get(j).get(i));
            }
            newdata.add(dtail);
        }
        for (int i=0;i<newdata.size();i++){
            entries.add(new BarEntry(i, newdata.get(i)));
        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);

        barDataSet.setDrawValues(false);


        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f);

        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        CustomHorTuBarChartMarkerView markerView = new CustomHorTuBarChartMarkerView(context, titles, colors, data, names);
        barChart.setMarker(markerView);

        barChart.setAutoScaleMinMaxEnabled(true);
        barChart.setData(barData);
        barChart.invalidate();


    }


    /**
     * Bar chart set-up with a label under every bar tilted -35 degrees, left axis from 0 and no
     * right axis.
     */
    public static void initVBarCharTotal(BarChart barChart,final ArrayList<String> names) {
        barChart.setNoDataText("暂无数据");

        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);

        barChart.setDrawBorders(false);
        barChart.setFitBars(true); // make the bar space symmetric (left & right)
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-35f);

        xAxis.setLabelCount(names.size());

        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    if (Integer.parseInt(NumberUtil.subZeroAndDot(value + "")) % 1==0){
                        return names.get(Integer.parseInt(NumberUtil.subZeroAndDot(value + "")));
                    }
                } catch (Exception e) {
                }
                return "";
            }
        });

        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#1E1E1E"));
        xAxis.setGranularity(1f);


        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);



        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);


        barChart.setScaleEnabled(false);


    }


    /**
     * Same stacked transpose as setHorDJBarCharData, with the vertical marker view.
     */
    public static void setVerDJBarCharData(Context context,BarChart barChart,ArrayList<ArrayList<String>> data,ArrayList<Integer> colors,  ArrayList<String> names,ArrayList<String> titles) {

        barChart.setNoDataText("暂无数据");

        initZero(data);
        List<BarEntry> entries = new ArrayList<>();
        ArrayList<float[]> newdata = new ArrayList<>();

        for (int i = 0; i < data.get(0).size(); i++) {

            float[]dtail = new float[data.size()];
            for (int j=0;j<data.size();j++){

                dtail[j]=Float.parseFloat(data.get(j).get(i));
            }
            newdata.add(dtail);
        }
        for (int i=0;i<newdata.size();i++){
            entries.add(new BarEntry(i, newdata.get(i)));
        }


        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setColors(colors);

        barDataSet.setDrawValues(false);


        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(0.5f);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtil.subZeroAndDot(value + "");
            }
        });

        // This marker receives names before titles, the reverse of the order setHorDJBarCharData
        // passes to its marker.
        CustomVerBarChartMarkerView markerView = new CustomVerBarChartMarkerView(context, names, colors, data, titles);
        barChart.setMarker(markerView);

        barChart.setAutoScaleMinMaxEnabled(true);
        barChart.setData(barData);
        barChart.invalidate();


    }


   /**
    * Fills a bar chart with 14 fixed sample stacks, each made of v, v+11 and v-11, in three fixed
    * colours, with a marker given fixed labels.
    */
   public static void setDJBarCharData(final Context context,BarChart barChart) {

       List<BarEntry> entries = new ArrayList<>();
       ArrayList<float[]> newdata = new ArrayList<>();

       ArrayList<String> data = new ArrayList<>();
       data.add("16");
       data.add("30");
       data.add("26");
       data.add("21");
       data.add("14");
       data.add("18");
       data.add("22");
       data.add("18");
       data.add("29");
       data.add("21");
       data.add("22");
       data.add("18");
       data.add("12");
       data.add("21");
       for (int i=0;i<data.size();i++){
           // "16" becomes the stack [16, 27, 5]; the smallest sample, 12, gives [12, 23, 1], so no
           // stack part goes negative.
           entries.add(new BarEntry(i,new float[]{Float.parseFloat(data.get(i)),Float.parseFloat(data.get(i))+11f,Float.parseFloat(data.get(i))-11f}));
       }


       BarDataSet barDataSet = new BarDataSet(entries, "");
       // Three colours, one for each stack level, in stack order.
       barDataSet.setColors(Color.parseColor("#4876FC"),Color.parseColor("#00D6B2"),Color.parseColor("#ff0000"));



       BarData barData = new BarData(barDataSet);
       barData.setBarWidth(0.5f);

       barData.setValueFormatter(new ValueFormatter() {
           @Override
           public String getFormattedValue(float value) {
               return NumberUtil.subZeroAndDot(value + "");
           }
       });

       // The marker receives fixed place and class names and the number 34.
       CustomBarDJChartMarkerView markerView = new CustomBarDJChartMarkerView(context,"唐山市","Ⅰ类","II类","III类", 34);
       barChart.setMarker(markerView);
       barChart.setAutoScaleMinMaxEnabled(true);
       barChart.setData(barData);
       barChart.invalidate();


   }

    /**
     * 获取显示的折线
     */
    public static LineDataSet getLineDataSet(List<Entry> entryList,int linecolor) {
        // Builds a line set where the line and solid, hole-less 2-unit circles share linecolor;
        // drawing values and other options stay at library defaults.
        LineDataSet mLineDataSet = new LineDataSet(entryList, "");
        //折线宽度
        mLineDataSet.setCircleRadius(2.0f);
        mLineDataSet.setLineWidth(1.0f);
        //折点样式
        mLineDataSet.setCircleColor(linecolor);
        mLineDataSet.setDrawCircleHole(false);
        //折线颜色
        mLineDataSet.setColor(linecolor);
        return mLineDataSet;
    }



    /**
     * Pie label formatter that writes the slice label, a line break, the value with one decimal
     * plus "%", and in brackets the entry's Y truncated to whole days.
     */
    public static  class MyValueFormatter extends ValueFormatter {

        /**
         * Stored by the constructor but not read by either formatting method.
         */
        private String txt;
        private DecimalFormat mFormat;

        /**
         * The pattern groups thousands and keeps one decimal: 1234.56 formats as "1,234.6" where
         * the default locale uses commas for grouping.
         */
        public MyValueFormatter(String txt) {
            this.txt = txt;
            // "###,###,###,##0.0" --> for floats

            mFormat = new DecimalFormat("###,###,###,##0.0");

        }


        /**
         * value and entry.getY() can differ: when the chart uses percent values, value is the
         * slice's share while getY stays the raw count, e.g. "优:\n25.0%(3天)".
         */
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

            // The line separator comes from the system property, so the label splits onto two
            // lines.
            return ((PieEntry) entry).getLabel()+":"+ System.getProperty("line.separator")+ mFormat.format(value)+"%" + "(" + (int) entry.getY() + "天)";

        }

        /**
         * The pie renderer calls this for each slice label; it forwards to the four-argument
         * method with a null handler, which that method never reads.
         */
        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            return getFormattedValue(value, pieEntry, 0, null);
        }
    }



    /**
     * Appends a fixed unit to the formatted value, e.g. "个" or "天"; an empty unit leaves the
     * number alone.
     */
    public static class MyValueFormatter2 extends ValueFormatter {

        /**
         * The unit text appended after each value; the constructor replaces the "" default.
         */
        String dw = "";

        public MyValueFormatter2(String dw) {
            this.dw = dw;
        }

        /**
         * The float is turned into text, passed through NumberUtil.subZeroAndDot, and the unit is
         * appended after it.
         */
        @Override
        public String getFormattedValue(float v) {

            //设置格式
            return NumberUtil.subZeroAndDot(v + "") + dw;
        }
    }

}

// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a line chart view. It keeps the
// lines, axes, limit lines and marker the app gives it, draws them plainly (grid, labels through
// the axis formatters, lines, fill, circles, the tapped point's marker) and reports a tapped point
// to the app's listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View implements LineDataProvider {

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private Highlight highlight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Recomputes the value ranges after the data changed. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Marks the point of h (null clears the mark) and, when asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null ? null : entryFor(h);
        highlight = entry == null ? null : h;
        if (callListener && listener != null) {
            if (entry == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlight;
    }

    private Entry entryFor(Highlight h) {
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /** [min, max] of the x values: the axis' fixed range, else the data's. */
    private float[] xRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                min = Math.min(min, set.getEntryForIndex(i).getX());
                max = Math.max(max, set.getEntryForIndex(i).getX());
            }
        }
        return range(xAxis, min, max, 0f, 0f);
    }

    /** [min, max] of a y axis: its fixed range, else the data's with the axis' spaces. */
    private float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set instanceof LineDataSet && set.getEntryCount() > 0) {
                min = Math.min(min, ((LineDataSet) set).getYMin());
                max = Math.max(max, ((LineDataSet) set).getYMax());
            }
        }
        float span = Math.max(max - min, 1f);
        return range(axis, min, max, span * axis.getSpaceBottom() / 100f, span * axis.getSpaceTop() / 100f);
    }

    private static float[] range(AxisBase axis, float dataMin, float dataMax, float below, float above) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - below;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + above;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    private float left() {
        return axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? 36 * density : 8 * density;
    }

    private float right() {
        return getWidth() - (axisRight.isEnabled() ? 36 * density : 8 * density);
    }

    private float top() {
        return 10 * density;
    }

    private float bottom() {
        return getHeight() - 20 * density;
    }

    private float px(float x, float[] xr) {
        return left() + (x - xr[0]) / (xr[1] - xr[0]) * (right() - left());
    }

    private float py(float y, float[] yr) {
        return bottom() - (y - yr[0]) / (yr[1] - yr[0]) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] xr = xRange();
        float[] yr = yRange(axisLeft);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left(), top(), right(), bottom(), paint);
        }
        drawXAxis(canvas, xr);
        drawYAxis(canvas, axisLeft, yr, left(), Paint.Align.RIGHT);
        if (axisRight.isEnabled()) {
            drawYAxis(canvas, axisRight, yRange(axisRight), right(), Paint.Align.LEFT);
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = py(line.getLimit(), yr);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * density);
            canvas.drawLine(left(), y, right(), y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getTextColor());
            paint.setTextSize(line.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            boolean above = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            canvas.drawText(line.getLabel() == null ? "" : line.getLabel(), right(), above ? y - 2 * density : y + paint.getTextSize(), paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawLine(canvas, set, xr, yr);
        }
        if (highlight != null) {
            float x = px(highlight.getX(), xr);
            float y = py(highlight.getY(), yr);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(density);
            canvas.drawLine(x, top(), x, bottom(), paint);
            Entry entry = entryFor(highlight);
            if (marker != null && entry != null) {
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, x, y);
            }
        }
    }

    private void drawXAxis(Canvas canvas, float[] xr) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int count = xAxis.getLabelCount();
        paint.setTextSize(xAxis.getTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float value = xr[0] + i * (xr[1] - xr[0]) / (count - 1);
            float x = px(value, xr);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top(), x, bottom(), paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                boolean onTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
                canvas.drawText(xAxis.getFormattedLabel(value), x, onTop ? top() : bottom() + paint.getTextSize() + 2 * density, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left(), bottom(), right(), bottom(), paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] yr, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            float value = yr[0] + i * (yr[1] - yr[0]) / (count - 1);
            float y = py(value, yr);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left(), y, right(), y, paint);
            }
            boolean skip = (value == 0f && !axis.isYZeroShow()) || (i == count - 1 && !axis.isDrawTopYLabelEntryEnabled());
            if (axis.isDrawLabelsEnabled() && !skip) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                float gap = align == Paint.Align.RIGHT ? -2 * density : 2 * density;
                canvas.drawText(axis.getFormattedLabel(value), x + gap, y, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, top(), x, bottom(), paint);
    }

    private void drawLine(Canvas canvas, ILineDataSet set, float[] xr, float[] yr) {
        if (set.getEntryCount() == 0 || !(set instanceof LineDataSet)) {
            return;
        }
        LineDataSet line = (LineDataSet) set;
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(px(e.getX(), xr), py(e.getY(), yr));
            } else {
                path.lineTo(px(e.getX(), xr), py(e.getY(), yr));
            }
        }
        if (line.isDrawFilledEnabled()) {
            float fillTo = line.getFillFormatter() != null ? line.getFillFormatter().getFillLinePosition(set, this) : yr[0];
            Path fill = new Path(path);
            fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX(), xr), py(fillTo, yr));
            fill.lineTo(px(set.getEntryForIndex(0).getX(), xr), py(fillTo, yr));
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(line.getColor());
        paint.setStrokeWidth(line.getLineWidth() * density / 2);
        canvas.drawPath(path, paint);
        if (line.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX(), xr), py(e.getY(), yr), line.getCircleRadius() * density, paint);
            }
        }
    }

    /** A tap marks the nearest point (within 48 dp) and tells the listener; a tap elsewhere clears the mark. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] xr = xRange();
            float[] yr = yRange(axisLeft);
            Highlight nearest = null;
            float best = 48 * density;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = (float) Math.hypot(px(e.getX(), xr) - event.getX(), py(e.getY(), yr) - event.getY());
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            highlightValue(nearest, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

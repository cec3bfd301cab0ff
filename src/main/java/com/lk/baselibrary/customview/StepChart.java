/*
 * Renders seven integer values as a smoothed line chart: each value gets a point, a value label, a
 * ringed marker and a date label, with a gradient fill under the curve, a bottom rule and guide
 * lines at 3000 to 15000. updateTime stores the two lists and requests a redraw, and onMeasure
 * records the view size. Each onDraw recomputes the vertical scale, the point positions in xyList
 * and the path in baseLinePath from the current data and size. Both lists must hold at least seven
 * entries, because indices 0 to 6 are read without a size check.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName StepChart
 * @Description 步数曲线图
 */
public class StepChart extends View {

    private Paint linePaint;

    private float oneHeight;
    /**
     * Horizontal unit: the width is split into 28 of these, four per point.
     */
    private float oneWidth;
    private float sumWidth;

    private float sumHeight;

    private float maxTime;
    private Paint shadowPaint;
    private Paint textPaint;
    private Paint scorePaint;
    private float smoothness = 0.36f;//贝塞尔曲线系数
    private Paint baseShadow;
    private Paint circlePaint;
    private Paint circlePaint2;
    /**
     * Bottom band in pixels (35dp) kept under the plot for the date labels; points and guide lines
     * are both lifted by it.
     */
    private float buttomHeiht = 0;
    /*保存所有数据点*/
    private ArrayList<PointF> xyList;

    private ArrayList<Integer> timeList;
    private ArrayList<String> dataList;

    private Paint mPaint;

    public StepChart(Context context) {
        super(context);
        initPaint();
    }



    public StepChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#17CAAA"));
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(dp2px(getContext(),12));
        linePaint.setStrokeWidth(dp2px(getContext(),1));

        shadowPaint =new Paint();
        shadowPaint.setColor(Color.parseColor("#CBF2ED"));
        shadowPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dp2px(getContext(),11));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#8BE4D4"));
        circlePaint.setStrokeWidth(dp2px(getContext(),2));
        circlePaint.setStyle(Paint.Style.STROKE);

        circlePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint2.setColor(Color.WHITE);
        circlePaint2.setStyle(Paint.Style.FILL);

        baseShadow = new Paint();
        baseShadow.setAntiAlias(true);
        baseShadow.setColor(0x50FFFFFF);
        baseShadow.setStyle(Paint.Style.FILL);
        buttomHeiht= dp2px(35);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#17CAAA"));
        mPaint.setStrokeWidth(dp2px(getContext(),2));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);


        scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setStrokeCap(Paint.Cap.ROUND);
        scorePaint.setColor(Color.parseColor("#DDDDDD"));
        scorePaint.setStrokeWidth(dp2px(0.5f));
        baseLinePath = new Path();
    }

    /**
     * The plot height is the view height minus the bottom band and two text heights of headroom,
     * spread over maxTime units. For example, a 400px view with a 70px band and 15px text leaves
     * 300px, which over 20000 gives 0.015px per unit; a value equal to maxTime then lands two text
     * heights below the top, with room for its label.
     */
    private void measure() {
        maxTime = 20*1000;
        for (int i =0;i<7;i++){
            if (maxTime<=timeList.get(i)){
                maxTime = timeList.get(i);
            }
        }
        if (maxTime<20){
            maxTime = 20;
        }
        Rect timeRect = new Rect();
        textPaint.getTextBounds("分", 0, 1, timeRect);
        oneHeight = (sumHeight-buttomHeiht-timeRect.height() * 2) / maxTime;
        oneWidth = sumWidth / 28f;
    }

    /**
     * The lists are stored before the checks, so null or empty input still replaces the old data;
     * then no redraw is requested, and any later onDraw draws nothing.
     */
    public void updateTime(ArrayList<Integer> timeList,ArrayList<String > dataList) {
        this.timeList = timeList;
        this.dataList = dataList;
        if(this.timeList==null||this.timeList.size()<=0){
            return;
        }
        if(this.dataList==null||this.dataList.size()<=0){
            return;
        }
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        sumHeight = getMeasuredHeight();
        sumWidth = getMeasuredWidth();
    }

    /**
     * Holds the curve after toDrawLine strokes it; drawArea then extends and closes the same path
     * for the fill, and it is reset at the start of each toDrawLine.
     */
    private Path baseLinePath;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(timeList==null||dataList==null||timeList.isEmpty()||dataList.isEmpty()){
            return;
        }

         maxTime = getMaxTime(timeList);

        // Order matters: measure needs the size from onMeasure, toGetXy needs oneWidth and
        // oneHeight, and toDrawLine needs the points.
        measure();

        toGetXy();

        toDrawLine(canvas);

    }

    /**
     * Point i sits at x = oneWidth·(1 + 4i) plus a 13dp shift, and its y maps the value up from
     * the bottom and is then lifted by the band. For example, a 280px width gives oneWidth 10, so
     * at density 2 x runs from 36 to 276; a value of 10000 at 0.015px per unit in a 400px view
     * with a 70px band gives y = 400 − 150 − 70 = 180.
     */
    private void toGetXy() {
        int dp2px = dp2px(13);
        xyList = new ArrayList<>();
        for (int i =0;i<7 ;i++){
            float x = oneWidth+oneWidth*i*4;//固定x值 随着条目增加而加长
            float y = sumHeight - oneHeight * timeList.get(i);
            PointF pointF =new PointF(x+dp2px,y-buttomHeiht);
            xyList.add(pointF);
        }
    }

  private void toDrawLine(Canvas canvas) {
      if (xyList==null||xyList.size()==0){
          return;
      }
      List<PointF> points = new ArrayList<>();
      points.addAll(xyList);
      baseLinePath.reset();
      baseLinePath.moveTo(points.get(0).x, points.get(0).y);
      float control_x;
      float control_y;
      float control_x_for_every;
      float control_y_for_every = 0;
      float control_x_for_last = 0;
      float control_y_for_last = 0;
      // Each segment's tangent offset is half the chord from the previous point to the next one,
      // scaled by smoothness. The second control point sits that far before the current point, and
      // the next segment's first control sits the same offset after it, so the tangents at each
      // joint line up and the curve has no corners. The first segment starts with a zero offset.
      for (int j = 1; j < points.size(); j++) {
          PointF my_point_for_current;
          PointF my_point_for_last;
          my_point_for_current = points.get(j);
          my_point_for_last = points.get(j - 1);
          control_x = my_point_for_last.x + control_x_for_last;
          control_y = my_point_for_last.y + control_y_for_last;
          // The last point has no successor, so the current point stands in for the next one.
          PointF touch_point = points.get(j + 1 < points.size() ? (j + 1) : j);
          control_x_for_every = (touch_point.x - my_point_for_last.x) / 2 * smoothness;
          control_y_for_every = (touch_point.y - my_point_for_last.y) / 2 * smoothness;
          // For example, previous (36,180), current (76,100) and next (116,180) give an offset of
          // (116−36)/2·0.36 = 14.4 in x and 0 in y, so the second control point is (61.6,100).
          float control_x_end = my_point_for_current.x - control_x_for_every;
          float control_y_end = my_point_for_current.y - control_y_for_every;
          //判断镜像后的控制点是否有效
          if (control_y == my_point_for_current.y) {
              // When the first control point is already level with the current point, the second
              // control is levelled too, so the segment ends horizontally.
              control_y_end = control_y;
          }

          baseLinePath.cubicTo(control_x, control_y,
                  control_x_end, control_y_end,
                  my_point_for_current.x, my_point_for_current.y);

          // 下一段曲线的起始控制点沿用本段的偏移量
          control_x_for_last = control_x_for_every;
          control_y_for_last = control_y_for_every;
      }
      canvas.drawPath(baseLinePath, mPaint);

      //绘制点 圆圈
      for(int i=0; i<points.size(); i++){
          float x = points.get(i).x;
          float y = points.get(i).y;

          String str = String.valueOf(timeList.get(i));
          Rect timeRect = new Rect();
          //测试给定字符的边界范围
          linePaint.getTextBounds(str, 0, str.length(), timeRect);
          //画字体
          canvas.drawText(str,x-timeRect.width() / 2,y-dp2px(6),linePaint);
          canvas.drawCircle(x,y,dp2px(3),circlePaint);
          canvas.drawCircle(x,y,dp2px(2),circlePaint2);
          Rect dateRect = new Rect();
          textPaint.getTextBounds(dataList.get(i),0,dataList.get(i).length(),dateRect);
          canvas.drawText(dataList.get(i),x-(dateRect.width()/2),sumHeight-dp2px(2),textPaint);
      }

      //绘制阴影
    drawArea(canvas,points);


    //绘制底部横线
        drawBottomLine(canvas);

        //绘制横线和数字
        drawLine(canvas);

  }

    /**
     * Each guide uses the same mapping as the points, sumHeight − oneHeight·value − band, so a
     * 6000 value lies on the 6000 line. Its label sits at the left edge, half a text height plus
     * 4dp above the line. Because measure keeps maxTime at 20000 or more, the 15000 line stays
     * inside the plot.
     */
    private void drawLine(Canvas canvas) {

        Rect timeRect = new Rect();
        float height=sumHeight- oneHeight *3000;
        scorePaint.getTextBounds("3000", 0, 4, timeRect);
        canvas.drawText("3000",0,height-buttomHeiht-timeRect.height()/2-dp2px(4),textPaint);
        canvas.drawLine(0,height-buttomHeiht,sumWidth,height-buttomHeiht,scorePaint);

        float height1=sumHeight- oneHeight *6000;
        canvas.drawText("6000",0,height1-buttomHeiht-timeRect.height()/2-dp2px(4),textPaint);
        canvas.drawLine(0,height1-buttomHeiht,sumWidth,height1-buttomHeiht,scorePaint);

        float height2=sumHeight- oneHeight *9000;
        canvas.drawText("9000",0,height2-buttomHeiht-timeRect.height()/2-dp2px(4),textPaint);
        canvas.drawLine(0,height2-buttomHeiht,sumWidth,height2-buttomHeiht,scorePaint);

        float height3=sumHeight- oneHeight *12000;
        canvas.drawText("12000",0,height3-buttomHeiht-timeRect.height()/2-dp2px(4),textPaint);
        canvas.drawLine(0,height3-buttomHeiht,sumWidth,height3-buttomHeiht,scorePaint);

        float height4=sumHeight- oneHeight *15000;
        canvas.drawText("15000",0,height4-buttomHeiht-timeRect.height()/2-dp2px(4),textPaint);
        canvas.drawLine(0,height4-buttomHeiht,sumWidth,height4-buttomHeiht,scorePaint);
    }

    private void drawBottomLine(Canvas canvas) {
        Rect timeRect = new Rect();
        scorePaint.getTextBounds("0", 0, 1, timeRect);
        canvas.drawLine(0,sumHeight-dp2px(15)-timeRect.height()/2,sumWidth,sumHeight-dp2px(15)-timeRect.height()/2,scorePaint);
    }

    private void drawArea(Canvas canvas, List<PointF> list) {
        // Stops at 50%, 65% and 85% of the view height, so the top half gets the first colour;
        // with a shader set, only the alpha (0x50) of the paint colour still affects the fill.
        LinearGradient gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), new int[]{Color.parseColor("#BAEFE6"),Color.parseColor("#D7F5F0"),
                Color.parseColor("#F9FEFD")}, new float[]{0.5f, 0.65f,0.85f}, Shader.TileMode.REPEAT);
        baseShadow.setShader(gradient);
        if (list.size()>0){
            if(xyList!=null&&xyList.size()>0){
                // The path still ends at the last curve point, so these lines drop to the band's
                // top edge and run back under the first point; close then turns the curve into a
                // filled area.
                baseLinePath.lineTo(xyList.get(list.size()-1).x,sumHeight-buttomHeiht);
                baseLinePath.lineTo(xyList.get(0).x,sumHeight-buttomHeiht);
                baseLinePath.close();
                canvas.drawPath(baseLinePath,baseShadow);
            }
        }
    }
     /**
      * Adding 0.5 before the int cast rounds to the nearest pixel: 13dp at density 2.75 is 35.75,
      * plus 0.5 is 36.25, giving 36.
      */
     public int dp2px(float dp){
         float v = getResources().getDisplayMetrics().density;
         return (int) (v * dp + 0.5f);
     }
    /**
     * Takes the largest of the first seven values, raises it to at least 10 and adds 20%; for
     * example, 8000 gives 9600. It also writes that value into maxTime.
     */
    public float getMaxTime(List<Integer> timeList) {
        maxTime = 0;
        for (int i = 0; i < 7; i++) {
            if (maxTime < timeList.get(i)) {
                maxTime = timeList.get(i);
            }
        }
        if (maxTime <= 10) {
            maxTime = 10;
        }
        maxTime = (float) (maxTime * (1.2));
        return maxTime;
    }

    /**
     * dp转px高分辨率计算法
     */
    public int dp2px(Context context, float dp){
        float v = context.getResources().getDisplayMetrics().density;
        return (int) (v * dp + 0.5f);
    }

    public float dp2px(Resources resources, float dp){
        float v = resources.getDisplayMetrics().density;
        return v * dp + 0.5f;
    }

    /**
     * sp值转换为px
     */
    public float sp2px(Resources resources,float sp){
        float scaledDensity = resources.getDisplayMetrics().scaledDensity;
        return sp * scaledDensity;
    }
}

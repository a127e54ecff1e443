/*
 * Custom view that draws a yellow figure shaped like a gauge: a rectangle outline, a horizontal
 * line at two thirds of the height, a vertical centre line, and a short tick placed by the sine of
 * angle, labelled in red with the angle in degrees. setSize supplies the dimensions onDraw uses;
 * until it is called they are all 0, so every shape collapses onto the origin.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MyView extends View {

  private int width; //视图相关信息
  private int height;
  private int offsetX;
  private int offsetY;
  private int maxValue = 100;
  private int minValue = 50;
  private int origin = 0;
  private int angle = 15; //需要旋转的角度

  public MyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Width and height are reduced by the offsets when drawing; nothing here calls invalidate, so
   * the caller must trigger a redraw to see new values.
   */
  public void setSize(int width, int height, int offsetX, int offsetY) {
    this.width = width;
    this.height = height;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public void onDraw(Canvas canvas) {
    // 创建画笔
    Paint p = new Paint();
    p.setColor(Color.YELLOW); // 画笔为黄色
    p.setAlpha(250);
    p.setAntiAlias(true);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(10f);

    // 画矩形边框
    canvas.drawRect(
        origin,
        origin,
        width - offsetX,
        height - offsetY,
        p);

    //2/3 高度处的横线
    canvas.drawLine(
        0,
        (height - offsetY) / 3 * 2,
        width,
        (height - offsetY) / 3 * 2,
        p);

    //分割中线
    canvas.drawLine(
        (width - offsetX) / 2,
        0,
        (width - offsetX) / 2,
        height - offsetY,
        p);

    //旋转的指针
    int line = (width - offsetX) / 2; //指针的长度
    // The tick's x is the centre plus sin(angle) times half the width, and it rises 20 px from the
    // two-thirds line. Integer division truncates first: width 400, offsetX 0, height 300, offsetY
    // 0 and angle 15 give x = 200 + 0.2588 × 200 ≈ 251.8 and y from 200 up to 180.
    canvas.drawLine(
        (float) ((width - offsetX) / 2 + Math.sin(Math.PI / 180 * angle) * line),
        (height - offsetY) / 3 * 2,
        (float) ((width - offsetX) / 2 + Math.sin(Math.PI / 180 * angle) * line),
        (height - offsetY) / 3 * 2 - 20,
        p);

    canvas.drawLine(
        (float) ((width - offsetX) / 2 + Math.sin(Math.PI / 180 * angle) * line),
        (height - offsetY) / 3 * 2,
        (float) ((width - offsetX) / 2 + Math.sin(Math.PI / 180 * angle) * line),
        (height - offsetY) / 3 * 2 - 20,
        p);

    //输出当前的角度
    String text = angle + " ° ";
    Paint paint = new Paint();
    paint.setStrokeWidth(3f);
    paint.setTextSize(40);
    paint.setColor(Color.RED);
    paint.setTextAlign(Paint.Align.LEFT);

    Rect rect = new Rect();
    paint.getTextBounds(text, 0, text.length(), rect);

    // The label starts 20 px left of the tick and 50 px below the two-thirds line.
    canvas.drawText(
        text,
        (float) ((width - offsetX) / 2 + Math.sin(Math.PI / 180 * angle) * line
            - 20),
        (height - offsetY) / 3 * 2 + 50,
        paint);

    super.onDraw(canvas);
  }
}

/*
 * Draws a circular countdown: a full ring in the first color, an arc in the second color that
 * grows clockwise from the top as progress goes from 0 to maxProgress (200), and a red disc in the
 * middle. startCountDown drives progress with a linear ValueAnimator over the given time and
 * redraws on each step. onDraw turns progress into the arc's sweep and calls the finish listener
 * once progress reaches 200. resetCountDown returns the animator to its start and calls the
 * listener too. Ring width, colors, shadow color and gradient use come from styled attributes read
 * in the three-argument constructor.
 */
package com.elrabex.caikerr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CountDownProgressBar extends View {
    //第一圈的颜色
    private int firstColor;
    //第二圈的颜色
    private int secondColor;
    //圆环的宽度
    private int circleWidth;
    //中间显示时间的大小
    private int textSizePx;
    //画圆环的画笔
    private Paint arcPaint;
    //画背景色的画笔
    private Paint bgPaint;
    //定时用的变量
    private int maxProgress = 200;
    private float sweepAngle;
    private int durationMs;
    private OnCountDownFinishListener listener;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The view is a square whose side is the smallest of the screen's width and height and the
        // two spec sizes; specs of 300×400 on a 1080×2280 screen give 300×300.
        int widthPixel = getResources().getDisplayMetrics().widthPixels;
        int heightPixel = getResources().getDisplayMetrics().heightPixels;
        int withdefaultValue = MeasureSpec.getSize(widthMeasureSpec);
        int heigthdefaultValue = MeasureSpec.getSize(heightMeasureSpec);

        int minWidth = Math.min(widthPixel, withdefaultValue);
        int minHeight = Math.min(heightPixel, heigthdefaultValue);

        int minSize = Math.min(minWidth, minHeight);
        setMeasuredDimension(minSize, minSize);

    }

    /**
     * The stroke is centered on the path, so the radius is cut by half the ring width to keep the
     * ring inside the view: width 200 and a 12 px ring give center 100 and radius 94.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //控件的宽度
        int mWidth = getWidth();
        //圆心x坐标
        int centerX = mWidth / 2;
        // 绘制进度
        drawProgressArc(canvas, centerX, centerX - circleWidth / 2);
        //绘制中心圆
        drawCenterCircle(canvas, centerX);

    }

    /**
     * The shader is cleared first so the base ring is not painted with a gradient left from the
     * last draw. When a shader is set, it takes the place of the paint color.
     */
    private void drawProgressArc(Canvas canvas, int centerXY, int radius){

        // 绘制底层圆
        arcPaint.setShader(null);
        arcPaint.setColor(firstColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerXY, centerXY, radius, arcPaint);


        //绘制有色圆弧
        RectF oval=new RectF(centerXY - radius , centerXY - radius,centerXY + radius , centerXY + radius );

        if (useGradient) {
            // The gradient runs corner to corner, inset by the ring width, and mirrors beyond
            // that.
            Shader mShader = new LinearGradient(circleWidth, circleWidth, getMeasuredWidth() - circleWidth, getMeasuredHeight() - circleWidth, colorArray, null, Shader.TileMode.MIRROR);
            arcPaint.setShader(mShader);
        }
        arcPaint.setShadowLayer(10,10,10, shadowColor);
        arcPaint.setColor(secondColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // progress 50 of 200 gives 90°; the arc starts at -90°, which is 12 o'clock.
        sweepAngle = progress * 360.0f / maxProgress * 1.0f;
        canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);
    }

    private void drawCenterCircle(Canvas canvas, int centerXY) {
        //中心圆
        int centerRadius = 50;
        int remainTime = (maxProgress - progress) * (durationMs / 1000) / maxProgress;
        String timeText = "";
        if (maxProgress != progress) {
            timeText = (remainTime / 60 < 10 ? "0" + remainTime / 60 : remainTime / 60) + ":" + (remainTime % 60 < 10 ? "0" + remainTime % 60 : remainTime % 60);
        }

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        canvas.drawCircle(centerXY, centerXY, centerRadius, paint);
        // Checked on every draw, so the listener runs again on each redraw while progress stays at
        // 200 and must tolerate repeat calls.
        if (maxProgress == progress && listener != null) {
            listener.onFinish();
        }
    }

    //是否使用渐变色
    private boolean useGradient = false;

    //自定义属性值 弧形和中心点之间的渐变色
    private int[] colorArray = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
    //定时器
    ValueAnimator animator = null;

    private int shadowColor = 0xff0000ff;
    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //设置圆环的宽度
    public void setCircleWidth(int circleWidth) {
        // Takes dp: 6 at density 3 becomes 18 px, applied to the paint at once.
        this.circleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleWidth, getResources().getDisplayMetrics());
        //重新设置圆圈的宽度
        arcPaint.setStrokeWidth(this.circleWidth);
        this.invalidate();
    }
    public void setFirstColor(int color){
        firstColor = color;
        arcPaint.setColor(firstColor);
        this.invalidate();
    }
    public void setSecondColor(int color){
        secondColor = color;
        arcPaint.setColor(secondColor);
        this.invalidate();
    }
    //设置圆弧渐变色
    public void setColorArray(int[] colors){
        colorArray = colors;
        this.invalidate();
    }


    public CountDownProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        //获取定义的自定义属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.C, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case R.styleable.C_circleWidth:
                    //圆圈的宽度默认为6dp
                    this.circleWidth = a.getDimensionPixelSize(attr, (int) dpToPx(6));
                    break;
                case R.styleable.C_countTextSize:
                    //默认为40dp
                    this.textSizePx = a.getDimensionPixelSize(attr, (int) dpToPx(40));
                    break;
                case R.styleable.C_firstColor:
                    this.firstColor = a.getColor(attr, Color.LTGRAY);
                    break;
                case R.styleable.C_secondColor:
                    this.secondColor = a.getColor(attr, Color.RED);
                    break;
                case R.styleable.C_shadowColor:
                    this.shadowColor = a.getColor(attr, 0xff0000ff);
                    break;
                case R.styleable.C_useGradient:
                    this.useGradient = a.getBoolean(attr, false);
                    break;
            }
        }
        // recycle must follow the reads; the array cannot be used afterwards.
        a.recycle();
        // 弧形画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);//抗锯齿
        arcPaint.setDither(true);
        // Uses the width read above, so the paint is built after the attribute loop.
        arcPaint.setStrokeWidth(circleWidth);
        //背景画笔
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);//抗锯齿
        bgPaint.setDither(true);
    }

    //开始倒计时
    public void startCountDown(int time, OnCountDownFinishListener listener) {
        this.listener = listener;
        durationMs = time + 1000;
        // A countdown still running stops writing progress before the new one starts.
        if (animator != null) {
            animator.cancel();
        }
        // Steps through whole values from 0 to 200. Each update stores progress and posts a
        // redraw, which may be called from any thread.
        animator = ValueAnimator.ofInt(0, maxProgress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            public void onAnimationUpdate(ValueAnimator animation){
                progress = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(time);
        animator.start();
    }
    //重置倒计时
    public void resetCountDown(int duration) {
        // Needs the animator made by startCountDown. The listener call at the end means a reset
        // also counts as a finish.
        animator.setDuration(duration);
        animator.setCurrentFraction(0.0f);
        postInvalidate();
        clearAnimation();
        if(listener!=null){
            listener.onFinish();
        }
    }
    //设置倒计时结束的监听事件
    public void setOnFinishListener(OnCountDownFinishListener listener){
        this.listener=listener;
    }
    int progress;
    /**
     * dp转px
     * @param dpVal
     * @return
     */
    public static float dpToPx(float dpVal) {
        // Uses the system density and adds 0.5 so the int cast rounds: 6 dp at 2.75 gives 16.5 +
        // 0.5 = 17.
        return (Resources.getSystem().getDisplayMetrics().density * dpVal + 0.5f);
    }
}

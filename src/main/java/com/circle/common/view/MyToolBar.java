package com.circle.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar, built in code: a back arrow on the left (shown once setBackFinish or
 * setLeftClick is called), a centred title, and a right text that can carry a drawable (shown
 * once setRight is called). The setters return the bar so calls can be chained.
 */
public class MyToolBar extends RelativeLayout {

    private static final int TEXT_COLOR = 0xFF333333;

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));

        ivLeft = new ImageView(context);
        ivLeft.setImageDrawable(new BackArrow(dp(2)));
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        ivLeft.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(TEXT_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvRight = new TextView(context);
        tvRight.setTextColor(TEXT_COLOR);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setCompoundDrawablePadding(dp(4));
        tvRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);
    }

    /** Wrapping its content, the bar is its minimum height; its full-height children would fill the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MyToolBar setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public MyToolBar setTitleText(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public String getTitleText() {
        return tvTitle.getText().toString();
    }

    /** Shows the back arrow; a click on it finishes the activity that holds the bar. */
    public MyToolBar setBackFinish() {
        return setLeftClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /** Shows the back arrow with the given click action. */
    public MyToolBar setLeftClick(OnClickListener listener) {
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public MyToolBar setRight(String text, OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
        return this;
    }

    public MyToolBar setRight(int resId, OnClickListener listener) {
        return setRight(getContext().getString(resId), listener);
    }

    /** Puts the drawable at the right of the right text; null removes it. */
    public MyToolBar setRightDrawable(Drawable drawable) {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A "<" chevron drawn with a path, so the bar needs no image resource. */
    private static class BackArrow extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrow(int strokeWidth) {
            paint.setColor(TEXT_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            size = strokeWidth * 10;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float half = b.height() / 2f;
            path.reset();
            path.moveTo(b.centerX() + half / 2f, b.top + half / 4f);
            path.lineTo(b.centerX() - half / 2f, b.centerY());
            path.lineTo(b.centerX() + half / 2f, b.bottom - half / 4f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

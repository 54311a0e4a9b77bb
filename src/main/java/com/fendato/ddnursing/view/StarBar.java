/*
 * Draws a row of starCount stars as a custom view, taking size, spacing, count and the two star
 * images from its XML attributes. The empty drawable is painted for every star. The filled image
 * is then drawn over it through a bitmap shader, with rectangles as wide as the current mark. A
 * touch, when enabled, maps the x position to a mark, rounds it with setStarMark and notifies the
 * listener.
 */
package com.fendato.ddnursing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fendato.ddnursing.R;

public class StarBar extends View {
    /**
     * The paint carries a shader of the filled-star bitmap. Because the shader moves with the
     * canvas translation, each rectangle drawn at (0,0) after a translate shows a whole star.
     */
    private Paint paint;
    private Drawable starEmptyDrawable;
    private Bitmap starFillBitmap;
    private int starDistance = 0;
    private int starSize;
    private int starCount = 5;
    /**
     * Current rating in stars. A mark of 2.5 means two full stars and half of the third.
     */
    private float starMark = 0;
    private boolean integerMark = false;
    private boolean clickAble = false;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        // Being clickable makes super.onTouchEvent return true, so the view keeps getting MOVE
        // events after DOWN.
        this.setClickable(true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starDistance = (int) ta.getDimension(R.styleable.StarBar_starDistance,0);
        // The default of 20 is in pixels. Both dimensions are cut to whole pixels.
        starSize = (int)ta.getDimension(R.styleable.StarBar_starSize,20);
        starCount = ta.getInteger(R.styleable.StarBar_starCount,5);
        starEmptyDrawable = ta.getDrawable(R.styleable.StarBar_starEmpty);
        // The fill drawable is rasterized at starSize, so starSize must be read before this line.
        starFillBitmap = drawableToBitmap(ta.getDrawable(R.styleable.StarBar_starFill));
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        // A null fill drawable leaves a null bitmap and no shader; onDraw returns early in that case.
        if (starFillBitmap != null) {
            paint.setShader(new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float starMark) {
        if (integerMark) {
            // Math.ceil rounds partial stars up, so 2.1 becomes 3. Otherwise the mark is rounded
            // to one decimal, so 2.34 becomes 2.3.
            this.starMark = (int) Math.ceil(starMark);
        } else {
            this.starMark = Math.round(starMark * 10) * 1.0f / 10;
        }
        // The listener is called on every set, even when the mark did not change.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(this.starMark);
        }
        invalidate();
    }

    public float getStarMark() {
        return this.starMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is size times count plus the gaps, for example 20*5 + 4*4 = 116. Height is one
        // star.
        setMeasuredDimension(starSize*starCount+starDistance*(starCount-1), starSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starFillBitmap == null || starEmptyDrawable == null) {
            return;
        }
        for (int i = 0; i < starCount; i++) {
            // Star i covers x from i*(distance+size) to that value plus size.
            starEmptyDrawable.setBounds(i * (starDistance + starSize), 0, i * (starDistance + starSize) + starSize, starSize);
            starEmptyDrawable.draw(canvas);
        }
        // Above one star, the first star is filled fully and each later star is reached by
        // translating one star plus one gap.
        if (starMark > 1) {
            canvas.drawRect(0, 0, starSize, starSize, paint);
            if (starMark - (int) starMark == 0) {
                // For a whole mark such as 3, i takes the values 1 and 2, which adds two more full
                // stars, three in total.
                for (int i = 1; i < starMark; i++) {
                    canvas.translate(this.starDistance + this.starSize, 0);
                    canvas.drawRect(0, 0, this.starSize, this.starSize, paint);
                }
            } else {
                // For 3.4, i takes the values 1 and 2, filling stars two and three. After one more
                // translate, 0.4 of the fourth star's width is filled.
                for (int i = 1; i < starMark - 1; i++) {
                    canvas.translate(this.starDistance + this.starSize, 0);
                    canvas.drawRect(0, 0, this.starSize, this.starSize, paint);
                }
                canvas.translate(this.starDistance + this.starSize, 0);
                canvas.drawRect(0, 0, Math.round((starMark - (int) starMark) * 10) * 1.0f / 10 * starSize, this.starSize, paint);
            }

        } else {
            // For a mark of 1 or less, a single rectangle covers the mark's share of the first
            // star: 0.5 fills half of it, and 1 fills all of it.
            canvas.drawRect(0, 0,  starMark * starSize, this.starSize, paint);
        }
    }

    public void setStarCount(int starCount) {
        // Only the count is stored. Width and drawing pick it up at the next measure and draw
        // passes.
        this.starCount = starCount;
    }

    public void setRating(int rating){
        // The argument is an int, so ceil and the tenth rounding leave it unchanged: 3 becomes
        // 3.0.
        if (integerMark) {
            this.starMark = (int) Math.ceil(rating);
        } else {
            this.starMark = Math.round(rating * 10) * 1.0f / 10;
        }
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(this.starMark);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickAble) {
            int x = (int) event.getX();
            // x is clamped to the range from 0 to the measured width, which keeps the mark between
            // 0 and starCount.
            if (x < 0) {
                x = 0;
            }
            if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Width per star includes the gaps. With width 116 and 5 stars that is 23.2
                    // per star, so x=58 gives 2.5, which becomes 3 with integer marks.
                    setStarMark(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    break;
                case MotionEvent.ACTION_MOVE:
                    setStarMark(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    break;
            }
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if(drawable==null) {
            return null;
        }
        // The bitmap is a starSize square in ARGB_8888, and the drawable is stretched to fill it.
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}

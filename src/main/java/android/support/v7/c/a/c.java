package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws three bars that morph into an arrow as progress goes from 0 to 1. Stroke style and all
 * sizes are read from the theme in the constructor.
 */
public class c extends Drawable {
  private final Paint paint;
  private final Path path;
  private float progress;
  private boolean spin;
  private boolean mirror;
  private int direction;
  private float gap;
  private final int size;
  private float barLength;
  private float arrowHeadLength;
  private float arrowShaftLength;
  private float barInset = 0.0f;
  /**
   * 45 degrees in radians. It is the angle the outer bars reach at full progress, and it sets the
   * corner inset barInset.
   */
  private static final float ARROW_ANGLE = (float) Math.toRadians(45.0D);

  public c(Context context) {
    this.paint = new Paint();
    this.path = new Path();
    this.mirror = false;
    this.direction = 2;

    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeJoin(Paint.Join.MITER);
    this.paint.setStrokeCap(Paint.Cap.BUTT);
    this.paint.setAntiAlias(true);
    // The TypedArray has to be read completely before recycle() below. None of its values may be
    // used after that call.
    TypedArray array = context
        .getTheme()
        .obtainStyledAttributes(
            null,
            android.support.v7.b.a.k.DrawerArrowToggle,
            android.support.v7.b.a.a_2.drawerArrowStyle,
            android.support.v7.b.a.j.Base_Widget_AppCompat_DrawerArrowToggle);
    this.a(array.getColor(android.support.v7.b.a.k.DrawerArrowToggle_color, 0));
    this.b(array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_thickness, 0.0F));
    this.a(array.getBoolean(android.support.v7.b.a.k.DrawerArrowToggle_spinBars, true));
    // The gap is rounded so that bar positions stay on whole pixels.
    this.c(Math.round(array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_gapBetweenBars, 0.0F)));
    this.size = array.getDimensionPixelSize(android.support.v7.b.a.k.DrawerArrowToggle_drawableSize, 0);
    this.barLength = Math.round(array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_barLength, 0.0F));
    this.arrowHeadLength = Math.round(array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_arrowHeadLength, 0.0F));
    this.arrowShaftLength = array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_arrowShaftLength, 0.0F);
    array.recycle();
  }

  /**
   * Linear interpolation, for example lerp(10, 20, 0.25) = 12.5. A percent outside 0..1
   * extrapolates, because nothing clamps it.
   */
  private static float lerp(float start, float end, float percent) {
    return start + (end - start) * percent;
  }

  public void a(int color) {
    if (color != this.paint.getColor()) {
      this.paint.setColor(color);
      this.invalidateSelf();
    }

  }

  @Override
  public void setAlpha(int alpha) {
    if (alpha != this.paint.getAlpha()) {
      this.paint.setAlpha(alpha);
      this.invalidateSelf();
    }

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
    this.invalidateSelf();
  }

  public void a(boolean spin) {
    if (this.spin != spin) {
      this.spin = spin;
      this.invalidateSelf();
    }

  }

  public void b(float thickness) {
    if (this.paint.getStrokeWidth() != thickness) {
      this.paint.setStrokeWidth(thickness);
      // barInset is half the thickness times cos 45°, so a thickness of 4 gives 2 × 0.7071 ≈ 1.41.
      // The middle bar is shortened by this much at each end, and the outer bars end here at full
      // progress.
      this.barInset = (float) (thickness / 2.0F * Math.cos(ARROW_ANGLE));
      this.invalidateSelf();
    }

  }

  public void b(boolean mirror) {
    if (this.mirror != mirror) {
      this.mirror = mirror;
      this.invalidateSelf();
    }

  }

  public void c(float gap) {
    if (gap != this.gap) {
      this.gap = gap;
      this.invalidateSelf();
    }

  }

  public void d(float progress) {
    if (this.progress != progress) {
      this.progress = progress;
      this.invalidateSelf();
    }

  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = this.getBounds();
    boolean flipped;
    // The constructor sets direction to 2, and nothing here changes it, so the default branch is
    // the one taken.
    switch (this.direction) {
      case 0:
        flipped = false;
        break;
      case 1:
        flipped = true;
        break;
      case 3:
        flipped = android.support.v4.d.a.a.d(this) == View.LAYOUT_DIRECTION_LTR;
        break;
      case 2:
      default:
        flipped = android.support.v4.d.a.a.d(this) == View.LAYOUT_DIRECTION_RTL;
    }

    // The arrow-head bar is the diagonal of a square with side arrowHeadLength, so a length of 8
    // gives sqrt(128) ≈ 11.31.
    float arrowHeadBarLength = (float) Math.sqrt(this.arrowHeadLength * this.arrowHeadLength * 2.0F);
    float outerBarLength = lerp(this.barLength, arrowHeadBarLength, this.progress);
    float middleBarLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
    float middleBarInset = Math.round(lerp(0.0F, this.barInset, this.progress));
    float outerBarAngle = lerp(0.0F, ARROW_ANGLE, this.progress);
    // The rotation moves through half a turn over the progress range: from -180 to 0, or from 0 to
    // 180 when flipped.
    float canvasRotation = lerp(
        flipped ? 0.0F : -180.0F,
        flipped ? 180.0F : 0.0F,
        this.progress);
    float outerBarWidth = Math.round(outerBarLength * Math.cos(outerBarAngle));
    float outerBarHeight = Math.round(outerBarLength * Math.sin(outerBarAngle));
    // The path is rebuilt on every draw. rewind() clears it but keeps its storage.
    this.path.rewind();
    // The outer bars start gap + thickness from the centre line and end at -barInset at full
    // progress, where they meet the tip.
    float outerBarOffset = lerp(this.gap + this.paint.getStrokeWidth(), -this.barInset, this.progress);
    float barStartX = -middleBarLength / 2.0F;
    this.path.moveTo(barStartX + middleBarInset, 0.0F);
    this.path.rLineTo(middleBarLength - middleBarInset * 2.0F, 0.0F);
    this.path.moveTo(barStartX, outerBarOffset);
    this.path.rLineTo(outerBarWidth, outerBarHeight);
    this.path.moveTo(barStartX, -outerBarOffset);
    this.path.rLineTo(outerBarWidth, -outerBarHeight);
    this.path.close();
    // Paired with restore() so that the translate and rotate do not affect later drawing on this
    // canvas.
    canvas.save();
    float strokeWidth = this.paint.getStrokeWidth();
    // integer division keeps the bars on whole pixels
    float topSpace = (int) (bounds.height() - 3.0F * strokeWidth - this.gap * 2.0F) / 4 * 2;
    double barsHalfHeight = strokeWidth * 1.5D + this.gap;
    float centerX = bounds.centerX();
    // Example: height 48, stroke 2, gap 6 gives topSpace (48 - 6 - 12) / 4 * 2 = 14. centerY is
    // then 14 + 3 + 6 = 23.
    float centerY = (float) (topSpace + barsHalfHeight);
    canvas.translate(centerX, centerY);
    if (this.spin) {
      // The spin direction reverses when exactly one of flipped and mirror is true.
      float rotation = (flipped ^ this.mirror ? -1 : 1) * canvasRotation;
      canvas.rotate(rotation);
    } else if (flipped) {
      canvas.rotate(180.0F);
    }

    canvas.drawPath(this.path, this.paint);
    canvas.restore();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public int getIntrinsicWidth() {
    // Width and height both come from drawableSize, so the intrinsic size is always square.
    return this.size;
  }

  @Override
  public int getIntrinsicHeight() {
    return this.size;
  }
}

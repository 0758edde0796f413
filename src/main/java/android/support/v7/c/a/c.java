package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws three bars that morph into an arrow as progress k_2 goes from 0 to 1. Stroke style and all
 * sizes are read from the theme in the constructor.
 */
public class c extends Drawable {
  private final Paint a_3;
  private final Path h;
  private float k_2;
  private boolean g;
  private boolean j_2;
  private int m;
  private float f;
  private final int i;
  private float d;
  private float c;
  private float e;
  private float l = 0.0f;
  /**
   * 45 degrees in radians. It is the angle the outer bars reach at full progress, and it sets the
   * corner inset l.
   */
  private static final float b = (float) Math.toRadians(45.0D);

  public c(Context context) {
    this.a_3 = new Paint();
    this.h = new Path();
    this.j_2 = false;
    this.m = 2;

    this.a_3.setStyle(Paint.Style.STROKE);
    this.a_3.setStrokeJoin(Paint.Join.MITER);
    this.a_3.setStrokeCap(Paint.Cap.BUTT);
    this.a_3.setAntiAlias(true);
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
    this.i = array.getDimensionPixelSize(android.support.v7.b.a.k.DrawerArrowToggle_drawableSize, 0);
    this.d = (float) Math.round(array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_barLength, 0.0F));
    this.c = (float) Math.round(array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_arrowHeadLength, 0.0F));
    this.e = array.getDimension(android.support.v7.b.a.k.DrawerArrowToggle_arrowShaftLength, 0.0F);
    array.recycle();
  }

  /**
   * Linear interpolation, for example a(10, 20, 0.25) = 12.5. A percent outside 0..1 extrapolates,
   * because nothing clamps it.
   */
  private static float a(float start, float end, float percent) {
    return start + (end - start) * percent;
  }

  public void a(int color) {
    if (color != this.a_3.getColor()) {
      this.a_3.setColor(color);
      this.invalidateSelf();
    }

  }

  @Override
  public void setAlpha(int alpha) {
    if (alpha != this.a_3.getAlpha()) {
      this.a_3.setAlpha(alpha);
      this.invalidateSelf();
    }

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.a_3.setColorFilter(colorFilter);
    this.invalidateSelf();
  }

  public void a(boolean spin) {
    if (this.g != spin) {
      this.g = spin;
      this.invalidateSelf();
    }

  }

  public void b(float thickness) {
    if (this.a_3.getStrokeWidth() != thickness) {
      this.a_3.setStrokeWidth(thickness);
      // l is half the thickness times cos 45°, so a thickness of 4 gives 2 × 0.7071 ≈ 1.41. The
      // middle bar is shortened by this much at each end, and the outer bars end here at full
      // progress.
      this.l = (float) ((double) (thickness / 2.0F) * Math.cos(b));
      this.invalidateSelf();
    }

  }

  public void b(boolean mirror) {
    if (this.j_2 != mirror) {
      this.j_2 = mirror;
      this.invalidateSelf();
    }

  }

  public void c(float gap) {
    if (gap != this.f) {
      this.f = gap;
      this.invalidateSelf();
    }

  }

  public void d(float progress) {
    if (this.k_2 != progress) {
      this.k_2 = progress;
      this.invalidateSelf();
    }

  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = this.getBounds();
    boolean flipped;
    // The constructor sets m to 2, and nothing here changes it, so the default branch is the one
    // taken.
    switch (this.m) {
      case 0:
        flipped = false;
        break;
      case 1:
        flipped = true;
        break;
      case 3:
        flipped = android.support.v4.d.a.a.d(this) == 0;
        break;
      case 2:
      default:
        flipped = android.support.v4.d.a.a.d(this) == 1;
    }

    // The arrow-head bar is the diagonal of a square with side c, so c = 8 gives sqrt(128) ≈
    // 11.31.
    float arrowWidth = (float) Math.sqrt((double) (this.c * this.c * 2.0F));
    float arrowBottom = a(this.d, arrowWidth, this.k_2);
    float arrowTop = a(this.d, this.e, this.k_2);
    float middleBar = (float) Math.round(a(0.0F, this.l, this.k_2));
    float rotate = a(0.0F, b, this.k_2);
    // The rotation moves through half a turn over the progress range: from -180 to 0, or from 0 to
    // 180 when flipped.
    float canvasRotate = a(
        flipped ? 0.0F : -180.0F,
        flipped ? 180.0F : 0.0F,
        this.k_2);
    float arrowWidthRound = (float) Math.round((double) arrowBottom * Math.cos((double) rotate));
    float arrowBottomRound = (float) Math.round((double) arrowBottom * Math.sin((double) rotate));
    // The path is rebuilt on every draw. rewind() clears it but keeps its storage.
    this.h.rewind();
    // The outer bars start gap + thickness from the centre line and end at -l at full progress,
    // where they meet the tip.
    float topBottom = a(this.f + this.a_3.getStrokeWidth(), -this.l, this.k_2);
    float arrowEdge = -arrowTop / 2.0F;
    this.h.moveTo(arrowEdge + middleBar, 0.0F);
    this.h.rLineTo(arrowTop - middleBar * 2.0F, 0.0F);
    this.h.moveTo(arrowEdge, topBottom);
    this.h.rLineTo(arrowWidthRound, arrowBottomRound);
    this.h.moveTo(arrowEdge, -topBottom);
    this.h.rLineTo(arrowWidthRound, -arrowBottomRound);
    this.h.close();
    // Paired with restore() so that the translate and rotate do not affect later drawing on this
    // canvas.
    canvas.save();
    float canvasRotateSign = this.a_3.getStrokeWidth();
    // integer division keeps the bars on whole pixels
    float extraMove = (float) ((int) ((float) bounds.height() - 3.0F * canvasRotateSign - this.f * 2.0F) / 4 * 2);
    double barThickness = (double) canvasRotateSign * 1.5D + (double) this.f;
    float midPoint = (float) bounds.centerX();
    // Example: height 48, stroke 2, gap 6 gives extraMove (48 - 6 - 12) / 4 * 2 = 14. midPointY is
    // then 14 + 3 + 6 = 23.
    float midPointY = (float) ((double) extraMove + barThickness);
    canvas.translate(midPoint, midPointY);
    if (this.g) {
      // The spin direction reverses when exactly one of flipped and j_2 is true.
      float rotation = (flipped ^ this.j_2 ? -1 : 1) * canvasRotate;
      canvas.rotate(rotation);
    } else if (flipped) {
      canvas.rotate(180.0F);
    }

    canvas.drawPath(this.h, this.a_3);
    canvas.restore();
  }

  @Override
  public int getOpacity() {
    // -3 is the value of PixelFormat.TRANSLUCENT.
    return -3;
  }

  @Override
  public int getIntrinsicWidth() {
    // Width and height both come from drawableSize, so the intrinsic size is always square.
    return this.i;
  }

  @Override
  public int getIntrinsicHeight() {
    return this.i;
  }
}

/*
 * Reads the elevation-overlay theme settings from a Context once, at construction. It stores
 * whether overlays are enabled, three theme colors and the screen density in final fields. Each
 * value falls back to a fixed default when the theme does not define the attribute.
 */
package app.elevation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.elverel.app.R;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {

  /**
   * Math.round(5.1000000000000005) gives 5L, which the cast makes the int 5.
   */
  public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

  public final boolean enabled;

  @ColorInt
  public final int overlayColor;

  @ColorInt
  public final int accentColor;

  @ColorInt
  public final int surfaceColor;

  public final float density;

  public ElevationOverlayProvider(@NonNull Context context) {
    // This stays false when the theme does not set elevationOverlayEnabled.
    this.enabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    // Each color that is missing from the theme resolves to Color.TRANSPARENT (0), not an error.
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, Color.TRANSPARENT);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);

    Resources resources = context.getResources();
    // This is the display's dp-to-pixel scale factor, for example 2.0 on a screen where 1 dp is 2
    // px.
    this.density = resources.getDisplayMetrics().density;
  }
}

package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.accessibility.CaptioningManager;

/**
 * Compat class for accessing the user's captioning preferences.
 * <p>
 * {@code CaptionStyleCompat.DEFAULT} is provided to offer backward compatible default values.
 */
public final class CaptionStyleCompat {

  /** Default caption style. */
  public static final CaptionStyleCompat DEFAULT =
      new CaptionStyleCompat(
          Color.WHITE,
          Color.BLACK,
          CaptioningManager.CaptionStyle.EDGE_TYPE_NONE,
          Color.BLACK,
          /* windowColor= */ 255,
          /* typeface= */ null);

  /** Whether a foreground color is set. */
  public final boolean hasForegroundColor;

  /** Whether a background color is set. */
  public final boolean hasBackgroundColor;

  /** Whether a window color is set. */
  public final boolean hasWindowColor;

  /** Whether an edge type is set. */
  public final boolean hasEdgeType;

  /** Whether an edge color is set. */
  public final boolean hasEdgeColor;
 
  /** The preferred foreground color for captions. */
  public final int foregroundColor;

  /** The preferred background color for captions. */
  public final int backgroundColor;

  /** The preferred window color for captions. */
  public final int windowColor;

  /** The preferred edge type for the text in captions. */
  public final int edgeType;

  /** The preferred edge color for the text in captions. */
  public final int edgeColor;

  /** The preferred typeface for captions. */
  public Typeface typeface;

  
  public CaptionStyleCompat(CaptioningManager.CaptionStyle style) {
    this(
        style.foregroundColor,
        style.backgroundColor,
        style.edgeType,
        style.edgeColor,
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? style.windowColor : 255,
        style.getTypeface());
  }

  public CaptionStyleCompat(
      int foregroundColor,
      int backgroundColor,
      int edgeType,
      int edgeColor,
      int windowColor,
      Typeface typeface) {
    // Flags are computed from the raw arguments before defaults replace them, so the is*Set
    // getters report what the caller supplied.
    this.hasForegroundColor = isVisibleColor(foregroundColor);
    this.hasBackgroundColor = isVisibleColor(backgroundColor);
    // The edge type counts as set unless it is EDGE_TYPE_UNSPECIFIED, so EDGE_TYPE_NONE counts as
    // set.
    this.hasEdgeType = edgeType != CaptioningManager.CaptionStyle.EDGE_TYPE_UNSPECIFIED;
    this.hasEdgeColor = isVisibleColor(edgeColor);
    this.hasWindowColor = isVisibleColor(windowColor);

    this.foregroundColor = hasForegroundColor ? foregroundColor : Color.WHITE;
    this.backgroundColor = hasBackgroundColor ? backgroundColor : Color.BLACK;
    this.edgeType = hasEdgeType ? edgeType : CaptioningManager.CaptionStyle.EDGE_TYPE_NONE;
    this.edgeColor = hasEdgeColor ? edgeColor : Color.BLACK;     
    // 255 is 0x000000FF, which has no red or green, so isVisibleColor(255) is true and DEFAULT
    // reports hasWindowColor.
    this.windowColor = hasWindowColor ? windowColor : 255;     
    this.typeface = typeface;
  }

  /**
   ** Gets the captions {@link Typeface}.
   */
  public Typeface getTypeface() { return typeface; }

  public boolean isBackgroundColorSet() {
    return hasBackgroundColor;
  }

  public boolean isEdgeColorSet() {
    return hasEdgeColor;
  }

  public boolean isEdgeTypeSet() {
    return hasEdgeType;
  }

  public boolean isForegroundColorSet() {
    return hasForegroundColor;
  }

  /** Returns whether the color has a non-zero alpha, or no red and green components. */
  public static boolean isVisibleColor(int color) {
    // color >>> 24 is the alpha. Example: 0x00FF0000 gives false because alpha is 0 and red is
    // set; 0x000000FF gives true.
    return color >>> 24 != 0 || (color & 0xffff00) == 0;
  }
}

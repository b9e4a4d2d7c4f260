/*
 * Fixed render modes, each with a numeric code, an alpha flag and a legacy flag. Among the
 * constants, only OPAQUE lacks alpha and only LEGACY is legacy.
 */
package cn.zalmevex.chat.recovery;

public class RenderMode {

  public static final RenderMode DEFAULT = new RenderMode(0, true, false);

  @Deprecated
  public static final RenderMode LEGACY = new RenderMode(1, true, true);

  public static final RenderMode OPAQUE = new RenderMode(2, false, false);

  public static final RenderMode TINTED = new RenderMode(3, true, false);

  public static final RenderMode CUSTOM = new RenderMode(4, true, false);

  /**
   * Listed in code order, so VALUES[i].code equals i for these five.
   */
  public static final RenderMode[] VALUES = {DEFAULT, LEGACY, OPAQUE, TINTED, CUSTOM};

  public RenderMode(int code, boolean hasAlpha, boolean isLegacy) {
    this.code = code;
    this.hasAlpha = hasAlpha;
    this.legacy = isLegacy;
  }

  public final int code;
  public final boolean hasAlpha;
  public final boolean legacy;
}

/*
 * Mutable holder of four color values for toolbar, navigation bar, navigation bar divider and
 * secondary toolbar; each is a boxed Integer, so any may be null.
 */
package app.tabs;

public final class ColorSchemeParams {
  
  public Integer toolbarColor;
  public Integer navigationBarColor;
  public Integer navigationBarDividerColor;
  public Integer secondaryToolbarColor;
  
  public ColorSchemeParams(Integer toolbarColor, Integer navigationBarColor, Integer navigationBarDividerColor, Integer secondaryToolbarColor) {
    this.toolbarColor = toolbarColor;
    this.navigationBarColor = navigationBarColor;
    this.navigationBarDividerColor = navigationBarDividerColor;
    this.secondaryToolbarColor = secondaryToolbarColor;
  }
}

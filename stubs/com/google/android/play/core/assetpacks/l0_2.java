// Plain stand-in for an internal class of Google Play Core asset packs (not served here).
package com.google.android.play.core.assetpacks;

/** A module passed to the app's component; holds nothing here. */
public class l0_2 {
}

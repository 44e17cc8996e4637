// Plain stand-in for the Google Mobile Ads native templates (not served here).
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    public NativeTemplateStyle() {
    }
}

// Stand-in for the Google native ad templates' NativeTemplateStyle: the default style (callers set
// nothing on the builder).
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}

// Stand-in for AdMob (formats.MediaView): the native ad's media area, a plain FrameLayout that stays
// empty (no ad is ever served).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

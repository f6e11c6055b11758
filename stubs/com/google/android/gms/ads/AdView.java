// Stand-in for Google Mobile Ads (not served): a banner that shows a plain label once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets text; fetches nothing.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}

/*
 * Stand-in for the ads library's banner view (Google's ads service, which no reachable registry
 * serves). It is only a plain view that the layouts colour as a placeholder: it makes no network
 * call and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, unlike the library's ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request and loads nothing. */
    public void loadAd(AdRequest request) {
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain View that loads and shows nothing. The ad
 * service itself is not rebuilt here.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This loads nothing, unlike the real view, which requests and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}

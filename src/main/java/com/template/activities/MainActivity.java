/*
 * Runs the home screen, where buttons open a video screen, share a store link, rate the app or
 * list more apps, while a banner ad and a full-screen interstitial ad are loaded. Play and share
 * show the interstitial when it is ready and otherwise act at once. Once the interstitial is
 * closed, its listener loads a new one and then carries out the action recorded in isPlayClick, so
 * the flag must be set before show() is called.
 */
package com.template.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.TALMELIO.howtolightenskinnaturrally.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private VideoView videoPlayer;
	static final String ADMOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitial;
	// Whether closing the interstitial should open the video (true) or share the app (false).
	private boolean isPlayClick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prepareInterstitialAds();
	}

	public void playVideo(View v) {
		displayInterstitial();
	}

	/**
	 * If the interstitial is loaded, the video launch waits for onAdClosed; otherwise
	 * VideoActivity opens at once.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			isPlayClick = true;
			interstitial.show();
		} else {
			Intent intent = new Intent(this, VideoActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Works like playback, except the action is a plain-text share intent carrying the store link.
	 */
	public void share(View v) {
		if (interstitial.isLoaded()) {
			isPlayClick = false;
			interstitial.show();
		} else {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"This app is very interesting\n http://play.google.com/store/apps/details?id=com.NORTHWINDAPPS.howtolightenskinnaturrally");
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}
	}

	public void rateApp(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("market://details?id=com.NORTHWINDAPPS.howtolightenskinnaturrally"));
		startActivity(intent);
	}

	public void moreApps(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("market://search?q=pub:NORTHWIND APPS"));
		startActivity(intent);
	}

	/**
	 * Builds a new interstitial on each call and uses one AdRequest for both the banner and the
	 * interstitial. Because onAdClosed calls this again, the banner is also requested again after
	 * every interstitial closes.
	 */
	public void prepareInterstitialAds() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ADMOB_ID);
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adview = findViewById(R.id.adView);		
		adview.loadAd(adRequest);
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// A new interstitial is loaded before acting, so the next play or share click can
				// show an ad again.
				prepareInterstitialAds();
				if (isPlayClick) {
					Intent intent = new Intent(MainActivity.this,
							VideoActivity.class);
					startActivity(intent);
				} else {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									"This app is very interesting\n http://play.google.com/store/apps/details?id=com.NORTHWINDAPPS.howtolightenskinnaturrally");
					sendIntent.setType("text/plain");
					startActivity(sendIntent);
				}
			}

			@Override
			public void onAdLoaded() {
				// Shows the play image once an interstitial has finished loading.
				findViewById(R.id.imvPlay).setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});

	}

}

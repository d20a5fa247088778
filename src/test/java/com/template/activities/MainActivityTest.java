/*
 * Robolectric tests that drive MainActivity by clicking its views and reading the intent each
 * click starts, with the stub interstitial ad posting its load callback to the main looper. Play
 * and share are each tapped twice without idling the looper, so the second tap runs before any
 * reload posted by the first and must give the same intent.
 */
package com.template.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.TALMELIO.howtolightenskinnaturrally.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new test instance per test method, so every test gets a freshly set-up
	 * activity.
	 */
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	/**
	 * Returns null if the click started nothing; a returned intent is taken off the shadow's
	 * queue, so each call sees only its own start.
	 */
	private Intent tap(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchShowsPlayOnceTheAdLoads() {
		assertTrue(activity.findViewById(R.id.imvPlay).isShown());
	}

	@Test
	public void playOpensTheVideoThroughAnyLoadedAd() {
		Intent video = new Intent(activity, VideoActivity.class);
		assertTrue(video.filterEquals(tap(R.id.imvPlay)));
		// The first tap left main-looper work queued, such as the stub's loadAd post, so the ad
		// stays unloaded for the second tap.
		assertFalse(shadowMainLooper().isIdle());
		assertTrue(video.filterEquals(tap(R.id.imvPlay)));
	}

	@Test
	public void videoScreenPlaysTheBundledClip() {
		// setContentView puts the VideoView as the only child of the content frame.
		VideoView video = (VideoView) ((ViewGroup) Robolectric.setupActivity(VideoActivity.class).findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("android.resource://com.TALMELIO.howtolightenskinnaturrally/" + R.raw.video, shadowOf(video).getVideoURIString());
		assertTrue(video.isPlaying());
	}

	@Test
	public void shareSendsTheAppThroughAnyLoadedAd() {
		tap(R.id.imvPlay);
		// Runs the reload queued by the play tap, so the ad is loaded again before share.
		shadowMainLooper().idle();
		Intent viaAd = tap(R.id.share);
		assertFalse(shadowMainLooper().isIdle());
		// Compares toUri(0) strings because filterEquals ignores extras, and the shared text lives
		// in an extra.
		assertEquals(viaAd.toUri(0), tap(R.id.share).toUri(0));
		assertEquals("text/plain", viaAd.getType());
		assertTrue(viaAd.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.NORTHWINDAPPS.howtolightenskinnaturrally"));
	}

	@Test
	public void rateAndMoreAppsOpenTheStore() {
		assertEquals("market://details?id=com.NORTHWINDAPPS.howtolightenskinnaturrally", tap(R.id.rate).getDataString());
		assertEquals("market://search?q=pub:NORTHWIND APPS", tap(R.id.moreApps).getDataString());
	}
}

/*
 * Robolectric tests that check the app's built resources against the application Context from the
 * Robolectric runtime. They check that the manifest's label, icon, banner, theme and services
 * meta-data point at the expected R entries, that some strings combine or parse as expected, that
 * ad layouts inflate with their child views, that every drawable loads, and that each field of
 * both R classes resolves back to its own name. The tests share no mutable state, and none needs
 * another to run first.
 */
package com.pritafen.offroad.us.plane.vehicles.transport;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void manifestNamesTheAppResources() throws Exception {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		// The meta-data value must equal the integer resource, so the manifest and the resource
		// must agree on the version number.
		assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
	}

	@Test
	public void stringsReadAsSentences() {
		// The prefix and suffix must hold their own spacing, so that prefix + 5 + suffix reads as
		// one sentence.
		assertEquals("You can skip this video in 5 seconds", context.getString(R.string.unityads_skip_video_prefix) + 5 + context.getString(R.string.unityads_skip_video_suffix));
		assertEquals(1, context.getString(R.string.unityads_mute_character).length());
		// No assertion here: the test fails only through a NumberFormatException if the text is
		// not an integer.
		Integer.parseInt(context.getString(R.string.unityads_default_video_length_text));
	}

	@Test
	public void layoutsInflateWithTheirViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View toggle = inflater.inflate(R.layout.unityads_button_audio_toggle, null);
		assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves));
		assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerX));
		assertNotNull(inflater.inflate(R.layout.unityads_button_pause, null).findViewById(R.id.unityAdsPauseButton));
		assertNotNull(inflater.inflate(R.layout.unityads_view_video_paused, null));
		View play = inflater.inflate(R.layout.unityads_view_video_play, null);
		int[] ids = {R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText, R.id.unityAdsVideoCountDown,
			R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText, R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView};
		for (int id : ids) {
			// The entry name is the failure message, so a missing view is reported by name.
			assertNotNull(context.getResources().getResourceEntryName(id), play.findViewById(id));
		}
		// The speaker X view must also be reachable inside the play layout's audio toggle view.
		assertNotNull(play.findViewById(R.id.unityAdsAudioToggleView).findViewById(R.id.unityAdsMuteButtonSpeakerX));
	}

	@Test
	public void drawablesLoad() throws Exception {
		for (Field f : R.drawable.class.getFields()) {
			// getInt(null) reads each static id field, so a new drawable is covered without
			// editing this test.
			assertNotNull(f.getName(), context.getDrawable(f.getInt(null)));
		}
	}

	@Test
	public void everyIdOfBothClassesIsItsResource() throws Exception {
		for (Class<?> r : new Class<?>[] {R.class, com.pritafen.offroad.us.plane.vehicles.transport.resources.R.class}) {
			for (Class<?> type : r.getClasses()) {
				for (Field f : type.getFields()) {
					int id = f.getInt(null);
					// For example, field app_icon in class drawable must give "drawable/app_icon".
					// An id in either class that maps to another resource fails with the field's
					// name.
					assertEquals(type.getSimpleName() + "/" + f.getName(), context.getResources().getResourceTypeName(id) + "/" + context.getResources().getResourceEntryName(id));
				}
			}
		}
	}
}

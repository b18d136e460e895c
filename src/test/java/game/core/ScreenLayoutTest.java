/*
 * Checks ScreenLayout's sizes and scale factors on a Robolectric screen fixed by @Config at 1280
 * by 800 dp in mdpi, where a dp is a pixel, then the reset methods that set an entity's scale.
 * measureScreen runs first, and every reset below is expected to give scales that follow from the
 * numbers it measured.
 */
package game.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.d.f.d_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ScreenLayout's scales from a 1280x800 display and the resets that apply them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScreenLayoutTest {
	/**
	 * 1e-4 absorbs float rounding in values such as 800 / 614, about 1.30293.
	 */
	private static final float D = 1e-4f;

	@Test
	public void scalesFollowTheMeasuredScreen() {
		ScreenLayout.measureScreen(Robolectric.buildActivity(Activity.class).setup().get());
		assertEquals(1280, ScreenLayout.getScreenWidth());
		assertEquals(800, ScreenLayout.getScreenHeight());
		// The two axes scale differently, 1.25 against 800 / 614, so shapes stretch; the inverse,
		// 0.8, is 1 / 1.25, taken from the x scale.
		assertEquals(1.25f, ScreenLayout.getScaleX(), D);
		assertEquals(800f / 614f, ScreenLayout.getScaleY(), D);
		assertEquals(0.8f, ScreenLayout.getInverseScale(), D);
		assertEquals(640f, ScreenLayout.getHalfScreenWidth(), D);
		assertEquals(400f, ScreenLayout.getHalfScreenHeight(), D);

		org.anddev.andengine.opengl.c.e.d_2 region = new org.anddev.andengine.opengl.c.e.d_2(0, 0, 64, 64, 2, 2);
		d_2 sprite = new d_2(0, 0, region);
		// The same sprite is reset twice; the half-size result is 0.625 and not 1.25 × 0.625 =
		// 0.78125, so each reset sets the scale outright instead of multiplying the current one.
		assertScale(1.25f, 800f / 614f, ScreenLayout.resetToScreenSize(sprite));
		assertScale(0.625f, 400f / 614f, ScreenLayout.resetToHalfScreenSize(sprite));
		// The large size is 1.75 times the screen scales: 1.25 × 1.75 = 2.1875, and 800 × 1.75 =
		// 1400 over 614.
		assertScale(2.1875f, 1400f / 614f, ScreenLayout.resetToLargeSize(new a_2(0, 0, region)));
		org.anddev.andengine.d.g.a_2 text = new org.anddev.andengine.d.g.a_2(0, 0, new org.anddev.andengine.opengl.b.a_2(20), "x", 1);
		assertScale(1.25f, 800f / 614f, ScreenLayout.resetToScreenSize(text));
		text.c(3f);
		text.d(5f);
		// For text, the result is half of the 3 and 5 given to c and d, 1.5 and 2.5, not the
		// screen scales.
		assertScale(1.5f, 2.5f, ScreenLayout.resetTextToScreenSize(text));
	}

	private static void assertScale(float x, float y, org.anddev.andengine.d.c_2 entity) {
		assertEquals(x, entity.k(), D);
		assertEquals(y, entity.l(), D);
	}
}

/*
 * Robolectric tests that build the Android activity with libGDX native loading turned off, call
 * its handler, billing, Facebook and signature methods, and check what each leaves behind. The
 * checks cover the layout, the shared EditText's visibility, queued MessageManager messages,
 * toasts and dialogs. Work posted to the main looper is run by idle before each check. The server
 * side of a purchase is played by calling the queued message's success handler directly.
 */
package com.brivavan.interstellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.brivavan.interstellar.net.ClientMessage;
import com.brivavan.interstellar.net.MessageManager;
import com.brivavan.interstellar.utils.DataCallBack;
import com.brivavan.user.interstellar.Statics.StaticsVariables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Android start under Robolectric. libGDX loads no natives here and its GL check is shadowed, so
 * the game view is made but never drawn. The tests never pause twice, fade the splash, press YES on
 * the exit dialog or destroy the activity (each would hang or end the VM).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class InterstellatrActivityTest {
	private InterstellatrActivity activity;

	@Before
	public void start() {
		// Set before the activity is built, so libGDX's start does not try to load its native
		// libraries.
		GdxNativesLoader.disableNativesLoading = true;
		// setup() takes the activity through create, start and resume, so libGDX's view already
		// exists when a test begins.
		activity = Robolectric.buildActivity(InterstellatrActivity.class).setup().get();
	}

	private static void idle() {
		// Runs every task waiting on the main looper; the tests call it after each call whose
		// effect is posted there.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theGameViewSitsInTheLayout() {
		FrameLayout canvas = (FrameLayout) activity.findViewById(R.id.gameView);
		assertEquals(1, canvas.getChildCount());
		assertTrue(canvas.getChildAt(0) instanceof GLSurfaceView);
		assertSame(activity, Gdx.app);
		assertEquals(View.INVISIBLE, InterstellatrActivity.editText.getVisibility());
	}

	@Test
	public void doneHandsTheTypedTextToTheGame() {
		activity.setHandler(1020);
		idle();
		EditText text = InterstellatrActivity.editText;
		assertEquals(View.VISIBLE, text.getVisibility());
		text.setText("abc123");
		// the keyboard's action key sends the action that the layout asks for
		EditorInfo info = new EditorInfo();
		// onCreateInputConnection fills info.imeOptions from the view, and the mask keeps the
		// action id while dropping flag bits, so performEditorAction gets a plain action.
		text.onCreateInputConnection(info).performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
		assertEquals("abc123", StaticsVariables.text_登陆账号);
		assertEquals(View.GONE, text.getVisibility());
	}

	@Test
	public void aPurchaseEndsUnpaid() throws InterruptedException {
		MessageManager.queue.clear();
		activity.setBillHandler(0);
		idle();
		// setBillHandler(0) leaves one order message on the queue, which was emptied just before
		// so that poll returns it.
		ClientMessage order = MessageManager.queue.poll();
		assertEquals(10170005, order.cmd);
		// the server registers the order
		StaticsVariables.registerPayOrder.payOrderId = "order-1";
		// The success handler is called with the message's own data and no reply, after setting
		// the order id it reads.
		order.event.handlerSucess(order.sendData, null);
		// Waits up to 500 rounds of a 10 ms sleep plus a looper idle, about 5 seconds, and stops
		// as soon as any toast exists.
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals("Error! Item to purchase is not exist.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedBillingInitShowsItsDialog() {
		activity.gameHandler.onGoogleBillingInitFailed();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Google Play"));
	}

	@Test
	public void facebookLoginReportsNoUser() {
		// Starts non-null so assertNull passes only if the callback ran and was given null; had it
		// not run, "none" would stay.
		final Object[] user = { "none" };
		activity.loginWithFacebook(new DataCallBack() {
			public void callback(Object obj) {
				user[0] = obj;
			}
		});
		assertNull(user[0]);
	}

	@Test
	public void theApkSignIsTheBase64OfTheSignaturesMd5() {
		PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
		info.signatures = new Signature[] { new Signature("0123456789abcdef") };
		// An MD5 digest is 16 bytes, which Base64 writes as 24 characters ending in two padding
		// signs, the form of the expected value.
		assertEquals("QDKvjWEDUSOQbljgZxQMxQ==", activity.getApkSign());
	}
}

/*
 * Drives SdkPage end to end against one LoginServer, started on a free local port and shared by
 * all tests, so each test uses its own account names because accounts persist between tests. Each
 * test gets a fresh Activity and page. await idles the main looper until the page holds a result
 * other than the one given, so work posted to the main thread can deliver it. The register helper
 * calls ApiClient directly on the test thread to set up accounts without touching the page.
 */
package com.zz.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.zz.sdk.data.result.BaseResult;
import com.zz.sdk.util.ApiClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import server.LoginServer;

@RunWith(RobolectricTestRunner.class)
public class SdkPageTest {
	private static LoginServer server;
	private static String url;
	private Activity activity;
	private SdkPage page;

	@BeforeClass
	public static void startServer() throws IOException {
		server = new LoginServer(0);
		url = "http://127.0.0.1:" + server.getPort();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		page = new SdkPage(activity, new ApiClient(url));
	}

	/** Runs the main looper until the page holds a result other than old. */
	private BaseResult await(BaseResult old) throws InterruptedException {
		// About 5 seconds in all; comparing by identity with old lets a test wait for the next
		// result even when its code equals the previous one.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			BaseResult result = page.getResult();
			if (result != null && result != old)
				return result;
			Thread.sleep(10);
		}
		throw new AssertionError("no result reached the page");
	}

	private static void register(String name, String password) {
		assertEquals(BaseResult.CODE_SUCCESS,
				new ApiClient(url).register(name, password, "com.game").code);
	}

	@Test
	public void login() throws InterruptedException {
		register("ann", "pw");
		page.login("ann", "pw");
		BaseResult result = await(null);
		assertEquals(BaseResult.CODE_SUCCESS, result.code);
		assertEquals("ann", result.name);
		page.login("ann", "bad");
		assertEquals(LoginServer.WRONG_LOGIN, await(result).code);
	}

	@Test
	public void quickLoginMakesAnAccountThatLogsIn() throws InterruptedException {
		page.quickLogin();
		BaseResult account = await(null);
		assertEquals(BaseResult.CODE_SUCCESS, account.code);
		assertNotNull(account.password);
		// Logging in with the issued name and password shows the quick-login account exists on the
		// server.
		page.login(account.name, account.password);
		assertEquals(BaseResult.CODE_SUCCESS, await(account).code);
	}

	@Test
	public void registerThenLogInAndTakenNameFails() throws InterruptedException {
		page.register("ben", "pw", "com.game");
		BaseResult result = await(null);
		assertEquals(BaseResult.CODE_SUCCESS, result.code);
		page.login("ben", "pw");
		result = await(result);
		assertEquals(BaseResult.CODE_SUCCESS, result.code);
		page.register("ben", "other", "com.game");
		assertEquals(LoginServer.NAME_TAKEN, await(result).code);
	}

	@Test
	public void modifyPasswordOfTheLoggedInAccount() throws InterruptedException {
		register("cat", "old");
		page.login("cat", "old");
		BaseResult result = await(null);
		// modifyPassword takes no name and sends the one ApiClient kept from the login of "cat";
		// its results skip remember, so the failed attempt leaves that name in place for the next
		// one.
		page.modifyPassword("wrong", "new");
		result = await(result);
		assertEquals(LoginServer.WRONG_LOGIN, result.code);
		page.modifyPassword("old", "new");
		result = await(result);
		assertEquals(BaseResult.CODE_SUCCESS, result.code);
		page.login("cat", "old");
		result = await(result);
		assertEquals(LoginServer.WRONG_LOGIN, result.code);
		page.login("cat", "new");
		assertEquals(BaseResult.CODE_SUCCESS, await(result).code);
	}

	@Test
	public void unreachableServerGivesNetworkFailure() throws Exception {
		int port;
		// Binds a free port and closes it at once, so nothing listens there and the refused
		// connection ends as CODE_NETWORK_ERROR.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		page = new SdkPage(activity, new ApiClient("http://127.0.0.1:" + port));
		page.login("ann", "pw");
		assertEquals(BaseResult.CODE_NETWORK_ERROR, await(null).code);
	}

	@Test
	public void onlyTheCurrentTasksResultIsKept() throws InterruptedException {
		register("dan", "pw");
		page.login("dan", "bad");
		// The second login starts right after the first and replaces currentTask; await(null)
		// takes the first result the page holds, so the test passes only if the stale WRONG_LOGIN
		// never lands there.
		page.login("dan", "pw");
		assertEquals(BaseResult.CODE_SUCCESS, await(null).code);
	}

	@Test
	public void retryRunsTheRequestAgain() throws InterruptedException {
		page.register("eve", "pw", "com.game");
		BaseResult result = await(null);
		assertEquals(BaseResult.CODE_SUCCESS, result.code);
		// retry repeats the stored register call for "eve", which now exists, so the rerun gets
		// NAME_TAKEN.
		page.retry();
		assertEquals(LoginServer.NAME_TAKEN, await(result).code);
	}

	@Test
	public void refreshKeepsTheOldResultTillTheNewOne() throws InterruptedException {
		page.register("fay", "pw", "com.game");
		BaseResult result = await(null);
		page.getRefreshAction().refresh();
		// Right after refresh, the old result is still held; the new one replaces it only when it
		// arrives.
		assertSame(result, page.getResult());
		assertEquals(LoginServer.NAME_TAKEN, await(result).code);
	}

	@Test
	public void autoLoginAfterTheCountdown() throws InterruptedException {
		register("gus", "pw");
		page.autoLogin("gus", "pw");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// idleFor advances the looper's clock by AUTO_LOGIN_DELAY, so the delayed login runs now
		// and dismisses the dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkPage.AUTO_LOGIN_DELAY));
		assertFalse(dialog.isShowing());
		assertEquals("gus", await(null).name);
	}

	@Test
	public void cancelledAutoLoginDoesNotLogIn() {
		page.autoLogin("gus", "pw");
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content))
				.getChildAt(0);
		// The test takes child 2 of the dialog's root layout as the control that dismisses it,
		// which the next assert confirms.
		layout.getChildAt(2).performClick();
		assertFalse(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkPage.AUTO_LOGIN_DELAY));
		// currentTask stayed null and no result came, so the delayed login was skipped.
		assertTrue(page.isCurrentTask(null));
		assertNull(page.getResult());
	}
}

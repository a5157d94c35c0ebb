/*
 * Exercises AccountSuggestAdapter under Robolectric, both filtering a live AutoCompleteTextView
 * and switching lists, looking up passwords, adding entries and building rows directly. The shared
 * records hold one name with the special prefix and two plain ones; the asserts expect LIST_FIRST
 * to hold the prefixed account shown without its prefix, and LIST_SECOND the other two. No list is
 * selected at construction, which the last test shows by a count of 0.
 */
package com.zz.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.zz.sdk.data.AccountRecord;
import com.zz.sdk.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AccountSuggestAdapterTest {
	private final AccountRecord[] records = { new AccountRecord("dq_vip", "p1"),
			new AccountRecord("alice", "p2"), new AccountRecord("bob smith", "p3") };

	/** Types into the field, then runs the main looper until the drop-down shows or hides. */
	private static void typeAndWait(AutoCompleteTextView field, String text, boolean shown)
			throws InterruptedException {
		field.setText(text);
		// Polls up to 500 times, 10 ms apart, about 5 seconds, idling the main looper so queued
		// work that opens or closes the drop-down gets run; the final assert uses the typed text
		// as its message.
		for (int i = 0; i < 500 && field.isPopupShowing() != shown; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, shown, field.isPopupShowing());
	}

	@Test
	public void suggestsStoredNamesInTheLoginField() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup()
				.windowFocusChanged(true).get();
		AutoCompleteTextView field = new AutoCompleteTextView(activity);
		activity.setContentView(field);
		// Robolectric leaves the window hidden from the app, and a hidden window shows no drop-down.
		ReflectionHelpers.callInstanceMethod(field.getViewRootImpl(), "dispatchAppVisibility",
				ClassParameter.from(boolean.class, true));
		shadowOf(Looper.getMainLooper()).idle();
		AccountSuggestAdapter adapter = new AccountSuggestAdapter(activity, records, true);
		adapter.setSelectedList(AccountSuggestAdapter.LIST_SECOND);
		field.setAdapter(adapter);
		field.requestFocus();

		// "sm" is expected to match "bob smith" through its second word only, leaving one row;
		// "zz" matches nothing and hides the drop-down, and "al" shows it again.
		typeAndWait(field, "sm", true);
		assertEquals(1, field.getAdapter().getCount());
		assertEquals("bob smith", adapter.getNameAt(0));
		typeAndWait(field, "zz", false);
		typeAndWait(field, "al", true);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void listsEntriesAndRows() {
		AccountSuggestAdapter adapter = new AccountSuggestAdapter(
				RuntimeEnvironment.getApplication(), records, true);
		assertEquals(AccountSuggestAdapter.LIST_FIRST, adapter.getDefaultList());
		// The first selection changes the list and returns true; repeating the same one returns
		// false.
		assertTrue(adapter.setSelectedList(AccountSuggestAdapter.LIST_FIRST));
		assertFalse(adapter.setSelectedList(AccountSuggestAdapter.LIST_FIRST));
		assertEquals("vip", adapter.getNameAt(0));
		assertEquals("p1", adapter.getValueAt(0));

		assertTrue(adapter.setSelectedList(AccountSuggestAdapter.LIST_SECOND));
		assertEquals("p3", adapter.findValue("bob smith"));
		// Lookup is case-sensitive: "Bob smith" finds nothing.
		assertNull(adapter.findValue("Bob smith"));
		// The asserts expect "ALICE" to take the place of "alice", keeping the count at 2 with the
		// new entry first and its new password.
		adapter.addEntry("ALICE", "new");
		assertEquals(2, adapter.getCount());
		assertEquals("ALICE", adapter.getNameAt(0));
		assertEquals("new", adapter.getValueAt(0));

		// A name with the special prefix goes to the first list, where findValue and the row both
		// use the shown name "tom" at index 1 after "vip".
		adapter.addEntry("dq_tom", "p4");
		adapter.setSelectedList(AccountSuggestAdapter.LIST_FIRST);
		assertEquals("p4", adapter.findValue("tom"));
		TextView row = (TextView) adapter.getView(1, null, null);
		assertEquals("tom", row.getText().toString());
		// Compared with dip2px(12) within half a pixel, so the check holds at whatever density
		// xhdpi gives.
		assertEquals(DisplayUtil.dip2px(12), row.getTextSize(), 0.5f);
	}

	@Test
	public void firstListRefusedWhenNotAllowed() {
		AccountSuggestAdapter adapter = new AccountSuggestAdapter(
				RuntimeEnvironment.getApplication(), records, false);
		// Without the first list, LIST_SECOND is the default and LIST_FIRST and LIST_THIRD are
		// refused; until a list is selected getNameAt gives null rather than throwing.
		assertEquals(AccountSuggestAdapter.LIST_SECOND, adapter.getDefaultList());
		assertFalse(adapter.setSelectedList(AccountSuggestAdapter.LIST_FIRST));
		assertFalse(adapter.setSelectedList(AccountSuggestAdapter.LIST_THIRD));
		assertEquals(0, adapter.getCount());
		assertNull(adapter.getNameAt(0));
		adapter.setSelectedList(AccountSuggestAdapter.LIST_SECOND);
		assertEquals(2, adapter.getCount());
	}
}

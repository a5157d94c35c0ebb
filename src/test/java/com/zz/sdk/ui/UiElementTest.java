/*
 * Checks that UiElement ids begin where CommonElement's end, at CommonElement._MAX_'s id, that
 * fromId maps every id back, and that ids outside the range give _MAX_.
 */
package com.zz.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UiElementTest {

	@Test
	public void idsMapBothWaysAfterCommonElements() {
		for (UiElement e : UiElement.values())
			if (e != UiElement._MAX_)
				assertSame(e, UiElement.fromId(e.getId()));
		assertTrue(UiElement.ACT_ERR.getId() > 0);
		assertEquals(CommonElement._MAX_.getId(), UiElement.ACT_ERR.getId());
	}

	@Test
	public void idsOutsideTheRangeGiveMax() {
		assertSame(UiElement._MAX_, UiElement.fromId(UiElement._MAX_.getId()));
		// ACT_ERR's id equals BASE_ID, 0x1000, so one less lies below every element id.
		assertSame(UiElement._MAX_, UiElement.fromId(UiElement.ACT_ERR.getId() - 1));
	}
}

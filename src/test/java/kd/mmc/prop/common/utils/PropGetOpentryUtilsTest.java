/*
 * Checks that the id of a requirement's chosen operation entry is read both as a long and as text,
 * giving 0 and an empty string when no entry is set.
 */
package kd.mmc.prop.common.utils;

import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class PropGetOpentryUtilsTest {

	@Test
	void chosenOperationEntry() {
		DynamicObject requirement = save("prop_requirement", 71001L, "oprentry", save("prop_oprentry", 71101L));
		assertEquals(71101L, PropGetOpentryUtils.getOprentryId(requirement));
		assertEquals("71101", PropGetOpentryUtils.getOprentryIdStr(requirement));
	}

	@Test
	void noEntryChosen() {
		DynamicObject requirement = save("prop_requirement", 71002L);
		assertEquals(0L, PropGetOpentryUtils.getOprentryId(requirement));
		assertEquals("", PropGetOpentryUtils.getOprentryIdStr(requirement));
	}
}

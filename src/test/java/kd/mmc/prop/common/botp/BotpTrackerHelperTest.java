/*
 * Checks that BotpTrackerHelper.trackDown maps each source order entry id to the ids of target
 * bills whose link rows point back at it. Only bills of the asked entities are kept. Setup saves
 * one pick order and one return order linked to entries 11001 and 11002. Entry 11003 has no link,
 * so it is missing from every expected map rather than mapped to an empty set.
 */
package kd.mmc.prop.common.botp;

import static kd.mmc.prop.common.TestData.row;
import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;

class BotpTrackerHelperTest {

	private static final Long[] ENTRY_IDS = { 11001L, 11002L, 11003L };

	@BeforeAll
	static void pushDown() {
		// 11001 went to a pick order and a return order, 11002 only to the return order, 11003
		// nowhere.
		link(save("im_mdc_mftproorder", 13001L), 13101L, 11001L);
		DynamicObject returnOrder = save("im_mdc_mftreturnorder", 13002L);
		link(returnOrder, 13201L, 11001L);
		link(returnOrder, 13202L, 11002L);
	}

	private static void link(DynamicObject target, long rowId, long sourceEntryId) {
		// Each link row gets id rowId*10 (13101 gives 131010) and points at source bill 11000
		// through the table id of the order's tree entry. sid carries the source entry id that the
		// result is keyed by.
		row(row(target, "billentry", rowId), "billentry_lk", rowId * 10, "stableid",
				EntityMetadataCache.getTableId("prop_mftorder", "treeentryentity"), "sbillid", 11000L, "sid", sourceEntryId);
	}

	@Test
	void keepsOnlyBillsOfTheAskedEntities() {
		// Asking only for pick orders drops return order 13002, so 11002, linked only to it,
		// disappears entirely.
		assertEquals(Collections.singletonMap(11001L, ids(13001L)), BotpTrackerHelper.trackDown("prop_mftorder",
				"treeentryentity", Arrays.asList("im_mdc_mftproorder"), ENTRY_IDS));
		Map<Object, Set<Object>> both = new HashMap<>();
		both.put(11001L, ids(13001L, 13002L));
		both.put(11002L, ids(13002L));
		assertEquals(both, BotpTrackerHelper.trackDown("prop_mftorder", "treeentryentity",
				Arrays.asList("im_mdc_mftproorder", "im_mdc_mftreturnorder"), ENTRY_IDS));
	}

	@Test
	void oneTargetForm() {
		Map<Object, Set<Object>> expected = new HashMap<>();
		expected.put(11001L, ids(13002L));
		expected.put(11002L, ids(13002L));
		// The overload taking one target entity name gives the same map shape as the list form for
		// that entity.
		assertEquals(expected, BotpTrackerHelper.trackDown("prop_mftorder", "treeentryentity", "im_mdc_mftreturnorder", ENTRY_IDS));
	}

	private static Set<Object> ids(Object... ids) {
		return new HashSet<>(Arrays.asList(ids));
	}
}

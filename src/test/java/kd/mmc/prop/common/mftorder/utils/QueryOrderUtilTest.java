/*
 * Checks the QueryOrderUtil lookups: order and process-plan entries fetched by entry id into maps
 * keyed by dotted field names, the route-control flags of a work centre's processes, and the field
 * list of a process-plan query. Each test saves its own records under its own id range.
 */
package kd.mmc.prop.common.mftorder.utils;

import static kd.mmc.prop.common.TestData.row;
import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class QueryOrderUtilTest {

	@Test
	void orderEntriesByEntryId() {
		DynamicObject material = save("bd_material", 31301L);
		DynamicObject order = save("prop_mftorder", 31001L, "billno", "MO-31");
		row(order, "treeentryentity", 31101L, "seq", 1, "materielmasterid", material);
		row(order, "treeentryentity", 31102L, "seq", 2, "materielmasterid", material);
		// Entry 31103 is not asked for and has no material, so it must not appear in the result.
		row(order, "treeentryentity", 31103L, "seq", 3);
		// Only the asked ids come back, keyed by entry id. Head fields keep plain names (id,
		// billno), and entry fields are prefixed with the entry key, with references given as
		// their ids (material 31301).
		Map<Long, Map<String, Object>> entries = QueryOrderUtil.getOrderByEntryId(new HashSet<>(Arrays.asList(31101L, 31102L)));
		assertEquals(new HashSet<>(Arrays.asList(31101L, 31102L)), entries.keySet());
		assertEquals(31001L, entries.get(31102L).get("id"));
		assertEquals("MO-31", entries.get(31102L).get("billno"));
		assertEquals(2, entries.get(31102L).get("treeentryentity.seq"));
		assertEquals(31301L, entries.get(31101L).get("treeentryentity.materielmasterid"));
	}

	@Test
	void operationsByEntryIdWithUnitPrecisions() {
		DynamicObject piece = save("bd_measureunits", 33001L, "precision", 4, "precisionaccount", "1");
		DynamicObject box = save("bd_measureunits", 33002L, "precision", 2, "precisionaccount", "3");
		DynamicObject plan = save("prop_manftech", 32001L, "billno", "MT-32", "baseunit", piece);
		row(plan, "oprentryentity", 32101L, "headunit", piece, "oprunit", box, "oprqty", new BigDecimal("7"));
		row(plan, "oprentryentity", 32102L, "headunit", piece, "oprunit", piece);
		// Unit precision and precision account come through paths such as
		// oprentryentity.oprunit.precision, and row 32102, not asked for, stays out.
		Map<Long, Map<String, Object>> operations = QueryOrderUtil.getManftechByEntryId(Collections.singleton(32101L));
		assertEquals(Collections.singleton(32101L), operations.keySet());
		Map<String, Object> operation = operations.get(32101L);
		assertEquals("MT-32", operation.get("billno"));
		assertEquals(new BigDecimal("7"), operation.get("oprentryentity.oprqty"));
		assertEquals(4, operation.get("baseunit.precision"));
		assertEquals(4, operation.get("oprentryentity.headunit.precision"));
		assertEquals(2, operation.get("oprentryentity.oprunit.precision"));
		assertEquals("3", operation.get("oprentryentity.oprunit.precisionaccount"));
	}

	@Test
	void routeControlPerProcessOfTheWorkCenter() {
		DynamicObject center = save("bd_workcentre", 34001L);
		row(center, "processactivetable", 34101L, "processnumber", save("mpdm_process", 34201L), "processroutecontrol", "1");
		row(center, "processactivetable", 34102L, "processnumber", save("mpdm_process", 34202L), "processroutecontrol", "0");
		// A process row with no process is left out instead of being mapped under a null key.
		row(center, "processactivetable", 34103L, "processroutecontrol", "1");
		Map<Object, DynamicObject> centers = Collections.singletonMap(34001L, center);
		// The operation finds its work centre through oprworkcenter in centers by primary key
		// 34001; route control "1" becomes true and "0" becomes false.
		DynamicObject operation = save("prop_manftech_opr", 34301L, "oprworkcenter", center);
		Map<Object, Boolean> expected = new HashMap<>();
		expected.put(34201L, true);
		expected.put(34202L, false);
		assertEquals(expected, QueryOrderUtil.queryWorkCenter(operation, centers));
		// An operation without a work centre gives an empty map, not null.
		assertTrue(QueryOrderUtil.queryWorkCenter(save("prop_manftech_opr", 34302L), centers).isEmpty());
	}

	@Test
	void processPlanFieldList() {
		// Fields for plan kind "A" come as one comma-separated string that ends with the sub-entry
		// key itself.
		String fields = QueryOrderUtil.selectProperties("A");
		assertTrue(fields.startsWith("id,billstatus,"));
		assertTrue(fields.contains(",oprentryentity.oprworkcenter,"));
		assertTrue(fields.endsWith(",actsubentryentity.actplantotalqty,actsubentryentity"));
	}
}

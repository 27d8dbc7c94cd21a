/*
 * Checks how MftOrderToProorderUtil turns a selection on order 21001 into a push-down parameter
 * from its work-in-process ledgers, and which ledger rows each push type takes. Setup saves four
 * conversion rules from prop_mftstock, three order entry rows and four ledgers whose rows carry
 * the given wip quantities. Ledger 22004 points at entry 21104, which the order does not hold, and
 * is in status B. Results are read back as target entity lists and primary key/entry key/entry key
 * value strings by the two helpers at the end.
 */
package kd.mmc.prop.common.mftorder.utils;

import static kd.mmc.prop.common.TestData.row;
import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.bill.BillView;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;
import kd.bos.entity.botp.runtime.ConvertOpParameter;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.list.ListView;

class MftOrderToProorderUtilTest {

	/**
	 * Set once in saveLedgersAndRules and read by the bill-view test, which needs the order with
	 * its three rows.
	 */
	private static DynamicObject order;

	@BeforeAll
	static void saveLedgersAndRules() {
		rule("R1", "im_mdc_mftproorder", true, true);
		rule("R2", "im_mdc_mftreturnorder", true, false);
		rule("R3", "im_mdc_mftomreqapplybill", false, true);
		// R4 targets the pick order like R1 but is disabled. The list test expects only R1, so
		// disabled rules stay out of a target's rule list.
		rule("R4", "im_mdc_mftproorder", false, true);
		order = save("prop_mftorder", 21001L);
		row(order, "treeentryentity", 21101L, "producttype", "C");
		row(order, "treeentryentity", 21102L, "producttype", "C");
		row(order, "treeentryentity", 21103L, "producttype", "A");
		// Ledger 22001 holds two rows with wip 5 and 0. The return push keeps only the row of 5,
		// while list pick and apply keep both.
		ledger(22001L, 21101L, "C", 5, 0);
		ledger(22002L, 21102L, "C", 3);
		ledger(22003L, 21103L, "C", 2);
		ledger(22004L, 21104L, "B", 4);
	}

	private static void rule(String id, String target, boolean enabled, boolean visibled) {
		save("botp_convertrule", id, "name", id, "source", "prop_mftstock", "target", target, "enabled", enabled,
				"visibled", visibled);
	}

	/**
	 * Ledger entry rows get ids after the ledger's own: 22001 holds 220010 and 220011.
	 */
	private static void ledger(long id, long orderEntryId, String billStatus, int... wipQtys) {
		DynamicObject ledger = save("prop_mftstock", id, "orderid", 21001L, "orderentryid", orderEntryId,
				"billstatus", billStatus);
		for (int i = 0; i < wipQtys.length; i++) {
			row(ledger, "stockentry", id * 10 + i, "wipqty", new BigDecimal(wipQtys[i]));
		}
	}

	@Test
	void listRowsExpandToLedgerRows() {
		ListSelectedRowCollection picked = new ListSelectedRowCollection();
		for (long entryId : new long[] { 21101L, 21102L }) {
			ListSelectedRow row = new ListSelectedRow(21001L);
			row.setEntryPrimaryKeyValue(entryId);
			picked.add(row);
		}
		// Picking entries 21101 and 21102 gives every row of ledgers 22001 and 22002 in that
		// order, including row 220011 with wip 0.
		ConvertOpParameter parameter = MftOrderToProorderUtil.buildParameter(new ListView(picked), null, "pushpick");
		assertEquals("prop", parameter.getAppId());
		assertEquals("prop_mftstock", parameter.getEntityNumber());
		assertEquals(ConvertOpType.Push, parameter.getOpType());
		assertFalse(parameter.isHasRight());
		// Only the pick target remains: R2 and R3 lead elsewhere, and R4 is disabled. R1 keeps its
		// visibled flag.
		assertEquals(Arrays.asList("im_mdc_mftproorder"), targets(parameter));
		assertEquals(1, parameter.getBills().get(0).getRules().size());
		assertEquals("R1", parameter.getBills().get(0).getRules().get(0).getId());
		assertTrue(parameter.getBills().get(0).getRules().get(0).isVisibled());
		assertEquals(Arrays.asList("22001/stockentry/220010", "22001/stockentry/220011", "22002/stockentry/220020"),
				rows(parameter.getSelectedRows()));
	}

	@Test
	void eachPushTypeKeepsItsOwnTarget() {
		// With no rows picked, only the choice of target bills is under test.
		ListView nothingPicked = new ListView(new ListSelectedRowCollection());
		// The return target stays even though its one rule R2 is not visible, so visibility does
		// not filter targets the way enabled does.
		assertEquals(Arrays.asList("im_mdc_mftreturnorder"),
				targets(MftOrderToProorderUtil.buildParameter(nothingPicked, null, "pushreturn")));
		// The apply target has only a disabled rule, so it is dropped.
		assertEquals(Arrays.asList(), targets(MftOrderToProorderUtil.buildParameter(nothingPicked, null, "pushapply")));
		// A push type other than the named ones gets the pick and return targets, in that order.
		assertEquals(Arrays.asList("im_mdc_mftproorder", "im_mdc_mftreturnorder"),
				targets(MftOrderToProorderUtil.buildParameter(nothingPicked, null, "other")));
	}

	@Test
	void billUsesOnlyPickedGridRowsOfProductTypeC() {
		// Row 1 is not picked; row 2 is picked but of product type A.
		ConvertOpParameter parameter = MftOrderToProorderUtil.buildParameter(null,
				new BillView(order, "treeentryentity", 0, 2), "pushreturn");
		// Only 220010, the row with wip 5 of ledger 22001, remains under the return push.
		assertEquals(Arrays.asList("22001/stockentry/220010"), rows(parameter.getSelectedRows()));
	}

	@Test
	void stockRowsDependOnStatusAndType() {
		// Ledger 22004, in status B, gives no rows for a pick.
		assertTrue(MftOrderToProorderUtil.getStockSelectedRows("21001", 21104L, "pushpick").isEmpty());
		assertEquals(Arrays.asList("22001/stockentry/220010"),
				rows(MftOrderToProorderUtil.getStockSelectedRows("21001", 21101L, "pushreturn")));
		// Apply takes both rows of 22001, including wip 0, while an unknown push type on the next
		// line takes none.
		assertEquals(2, MftOrderToProorderUtil.getStockSelectedRows("21001", 21101L, "pushapply").size());
		assertTrue(MftOrderToProorderUtil.getStockSelectedRows("21001", 21101L, "other").isEmpty());
	}

	private static List<String> targets(ConvertOpParameter parameter) {
		List<String> targets = new ArrayList<>();
		for (ConvertBill bill : parameter.getBills()) {
			targets.add(bill.getEntityNumber());
		}
		return targets;
	}

	/**
	 * Builds primary key/entry key/entry key value strings, so a test can compare rows in order as
	 * a plain list.
	 */
	private static List<String> rows(ListSelectedRowCollection selected) {
		List<String> rows = new ArrayList<>();
		for (ListSelectedRow row : selected) {
			rows.add(row.getPrimaryKeyValue() + "/" + row.getEntryEntityKey() + "/" + row.getEntryPrimaryKeyValue());
		}
		return rows;
	}
}

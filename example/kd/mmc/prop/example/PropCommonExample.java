/*
 * Builds a small set of manufacturing data through SaveServiceHelper: measure units, a material,
 * an order with two entry rows, a work-in-process ledger, push-down rules, a linked pick order, a
 * process plan, organisations and warehouse setups. It then runs fourteen numbered calls into the
 * prop common library and prints each result after its job number. All the data is saved before
 * the first call, and the calls look up these records by the ids set here. Small helpers save
 * objects from name, value pairs and render conversion parameters and selected rows as text.
 */
package kd.mmc.prop.example;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import kd.bos.bill.BillView;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.runtime.ConvertOpParameter;
import kd.bos.entity.botp.runtime.ConvertOpRule;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.list.ListView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.prop.common.botp.BotpTrackerHelper;
import kd.mmc.prop.common.constant.PropManFtechConst;
import kd.mmc.prop.common.constant.PropMftOrderConst;
import kd.mmc.prop.common.constant.PropMftorderConsts;
import kd.mmc.prop.common.mftorder.utils.MftOrderToProorderUtil;
import kd.mmc.prop.common.mftorder.utils.QueryOrderUtil;
import kd.mmc.prop.common.mftorder.utils.UnitRateConvertUtil;
import kd.mmc.prop.common.mftorder.utils.WarehouseHelper;
import kd.mmc.prop.common.utils.PropBillUtil;
import kd.mmc.prop.common.utils.PropGetOpentryUtils;

/**
 * Plays a plug-in of the manufacturing-order app: saves a little data into the platform's
 * stand-in, then calls each job of the library and prints what it returns.
 */
public class PropCommonExample {

	public static void main(String[] args) {
		// Unit 11 has 4 places and precision account "1", and unit 12 has 2 places and account
		// "2". The conversion below takes material 21 from unit 11 to unit 12 at 1 over 3, which
		// job 9 reads.
		DynamicObject piece = save("bd_measureunits", 11L, "precision", 4, "precisionaccount", "1");
		DynamicObject box = save("bd_measureunits", 12L, "precision", 2, "precisionaccount", "2");
		DynamicObject material = save("bd_material", 21L, "number", "M-001");
		save("bd_measureunitconv", 31L, "material", material, "srcunit", piece, "desunit", box,
				"numerator", 1, "denominator", 3);

		// Entry 1101 is of product type C and entry 1102 of type A. Job 3 picks both grid rows,
		// but only type C rows feed its selection.
		DynamicObject order = BusinessDataServiceHelper.newDynamicObject(PropMftOrderConst.PROP_MFTORDER);
		set(order, "id", 1001L, "billno", "MO-001", "billstatus", "C");
		set(order.getDynamicObjectCollection(PropMftOrderConst.TREEENTRYENTITY).addNew(), "id", 1101L, "seq", 1,
				"materielmasterid", material, "baseunit", piece, "producttype", "C", "bizstatus", "A", "planstatus", "B");
		set(order.getDynamicObjectCollection(PropMftOrderConst.TREEENTRYENTITY).addNew(), "id", 1102L, "seq", 2,
				"materielmasterid", material, "baseunit", piece, "producttype", "A", "bizstatus", "A", "planstatus", "A");
		SaveServiceHelper.save(new DynamicObject[] { order });

		// Ledger 2001 belongs to entry 1101 in status C. Its rows have wip 5 and 0, and in the
		// matching test the return push keeps only the row of 5 while list pick and apply keep
		// both.
		DynamicObject stock = save("prop_mftstock", 2001L, "orderid", 1001L, "orderentryid", 1101L, "billstatus", "C");
		set(stock.getDynamicObjectCollection("stockentry").addNew(), "id", 2101L, "wipqty", new BigDecimal("5"));
		set(stock.getDynamicObjectCollection("stockentry").addNew(), "id", 2102L, "wipqty", BigDecimal.ZERO);
		// R1 is enabled and visible, so the pick push targets the pick order by rule "pick".
		save("botp_convertrule", "R1", "source", "prop_mftstock", "target", "im_mdc_mftproorder", "name", "pick",
				"enabled", true, "visibled", true);
		// R2 is not visible but still enabled; the matching test shows the return push keeps this
		// target anyway.
		save("botp_convertrule", "R2", "source", "prop_mftstock", "target", "im_mdc_mftreturnorder", "name", "return",
				"enabled", true, "visibled", false);
		// R3 is the only rule to the apply bill and is disabled, so an apply push gets no target
		// bill.
		save("botp_convertrule", "R3", "source", "prop_mftstock", "target", "im_mdc_mftomreqapplybill",
				"name", "apply", "enabled", false, "visibled", true);

		// A pick order pushed down from the order's first entry row, linked back to it.
		DynamicObject pick = BusinessDataServiceHelper.newDynamicObject(PropMftorderConsts.ENTITYID_MFTPROORDER);
		set(pick, "id", 3001L, "billno", "PK-001");
		// The link row points back through the table id of the order's tree entry, with source
		// bill 1001 and source entry 1101. This is what lets job 1 find pick order 3001 from entry
		// 1101.
		DynamicObject pickRow = pick.getDynamicObjectCollection("billentry").addNew();
		set(pickRow, "id", 3101L);
		set(pickRow.getDynamicObjectCollection("billentry_lk").addNew(), "stableid",
				EntityMetadataCache.getTableId(PropMftorderConsts.KEY_ENTITYID, PropMftorderConsts.ENTITYID_ENTRY),
				"sbillid", 1001L, "sid", 1101L);
		SaveServiceHelper.save(new DynamicObject[] { pick });

		// Process 4101 has route control "1" and process 4102 has "0". Job 7 turns these into true
		// and false keyed by process id.
		DynamicObject center = save("bd_workcentre", 4001L, "number", "WC-01");
		set(center.getDynamicObjectCollection("processactivetable").addNew(), "processnumber",
				save("mpdm_process", 4101L), "processroutecontrol", "1");
		set(center.getDynamicObjectCollection("processactivetable").addNew(), "processnumber",
				save("mpdm_process", 4102L), "processroutecontrol", "0");
		// Plan 5001 carries operations 5101 (head unit 11, operation unit 12) and 5102 (both unit
		// 11). Job 6 asks for both by entry id.
		DynamicObject plan = save(PropManFtechConst.PROP_MANFTECH, 5001L, "billno", "MT-001", "billstatus", "C",
				"mftentryseq", 1, "baseunit", piece, "material", material);
		DynamicObject operation = plan.getDynamicObjectCollection("oprentryentity").addNew();
		set(operation, "id", 5101L, "oprno", "0010", "headunit", piece, "oprunit", box, "headqty", new BigDecimal("10"),
				"oprqty", new BigDecimal("10"), "oprinvalid", false, "oprstatus", "A", "oprworkcenter", center);
		set(plan.getDynamicObjectCollection("oprentryentity").addNew(), "id", 5102L, "oprno", "0020", "headunit", piece,
				"oprunit", piece, "headqty", new BigDecimal("10"), "oprqty", new BigDecimal("30"), "oprstatus", "A");

		DynamicObject company = save("bos_org", 6001L, "name", "Company");
		company.set("company", company);
		// The plant reaches currency 6201 through its company 6001 and that company's accounting
		// data 6101.
		DynamicObject plant = save("bos_org", 6002L, "name", "Plant", "company", company);
		save("bd_accountingdata", 6101L, "company", company, "basecurrency", save("bd_currency", 6201L, "number", "CNY"));
		// Setup 7001 is in init status A with enable "0", and setup 7002 is in status B with
		// enable "1". The warehouse test shows both kinds are listed.
		save("im_warehousesetup", 7001L, "org", plant, "initstatus", "A", "enable", "0",
				"warehouse", save("bd_warehouse", 7101L));
		save("im_warehousesetup", 7002L, "org", plant, "initstatus", "B", "enable", "1",
				"warehouse", save("bd_warehouse", 7102L));

		// Only entry 1102 has no link row, so the map holds just 1101 mapped to pick order 3001;
		// 1102 is absent, not mapped to an empty set.
		print(1, "trackDown", BotpTrackerHelper.trackDown(PropMftorderConsts.KEY_ENTITYID,
				PropMftorderConsts.ENTITYID_ENTRY, PropMftorderConsts.ENTITYID_MFTPROORDER, new Long[] { 1101L, 1102L }));
		// The list selection names order 1001 with entry 1101. buildParameter expands it into
		// ledger rows, here 2001/stockentry/2101 and 2001/stockentry/2102.
		ListSelectedRow listRow = new ListSelectedRow(1001L);
		listRow.setEntryPrimaryKeyValue(1101L);
		ListSelectedRowCollection listRows = new ListSelectedRowCollection();
		listRows.add(listRow);
		// Each buildParameter call passes either a list view or a bill view and null for the
		// other. The pick push gives app "prop", entity prop_mftstock and target
		// im_mdc_mftproorder by rule "pick".
		print(2, "buildParameter from a list", describe(MftOrderToProorderUtil.buildParameter(new ListView(listRows), null, "pushpick")));
		// Grid rows 0 and 1 are entries 1101 (type C) and 1102 (type A). Only 1101 counts, and its
		// return rows reduce to 2101, the row with wip 5.
		print(3, "buildParameter from a bill", describe(MftOrderToProorderUtil.buildParameter(null,
				new BillView(order, PropMftOrderConst.TREEENTRYENTITY, 0, 1), "pushreturn")));
		// For an apply push, ledger 2001 of entry 1101 gives both rows, including the one with wip
		// 0.
		print(4, "getStockSelectedRows", describe(MftOrderToProorderUtil.getStockSelectedRows("1001", 1101L, "pushapply")));
		print(5, "getOrderByEntryId", QueryOrderUtil.getOrderByEntryId(new HashSet<>(Arrays.asList(1101L, 1102L))));
		print(6, "getManftechByEntryId", QueryOrderUtil.getManftechByEntryId(new HashSet<>(Arrays.asList(5101L, 5102L))));
		Map<Object, DynamicObject> centers = new HashMap<>();
		centers.put(center.getPkValue(), center);
		// The operation finds its work centre through oprworkcenter, looked up in centers by
		// primary key 4001.
		print(7, "queryWorkCenter", QueryOrderUtil.queryWorkCenter(operation, centers));
		// Prints one comma-separated field list, starting with id and billstatus.
		print(8, "selectProperties", QueryOrderUtil.selectProperties("A"));
		// getUnitPrecisionAccount gives a legacy BigDecimal rounding int, which
		// RoundingMode.valueOf names; an int outside 0 to 7 would throw IllegalArgumentException.
		// By the rate test, 1/3 into a two-place unit with account "2" comes out 0.33.
		print(9, "getUnitRateConvert", UnitRateConvertUtil.getUnitRateConvert(21L, 11L, 12L) + ", precision account 3 rounds "
				+ RoundingMode.valueOf(UnitRateConvertUtil.getUnitPrecisionAccount("3")));
		// The first array should be 7101 then 7102: the status A setup first, then the enabled
		// status B one, matching the two arrays printed after it.
		print(10, "getAllWarehouseIDs", Arrays.toString(WarehouseHelper.getAllWarehouseIDs(6002L)) + " = status A "
				+ Arrays.toString(WarehouseHelper.getAllUnFinishInitWarehouseIDs(6002L)) + " + status B "
				+ Arrays.toString(WarehouseHelper.getAllFinishInitWarehouseIDs(6002L)));
		// Organisation 0 gives null, which string concatenation prints as "null".
		print(11, "getCurrency", PropBillUtil.getCurrency(6002L) + ", and for organisation 0: " + PropBillUtil.getCurrency(0L));
		// Parts are split on @@@ and read as bill,row. MO-001,1 gives "1", MO-002,1 is another
		// bill, MO-001,2 gives "2", and the bare MO-001 has no row, so the result is [1, 2].
		print(12, "getBillSelectRowInfo", PropBillUtil.getBillSelectRowInfo("MO-001,1@@@MO-002,1@@@MO-001,2@@@MO-001", "MO-001"));
		DynamicObject requirement = BusinessDataServiceHelper.newDynamicObject("prop_requirement");
		// oprentry references operation 5101 directly, so job 13 prints 5101 and "5101".
		requirement.set("oprentry", operation);
		print(13, "getOprentryId", PropGetOpentryUtils.getOprentryId(requirement) + ", as text \""
				+ PropGetOpentryUtils.getOprentryIdStr(requirement) + "\"");
		// KEY_ENTRY_LK is the entry key plus "_lk"; the entry list has 21 fields, the other list
		// 4.
		print(14, "constants", PropMftorderConsts.KEY_ENTRY_LK + ", " + PropManFtechConst.DONOTHING_RELEASE + ", entry fields "
				+ Arrays.toString(PropMftorderConsts.getEntryFields()) + ", other fields " + Arrays.toString(PropMftorderConsts.getOtherFields()));
	}

	/**
	 * The values come as name, value pairs after the id. An odd count throws
	 * ArrayIndexOutOfBoundsException in set, and a non-String name throws ClassCastException.
	 */
	private static DynamicObject save(String entityName, Object id, Object... values) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entityName);
		set(obj, "id", id);
		set(obj, values);
		SaveServiceHelper.save(new DynamicObject[] { obj });
		return obj;
	}

	private static void set(DynamicObject obj, Object... values) {
		for (int i = 0; i < values.length; i += 2) {
			obj.set((String) values[i], values[i + 1]);
		}
	}

	/**
	 * Writes one " entity by rule name" part for each rule of each target bill, so a bill without
	 * rules adds nothing.
	 */
	private static String describe(ConvertOpParameter parameter) {
		StringBuilder text = new StringBuilder(parameter.getAppId() + " " + parameter.getOpType() + " from "
				+ parameter.getEntityNumber() + ", rights checked " + parameter.isHasRight() + ", targets");
		for (ConvertBill bill : parameter.getBills()) {
			for (ConvertOpRule rule : bill.getRules()) {
				text.append(' ').append(bill.getEntityNumber()).append(" by rule ").append(rule.getName());
			}
		}
		return text.append(", rows ").append(describe(parameter.getSelectedRows())).toString();
	}

	/**
	 * Writes each row as primary key/entry key/entry key value. trim drops the last space, and an
	 * empty collection gives "".
	 */
	private static String describe(ListSelectedRowCollection rows) {
		StringBuilder text = new StringBuilder();
		for (ListSelectedRow row : rows) {
			text.append(row.getPrimaryKeyValue()).append('/').append(row.getEntryEntityKey()).append('/')
					.append(row.getEntryPrimaryKeyValue()).append(' ');
		}
		return text.toString().trim();
	}

	private static void print(int job, String name, Object result) {
		// A null result prints as "null".
		System.out.println(job + ". " + name + ": " + result);
	}
}

package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Stand-in for the host platform: a flat query over saved bills. Each row of the entry that the
 * fields name gives one row (a bill gives one row where no entry is named), holding each field
 * under its dotted name, a reference as its id. The filters apply to each row; the order is the
 * saved order.
 */
public class QueryServiceHelper {

	public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters,
			String orderBys) {
		String[] fields = selectFields.split(",");
		List<DynamicObject> rows = new ArrayList<>();
		for (DynamicObject bill : SaveServiceHelper.saved(entityName)) {
			String entryKey = null;
			for (String field : fields) {
				int dot = field.indexOf('.');
				if (dot > 0 && bill.get(field.substring(0, dot)) instanceof DynamicObjectCollection) {
					entryKey = field.substring(0, dot);
				}
			}
			List<DynamicObject> entryRows = entryKey == null ? Collections.singletonList(null)
					: bill.getDynamicObjectCollection(entryKey);
			for (DynamicObject entryRow : entryRows) {
				if (!QFilter.matchAll(filters, bill, entryKey, entryRow)) {
					continue;
				}
				DynamicObject row = new DynamicObject(entityName);
				for (String field : fields) {
					List<Object> values = QFilter.values(bill, field, entryKey, entryRow);
					row.set(field, values.isEmpty() ? null : values.get(0));
				}
				rows.add(row);
			}
		}
		return new DataSet(rows);
	}
}

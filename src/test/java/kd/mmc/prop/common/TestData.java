package kd.mmc.prop.common;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Saves test data into the platform stand-in, as a plug-in would. Values come in name, value pairs.
 */
public final class TestData {

	private TestData() {
	}

	public static DynamicObject save(String entityName, Object id, Object... values) {
		DynamicObject obj = BusinessDataServiceHelper.newDynamicObject(entityName);
		set(obj, "id", id);
		set(obj, values);
		SaveServiceHelper.save(new DynamicObject[] { obj });
		return obj;
	}

	/**
	 * Adds a row to an entry of a saved bill.
	 */
	public static DynamicObject row(DynamicObject bill, String entryKey, Object id, Object... values) {
		DynamicObject row = bill.getDynamicObjectCollection(entryKey).addNew();
		set(row, "id", id);
		set(row, values);
		return row;
	}

	private static void set(DynamicObject obj, Object... values) {
		for (int i = 0; i < values.length; i += 2) {
			obj.set((String) values[i], values[i + 1]);
		}
	}
}

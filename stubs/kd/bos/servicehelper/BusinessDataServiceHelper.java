/*
 * Every lookup scans SaveServiceHelper's in-memory objects in saved order, keyed by id; loadSingle
 * returns the first match, or null.
 */
package kd.bos.servicehelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Stand-in for the host platform: loads saved objects that meet every filter. The whole object is
 * returned whatever fields are asked for.
 */
public class BusinessDataServiceHelper {

	public static DynamicObject newDynamicObject(String entityName) {
		return new DynamicObject(entityName);
	}

	public static DynamicObject loadSingle(String entityName, String selectProperties, QFilter[] filters) {
		for (DynamicObject obj : loadFromCache(entityName, filters).values()) {
			return obj;
		}
		return null;
	}

	public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
		return loadSingle(entityName, "id", new QFilter[] { new QFilter("id", "=", pk) });
	}

	public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectProperties, QFilter[] filters) {
		return loadFromCache(entityName, filters);
	}

	public static Map<Object, DynamicObject> loadFromCache(String entityName, QFilter[] filters) {
		Map<Object, DynamicObject> found = new LinkedHashMap<>();
		for (DynamicObject obj : SaveServiceHelper.saved(entityName)) {
			if (QFilter.matchAll(filters, obj, null, null)) {
				found.put(obj.getPkValue(), obj);
			}
		}
		return found;
	}
}

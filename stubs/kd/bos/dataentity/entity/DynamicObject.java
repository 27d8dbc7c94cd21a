package kd.bos.dataentity.entity;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: a bill, entry row or base data object as a bag of properties.
 * The primary key is the "id" property; a reference is another DynamicObject, an entry a
 * DynamicObjectCollection.
 */
public class DynamicObject {

	private final String entityName;

	private final Map<String, Object> values = new LinkedHashMap<>();

	public DynamicObject(String entityName) {
		this.entityName = entityName;
	}

	public String getEntityName() {
		return entityName;
	}

	public Set<String> getProperties() {
		return values.keySet();
	}

	public Object get(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public Object getPkValue() {
		return get("id");
	}

	public String getString(String name) {
		Object value = get(name);
		return value == null ? null : value.toString();
	}

	public int getInt(String name) {
		Object value = get(name);
		return value == null ? 0 : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
	}

	public long getLong(String name) {
		Object value = get(name);
		return value == null ? 0L : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
	}

	public BigDecimal getBigDecimal(String name) {
		Object value = get(name);
		return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	public DynamicObject getDynamicObject(String name) {
		return (DynamicObject) get(name);
	}

	/**
	 * An entry that holds no rows yet is created empty, so callers can add rows to it.
	 */
	public DynamicObjectCollection getDynamicObjectCollection(String name) {
		if (get(name) == null) {
			set(name, new DynamicObjectCollection(name));
		}
		return (DynamicObjectCollection) get(name);
	}
}

package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * Stand-in for the host platform: a condition "property = value" or "property in values". The
 * property may be a dotted path through references ("org.id") or into an entry ("entry.id"); a
 * path into an entry matches when any of its rows does. Values compare as a database compares a
 * column with a value, so the text "1001" equals the number 1001.
 */
public class QFilter {

	private final String property;

	private final String cp;

	private final Object value;

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.cp = cp;
		this.value = value;
	}

	/**
	 * Whether the object meets every filter. With an entry key, paths under that entry are read
	 * from the one given entry row only.
	 */
	public static boolean matchAll(QFilter[] filters, DynamicObject obj, String entryKey, DynamicObject entryRow) {
		for (QFilter filter : filters) {
			if (!filter.matches(obj, entryKey, entryRow)) {
				return false;
			}
		}
		return true;
	}

	private boolean matches(DynamicObject obj, String entryKey, DynamicObject entryRow) {
		Collection<?> wanted = "in".equals(cp) ? (Collection<?>) value : Collections.singletonList(value);
		for (Object found : values(obj, property, entryKey, entryRow)) {
			for (Object each : wanted) {
				if (Objects.equals(column(found), column(each))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Every value a dotted path reaches; a reference at its end is read as its id.
	 */
	public static List<Object> values(DynamicObject obj, String path, String entryKey, DynamicObject entryRow) {
		if (entryKey != null && path.startsWith(entryKey + ".")) {
			obj = entryRow;
			path = path.substring(entryKey.length() + 1);
		}
		List<Object> found = new ArrayList<>();
		collect(obj, path.split("\\."), 0, found);
		return found;
	}

	private static void collect(Object current, String[] names, int index, List<Object> found) {
		if (current instanceof DynamicObjectCollection) {
			for (DynamicObject row : (DynamicObjectCollection) current) {
				collect(row, names, index, found);
			}
		} else if (current instanceof DynamicObject && index < names.length) {
			collect(((DynamicObject) current).get(names[index]), names, index + 1, found);
		} else if (index == names.length) {
			found.add(current instanceof DynamicObject ? ((DynamicObject) current).getPkValue() : current);
		}
	}

	private static String column(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value ? "1" : "0";
		}
		if (value instanceof Number) {
			return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
		}
		return value == null ? null : value.toString();
	}
}

package kd.bos.algo;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stand-in for the host platform: one query row, its fields read by their dotted names.
 */
public class Row {

	private final DynamicObject values;

	public Row(DynamicObject values) {
		this.values = values;
	}

	public Long getLong(String field) {
		return values.getLong(field);
	}

	public Integer getInteger(String field) {
		return values.getInt(field);
	}

	public String getString(String field) {
		return values.getString(field);
	}

	public BigDecimal getBigDecimal(String field) {
		return values.getBigDecimal(field);
	}

	public Boolean getBoolean(String field) {
		return Boolean.TRUE.equals(values.get(field));
	}

	public Date getDate(String field) {
		return (Date) values.get(field);
	}
}

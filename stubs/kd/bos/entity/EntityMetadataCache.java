package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: table ids of entities and of their entries. An id is given to a
 * table the first time it is asked for, and stays for the run.
 */
public class EntityMetadataCache {

	private static final List<String> TABLES = new ArrayList<>();

	/**
	 * The id of the entity's main table, or of one entry's table when entryKey is not null.
	 */
	public static Long getTableId(String entityNumber, String entryKey) {
		String table = entryKey == null ? entityNumber : entityNumber + "." + entryKey;
		if (!TABLES.contains(table)) {
			TABLES.add(table);
		}
		return (long) TABLES.indexOf(table) + 1;
	}

	public static TableDefine loadTableDefine(Long tableId) {
		return new TableDefine(TABLES.get(tableId.intValue() - 1).split("\\.")[0]);
	}

	/**
	 * What a table belongs to.
	 */
	public static class TableDefine {

		private final String entityNumber;

		TableDefine(String entityNumber) {
			this.entityNumber = entityNumber;
		}

		public String getEntityNumber() {
			return entityNumber;
		}
	}
}

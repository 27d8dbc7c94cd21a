package kd.bos.algo;

import java.util.Iterator;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stand-in for the host platform: the rows of a query, read once from first to last.
 */
public class DataSet implements AutoCloseable {

	private final Iterator<DynamicObject> rows;

	public DataSet(List<DynamicObject> rows) {
		this.rows = rows.iterator();
	}

	public boolean hasNext() {
		return rows.hasNext();
	}

	public Row next() {
		return new Row(rows.next());
	}

	@Override
	public void close() {
	}
}

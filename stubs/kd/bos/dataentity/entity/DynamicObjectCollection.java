package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * Stand-in for the host platform: the rows of one entry, or any list of DynamicObjects.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {

	private static final long serialVersionUID = 1L;

	private final String entryName;

	public DynamicObjectCollection(String entryName) {
		this.entryName = entryName;
	}

	public DynamicObject addNew() {
		DynamicObject row = new DynamicObject(entryName);
		add(row);
		return row;
	}
}

package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BillEntityType;

/**
 * Stand-in for the host platform: the data of a bill open in its form.
 */
public interface IBillModel {

	DynamicObject getDataEntity();

	DynamicObject getEntryRowEntity(String entryKey, int row);

	BillEntityType getDataEntityType();

	Object getValue(String key);
}

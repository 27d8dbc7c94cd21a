package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.BillEntityType;

/**
 * Stand-in for the host platform: the model over a saved bill. Every bill here keeps its bill
 * type in the field billtype.
 */
public class BillModel implements IBillModel {

	private final DynamicObject bill;

	public BillModel(DynamicObject bill) {
		this.bill = bill;
	}

	@Override
	public DynamicObject getDataEntity() {
		return bill;
	}

	@Override
	public DynamicObject getEntryRowEntity(String entryKey, int row) {
		return bill.getDynamicObjectCollection(entryKey).get(row);
	}

	@Override
	public BillEntityType getDataEntityType() {
		return new BillEntityType("billtype");
	}

	@Override
	public Object getValue(String key) {
		return bill.get(key);
	}
}

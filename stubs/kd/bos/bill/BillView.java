package kd.bos.bill;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.BillModel;
import kd.bos.form.control.EntryGrid;

/**
 * Stand-in for the host platform: a bill open in its form, with the rows the user picked in the
 * grid of one entry.
 */
public class BillView implements IBillView {

	private final BillModel model;

	private final String entryKey;

	private final EntryGrid entryGrid;

	public BillView(DynamicObject bill, String entryKey, int... selectRows) {
		this.model = new BillModel(bill);
		this.entryKey = entryKey;
		this.entryGrid = new EntryGrid(selectRows);
	}

	@Override
	public BillModel getModel() {
		return model;
	}

	@Override
	public Object getControl(String key) {
		return entryKey.equals(key) ? entryGrid : null;
	}
}

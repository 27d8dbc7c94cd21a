package kd.bos.list;

import kd.bos.entity.datamodel.IBillModel;
import kd.bos.entity.datamodel.ListSelectedRowCollection;

/**
 * Stand-in for the host platform: a list with the rows the user picked. It has no model and no
 * controls.
 */
public class ListView implements IListView {

	private final ListSelectedRowCollection selectedRows;

	public ListView(ListSelectedRowCollection selectedRows) {
		this.selectedRows = selectedRows;
	}

	@Override
	public ListSelectedRowCollection getSelectedRows() {
		return selectedRows;
	}

	@Override
	public IBillModel getModel() {
		return null;
	}

	@Override
	public Object getControl(String key) {
		return null;
	}
}

package kd.bos.list;

import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;

/**
 * Stand-in for the host platform: a list of bills.
 */
public interface IListView extends IFormView {

	ListSelectedRowCollection getSelectedRows();
}

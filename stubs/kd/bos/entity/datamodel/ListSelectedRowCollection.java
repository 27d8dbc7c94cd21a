package kd.bos.entity.datamodel;

import java.util.ArrayList;

/**
 * Stand-in for the host platform: picked rows, in the order picked.
 */
public class ListSelectedRowCollection extends ArrayList<ListSelectedRow> {

	private static final long serialVersionUID = 1L;
}

package kd.bos.form.control;

/**
 * Stand-in for the host platform: the grid of an entry, with the row indexes the user picked.
 */
public class EntryGrid {

	private final int[] selectRows;

	public EntryGrid(int... selectRows) {
		this.selectRows = selectRows;
	}

	public int[] getSelectRows() {
		return selectRows;
	}
}

package kd.bos.entity.datamodel;

/**
 * Stand-in for the host platform: a picked row of a list, or a row handed to a push: the bill's
 * key, and where an entry row is meant, the entry's key and the row's key.
 */
public class ListSelectedRow {

	private final Object primaryKeyValue;

	private Object entryPrimaryKeyValue;

	private String entryEntityKey;

	private Long billTypeID;

	public ListSelectedRow(Object primaryKeyValue) {
		this.primaryKeyValue = primaryKeyValue;
	}

	public Object getPrimaryKeyValue() {
		return primaryKeyValue;
	}

	public Object getEntryPrimaryKeyValue() {
		return entryPrimaryKeyValue;
	}

	public void setEntryPrimaryKeyValue(Object entryPrimaryKeyValue) {
		this.entryPrimaryKeyValue = entryPrimaryKeyValue;
	}

	public String getEntryEntityKey() {
		return entryEntityKey;
	}

	public void setEntryEntityKey(String entryEntityKey) {
		this.entryEntityKey = entryEntityKey;
	}

	public Long getBillTypeID() {
		return billTypeID;
	}

	public void setBillTypeID(Long billTypeID) {
		this.billTypeID = billTypeID;
	}
}

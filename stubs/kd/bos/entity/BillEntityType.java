package kd.bos.entity;

/**
 * Stand-in for the host platform: what a bill entity is, here only the field of its bill type.
 */
public class BillEntityType {

	private final String billType;

	public BillEntityType(String billType) {
		this.billType = billType;
	}

	public String getBillType() {
		return billType;
	}
}

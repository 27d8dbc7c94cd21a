/*
 * Holds four string constants and has no behaviour of its own.
 */
package kd.mmc.prop.common.constant;

public class PropManFtechConst {
	public static final String PROP_MANFTECH = "prop_manftech";
	public static final String DONOTHING_RELEASE = "donothing_release";
	public static final String DONOTHING_UNCONFIRM = "donothing_unconfirm";
	public static final String OP_DELETE = "delete";
}

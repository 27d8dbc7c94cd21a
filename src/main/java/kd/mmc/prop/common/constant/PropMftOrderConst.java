/*
 * Holds two string constants and has no behaviour of its own.
 */
package kd.mmc.prop.common.constant;

public class PropMftOrderConst {

	public static final String PROP_MFTORDER = "prop_mftorder";

	public static final String TREEENTRYENTITY = "treeentryentity";
}

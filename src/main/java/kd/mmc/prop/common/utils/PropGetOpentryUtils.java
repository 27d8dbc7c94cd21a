package kd.mmc.prop.common.utils;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 获取物料需求明细id 工具类
 *
 */
public class PropGetOpentryUtils {

	/**
	 * 获取选择的物料明细的id
	 * 
	 * @param obj
	 *            需求对象
	 * @return id，未选择时为 0
	 */
	public static Long getOprentryId(DynamicObject obj) {
		// Callers use 0 to mean no entry is selected.
		Long oprentryId = 0L;
		DynamicObject oprentry = obj.getDynamicObject("oprentry");
		if (oprentry != null) {
			// The key is parsed from its string form, so a non-numeric key throws
			// NumberFormatException.
			oprentryId = Long.parseLong(oprentry.getPkValue() + "");
		}
		return oprentryId;
	}

	/**
	 * 物料明细的id str
	 * 
	 * @param obj
	 *            需求对象
	 * @return idStr，未选择时为空串
	 */
	public static String getOprentryIdStr(DynamicObject obj) {
		String oprentryId = "";
		DynamicObject oprentry = obj.getDynamicObject("oprentry");
		if (oprentry != null) {
			oprentryId = oprentry.getPkValue() + "";
		}
		return oprentryId;
	}
}

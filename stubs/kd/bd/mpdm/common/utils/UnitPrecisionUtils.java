package kd.bd.mpdm.common.utils;

import java.math.BigDecimal;

/**
 * Stand-in for another app of the host platform. A unit's precision account names how amounts in
 * that unit are rounded: "1" half up, "2" down, "3" up; any other value rounds half up.
 */
public class UnitPrecisionUtils {

	public static int getPrecisionDeal(String precisionAccount) {
		if ("2".equals(precisionAccount)) {
			return BigDecimal.ROUND_DOWN;
		}
		if ("3".equals(precisionAccount)) {
			return BigDecimal.ROUND_UP;
		}
		return BigDecimal.ROUND_HALF_UP;
	}
}

/*
 * Checks getUnitRateConvert(material, source unit, target unit): numerator over denominator of a
 * saved conversion, rounded to the target unit's precision by its precision account. Missing ids,
 * equal units and missing conversions give zero or one, and KDBizException is thrown when the rate
 * cannot be computed.
 */
package kd.mmc.prop.common.mftorder.utils;

import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;

class UnitRateConvertUtilTest {

	@BeforeAll
	static void saveUnitsAndConversions() {
		DynamicObject piece = save("bd_measureunits", 41001L, "precision", 4, "precisionaccount", "1");
		DynamicObject roundUp = save("bd_measureunits", 41002L, "precision", 2, "precisionaccount", "3");
		DynamicObject roundDown = save("bd_measureunits", 41003L, "precision", 2, "precisionaccount", "2");
		DynamicObject material = save("bd_material", 42001L);
		// Only 43001 names a material, yet the no-material 43002 still serves a lookup with
		// material 42001 (0.33 below).
		save("bd_measureunitconv", 43001L, "material", material, "srcunit", piece, "desunit", roundUp,
				"numerator", 1, "denominator", 3);
		save("bd_measureunitconv", 43002L, "srcunit", piece, "desunit", roundDown, "numerator", 1, "denominator", 3);
		save("bd_measureunitconv", 43003L, "srcunit", roundUp, "desunit", roundDown, "numerator", 1, "denominator", 0);
		save("bd_measureunitconv", 43004L, "srcunit", roundDown, "desunit", roundUp, "numerator", 1, "denominator", "x");
	}

	@Test
	void rateRoundsByTheTargetUnitsPrecisionAccount() {
		// 1/3 is 0.333…; target 41002 has two places and account "3", giving 0.34, while 41003
		// with account "2" gives 0.33.
		assertEquals(new BigDecimal("0.34"), UnitRateConvertUtil.getUnitRateConvert(42001L, 41001L, 41002L));
		assertEquals(new BigDecimal("0.33"), UnitRateConvertUtil.getUnitRateConvert(42001L, 41001L, 41003L));
	}

	@Test
	void missingIdsEqualUnitsAndMissingConversions() {
		// A null material gives zero, equal units give one, and 41002 to 41001 has no saved
		// conversion and gives zero.
		assertEquals(BigDecimal.ZERO, UnitRateConvertUtil.getUnitRateConvert(null, 41001L, 41002L));
		assertEquals(BigDecimal.ONE, UnitRateConvertUtil.getUnitRateConvert(42001L, 41002L, 41002L));
		assertEquals(BigDecimal.ZERO, UnitRateConvertUtil.getUnitRateConvert(42001L, 41002L, 41001L));
		// 43003 has denominator 0, which yields zero rather than an ArithmeticException.
		assertEquals(BigDecimal.ZERO, UnitRateConvertUtil.getUnitRateConvert(42001L, 41002L, 41003L));
	}

	@Test
	void failingLookupThrowsBusinessException() {
		// 43004's denominator "x" is not a number, and the failure surfaces as KDBizException.
		assertThrows(KDBizException.class, () -> UnitRateConvertUtil.getUnitRateConvert(42001L, 41003L, 41002L));
	}
}

/*
 * Works out the conversion factor between two measure units for a material, as numerator divided
 * by denominator, scaled to the target unit's precision. It returns zero for null input or a
 * missing conversion and one for identical units, and it logs the parameters and the result.
 */
package kd.mmc.prop.common.mftorder.utils;

import java.math.BigDecimal;

import kd.bd.mpdm.common.utils.UnitPrecisionUtils;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

public class UnitRateConvertUtil {

	private static final Log logger = LogFactory.getLog(UnitRateConvertUtil.class);

	/**
	 * The number of decimals and the rounding mode both come from the target unit's settings. For
	 * example, numerator 1, denominator 3 and precision 2 give 0.33 or 0.34, depending on the
	 * rounding mode its precisionaccount maps to.
	 */
	public static BigDecimal getUnitRateConvert(Long materialId, Long srcUnitId, Long desUnitId){
		String message = String.format(ResManager.loadKDString("单位转换 ---单位换算-参数 源单位id:%1$s 目标单位id:%2$s 物料id：%3$s",
				"UnitRateConvertUtil_1", "mmc-prop-common", new Object[0]),
				srcUnitId,desUnitId,materialId);
		logger.info(message);
		BigDecimal unitRate = null;
		// The null check comes before the identity check, so a null material gives zero even when
		// the two unit ids are equal.
		if (materialId == null || srcUnitId == null || desUnitId == null) {
			unitRate = BigDecimal.ZERO;
		} else if (srcUnitId.longValue() == desUnitId.longValue()) {
			unitRate = BigDecimal.ONE;
		} else {
			DynamicObject muConv = null;
			// The target unit is loaded before the try block, so a failure here is not wrapped in
			// the KDBizException below.
			DynamicObject measureUnits = BusinessDataServiceHelper.loadSingleFromCache(desUnitId, "bd_measureunits");
			int type = getUnitPrecisionAccount(measureUnits.getString("precisionaccount"));

			try {
				muConv = BaseDataServiceHelper.getMUConv(materialId, srcUnitId, desUnitId);
				// A missing conversion or a zero denominator leaves unitRate null, and it is
				// turned into zero further down.
				if (muConv != null && muConv.getInt("denominator") != 0) {
					unitRate = (new BigDecimal(muConv.getInt("numerator"))).divide(new BigDecimal(muConv.getInt("denominator")), measureUnits.getInt("precision"), type);
				}
			} catch (ArithmeticException e) {
			} catch (Exception e) {
				// Any other exception is rethrown with the parameter message, so the caller sees
				// the unit and material ids.
				throw new KDBizException(message);
			}
		}

		if (unitRate == null) {
			unitRate = BigDecimal.ZERO;
		}
		logger.error("单位换算率结果为：" + unitRate);
		return unitRate;
	}

	public static int getUnitPrecisionAccount(String precisionAccount) {
		return UnitPrecisionUtils.getPrecisionDeal(precisionAccount);
	}
}

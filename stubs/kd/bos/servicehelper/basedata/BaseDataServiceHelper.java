package kd.bos.servicehelper.basedata;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Stand-in for the host platform: base data read from saved objects. A unit conversion is a
 * bd_measureunitconv with material (empty for a general one), srcunit, desunit, numerator and
 * denominator; a company's accounting data is a bd_accountingdata with company and basecurrency.
 */
public class BaseDataServiceHelper {

	/**
	 * The material's own conversion comes before a general one; null where there is none.
	 */
	public static DynamicObject getMUConv(Long materialId, Long srcUnitId, Long desUnitId) {
		DynamicObject general = null;
		for (DynamicObject conv : BusinessDataServiceHelper.loadFromCache("bd_measureunitconv", new QFilter[] {
				new QFilter("srcunit.id", "=", srcUnitId), new QFilter("desunit.id", "=", desUnitId) }).values()) {
			DynamicObject material = conv.getDynamicObject("material");
			if (material == null) {
				general = general == null ? conv : general;
			} else if (materialId.equals(material.getPkValue())) {
				return conv;
			}
		}
		return general;
	}

	/**
	 * Holds baseCurrencyID, or nothing where the company has no accounting data.
	 */
	public static Map<String, Long> getBaseAccountingInfo(Long companyId) {
		Map<String, Long> info = new HashMap<>(2);
		DynamicObject accounting = BusinessDataServiceHelper.loadSingle("bd_accountingdata", "basecurrency",
				new QFilter[] { new QFilter("company.id", "=", companyId) });
		if (accounting != null && accounting.getDynamicObject("basecurrency") != null) {
			info.put("baseCurrencyID", (Long) accounting.getDynamicObject("basecurrency").getPkValue());
		}
		return info;
	}
}

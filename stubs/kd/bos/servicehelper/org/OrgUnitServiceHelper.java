package kd.bos.servicehelper.org;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Stand-in for the host platform: organisations are saved bos_org objects whose company property
 * refers to the company they belong to.
 */
public class OrgUnitServiceHelper {

	/**
	 * The id of the organisation's company, or null where the organisation or its company is
	 * missing. The two options change nothing here.
	 */
	public static Map<String, Object> getCompanyByOrg(Long orgId, boolean option1, boolean option2) {
		DynamicObject org = BusinessDataServiceHelper.loadSingleFromCache(orgId, "bos_org");
		if (org == null || org.getDynamicObject("company") == null) {
			return null;
		}
		Map<String, Object> company = new HashMap<>(2);
		company.put("id", org.getDynamicObject("company").getPkValue());
		return company;
	}
}

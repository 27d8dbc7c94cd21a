/*
 * Looks up an organization's base currency by first finding the company that owns the organization
 * and then reading that company's accounting info, and filters a packed selection string down to
 * the row entries of one bill.
 */
package kd.mmc.prop.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;

/**
 * 单据辅助工具类
 */
public class PropBillUtil {

	/**
	 * 获取组织所属公司的本位币
	 * 
	 * @param orgId
	 *            组织id
	 * @return 本位币id，取不到时返回 null
	 */
	public static Long getCurrency(Long orgId) {
		// Zero is treated as no organization, so the result is null and neither service is called.
		if (orgId.longValue() != 0) {
			Map<String, Object> mapOrg = OrgUnitServiceHelper.getCompanyByOrg(orgId, false, true);
			if (mapOrg == null || mapOrg.get("id") == null) {
				return null;
			}
			Map<String, Long> map = BaseDataServiceHelper.getBaseAccountingInfo((Long) mapOrg.get("id"));
			if (map == null || map.size() == 0) {
				return null;
			}
			return map.get("baseCurrencyID");
		}
		return null;
	}

	/**
	 * 处理单据的明细row
	 * 
	 * @param operateOptionStr
	 *            传递过来的row，以 "@@@" 分隔，每项为 "单据编号,行信息"
	 * @param billno
	 *            单据编号
	 * @return 该单据对应的行信息
	 */
	public static List<String> getBillSelectRowInfo(String operateOptionStr, String billno) {
		List<String> resultList = new ArrayList<>();
		String[] rowstr = operateOptionStr.split("@@@");
		for (String row : rowstr) {
			String[] billstr = row.split(",");
			// Entries without exactly one comma, such as "B1" or "B1,r1,x", are skipped.
			if (billstr.length != 2) {
				continue;
			}
			// For example, with "B1,r1@@@B2,r2@@@B1,r3" and bill B1, the result is [r1, r3].
			if (billno.equals(billstr[0])) {
				resultList.add(billstr[1]);
			}
		}
		return resultList;
	}
}

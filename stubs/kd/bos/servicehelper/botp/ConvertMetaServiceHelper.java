package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Stand-in for the host platform: the targets that saved conversion rules lead to.
 */
public class ConvertMetaServiceHelper {

	/**
	 * One bill per target entity with a rule from the source, enabled or not, its rule list empty.
	 */
	public static List<ConvertBill> loadConvertBills(String sourceEntityNumber, ConvertOpType opType) {
		Set<String> targets = new LinkedHashSet<>();
		for (DynamicObject rule : BusinessDataServiceHelper.loadFromCache("botp_convertrule",
				new QFilter[] { new QFilter("source", "=", sourceEntityNumber) }).values()) {
			targets.add(rule.getString("target"));
		}
		List<ConvertBill> bills = new ArrayList<>();
		for (String target : targets) {
			bills.add(new ConvertBill(target));
		}
		return bills;
	}
}

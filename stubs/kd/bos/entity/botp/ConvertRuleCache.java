/*
 * Wraps each saved botp_convertrule whose source and target both match, in saved order.
 */
package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Stand-in for the host platform: the saved conversion rules from one entity to another.
 */
public class ConvertRuleCache {

	public static List<ConvertRuleElement> loadRules(String sourceEntityNumber, String targetEntityNumber) {
		List<ConvertRuleElement> rules = new ArrayList<>();
		for (DynamicObject rule : BusinessDataServiceHelper.loadFromCache("botp_convertrule", new QFilter[] {
				new QFilter("source", "=", sourceEntityNumber), new QFilter("target", "=", targetEntityNumber) }).values()) {
			rules.add(new ConvertRuleElement(rule));
		}
		return rules;
	}
}

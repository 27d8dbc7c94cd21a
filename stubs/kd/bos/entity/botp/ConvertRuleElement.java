package kd.bos.entity.botp;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Stand-in for the host platform: a saved conversion rule (a botp_convertrule with id, name,
 * source, target, enabled and visibled).
 */
public class ConvertRuleElement {

	private final DynamicObject rule;

	public ConvertRuleElement(DynamicObject rule) {
		this.rule = rule;
	}

	public String getId() {
		return rule.getString("id");
	}

	public String getName() {
		return rule.getString("name");
	}

	public boolean isEnabled() {
		return Boolean.TRUE.equals(rule.get("enabled"));
	}

	public boolean isVisibled() {
		return Boolean.TRUE.equals(rule.get("visibled"));
	}
}

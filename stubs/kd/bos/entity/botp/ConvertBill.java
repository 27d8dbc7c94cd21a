package kd.bos.entity.botp;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.botp.runtime.ConvertOpRule;

/**
 * Stand-in for the host platform: a target entity of a conversion and the rules chosen for it.
 */
public class ConvertBill {

	private final String entityNumber;

	private final List<ConvertOpRule> rules = new ArrayList<>();

	public ConvertBill(String entityNumber) {
		this.entityNumber = entityNumber;
	}

	public String getEntityNumber() {
		return entityNumber;
	}

	public List<ConvertOpRule> getRules() {
		return rules;
	}
}

package kd.bos.entity.botp.runtime;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: a row and the rows pushed down from it.
 */
public class BFRowLinkDownNode {

	private final BFRowId rowId;

	private final Map<BFRowId, BFRowLinkDownNode> tNodes = new LinkedHashMap<>();

	public BFRowLinkDownNode(BFRowId rowId) {
		this.rowId = rowId;
	}

	public BFRowId getRowId() {
		return rowId;
	}

	public Map<BFRowId, BFRowLinkDownNode> getTNodes() {
		return tNodes;
	}
}

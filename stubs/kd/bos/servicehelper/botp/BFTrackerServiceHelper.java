package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkDownNode;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

/**
 * Stand-in for the host platform: push-down links read from saved bills. A target entry row
 * holds, in its entry "&lt;entry&gt;_lk", one link row per source row: stableid (the source
 * entry's table id), sbillid (the source bill id) and sid (the source entry row id).
 */
public class BFTrackerServiceHelper {

	/**
	 * One node per given source entry row that has links, holding a node per target row linked
	 * straight to it.
	 */
	public static List<BFRowLinkDownNode> loadDirtLinkDownNodes(String entityNumber, String entryEntity, Long[] entryIds) {
		Long mainTableId = EntityMetadataCache.getTableId(entityNumber, null);
		QFilter[] filters = { new QFilter("stableid", "=", EntityMetadataCache.getTableId(entityNumber, entryEntity)),
				new QFilter("sid", "in", Arrays.asList(entryIds)) };
		Map<Long, BFRowLinkDownNode> nodes = new LinkedHashMap<>();
		for (DynamicObject bill : SaveServiceHelper.saved(null)) {
			for (String entryKey : bill.getProperties()) {
				if (!(bill.get(entryKey) instanceof DynamicObjectCollection)) {
					continue;
				}
				for (DynamicObject row : bill.getDynamicObjectCollection(entryKey)) {
					// Read without getDynamicObjectCollection, which would add an empty link entry
					// to every saved row that has none.
					Object links = row.get(entryKey + "_lk");
					if (!(links instanceof DynamicObjectCollection)) {
						continue;
					}
					for (DynamicObject link : (DynamicObjectCollection) links) {
						if (!QFilter.matchAll(filters, link, null, null)) {
							continue;
						}
						BFRowLinkDownNode node = nodes.computeIfAbsent(link.getLong("sid"),
								sid -> new BFRowLinkDownNode(new BFRowId(mainTableId, link.getLong("sbillid"), sid)));
						BFRowId target = new BFRowId(EntityMetadataCache.getTableId(bill.getEntityName(), null),
								bill.getLong("id"), row.getLong("id"));
						node.getTNodes().put(target, new BFRowLinkDownNode(target));
					}
				}
			}
		}
		return new ArrayList<>(nodes.values());
	}
}

/*
 * Follows business-flow links downward from source entry rows and groups, per source entry id, the
 * ids of downstream bills whose entity is among the requested targets. The list overload does the
 * walk, and the single-target overload wraps its argument in a one-element list and delegates to
 * it.
 */
package kd.mmc.prop.common.botp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.runtime.BFRowId;
import kd.bos.entity.botp.runtime.BFRowLinkDownNode;
import kd.bos.servicehelper.botp.BFTrackerServiceHelper;

public class BotpTrackerHelper {

  /**
   * A source entry id with no matching downstream bill gets no key, and one reached by several
   * nodes has its bill ids merged into a single set. Example: entry 101 linked to rows of bills 7
   * and 8 of a listed entity and to one bill of an unlisted entity yields {101=[7, 8]}.
   */
  public static Map<Object, Set<Object>> trackDown(String sourceEntity, String sourceEntryEntity,
      List<String> targetEntitys, Long[] entryIds) {
    Map<Object, Set<Object>> entryIdMap = new HashMap<>(6);
    List<BFRowLinkDownNode> nodes =
        BFTrackerServiceHelper.loadDirtLinkDownNodes(sourceEntity, sourceEntryEntity, entryIds);
    for (BFRowLinkDownNode node : nodes) {
      BFRowId sRowId = node.getRowId();
      Long sEntryId = sRowId.getEntryId();
      Map<BFRowId, BFRowLinkDownNode> tNodes = node.getTNodes();
      Iterator<Map.Entry<BFRowId, BFRowLinkDownNode>> tIterator = tNodes.entrySet().iterator();
      Set<Object> tBillIds = new HashSet<>(6);
      if (entryIdMap.get(sEntryId) != null) {
        tBillIds = entryIdMap.get(sEntryId);
      }
      while (tIterator.hasNext()) {
        Map.Entry<BFRowId, BFRowLinkDownNode> next = tIterator.next();
        BFRowLinkDownNode value = next.getValue();
        BFRowId rowId = value.getRowId();
        Long billId = rowId.getBillId();
        Long mainTableId = rowId.getMainTableId();
        // The target row carries only a table id, so the entity number is resolved from cached
        // metadata before filtering.
        String entityNumber = EntityMetadataCache.loadTableDefine(mainTableId).getEntityNumber();
        if (targetEntitys.contains(entityNumber)) {
          tBillIds.add(billId);
        }
      }
      if (!tBillIds.isEmpty()) {
        entryIdMap.put(sEntryId, tBillIds);
      }
    }
    return entryIdMap;
  }

  public static Map<Object, Set<Object>> trackDown(String sourceEntity, String sourceEntryEntity,
      String targetEntity, Long[] entryIds) {
    List<String> targetEntitys = new ArrayList<>(1);
    targetEntitys.add(targetEntity);
    return trackDown(sourceEntity, sourceEntryEntity, targetEntitys, entryIds);
  }

}

/*
 * Collects warehouse ids for an organisation from cached warehouse-setup records. Records with
 * initstatus "A" are taken as they are, and records with initstatus "B" only when enable is "1".
 * Both lists are joined, with no duplicates removed.
 */
package kd.mmc.prop.common.mftorder.utils;

import java.util.ArrayList;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class WarehouseHelper {
    private WarehouseHelper() {
    }

    /**
     * The "A" ids come first and the "B" ids after them. Neither helper returns null, so the null
     * checks are only a guard.
     */
    public static Long[] getAllWarehouseIDs(Long orgID) {
        Long[] ids = getAllUnFinishInitWarehouseIDs(orgID);
        ids = ids == null ? new Long[0] : ids;
        Long[] ids2 = getAllFinishInitWarehouseIDs(orgID);
        ids2 = ids2 == null ? new Long[0] : ids2;
        ArrayList<Long> allIds = new ArrayList<>();
        // Ids are copied one at a time and not de-duplicated, so an id found in both lists appears
        // twice.
        for (Long id : ids) {
            allIds.add(id);
        }

        for (Long id : ids2) {
            allIds.add(id);
        }

        return allIds.toArray(new Long[allIds.size()]);
    }

    public static Long[] getAllUnFinishInitWarehouseIDs(Long orgID) {
        QFilter qFilter1 = new QFilter("org.id", "=", orgID);
        QFilter qFilter2 = new QFilter("initstatus", "=", "A");
        Map<Object, DynamicObject> whsSetupMap = BusinessDataServiceHelper.loadFromCache("im_warehousesetup", new QFilter[]{qFilter1, qFilter2});
        return getWarehouseID(whsSetupMap);
    }

    public static Long[] getAllFinishInitWarehouseIDs(Long orgId) {
        QFilter qFilter1 = new QFilter("org.id", "=", orgId);
        QFilter qFilter2 = new QFilter("initstatus", "=", "B");
        QFilter qFilter3 = new QFilter("enable", "=", "1");
        Map<Object, DynamicObject> whsSetupMap = BusinessDataServiceHelper.loadFromCache("im_warehousesetup", new QFilter[]{qFilter1, qFilter2, qFilter3});
        return getWarehouseID(whsSetupMap);
    }

    /**
     * A null or empty map gives an empty array, not null. Setup rows with no warehouse are
     * skipped, so the array can be shorter than the map.
     */
    private static Long[] getWarehouseID(Map<Object, DynamicObject> whsSetupMap) {
        if (whsSetupMap != null && !whsSetupMap.isEmpty()) {
            ArrayList<Long> warehouseIDs = new ArrayList<>();
            whsSetupMap.forEach((k, v) -> {
                if (v.getDynamicObject("warehouse") != null) {
                    // The primary key is cast to Long, so this depends on warehouse keys being
                    // Long values.
                    warehouseIDs.add((Long)v.getDynamicObject("warehouse").getPkValue());
                }

            });
            return warehouseIDs.toArray(new Long[warehouseIDs.size()]);
        } else {
            return new Long[0];
        }
    }
}

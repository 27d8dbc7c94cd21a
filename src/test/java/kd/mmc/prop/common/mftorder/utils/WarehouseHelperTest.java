/*
 * Checks that getAllWarehouseIDs lists the warehouses of an organisation's setups in init status
 * A, whatever their enable flag, before those in status B enabled with "1". Setups without a
 * warehouse, disabled status B ones and those of another organisation are left out, so 53002 then
 * 53001 come back.
 */
package kd.mmc.prop.common.mftorder.utils;

import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class WarehouseHelperTest {

	@Test
	void statusAFirstThenEnabledStatusB() {
		DynamicObject org = save("bos_org", 51001L);
		save("im_warehousesetup", 52001L, "org", org, "initstatus", "B", "enable", "1", "warehouse", save("bd_warehouse", 53001L));
		save("im_warehousesetup", 52002L, "org", org, "initstatus", "A", "enable", "0", "warehouse", save("bd_warehouse", 53002L));
		save("im_warehousesetup", 52003L, "org", org, "initstatus", "B", "enable", "0", "warehouse", save("bd_warehouse", 53003L));
		save("im_warehousesetup", 52004L, "org", org, "initstatus", "A", "enable", "1");
		save("im_warehousesetup", 52005L, "org", save("bos_org", 51002L), "initstatus", "A", "enable", "1",
				"warehouse", save("bd_warehouse", 53005L));
		assertArrayEquals(new Long[] { 53002L, 53001L }, WarehouseHelper.getAllWarehouseIDs(51001L));
	}
}

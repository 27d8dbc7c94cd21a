/*
 * Ties the constant keys of the manufacturing-order app to each other: both constant classes name
 * the same order entity and tree entry, and the link key is the entry key plus "_lk". It also
 * fixes the entry field list at 21 names starting with the quantity key, and the other field list
 * at four names.
 */
package kd.mmc.prop.common.constant;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PropMftorderConstsTest {

	@Test
	void keysAndFieldLists() {
		assertEquals(PropMftorderConsts.KEY_ENTITYID, PropMftOrderConst.PROP_MFTORDER);
		assertEquals(PropMftorderConsts.ENTITYID_ENTRY, PropMftOrderConst.TREEENTRYENTITY);
		assertEquals(PropMftorderConsts.ENTITYID_ENTRY + "_lk", PropMftorderConsts.KEY_ENTRY_LK);
		assertEquals("prop_manftech", PropManFtechConst.PROP_MANFTECH);
		assertEquals(21, PropMftorderConsts.getEntryFields().length);
		assertEquals(PropMftorderConsts.KEY_QTY, PropMftorderConsts.getEntryFields()[0]);
		assertArrayEquals(new String[] { "entrybatchno", "entryauxproperty", "entryyieldrate", "scrapqty" },
				PropMftorderConsts.getOtherFields());
	}
}

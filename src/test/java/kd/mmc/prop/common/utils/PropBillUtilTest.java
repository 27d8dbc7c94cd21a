/*
 * Checks two PropBillUtil helpers: the base currency reached through an organisation's company and
 * that company's accounting data, and the row numbers picked for one bill out of a selection
 * string.
 */
package kd.mmc.prop.common.utils;

import static kd.mmc.prop.common.TestData.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class PropBillUtilTest {

	@Test
	void currencyOfTheOrganisationsCompany() {
		DynamicObject company = save("bos_org", 61001L);
		save("bos_org", 61002L, "company", company);
		save("bd_accountingdata", 61101L, "company", company, "basecurrency", save("bd_currency", 61201L));
		assertEquals(61201L, PropBillUtil.getCurrency(61002L));
	}

	@Test
	void noCurrencyWithoutOrganisationCompanyOrAccountingData() {
		save("bos_org", 61003L);
		save("bos_org", 61004L, "company", save("bos_org", 61005L));
		// Organisation 0, one with no company, and one whose company has no accounting data all
		// give null.
		assertNull(PropBillUtil.getCurrency(0L));
		assertNull(PropBillUtil.getCurrency(61003L));
		assertNull(PropBillUtil.getCurrency(61004L));
	}

	@Test
	void rowsOfOneBill() {
		assertEquals(Arrays.asList("3"), PropBillUtil.getBillSelectRowInfo("B1,3@@@B2,4", "B1"));
		// Parts split on @@@ are read as bill,row. A part with two commas, no comma or an empty
		// row is skipped, leaving only "5".
		assertEquals(Arrays.asList("5"), PropBillUtil.getBillSelectRowInfo("B1,3,4@@@B1@@@B1,@@@B1,5", "B1"));
	}
}

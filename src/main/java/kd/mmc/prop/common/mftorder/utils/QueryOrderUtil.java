/*
 * Fetches manufacturing-order and operation-plan data in bulk and reshapes it for callers. Both
 * query methods filter on a set of entry ids, copy each row into a map keyed by the selected field
 * paths, and index the maps by entry id. The operation-plan query also gathers the unit ids it
 * meets, loads those units in one cached call, and adds their precision settings to each row. The
 * work-center helper turns a cached work center's activity table into a per-operation control
 * flag. The last helper returns the fixed field list for a fuller operation-plan query.
 */
package kd.mmc.prop.common.mftorder.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

public class QueryOrderUtil {

	private static final Log logger = LogFactory.getLog(QueryOrderUtil.class);

	/**
	 * 通过工单分录id集合获取工单分录<分录id,工单分录>
	 */

	public static  Map<Long,Map<String,Object>> getOrderByEntryId(Set<Long> orderEntryIds){
		// The whole id set goes into the log line, so a large batch gives a long message.
		logger.info(String.format("通过工单分录id集合获取工单分录：%1$s",orderEntryIds));
		// Rows are keyed by entry id, not by order id, so one order with several matching entries
		// gives several result keys.
		Map<Long, Map<String, Object>> result = new HashMap<>(128);
		QFilter filter = new QFilter("treeentryentity.id", "in", orderEntryIds);
		// Header fields and entry fields are selected together, so each row is one entry with its
		// order's header values repeated.
		String selectFields = "id,billno,billstatus,treeentryentity.id,treeentryentity.seq,treeentryentity.materielmasterid,treeentryentity.baseunit,treeentryentity.bizstatus,treeentryentity.planstatus";
		// try-with-resources closes the DataSet even if reading a row throws.
		try(DataSet dataSet = QueryServiceHelper.queryDataSet("getOrderByEntryId","prop_mftorder",
				selectFields, new QFilter[]{filter}, "")){
			while (dataSet.hasNext()){
				// Each row gets its own map, so callers can change one entry's map without
				// touching another's.
				Map<String, Object> map = new HashMap<>(16);
				Row next = dataSet.next();
				map.put("id",next.getLong("id"));
				map.put("billno",next.getString("billno"));
				map.put("billstatus",next.getString("billstatus"));
				map.put("treeentryentity.id",next.getLong("treeentryentity.id"));
				map.put("treeentryentity.materielmasterid",next.getLong("treeentryentity.materielmasterid"));
				map.put("treeentryentity.baseunit",next.getLong("treeentryentity.baseunit"));
				// The sequence is read as an Integer while the id fields are Longs, so callers
				// must cast to match.
				map.put("treeentryentity.seq",next.getInteger("treeentryentity.seq"));
				map.put("treeentryentity.bizstatus",next.getString("treeentryentity.bizstatus"));
				map.put("treeentryentity.planstatus",next.getString("treeentryentity.planstatus"));
				// If two rows share an entry id, the later row replaces the earlier one.
				result.put(next.getLong("treeentryentity.id"), map);
			}
		}
		return result;
	}


	/**
	 * 通过工序分录id集合获取工序计划数据<工序分录id,工序计划数据>，并补充单位精度
	 */
	public static  Map<Long,Map<String,Object>> getManftechByEntryId(Set<Long> oprEntryIds){
		// Keys are operation-entry ids, so one operation plan with three matching operation rows
		// yields three entries, each repeating the header fields.
		Map<Long, Map<String, Object>> result = new HashMap<>(128);
		QFilter filter = new QFilter("oprentryentity.id", "in", oprEntryIds);
		String selectFields = "billno,billstatus,mftentryseq,baseunit,material,oprentryentity.id," +
				"oprentryentity.headqty,oprentryentity.headunit,oprentryentity.operationqty,oprentryentity.oprunit,oprentryentity.oprqty," +
				"oprentryentity.oprtotalqualifiedqty,oprentryentity.oprinvalid,oprentryentity.oprparent,oprentryentity.oprno," +
				"oprentryentity.oprtotalreworkqty,oprentryentity.pushreworkreportqty," +
				"oprentryentity.oprtotaloutqty,oprentryentity.oprtotalreceiveqty,oprentryentity.actualstarttime,oprentryentity.actualcompletiontime," +
				"oprentryentity.oprstatus," +
				"oprentryentity.totaloproutorderbaseqty,oprentryentity.oprtotalreportbaseqty";
		// The unit ids from every row are gathered into one set, so the units are loaded in a
		// single cache call after the loop, not once per row.
		Set<Long> unitIds = new HashSet<>(16);
		try(DataSet dataSet = QueryServiceHelper.queryDataSet("getManftechByEntryId","prop_manftech",
				selectFields, new QFilter[]{filter}, "")){
			while (dataSet.hasNext()){
				Map<String, Object> map = new HashMap<>(64);
				Row next = dataSet.next();
				map.put("billno",next.getString("billno"));
				map.put("billstatus",next.getString("billstatus"));
				map.put("baseunit",next.getLong("baseunit"));
				// The base, head and operation unit ids all go into the same set, so a unit shared
				// between rows or fields is loaded once. For example, base 10, head 10 and
				// operation 20 give the set {10, 20}.
				unitIds.add(next.getLong("baseunit"));
				// The sequence is read as a Long here, unlike the Integer sequence stored by
				// getOrderByEntryId.
				map.put("mftentryseq",next.getLong("mftentryseq"));
				map.put("material",next.getLong("material"));
				map.put("oprentryentity.id",next.getLong("oprentryentity.id"));
				map.put("oprentryentity.headunit",next.getLong("oprentryentity.headunit"));
				unitIds.add(next.getLong("oprentryentity.headunit"));
				map.put("oprentryentity.oprunit",next.getLong("oprentryentity.oprunit"));
				unitIds.add(next.getLong("oprentryentity.oprunit"));
				map.put("oprentryentity.headqty",next.getBigDecimal("oprentryentity.headqty"));
				map.put("oprentryentity.operationqty",next.getBigDecimal("oprentryentity.operationqty"));
				map.put("oprentryentity.oprqty",next.getBigDecimal("oprentryentity.oprqty"));
				map.put("oprentryentity.oprtotalqualifiedqty",next.getBigDecimal("oprentryentity.oprtotalqualifiedqty"));
				map.put("oprentryentity.oprtotalreworkqty",next.getBigDecimal("oprentryentity.oprtotalreworkqty"));
				map.put("oprentryentity.pushreworkreportqty",next.getBigDecimal("oprentryentity.pushreworkreportqty"));
				map.put("oprentryentity.oprtotaloutqty",next.getBigDecimal("oprentryentity.oprtotaloutqty"));
				map.put("oprentryentity.oprtotalreceiveqty",next.getBigDecimal("oprentryentity.oprtotalreceiveqty"));
				// Booleans, strings and dates keep their query types, so callers read each value
				// back with the matching cast.
				map.put("oprentryentity.oprinvalid",next.getBoolean("oprentryentity.oprinvalid"));
				map.put("oprentryentity.oprparent",next.getString("oprentryentity.oprparent"));
				map.put("oprentryentity.oprstatus",next.getString("oprentryentity.oprstatus"));
				map.put("oprentryentity.oprno",next.getString("oprentryentity.oprno"));
				map.put("oprentryentity.actualstarttime",next.getDate("oprentryentity.actualstarttime"));
				map.put("oprentryentity.actualcompletiontime",next.getDate("oprentryentity.actualcompletiontime"));
				map.put("oprentryentity.totaloproutorderbaseqty",next.getBigDecimal("oprentryentity.totaloproutorderbaseqty"));
				map.put("oprentryentity.oprtotalreportbaseqty",next.getBigDecimal("oprentryentity.oprtotalreportbaseqty"));
				// As in getOrderByEntryId, a repeated operation-entry id keeps only the last row
				// read.
				result.put(next.getLong("oprentryentity.id"), map);
			}
		}
		//获取单位数据
		Map<Object, DynamicObject> unit = BusinessDataServiceHelper.loadFromCache("bd_measureunits",
				"id,precision,precisionaccount", new QFilter[]{new QFilter("id","in",unitIds)});
		// This runs only after the DataSet is closed and the units are loaded, because the unit
		// set is complete only once every row has been read.
		result.forEach((k,v)->{
			// The lookup uses the Long stored under "baseunit", so it finds the unit only if the
			// cache map's keys equal that boxed id.
			DynamicObject baseUnitObj = unit.get(v.get("baseunit"));
			// Each unit gets two extra keys made of the unit field name plus ".precision" or
			// ".precisionaccount", placed next to the unit's own key.
			v.put("baseunit.precision",baseUnitObj.getInt("precision"));
			v.put("baseunit.precisionaccount",baseUnitObj.getString("precisionaccount"));
			DynamicObject headUnitObj = unit.get(v.get("oprentryentity.headunit"));
			v.put("oprentryentity.headunit.precision",headUnitObj.getInt("precision"));
			v.put("oprentryentity.headunit.precisionaccount",headUnitObj.getString("precisionaccount"));
			DynamicObject oprUnitObj = unit.get(v.get("oprentryentity.oprunit"));
			v.put("oprentryentity.oprunit.precision",oprUnitObj.getInt("precision"));
			v.put("oprentryentity.oprunit.precisionaccount",oprUnitObj.getString("precisionaccount"));
		});

		return result;
	}


	/**
	 * 按工序分录的工作中心取工序活动表<工序id,是否控制>
	 */
	public static Map<Object,Boolean> queryWorkCenter(DynamicObject entryObj,
															   Map<Object, DynamicObject> workCenter){
		//返回value值为是否路线重进控制（控制重投料）
		Map<Object, Boolean> map = new HashMap<>(16);
		// If the operation row has no work center, the method returns an empty map.
		DynamicObject dynamicObject = entryObj.getDynamicObject("oprworkcenter");
		if(dynamicObject != null){
			// The work center is taken from the caller's preloaded map by its primary key, so the
			// caller must have loaded every work center this row can refer to.
			DynamicObject object = workCenter.get(dynamicObject.getPkValue());
			DynamicObjectCollection processactivetable = object.getDynamicObjectCollection("processactivetable");
			for(int i = 0;i < processactivetable.size(); i++){
				DynamicObject entry = processactivetable.get(i);
				// Activity rows with no process number are skipped, so they never appear in the
				// result.
				if(entry.getDynamicObject("processnumber") != null) {
					// The flag is true only when processroutecontrol is the string "1", so any
					// other value, including null, gives false. If two rows share a process
					// number, the later row's flag wins.
					map.put(entry.getDynamicObject("processnumber").getLong("id"),
							"1".equals(entry.getString("processroutecontrol")));
				}
			}
		}
		return map;
	}

	/**
	 * 查询用到的字段
	 */
	public static String selectProperties(String manuftechType) {
		// The result is a fixed, comma-separated list of field paths. The header fields come
		// first, then the proentryentity, oprentryentity and actsubentryentity paths.
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("id,");
		strBuilder.append("billstatus,");
		strBuilder.append("configuredcode,");
		strBuilder.append("tracknumber,");
		strBuilder.append("org").append(",");
		strBuilder.append("manufactureorderid").append(",");
		strBuilder.append("mftentryseq").append(",");
		strBuilder.append("productionworkshop").append(",");
		strBuilder.append("qty").append(',');
		strBuilder.append("processroute").append(',');
		strBuilder.append("planstarttime").append(',');
		strBuilder.append("planfinishtime").append(',');
		strBuilder.append("baseqty").append(',');
		strBuilder.append("billno").append(',');
		strBuilder.append("manufactureorderseq").append(',');
		strBuilder.append("transactiontype").append(',');
		strBuilder.append("baseunit").append(',');
		strBuilder.append("changestatus").append(',');
		strBuilder.append("billtype").append(',');
		strBuilder.append("accountingorg").append(',');
		strBuilder.append("proentryentity").append('.').append("seq").append(',');
		strBuilder.append("proentryentity").append('.').append("processreference").append(',');
		strBuilder.append("proentryentity").append('.').append("processoutputdesc").append(',');
		strBuilder.append("proentryentity").append('.').append("processinputdesc").append(',');
		strBuilder.append("proentryentity").append('.').append("processseqqty").append(',');
		strBuilder.append("proentryentity").append('.').append("processseq").append(',');
		strBuilder.append("proentryentity").append('.').append("processplanbegintime").append(',');
		strBuilder.append("proentryentity").append('.').append("processplanendtime").append(',');
		strBuilder.append("proentryentity").append('.').append("processplanouttime").append(',');
		strBuilder.append("proentryentity").append('.').append("processplanintime").append(',');
		strBuilder.append("proentryentity").append('.').append("processseqname").append(',');
		strBuilder.append("proentryentity").append('.').append("processseqtype").append(',');
		strBuilder.append("proentryentity").append('.').append("processrelation").append(',');
		strBuilder.append("proentryentity").append('.').append("processoutput").append(',');
		strBuilder.append("proentryentity").append('.').append("processinput").append(',');
		strBuilder.append("proentryentity").append('.').append("processremark").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprplanbegintime").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprplanfinishtime").append(',');
		strBuilder.append("oprentryentity").append('.').append("headqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("headunit").append(',');
		strBuilder.append("oprentryentity").append('.').append("operationqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprunit").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprstandardqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprproductionqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprstatus").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprinvalid").append(',');
		strBuilder.append("oprentryentity").append('.').append("oproperation").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprno").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprparent").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprearliestbegintime").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprlatestbegintime").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprearliestfinishtime").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprlatestfinishtime").append(',');
		// The sub-entry collection is also listed here as an oprentryentity path, in addition to
		// its own field paths at the end.
		strBuilder.append("oprentryentity").append('.').append("actsubentryentity").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprtotalqualifiedqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprtotalreceiveqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("upperqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("floorqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("upperratio").append(',');
		strBuilder.append("oprentryentity").append('.').append("floorratio").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprorg").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprworkcenter").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprworkshop").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprdescription").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprctrlstrategy").append(',');
		strBuilder.append("oprentryentity").append('.').append("machiningtype").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprtotalsplitqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprsourcetype").append(',');
		strBuilder.append("oprentryentity").append('.').append("oprsourceentryid").append(',');
		strBuilder.append("oprentryentity").append('.').append("workstation").append(',');
		strBuilder.append("oprentryentity").append('.').append("supplier").append(',');
		strBuilder.append("oprentryentity").append('.').append("purchasegroup").append(',');
		strBuilder.append("oprentryentity").append('.').append("purchaser").append(',');
		strBuilder.append("oprentryentity").append('.').append("purchaseorg").append(',');
		strBuilder.append("oprentryentity").append('.').append("storagepoint").append(',');
		strBuilder.append("oprentryentity").append('.').append("collaborative").append(',');
		strBuilder.append("oprentryentity").append('.').append("inspectiontype").append(',');
		strBuilder.append("oprentryentity").append('.').append("firstinspection").append(',');
		strBuilder.append("oprentryentity").append('.').append("firstinspectioncontrol").append(',');
		strBuilder.append("oprentryentity").append('.').append("beginworkbf").append(',');
		strBuilder.append("oprentryentity").append('.').append("ismilestoneprocess").append(',');
		strBuilder.append("oprentryentity").append('.').append("actualstarttime").append(',');
		strBuilder.append("oprentryentity").append('.').append("actualcompletiontime").append(',');
		strBuilder.append("oprentryentity").append('.').append("seq").append(',');
		strBuilder.append("oprentryentity").append('.').append("basebatchqty").append(',');
		strBuilder.append("oprentryentity").append('.').append("opraccountingorg").append(',');
		strBuilder.append("oprentryentity").append('.').append("opriscrossesacctorg").append(',');

		strBuilder.append("actsubentryentity").append('.').append("actplanbegintime").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actplanfinishtime").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actunit").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actactivity").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actresources").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actqty").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actstandardformula").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actstandardformula1").append(',');
		strBuilder.append("actsubentryentity").append('.').append("biztype").append(',');
		strBuilder.append("actsubentryentity").append('.').append("processstage").append(',');
		strBuilder.append("actsubentryentity").append('.').append("actplantotalqty").append(',');
		// The last item has no trailing comma, so the string can be passed straight to a query.
		// Any field added after it must also add a comma.
		strBuilder.append("actsubentryentity");
		return strBuilder.toString();
	}

}

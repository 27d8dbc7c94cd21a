/*
 * Builds a push-conversion parameter whose source is the "prop_mftstock" ledger, for a selection
 * made either in a list view or in a bill edit view. Target bills come from the source's push
 * conversion bills: each keeps only its enabled rules, and the push type then narrows them to one
 * target entity. Selected order rows are then turned into ledger entry rows. Each order row is
 * matched to its ledger record by order id and order entry id, and that ledger's "stockentry" rows
 * become the selection. A non-null iListView picks the list path; otherwise iBillView must be
 * supplied.
 */
package kd.mmc.prop.common.mftorder.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.bill.IBillView;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.BillEntityType;
import kd.bos.entity.botp.ConvertBill;
import kd.bos.entity.botp.ConvertOpType;
import kd.bos.entity.botp.ConvertRuleCache;
import kd.bos.entity.botp.ConvertRuleElement;
import kd.bos.entity.botp.runtime.ConvertOpParameter;
import kd.bos.entity.botp.runtime.ConvertOpRule;
import kd.bos.entity.datamodel.IBillModel;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.IFormView;
import kd.bos.form.control.EntryGrid;
import kd.bos.list.IListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.botp.ConvertMetaServiceHelper;

import org.apache.commons.lang3.StringUtils;

public class MftOrderToProorderUtil {
    /**
     * The type must be "pushreturn", "pushpick" or "pushapply" for rows to be selected. Any other
     * value leaves the bill list unfiltered, but getStockSelectedRows then yields no rows. A
     * non-null iListView must actually be an IListView, because it is cast to one.
     */
    public static ConvertOpParameter buildParameter(IFormView iListView, IBillView iBillView, String type){
        ConvertOpParameter opParameter = new ConvertOpParameter();
        opParameter.setOpType(ConvertOpType.Push);
        opParameter.setAppId("prop");
        opParameter.setEntityNumber("prop_mftstock");
        List<ConvertBill> bills = loadTargetBills(iListView, iBillView, type);


        //按下推类型过滤目标单
        if(StringUtils.equals("pushreturn",type)){
            // Each push type maps to exactly one target entity, so at most the bills of that
            // entity survive the filter.
            bills = bills.stream().filter(bill -> "im_mdc_mftreturnorder".equals(bill.getEntityNumber())).collect(Collectors.toList());
        }else if(StringUtils.equals("pushpick",type)){
            bills = bills.stream().filter(bill -> "im_mdc_mftproorder".equals(bill.getEntityNumber())).collect(Collectors.toList());
        }else if(StringUtils.equals("pushapply",type)){
            bills = bills.stream().filter(bill -> "im_mdc_mftomreqapplybill".equals(bill.getEntityNumber())).collect(Collectors.toList());
        }

        if (bills != null) {
            opParameter.getBills().addAll(bills);
        }
        if(null != iListView){
            //1.列表
            IListView listView = (IListView) iListView;
            // List path: every selected order row is expanded into ledger entry rows before it
            // becomes the conversion selection.
            opParameter.setSelectedRows(getListSelectRow(listView.getSelectedRows(),type));
        }else{
            //2.卡片
            IBillModel billModel = (IBillModel) (iBillView).getModel();
            // Card path: only the entry rows selected in the edit grid are used, so the model is
            // cast to IBillModel to read entry row entities.
            opParameter.setSelectedRows(getEditSelectRow(iBillView, billModel,type));
        }
        // 指定要转换的目标单据
        opParameter.setDefTargetBill("");
        // 指定要转换的目标规则
        opParameter.setDefRuleId("");
        // 不验证权限
        opParameter.setHasRight(false);
        return opParameter;
    }



    /**
     * Selected rows are concatenated in selection order. One order row may add several ledger
     * entry rows or none at all.
     */
    private static ListSelectedRowCollection getListSelectRow(ListSelectedRowCollection selects, String type){
        ListSelectedRowCollection resultSelect = new ListSelectedRowCollection();
        for (int i = 0; i < selects.size(); i++) {
            ListSelectedRow row = selects.get(i);
            String pkid = row.getPrimaryKeyValue().toString();
            Object entryPk = row.getEntryPrimaryKeyValue();
            //生产订单分录拆行
            ListSelectedRowCollection resultsimple  = getStockSelectedRows(pkid,entryPk,type);
            resultSelect.addAll(resultsimple);
        }
        return resultSelect;
    }

    /**
     * Each returned row points at the ledger's primary key, with entry key "stockentry" and one
     * ledger entry id. The result is empty when the type is unrecognised, when no ledger matches,
     * or when the ledger status is not "C".
     */
    public static ListSelectedRowCollection getStockSelectedRows(String pkid,Object entryid,String type) {

        DynamicObject stock = null;
        // 领料、退料、申请下推--查询所选订单对应的台账数据
        String selectProperties = "id,billstatus,stockentry.id,stockentry.wipqty";
        if (StringUtils.equals("pushpick",type) || StringUtils.equals("pushreturn",type)||StringUtils.equals("pushapply",type)){
            stock = getOrderStockBySelectProperties(pkid,entryid,"prop_mftstock",selectProperties);
        }

        ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();
        // Only ledgers in status "C" yield rows. For example, a ledger whose three entries have
        // wipqty 5, 0 and -1 gives 3 rows for pushpick or pushapply, and 1 row for pushreturn.
        if (null != stock && StringUtils.equals("C",stock.getString("billstatus"))){
            //对台账分录拆行
            DynamicObjectCollection stockentrys = stock.getDynamicObjectCollection("stockentry");
            for (int j = 0; j < stockentrys.size(); j++) {
                DynamicObject dynamicObject = stockentrys.get(j);
                BigDecimal wipQty = dynamicObject.getBigDecimal("wipqty");
                //领料、申请下推时：台账状态为C的所有分录都添加为ListSelectedRow
                if (StringUtils.equals("pushpick",type) || StringUtils.equals("pushapply",type)){
                    ListSelectedRow row = new ListSelectedRow(stock.getPkValue());
                    row.setEntryEntityKey("stockentry");
                    row.setEntryPrimaryKeyValue(dynamicObject.getPkValue());
                    selectedRows.add(row);
                } else if (StringUtils.equals("pushreturn",type)){
                    //退料下推时：只添加在制量大于0的分录
                    if (wipQty.compareTo(BigDecimal.ZERO) > 0){
                        ListSelectedRow row = new ListSelectedRow(stock.getPkValue());
                        row.setEntryEntityKey("stockentry");
                        row.setEntryPrimaryKeyValue(dynamicObject.getPkValue());
                        selectedRows.add(row);
                    }

                }

            }
        }
        return selectedRows;
    }

    /**
     * The order header id is shared by all selected rows. Only rows whose producttype is "C" are
     * expanded; rows with any other producttype are skipped silently.
     */
    private static ListSelectedRowCollection getEditSelectRow(IBillView iBillView, IBillModel billModel,String type){
        ListSelectedRowCollection resultSelect = new ListSelectedRowCollection();
        EntryGrid entryGrid = (EntryGrid) iBillView.getControl("treeentryentity");
        DynamicObject dataEntity = billModel .getDataEntity();
        String pkid = dataEntity.getPkValue().toString();
        for (int i = 0; i < entryGrid.getSelectRows().length; i++) {
            // Selected grid indices are resolved to entry entities so that each row's primary key
            // can serve as the order entry id.
            DynamicObject entry = billModel.getEntryRowEntity("treeentryentity", entryGrid.getSelectRows()[i]);
            Object pkValue = entry.getPkValue();
            String producttype = entry.getString("producttype");
            if ("C".equals(producttype)) {
                //生产订单分录拆行
                ListSelectedRowCollection resultsimple  = getStockSelectedRows(pkid,pkValue,type);
                resultSelect.addAll(resultsimple);
            }
        }
        return resultSelect;
    }

    private static DynamicObject getOrderStockBySelectProperties(Object orderid,Object orderEntryid,String entityType,String selectProperties) {
        // The order id is matched as a string, while the entry id below is matched as a long. A
        // null id falls back to "0" or 0 rather than dropping the condition.
        QFilter filter1 = new QFilter("orderid", "=", orderid == null? "0" : orderid.toString());
        // A non-null entry id must parse as a long, otherwise Long.parseLong throws
        // NumberFormatException.
        QFilter filter2 = new QFilter("orderentryid", "=", orderEntryid == null ? 0 : Long.parseLong(orderEntryid.toString()));
        // Only one ledger is returned for the order and entry pair.
        return BusinessDataServiceHelper.loadSingle(entityType,selectProperties,new QFilter[] { filter1, filter2 });
    }


    /**
     * Every push conversion bill of the source is considered. A bill stays only if at least one
     * enabled rule exists for its target, and the result keeps the helper's bill order.
     */
    private static List<ConvertBill> loadTargetBills(IFormView iListView, IBillView iBillView, String type) {
        List<ConvertBill> list = new ArrayList<>(10);
        // 源单只有一个
        String sourceEntityNumber = "prop_mftstock";
        // 加载下推的所有规则
        List<ConvertBill> bills = ConvertMetaServiceHelper.loadConvertBills(sourceEntityNumber, ConvertOpType.Push);
        // 获取选单的单据类型参数范围
        Set<Long> srcBillTypeIds = getSrcBillTypeIds(iListView, iBillView);
        // 目标单，可用转换规则过滤
        for (ConvertBill bill : bills) {
            List<ConvertOpRule> opRules = filterRules(bill, srcBillTypeIds, sourceEntityNumber);
            if (opRules.isEmpty()) {
                continue;
            }
            // The enabled rules are appended to the bill's own rule list, which mutates the
            // ConvertBill instances obtained from the helper.
            bill.getRules().addAll(opRules);
            list.add(bill);
        }
        return list;
    }

    /**
     * In the list path, null and zero bill type ids are skipped and duplicates collapse in the
     * set. In the card path, the single bill's type is read through the field name the entity type
     * declares for its bill type.
     */
    private static Set<Long> getSrcBillTypeIds(IFormView iListView, IBillView iBillView) {
        Set<Long> billTypeIds = new HashSet<>();
        if (null != iListView) {
            //1.列表
            IListView listView = (IListView) iListView;
            for (ListSelectedRow row : listView.getSelectedRows()) {
                if (row.getBillTypeID() != null && Long.compare(0, row.getBillTypeID()) != 0) {
                    billTypeIds.add(row.getBillTypeID());
                }
            }
        } else {
            //2.卡片
            // 只有一条
            String billTypeKey =  ((BillEntityType)iBillView.getModel().getDataEntityType()).getBillType();
            if (StringUtils.isNotBlank(billTypeKey)) {
                DynamicObject billTypeObj = (DynamicObject) iBillView.getModel().getValue(billTypeKey);
                if (billTypeObj != null) {
                    // The bill type object's primary key is assumed to be a Long, because of the
                    // cast.
                    billTypeIds.add((Long) billTypeObj.getPkValue());
                }
            }
        }
        return billTypeIds;
    }

    /**
     * Each enabled rule for this source and target pair becomes an op rule carrying its id, name
     * and visibility. An empty result makes loadTargetBills drop the bill.
     */
    private static List<ConvertOpRule> filterRules(ConvertBill bill, Set<Long> srcBillTypeIds, String sourceEntityNumber) {
        List<ConvertOpRule> opRules = new ArrayList<>(10);
        // 加载指定的源单/目标单的所有规则
        List<ConvertRuleElement> rules = loadRules(sourceEntityNumber, bill.getEntityNumber());
        if (rules.isEmpty()) {
            return opRules;
        }

        for (ConvertRuleElement rule : rules) {
            if (!rule.isEnabled()) {
                continue;
            }
            ConvertOpRule opRule = new ConvertOpRule(rule.getId(), rule.getName().toString());
            opRule.setVisibled(rule.isVisibled());
            opRules.add(opRule);
        }
        return opRules;
    }

    private static List<ConvertRuleElement> loadRules(String sourceEntityNumber, String targetEntityNumber) {
        // Rules for the pair come from ConvertRuleCache.
        List<ConvertRuleElement> rules = ConvertRuleCache.loadRules(sourceEntityNumber, targetEntityNumber);
        // The enabled rules are gathered into a new list, so filtering leaves the list returned by
        // the cache untouched.
        List<ConvertRuleElement> enableRules = new ArrayList<>();
        for (ConvertRuleElement rule : rules) {
            if (rule.isEnabled()) {
                enableRules.add(rule);
            }
        }
        return enableRules;
    }
}

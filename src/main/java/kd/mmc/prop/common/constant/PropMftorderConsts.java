/*
 * Gathers string keys for one entity and its neighbours: the entity id, ids of related entities,
 * field keys, keys of actions, and OTHER_ keys that carry an entry prefix. Many plain keys have an
 * OTHER_ twin whose value is entry followed by the same stem, such as scrapqty and entryscrapqty.
 * Two static arrays pick out subsets of these keys, one built only from plain keys and one mostly
 * from OTHER_ keys, and each is reached through a static getter. A private constructor keeps the
 * class from being created.
 */
package kd.mmc.prop.common.constant;

public class PropMftorderConsts {
	
	/**
	 * Same value as PropMftOrderConst.PROP_MFTORDER, so either constant names the same entity.
	 */
	public static final String KEY_ENTITYID = "prop_mftorder";
	
	public static final String KEY_QTY = "qty";
	
	public static final String KEY_BILLNO = "billno";
	
	public static final String KEY_SEQ = "seq";
	
	public static final String ENTITYID_XMFTORDER = "pom_xmftorder";
	
	public static final String KEY_ORG = "org";
	
	public static final String ENTITYID_BOM = "pdm_mftbom";
	
	public static final String ENTITYID_ROUTE = "pdm_route";
	 
	public static final String ENTITYID_MANUVERSION = "pdm_manuversion";
	//生产版本
	
	public static final String ENTITYID_ECNVERSION = "pdm_ecnversion";
	
	public static final String KEY_BOM = "bomid";
	
	/**
	 * Dotted path to the masterid property of the material reference, not the reference itself,
	 * which KEY_MATERIAL holds.
	 */
	public static final String KEY_BOM_MATERIAL = "material.masterid";
	
	/**
	 * Mixed-case value, unlike the lowercase keys around it; string comparisons on it are case
	 * sensitive.
	 */
	public static final String KEY_BOM_ACTIONID = "selectBOM";

	/**
	 * Same value as PropMftOrderConst.TREEENTRYENTITY; KEY_ENTRY_LK is this value with _lk
	 * appended.
	 */
	public static final String ENTITYID_ENTRY = "treeentryentity";

	/**
	 * KEY_BOM_EFFECTDATE and KEY_BOM_INVALIDDATE are dotted paths that start with this same key,
	 * version.
	 */
	public static final String KEY_BOM_VERSION = "version";
	
	public static final String KEY_NUMBER = "number";

	public static final String KEY_MATERIAL = "material";

	/**
	 * Its twin OTHER_ENTRYBATCHNO is the first key in OTHERFIELDS; KEY_LOT below has no OTHER_
	 * twin.
	 */
	public static final String KEY_BATCHNO = "batchno";

	public static final String KEY_LOT = "lot";

	/**
	 * Its twin OTHER_ENTRYAUXPROPERTY is the second key in OTHERFIELDS.
	 */
	public static final String KEY_AUXPROPERTY = "auxproperty";
	
	//inwarconsigner入库货主
	public static final String KEY_INWARCONSIGNER = "inwarconsigner";
	
	public static final String KEY_INWARDEPT = "inwardept";

	public static final String KEY_WAREHOUSE = "warehouse";

	public static final String KEY_LOCATION = "location";

	/**
	 * ENTRYFIELDS lists this flag and the four limit keys after it, in the same order as declared
	 * here.
	 */
	public static final String KEY_ISCONTROLQTY = "iscontrolqty";

	public static final String KEY_RCVINHIGHLIMIT = "rcvinhighlimit";

	public static final String KEY_RCVINLOWLIMIT = "rcvinlowlimit";

	public static final String KEY_INWARMAX = "inwarmax";

	public static final String KEY_INWARMIN = "inwarmin";

    /**
     * Last key in ENTRYFIELDS; its twin OTHER_ENTRYOUTPUTOPERATION is in neither array.
     */
    public static final String KEY_OUTPUTOPERATION = "outputoperation";
    
    /**
     * The five quantity keys from here to KEY_REWORKQTY each have an OTHER_ twin formed by the
     * entry prefix, such as qualifiedqty and entryqualifiedqty.
     */
    public static final String KEY_QUALIFIEDQTY = "qualifiedqty";

	public static final String KEY_UNQUALIFIEDQTY = "unqualifiedqty";

	public static final String KEY_SCRAPQTY = "scrapqty";

	public static final String KEY_REPAIRQTY = "repairqty";

	public static final String KEY_REWORKQTY = "reworkqty";
	
	//已挑选对数
	public static final String KEY_PICKINGPAIRS = "pickingpairs";

	/**
	 * The four keys from here to KEY_REPINWAQTY map to OTHER_ENTRYQUAINWAQTY and the three keys
	 * after it by the same entry prefix.
	 */
	public static final String KEY_QUAINWAQTY = "quainwaqty";

	public static final String KEY_UNQUAINWAQTY = "unquainwaqty";

	public static final String KEY_SCRINWAQTY = "scrinwaqty";

	public static final String KEY_REPINWAQTY = "repinwaqty";

	/**
	 * The six time keys from here to KEY_ENDCASETIME pair, in order, with OTHER_ENTRYPLANSURETIME
	 * through OTHER_ENTRYENDCASETIME.
	 */
	public static final String KEY_PLANSURETIME = "plansuretime";
	
	public static final String KEY_TRANSMITTIME = "transmittime";
	
	public static final String KEY_STARTWORKTIME = "startworktime";
	
	public static final String KEY_ENDWORKTIME = "endworktime";
	
	public static final String KEY_CLOSETIME = "closetime";
	
	public static final String KEY_ENDCASETIME = "endcasetime";
	
	/**
	 * The three source keys pair with OTHER_ENTRYSOURCEBILLTYPE, OTHER_ENTRYSOURCEBILLNUMBER and
	 * OTHER_ENTRYSOURCEENTRYSEQ.
	 */
	public static final String KEY_SOURCEBILLTYPE = "sourcebilltype";

	public static final String KEY_SOURCEBILLNUMBER = "sourcebillnumber";

	public static final String KEY_SOURCEENTRYSEQ = "sourceentryseq";
	
	public static final String KEY_CONFIGUREDCODE = "configuredcode";

	public static final String KEY_TRACKNUMBER = "tracknumber";

	 /* 单据其他数据包的字段Key Start */

	public static final String OTHER_ENTRYBATCHNO = "entrybatchno";

	public static final String OTHER_ENTRYAUXPROPERTY = "entryauxproperty";
	
	//批次，辅助属性，入库仓库 货主 部门 ，仓库， 货位，库存单位，是否允许入库数量控制，入库上限比例，入库下限比例，入库上限，入库下限，	产出工序
	public static final String OTHER_ENTRYYIELDRATE = "entryyieldrate";
	
	/**
	 * Twin of KEY_ESTSCRAPQTY, which is itself listed in ENTRYFIELDS.
	 */
	public static final String OTHER_ENTRYESTSCRAPQTY = "entryestscrapqty";
	
	/**
	 * The keys from here to OTHER_ENTRYINWARMIN each mirror a plain key with the same stem, from
	 * KEY_INWARCONSIGNER and KEY_UNIT through KEY_INWARMIN.
	 */
	public static final String OTHER_ENTRYINWARCONSIGNER = "entryinwarconsigner";

	public static final String OTHER_ENTRYINWARDEPT = "entryinwardept";

	public static final String OTHER_ENTRYWAREHOUSE = "entrywarehouse";

	public static final String OTHER_ENTRYLOCATION = "entrylocation";

	public static final String OTHER_ENTRYUNIT = "entryunit";

	public static final String OTHER_ENTRYISCONTROLQTY = "entryiscontrolqty";

	public static final String OTHER_ENTRYRCVINHIGHLIMIT = "entryrcvinhighlimit";

	public static final String OTHER_ENTRYRCVINLOWLIMIT = "entryrcvinlowlimit";

	public static final String OTHER_ENTRYINWARMAX = "entryinwarmax";

	public static final String OTHER_ENTRYINWARMIN = "entryinwarmin";

    public static final String OTHER_ENTRYOUTPUTOPERATION = "entryoutputoperation";

	/**
	 * OTHER_ENTRYRPTQTY and OTHER_ENTRYREPORTQTY differ only by rpt versus report and are separate
	 * keys; KEY_RPTQTY and KEY_REPORTQTY mirror them.
	 */
	public static final String OTHER_ENTRYRPTQTY = "entryrptqty";
    //上报数量：良品+废品+返修
	public static final String OTHER_ENTRYREPORTQTY = "entryreportqty";
	//报工废品数：废品+返工+返修
	public static final String OTHER_ENTRYWORKWASTEQTY = "entryworkwasteqty";
	//物料消耗上报数
	public static final String OTHER_ENTRYMTLCOSTQTY = "entrymtlcostqty";
	
    //良品数、残品数、废品数、返修数、返工数、已挑选数、库存数	
	public static final String OTHER_ENTRYQUALIFIEDQTY = "entryqualifiedqty";
	
	public static final String OTHER_ENTRYUNQUALIFIEDQTY = "entryunqualifiedqty";
	
	public static final String OTHER_ENTRYSCRAPQTY = "entryscrapqty";
	
	public static final String OTHER_ENTRYREPAIRQTY = "entryrepairqty";
	
	public static final String OTHER_ENTRYREWORKQTY = "entryreworkqty";
	
	public static final String OTHER_ENTRYPICKINGPAIRS = "entrypickingpairs";
	
	/**
	 * Twin of KEY_STOCKQTY.
	 */
	public static final String OTHER_ENTRYSTOCKQTY = "entrystockqty";

	public static final String OTHER_ENTRYQUAINWAQTY = "entryquainwaqty";
	
	//合格入库数、不合格入库数、废品入库数、	返修入库数

	public static final String OTHER_ENTRYUNQUAINWAQTY = "entryunquainwaqty";

	public static final String OTHER_ENTRYSCRINWAQTY = "entryscrinwaqty";

	public static final String OTHER_ENTRYREPINWAQTY = "entryrepinwaqty";
	
	public static final String OTHER_ENTRYPLANSURETIME = "entryplansuretime";
	
	public static final String OTHER_ENTRYTRANSMITTIME = "entrytransmittime";
	
	public static final String OTHER_ENTRYSTARTWORKTIME = "entrystartworktime";
	//首个任务报工的时间
	public static final String OTHER_ENTRYENDWORKTIME = "entryendworktime";
	//最后一个任务报工的时间
	public static final String OTHER_ENTRYCLOSETIME = "entryclosetime";
	
	public static final String OTHER_ENTRYENDCASETIME = "entryendcasetime";
	//最后一个任务结案的时间
	public static final String OTHER_ENTRYCOMPLETTIME = "entrycompletime";
	//累计良品完工入库数 >=计划数量
	
	public static final String OTHER_ENTRYSOURCEBILLTYPE = "entrysourcebilltype";

	public static final String OTHER_ENTRYSOURCEBILLNUMBER = "entrysourcebillnumber";

	public static final String OTHER_ENTRYSOURCEENTRYSEQ = "entrysourceentryseq";
	
	public static final String KEY_DELETELINE = "deleteentry";
	
	public static final String KEY_WAREHOUSEENTITYID = "bd_warehouse";
	
	public static final String KEY_ISOPENLOCATION = "isopenlocation";
	
	public static final String KEY_ENABLELOT = "enablelot";
	
	public static final String KEY_MATERIALENTITYID = "bd_material";
	
	public static final String KEY_MATERIALINVINFO = "bd_materialinventoryinfo";
	
	public static final String KEY_PRODUCTTYPE = "producttype";

	public static final String KEY_ISUSEAUXPTY = "isuseauxpty";
	
	public static final String OTHER_ENTRYMATERIAL ="entrymaterial";
	
	public static final String KEY_PROCESSROUTE ="processroute";
	
	public static final String KEY_UNIT = "unit";
	
	/**
	 * KEY_TRANS_TRANSACTIONTYPE holds the same value, so the two constants are interchangeable
	 * wherever the string is compared.
	 */
	public static final String KEY_TRANSACTIONTYPE = "transactiontype";
	
	public static final String KEY_BIZTYPE = "biztype";
	
	/**
	 * Same value as KEY_MPDM_TRANSACTPRODUCT.
	 */
	public static final String KEY_TRANSACTPRODUCT = "mpdm_transactproduct";
	
	public static final String KEY_TRANS_TRANSACTIONTYPE = "transactiontype";
	
	public static final String KEY_TRANS_STOCKMATERIALS = "stockmaterials";
	
	//停产
	public static final String KEY_TRANS_SUSPEND = "shutdowncontrol";
    
    //下达
	public static final String KEY_TRANSMIT = "transmit";
	
	public static final String KEY_UNTRANSMIT = "untransmit";
	
	public static final String KEY_BEGINWORK = "beginwork";
	
	public static final String KEY_UNBEGINWORK = "unbeginwork";
	
	public static final String KEY_ENDWORK = "endwork";
	
	public static final String KEY_UNENDWORK = "unendwork";
	
	public static final String KEY_HANGUP = "hangup";
	
	public static final String KEY_UNHANGUP = "unhangup";
	
	public static final String KEY_SHUT = "shut";
	
	public static final String KEY_UNSHUT = "unshut";
	
	public static final String KEY_AUDIT = "audit";
	
	public static final String KEY_UNAUDIT = "unaudit";
	
	public static final String KEY_PLANSTATUS = "planstatus";
	
	public static final String KEY_TASKSTATUS = "taskstatus";
	
	public static final String KEY_KITTINGSTATUS = "kittingstatus";
	
	public static final String KEY_PICKSTATUS = "pickstatus";
	
	public static final String KEY_BIZSTATUS = "bizstatus";
	
	public static final String OTHER_ENTRYSEQ = "entryseq";
	
	//工单库存
	public static final String KEY_ENTITYID_STOCK = "prop_mftstock";
	
	//工单工艺
	public static final String KEY_ENTITYID_TECHNICS = "sfc_manftech";
	
	public static final String TECHNICS_ORDERENTRYID = "mftentryseq";
	
	public static final String KEY_ISPROCEDURE = "isprocedure";
	
	public static final String STOCK_ORDERENTRYID = "orderentryid";
	
	public static final String KEY_PRODUCEDEPT = "producedept";
	
	public static final String KEY_SAVE = "save";
	
	public static final String KEY_PLANBEGINTIME = "planbegintime";
	
	public static final String KEY_PLANENDTIME = "planendtime";
	
	public static final String KEY_SUBMIT = "submit";
	
	public static final String KEY_VIEWSTOCK = "viewstock";
	
	public static final String KEY_VIEWTECHNICS = "viewtechnics";
	
	public static final String KEY_EXPENDBOMTIME = "expendbomtime";
	
	/**
	 * KEY_BOMVERSION_EFFECTDATE and KEY_BOMVERSION_INVALIDDATE hold the same names without the
	 * version. prefix.
	 */
	public static final String KEY_BOM_EFFECTDATE = "version.effectdate";
	
	public static final String KEY_BOM_INVALIDDATE = "version.invaliddate";
	
	public static final String KEY_BOMVERSION="bd_bomversion";
	
	public static final String KEY_BOMVERSION_EFFECTDATE="effectdate";
	
	public static final String KEY_BOMVERSION_INVALIDDATE="invaliddate";
	
	//待检数
	public static final String OTHER_ENTRYWAITCHECKQTY="entrywaitcheckqty";

	/**
	 * Twin of OTHER_ENTRYWAITCHECKQTY.
	 */
	public static final String KEY_WAITCHECKQTY="waitcheckqty";
	
	public static final String KEY_ECNVERSION = "ecnversion";
	
	public static final String KEY_ISAPISTOCK = "isapistock";
	
	public static final String KEY_ISAPIPROCESS = "isapiprocess";
	
	public static final String KEY_ROUTEREPLACE = "routereplace";
	
	public static final String KEY_CALMATERIAL ="calmaterial";
	
	public static final String KEY_MANUVERSION = "manuversion";
	//子项物料分录
	public static final String KEY_YIELDRATE ="yieldrate";
	//子项物料分录 物料编码(带项目) 投料时间 单位投料数量 产出率%的百分比值  产出工序 预计报废数
	public static final String KEY_ESTSCRAPQTY ="estscrapqty";
	//子项物料分录  生产物料的产出工序 (标准BOM) 
	public static final String KEY_RPTQTY ="rptqty";
	//累计已报数量快照
	public static final String KEY_REPORTQTY ="reportqty";
	//累计报工数量快照
	public static final String KEY_WORKWASTEQTY ="workwasteqty";
	//累计报工废品数量快照
	public static final String KEY_MTLCOSTQTY ="mtlcostqty";
	//累计物料消耗上报数快照
	
	public static final String KEY_STOCKQTY ="stockqty";
	//合格品入库数快照
	public static final String KEY_COMPLETIME ="completime";
	//最后一个任务结案的时间快照
	public static final String KEY_BD_MATERIALMFTINFO = "bd_materialmftinfo";
	//生产组织数据包
	
	public static final String KEY_MPDM_TRANSACTPRODUCT="mpdm_transactproduct";
	//生产物料数据包
	public static final String KEY_ISFAULT="isfault";
	//是否故障物料
	public static final String KEY_ISMAINPRODUCT="ismainproduct";
	//是否主产品
	public static final String KEY_ISJOINTPRODUCT="isjointproduct";
	//是否联产品
	public static final String KEY_BASEUNIT = "baseunit";
	
	/**
	 * KEY_BASEUNIT, KEY_BASEQTY, KEY_AUXPTYUNIT and KEY_AUXPTYQTY each have an OTHER_ twin; only
	 * the two quantity keys appear in ENTRYFIELDS.
	 */
	public static final String OTHER_BASEUNIT = "entrybaseunit";
	//基本单位
	public static final String KEY_BASEQTY = "baseqty";
	//基本单位计划数量
	public static final String OTHER_BASEQTY = "entrybaseqty";
	//基本单位计划数量
	public static final String KEY_AUXPTYUNIT = "auxptyunit";
	
	public static final String OTHER_AUXPTYUNIT = "entryauxptyunit";
	
	public static final String KEY_AUXPTYQTY = "auxptyqty";
	
	public static final String OTHER_AUXPTYQTY = "entryauxptyqty";
	
	public static final String ENTITYID_MATERIALPLAN = "mpdm_materialplan";
	
	//变更字段
	public static final String KEY_CHANGETYPE = "changetype";
	
	//来源单据号
	public static final String KEY_SRCBILLNO = "srcbillno";
	
	//来源单据ID
	public static final String KEY_SRCBILLID = "srcbillid";
	
	//来源单据分录ID
	public static final String KEY_SRCBILLENTRYID = "srcbillentryid";
	
	//来源单据分录序号
	public static final String KEY_SRCBILLENTRYSEQ = "srcbillentryseq";
	
	public static final String ENTITYID_CHANGELOG = "pom_xmftorderlog";
	//行政变更日志
	public static final String KEY_CREATOR = "creator";
	//创建人
	
	public static final String BAR_INSETENTRY="advconbaritemap2";
    
    //联产品
	public static final String KEY_BOM_ISCOPRODUCT="iscoproduct";
    
	public static final String KEY_BOM_COPENTRY="copentry";
    
	/**
	 * Written as a literal rather than built from ENTITYID_ENTRY, so changing that constant leaves
	 * this value as it is.
	 */
	public static final String KEY_ENTRY_LK="treeentryentity_lk";
	
	public static final String KEY_BOMTYPE="bomtype";

	public static final String KEY_PLANPREPARETIME="planpreparetime";
	
	/**
	 * ENTRYFIELDS lists this flag together with the four rep limit keys that follow it, in
	 * declared order.
	 */
	public static final String KEY_ISCONREPORTQTY="isconreportqty";
	
	public static final String KEY_REPMAXQTY="repmaxqty";
	
	public static final String KEY_REPMAXRATE="repmaxrate";
	
	public static final String KEY_REPMINQTY="repminqty";
	
	public static final String KEY_REPMINRATE="repminrate";
	
	public static final String KEY_MATERIELMASTERID="materielmasterid";
	
	public static final String KEY_VIEWMFTPROODER ="viewmftprooder";
	
	/**
	 * mes智能车间生产订单实体
	 */
	public static final String ENTITYID_MFTPROORDER = "im_mdc_mftproorder";


	/**
	 * Shares the im_mdc_ prefix with ENTITYID_MFTPROORDER but is a different entity id.
	 */
	public static final String ENTITYID_PROPPROORDER = "im_mdc_propproorder";
	
	/** 表体字段*/
	private static final String[] ENTRYFIELDS =
	{KEY_QTY,KEY_BASEQTY,KEY_AUXPTYQTY,KEY_PLANBEGINTIME,KEY_PLANENDTIME,KEY_ISCONTROLQTY,KEY_RCVINHIGHLIMIT,KEY_RCVINLOWLIMIT,
			KEY_INWARMAX,KEY_INWARMIN,KEY_INWARDEPT,KEY_WAREHOUSE,KEY_LOCATION,KEY_ESTSCRAPQTY,KEY_PLANPREPARETIME,KEY_ISCONREPORTQTY,
			KEY_REPMAXQTY,KEY_REPMAXRATE,KEY_REPMINQTY,KEY_REPMINRATE,KEY_OUTPUTOPERATION};
		
	/**
	 * Returns ENTRYFIELDS, 21 keys in initializer order from KEY_QTY to KEY_OUTPUTOPERATION; none
	 * of them is an OTHER_ key.
	 */
	public static String[] getEntryFields()
	{
	  return ENTRYFIELDS;
	}

	  /** 其他数据包字段*/
	private static final String[] OTHERFIELDS =
	{OTHER_ENTRYBATCHNO,OTHER_ENTRYAUXPROPERTY,OTHER_ENTRYYIELDRATE,KEY_SCRAPQTY  };

	/**
	 * Returns OTHERFIELDS in order: OTHER_ENTRYBATCHNO, OTHER_ENTRYAUXPROPERTY,
	 * OTHER_ENTRYYIELDRATE and then the plain KEY_SCRAPQTY.
	 */
	public static String[] getOtherFields()
	{
	    return OTHERFIELDS;
	}
    
	/**
	 * Private so the class cannot be created; every member is static.
	 */
	private PropMftorderConsts()
	{
		
	}
	
}

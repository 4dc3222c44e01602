/*
 * Gathers the HTTP endpoint strings the app calls as public static final constants. Apart from the
 * host, port and serviceType literals, each is built by joining the host constant, the port
 * constant and a path under /GuSuCun/ that names a server resource and an action such as findall,
 * find, insert, update or delete. DeleteTips, DeleteZAN and MyElderlyList end in a slash, so any
 * text a caller appends becomes the last path segment. Each constant whose name ends in All or ALL
 * points at its resource's find action; where an unsuffixed constant names the same resource, it
 * points at findall.
 */
package com.telvodex.gssmart.url;

/**
 * Because each value is a compile-time constant expression, Java copies the finished strings into
 * every class that reads them, so a change to the host, port or a path only reaches callers once
 * they are recompiled too.
 */
public class URLData {
        //项目地址
 		public static final String GSIPADDRESS = "http://203.0.113.10";
        /**
         * The port string carries its own leading colon and every path its own leading slash, so
         * plain concatenation gives the host followed directly by :18011 and then /GuSuCun/...;
         * the host literal must therefore end with no slash or port.
         */
        public static final String GSPORT = ":18011";
	  //命名空间地址
 		public static final String serviceType = "http://203.0.113.11/MLDSService/Dynamic.svc/appGetServiceType";
 		
    /*登陆*/
    public static final String login = GSIPADDRESS+GSPORT+"/GuSuCun/TDUser/login";
    //APP版本检查
    public static final String appVersion = GSIPADDRESS+GSPORT+"/GuSuCun/TMVersion/find";

    /*修改密码*/
    public static final String updatePW = GSIPADDRESS+GSPORT+"/GuSuCun/TDUser/update";
    //获取首页海报
    public static final String Banner = GSIPADDRESS+GSPORT+"/GuSuCun/TMLbt/find";
    //查看推荐数量
    public static final String TipsNumber = GSIPADDRESS+GSPORT+"/GuSuCun/KeyCount/findByUserid";
    //删除推荐
    public static final String DeleteTips = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtts/deleteByTitle/";
    //更新推荐
    public static final String upDataTips = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtts/update";
    //发布推荐信息
    public static final String upLoadTips = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtts/insert";
    //获取推荐信息
    public static final String getTips = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtts/findbyuserid";
    //获取角色权限
    public static final String getUserInfo = GSIPADDRESS+GSPORT+"/GuSuCun/TDRolePermissions/findPermissionsByRoleid";
    //更新待办
    public static final String UPProblem = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtcl/update";
    //保存问题处置
    public static final String upLoadDel = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtcl/insert";
    //获取待办
    public static final String getWorkList = GSIPADDRESS+GSPORT+"/GuSuCun/TDDtfb/findall";
    //  发现列表
    public static final String getVideoList = GSIPADDRESS+GSPORT+"/GuSuCun/TDJkgl/findall";
    //  发现列表——全部
    public static final String getVideoListAll  = GSIPADDRESS+GSPORT+"/GuSuCun/TDJkgl/find";
    //获取我的预约列表
    public static final String getYYList = GSIPADDRESS+GSPORT+"/GuSuCun/TDYwyy/findallByCreator";
    //保存预约信息
    public static final String  saveYY = GSIPADDRESS+GSPORT+"/GuSuCun/TDYwyy/insert";
    //获取本人活动列表
    public static final String myActivityInfoList = GSIPADDRESS+GSPORT+"/GuSuCun/TDHdgl/findallByCreator";
    //保存活动信息
    public static final String  saveActivityInformation = GSIPADDRESS+GSPORT+"/GuSuCun/TDHdgl/insert";
    //更新活动信息
    public static final String  updateHD = GSIPADDRESS+GSPORT+"/GuSuCun/TDHdgl/update";
    //  获取列表信息
    public static final String ActivityInfoList = GSIPADDRESS+GSPORT+"/GuSuCun/TDHdgl/findall";
    //获取工程管理列表信息
    public static final String  EngineeringManagement= GSIPADDRESS+GSPORT+"/GuSuCun/TBGcglNdxmLxbp/findall";
    //  上传故事信息
    public static final String upLoadSSP = GSIPADDRESS+GSPORT+"/GuSuCun/TMSsp/insert";
    // 获取ssp实体
    public static final String sspAllList = GSIPADDRESS+GSPORT+"/GuSuCun/TMSsp/findall";
    /**
     * Reads the TMFujian resource with findall, the same resource that upLoadImg at the end of the
     * class writes through SaveSource; despite the name it is not paired with partyNewsAll, which
     * reads TADjActivity.
     */
    public static final String partyNews = GSIPADDRESS+GSPORT+"/GuSuCun/TMFujian/findall";
    //  意见反馈
    public static final String getSuggList = GSIPADDRESS+GSPORT+"/GuSuCun/TDYjfk/findallByCreator";
    // 意见反馈
    public static final String upLoadSuggest = GSIPADDRESS+GSPORT+"/GuSuCun/TDYjfk/insert";
    //问题上报
    public static final String upLoadReport = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtsb/insert";
    //更新问题上报
    public static final String updateProblems = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtsb/update";
    //  问题处置
    public static final String DealProblem = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtcl/findall";
    /**
     * Lists the TDBszn resource in full; LatestInformation further down reads the same resource
     * through findFive instead.
     */
    public static final String getBmznList = GSIPADDRESS+GSPORT+"/GuSuCun/TDBszn/findall";
    /**
     * Uses find on the TCSzglZcglJyxglGyy resource; its findall counterpart is factoryList,
     * declared further down, so the two endpoints of one resource sit apart.
     */
    public static final String factoryListAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCSzglZcglJyxglGyy/find";
    //  党员列表
    public static final String TADymember = GSIPADDRESS+GSPORT+"/GuSuCun/TADymember/findall";
    //  党员全部列表
    public static final String TADymemberAll = GSIPADDRESS+GSPORT+"/GuSuCun/TADymember/find";
    //  党员列表——按条件
    public static final String PartyMember = GSIPADDRESS+GSPORT+"/GuSuCun/TADymember/findByDL";
    //  安全事故上报
    public static final String ReportSafe = GSIPADDRESS+GSPORT+"/GuSuCun/TEAqscWtsb/findall";
    //保存问题上报
    public static final String upLoadProblems = GSIPADDRESS+GSPORT+"/GuSuCun/TEGzsb/insert";
    //问题上报列表
    public static final String reportList = GSIPADDRESS+GSPORT+"/GuSuCun/TEGzsb/findall";
    //  点赞
    public static final String SureZan = GSIPADDRESS+GSPORT+"/GuSuCun/TMDz/insert";
    //  阅读点击
    public static final String ReaderClick = GSIPADDRESS+GSPORT+"/GuSuCun/TMDz/dianji";
    //  取消点赞
    public static final String DeleteZAN = GSIPADDRESS+GSPORT+"/GuSuCun/TMDz/delete/";
    //  点赞数量
    public static final String ZANNumber = GSIPADDRESS+GSPORT+"/GuSuCun/TMDz/findByWzid";
    // 是否赞过
    public static final String ISZAN = GSIPADDRESS+GSPORT+"/GuSuCun/TMDz/findByWzidAndUserid";
    /**
     * partyNews2, saveParty and updateParty read, insert and update the TADjActivity resource, and
     * partyNewsAll below reads it through find; none of them shares a resource with partyNews.
     */
    public static final String partyNews2 = GSIPADDRESS+GSPORT+"/GuSuCun/TADjActivity/findall";
    public static final String saveParty = GSIPADDRESS+GSPORT+"/GuSuCun/TADjActivity/insert";
    public static final String updateParty = GSIPADDRESS+GSPORT+"/GuSuCun/TADjActivity/update";
    //  党务大全
    public static final String partyNewsAll = GSIPADDRESS+GSPORT+"/GuSuCun/TADjActivity/find";
    /**
     * The findall counterpart of factoryListAll on the TCSzglZcglJyxglGyy resource.
     */
    public static final String factoryList = GSIPADDRESS+GSPORT+"/GuSuCun/TCSzglZcglJyxglGyy/findall";
    /**
     * Lists the TDUser resource, the same one that login and updatePW address through their login
     * and update actions.
     */
    public static final String PFUser = GSIPADDRESS+GSPORT+"/GuSuCun/TDUser/findall";
    /**
     * Reads the TEWlw resource only through find, and no constant here reaches its findall action.
     */
    public static final String LOTALL = GSIPADDRESS+GSPORT+"/GuSuCun/TEWlw/find";
    /**
     * Lists the TCJkjyCsh resource through findall and has no find counterpart in this class.
     */
    public static final String FourPests = GSIPADDRESS+GSPORT+"/GuSuCun/TCJkjyCsh/findall";
    /**
     * This constant and the next address one resource, TCYzxxYzbt, through findall and find
     * respectively; the following two pairs repeat that pattern for TCNccxLjfl and TCAqscWxxfz.
     */
    public static final String FisheryAdministration = GSIPADDRESS+GSPORT+"/GuSuCun/TCYzxxYzbt/findall";
    public static final String FisheryAdministrationAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCYzxxYzbt/find";
    public static final String RefuseClassification = GSIPADDRESS+GSPORT+"/GuSuCun/TCNccxLjfl/findall";
    public static final String RefuseClassificationAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCNccxLjfl/find";
    public static final String FireStation = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscWxxfz/findall";
    public static final String FireStationAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscWxxfz/find";
    /**
     * Reads TCDqYdq, a resource separate from the TCDqCq one that Demolition reads, though both
     * paths share the TCDq prefix.
     */
    public static final String PreDemolition = GSIPADDRESS+GSPORT+"/GuSuCun/TCDqYdq/findall";
    //  拆违情况——all
    public static final String Demolition = GSIPADDRESS+GSPORT+"/GuSuCun/TCDqCq/findall";
    //  安全生产——all
    public static final String EnterpriseSafety = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscQyan/findall";
    /**
     * Lists the TATzdxQqdj resource through findall, with no find or insert counterpart here.
     */
    public static final String OverseasChinese = GSIPADDRESS+GSPORT+"/GuSuCun/TATzdxQqdj/findall";
    //  低保户
    public static final String Lowinsured = GSIPADDRESS+GSPORT+"/GuSuCun/TCRkglKnjtDb/findall";
    //  重点人员 残疾人
    public static final String Disabled = GSIPADDRESS+GSPORT+"/GuSuCun/TCRkglCjjtCjr/findall";
    //  重点人员 老人
    public static final String ElderlyList = GSIPADDRESS+GSPORT+"/GuSuCun/TCLrtjLrmd/findall";
    //  我的老人
    public static final String MyElderlyList = GSIPADDRESS+GSPORT+"/GuSuCun/TCLrtjJx/findByUserid/";
    //  我的老人体检
    public static final String updateTiJian = GSIPADDRESS+GSPORT+"/GuSuCun/TCLrtjJx/update";
    //  回访记录
    public static final String VisitLogList = GSIPADDRESS+GSPORT+"/GuSuCun/TCZhzlAzbjZfjl/findall";
    //  回访记录 保存
    public static final String upLoadVisitLog = GSIPADDRESS+GSPORT+"/GuSuCun/TCZhzlAzbjZfjl/insert";
    //  安置帮教
    public static final String SettlementHelp = GSIPADDRESS+GSPORT+"/GuSuCun/TCZhzlAzbj/findall";
    //  安置帮教——all
    public static final String SettlementHelpAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCZhzlAzbj/find";
    //  殡葬
    public static final String GraveList = GSIPADDRESS+GSPORT+"/GuSuCun/TCZhzlSfgl/findall";
    //  殡葬 全部
    public static final String GraveListAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCZhzlSfgl/find";
    //  统战部
    public static final String UnitedFront = GSIPADDRESS+GSPORT+"/GuSuCun/TAGhUnitedFront/findall";
    /**
     * This constant and HealthFacilityAll split the TCNccxWsss resource into its findall and find
     * actions.
     */
    public static final String HealthFacility = GSIPADDRESS+GSPORT+"/GuSuCun/TCNccxWsss/findall";
    public static final String HealthFacilityAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCNccxWsss/find";
    //  公安户籍
    public static final String Population = GSIPADDRESS+GSPORT+"/GuSuCun/TEMember/findByAge";
    //  消防安全
    public static final String FireControl = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscXfss/findall";
    //  租户安全
    public static final String HouseSafety = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscMfaq/findall";
    //  商业安全
    public static final String CommercialSafety = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscSmaq/findall";
    /**
     * Servicemen and Veteran read two different resources, TAJrXianyi and TAJrTuiwu, each through
     * findall.
     */
    public static final String Servicemen = GSIPADDRESS+GSPORT+"/GuSuCun/TAJrXianyi/findall";
    public static final String Veteran = GSIPADDRESS+GSPORT+"/GuSuCun/TAJrTuiwu/findall";
    /**
     * Uses the findFive action on TDBszn rather than findall, so it shares a resource with
     * getBmznList but asks for a different action.
     */
    public static final String LatestInformation = GSIPADDRESS+GSPORT+"/GuSuCun/TDBszn/findFive";
    /**
     * Lists the TCZxxdXd resource through findall.
     */
    public static final String SpecialAction = GSIPADDRESS+GSPORT+"/GuSuCun/TCZxxdXd/findall";
    /**
     * The ALL constant below is spelled in capitals, unlike the other All names, and since Java
     * names are case-sensitive callers must match that spelling exactly.
     */
    public static final String DisputeMediation = GSIPADDRESS+GSPORT+"/GuSuCun/TBHbJftc/findall";
    public static final String DisputeMediationALL = GSIPADDRESS+GSPORT+"/GuSuCun/TBHbJftc/find";
    //  烹饪——all
    public static final String FolkChef = GSIPADDRESS+GSPORT+"/GuSuCun/TBSpaqChushi/findall";
    //  党建工作——all
    public static final String PartyOrganization = GSIPADDRESS+GSPORT+"/GuSuCun/TADwZzgl/findall";
    //  党建工作——all
    public static final String PartyOrganizationAll = GSIPADDRESS+GSPORT+"/GuSuCun/TADwZzgl/find";
    //  启动图片
    public static final String Splash = GSIPADDRESS+GSPORT+"/GuSuCun/TMFm/find";
    /**
     * Reads TCLrtjZcfqzb, one of three resources here with the TCLrtj prefix, alongside TCLrtjLrmd
     * used by ElderlyList and TCLrtjJx used by MyElderlyList and updateTiJian.
     */
    public static final String BreakfastReleaseList = GSIPADDRESS+GSPORT+"/GuSuCun/TCLrtjZcfqzb/findall";
    //  商业安全——
    public static final String CommercialSafetyAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscSmaq/find";
    //  安全——企业
    public static final String EnterpriseSafetyAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscQyan/find";
    //  安全——消防
    public static final String FireControlAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscXfss/find";
    //  安全——住户
    public static final String HouseSafetyAll = GSIPADDRESS+GSPORT+"/GuSuCun/TCAqscMfaq/find";
    /**
     * Lists the TCHbXc resource through findall; no insert or find endpoint for it appears here.
     */
    public static final String  empropaganda = GSIPADDRESS+GSPORT+"/GuSuCun/TCHbXc/findall";
    //  图片上传
    public static final String upLoadImg = GSIPADDRESS+GSPORT+"/GuSuCun/TMFujian/SaveSource";
}

/*
 * Collects every server address the app uses. HOST is the base: Retrofit uses it as its base URL,
 * so the short relative names below are resolved against it. UPLOAD and the page URLs are built by
 * prefixing HOST themselves, so they are full URLs that can be used outside Retrofit, as the OkGo
 * upload does. All values are fixed when the class loads.
 */
package com.telsatra.motunhomesh.net;

/**
 * Every server address the app calls. The server is the backend stand-in (stubs/server) on this
 * machine; HOST is the one place that names it (the system property stub.port moves its port).
 */
public class UrlAddress {
    public static final String HOST = "http://127.0.0.1:" + Integer.getInteger("stub.port", 8089) + "/";
    /** Stored image paths are shown as IMAGE_URL + path: keep it exactly scheme://host:port/ */
    public static final String IMAGE_URL = HOST;
    public static final String UPLOAD = HOST + "file/upload";

    // captcha (BlockPuzzleDialog)
    public static final String CAPTCHA_GET = "captcha/get";
    public static final String CAPTCHA_CHECK = "captcha/check";

    // login and account
    public static final String SENDVALIDCODE = "sms/sendValidCode";
    public static final String LOGIN = "user/login";
    public static final String ISMERCHANT = "user/isMerchant";
    public static final String CHANNEL = "user/channel";
    public static final String UPDATEMOBILE = "user/updateMobile";
    public static final String CANCELACCOUNT = "user/cancel";

    // shop
    public static final String SHOP_BIND_URL = "merchant/bind";
    public static final String GETDETAILS = "merchant/details";
    public static final String ORDERSTATIS = "merchant/orderStatis";
    public static final String SAVEOFFICE = "merchant/save";
    public static final String SETOPENTIME = "merchant/setOpenTime";
    public static final String BUSYHOUR = "merchant/busyHour";
    public static final String SETBUSYHOUR = "merchant/setBusyHour";
    public static final String INVITECODE = "merchant/inviteCode";
    public static final String SHARELINK = "merchant/shareLink";

    // dictionaries
    public static final String GETDICTLISTBYTYPE = "dict/listByType";
    public static final String DICT_LIST_URL = "dict/categoryTree";
    public static final String CITYLIST = "dict/cityTree";

    // projects
    public static final String MESSAGESAVE = "project/save";
    public static final String PROJECTLIST = "project/list";
    public static final String PROJECTDEL = "project/delete";
    public static final String TECHNICIANPROJECT = "project/technicianList";
    public static final String SETTECHNICIANPROJECT = "project/setTechnician";

    // technicians
    public static final String MECHANICLIST = "mechanic/list";
    public static final String MECHANICSEARCH = "mechanic/search";
    public static final String MECHANICDETAILS = "mechanic/details";
    public static final String SETPOPULAR = "mechanic/setPopular";
    public static final String SECEDEMECHANIC = "mechanic/secede";
    public static final String OPENSERVICE = "mechanic/openService";
    public static final String SETJOBTITLE = "mechanic/setJobTitle";
    public static final String SETCITY = "mechanic/setCity";
    public static final String SETTAG = "mechanic/setTag";
    public static final String SETALBUM = "mechanic/setAlbum";
    public static final String SETINTRODUCTION = "mechanic/setIntroduction";
    public static final String SETNICKNAME = "mechanic/setNickname";
    public static final String SETWORKINGCARD = "mechanic/setWorkingCard";
    public static final String SETHEALTHCARD = "mechanic/setHealthCard";
    public static final String SERVICETIME = "mechanic/serviceTime";
    public static final String SETSERVICETIME = "mechanic/setServiceTime";

    // orders
    public static final String ORDERLIST = "order/list";
    public static final String ORDERDETAILS = "order/details";
    public static final String RECEIVEORDER = "order/receive";
    public static final String CANCELORDER = "order/cancel";
    public static final String DELORDER = "order/delete";
    public static final String CHANGETECHNICIAN = "order/changeTechnician";

    // blacklist
    public static final String ADDBLACKLIST = "blacklist/add";
    public static final String BLACKLIST = "blacklist/list";
    public static final String DELBLACKLIST = "blacklist/delete";

    // evaluations
    public static final String EVALUATELIST = "evaluate/list";
    public static final String EVALUATECOUNT = "evaluate/count";

    // wallet
    public static final String WALLET = "wallet/summary";
    public static final String WITHDRAWAL = "wallet/withdraw";
    public static final String ACCOUNTSAVE = "wallet/accountSave";
    public static final String ACCOUNTLIST = "wallet/accountList";
    public static final String OFFICEBALANCELOG = "wallet/balanceLog";

    // coupons
    public static final String COUPONLIST = "coupon/list";
    public static final String COUPONDEL = "coupon/delete";

    // web pages
    public static final String YINSIZHENGCE = HOST + "page/privacy.html";
    /**
     * The page addresses are full URLs built from HOST, so they can be opened directly without the
     * Retrofit base URL.
     */
    public static final String FUWUXIEYI = HOST + "page/service.html";
    public static final String SHANGHUXIEYI = HOST + "page/merchant.html";
    public static final String BAOZHANGTIZI = HOST + "page/guarantee.html";
}

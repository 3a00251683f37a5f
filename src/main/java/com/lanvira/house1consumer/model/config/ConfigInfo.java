/*
 * Holds a configuration tree as plain mutable beans. ConfigInfo carries a version string, a list
 * of JumpMiniProgram entries and a Theme. The nested classes describe URL entries, category and
 * function lists, host arrays, value and function switches. No method validates, parses, copies or
 * fills in defaults: every getter returns the stored reference and every setter replaces it, so
 * each field stays null (or 0 for the int jump options) until something sets it. Most nested
 * classes are inner classes, tied to an enclosing ConfigInfo instance, while OptionAction and
 * OptionActionDefault are static and can be built on their own.
 */
package com.lanvira.house1consumer.model.config;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and a fresh instance has
 * every field null. All state arrives through the setters, so a reader must handle partly filled
 * objects.
 */
public class ConfigInfo {

    /**
     * Kept as an opaque String. Nothing here compares or parses versions, so any ordering between
     * two config versions must be decided by callers.
     */
    private String configVersion;
    /**
     * Null and an empty list are different states here: null means never set, empty means set with
     * no entries. Code reading it must handle both.
     */
    private List<JumpMiniProgram> jumpMiniProgram;
    /**
     * Theme is an inner class, so the instance stored here was created against some ConfigInfo. It
     * holds a hidden reference to that enclosing object, which need not be this one.
     */
    private Theme theme;

    public String getConfigVersion() {
        return configVersion;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through the result changes
     * this object's state directly.
     */
    public List<JumpMiniProgram> getJumpMiniProgram() {
        return jumpMiniProgram;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list show
     * up here, and passing null clears the field.
     */
    public void setJumpMiniProgram(List<JumpMiniProgram> jumpMiniProgram) {
        this.jumpMiniProgram = jumpMiniProgram;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * One URL entry. isServer is a String rather than a boolean, so any text, or null, reaches
     * callers unchanged. Interpreting it as a flag is left to whoever reads it. Being an inner
     * class, it can only be created from outside ConfigInfo's instance members through an existing
     * ConfigInfo, as in info.new UrlConfigItems().
     */
    public class UrlConfigItems{
        private String isServer;
        private String title;
        private String url;

        public String getIsServer() {
            return isServer;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setIsServer(String isServer) {
            this.isServer = isServer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One UrlConfigItems slot per named screen, grouped under the section comments. Each slot is
     * independent and null until set. There is no lookup by key, so adding a screen means adding a
     * field plus its getter and setter by hand.
     */
    public class UrlConfig{

// 项目功能
        UrlConfigItems KURL_Fun_LocationCity;
        /**
         * Fields in this class have no access modifier, so code in the same package can read or
         * overwrite them directly and bypass the accessors below. That also means a direct write
         * and a setter call have exactly the same effect.
         */
        UrlConfigItems KURL_Fun_LocationSelect;

// 首页
        UrlConfigItems KURL_Home_ActivityDetail;
        UrlConfigItems KURL_Home_ActivityList;
        UrlConfigItems KURL_Home_ChangeVallige;
        UrlConfigItems KURL_Home_ProductDetail;
        UrlConfigItems KURL_Home_Search;
        UrlConfigItems KURL_Home_StoreDetail;
        UrlConfigItems KURL_Home_TuanGouDetail;
        UrlConfigItems KURL_Home_TuanGouList;
        UrlConfigItems KURL_Login_UserProtocal;

// 我的
        UrlConfigItems KURL_Mine_AddressManager;
        UrlConfigItems KURL_Mine_Cards;
        UrlConfigItems KURL_Mine_Eidt;
        UrlConfigItems KURL_Mine_EstateInvite;
        UrlConfigItems KURL_Mine_EstateReport;
        UrlConfigItems KURL_Mine_EstateVisit;
        UrlConfigItems KURL_Mine_Favor;
        UrlConfigItems KURL_Mine_FriendEarn;
        UrlConfigItems KURL_Mine_FriendList;
        UrlConfigItems KURL_Mine_House;
        UrlConfigItems KURL_Mine_HouseDoor;
        UrlConfigItems KURL_Mine_Money;
        UrlConfigItems KURL_Mine_MouthCar;
        UrlConfigItems KURL_Mine_Notification;
        UrlConfigItems KURL_Mine_OrderAll;
        UrlConfigItems KURL_Mine_OrderFinish;
        UrlConfigItems KURL_Mine_OrderList;
        UrlConfigItems KURL_Mine_OrderPay;
        UrlConfigItems KURL_Mine_OrderSend;
        UrlConfigItems KURL_Mine_Points;
        UrlConfigItems KURL_Mine_RedPackages;
        UrlConfigItems KURL_Mine_Setting;
        UrlConfigItems KURL_Mine_StopCar;
        UrlConfigItems KURL_Mine_TicketOrder;

        /**
         * Returns the shared UrlConfigItems instance itself. Changing its url or title through the
         * result changes what every other holder of this UrlConfig sees.
         */
        public UrlConfigItems getKURL_Fun_LocationCity() {
            return KURL_Fun_LocationCity;
        }

        public UrlConfigItems getKURL_Fun_LocationSelect() {
            return KURL_Fun_LocationSelect;
        }

        public UrlConfigItems getKURL_Home_ActivityDetail() {
            return KURL_Home_ActivityDetail;
        }

        public UrlConfigItems getKURL_Home_ActivityList() {
            return KURL_Home_ActivityList;
        }

        public UrlConfigItems getKURL_Home_ChangeVallige() {
            return KURL_Home_ChangeVallige;
        }

        public UrlConfigItems getKURL_Home_ProductDetail() {
            return KURL_Home_ProductDetail;
        }

        public UrlConfigItems getKURL_Home_Search() {
            return KURL_Home_Search;
        }

        public UrlConfigItems getKURL_Home_StoreDetail() {
            return KURL_Home_StoreDetail;
        }

        public UrlConfigItems getKURL_Home_TuanGouDetail() {
            return KURL_Home_TuanGouDetail;
        }

        public UrlConfigItems getKURL_Home_TuanGouList() {
            return KURL_Home_TuanGouList;
        }

        /**
         * This slot is declared in the group under the home-section comment even though its name
         * carries a Login prefix. The getter and setter pair follow the field name exactly, so a
         * rename must touch all three.
         */
        public UrlConfigItems getKURL_Login_UserProtocal() {
            return KURL_Login_UserProtocal;
        }

        public UrlConfigItems getKURL_Mine_AddressManager() {
            return KURL_Mine_AddressManager;
        }

        public UrlConfigItems getKURL_Mine_Cards() {
            return KURL_Mine_Cards;
        }

        public UrlConfigItems getKURL_Mine_Eidt() {
            return KURL_Mine_Eidt;
        }

        public UrlConfigItems getKURL_Mine_EstateInvite() {
            return KURL_Mine_EstateInvite;
        }

        public UrlConfigItems getKURL_Mine_EstateReport() {
            return KURL_Mine_EstateReport;
        }

        public UrlConfigItems getKURL_Mine_EstateVisit() {
            return KURL_Mine_EstateVisit;
        }

        public UrlConfigItems getKURL_Mine_Favor() {
            return KURL_Mine_Favor;
        }

        public UrlConfigItems getKURL_Mine_FriendEarn() {
            return KURL_Mine_FriendEarn;
        }

        public UrlConfigItems getKURL_Mine_FriendList() {
            return KURL_Mine_FriendList;
        }

        public UrlConfigItems getKURL_Mine_House() {
            return KURL_Mine_House;
        }

        public UrlConfigItems getKURL_Mine_HouseDoor() {
            return KURL_Mine_HouseDoor;
        }

        public UrlConfigItems getKURL_Mine_Money() {
            return KURL_Mine_Money;
        }

        public UrlConfigItems getKURL_Mine_MouthCar() {
            return KURL_Mine_MouthCar;
        }

        public UrlConfigItems getKURL_Mine_Notification() {
            return KURL_Mine_Notification;
        }

        public UrlConfigItems getKURL_Mine_OrderAll() {
            return KURL_Mine_OrderAll;
        }

        public UrlConfigItems getKURL_Mine_OrderFinish() {
            return KURL_Mine_OrderFinish;
        }

        public UrlConfigItems getKURL_Mine_OrderList() {
            return KURL_Mine_OrderList;
        }

        public UrlConfigItems getKURL_Mine_OrderPay() {
            return KURL_Mine_OrderPay;
        }

        public UrlConfigItems getKURL_Mine_OrderSend() {
            return KURL_Mine_OrderSend;
        }

        public UrlConfigItems getKURL_Mine_Points() {
            return KURL_Mine_Points;
        }

        public UrlConfigItems getKURL_Mine_RedPackages() {
            return KURL_Mine_RedPackages;
        }

        public UrlConfigItems getKURL_Mine_Setting() {
            return KURL_Mine_Setting;
        }

        public UrlConfigItems getKURL_Mine_StopCar() {
            return KURL_Mine_StopCar;
        }

        public UrlConfigItems getKURL_Mine_TicketOrder() {
            return KURL_Mine_TicketOrder;
        }

        /**
         * Setters in this class accept null without a check. Passing null clears that screen's
         * entry, and later getters return null for it.
         */
        public void setKURL_Fun_LocationCity(UrlConfigItems KURL_Fun_LocationCity) {
            this.KURL_Fun_LocationCity = KURL_Fun_LocationCity;
        }

        public void setKURL_Fun_LocationSelect(UrlConfigItems KURL_Fun_LocationSelect) {
            this.KURL_Fun_LocationSelect = KURL_Fun_LocationSelect;
        }

        public void setKURL_Home_ActivityDetail(UrlConfigItems KURL_Home_ActivityDetail) {
            this.KURL_Home_ActivityDetail = KURL_Home_ActivityDetail;
        }

        public void setKURL_Home_ActivityList(UrlConfigItems KURL_Home_ActivityList) {
            this.KURL_Home_ActivityList = KURL_Home_ActivityList;
        }

        public void setKURL_Home_ChangeVallige(UrlConfigItems KURL_Home_ChangeVallige) {
            this.KURL_Home_ChangeVallige = KURL_Home_ChangeVallige;
        }

        public void setKURL_Home_ProductDetail(UrlConfigItems KURL_Home_ProductDetail) {
            this.KURL_Home_ProductDetail = KURL_Home_ProductDetail;
        }

        public void setKURL_Home_Search(UrlConfigItems KURL_Home_Search) {
            this.KURL_Home_Search = KURL_Home_Search;
        }

        public void setKURL_Home_StoreDetail(UrlConfigItems KURL_Home_StoreDetail) {
            this.KURL_Home_StoreDetail = KURL_Home_StoreDetail;
        }

        public void setKURL_Home_TuanGouDetail(UrlConfigItems KURL_Home_TuanGouDetail) {
            this.KURL_Home_TuanGouDetail = KURL_Home_TuanGouDetail;
        }

        public void setKURL_Home_TuanGouList(UrlConfigItems KURL_Home_TuanGouList) {
            this.KURL_Home_TuanGouList = KURL_Home_TuanGouList;
        }

        public void setKURL_Login_UserProtocal(UrlConfigItems KURL_Login_UserProtocal) {
            this.KURL_Login_UserProtocal = KURL_Login_UserProtocal;
        }

        public void setKURL_Mine_AddressManager(UrlConfigItems KURL_Mine_AddressManager) {
            this.KURL_Mine_AddressManager = KURL_Mine_AddressManager;
        }

        public void setKURL_Mine_Cards(UrlConfigItems KURL_Mine_Cards) {
            this.KURL_Mine_Cards = KURL_Mine_Cards;
        }

        public void setKURL_Mine_Eidt(UrlConfigItems KURL_Mine_Eidt) {
            this.KURL_Mine_Eidt = KURL_Mine_Eidt;
        }

        public void setKURL_Mine_EstateInvite(UrlConfigItems KURL_Mine_EstateInvite) {
            this.KURL_Mine_EstateInvite = KURL_Mine_EstateInvite;
        }

        public void setKURL_Mine_EstateReport(UrlConfigItems KURL_Mine_EstateReport) {
            this.KURL_Mine_EstateReport = KURL_Mine_EstateReport;
        }

        public void setKURL_Mine_EstateVisit(UrlConfigItems KURL_Mine_EstateVisit) {
            this.KURL_Mine_EstateVisit = KURL_Mine_EstateVisit;
        }

        public void setKURL_Mine_Favor(UrlConfigItems KURL_Mine_Favor) {
            this.KURL_Mine_Favor = KURL_Mine_Favor;
        }

        public void setKURL_Mine_FriendEarn(UrlConfigItems KURL_Mine_FriendEarn) {
            this.KURL_Mine_FriendEarn = KURL_Mine_FriendEarn;
        }

        public void setKURL_Mine_FriendList(UrlConfigItems KURL_Mine_FriendList) {
            this.KURL_Mine_FriendList = KURL_Mine_FriendList;
        }

        public void setKURL_Mine_House(UrlConfigItems KURL_Mine_House) {
            this.KURL_Mine_House = KURL_Mine_House;
        }

        public void setKURL_Mine_HouseDoor(UrlConfigItems KURL_Mine_HouseDoor) {
            this.KURL_Mine_HouseDoor = KURL_Mine_HouseDoor;
        }

        public void setKURL_Mine_Money(UrlConfigItems KURL_Mine_Money) {
            this.KURL_Mine_Money = KURL_Mine_Money;
        }

        public void setKURL_Mine_MouthCar(UrlConfigItems KURL_Mine_MouthCar) {
            this.KURL_Mine_MouthCar = KURL_Mine_MouthCar;
        }

        public void setKURL_Mine_Notification(UrlConfigItems KURL_Mine_Notification) {
            this.KURL_Mine_Notification = KURL_Mine_Notification;
        }

        public void setKURL_Mine_OrderAll(UrlConfigItems KURL_Mine_OrderAll) {
            this.KURL_Mine_OrderAll = KURL_Mine_OrderAll;
        }

        public void setKURL_Mine_OrderFinish(UrlConfigItems KURL_Mine_OrderFinish) {
            this.KURL_Mine_OrderFinish = KURL_Mine_OrderFinish;
        }

        public void setKURL_Mine_OrderList(UrlConfigItems KURL_Mine_OrderList) {
            this.KURL_Mine_OrderList = KURL_Mine_OrderList;
        }

        public void setKURL_Mine_OrderPay(UrlConfigItems KURL_Mine_OrderPay) {
            this.KURL_Mine_OrderPay = KURL_Mine_OrderPay;
        }

        public void setKURL_Mine_OrderSend(UrlConfigItems KURL_Mine_OrderSend) {
            this.KURL_Mine_OrderSend = KURL_Mine_OrderSend;
        }

        public void setKURL_Mine_Points(UrlConfigItems KURL_Mine_Points) {
            this.KURL_Mine_Points = KURL_Mine_Points;
        }

        public void setKURL_Mine_RedPackages(UrlConfigItems KURL_Mine_RedPackages) {
            this.KURL_Mine_RedPackages = KURL_Mine_RedPackages;
        }

        public void setKURL_Mine_Setting(UrlConfigItems KURL_Mine_Setting) {
            this.KURL_Mine_Setting = KURL_Mine_Setting;
        }

        public void setKURL_Mine_StopCar(UrlConfigItems KURL_Mine_StopCar) {
            this.KURL_Mine_StopCar = KURL_Mine_StopCar;
        }

        public void setKURL_Mine_TicketOrder(UrlConfigItems KURL_Mine_TicketOrder) {
            this.KURL_Mine_TicketOrder = KURL_Mine_TicketOrder;
        }
    }

    /**
     * Wraps a single list of category entries. The list field is package-private, so same-package
     * code can replace it without the setter. The wrapper adds no behaviour of its own: a null
     * list and an empty list pass through unchanged.
     */
    public class JingdongCategoryList{
        List<JingdongCategoryListItem> jingdongCategoryListItems;

        public List<JingdongCategoryListItem> getJingdongCategoryListItems() {
            return jingdongCategoryListItems;
        }

        public void setJingdongCategoryListItems(List<JingdongCategoryListItem> jingdongCategoryListItems) {
            this.jingdongCategoryListItems = jingdongCategoryListItems;
        }
    }

    /**
     * cid is kept as a String, so identifiers with leading zeros or non-digit characters survive
     * unchanged. Nothing here checks that cid values are unique within a list.
     */
    public class JingdongCategoryListItem{
        private String cid;
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same shape as the category-list wrapper above: one package-private list with a getter and
     * setter, and no default value.
     */
    public class FunList{
        List<FunListItem> funListItems;

        public List<FunListItem> getFunListItems() {
            return funListItems;
        }

        public void setFunListItems(List<FunListItem> funListItems) {
            this.funListItems = funListItems;
        }
    }

    /**
     * Has the same two fields as SectionListItem, but it is a separate type. Instances are not
     * interchangeable, so converting between them means copying name and sign by hand.
     */
    public class FunListItem{
        private String name;
        private String sign;

        public String getName() {
            return name;
        }

        public String getSign() {
            return sign;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * One category node. Despite the plural name it holds a single entry: a name, a sign and its
     * own list of sections. Together with CategoryList above it and SectionListItem below it, it
     * forms a two-level tree.
     */
    public class CategoryListItems{
        private String name;
        private List<SectionListItem> sectionList;
        private String sign;

        public String getName() {
            return name;
        }

        /**
         * Returns the live section list. Editing it edits this category's children in place.
         */
        public List<SectionListItem> getSectionList() {
            return sectionList;
        }

        public String getSign() {
            return sign;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSectionList(List<SectionListItem> sectionList) {
            this.sectionList = sectionList;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * Leaf of the category tree: a name and a sign with no children. Nothing checks that sign
     * values are unique among siblings.
     */
    public class SectionListItem{
        private String name;
        private String sign;

        public String getName() {
            return name;
        }

        public String getSign() {
            return sign;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    /**
     * Top of the two-level category tree. Only the list reference is stored, so traversal code
     * must null-check at both levels: the list here, and each item's section list.
     */
    public class CategoryList{
        private List<CategoryListItems> listItems;

        public List<CategoryListItems> getListItems() {
            return listItems;
        }

        public void setListItems(List<CategoryListItems> listItems) {
            this.listItems = listItems;
        }
    }

    /**
     * Holds three independent String arrays. Nothing ties their lengths together, and nothing says
     * index i in one array matches index i in another. Any code that pairs them must bound-check
     * each array itself.
     */
    public class CommonHostConfig{

        private String[] apiHosts;
        private String[] apiaccountHosts;
        private String[] h5Paths;

        /**
         * Returns the stored array itself. Writing into an element of the result changes this
         * object. Replacing the whole array needs the setter.
         */
        public String[] getApiHosts() {
            return apiHosts;
        }

        public String[] getApiaccountHosts() {
            return apiaccountHosts;
        }

        public String[] getH5Paths() {
            return h5Paths;
        }

        /**
         * Stores the caller's array reference. Later writes the caller makes into that array are
         * visible here too.
         */
        public void setApiHosts(String[] apiHosts) {
            this.apiHosts = apiHosts;
        }

        public void setApiaccountHosts(String[] apiaccountHosts) {
            this.apiaccountHosts = apiaccountHosts;
        }

        public void setH5Paths(String[] h5Paths) {
            this.h5Paths = h5Paths;
        }
    }

    /**
     * Several values come in pairs with a _Test twin, and each twin is stored separately. Nothing
     * in this class chooses between a value and its twin, so the caller picks which one applies.
     */
    public class ValueControl{

        private String buyShopShareUrl;
        private String buyShopShareUrl_Test;
        private String saveMoneyUrl;
        private String saveMoneyUrl_Test;
        /**
         * Kept as a String, so formatting such as leading zeros, a plus sign or separators
         * survives as given. No format check is done.
         */
        private String servicePhoneNum;
        private String shopJoinUrl;
        private String shopJoinUrl_Test;

        public String getBuyShopShareUrl() {
            return buyShopShareUrl;
        }

        public String getBuyShopShareUrl_Test() {
            return buyShopShareUrl_Test;
        }

        public String getSaveMoneyUrl() {
            return saveMoneyUrl;
        }

        public String getSaveMoneyUrl_Test() {
            return saveMoneyUrl_Test;
        }

        public String getServicePhoneNum() {
            return servicePhoneNum;
        }

        public String getShopJoinUrl() {
            return shopJoinUrl;
        }

        public String getShopJoinUrl_Test() {
            return shopJoinUrl_Test;
        }

        public void setBuyShopShareUrl(String buyShopShareUrl) {
            this.buyShopShareUrl = buyShopShareUrl;
        }

        public void setBuyShopShareUrl_Test(String buyShopShareUrl_Test) {
            this.buyShopShareUrl_Test = buyShopShareUrl_Test;
        }

        public void setSaveMoneyUrl(String saveMoneyUrl) {
            this.saveMoneyUrl = saveMoneyUrl;
        }

        public void setSaveMoneyUrl_Test(String saveMoneyUrl_Test) {
            this.saveMoneyUrl_Test = saveMoneyUrl_Test;
        }

        public void setServicePhoneNum(String servicePhoneNum) {
            this.servicePhoneNum = servicePhoneNum;
        }

        public void setShopJoinUrl(String shopJoinUrl) {
            this.shopJoinUrl = shopJoinUrl;
        }

        public void setShopJoinUrl_Test(String shopJoinUrl_Test) {
            this.shopJoinUrl_Test = shopJoinUrl_Test;
        }
    }

    /**
     * Static nested class, so it can be built without a ConfigInfo instance, unlike the inner
     * classes around it. No constructor is declared, so new instances start with JumpOption 0 and
     * the other fields null.
     */
    public static class OptionAction{

        /**
         * Starts with a capital letter, unlike its sibling fields. The accessors are still named
         * getJumpOption and setJumpOption. Because an int defaults to 0, an unset option cannot be
         * told apart from one explicitly set to 0.
         */
        private int JumpOption;
        private String miniProgramId;
        private String miniProgramPage;
        /**
         * The only field OptionActionDefault lacks. A null array and an empty array are distinct
         * states, and element order is kept as given.
         */
        private String[] villageIds;

        public int getJumpOption() {
            return JumpOption;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramPage() {
            return miniProgramPage;
        }

        public String[] getVillageIds() {
            return villageIds;
        }

        /**
         * The assignment needs no this. prefix because the parameter jumpOption differs in case
         * from the field JumpOption. Renaming the parameter to match the field would shadow it,
         * and the value would then be assigned to itself.
         */
        public void setJumpOption(int jumpOption) {
            JumpOption = jumpOption;
        }

        public void setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
        }

        public void setMiniProgramPage(String miniProgramPage) {
            this.miniProgramPage = miniProgramPage;
        }

        public void setVillageIds(String[] villageIds) {
            this.villageIds = villageIds;
        }
    }

    /**
     * Copies the fields of OptionAction except villageIds. The two classes share no supertype, so
     * one cannot be used where the other is expected, and converting between them means copying
     * the three fields by hand.
     */
    public static class OptionActionDefault{

        private int JumpOption;
        private String miniProgramId;
        private String miniProgramPage;

        public int getJumpOption() {
            return JumpOption;
        }

        public String getMiniProgramId() {
            return miniProgramId;
        }

        public String getMiniProgramPage() {
            return miniProgramPage;
        }

        /**
         * Like the setter in OptionAction, this relies on the case difference between the
         * parameter and the JumpOption field to assign it without this.
         */
        public void setJumpOption(int jumpOption) {
            JumpOption = jumpOption;
        }

        public void setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
        }

        public void setMiniProgramPage(String miniProgramPage) {
            this.miniProgramPage = miniProgramPage;
        }
    }

    /**
     * Groups three collections that sit side by side: option actions, default actions and option
     * names. Nothing here keeps their lengths equal, so code that indexes them together must check
     * each bound separately.
     */
    public class JumpMiniProgram{

        /**
         * Holds static OptionAction elements. They can be created independently and then collected
         * here, without the enclosing-instance step the inner classes need.
         */
        private List<OptionAction> optionAction;
        private List<OptionActionDefault> optionActionDefault;
        private String[] optionNames;

        public List<OptionAction> getOptionAction() {
            return optionAction;
        }

        public List<OptionActionDefault> getOptionActionDefault() {
            return optionActionDefault;
        }

        public String[] getOptionNames() {
            return optionNames;
        }

        public void setOptionAction(List<OptionAction> optionAction) {
            this.optionAction = optionAction;
        }

        public void setOptionActionDefault(List<OptionActionDefault> optionActionDefault) {
            this.optionActionDefault = optionActionDefault;
        }

        /**
         * Stores the caller's array reference, so element edits made afterwards by either side are
         * shared.
         */
        public void setOptionNames(String[] optionNames) {
            this.optionNames = optionNames;
        }
    }

    /**
     * Three switches stored as Strings, not booleans. No parsing happens here, so null, empty or
     * unexpected text reaches the reader unchanged, and the meaning of each value is decided
     * elsewhere.
     */
    public class FunctionControl{
        private String appStoreHidden;
        private String categorySortControlHidden;
        private String moneyControlHidden;

        public String getAppStoreHidden() {
            return appStoreHidden;
        }

        public String getCategorySortControlHidden() {
            return categorySortControlHidden;
        }

        public String getMoneyControlHidden() {
            return moneyControlHidden;
        }

        public void setAppStoreHidden(String appStoreHidden) {
            this.appStoreHidden = appStoreHidden;
        }

        public void setCategorySortControlHidden(String categorySortControlHidden) {
            this.categorySortControlHidden = categorySortControlHidden;
        }

        public void setMoneyControlHidden(String moneyControlHidden) {
            this.moneyControlHidden = moneyControlHidden;
        }
    }

    /**
     * Every value here, whether colour, font size, resource or time, is held as a String with no
     * parsing or validation. Malformed values pass straight through. The begin and end times are
     * never compared, so an end earlier than the begin is kept as given.
     */
    public class Theme{

        private String backgroudColor;//背景
        private String descTextColor;//辅助文字
        private String effectBeginTime;//生效开始时间
        /**
         * This field and the one two lines down carry no comment. Their getters and setters repeat
         * the field names exactly, so any rename must change the field and both accessors
         * together.
         */
        private String effectBegtabbar_shadowColorinTime;
        private String effectEndTime;//生效结束时间
        private String effectabbar_backgroundColortBeginTime;
        private String imgResource;//素材来源
        /**
         * Sits beside imgResource like the _Test twins in ValueControl. Nothing here picks between
         * the two, so the reader decides which source applies.
         */
        private String imgResourceTest;//素材来源
        private String imgResourceVersion;//版本号
        private String internetBuy_categoryTitleColor;//网上购物商品分类标签
        private String majorTextColor;//主要文字
        private String mine_TopTitleColor;//我的top
        private String minorTextColor;//次要文字
        private String navigation_titleColor;//导航条文字颜色
        private String openDoor_navTitleColor;//开门界面顶部导航条标题颜色
        private String tabbar_titleColor;//tab未选中的标签标题颜色
        /**
         * Stored as text, so a caller needing a number must parse it and handle null or
         * non-numeric content itself.
         */
        private String tabbar_titleFontSize;//tab标签的大小
        private String tabbar_titleSelectedColor;//tab选中的标签标题颜色
        /**
         * No length rule ties this array to anything else in Theme. Code that indexes it, for
         * example per tab, must check its length and handle null.
         */
        private String[] tabbar_titleText;

        public String getBackgroudColor() {
            return backgroudColor;
        }

        public String getDescTextColor() {
            return descTextColor;
        }

        public String getEffectBeginTime() {
            return effectBeginTime;
        }

        /**
         * Returns the field under its exact stored name. There is no alias accessor, so reflective
         * or name-based access must use this spelling.
         */
        public String getEffectBegtabbar_shadowColorinTime() {
            return effectBegtabbar_shadowColorinTime;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public String getEffectabbar_backgroundColortBeginTime() {
            return effectabbar_backgroundColortBeginTime;
        }

        public String getImgResource() {
            return imgResource;
        }

        public String getImgResourceTest() {
            return imgResourceTest;
        }

        public String getImgResourceVersion() {
            return imgResourceVersion;
        }

        public String getInternetBuy_categoryTitleColor() {
            return internetBuy_categoryTitleColor;
        }

        public String getMajorTextColor() {
            return majorTextColor;
        }

        public String getMine_TopTitleColor() {
            return mine_TopTitleColor;
        }

        public String getMinorTextColor() {
            return minorTextColor;
        }

        public String getNavigation_titleColor() {
            return navigation_titleColor;
        }

        public String getOpenDoor_navTitleColor() {
            return openDoor_navTitleColor;
        }

        public String getTabbar_titleColor() {
            return tabbar_titleColor;
        }

        public String getTabbar_titleFontSize() {
            return tabbar_titleFontSize;
        }

        public String getTabbar_titleSelectedColor() {
            return tabbar_titleSelectedColor;
        }

        /**
         * Returns the live array. Writing an element through the result changes the titles held by
         * this Theme.
         */
        public String[] getTabbar_titleText() {
            return tabbar_titleText;
        }

        public void setBackgroudColor(String backgroudColor) {
            this.backgroudColor = backgroudColor;
        }

        public void setDescTextColor(String descTextColor) {
            this.descTextColor = descTextColor;
        }

        public void setEffectBeginTime(String effectBeginTime) {
            this.effectBeginTime = effectBeginTime;
        }

        public void setEffectBegtabbar_shadowColorinTime(String effectBegtabbar_shadowColorinTime) {
            this.effectBegtabbar_shadowColorinTime = effectBegtabbar_shadowColorinTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public void setEffectabbar_backgroundColortBeginTime(String effectabbar_backgroundColortBeginTime) {
            this.effectabbar_backgroundColortBeginTime = effectabbar_backgroundColortBeginTime;
        }

        public void setImgResource(String imgResource) {
            this.imgResource = imgResource;
        }

        public void setImgResourceTest(String imgResourceTest) {
            this.imgResourceTest = imgResourceTest;
        }

        public void setImgResourceVersion(String imgResourceVersion) {
            this.imgResourceVersion = imgResourceVersion;
        }

        public void setInternetBuy_categoryTitleColor(String internetBuy_categoryTitleColor) {
            this.internetBuy_categoryTitleColor = internetBuy_categoryTitleColor;
        }

        public void setMajorTextColor(String majorTextColor) {
            this.majorTextColor = majorTextColor;
        }

        public void setMine_TopTitleColor(String mine_TopTitleColor) {
            this.mine_TopTitleColor = mine_TopTitleColor;
        }

        public void setMinorTextColor(String minorTextColor) {
            this.minorTextColor = minorTextColor;
        }

        public void setNavigation_titleColor(String navigation_titleColor) {
            this.navigation_titleColor = navigation_titleColor;
        }

        public void setOpenDoor_navTitleColor(String openDoor_navTitleColor) {
            this.openDoor_navTitleColor = openDoor_navTitleColor;
        }

        public void setTabbar_titleColor(String tabbar_titleColor) {
            this.tabbar_titleColor = tabbar_titleColor;
        }

        public void setTabbar_titleFontSize(String tabbar_titleFontSize) {
            this.tabbar_titleFontSize = tabbar_titleFontSize;
        }

        public void setTabbar_titleSelectedColor(String tabbar_titleSelectedColor) {
            this.tabbar_titleSelectedColor = tabbar_titleSelectedColor;
        }

        /**
         * Stores the caller's array reference. Passing null clears the titles, and later getters
         * return null.
         */
        public void setTabbar_titleText(String[] tabbar_titleText) {
            this.tabbar_titleText = tabbar_titleText;
        }
    }
}

/*
 * Carries one material's data for claim and related flows. It holds identity fields, quantity,
 * limit, control and purchase figures all as Strings, plus selection state: the select flag,
 * selectPriceIndex over priceList, and the chosen users. Most accessors store and return fields
 * unchanged. The exceptions are getBeanList and getHouseRespList, which return a fresh empty list
 * for null without keeping it; getUrlList, which creates and keeps one; getFiles, which splits
 * fileUrl on commas; and getYuLiangColor, which parses limitNum to pick a colour. Fields are
 * declared at several places in the class, some below the accessors that use them.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialGetInfoBean extends Basebean implements Serializable {

    /**
     * Ids, quantities and prices are all Strings in this bean, unlike the int ids on the
     * application item bean, so callers parse them where numbers are needed.
     */
    private String id;
    private String mateId;
    private String mateName;
    private String mateSpeci;
    private String mateUnit;
    private String limitNum;
    private String limitTotalPrice;
    private String applyNum;
    private String applyPrice;
    private String applyTotalPrice;
    private String applyBuyMateNum;
    private String buyMateNum;
    private String buyTotalPrice;
    private String controlPrice;
    private String controlNum;
    private String controlTotalPrice;
    private String useNum;
    private String totalNum;
    private int isContract;//1 是否合同 0
    private List<HouseBean> beanList;//物资关联的分段
    private List<HouseBean> houseRespList;//没有关联的
    private String[] files;//领取材料的凭证文件列表

    // 由逗号分隔的 fileUrl 拆分得到
    public String[] getFiles() {
        // A null fileUrl yields a new empty array on each call. Otherwise String.split rules
        // apply: "a.jpg,b.jpg" gives two entries, and a trailing comma as in "a.jpg," adds no
        // empty entry. Each call splits again, so edits to a returned array are not kept.
        if (fileUrl != null) {
            return fileUrl.split(",");
        }
        return new String[]{};
    }

    private String mateBrand;
    private String users;//节点任务领取使用时使用,多个逗号分开--这里是列表显示
    private String use;//节点领取时使用--选择填写，多个逗号
    private int select;//是否选择了分段 0选择了，其他没选


    public List<HouseBean> getHouseRespList() {
        // When no list was set, a new empty list is returned but not stored, so items added to it
        // are lost; setHouseRespList must be called to keep a list.
        if (houseRespList == null) {
            return new ArrayList<>();
        }
        return houseRespList;
    }

    public void setHouseRespList(List<HouseBean> houseRespList) {
        this.houseRespList = houseRespList;
    }

    public String getUse() {
        return use;
    }


    public void setUse(String use) {
        this.use = use;
    }

    public List<HouseBean> getBeanList() {
        // Uses the same null handling as getHouseRespList: a throwaway empty list that is never
        // stored back into beanList.
        if (beanList == null) {
            return new ArrayList<>();
        }
        return beanList;
    }

    public void setBeanList(List<HouseBean> beanList) {
        this.beanList = beanList;
    }

    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public String getFeedDate() {
        return feedDate;
    }

    public void setFeedDate(String feedDate) {
        this.feedDate = feedDate;
    }

    /**
     * This field is declared after the accessors above; Java lets methods use fields declared
     * later, so the placement has no effect.
     */
    private String feedDate;

    public String getTotalNum() {
        return totalNum;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getBuyTotalPrice() {
        return buyTotalPrice;
    }

    public void setBuyTotalPrice(String buyTotalPrice) {
        this.buyTotalPrice = buyTotalPrice;
    }

    public String getControlTotalPrice() {
        return controlTotalPrice;
    }

    public void setControlTotalPrice(String controlTotalPrice) {
        this.controlTotalPrice = controlTotalPrice;
    }

    //用于选择的价格
    private List<String> priceList;
    //选择的使用价格
    private int selectPriceIndex = -1;


    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    private String ids;//是可以退货的物资id


    /**
     * Starts at -1, which is not a valid index into priceList, so callers must check it before
     * using it to read a price.
     */
    public int getSelectPriceIndex() {
        return selectPriceIndex;
    }

    public void setSelectPriceIndex(int selectPriceIndex) {
        this.selectPriceIndex = selectPriceIndex;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getControlPrice() {
        return controlPrice;
    }

    public void setControlPrice(String controlPrice) {
        this.controlPrice = controlPrice;
    }

    public String getControlNum() {
        return controlNum;
    }

    public void setControlNum(String controlNum) {
        this.controlNum = controlNum;
    }

    /**
     * Unlike the house lists, this returns null when no price list was set.
     */
    public List<String> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<String> priceList) {
        this.priceList = priceList;
    }

    public String getApplyBuyMateNum() {
        return applyBuyMateNum;
    }

    public void setApplyBuyMateNum(String applyBuyMateNum) {
        this.applyBuyMateNum = applyBuyMateNum;
    }

    public String getBuyMateNum() {
        return buyMateNum;
    }

    public void setBuyMateNum(String buyMateNum) {
        this.buyMateNum = buyMateNum;
    }

    private List<String> urlList;

    public List<String> getUrlList() {
        // Creates and stores an empty list on first read, so URLs a caller adds to the returned
        // list stay on this bean.
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    private String feedTime;

    public String getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(String feedTime) {
        this.feedTime = feedTime;
    }

    private String remark;
    private String useUserName;
    private String useUserId;
    private String fileUrl;

    public String getApplyPrice() {
        return applyPrice;
    }

    public void setApplyPrice(String applyPrice) {
        this.applyPrice = applyPrice;
    }

    public String getId() {
        return id;
    }

    public String getMateId() {
        return mateId;
    }

    public void setMateId(String mateId) {
        this.mateId = mateId;
    }

    public String getMateBrand() {
        return mateBrand;
    }

    public void setMateBrand(String mateBrand) {
        this.mateBrand = mateBrand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMateName() {
        return mateName;
    }

    public void setMateName(String mateName) {
        this.mateName = mateName;
    }

    public String getUseUserName() {
        return useUserName;
    }

    public void setUseUserName(String useUserName) {
        this.useUserName = useUserName;
    }

    public String getUseUserId() {
        return useUserId;
    }

    public void setUseUserId(String useUserId) {
        this.useUserId = useUserId;
    }

    public String getMateSpeci() {
        return mateSpeci;
    }

    public void setMateSpeci(String mateSpeci) {
        this.mateSpeci = mateSpeci;
    }

    public String getMateUnit() {
        return mateUnit;
    }

    public void setMateUnit(String mateUnit) {
        this.mateUnit = mateUnit;
    }

    public String getLimitNum() {
        return limitNum;
    }


    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getYuLiangColor() {
        // Parses limitNum as a double: "0" and "-1.5" give "#FFFF0000", and "2.5" gives "#333333".
        // A null limitNum throws NullPointerException and non-numeric text throws
        // NumberFormatException, so limitNum must hold a number before this is called.
        if (Double.parseDouble(limitNum) <= 0) {
            return "#FFFF0000";
        } else {
            return "#333333";
        }
    }

    public String getLimitTotalPrice() {
        return limitTotalPrice;
    }

    public void setLimitTotalPrice(String limitTotalPrice) {
        this.limitTotalPrice = limitTotalPrice;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public String getApplyTotalPrice() {
        return applyTotalPrice;
    }

    public void setApplyTotalPrice(String applyTotalPrice) {
        this.applyTotalPrice = applyTotalPrice;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; nothing here limits it to the three codes listed at the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    private int status;//0 可以领取  1 可以新建领取  2 新建领取和合同签发
    /**
     * The stock count is a String here, while the application item bean holds it as an int.
     */
    private String stockNum;


}

package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A withdraw way of the withdraw page: 1 Alipay, 2 WeChat, 3 phone bill.
 */
public class MoneyItem {
    public int type;
    /** 1 when the account of this way is not bound yet. */
    public int status;
    public String name;
    /** HTML notice shown under the amounts. */
    public String notice;
    @SerializedName(value = "money_list", alternate = {"list"})
    public List<MoneyItemValue> moneyList = new ArrayList<>();

    public boolean isAlipay() {
        return type == 1;
    }
}

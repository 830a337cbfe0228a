package cn.callerio.news.model.step;

public class WithdrawList {
}

/*
 * Holds one red packet payout option; its helpers derive checks from the numeric type and status
 * codes.
 */
package cn.callerio.news.model

data class RedPacketItemPay(
        val money: String?,
        val money_sub: String?,
        val subText:String?,
        val score: Int?,
        val status: Int?,
        val type: Int,
        val condition:RedPacketCondition?,
        val msg:String?,
        var isSelected:Boolean=false,
        var extra:String?,
        val notice:RedPacketWithdrawNotice?
){
    /**
     * True only when type is 10, status is 1 and score is below maxScore; a null score counts as
     * 0, so with maxScore 100 it passes.
     */
    fun isMoneyCanChangeCoin(maxScore:Int):Boolean{
        val allMoneyWithDraw = isAllMoneyWithDraw()
        return allMoneyWithDraw && isCanWithDraw() && (score?:0) < maxScore
    }
    fun isAllMoneyWithDraw() = type == 10
    fun isOnlyShowText() = isAllMoneyWithDraw() || type == 5
    fun isCanWithDraw() = status == 1
}

/*
 * Holds a user's sign-in reward and withdrawal state, along with returning-user data and withdraw
 * parameters. isFirstExtract is not stored: it is derived from already_withdraw. The hand-written
 * functions give extra accessor names over the same properties.
 */
package cn.callerio.news.model

import cn.callerio.news.model.taskcenter.WithdrawParams

data class SignUserInfo(
    /**
     * 用户昵称
     */
    var nickname: String?,
    /**
     * 金额
     */
    var money: String?,
    /**
     * 是否已领取
     */
    var is_withdraw: Int,
    /**
     * 是否已提现 0 未提现，1 已提现
     */
    var already_withdraw: Int,
    /**
     * 是否新用户
     */
    var is_new_user: Int,
    /**
     * 是否回流用户
     */
    @get:JvmName("getIsBackUser") @set:JvmName("setIsBackUser") var is_back_user: Int,
    /**
     * 用户回流类型
     */
    var back_user_type: Int,
    /**
     * 用户回流时间
     */
    var user_back_time: Long,
    /**
     * 回流用户信息
     */
    var red_show_data: UserReturnData?,

    /**
     * 提现配置参数
     */
    var withdraw_params: WithdrawParams? = null,

    var beread_money:Int ,
    var beread_red:Int ,
    var read_show_limit:Int?,

    var score:Int = 0,

    @get:JvmName("getRedPacket") var red_packet:Int = 0

) {
    /**
     * 是否首次提现
     */
    var isFirstExtract: Boolean
        get() = already_withdraw == 0
        set(value) {
            // The value is inverted, so reading the property back gives what was set: false stores
            // already_withdraw = 1, which the getter reads as false.
            already_withdraw = if (!value) 1 else 0
        }

    // Callers also use the accessor form of these.
    fun is_back_user(): Int = is_back_user

    /**
     * Writes the same property as the setter renamed to setIsBackUser.
     */
    fun set_back_user(value: Int) {
        is_back_user = value
    }

    /**
     * The getter for red_packet is renamed getRedPacket so that its JVM signature does not clash
     * with this function.
     */
    fun getRed_packet(): Int = red_packet
}

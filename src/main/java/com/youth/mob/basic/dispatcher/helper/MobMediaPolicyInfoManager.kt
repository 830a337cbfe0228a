package com.youth.mob.basic.dispatcher.helper

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Remembers, per position, the policy the server last handed out and where the dynamic waterfall
 * should start next time. Sent back with the next position config request; kept in
 * SharedPreferences so it survives restarts.
 */
object MobMediaPolicyInfoManager {

    private val classTarget = MobMediaPolicyInfoManager::class.java.simpleName

    private const val PREFERENCE_NAME = "youth_mob_media_policy"

    /**
     * 广告位策略信息
     */
    class MobMediaPolicyInfo(
        @SerializedName("policy_id") var policyId: String = "",
        @SerializedName("tactics_index") var tacticsIndex: Int = -1
    )

    private val gson = Gson()

    private val policyInfoCache = ConcurrentHashMap<String, MobMediaPolicyInfo>()

    private val preferences: SharedPreferences?
        get() = if (MobMediaConstants.checkApplicationInitial()) {
            MobMediaConstants.application.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        } else null

    /**
     * Loads the stored policy infos into memory.
     */
    fun initialize() {
        preferences?.all?.forEach { (positionId, value) ->
            if (value is String) {
                try {
                    gson.fromJson(value, MobMediaPolicyInfo::class.java)?.let { policyInfoCache[positionId] = it }
                } catch (e: Exception) {
                    MobMediaLogger.e(classTarget, "广告位策略信息解析异常: PositionId=$positionId")
                }
            }
        }
    }

    fun loadMobMediaPolicyInfo(positionId: String): MobMediaPolicyInfo? = policyInfoCache[positionId]

    /**
     * A new policy for the position restarts its waterfall from the top.
     */
    fun insertMobMediaPolicyId(positionId: String, policyId: String) {
        if (positionId.isEmpty()) return
        val current = policyInfoCache[positionId]
        if (current != null && current.policyId == policyId) return
        saveMobMediaPolicyInfo(positionId, MobMediaPolicyInfo(policyId, -1))
    }

    fun insertMobMediaPolicyInfo(positionId: String, policyId: String, tacticsIndex: Int) {
        if (positionId.isEmpty()) return
        saveMobMediaPolicyInfo(positionId, MobMediaPolicyInfo(policyId, tacticsIndex))
    }

    private fun saveMobMediaPolicyInfo(positionId: String, policyInfo: MobMediaPolicyInfo) {
        policyInfoCache[positionId] = policyInfo
        preferences?.edit()?.putString(positionId, gson.toJson(policyInfo))?.apply()
    }
}

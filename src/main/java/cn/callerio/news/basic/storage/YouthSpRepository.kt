/*
 * Wraps one MMKV store, chosen by the repository id, behind SharedPreferences-style typed getters
 * and putters. The store and its editor are both created lazily on first use and resolved through
 * getOrAssign on shared pools, keyed by the id and by the MMKV instance respectively. Reads go
 * straight to the MMKV object, while every put goes through the pooled editor.
 */
package cn.callerio.news.basic.storage

import android.content.SharedPreferences
import cn.callerio.news.basic.ext.getOrAssign
import com.tencent.mmkv.MMKV

/**
 * SharedPreferences 本地缓存
 */
class YouthSpRepository(repository: String) {

    /**
     * Resolved on first access; `it` is the repository id, and MMKV.mmkvWithID is only called when
     * the pool has no entry for it.
     */
    private val preferences: MMKV by lazy {
        preferencesPools.getOrAssign(repository) {
            MMKV.mmkvWithID(it)
        }
    }

    /**
     * Keyed by the MMKV instance itself, so touching the editor first forces the store lookup
     * above.
     */
    private val preferencesEdit: SharedPreferences.Editor by lazy {
        preferencesEditorPools.getOrAssign(preferences) {
            it.edit()
        }
    }

    /**
     * 返回沙盒中所有键值对数据的key
     */
    fun allKeys() = preferences.allKeys()

    /**
     * 返回是否存在指定的key
     */
    fun containsKey(key: String) = preferences.containsKey(key)

    /**
     * 移除制定的key 及其 对应的值
     */
    fun removeKey(key: String): SharedPreferences.Editor = preferences.remove(key)

    /**
     * 同 [removeKey] 删除一组 value
     */
    fun removeValuesForKeys(keys: Array<String>) = preferences.removeValuesForKeys(keys)

    /**
     * 移除沙盒中所有的值 （keys + values）
     */
    fun clearAll() = preferences.clearAll()


    /*================================== 保存一个字段数据到沙盒 例如：boolean int float ......   ==================================*/

    fun putBoolean(key: String, value: Boolean) {
        preferencesEdit.putBoolean(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferencesEdit.putInt(key, value)
    }

    fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferencesEdit.putLong(key, value)
    }

    fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    fun putFloat(key: String, value: Float) {
        preferencesEdit.putFloat(key, value)
    }

    fun getFloat(key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    /**
     * A null value is passed through to the editor unchanged.
     */
    fun putString(key: String, value: String?) {
        preferencesEdit.putString(key, value)
    }

    fun getString(key: String, defaultValue: String?) = preferences.getString(key, defaultValue)


    /*================================== 保存一组数据到沙盒 例如：stringSet   ==================================*/

    fun putStringSet(key: String, value: Set<String?>?) {
        preferencesEdit.putStringSet(key, value)
    }

    /**
     * The default is returned when the key is absent.
     */
    fun getStringSet(key: String, defaultValue: Set<String>?) =
        preferences.getStringSet(key, defaultValue)

}

package com.youth.mob.basic.bean.other

import java.io.Serializable

/**
 * An advertised app that was clicked for download but is not installed yet; the promote-value
 * screens offer it again.
 */
data class MobMediaAppInfo(
    val name: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val packageName: String? = null,
    val developer: String? = null,
    val versionName: String? = null,
    val privacyLink: String? = null,
    val permissionLink: String? = null
) : Serializable

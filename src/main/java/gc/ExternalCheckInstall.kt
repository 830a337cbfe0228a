/*
 * Serializable holder of the package name of the application to look up.
 */
package gc

import java.io.Serializable

/**
 * 查询应用信息
 */
class ExternalCheckInstall(val packageName:String): Serializable {

    override fun toString(): String {
        return "ExternalCheckInstall(packageName='$packageName')"
    }
}

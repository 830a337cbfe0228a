/*
 * Serializable holder of a package name, deep link and activity name for opening another
 * application; toString lists all three.
 */
package gc

import java.io.Serializable

/**
 * 跳转
 */
class ExternalApplication(val packageName:String, val deepLink:String, val activityName:String): Serializable {

    override fun toString(): String {
        return "ExternalApplication(packageName='$packageName', deepLink='$deepLink', activityName='$activityName')"
    }
}

/*
 * Serializable holder of a package name, download URL and activity name for installing an
 * application; toString lists all three.
 */
package gc

import java.io.Serializable

class ExternalInstallApplication(val packageName:String, val downloadUrl:String, val activityName:String): Serializable {

    override fun toString(): String {
        return "ExternalInstallApplication(packageName='$packageName', downloadUrl='$downloadUrl', activityName='$activityName')"
    }
}

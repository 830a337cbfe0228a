/*
 * Serializable description of an app download: the requesting activity name, app name, download
 * URL and package name, plus auto-install and progress-report flags that both default to true.
 */
package gc

import java.io.Serializable

class ExternalDownloadTask(val activityName:String,
                                val appName:String,
                                val downloadUrl:String,
                                val appPackageName:String,
                                val isAutoInstall: Boolean = true,
                                val isReportProgress:Boolean = true): Serializable{

    /**
     * Valid only when all four strings are non-empty; the two flags are not checked, so an empty
     * appName alone makes this false.
     */
    fun isValid():Boolean{
        if (activityName.isNotEmpty() && appName.isNotEmpty() && downloadUrl.isNotEmpty() && appPackageName.isNotEmpty()){
            return true
        }

        return false
    }

    override fun toString(): String {
        return "ExternalDownloadTask(activityName='$activityName', appName='$appName', downloadUrl='$downloadUrl', appPackageName='$appPackageName', autoInstall=$isAutoInstall, reportProgress=$isReportProgress)"
    }
}

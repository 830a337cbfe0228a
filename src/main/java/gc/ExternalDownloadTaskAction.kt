/*
 * Serializable request to apply handleAction to the download identified by downloadUrl, sent on
 * behalf of activityName.
 */
package gc

import java.io.Serializable

class ExternalDownloadTaskAction(val activityName:String,
                                val downloadUrl:String,
                                val handleAction: String):Serializable{

    /**
     * All three strings must be non-empty; the text of handleAction itself is not checked.
     */
    fun isValid(): Boolean{
        if (activityName.isNotEmpty() && downloadUrl.isNotEmpty() && handleAction.isNotEmpty()){
            return true
        }
        return false
    }

    override fun toString(): String {
        return "ExternalDownloadTaskAction(activityName='$activityName', downloadUrl='$downloadUrl', handleAction='$handleAction')"
    }

}

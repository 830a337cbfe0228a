/*
 * Function object that passes each YouthMediaConfig it receives to the fragment, which shows the
 * surprise red packet view.
 */
package cn.callerio.news.ui.littlevideo

import cn.callerio.news.model.YouthMediaConfig

internal class SurpriseRedPacketConfigHandler(private val fragment: LittleVideoTabFragment) : (YouthMediaConfig) -> Unit {
    override fun invoke(config: YouthMediaConfig) {
        fragment.showSurpriseRedPacketView(config)
    }
}

package cn.callerio.news.ui.usercenter.activity

/**
 * Provinces and, at the same index, their cities, for the address picker.
 */
class CityResult {
    val provinces: MutableList<String> = ArrayList()
    val citys: MutableList<MutableList<String>> = ArrayList()
}

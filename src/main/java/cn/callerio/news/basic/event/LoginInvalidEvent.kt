package cn.callerio.news.basic.event

/**
 * Posted when the server ends the session: code 199998 is a forced logout, 199999 a login ban;
 * message is the server's text.
 */
data class LoginInvalidEvent(val code: Int, val message: String?)

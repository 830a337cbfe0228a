package cn.callerio.news.basic.event

/** Posted on the bus after the user has logged out. */
class LoginOutEvent

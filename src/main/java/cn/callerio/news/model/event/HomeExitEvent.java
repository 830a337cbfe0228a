package cn.callerio.news.model.event;

/** The exit popup data of the home page has to be fetched again. */
public class HomeExitEvent {
}

package cn.callerio.news.model.event;

/** The article font size setting changed. */
public class FontSizeChangeEvent {
}

package cn.callerio.news.model;

public class NewcomerStepExtract {
}

package cn.callerio.news.model;

import java.util.List;

/**
 * A province (or city) of the area picker; children are its cities.
 */
public class CityModel {
    public String code;
    public String name;
    public List<CityModel> children;
}

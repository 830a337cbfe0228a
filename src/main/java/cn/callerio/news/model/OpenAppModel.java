package cn.callerio.news.model;

/**
 * Param of the "open_app" action: opens install_url when the package is installed, web_url
 * otherwise.
 */
public class OpenAppModel {
    public String package_name;
    public String install_url;
    public String web_url;
}

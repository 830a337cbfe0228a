package com.component.common.base;

/**
 * The app's base screen under its component name; the body is
 * {@link cn.callerio.news.basic.base.BaseActivity}.
 */
public class BaseActivity extends cn.callerio.news.basic.base.BaseActivity {
}

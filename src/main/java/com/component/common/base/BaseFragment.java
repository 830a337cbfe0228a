package com.component.common.base;

/**
 * The app's base page under its component name; the body is
 * {@link cn.callerio.news.basic.base.BaseFragment}.
 */
public class BaseFragment extends cn.callerio.news.basic.base.BaseFragment {
}

/*
 * Carries the newly chosen withdraw way in a public field that the constructor sets without
 * checks.
 */
package cn.callerio.news.model.event;

import cn.callerio.news.ui.usercenter.view.MoneyPayModel;

/** The selected withdraw way changed. */
public class WithDrawChangeTypeEvent {
    public MoneyPayModel money;

    public WithDrawChangeTypeEvent(MoneyPayModel money) {
        this.money = money;
    }
}

/*
 * Base for compact vacancy list items. It keeps the VacancyModel public so click hooks can read
 * it, and its only usable constructor takes the model and is package-private.
 */
package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.mikepenz.fastadapter.items.AbstractItem;

@SuppressWarnings("unused")
public abstract class AbstractShortVacancyItem<Vacancy extends AbstractShortVacancyItem, VH extends BaseShortVacancyHolder>
        extends AbstractItem<Vacancy, VH> {

    public VacancyModel vacancy;

    private AbstractShortVacancyItem() {
    }

    AbstractShortVacancyItem(VacancyModel vacancy) {
        this.vacancy = vacancy;
    }
}

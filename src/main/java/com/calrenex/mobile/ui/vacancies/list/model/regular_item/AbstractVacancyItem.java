package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.mikepenz.fastadapter.items.AbstractItem;

public abstract class AbstractVacancyItem<Vacancy extends AbstractVacancyItem, VH extends BaseVacancyHolder>
        extends AbstractItem<Vacancy, VH> {

    private static final String TAG = AbstractVacancyItem.class.getSimpleName();

    public VacancyModel vacancy;

    AbstractVacancyItem(VacancyModel vacancy) {
        this.vacancy = vacancy;
    }

    private AbstractVacancyItem(){}
}

package com.calrenex.mobile.ui.vacancies.list.model;

import com.calrenex.mobile.ui.vacancies.list.model.regular_item.OpenVacancyItem;
import com.calrenex.mobile.ui.vacancies.list.model.short_item.ShortVacancyItem;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

public class VacancyAdapter extends FastItemAdapter<IItem> {

    private boolean applyEnabled = true;

    @Override
    public FastItemAdapter<IItem> add(IItem item) {

        if (item instanceof OpenVacancyItem) {
            return super.add(((OpenVacancyItem) item).withApplyEnabled(applyEnabled));
        } else if (item instanceof ShortVacancyItem) {
            return super.add(((ShortVacancyItem) item).withApplyEnabled(applyEnabled));
        } else {
            return super.add(item);
        }
    }


}

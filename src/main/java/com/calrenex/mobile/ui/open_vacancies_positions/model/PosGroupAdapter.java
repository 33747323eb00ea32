package com.calrenex.mobile.ui.open_vacancies_positions.model;

import android.util.Log;

import com.calrenex.mobile.data.model.main_page.Content;
import com.calrenex.mobile.data.model.main_page.VacancyGroup;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.List;

/**
 * Flat list: an optional "All vacancies" item at index 0, then one header followed by its items
 * for each group.
 */
public class PosGroupAdapter<Item extends IItem> extends ItemAdapter<IItem> {

    private PositionGroupItem allVacanciesItem;

    private int totalVacanciesCount = 0;
    private boolean showAllVacanciesButton = false;

    /**
     * showAllVacanciesButton is still false here, so this constructor never adds the "All
     * vacancies" item.
     */
    public PosGroupAdapter(List<VacancyGroup> vacancyGroups) {
        addModelsList(vacancyGroups);
    }

    private void addAllVacanciesItem() {
        allVacanciesItem = new PositionGroupItem(new Content()).setTitle("All vacancies").resetGroupId(0);
        add(0, allVacanciesItem);
    }

    /**
     * Same layout as addModelsList, but counts are not summed and the "All vacancies" count is not
     * updated.
     */
    public PosGroupAdapter<Item> addDefaultModelsList(List<VacancyGroup> vacancyGroups) {
        Log.i("PosGroupAdapter", "addModelsList: totalVacanciesCount: " + totalVacanciesCount);
        if (showAllVacanciesButton)
            addAllVacanciesItem();
        for (VacancyGroup vacancyGroup : vacancyGroups) {
            add(new PositionGroupHeader(vacancyGroup));
            for (Content content : vacancyGroup.getContent()) {
                add(new PositionGroupItem(content));
            }
        }
        return this;
    }

    public PosGroupAdapter<Item> addModelsList(List<VacancyGroup> vacancyGroups) {
        // The total restarts from zero on every call, while items are appended to whatever the
        // adapter already holds.
        totalVacanciesCount = 0;
        Log.i("PosGroupAdapter", "addModelsList: totalVacanciesCount: " + totalVacanciesCount);
        if (showAllVacanciesButton)
            addAllVacanciesItem();
        for (VacancyGroup vacancyGroup : vacancyGroups) {
            add(new PositionGroupHeader(vacancyGroup));
            for (Content content : vacancyGroup.getContent()) {
                Log.i("PosGroupAdapter", "addModelsList: totalVacanciesCount: " + totalVacanciesCount);
                add(new PositionGroupItem(content));
                // The count must parse as an integer, otherwise Integer.valueOf throws. For
                // example, counts "3" and "5" give a total of 8.
                totalVacanciesCount += Integer.valueOf(content.getVacanciesCount());
            }
        }
        Log.i("PosGroupAdapter", "addModelsList: totalVacanciesCount: " + totalVacanciesCount);

        // The total is written only after every group has been summed.
        if (allVacanciesItem != null)
            allVacanciesItem.setVacanciesCount(String.valueOf(totalVacanciesCount));

        return this;
    }

    public PosGroupAdapter<Item> withAllVacanciesButton(boolean show) {
        this.showAllVacanciesButton = show;
        return this;
    }

    public PosGroupAdapter() {
    }
}

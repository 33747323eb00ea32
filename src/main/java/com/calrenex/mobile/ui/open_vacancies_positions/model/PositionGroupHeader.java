/*
 * Shows a VacancyGroup's title as one header row in a FastAdapter list, inflated from
 * item_posgroup_title. bindView writes the title into the holder's TextView, and unbindView sets
 * it to null so a recycled holder shows no stale title.
 */
package com.calrenex.mobile.ui.open_vacancies_positions.model;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.model.main_page.VacancyGroup;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class PositionGroupHeader extends AbstractItem<PositionGroupHeader, PositionGroupHeader.ViewHolder> {

    public static final String TAG = PositionGroupHeader.class.getSimpleName();

    /**
     * Read on each bind, so it must be non-null before the row is shown.
     */
    private VacancyGroup vacancyGroup;

    public PositionGroupHeader(VacancyGroup vacancyGroup) {
        this.vacancyGroup = vacancyGroup;
    }

    @Override
    public void bindView(PositionGroupHeader.ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        holder.tvPosgroupCategory.setText(vacancyGroup.getTitle());
    }

    @Override
    public PositionGroupHeader.ViewHolder getViewHolder(View v) {
        return new PositionGroupHeader.ViewHolder(v);
    }

    @Override
    public void unbindView(PositionGroupHeader.ViewHolder holder) {
        super.unbindView(holder);
        holder.tvPosgroupCategory.setText(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_posgroup_title;
    }

    @Override
    public int getType() {
        // The TextView's id serves as this item's type id, keeping it apart from
        // PositionGroupItem, which returns tv_posgroup_name.
        return R.id.tv_posgroup_category;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_posgroup_category)
        TextView tvPosgroupCategory;

        public ViewHolder(View view) {
            super(view);
            // Fills tvPosgroupCategory from the view by its id through the generated binding
            // class.
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Presents one Content entry as a row in a FastAdapter list, drawn by a PositionGroupButton built
 * in code. The package-private setters change the wrapped Content itself, so new values show at
 * the next bind. bindView copies count and title into the button and gives two titles their own
 * size and margins. unbindView resets these, so recycled buttons do not carry that styling to
 * other rows.
 */
package com.calrenex.mobile.ui.open_vacancies_positions.model;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.model.main_page.Content;
import com.calrenex.mobile.widgets.PositionGroupButton;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public final class PositionGroupItem extends AbstractItem<PositionGroupItem, PositionGroupItem.PositionGroupItemViewHolder> {

    public static final String TAG = PositionGroupItem.class.getSimpleName();

    private Content content;

    PositionGroupItem(Content content) {
        Log.i(TAG, "PositionGroupItem: ");
        this.content = content;
    }

    /**
     * Changes the Content object, not the button, so a row already bound keeps the old count until
     * it is bound again.
     */
    void setVacanciesCount(String count) {
        content.setVacanciesCount(count);
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    PositionGroupItem setTitle(String title) {
        content.setTitle(title);
        return this;
    }

    @Override
    public int getLayoutRes() {
        Log.i(TAG, "getLayoutRes: ");
        return R.layout.item_posgroup;
    }

    /**
     * identifies this item type for the fast adapter
     */
    @Override
    public int getType() {
        return R.id.tv_posgroup_name;
    }

    public int getPosgroupId() {
        return content.getGroupId();
    }

    public String getPosgroupTitle() {
        return content.getTitle();
    }

    public String getVacanciesCount() {
        return content.getVacanciesCount();
    }

    PositionGroupItem resetGroupId(int id) {
        content.setGroupId(0);
        return this;
    }

    @Override
    public void bindView(final PositionGroupItemViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
        Log.i(TAG, "bindView: ");
        holder.button.setCount(content.getVacanciesCount());
        holder.button.setTitle(content.getTitle());

        // getTitle must be non-null here, since equals is called on it. For example, "All
        // vacancies" gets title size 22 and a top margin of 12, and "Engine Ratings" gets a bottom
        // margin of 12.
        if (content.getTitle().equals("All vacancies")) {
            holder.button.setTitleSize(22);
            holder.button.setMargins(0, 12, 0, 0);
        }
        else if (content.getTitle().equals("Engine Ratings")) {
            holder.button.setMargins(0, 0, 0, 12);
        }
    }

    /**
     * clears the data of this item from the viewHolder
     */
    @Override
    public void unbindView(PositionGroupItemViewHolder holder) {
        super.unbindView(holder);
        Log.i(TAG, "unbindView: ");
        holder.button.setCount(null);
        holder.button.setTitle(null);
        // Restores size 18 and zero margins, undoing the bindView special cases before the holder
        // is reused.
        holder.button.setTitleSize(18);
        holder.button.setMargins(0, 0, 0, 0);
    }

    @Override
    public PositionGroupItemViewHolder getViewHolder(ViewGroup parent) {
        Log.i(TAG, "getViewHolder: parent");
        return new PositionGroupItemViewHolder(new PositionGroupButton(parent.getContext()));
    }

    @Override
    public PositionGroupItemViewHolder getViewHolder(View v) {
        return new PositionGroupItemViewHolder(v);
    }

    static class PositionGroupItemViewHolder extends RecyclerView.ViewHolder {
        PositionGroupButton button;

        public PositionGroupItemViewHolder(View view) {
            super(view);
            Log.i(TAG, "ViewHolder: ");
            ButterKnife.bind(button, view);
        }

        public PositionGroupItemViewHolder(PositionGroupButton button) {
            super(button);

            this.button = button;
        }

    }
}

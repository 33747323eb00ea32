package com.calrenex.mobile.ui.vacancies.list.model;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.vacancies.list.open.OpenVacanciesContract;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.List;

public class LoadingErrorItem extends AbstractItem<LoadingErrorItem, LoadingErrorItem.LoadingErrorHolder> {

    @Override
    public void bindView(LoadingErrorHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
    }

    @Override
    public LoadingErrorHolder getViewHolder(View v) {
        return new LoadingErrorHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_error_loading;
    }

    @Override
    public int getType() {
        return R.id.rt_item_error_loading;
    }

    public static class LoadingErrorHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_try_again)
        Button btnTryAgain;

        LoadingErrorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public static class TryAgainEvent extends ClickEventHook<IItem> {
            OpenVacanciesContract.Presenter presenter;

            public TryAgainEvent(OpenVacanciesContract.Presenter presenter) {
                this.presenter = presenter;
            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof LoadingErrorHolder) {
                    return ((LoadingErrorHolder) viewHolder).btnTryAgain;
                }
                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(View v, int pos, FastAdapter<IItem> fastAdapter, IItem item) {
                presenter.fetchVacanciesPrevious();
            }
        }
    }
}

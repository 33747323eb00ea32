package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.vacancies.list.applied.ApplicantContract;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.List;
import java.util.Locale;

@Keep
public class ApplicantItem extends AbstractVacancyItem<ApplicantItem, ApplicantItem.ViewHolder> {

    private static final String TAG = ApplicantItem.class.getSimpleName();

    public ApplicantItem(VacancyModel vacancy) {
        super(vacancy);
    }

    @Override
    public void bindView(ApplicantItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        //vacancy properties
        String vacId = String.format(Locale.getDefault(), "ID: %s", vacancy.getVacId());
        holder.id.setText(vacId );
        holder.title.setText(vacancy.getVacTitle());
        holder.addedDate.setText(vacancy.getVacAdded());
        holder.salary.setText(vacancy.getVacSalary());
        holder.joinDate.setText(vacancy.getVacJoinDate());
        holder.duration.setText(vacancy.getVacDuration());
        holder.company.setText(vacancy.getVacCompany());
        if (vacancy.getDenyStatus()) {
            holder.btnCancel.setVisibility(View.GONE);
            holder.tvVacancyStatus.setVisibility(View.VISIBLE);
        }
        Glide.with(holder.itemView.getContext())
                .load(vacancy.getVacCompanyAvatar())
                .asBitmap()
                .error(R.drawable.avatar_company_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.vacancyAvatar);

        if (holder.rtVacancyContent.getBackground() == null) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.background_card_world_map)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable background = new BitmapDrawable(resource);
                            holder.rtVacancyContent.setBackground(background);
                        }
                    });
        }
    }

    @Override
    public ApplicantItem.ViewHolder getViewHolder(View v) {
        return new ApplicantItem.ViewHolder(v);
    }

    @Override
    public void unbindView(ApplicantItem.ViewHolder holder) {
        super.unbindView(holder);

        holder.title.setText(null);
        holder.company.setText(null);
        holder.id.setText(null);
        holder.addedDate.setText(null);
        holder.salary.setText(null);
        holder.joinDate.setText(null);
        holder.duration.setText(null);
        Glide.clear(holder.vacancyAvatar);
        holder.vacancyAvatar.setImageDrawable(null);

        Glide.clear(holder.rtVacancyContent);
        holder.btnCancel.setVisibility(View.VISIBLE);
        holder.tvVacancyStatus.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_applicant;
    }

    @Override
    public int getType() {
        return R.id.vacancy_card;
    }

    public static class ViewHolder extends BaseVacancyHolder {
        @BindView(R.id.btn_cancel_applying)
        public Button btnCancel;

        @BindView(R.id.tv_vacancy_status)
        TextView tvVacancyStatus;

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }


    /**
     * the click event for refuse button
     *
     * @param <Vacancy> the vacancy item type
     */
    public static class RefuseClickEvent<Vacancy extends AbstractVacancyItem> extends ClickEventHook<Vacancy> {
        private ApplicantContract.View view;

        public RefuseClickEvent(ApplicantContract.View view) {
            this.view = view;
        }

        @Nullable
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return ((ViewHolder) viewHolder).btnCancel;
            }
            return null;
        }

        @Override
        public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy vacancyItem) {
            this.view.displayConfirmCancelDialog(position, vacancyItem.vacancy);

        }
    }

    public static class BodyClickEvent<Vacancy extends AbstractVacancyItem> extends ClickEventHook<Vacancy> {
        private final ApplicantContract.View view;

        public BodyClickEvent(ApplicantContract.View view) {
            this.view = view;
        }

        @Nullable
        @Override
        public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ViewHolder) {
                return viewHolder.itemView;
            }
            return super.onBind(viewHolder);
        }

        @Override
        public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy vacancyItem) {
            this.view.openDetails(position, vacancyItem.vacancy);
        }
    }


}

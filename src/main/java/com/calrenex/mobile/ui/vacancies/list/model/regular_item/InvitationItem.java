package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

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
import com.calrenex.mobile.ui.vacancies.list.invitations.InvitationsContract;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.List;
import java.util.Locale;

@Keep
public class InvitationItem extends AbstractVacancyItem<InvitationItem, InvitationItem.ViewHolder> {

    private static final String TAG = InvitationItem.class.getSimpleName();

    public InvitationItem(VacancyModel vacancy) {
        super(vacancy);
    }

    @Override
    public void bindView(InvitationItem.ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        //vacancy properties
        String vacId = String.format(Locale.getDefault(),"ID: %s", vacancy.getVacId());
        holder.id.setText(vacId );
        holder.title.setText(vacancy.getVacTitle());
        holder.addedDate.setText(vacancy.getVacAdded());
        holder.salary.setText(vacancy.getVacSalary());
        holder.joinDate.setText(vacancy.getVacJoinDate());
        holder.duration.setText(vacancy.getVacDuration());
        holder.company.setText(vacancy.getVacCompany());

        String vacancyAvatar = vacancy.getVacCompanyAvatar();
                Glide.with(holder.itemView.getContext())
                .load(vacancyAvatar)
                .asBitmap()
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
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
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
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_invitation;
    }

    @Override
    public int getType() {
        return R.id.vacancy_card;
    }

    public static class ViewHolder extends BaseVacancyHolder {

        @BindView(R.id.btn_accept_invitation)
        public Button btnAccept;

        @BindView(R.id.btn_refuse_invitation)
        public Button btnRefuse;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * the click event for accept button
         * @param <Vacancy> the vacancy item type
         */
        public static class AcceptInvitationEvent<Vacancy extends AbstractVacancyItem> extends ClickEventHook<Vacancy> {
            private final InvitationsContract.View view;

            public AcceptInvitationEvent(InvitationsContract.View view) {
                this.view = view;
            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ViewHolder) {
                    return ((ViewHolder)viewHolder).btnAccept;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy vacancyItem) {
                this.view.displayConfirmAcceptDialog(position, vacancyItem.vacancy);
            }
        }

        /**
         * the click event for refuse button
         * @param <Vacancy> the vacancy item type
         */
        public static class RefuseInvitationEvent<Vacancy extends AbstractVacancyItem> extends ClickEventHook<Vacancy> {
            private final InvitationsContract.View view;

            public RefuseInvitationEvent(InvitationsContract.View view) {
                this.view = view;
            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof InvitationItem.ViewHolder) {
                    return ((InvitationItem.ViewHolder)viewHolder).btnRefuse;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy vacancyItem) {
                this.view.displayConfirmRefuseDialog(position, vacancyItem.vacancy);

            }
        }

        public static class BodyClickEvent<Vacancy extends AbstractVacancyItem> extends ClickEventHook<Vacancy> {
            private final InvitationsContract.View view;

            public BodyClickEvent(InvitationsContract.View view) {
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
    public void getVacancyMode() {
    }



}

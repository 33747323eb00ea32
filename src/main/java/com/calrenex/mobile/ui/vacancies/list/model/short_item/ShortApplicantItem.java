/*
 * Turns a VacancyModel into a compact card for an application inside a FastAdapter list. bindView
 * fills the text fields, renders the HTML additional info, and swaps the cancel button for the
 * status text when the deny status is set. It also starts Glide loads for the avatar and the card
 * background. unbindView blanks the views and puts the cancel button back. Two click hooks on the
 * nested holder send a card tap to openShortDetails and a cancel-button tap to
 * displayConfirmCancelDialog.
 */
package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

@SuppressWarnings("unchecked")
public class ShortApplicantItem extends AbstractShortVacancyItem<ShortApplicantItem, ShortApplicantItem.ShortApplicantHolder> {

    public static final String TAG = ShortApplicantItem.class.getSimpleName();

    public ShortApplicantItem(VacancyModel vacancy) {
        super(vacancy);
    }

    @Override
    public void bindView(ShortApplicantHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        // Handle vacancy top section
        String vacId = String.format(Locale.getDefault(), "ID: %s", vacancy.getVacId());
        holder.id.setText(vacId);
        holder.title.setText(vacancy.getShortTitle());
        holder.addedDate.setText(vacancy.getVacAdded());
        holder.company.setText(vacancy.getVacCompany());

        // Handle vacancy details section
        String additionalInfo = vacancy.getAdditionalInfo();
        // From Android N on, the overload that takes a mode is used with legacy mode. Older
        // releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvDetails.setText(Html.fromHtml(additionalInfo, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.tvDetails.setText(Html.fromHtml(additionalInfo));
        }

        // Check applicant cancellation status
        boolean cancelStatus = vacancy.getDenyStatus();
        // Only the denied case is handled here. For other vacancies, the visible cancel button
        // relies on unbindView having restored it.
        if (cancelStatus){
            holder.btnCancel.setVisibility(View.GONE);
            holder.tvVacancyStatus.setVisibility(View.VISIBLE);
        }

        // Load vacancy's company avatar
        String avatarUrl = vacancy.getVacCompanyAvatar();
        // Decoded as a bitmap, and a failed or null URL shows the default company avatar.
        Glide.with(holder.itemView.getContext())
                .load(avatarUrl)
                .asBitmap()
                .error(R.drawable.avatar_company_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.avatar);

        // Load vacancy's card background image
        if (holder.rtVacancyContent.getBackground() == null) {
            // Loaded only while the container has no background. Since unbindView never resets it,
            // a recycled holder keeps the first background and skips this load.
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.background_card_world_map)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap glideBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable background = new BitmapDrawable(glideBitmap);
                            holder.rtVacancyContent.setBackground(background);
                        }
                    });
        }
    }

    @Override
    public ShortApplicantHolder getViewHolder(View v) {
        return new ShortApplicantHolder(v);
    }

    @Override
    public void unbindView(ShortApplicantHolder holder) {
        super.unbindView(holder);

        // Clear the views data
        holder.title.setText(null);
        holder.company.setText(null);
        holder.id.setText(null);
        holder.addedDate.setText(null);
        holder.tvDetails.setText(null);

        // Clear the company avatar
        Glide.clear(holder.avatar);
        // Dropping the image after the Glide clear keeps the last avatar from showing on the next
        // vacancy.
        holder.avatar.setImageDrawable(null);

        // Clear the card background
        Glide.clear(holder.rtVacancyContent);

        // Undoes the denied state so the next bind starts with the cancel button showing.
        holder.btnCancel.setVisibility(View.VISIBLE);
        holder.tvVacancyStatus.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_applicant_short;
    }

    @Override
    public int getType() {
        // FastAdapter uses this as the view type, separate from the open-vacancy card's type.
        return R.id.vacancy_card_short;
    }

    /**
     * Extends the shared compact holder with the cancel button and the status text shown in its
     * place.
     */
    public static class ShortApplicantHolder extends BaseShortVacancyHolder {

        @BindView(R.id.btn_cancel_applying)
        Button btnCancel;

        @BindView(R.id.tv_vacancy_status)
        TextView tvVacancyStatus;

        ShortApplicantHolder(View itemView) {
            super(itemView);
        }

        /**
         * A tap anywhere on an applicant card calls openShortDetails with the adapter position and
         * the item's model.
         */
        public static class BodyClickEvent<Vacancy extends AbstractShortVacancyItem> extends ClickEventHook<Vacancy> {

            private final ApplicantContract.View contractView;

            public BodyClickEvent(ApplicantContract.View contractView) {
                this.contractView = contractView;
            }

            @Override
            @Nullable
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ShortApplicantHolder) {
                    return viewHolder.itemView;
                }
                // Other holder types fall back to the library's default binding.
                return super.onBind(viewHolder);
            }

            @Override
            public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
                contractView.openShortDetails(position, item.vacancy);
            }
        }

        /**
         * A tap on the cancel button calls displayConfirmCancelDialog with the adapter position
         * and the item's model.
         */
        public static class RefuseClickEvent<Vacancy extends AbstractShortVacancyItem> extends ClickEventHook<Vacancy> {

            private ApplicantContract.View contractView;

            public RefuseClickEvent(ApplicantContract.View contractView) {
                this.contractView = contractView;
            }

            @Nullable
            @Override
            public View onBind(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ShortApplicantHolder) {
                    return ((ShortApplicantHolder) viewHolder).btnCancel;
                }
                // Returning null leaves other holder types without this listener.
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
                contractView.displayConfirmCancelDialog(position, item.vacancy);
            }
        }
    }
}

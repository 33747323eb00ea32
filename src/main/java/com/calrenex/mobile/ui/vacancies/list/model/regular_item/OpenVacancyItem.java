/*
 * Turns a VacancyModel into one open-vacancy card in a FastAdapter list. bindView writes the
 * model's text into the holder, picks the status area (refused wins over applied, otherwise the
 * apply button stays), and starts Glide loads for the company avatar and the card background.
 * unbindView blanks the text, status and avatar so a recycled holder starts empty. The nested
 * ViewHolder owns the two status views, and its VacancyClickEvent sends taps on the card or the
 * apply button to the list view's openDetails.
 */
package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calrenex.mobile.R;
import com.calrenex.mobile.ui.vacancies.list.open.OpenVacanciesContract;
import com.calrenex.mobile.ui.vacancies.model.VacancyModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unchecked")
public class OpenVacancyItem extends AbstractVacancyItem<OpenVacancyItem, OpenVacancyItem.ViewHolder> {

    public static final String TAG = "OpenVacancyItem";

    /**
     * Read only in bindView: when false, the apply button gets the limited-access label. It
     * defaults to true.
     */
    private boolean applyEnabled = true;

    public OpenVacancyItem(VacancyModel vacancy) {
        super(vacancy);
    }

    /**
     * Chainable setter; because bindView reads the flag, a change shows on the next bind.
     */
    public IItem<OpenVacancyItem, ViewHolder> withApplyEnabled(boolean hasFullAccess) {
        applyEnabled = hasFullAccess;
        return this;
    }

    public IItem<OpenVacancyItem, ViewHolder> withPresenter(OpenVacanciesContract.Presenter presenter) {
        return this;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        Context context = holder.itemView.getContext();

        // Handle vacancy top section
        String vacId = String.format(Locale.getDefault(), "ID: %s", vacancy.getVacId());
        holder.id.setText(vacId);
        holder.title.setText(vacancy.getVacTitle());
        holder.company.setText(vacancy.getVacCompany());
        holder.addedDate.setText(vacancy.getVacAdded());

        // Set vacancy salary
        String salary = vacancy.getVacSalary();
        // Null, empty or one-character salaries, such as "" or "$", become "Negotiable". The
        // replacement is written into the model itself, so later reads of getVacSalary return it
        // too.
        if (salary == null || salary.length() <= 1){
            vacancy.setVacSalary("Negotiable");
        }
        holder.salary.setText(vacancy.getVacSalary());

        // Set vacancy join date
        holder.joinDate.setText(vacancy.getVacJoinDate());

        // Set vacancy duration
        holder.duration.setText(vacancy.getVacDuration());

        // Handle applied to a vacancy
        boolean hasApplied = vacancy.getApplicant();
        // Refused is checked first, so a vacancy that is both refused and applied shows the
        // refused status. If neither holds, nothing changes here, and the visible apply button
        // relies on unbindView having reset it.
        boolean isRefused = vacancy.getSeamanRefused();
        if (isRefused) {
            holder.showSeamanRefused();
        } else if (hasApplied) {
            holder.showAppliedStatus(vacancy.getVacCompany());
        }

        // Load vacancy's company avatar
        String avatarUrl = vacancy.getVacCompanyAvatar();
        // A failed or null URL falls back to the default company avatar. DiskCacheStrategy.SOURCE
        // caches the downloaded original.
        Glide.with(context)
                .load(avatarUrl)
                .error(R.drawable.avatar_company_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.vacancyAvatar);

        // Load vacancy's card background image
        if (holder.rtVacancyContent.getBackground() == null) {
            // Loaded as a bitmap into a SimpleTarget because the target is the container's
            // background, not an ImageView. unbindView never resets the background, so once set it
            // stays through recycling and this load is skipped for that holder.
            Glide.with(context).load(R.drawable.background_card_world_map)
                 .asBitmap()
                 .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                 .into(new SimpleTarget<Bitmap>() {
                     @Override
                     public void onResourceReady(Bitmap glideBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                         Resources resources = holder.itemView.getResources();

                         BitmapDrawable background = new BitmapDrawable(resources, glideBitmap);
                         holder.rtVacancyContent.setBackground(background);
                     }
                 });
        }

        if (!applyEnabled) {
            holder.btnApply.setText(R.string.btn_apply_text_no_full_access);
        }
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);

        // Clear the views data
        holder.title.setText(null);
        holder.company.setText(null);
        holder.id.setText(null);
        holder.addedDate.setText(null);
        holder.salary.setText(null);
        holder.joinDate.setText(null);
        holder.duration.setText(null);
        // Restores the button-visible state that bindView assumes for vacancies that are neither
        // refused nor applied.
        holder.showApplyButton();

        // Clear the company avatar
        Glide.clear(holder.vacancyAvatar);
        // Emptying the image after the Glide clear keeps the previous vacancy's logo from showing
        // while the next load runs.
        holder.vacancyAvatar.setImageDrawable(null);

        // Clear the card background
        Glide.clear(holder.rtVacancyContent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_open_vacancy;
    }

    @Override
    public int getType() {
        // FastAdapter uses this card id as the view type, so holders are shared only among items
        // of this type.
        return R.id.vacancy_card;
    }

    /**
     * Adds the apply button and the status text that replaces it. The show methods switch between
     * them by visibility.
     */
    public static class ViewHolder extends BaseVacancyHolder {
        @BindView(R.id.btn_details_and_apply)
        Button btnApply;

        @BindView(R.id.tv_vacancy_status)
        TextView tvVacancyStatus;

        ViewHolder(View itemView) {
            super(itemView);
        }

        void showApplyButton() {
            btnApply.setVisibility(View.VISIBLE);
            tvVacancyStatus.setVisibility(View.GONE);
            tvVacancyStatus.setText(null);
        }

        /**
         * company fills the placeholder in the already-applied string, and the status background
         * turns light green.
         */
        void showAppliedStatus(String company) {
            btnApply.setVisibility(View.GONE);
            tvVacancyStatus.setVisibility(View.VISIBLE);
            tvVacancyStatus.setText(R.string.warning_vacancy_already_applied);
            tvVacancyStatus.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                                                                R.color.md_green_100));
            tvVacancyStatus.setText(itemView.getResources().
                    getString(R.string.warning_vacancy_already_applied, company));
        }

        /**
         * Unlike the applied case, the message takes no argument and the background is orange.
         */
        void showSeamanRefused() {
            btnApply.setVisibility(View.GONE);
            tvVacancyStatus.setVisibility(View.VISIBLE);
            tvVacancyStatus.setText(R.string.warning_vacancy_seaman_refused);
            tvVacancyStatus.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.md_orange_200));
        }

        public static class VacancyClickEvent<Vacancy extends AbstractVacancyItem> extends ClickEventHook<Vacancy> {

            private OpenVacanciesContract.View contractView;

            public VacancyClickEvent(OpenVacanciesContract.View contractView) {
                Log.i(TAG, "VacancyClickEvent: ");
                this.contractView = contractView;
            }

            @Override
            @Nullable
            public List<View> onBindMany(@NonNull RecyclerView.ViewHolder viewHolder) {
                Log.i(TAG, "onBindMany: ");
                // Both the whole card and the apply button get the listener, so either tap opens
                // the same details. Other holder types fall back to FastAdapter's default binding.
                if (viewHolder instanceof ViewHolder) {
                    List<View> viewList = new ArrayList<View>(2);
                    ViewHolder vacancy = (ViewHolder) viewHolder;
                    viewList.add(vacancy.itemView);
                    viewList.add(vacancy.btnApply);

                    return viewList;
                }
                return super.onBindMany(viewHolder);
            }

            @Override
            public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
                Log.i(TAG, "onClick: ");
                // Passes the adapter position and the tapped item's model to the contract view.
                contractView.openDetails(position, item.vacancy);
            }
        }
    }
}

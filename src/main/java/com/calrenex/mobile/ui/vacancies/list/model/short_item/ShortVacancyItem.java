package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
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

public class ShortVacancyItem extends AbstractShortVacancyItem<ShortVacancyItem, ShortVacancyItem.ShortVacancyHolder> {

	private boolean applyEnabled = true;

	public static final String TAG = "ShortVacancyItem";

	public ShortVacancyItem(VacancyModel vacancy) {
		super(vacancy);
	}

	public IItem<ShortVacancyItem, ShortVacancyHolder> withApplyEnabled(boolean isEnabled) {
		applyEnabled = isEnabled;
		return this;
	}

	@Override
	public void bindView(final ShortVacancyHolder holder, List<Object> payloads) {
		super.bindView(holder, payloads);
		// ItemView
		Context context = holder.itemView.getContext();
		// ID
		String id = String.format(Locale.getDefault(), "ID: %s", vacancy.getVacId());
		holder.id.setText(id);
		// Title
		holder.title.setText(vacancy.getShortTitle());
		// Company
		holder.company.setText(vacancy.getVacCompany());
		// Added
		holder.addedDate.setText(vacancy.getVacAdded());
		// Additional info
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			holder.tvDetails.setText(Html.fromHtml(vacancy.getAdditionalInfo(), Html.FROM_HTML_MODE_LEGACY));
		} else {
			holder.tvDetails.setText(Html.fromHtml(vacancy.getAdditionalInfo()));
		}
		boolean seamanIsApplicant = vacancy.getApplicant();
		boolean seamanRefused = vacancy.getSeamanRefused();
		if (seamanRefused) {
			holder.showSeamanRefused();
		} else if (seamanIsApplicant) {
			holder.showAlreadyApplied(vacancy.getVacCompany());
		}
		String companyAvatarUrl = vacancy.getVacCompanyAvatar();
		// Avatar
		Glide.with(context)
				.load(companyAvatarUrl)
				.error(R.drawable.avatar_company_default)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(holder.avatar);
		// Background
		// If holder's view is scrolled out then background is null and we need to restore it
		if (holder.rtVacancyContent.getBackground() == null) {
			Glide.with(context)
					.load(R.drawable.background_card_world_map)
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.error(null)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
							BitmapDrawable drawable = new BitmapDrawable(resource);
							holder.rtVacancyContent.setBackground(drawable);
						}
					});
		}
		if (!applyEnabled) {
			holder.btnApply.setText(R.string.btn_apply_text_no_full_access);
		}
	}

	@Override
	public ShortVacancyHolder getViewHolder(View v) {
		return new ShortVacancyHolder(v);
	}

	@Override
	public void unbindView(ShortVacancyHolder holder) {
		super.unbindView(holder);
		holder.title.setText(null);
		holder.company.setText(null);
		holder.id.setText(null);
		holder.addedDate.setText(null);
		holder.tvDetails.setText(null);
		holder.resetApplyState();
		// Cancel image load
		Glide.clear(holder.avatar);
		holder.avatar.setImageDrawable(null);
		Glide.clear(holder.rtVacancyContent);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_open_vacancy_short;
	}

	@Override
	public int getType() {
		return R.id.vacancy_card_short;
	}

	public static class ShortVacancyHolder extends BaseShortVacancyHolder {

		@BindView(R.id.btn_details_and_apply)
		Button btnApply;
		@BindView(R.id.tv_vacancy_status)
		TextView tvVacancyStatus;

		ShortVacancyHolder(View view) {
			super(view);
		}

		void showAlreadyApplied(String company) {
			btnApply.setVisibility(View.GONE);
			tvVacancyStatus.setVisibility(View.VISIBLE);
			tvVacancyStatus.setText(R.string.warning_vacancy_already_applied);
			tvVacancyStatus.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(),R.color.md_green_100));
			tvVacancyStatus.setText(itemView.getResources().getString(R.string.warning_vacancy_already_applied, company));
		}

		void resetApplyState() {
			btnApply.setVisibility(View.VISIBLE);
			tvVacancyStatus.setVisibility(View.GONE);
			tvVacancyStatus.setText(null);
		}

		void showSeamanRefused() {
			btnApply.setVisibility(View.GONE);
			tvVacancyStatus.setVisibility(View.VISIBLE);
			tvVacancyStatus.setText(R.string.warning_vacancy_seaman_refused);
			tvVacancyStatus.setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), R.color.md_orange_200));

		}

		public static class ShortVacancyClickEvent<Vacancy extends AbstractShortVacancyItem> extends ClickEventHook<Vacancy> {
			private OpenVacanciesContract.View contractView;

			public ShortVacancyClickEvent(OpenVacanciesContract.View contractView) {
				this.contractView = contractView;
			}

			@Nullable
			@Override
			public List<View> onBindMany(@NonNull RecyclerView.ViewHolder vh) {
				if (vh instanceof ShortVacancyHolder) {
					List<View> viewList = new ArrayList<>(2);
					ShortVacancyHolder holder = (ShortVacancyHolder) vh;
					viewList.add(holder.itemView);
					viewList.add(holder.btnApply);
					return viewList;
				}
				return super.onBindMany(vh);
			}

			@Override
			public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
				contractView.openShortDetails(position, item.vacancy);
			}
		}

	}

}

package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;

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

public class ShortInvitationItem extends AbstractShortVacancyItem<ShortInvitationItem, ShortInvitationItem.ShortInvitationHolder> {

	public ShortInvitationItem(VacancyModel vacancy) {
		super(vacancy);
	}

	@Override
	public void bindView(final ShortInvitationHolder holder, List<Object> payloads) {
		super.bindView(holder, payloads);
		// ID
		String id = String.format(Locale.getDefault(), "ID: %s", vacancy.getVacId());
		holder.id.setText(id);
		// Title
		holder.title.setText(vacancy.getShortTitle());
		// Added
		holder.addedDate.setText(vacancy.getVacAdded());
		// Company
		holder.company.setText(vacancy.getVacCompany());
		// Additional info
		String additionalInfo = vacancy.getAdditionalInfo();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			holder.tvDetails.setText(Html.fromHtml(additionalInfo, Html.FROM_HTML_MODE_LEGACY));
		} else {
			holder.tvDetails.setText(Html.fromHtml(additionalInfo));
		}
		String companyAvatarUrl = vacancy.getVacCompanyAvatar();
		// Avatar
		Glide.with(holder.itemView.getContext())
				.load(companyAvatarUrl)
				.asBitmap()
				.error(R.drawable.avatar_company_default)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
				.into(holder.avatar);
		// Background
		// If Holder's view is scrolled out then background is null and we need to restore it
		if (holder.rtVacancyContent.getBackground() == null) {
			Glide.with(holder.itemView.getContext())
					.load(R.drawable.background_card_world_map)
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
							BitmapDrawable drawable = new BitmapDrawable(resource);
							holder.rtVacancyContent.setBackground(drawable);
						}
					});
		}
	}

	@Override
	public ShortInvitationHolder getViewHolder(View v) {
		return new ShortInvitationHolder(v);
	}

	@Override
	public void unbindView(ShortInvitationHolder holder) {
		super.unbindView(holder);
		holder.title.setText(null);
		holder.company.setText(null);
		holder.id.setText(null);
		holder.addedDate.setText(null);
		holder.tvDetails.setText(null);
		Glide.clear(holder.avatar);
		holder.avatar.setImageDrawable(null);
		Glide.clear(holder.rtVacancyContent);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_invitation_short;
	}

	@Override
	public int getType() {
		return R.id.vacancy_card_short;
	}

	public static class ShortInvitationHolder extends BaseShortVacancyHolder {

		@BindView(R.id.btn_accept_invitation)
		public Button btnAccept;
		@BindView(R.id.btn_refuse_invitation)
		public Button btnRefuse;

		public ShortInvitationHolder(View view) {
			super(view);
		}

		public static class AcceptInvitationEvent<Vacancy extends AbstractShortVacancyItem> extends ClickEventHook<Vacancy> {
			private final InvitationsContract.View contractView;

			public AcceptInvitationEvent(InvitationsContract.View contractView) {
				this.contractView = contractView;
			}

			@Nullable
			@Override
			public View onBind(@NonNull RecyclerView.ViewHolder vh) {
				if (vh instanceof ShortInvitationHolder) {
					return ((ShortInvitationHolder) vh).btnAccept;
				}
				return null;
			}

			@Override
			public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
				contractView.displayConfirmAcceptDialog(position, item.vacancy);
			}
		}

		public static class RefuseInvitationEvent<Vacancy extends AbstractShortVacancyItem> extends ClickEventHook<Vacancy> {

			private final InvitationsContract.View contractView;

			public RefuseInvitationEvent(InvitationsContract.View contractView) {
				this.contractView = contractView;
			}

			@Nullable
			@Override
			public View onBind(@NonNull RecyclerView.ViewHolder vh) {
				if (vh instanceof ShortInvitationHolder) {
					return ((ShortInvitationHolder) vh).btnRefuse;
				}
				return null;
			}

			@Override
			public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
				contractView.displayConfirmRefuseDialog(position, item.vacancy);
			}
		}

		public static class BodyClickEvent<Vacancy extends AbstractShortVacancyItem> extends ClickEventHook<Vacancy> {

			private final InvitationsContract.View contractView;

			public BodyClickEvent(InvitationsContract.View contractView) {
				this.contractView = contractView;
			}

			@Nullable
			@Override
			public View onBind(@NonNull RecyclerView.ViewHolder vh) {
				if (vh instanceof ShortInvitationHolder) {
					return vh.itemView;
				}
				return super.onBind(vh);
			}

			@Override
			public void onClick(View v, int position, FastAdapter<Vacancy> fastAdapter, Vacancy item) {
				contractView.openShortDetails(position, item.vacancy);
			}
		}

	}

}

/*
 * RecyclerView holder base for compact vacancy cards. It holds the container, text, avatar and
 * details views that every subclass layout must provide.
 */
package com.calrenex.mobile.ui.vacancies.list.model.short_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrenex.mobile.R;

public abstract class BaseShortVacancyHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "BaseShortVacancyHolder";

    @BindView(R.id.vacancy_content)
    public RelativeLayout rtVacancyContent;

    @BindView(R.id.tv_vacancy_title)
    public TextView title;

    @BindView(R.id.tv_vacancy_company)
    public TextView company;

    @BindView(R.id.tv_vacancy_id)
    public TextView id;

    @BindView(R.id.tv_added_date)
    public TextView addedDate;

    @BindView(R.id.img_vacancy_avatar)
    public ImageView avatar;

    @BindView(R.id.tv_details)
    public TextView tvDetails;

    public BaseShortVacancyHolder(View view) {
        super(view);
        // ButterKnife.bind looks up the binding for the runtime subclass. A ShortApplicantHolder
        // therefore gets its own fields and, through its binding's super constructor, these shared
        // ones in one call.
        ButterKnife.bind(this, view);
    }
}

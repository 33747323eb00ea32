package com.calrenex.mobile.ui.vacancies.list.model.regular_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrenex.mobile.R;

public abstract class BaseVacancyHolder extends RecyclerView.ViewHolder{

    public static final String TAG = BaseVacancyHolder.class.getSimpleName();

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

    @BindView(R.id.tv_salary)
    public TextView salary;

    @BindView(R.id.tv_join_date)
    public TextView joinDate;

    @BindView(R.id.tv_duration)
    public TextView duration;

    @BindView(R.id.img_vacancy_avatar)
    public ImageView vacancyAvatar;

    public BaseVacancyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/*
 * Groups two named int codes in a final class holding only constants.
 */
package com.calrenex.mobile.ui.vacancies.model;

public final class VacancyActionCodes {
    public static final int VACANCY_SHORT = 2;
    public static final int VACANCY_REGULAR = 1;
}

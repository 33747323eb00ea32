/*
 * Runs invitation requests from the repository on the io scheduler and turns the results,
 * delivered on the ui scheduler, into view calls. Fetching and refreshing share the same handling,
 * except that refreshing clears the existing items first. Accepting and refusing read responseCode
 * from the JSON reply and, only when it is 200, remove the item at the given position. Every
 * subscription goes into one CompositeDisposable, which unsubscribe clears.
 */
package com.calrenex.mobile.ui.vacancies.list.invitations;

import android.util.Log;

import com.calrenex.mobile.data.repositories.InvitationsRepository;
import com.calrenex.mobile.ui.vacancies.model.InvitationResponse;
import com.calrenex.mobile.utils.SchedulerProvider;
import com.google.gson.JsonObject;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public class InvitationsPresenter implements InvitationsContract.Presenter {

    private InvitationsContract.View    view;
    private InvitationsRepository       repository;
    /**
     * Holds all in-flight subscriptions. clear() disposes them but leaves the container usable for
     * later requests.
     */
    private CompositeDisposable         disposables;
    private SchedulerProvider           schedulerProvider;

    public InvitationsPresenter(InvitationsContract.View view, final InvitationsRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        schedulerProvider = SchedulerProvider.getInstance();
    }

    @Override
    public void acceptInvitation(int position, int vacId, String vacTitle) {
        disposables.add(repository.acceptInvitation(vacId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                @Override
                public void onSuccess(@NonNull JsonObject jsonObject) {
                    int responseCode = jsonObject.get("responseCode").getAsInt();
                    if (responseCode == 200) {
                        // The toast comes before the removal. position is the index captured when
                        // the confirm dialog opened.
                        view.showSuccessAcceptMessage(vacTitle, vacId);
                        view.removeInvitationFromList(position);
                    } else {
                        view.showErrorAcceptMessage();
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    view.showErrorAcceptMessage();
                }
            }));
    }

    @Override
    public void fetchInvitations() {
        view.displayProgress();
        DisposableObserver<InvitationResponse> observer = repository
            .fetchInvitations()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(new DisposableObserver<InvitationResponse>() {
                @Override
                public void onNext(InvitationResponse invitationResponse) {
                    Log.i("InvitationsPresenter", "onNext: ");
                    // hideProgress also clears the footer item, so it runs before the list size is
                    // checked.
                    view.hideProgress();
                    boolean isInvitationsListEmpty = invitationResponse
                                                        .getInvitationData().size() == 0;
                    // An empty page shows the empty message but leaves the existing items and
                    // endless scrolling untouched.
                    if (isInvitationsListEmpty) {
                        view.showEmptyMessage();
                    } else {
                        // A page smaller than 20 is treated as the last one. For example, 12 items
                        // stops further loads, while exactly 20 keeps scrolling active.
                        if (invitationResponse.getInvitationData().size() < 20) view.disableEndlessScrolling();
                        view.hideEmptyMessage();
                        view.displayInvitations(invitationResponse.getInvitationData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.hideProgress();
                    view.showErrorMessage();
                }

                // hideProgress runs again here, which also covers a stream that completes without
                // ever emitting.
                @Override
                public void onComplete() {
                    Log.i("InvitationsPresenter", "onComplete: ");
                    view.hideProgress();
                }
            });
        disposables.add(observer);

    }

    @Override
    public void refreshInvitations() {
        view.displayProgress();
        DisposableObserver<InvitationResponse> observer = repository
            .fetchInvitations()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeWith(new DisposableObserver<InvitationResponse>() {
                @Override
                public void onNext(InvitationResponse invitationsResponse) {
                    Log.i("InvitationsPresenter", "onNext: ");
                    view.hideProgress();
                    boolean isInvitationsListEmpty = invitationsResponse
                                                    .getInvitationData().size() == 0;
                    if (isInvitationsListEmpty) {
                        // Even an empty refresh clears the old items, so invitations no longer
                        // returned disappear.
                        view.clearPreviousInvitations();
                        view.showEmptyMessage();
                    } else {
                        if (invitationsResponse.getInvitationData().size() < 20) view.disableEndlessScrolling();
                        view.hideEmptyMessage();
                        view.clearPreviousInvitations();
                        view.displayInvitations(invitationsResponse.getInvitationData());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.hideProgress();
                    view.showErrorMessage();
                }

                @Override
                public void onComplete() {
                    Log.i("InvitationsPresenter", "onComplete: ");
                    view.hideProgress();
                }
            });
        disposables.add(observer);
    }

    @Override
    public void refuseInvitation(int position, int vacId) {
        disposables.add(repository.refuseInvitation(vacId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(new DisposableSingleObserver<JsonObject>() {
                    @Override
                    public void onSuccess(@NonNull JsonObject jsonObject) {
                        int responseCode = jsonObject.get("responseCode").getAsInt();
                        if (responseCode == 200) {
                            view.showSuccessRefuseMessage();
                            view.removeInvitationFromList(position);
                        } else {
                            view.showErrorRefuseMessage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.showErrorRefuseMessage();
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}

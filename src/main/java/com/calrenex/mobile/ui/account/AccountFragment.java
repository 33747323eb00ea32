/*
 * Account screen that shows the stored salary and ready date in editable fields and hands edits to
 * AccountPresenter when Save is pressed. The host activity must implement MainContract.View,
 * because onAttach casts the context to it for toolbar updates. While a save runs, a spinner takes
 * the Save button's place, and results appear as snackbars.
 */
package com.calrenex.mobile.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.AccountRepository;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.BaseFragment;
import com.calrenex.mobile.ui.main.MainContract;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.widgets.SnackbarFactory;
import com.google.android.material.snackbar.Snackbar;

public class AccountFragment extends BaseFragment implements AccountContract.View {

  private AccountContract.Presenter presenter;

  private MainContract.View mainView;

  @BindView(R.id.account_field_salary) EditText etSalary;
  @BindView(R.id.account_field_ready_date) EditText etReadyDate;
  @BindView(R.id.account_btn_save) Button btnSave;
  @BindView(R.id.account_progress) ProgressBar progressSave;

  public static AccountFragment newInstance() {
    return new AccountFragment();
  }

  @Override public void displayProgress() {
    // INVISIBLE rather than GONE keeps the button's space, so swapping it with the spinner does
    // not shift the layout.
    btnSave.setVisibility(View.INVISIBLE);
    progressSave.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    btnSave.setVisibility(View.VISIBLE);
    progressSave.setVisibility(View.INVISIBLE);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the fragment is attached to an activity that does not implement
    // MainContract.View.
    this.mainView = (MainContract.View) context;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created in onCreate, before onViewCreated first uses it, so a single presenter serves every
    // view this fragment instance creates.
    presenter = new AccountPresenter(this, new AccountRepository(), new UserDataRepository());
  }

  @Override public void onDestroyView() {
    // Cancels any pending save before super clears the bound views, so a late callback does not
    // reach views that are already nulled.
    presenter.unsubscribe();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupToolbar();

    // A separate repository instance, not the presenter's, reads the stored values that prefill
    // the fields.
    UserDataRepository repo = new UserDataRepository();
    etSalary.setText(repo.getSalary());
    etReadyDate.setText(repo.getReadyDate());

    btnSave.setOnClickListener(view1 -> {
      // Connectivity is checked at click time; when offline, no request starts and no progress is
      // shown.
      if (InternetConnection.isNetworkAvailable(getContext())) {
        presenter.saveSalaryAndDate(etSalary.getText().toString(), etReadyDate.getText().toString());
      } else {
        showNoInternetError();
      }
    });
  }

  @Override public void setupToolbar() {
    mainView.clearToolbarSubtitle();
    mainView.setToolbarTitle("Account");
  }

  @Override public void showErrorMessage() {
    Snackbar snackbar = SnackbarFactory.getErrorSnackbar(getActivity());
    snackbar.setText(getString(R.string.message_request_error));
    snackbar.show();
  }

  @Override public void showNoInternetError() {
    Snackbar snackbar = SnackbarFactory.getErrorSnackbar(getActivity());
    snackbar.setText("No internet connection");
    snackbar.show();
  }

  @Override public void showSuccessMessage() {
    Snackbar snackbar = SnackbarFactory.getSuccessSnackbar(getActivity());
    snackbar.setText(getString(R.string.message_account_save_success));
    snackbar.show();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_account;
  }
}

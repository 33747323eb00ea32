/*
 * Screen that collects an email address and has DocumentsPresenter send documents to it, with or
 * without scans. The send button hides the keyboard, checks connectivity, then passes the typed
 * address and the scans checkbox, as 1 or 0, to the presenter. The presenter calls back into
 * displayProgress, hideProgress, the email error methods and the message methods. The host
 * activity must implement MainContract.View, because onAttach casts the context to it for toolbar
 * updates.
 */
package com.calrenex.mobile.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.DocumentsRepository;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.BaseFragment;
import com.calrenex.mobile.ui.main.MainContract;
import com.calrenex.mobile.utils.InternetConnection;
import com.calrenex.mobile.widgets.SnackbarFactory;
import com.google.android.material.snackbar.Snackbar;

public class DocumentsFragment extends BaseFragment implements DocumentsContract.View {

  /**
   * Created in onCreate and unsubscribed in onDestroyView, so a recreated view reuses the same
   * presenter instance.
   */
  private DocumentsContract.Presenter presenter;

  /**
   * The host activity, kept from onAttach and used only to set the toolbar title and subtitle.
   */
  private MainContract.View mainView;

  @BindView(R.id.send_docs_field_email) EditText etToEmail;
  @BindView(R.id.send_docs_checkbox_application_form) CheckBox chbApplication;
  @BindView(R.id.send_docs_checkbox_scans) CheckBox chbScans;
  @BindView(R.id.send_docs_btn_send) Button btnSend;
  @BindView(R.id.send_docs_progress) ProgressBar progressSendDocs;

  /**
   * Address captured at click time and reused in showSuccessMessage, so the message names what was
   * sent even if the field was edited meanwhile.
   */
  private String emailAddress;

  public static DocumentsFragment newInstance() {
    return new DocumentsFragment();
  }

  @Override public void clearEmailError() {
    etToEmail.setError(null);
  }

  /**
   * Swaps the button for the spinner; INVISIBLE keeps the button's space in the layout, so nothing
   * shifts.
   */
  @Override
  public void displayProgress() {
    btnSend.setVisibility(View.INVISIBLE);
    progressSendDocs.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    btnSend.setVisibility(View.VISIBLE);
    progressSendDocs.setVisibility(View.INVISIBLE);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host activity does not implement MainContract.View.
    this.mainView = (MainContract.View) context;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.i("DocumentsFragment", "onCreate: ");
    presenter = new DocumentsPresenter(this, new DocumentsRepository());
  }

  /**
   * Disposing before super stops any pending response from touching views that are about to be
   * torn down.
   */
  @Override public void onDestroyView() {
    presenter.unsubscribe();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);


    setupToolbar();

    btnSend.setOnClickListener(view1 -> {
      // Hides the soft keyboard first, but only when some view has focus, since the window token
      // comes from the focused view.
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      View currentFocus = getActivity().getCurrentFocus();
      if (currentFocus != null) {
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
      }
      // Without a network the click does nothing: there is no request and no message.
      if (InternetConnection.isNetworkAvailable(getContext())) {
        emailAddress = etToEmail.getText().toString();
        boolean checked = chbScans.isChecked();
        // The presenter takes the scans choice as an int, e.g. a ticked box sends 1.
        presenter.sendDocsToEmail(emailAddress, checked ? 1 : 0);
      }
    });

    // The keyboard's done, next or enter key routes to the same path as tapping send, via
    // performClick.
    etToEmail.setOnEditorActionListener((v, id, event) -> {
      if (id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_ACTION_NEXT) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        btnSend.performClick();
        return true;
      }
      return false;
    });

    // The application form is always included: it is ticked and cannot be unticked.
    chbApplication.setChecked(true);
    chbApplication.setEnabled(false);

    UserDataRepository repo = new UserDataRepository();

    // Users who are not gold cannot tick scans, so they always send 0 for withScans.
    if (!repo.isUserGold()) {
      chbScans.setEnabled(false);
    }
  }

  @Override public void setEmailError() {
    etToEmail.setError("This email is not valid");
  }

  @Override public void setupToolbar() {
    mainView.clearToolbarSubtitle();
    mainView.setToolbarTitle("Send Documents");
  }

  @Override public void showErrorMessage() {
    String message = getString(R.string.message_request_error);
    Snackbar snackbar = SnackbarFactory.getErrorSnackbar(getActivity());
    snackbar.setText(message);
    snackbar.show();
  }

  @Override public void showNoInternetError() {
  }

  @Override public void showSuccessMessage() {
    // Fills the resource's format argument with the address stored at the last send click.
    String message = getString(R.string.message_send_docs_success, emailAddress);

    Snackbar snackbar = SnackbarFactory.getSuccessSnackbar(getActivity());
    snackbar.setText(message);
    snackbar.show();

    // Clearing the field after success makes it ready for a new address.
    etToEmail.setText(null);
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_send_docs;
  }
}

/*
 * Hosts the navigation drawer and a single container into which each menu entry swaps its section
 * fragment. On first creation it shows the position groups section; on recreation the fragment
 * manager restores the fragment that was showing. It implements MainContract.View so that hosted
 * fragments can set the toolbar title and subtitle. Its log-out entry deletes the stored user and
 * returns to the login screen.
 */
package com.calrenex.mobile.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrenex.mobile.R;
import com.calrenex.mobile.data.repositories.UserDataRepository;
import com.calrenex.mobile.ui.account.AccountFragment;
import com.calrenex.mobile.ui.documents.DocumentsFragment;
import com.calrenex.mobile.ui.login.LoginActivity;
import com.calrenex.mobile.ui.open_vacancies_positions.VacanciesPositionFragment;
import com.calrenex.mobile.ui.vacancies.list.applied.ApplicantFragment;
import com.calrenex.mobile.ui.vacancies.list.invitations.InvitationsFragment;
import com.calrenex.mobile.utils.UserAvatarCropper;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements MainContract.View,
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar_main)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    private UserDataRepository userDataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the lookups need the inflated layout.
        ButterKnife.bind(this);
        userDataRepository = new UserDataRepository();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the drawer icon match whether the drawer is currently open or closed.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        setupUserHeader();

        // When savedInstanceState is present the fragment manager has already restored the
        // previous fragment, and replacing it here would discard it.
        if (savedInstanceState == null) {
            openSection(VacanciesPositionFragment.newInstance());
        }
    }

    private void setupUserHeader() {
        View header = navigationView.getHeaderView(0);
        TextView tvName = header.findViewById(R.id.tv_user_name);
        ImageView imgAvatar = header.findViewById(R.id.img_user_avatar);
        // If either name getter returns null, Java string concatenation shows the word null.
        tvName.setText(userDataRepository.getFirstName() + " " + userDataRepository.getLastName());
        // The avatar bitmap is built from the stored avatar hash.
        imgAvatar.setImageBitmap(new UserAvatarCropper(this).createUserAvatar(userDataRepository.getAvatarHash()));
    }

    private void openSection(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Popping the whole back stack, bottom entry included, drops drill-down screens such as a
        // group's open vacancies, so Back never leads into an older section.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // Replaced without addToBackStack, because sections are top-level screens.
        fragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes on every item, including unknown ones.
        drawerLayout.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_position_groups:
                openSection(VacanciesPositionFragment.newInstance());
                return true;
            case R.id.nav_my_vacancies:
                openSection(ApplicantFragment.newInstance());
                return true;
            case R.id.nav_invitations:
                openSection(InvitationsFragment.newInstance());
                return true;
            case R.id.nav_send_documents:
                openSection(DocumentsFragment.newInstance());
                return true;
            case R.id.nav_account:
                openSection(AccountFragment.newInstance());
                return true;
            case R.id.nav_log_out:
                // The local user is deleted before the login screen starts, and finish removes
                // this activity so Back cannot return to a signed-out screen.
                userDataRepository.deleteUser();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                return true;
        }
        // Returning false for an unknown id leaves that menu item unselected.
        return false;
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setToolbarSubtitle(String subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    @Override
    public void clearToolbarSubtitle() {
        // Passing null removes the subtitle.
        toolbar.setSubtitle(null);
    }
}

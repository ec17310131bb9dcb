/*
 * Checks an entered admin name and password against the pair delivered by LoginRepository. On a
 * match it records admin status and opens AdminActivity. The login button triggers checkPassword,
 * which trims both fields and passes the activity's CompositeDisposable to the repository, and
 * onDestroy clears that container. The listener's login callback compares the returned pair with
 * the typed text, and fail only shows a toast.
 */
package com.pelrilio.configff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ActivityLoginBinding;
import com.pelrilio.configff.listener.LoginListener;
import com.pelrilio.configff.repository.LoginRepository;
import com.pelrilio.configff.sharepreference.SaveSharePreference;

import io.reactivex.disposables.CompositeDisposable;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initMain();
    }

    private void initMain() {
        binding.btLogin.setOnClickListener(view -> checkPassword());
    }

    private void checkPassword() {

        // Both inputs are trimmed, so surrounding spaces never count; for example, " admin " is
        // compared as "admin".
        String userName = binding.etName.getText().toString().trim();
        String userPassword = binding.etPas.getText().toString().trim();

        LoginRepository.getInstance().login(userName, userPassword, disposable, new LoginListener() {
            @Override
            public void login(String name, String password) {
                // Both values must match exactly, including case. A mismatch in either one shows
                // the toast_admin message, and nothing is saved or opened.
                if (name.equals(userName) && password.equals(userPassword)) {
                    // The admin flag is saved before AdminActivity starts.
                    SaveSharePreference.getInstance().saveAccountAdmin(getApplication(), true);
                    startActivity(new Intent(getApplication(), AdminActivity.class));
                } else Toast.makeText(getApplication(), getResources().getString(R.string.toast_admin), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail() {
                Toast.makeText(getApplication(), getResources().getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes whatever the repository added to the shared container during login.
        disposable.clear();
    }
}

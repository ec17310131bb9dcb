/*
 * Collects a feedback message and hands it to the user's mail app. Each subject button stores a
 * localized subject string, and the send button checks the message before it builds a mailto
 * intent. The language is applied before inflation so that the layout reads its strings in the
 * chosen locale.
 */
package com.pelrilio.configff.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ActivityResponseBinding;
import com.pelrilio.configff.utilities.SetLanguage;

public class ResponseActivity extends AppCompatActivity {

    private ActivityResponseBinding binding;
    /**
     * Stays empty until a subject button is tapped. sendMail uses whatever was chosen last, so a
     * mail can go out with an empty subject.
     */
    private String subject = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetLanguage.getInstance().configLanguage(this);
        binding = ActivityResponseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initMain();
    }

    private void initMain() {
        binding.ivBackGuide.setOnClickListener(view -> onBackPressed());
        chooseSubject(binding.fbErrorApp, R.string.feedback_1);
        chooseSubject(binding.fbErrorGun, R.string.feedback_2);
        chooseSubject(binding.fbErrorOutfit, R.string.feedback_3);
        chooseSubject(binding.fbErrorGunMax, R.string.feedback_4);
        chooseSubject(binding.fbErrorOutfitMax, R.string.feedback_5);
        binding.ivSend.setOnClickListener(view -> sendMail());
    }

    private void chooseSubject(View button, int text) {
        // The string is resolved at tap time, so it follows the locale that was active when the
        // activity was created.
        button.setOnClickListener(view -> subject = getResources().getString(text));
    }

    private void sendMail() {
        String message = binding.etMessage.getText().toString().trim();
        // Blank or whitespace-only input is refused with a toast, because trim has already removed
        // surrounding spaces.
        if (message.equals("")) {
            Toast.makeText(this, getResources().getString(R.string.a_feedback), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto URI with ACTION_SENDTO limits the choice to apps that handle mailto. No
        // recipient is set, so the user picks one in the mail app.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(intent);
    }
}

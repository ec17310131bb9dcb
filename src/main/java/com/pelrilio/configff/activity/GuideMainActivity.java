/*
 * Shows the guide screen and picks the second and third guide images in one of two languages.
 * onCreate applies the configured language, then inflates the binding and runs initMain. A saved
 * language code decides the images, and the device locale is used only when that code is empty.
 * The back icon goes through the normal onBackPressed path.
 */
package com.pelrilio.configff.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrilio.configff.R;
import com.pelrilio.configff.databinding.ActivityGuideBinding;
import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.utilities.SetLanguage;

import java.util.Locale;

public class GuideMainActivity extends AppCompatActivity {

    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and before inflation, so the layout inflated below sees
        // whatever it configures.
        SetLanguage.getInstance().configLanguage(this);
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initMain();

        binding.ivBackGuide.setOnClickListener(view -> onBackPressed());
    }

    private void initMain() {
        String code = GetSharePreference.getInstance().getCode(this);
        // An empty code means no language was saved. Any non-empty code other than "vi" gets the
        // "en" images; for example, "fr" shows the en images.
        if (!code.equals("")) {
            if (code.equals("vi")) {
                binding.ivGuide2.setImageResource(R.drawable.ic_guide_second_vi);
                binding.ivGuide3.setImageResource(R.drawable.ic_guide_third_vi);
            } else {
                binding.ivGuide2.setImageResource(R.drawable.ic_guide_second_en);
                binding.ivGuide3.setImageResource(R.drawable.ic_guide_third_en);
            }
        } else {
            // The fallback compares the default locale's display-language name with the escaped
            // literal. Only an exact match picks the "vi" images, and every other locale gets
            // "en".
            if (Locale.getDefault().getDisplayLanguage().equals("Ti\u1ebfng Vi\u1ec7t")) {
                binding.ivGuide2.setImageResource(R.drawable.ic_guide_second_vi);
                binding.ivGuide3.setImageResource(R.drawable.ic_guide_third_vi);
            } else {
                binding.ivGuide2.setImageResource(R.drawable.ic_guide_second_en);
                binding.ivGuide3.setImageResource(R.drawable.ic_guide_third_en);
            }
        }
    }
}

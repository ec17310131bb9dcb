/*
 * Splash screen that records whether two game packages are installed and loads a Name from
 * GetNameRepository into a static field. It also animates a five-second progress bar, then shows
 * an app-open ad when one is available and moves to UserMainActivity. onCreate stores 90% of the
 * screen width in Constants.WIDTH_SCREEN_DIALOG, which later screens use to size their dialogs.
 * isExistFF, isExistFFMax and nameOnHosting are static, so other classes read them after this
 * screen is gone. The hand-off runs five seconds after the repository reports completion, through
 * the handler field that onDestroy empties.
 */
package com.pelrilio.configff.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrilio.configff.R;
import com.pelrilio.configff.ads.MyApplication;
import com.pelrilio.configff.databinding.ActivitySplatBinding;
import com.pelrilio.configff.listener.NameListener;
import com.pelrilio.configff.model.Name;
import com.pelrilio.configff.repository.GetNameRepository;
import com.pelrilio.configff.utilities.Constants;
import com.pelrilio.configff.utilities.GameExit;
import com.pelrilio.configff.utilities.SetLanguage;

import io.reactivex.disposables.CompositeDisposable;

public class SplatActivity extends AppCompatActivity {

    /**
     * Set by checkGameExist every time the splash is created.
     */
    public static boolean isExistFFMax;
    public static boolean isExistFF;
    /**
     * Starts as an empty Name, so readers get a non-null value even if the repository never
     * delivers one.
     */
    public static Name nameOnHosting = new Name();
    private Uri uriWeapon, uriOutfit;
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private long progress;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Handler handler = new Handler();
    private ActivitySplatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetLanguage.getInstance().configLanguage(this);
        binding = ActivitySplatBinding.inflate(getLayoutInflater());

        /* dialogs take 90% of the screen width */
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        double widthScreen = displayMetrics.widthPixels;
        // Example: a screen 1080 pixels wide gives (int)(1080 * 0.9) = 972 pixels.
        Constants.WIDTH_SCREEN_DIALOG = (int) (widthScreen * 0.9);

        setContentView(binding.getRoot());
        checkGameExist();
        getNameFile();
    }

    private void getNameFile() {

        // The timer starts before the request, so the bar animates independently of how long
        // loading takes.
        setProgressbar();

        GetNameRepository.getInstance().getValueName(disposable, new NameListener() {
            @Override
            public void get(Name name) {
                // Each delivered Name replaces the previous one, so the last one delivered wins.
                nameOnHosting = name;
            }

            @Override
            public void complete() {
                // The five-second delay counts from completion, not from onCreate. Posting to the
                // handler field lets onDestroy cancel it if the splash is destroyed first.
                handler.postDelayed(SplatActivity.this::initAdsAndStartActivity, 5000);
            }
        });
    }

    private void setProgressbar() {
        new CountDownTimer(5000L, 50L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer ticks every 50 ms over 5000 ms, so millisUntilFinished / 50 falls from
                // about 99 to 0. For example, 4950 ms left gives 100 - (99 + 1) = 0, and 49 ms
                // left gives 100 - (0 + 1) = 99.
                progress = 100 - ((millisUntilFinished / 50) + 1);
                binding.pb.setProgress((int) progress);
            }

            @Override
            public void onFinish() {
                // Only the label changes here. progress is reset, but the bar is not redrawn, so
                // it keeps its last value.
                progress = 0;
                binding.tvLoading.setText(getResources().getString(R.string.done));
            }
        }.start();
    }

    private void initAdsAndStartActivity() {
        Application application = getApplication();

        // Without the custom application class, no ad is tried and navigation continues at once.
        if (!(application instanceof MyApplication)) {
            startNewActivity();
            return;
        }

        ((MyApplication) application).showAdIfAvailable(SplatActivity.this,
                () -> startNewActivity());
    }

    private void startNewActivity() {
        Intent intent = new Intent(SplatActivity.this, UserMainActivity.class);
        intent.putExtra("uriWeapon", String.valueOf(uriWeapon));
        intent.putExtra("uriOutfit", String.valueOf(uriOutfit));
        intent.putExtra("name", nameOnHosting);

        startActivity(intent);

        // This is a local Handler, not the field, so onDestroy does not cancel it. After two
        // seconds, finishAffinity closes the splash and any same-affinity activities below it in
        // the task.
        Handler handler = new Handler();
        handler.postDelayed(() -> finishAffinity(), 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
        // Drops the pending hand-off if the splash goes away before it runs.
        handler.removeCallbacksAndMessages(null);
    }

    private void checkGameExist() {
        GameExit gameExit = new GameExit();
        // Both results are stored in the static flags for other screens to read.
        isExistFF = gameExit.isPackageExisted(this, "com.dts.freefireth");
        isExistFFMax = gameExit.isPackageExisted(this, "com.dts.freefiremax");
    }
}

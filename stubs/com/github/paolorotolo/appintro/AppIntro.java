// Small replacement for the AppIntro library (no registry here serves a version on AndroidX),
// written from IntroActivity, its only caller: slides one at a time and a bottom bar. Views are
// built in code, so it needs no resources.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the added slides one at a time above a bottom bar: Skip (only when asked), then Next
 * until the last slide and Done on it. Subclasses add their slides in onCreate.
 */
public class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current;
    private FrameLayout container;
    private LinearLayout bar;
    private View separator;
    private Button skipButton;
    private Button nextButton;
    private boolean progressButtonEnabled = true;
    private boolean doneButtonShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        container = new FrameLayout(this);
        container.setId(View.generateViewId());

        separator = new View(this);
        separator.setBackgroundColor(Color.WHITE);

        skipButton = new Button(this);
        skipButton.setText("SKIP");
        // Skip starts hidden here until showSkipButton(true) is called, whereas the AppIntro
        // library shows it by default.
        skipButton.setVisibility(View.INVISIBLE);
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));

        nextButton = new Button(this);
        // Slides advance only through this button. AppIntro pages its slides in a ViewPager, so
        // there they can also be swiped, but this stub has no swiping and no page indicator.
        nextButton.setOnClickListener(v -> {
            if (current < slides.size() - 1) {
                Fragment oldFragment = currentSlide();
                current++;
                showCurrent();
                updateButtons();
                onSlideChanged(oldFragment, currentSlide());
            } else {
                onDonePressed(currentSlide());
            }
        });

        bar = new LinearLayout(this);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.addView(skipButton);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(nextButton);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateButtons();
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (slides.size() == 1) {
            showCurrent();
        }
        updateButtons();
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButtonEnabled = enabled;
        updateButtons();
    }

    public void showDoneButton(boolean show) {
        doneButtonShown = show;
        updateButtons();
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    private Fragment currentSlide() {
        return slides.get(current);
    }

    private void showCurrent() {
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), currentSlide())
                .commit();
    }

    private void updateButtons() {
        boolean last = current >= slides.size() - 1;
        nextButton.setText(last ? "DONE" : "NEXT");
        nextButton.setVisibility(progressButtonEnabled && (!last || doneButtonShown) ? View.VISIBLE : View.INVISIBLE);
    }
}

// Small replacement for the AppIntro library (no registry here serves a version on AndroidX),
// written from IntroActivity, its only caller: slides one at a time and a bottom bar. Views are
// built in code, so it needs no resources.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

/** One slide: its title, image and description on its background colour. */
public class AppIntroFragment extends Fragment {

    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String IMAGE = "image";
    private static final String BG_COLOR = "bg_color";

    public static AppIntroFragment newInstance(SliderPage sliderPage) {
        Bundle args = new Bundle();
        args.putCharSequence(TITLE, sliderPage.getTitle());
        args.putCharSequence(DESCRIPTION, sliderPage.getDescription());
        args.putInt(IMAGE, sliderPage.getImageDrawable());
        args.putInt(BG_COLOR, sliderPage.getBgColor());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int padding = (int) (24 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(args.getInt(BG_COLOR));

        layout.addView(text(args.getCharSequence(TITLE), 26));

        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt(IMAGE));
        image.setPadding(0, padding, 0, padding);
        layout.addView(image);

        layout.addView(text(args.getCharSequence(DESCRIPTION), 16));
        return layout;
    }

    private TextView text(CharSequence words, float size) {
        TextView view = new TextView(getContext());
        view.setText(words);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}

/*
 * Builds a swipeable pager whose page count is the length of the titles array. Each page is
 * inflated when the pager asks for it and filled with the title and description at the same index,
 * so descriptions must be at least as long as titles.
 */
package com.telbenex.dont.app.touch.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the tips, one pager_item each, from the string arrays "titles" and "descriptions".
 */
public class Tips extends AppCompatActivity {

    ViewPager viewPager;
    String[] titles, descriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        // Both arrays are loaded before the adapter is set, because every adapter call reads them
        // from the enclosing fields.
        titles = getResources().getStringArray(R.array.titles);
        descriptions = getResources().getStringArray(R.array.descriptions);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // A page is keyed by its inflated view itself, since instantiateItem returns that
                // view as the page object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = LayoutInflater.from(Tips.this).inflate(R.layout.pager_item, container, false);
                ((TextView) item.findViewById(R.id.title)).setText(titles[position]);
                ((TextView) item.findViewById(R.id.descp)).setText(descriptions[position]);
                // Inflating with attachToRoot false leaves the view detached, so it is added here;
                // destroyItem later removes the same view when the pager drops the page.
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}

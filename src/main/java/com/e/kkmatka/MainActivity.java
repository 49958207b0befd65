/*
 * Hosts the three main tabs in one container. HomeFragment is shown at first launch; the bottom
 * navigation replaces the content with a new StarlineFragment, SliderFragment or HomeFragment.
 * Each change replaces the container's fragment.
 */
package com.e.kkmatka;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.home.SliderFragment;
import app.home.StarlineFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen: HomeFragment first, StarlineFragment and SliderFragment from the bottom
 * navigation.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.bottomnav);
        navigation.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any item other than starline or slider falls back to HomeFragment. A new fragment is
            // made on every selection, so a tab reloads its data each time.
            show(id == R.id.nav_starline ? new StarlineFragment() : id == R.id.nav_slider ? new SliderFragment() : new HomeFragment());
            // Returning true marks the tapped item as selected.
            return true;
        });
        // After recreation the fragment manager restores the shown fragment, so adding Home again
        // would stack a second one.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace removes the fragment in R.id.container first, so only one tab is ever attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

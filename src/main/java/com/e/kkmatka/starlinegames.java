package com.e.kkmatka;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the app's menus; its screen is its manifest label.
 */
public final class starlinegames extends AppCompatActivity {
}

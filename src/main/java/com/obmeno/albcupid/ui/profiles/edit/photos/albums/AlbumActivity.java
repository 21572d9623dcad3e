package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.base.BaseActivity;

/**
 * Hosts the album list in fragment_container. Opening an album replaces it with the album's
 * photos on the back stack.
 */
public class AlbumActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        setUp();
    }

    @Override
    public void setUp() {
        // Added only on a fresh start; after a restart the fragment manager restores its fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, AlbumFragment.newInstance())
                    .commit();
        }
    }
}

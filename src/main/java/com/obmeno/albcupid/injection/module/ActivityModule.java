/*
 * Holds the activity that the per-activity factories hand out as activity and Context.
 */
package com.obmeno.albcupid.injection.module;

import androidx.appcompat.app.AppCompatActivity;

@dagger.Module
public class ActivityModule {

    public AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }
}

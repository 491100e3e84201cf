/*
 * An activity that only inflates activity_person_update as its content, with no presenter,
 * bindings, listeners or data loading.
 */
package com.iss.androidoa.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.iss.androidoa.R;

public class PersonUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_update);
    }
}

/*
 * Shows the f_message layout and adds no other behaviour; the layout is inflated with no parent
 * view.
 */
package com.iss.androidoa.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.iss.androidoa.R;

public class MessagesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_message,null);
        return view;
    }
}

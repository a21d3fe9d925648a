package com.zenvara.tennis.coach.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvara.tennis.coach.adapter.YuYueDataAdapter;
import com.zenvara.tennis.coach.util.YuYueListener;
import com.zenvara.tennis.http.entity.DateWeather;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the lesson-booking date strip: up to seven dates (argument "list") in a row.
 * Tapping a date selects it and hands it to the screen (YuYueListener.backData).
 */
public class YuYueShangKeFragment extends Fragment {

    private YuYueDataAdapter adapter;
    private final List<DateWeather> dates = new ArrayList<>();

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().getSerializable("list") != null) {
            dates.clear();
            dates.addAll((List<DateWeather>) getArguments().getSerializable("list"));
        }
        final RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 7));
        adapter = new YuYueDataAdapter(inflater.getContext(), dates);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        adapter.setCur(position);
                        if (getActivity() instanceof YuYueListener) {
                            ((YuYueListener) getActivity()).backData(dates.get(position).getDate());
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
        return recyclerView;
    }
}

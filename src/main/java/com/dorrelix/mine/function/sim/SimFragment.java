/*
 * Shows the SIM entries in a vertical RecyclerView with divider lines. The presenter arrives
 * through setPresenter during the activity's injection. When the view is created, the fragment
 * builds its adapter and asks the presenter to start, and the presenter pushes the list back
 * through setSimList, which hands it to the adapter.
 */
package com.dorrelix.mine.function.sim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Sim;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;

import dagger.internal.Preconditions;

import java.util.List;

public class SimFragment extends BaseFragment implements SimContract.View {
    private SimContract.Presenter mPresenter;
    private SimListAdapter mSimListAdapter;

    @BindView(2131427893)
    RecyclerView mRecyclerView;

    public static SimFragment newInstance() {
        Bundle args = new Bundle();
        SimFragment fragment = new SimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_simple_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));

        // The adapter must exist before start() runs, because start calls setSimList right away
        // and that writes into mSimListAdapter. mPresenter must already have been set through
        // setPresenter, or this call fails with a null reference.
        mSimListAdapter = new SimListAdapter();
        mPresenter.start();
        mRecyclerView.setAdapter(mSimListAdapter);
    }

    @Override
    public void setSimList(List<Sim> simList) {
        mSimListAdapter.setData(simList);
    }

    @Override
    public void setPresenter(@NonNull SimContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }
}

/*
 * Shows the service entries in a vertical RecyclerView with divider lines. The presenter reaches
 * this fragment through setPresenter during injection. Once the view exists, onViewCreated creates
 * the adapter and calls start, and the presenter answers at once with setServiceList, which hands
 * the list to the adapter.
 */
package com.dorrelix.mine.function.service;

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
import com.dorrelix.mine.bean.Service;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;

import dagger.internal.Preconditions;

import java.util.List;

public class ServiceFragment extends BaseFragment implements ServiceContract.View {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private ServiceListAdapter mServiceListAdapter;
    private ServiceContract.Presenter mPresenter;

    /**
     * The arguments are an empty Bundle, so the fragment takes no inputs.
     */
    public static ServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(bundle);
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
        // The adapter must exist before start, because start calls setServiceList straight away
        // and that writes into mServiceListAdapter. mPresenter must already have been set by
        // injection, or start throws a NullPointerException.
        mServiceListAdapter = new ServiceListAdapter();

        mPresenter.start();
        mRecyclerView.setAdapter(mServiceListAdapter);
    }

    @Override
    public void setServiceList(List<Service> serviceList) {
        mServiceListAdapter.setData(serviceList);
    }

    @Override
    public void setPresenter(@NonNull ServiceContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }
}

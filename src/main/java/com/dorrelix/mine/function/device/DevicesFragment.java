/*
 * Shows the device list in a RecyclerView and acts as the contract's view. It receives its
 * presenter through setPresenter, asks it to start on every resume, and hands the adapter each
 * list the presenter delivers. setDeviceList relies on the adapter and decorated layout created in
 * onViewCreated.
 */
package com.dorrelix.mine.function.device;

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
import com.dorrelix.mine.R2;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.DeviceInfo;

import dagger.internal.Preconditions;

import java.util.List;

public class DevicesFragment extends BaseFragment implements DevicesContract
        .View {
    @BindView(R2.id.rv_list)
    RecyclerView mRecyclerView;

    private DevicesContract.Presenter mDevicesPresenter;

    private DeviceListAdapter mDeviceListAdapter;

    public DevicesFragment() {
        // Requires empty public constructor
    }

    /**
     * The arguments are an empty Bundle, so the fragment carries no settings of its own.
     */
    public static DevicesFragment newInstance() {
        Bundle        args              = new Bundle();
        DevicesFragment familyInfoFragment = new DevicesFragment();
        familyInfoFragment.setArguments(args);
        return familyInfoFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_simple_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color
                .module_mine_line_e0e0e0,1));
        mDeviceListAdapter = new DeviceListAdapter();
        mRecyclerView.setAdapter(mDeviceListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter must already be set, which the activity's injection in onCreate provides;
        // each resume reloads the list from the database.
        mDevicesPresenter.start();
    }

    @Override
    public void setDeviceList(List<DeviceInfo> deviceInfoList) {
        // The whole data set is handed to the adapter and every row is redrawn.
        mDeviceListAdapter.setData(deviceInfoList);
        mDeviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(@NonNull DevicesContract.Presenter presenter) {
        // A null presenter throws here instead of failing later in onResume.
        mDevicesPresenter = Preconditions.checkNotNull(presenter);
    }
}

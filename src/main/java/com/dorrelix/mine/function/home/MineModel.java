package com.dorrelix.mine.function.home;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Mine;
import com.lk.baselibrary.MyApplication;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The rows of the Mine menu; HomeListHolder opens a screen by the row's id.
 */
class MineModel {

    @Inject
    MineModel() {
    }

    /**
     * Answers on the calling thread before returning, always with seven rows. Reordering rows only
     * moves them. Changing an id changes which screen the row opens.
     */
    void loadMineList(LoadMineListCallback callback) {
        callback.onSuccess(Arrays.asList(
                new Mine("1", getStrFromResId(R.string.module_mine_my_info)),
                new Mine("2", getStrFromResId(R.string.module_mine_device_info)),
                new Mine("3", getStrFromResId(R.string.module_mine_help)),
                new Mine("4", getStrFromResId(R.string.module_mine_set_sim_card)),
                new Mine("5", getStrFromResId(R.string.module_mine_feedback)),
                new Mine("6", getStrFromResId(R.string.module_mine_service)),
                new Mine("7", getStrFromResId(R.string.module_mine_about2))));
    }

    /**
     * Reads through the application context, so MyApplication.onCreate must have run. Titles
     * follow the app's locale at load time.
     */
    private String getStrFromResId(int strId) {
        return MyApplication.getContext().getString(strId);
    }

    interface LoadMineListCallback {
        void onSuccess(List<Mine> mineList);
    }
}

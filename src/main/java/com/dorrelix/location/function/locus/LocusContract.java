/*
 * Pairs the locus view with its presenter. The presenter holds the Amount being shown, and the
 * view takes a list of Locus records and a map camera target with a zoom level.
 */
package com.dorrelix.location.function.locus;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.base.BasePresenter;
import com.dorrelix.location.base.BaseView;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

interface LocusContract {

    interface View extends BaseView<Presenter> {

        void showLocus(List<Locus> locusList);

        void setMapCamera(LatLng latLng, float zoom);
    }

    interface Presenter extends BasePresenter {

        void setAmount(Amount amount);

        Amount getAmount();
    }
}

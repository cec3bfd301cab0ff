package com.midezo.adddevice.activity.import_address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks the country of a phone number from the server's list. The pick goes back as extras
 * "address" (the country) and "phone" (its area code); started with extra "register" it also
 * becomes the country the register screens start with.
 */
public class ChoiceAddressActivity extends RxBaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        listView = findViewById(R.id.lv_country);
        // Builds its own net API from AppComponent's Retrofit, since daggerInit injects nothing.
        // bindToLifecycle ends the request at the matching lifecycle event, so a response that
        // arrives after the screen is gone is not delivered. The list stays empty until the
        // response arrives.
        new BaseModule().provideNetApi(MyApplication.getAppComponent().provideRetrofit()).getCountry()
                .compose(this.<CountryBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CountryBean>() {
                    @Override
                    public void onSuccess(CountryBean response) {
                        listView.setAdapter(new ArrayAdapter<>(ChoiceAddressActivity.this,
                                android.R.layout.simple_list_item_1, response.getData()));
                    }
                });
        // Items are CountryBean.Country because the adapter holds the response list directly. Each
        // row's text comes from Country.toString.
        listView.setOnItemClickListener((parent, view, position, id) ->
                choose((CountryBean.Country) parent.getItemAtPosition(position)));
    }

    private void choose(CountryBean.Country country) {
        // Only the register flow saves the choice in SpHelper; other callers get it only through
        // the result.
        if (getIntent().getBooleanExtra("register", false)) {
            SpHelper spHelper = SpHelper.init(this);
            spHelper.putString(SpHelper.ADDRESS, country.getName());
            spHelper.putString(SpHelper.COUNTRY_CODE, country.getCode());
        }
        // "phone" carries the bare code, without the "+" that the list row shows.
        setResult(RESULT_OK, new Intent().putExtra("address", country.getName()).putExtra("phone", country.getCode()));
        finish();
    }

    /**
     * Empty because this screen uses no injection.
     */
    @Override
    public void daggerInit() {
    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.choose_country);
    }
}

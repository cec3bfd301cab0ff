package com.midezo.deviceinfo.activity.relationship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Picks the user's relationship to the child: a portrait from the grid and a name (the portrait's
 * or a typed one). Returns "img_id" (the portrait), "name" and "relation_id" (the server's code).
 * Opened with "relation_name" and "relationship_image_id" (a code) preselected.
 */
public class RelationshipActivity extends BasePresenterActivity<RelationshipPresenter> implements TitlebarView.BtnClickListener {

    /**
     * click_map, unclick_map, relation and the relationship9 names must all list the nine
     * portraits in the same grid order.
     */
    private final int[] click_map = {R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_relative_head_portrait};
    private final int[] unclick_map = {R.mipmap.icon_unclick_father_head_portrait, R.mipmap.icon_unclick_mother_head_portrait,
            R.mipmap.icon_unclick_uncle_head_portrait, R.mipmap.icon_unclick_aunt_head_portrait,
            R.mipmap.icon_unclick_grandfatherr_head_portrait, R.mipmap.icon_unclick_grandmotherr_head_portrait,
            R.mipmap.icon_unclick_grandfa_head_portrait, R.mipmap.icon_unclick_grandmo_head_portrait,
            R.mipmap.icon_unclick_relative_head_portrait};
    /** The server's relationship code of each grid position. */
    private final int[] relation = {1, 2, 7, 8, 3, 4, 5, 6, 9};

    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    Picasso picasso;

    /**
     * The default is the last portrait, code 9.
     */
    private int position = relation.length - 1;
    private int[] shown;
    private String[] names;
    private GridViewAdapter adapter;
    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);
        DaggerRelationshipComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        names = getResources().getStringArray(R.array.relationship9);
        // The extra is a relationship code, not a resource id. An unknown code keeps the default
        // last portrait.
        int code = getIntent().getIntExtra("relationship_image_id", relation[position]);
        for (int i = 0; i < relation.length; i++) {
            if (relation[i] == code) {
                position = i;
            }
        }
        etName = findViewById(R.id.et_relation_name);
        String name = getIntent().getStringExtra("relation_name");
        // A missing or empty name falls back to the portrait's own name.
        etName.setText(TextUtils.isEmpty(name) ? names[position] : name);
        // This is a copy, so highlighting never alters unclick_map. Later it is only rewritten in
        // place, because this array is the one given to the adapter.
        shown = unclick_map.clone();
        adapter = new GridViewAdapter(shown, names, this);
        GridView grid = findViewById(R.id.gv_relationship);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, index, id) -> select(index));
        // If the passed name equals any portrait's name, this replaces it with the preselected
        // portrait's name. A name the user typed is kept.
        select(position);
        titlebarView.setRightBtnText(true, R.string.sure);
        titlebarView.setTitleBarClickListener(this);
    }

    /** Highlights the portrait; a name that is one of the portraits' names follows the choice. */
    private void select(int index) {
        // Only a name still equal to one of the portrait names is replaced, so a custom name
        // survives changing portraits.
        if (Arrays.asList(names).contains(etName.getText().toString().trim())) {
            etName.setText(names[index]);
        }
        // Resets every cell to the plain image before highlighting the chosen one.
        System.arraycopy(unclick_map, 0, shown, 0, shown.length);
        shown[index] = click_map[index];
        position = index;
        adapter.setClickPosition(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getTitleText() {
        return R.string.relationship_title;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        String name = etName.getText().toString().trim();
        // A name of only spaces counts as empty after trim.
        if (name.isEmpty()) {
            ToastUtil.showShortToast(R.string.relationship_name_empty);
            return;
        }
        // "img_id" is the highlighted drawable resource, while "relation_id" is the code form that
        // "relationship_image_id" takes on the way in.
        setResult(RESULT_OK, new Intent().putExtra("img_id", click_map[position])
                .putExtra("name", name).putExtra("relation_id", relation[position]));
        finish();
    }
}

/*
 * Lists SOS phone numbers as editable rows, each a KeyValueView with a number-only input field.
 * Text typed in a row is written straight back into that row's SosNumber, so the list given to the
 * constructor holds the edits. A tap on a value focuses its field and opens the keyboard.
 */
package com.midezo.deviceinfo.adpter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.adapter.BaseAdapter;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

public class SosNumberAdapter extends BaseAdapter<SosNumber> {


    public SosNumberAdapter(Context context, List<SosNumber> mData) {
        super(context, mData);
    }

    @Override
    protected BaseViewHolder getHolder(ViewGroup parent, int viewType) {
        return new SosNumberHolder(mInflater.inflate(R.layout.holder_sos_number, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SosNumberHolder newHolder = (SosNumberHolder) holder;
        // With more than one number, each label ends with its 1-based position, so the third row
        // shows the key text followed by 3. A single number shows the bare key.
        if (mData.size() > 1) {
            newHolder.kvvItem.setKey(UIUtils.getString(context, R.string.sos_number_key) + (position + 1));
            newHolder.kvvItem.setHint(UIUtils.getString(context, R.string.sos_number_key) + (position + 1));
        } else {
            newHolder.kvvItem.setKey(R.string.sos_number_key);
        }
        newHolder.kvvItem.setValue(mData.get(position).getPhone());
    }

    public class SosNumberHolder extends BaseAdapter.BaseViewHolder implements KeyValueView.OnValueClickListener {

        @BindView(R.id.sos_number_kvv)
        public KeyValueView kvvItem;

        public SosNumberHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so the listeners are set once per holder and serve every
            // position the holder is later bound to.
            initView();
        }

        private void initView() {
            kvvItem.setOnValueClickListener(this);
            kvvItem.setEtValueVisible(View.VISIBLE);
            kvvItem.setTvValueVisible(View.INVISIBLE);
            kvvItem.getEtView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            kvvItem.setOnTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is read on each change, so a recycled holder writes to the item
                    // it currently shows.
                    mData.get(getAdapterPosition()).setPhone(s.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            kvvItem.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);
            UIUtils.etInputLimited(kvvItem.getEtView(), 15,null);

        }

        /**
         * Focuses the edit field and opens the keyboard. The view's context must be an Activity
         * for the cast.
         */
        @Override
        public void onValueClick(KeyValueView view) {
            view.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) view.getContext());
        }
    }

}

/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): the served AAR is built on
 * the old support library. A Dialog built by MaterialDialog.Builder with the parts the app uses:
 * title, content, an input field (with allowed length), a list (plain, single or multi choice),
 * a custom view, a progress bar and the positive / negative buttons with their callbacks. A button
 * or plain-list tap dismisses the dialog unless autoDismiss(false).
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialDialog extends Dialog {

    private final Builder builder;
    private EditText input;
    private ListView list;
    private Button positive;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(buildView());
    }

    private View buildView() {
        Context context = builder.context;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(18);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setPadding(0, pad / 2, 0, pad / 2);
            root.addView(content);
        }
        if (builder.inputCallback != null) {
            input = new EditText(context);
            input.setHint(builder.inputHint);
            input.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                input.setInputType(builder.inputType);
            }
            root.addView(input);
        }
        if (builder.items != null) {
            list = new ListView(context);
            int layout = android.R.layout.simple_list_item_1;
            if (builder.singleChoiceCallback != null) {
                list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                layout = android.R.layout.simple_list_item_single_choice;
            } else if (builder.multiChoiceCallback != null) {
                list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                layout = android.R.layout.simple_list_item_multiple_choice;
            }
            list.setAdapter(new ArrayAdapter<>(context, layout, builder.items));
            if (builder.selectedIndex >= 0) {
                list.setItemChecked(builder.selectedIndex, true);
            }
            if (builder.selectedIndices != null) {
                for (Integer i : builder.selectedIndices) {
                    list.setItemChecked(i, true);
                }
            }
            list.setOnItemClickListener((parent, view, position, id) -> onItemClick(view, position));
            root.addView(list);
        }
        if (builder.customView != null) {
            View custom = builder.customView;
            if (builder.wrapInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(custom);
                custom = scroll;
            }
            root.addView(custom);
        }
        if (builder.progress) {
            ProgressBar bar = builder.horizontalProgress
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) : new ProgressBar(context);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.progressMax);
            root.addView(bar);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(android.view.Gravity.END);
        if (builder.negativeText != null) {
            buttons.addView(button(builder.negativeText, builder.negativeColor, v -> onButton(DialogAction.NEGATIVE)));
        }
        if (builder.positiveText != null) {
            positive = button(builder.positiveText, builder.positiveColor, v -> onButton(DialogAction.POSITIVE));
            buttons.addView(positive);
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (input != null) {
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkInput();
                }
            });
            checkInput();
        }
        return root;
    }

    private Button button(CharSequence text, int color, View.OnClickListener listener) {
        Button button = new Button(builder.context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * The positive button is off while the input is empty (unless allowed) or outside its range.
     */
    private void checkInput() {
        if (positive == null) {
            return;
        }
        int length = input.length();
        boolean ok = (builder.allowEmptyInput || length > 0)
                && length >= builder.inputMin && (builder.inputMax <= 0 || length <= builder.inputMax);
        positive.setEnabled(ok);
    }

    private void onItemClick(View view, int position) {
        CharSequence text = builder.items.get(position);
        if (builder.listCallback != null) {
            builder.listCallback.onSelection(this, view, position, text);
        } else if (builder.singleChoiceCallback != null && builder.positiveText == null) {
            builder.singleChoiceCallback.onSelection(this, view, position, text);
        } else {
            return;
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void onButton(DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            if (input != null) {
                builder.inputCallback.onInput(this, input.getText());
            }
            if (builder.singleChoiceCallback != null && builder.positiveText != null) {
                int index = list.getCheckedItemPosition();
                builder.singleChoiceCallback.onSelection(this, null, index,
                        index < 0 ? null : builder.items.get(index));
            }
            if (builder.multiChoiceCallback != null) {
                List<Integer> checked = new ArrayList<>();
                List<CharSequence> texts = new ArrayList<>();
                for (int i = 0; i < builder.items.size(); i++) {
                    if (list.isItemChecked(i)) {
                        checked.add(i);
                        texts.add(builder.items.get(i));
                    }
                }
                builder.multiChoiceCallback.onSelection(this, checked.toArray(new Integer[0]), texts.toArray(new CharSequence[0]));
            }
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, which);
            }
        } else if (builder.onNegative != null) {
            builder.onNegative.onClick(this, which);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int positiveColor;
        private int negativeColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private boolean canceledOnTouchOutside = true;
        private boolean autoDismiss = true;
        private List<CharSequence> items;
        private ListCallback listCallback;
        private ListCallbackSingleChoice singleChoiceCallback;
        private int selectedIndex = -1;
        private ListCallbackMultiChoice multiChoiceCallback;
        private Integer[] selectedIndices;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean allowEmptyInput;
        private InputCallback inputCallback;
        private int inputType = -1;
        private int inputMin;
        private int inputMax = -1;
        private View customView;
        private boolean wrapInScroll;
        private boolean progress;
        private boolean indeterminate;
        private int progressMax;
        private boolean horizontalProgress;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@StringRes int title) {
            return title(context.getText(title));
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@StringRes int content) {
            return content(context.getText(content));
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@StringRes int text) {
            return positiveText(context.getText(text));
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@StringRes int text) {
            return negativeText(context.getText(text));
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColor(@ColorInt int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(@ColorInt int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder positiveColorRes(@ColorRes int color) {
            return positiveColor(ContextCompat.getColor(context, color));
        }

        public Builder negativeColorRes(@ColorRes int color) {
            return negativeColor(ContextCompat.getColor(context, color));
        }

        /**
         * Colour of the input line, choice marks and progress; the platform widgets keep their own.
         */
        public Builder widgetColorRes(@ColorRes int color) {
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder items(@ArrayRes int items) {
            return items(context.getResources().getTextArray(items));
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, @NonNull ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            this.multiChoiceCallback = callback;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, @NonNull InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        /**
         * Allowed input length; a max of 0 or less means no limit.
         */
        public Builder inputRange(int minLength, int maxLength) {
            this.inputMin = minLength;
            this.inputMax = maxLength;
            return this;
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            // A view reused from an earlier dialog leaves it first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            this.customView = view;
            this.wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.horizontalProgress = horizontal;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}

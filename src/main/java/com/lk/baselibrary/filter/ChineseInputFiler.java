/*
 * Blocks emoji and Chinese characters in an EditText. Each insertion is checked with
 * TextCompierUtil, and rejected text is replaced by an empty string.
 */
package com.lk.baselibrary.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.lk.baselibrary.utils.TextCompierUtil;

public class ChineseInputFiler implements InputFilter {
    private EditText edittext;

    public ChineseInputFiler(EditText edittext){
        this.edittext=edittext;
    }
    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        char[] buffer=(edittext.getText().toString()+charSequence.toString()).toCharArray();
        // Reject emoji and Chinese input by replacing it with nothing
        if(TextCompierUtil.isEmoji(charSequence.toString())){
            return "";
        }
        if(TextCompierUtil.isInChinese(charSequence.toString())) {
            return "";
        }
        // Returning null tells Android to keep the inserted text unchanged.
        return null;
    }
}

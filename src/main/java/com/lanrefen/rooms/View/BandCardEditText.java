/*
 * Formats typed card digits into groups of four and, once at least 16 digits are present, matches
 * them against a fixed prefix table to report a bank name or a failure. afterTextChanged strips
 * everything but digits, rebuilds the grouped text, and writes it back only if it differs. It then
 * calls check with the bare digits, and the formatting flag guards the nested callback that the
 * write-back triggers.
 */
package com.lanrefen.rooms.View;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 银行卡号输入框：每 4 位加一个空格；输满卡号后按卡号前缀认出发卡行，回调 success/failure
 */
public class BandCardEditText extends AppCompatEditText {
    /**
     * 常见借记卡卡号前缀（BIN）与银行
     */
    private static final String[][] BINS = {
            {"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621661", "中国银行"},
            {"621700", "中国建设银行"}, {"622262", "交通银行"}, {"622588", "招商银行"},
            {"621799", "中国邮政储蓄银行"},
    };
    private BankCardListener listener;
    /**
     * This is true only while afterTextChanged rewrites the text itself, so the re-entrant call
     * returns at once.
     */
    private boolean formatting;

    public interface BankCardListener {
        void success(String bankName);

        void failure();
    }

    public BandCardEditText(Context context) {
        this(context, null);
    }

    public BandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 电话键盘：数字外还允许分组用的空格
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // For example, input 622202123 gives the digits 622202123 and the grouped text
                // 6222 0212 3.
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Comparing first avoids a rewrite and a re-entry when the text is already
                // grouped.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
                // check runs on every edit, so with 16 or more digits the listener is called again
                // for each digit added or removed.
                check(digits);
            }
        });
    }

    public void setBankCardListener(BankCardListener listener) {
        this.listener = listener;
    }

    private void check(String digits) {
        // With fewer than 16 digits, or with no listener, nothing is reported.
        if (listener == null || digits.length() < 16) {
            return;
        }
        // Prefixes are tried in table order and the first match wins; 6222021234567890 reports the
        // name paired with 622202.
        for (String[] bin : BINS) {
            if (digits.startsWith(bin[0])) {
                listener.success(bin[1]);
                return;
            }
        }
        listener.failure();
    }
}

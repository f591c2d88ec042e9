/*
 * Lets the user withdraw GTT up to a balance passed in by the caller, acting as a GttContract view
 * for GttPresenter. A text watcher reshapes the amount as it is typed: it handles a leading dot or
 * zero, keeps two decimals and caps the value at the balance. After 800 ms without changes, the
 * watcher asks the presenter to convert the amount, and onGttChange shows the result. The confirm
 * button checks the account and amount, disables itself and submits. onWithSuccess and onWithError
 * re-enable the button, and success also closes the screen.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.GDSBean;
import com.quavifen.gshangtong.bean.GDSlistBean;
import com.quavifen.gshangtong.bean.GttChange;
import com.quavifen.gshangtong.bean.GttInfo;
import com.quavifen.gshangtong.ui.home.contract.GttContract;
import com.quavifen.gshangtong.ui.home.presenter.GttPresenter;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.List;
import java.util.regex.Pattern;

public class GTTWithdrawalActivity extends BaseActivity<GttPresenter> implements GttContract.View {

    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_tongji)
    TextView tvTongji;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    /**
     * Balance text from the caller; shown as the maximum and parsed as the cap in the watcher.
     */
    private String gtt_balance_rmb;
    private Handler handler = new Handler();
    /**
     * Latest amount text, written only in afterTextChanged; it stays null until the first edit,
     * which the confirm check treats as empty.
     */
    String editString;

    @Override
    protected void getBundleExtras(Bundle extras) {
        gtt_balance_rmb = extras.getString("gtt_balance_rmb");
    }

    @Override
    protected void bindView() {
        setTitle("GTT提现");
        tvTotal.setText("最多可提现GTT：" + gtt_balance_rmb);
        FilterUtils.setFilter(etId);
        etNum.addTextChangedListener(new TextWatcher() {
            // Text recorded when a character is typed at position 0; the second-character rule
            // reads it to know whether the field began with "0".
            public String lastText = "";
            // Number of decimal places kept.
            int retain = 2;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                // Only one-character changes are reshaped; pasting several characters at once
                // skips this block.
                if (1 == count) {
                    // 限制第一个字符是小数点的情况
                    if (start == 0) {
                        // Example: typing "." first turns the field into "0." with the cursor at
                        // the end and records lastText as "0".
                        lastText = text.toString();
                        if (".".equals(lastText)) {
                            String s = "0.";
                            text = s;
                            lastText = "0";
                            etNum.setText(s);
                            etNum.setSelection(s.length());
                        }
                    }
                    // 数据的长度大于1的时候限制第一个字符是0,第二字符不是小数点的情况
                    else if (1 == start) {
                        // Example: with lastText "0", typing "5" gives "05", which is rewritten as
                        // "0.5"; typing "." instead leaves "0." alone.
                        char firstChar = text.charAt(1);
                        if ("0".equals(lastText) && '.' != firstChar) {
                            String s = lastText + "." + firstChar;
                            text = s;
                            etNum.setText(s);
                            etNum.setSelection(s.length());
                        }
                    }
                    if (text.toString().contains(".")) {
                        // Example with retain 2: "1.234" has 4 characters from the dot onward,
                        // more than 3, so it is cut at index 1+2+1 = 4, giving "1.23".
                        if (text.length() - text.toString().indexOf(".") > retain + 1) {
                            CharSequence s = text.toString().subSequence(0, text.toString().indexOf(".") + retain + 1);
                            text = s;
                            etNum.setText(s);
                            etNum.setSelection(s.length());
                        }
                    }
                }

                // The regex allows only an optional sign followed by digits and dots, so text with
                // letters is never parsed; empty text and "0" are skipped.
                if (isDoubleOrFloat(text.toString()) && !TextUtils.isEmpty(text.toString()) && !text.toString().equals("0")) {
                    // Example: with a balance of "100", typing "150" replaces the text with "100"
                    // and moves the cursor to its end.
                    if (Double.valueOf(text.toString()) > Double.valueOf(gtt_balance_rmb)) {
                        etNum.setText(gtt_balance_rmb);
                        etNum.setSelection(etNum.getText().toString().trim().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field again, so any rewrite made in onTextChanged is what gets sent.
                editString = etNum.getText().toString();
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                //延迟800ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 800);
            }
        });
    }

    /**
     * Accepts an optional + or - followed by any mix of digits and dots, including empty text;
     * e.g. "12.5" and "-.3" match, "1a" does not.
     */
    public static boolean isDoubleOrFloat(String str) {
        String regex = "^[-\\+]?[.\\d]*$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    /**
     * Created as a field initialiser, before bindView runs, so the watcher's null check passes on
     * every edit; it sends whatever editString holds when it fires.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            mPresenter.gttChange(editString);
        }
    };

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @OnClick(R.id.btn_confim)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confim:
                // Checks the account first, then the amount; each failure shows a toast and leaves
                // the button enabled.
                String id = etId.getText().toString().trim();
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showShort("请输入账户");
                    return;
                }

                if (TextUtils.isEmpty(editString)) {
                    ToastUtil.showShort("请输入提现数量");
                    return;
                }

                // Stays disabled until onWithSuccess or onWithError, so a second tap cannot submit
                // twice.
                btnConfim.setEnabled(false);
                mPresenter.gttWithdraw(editString, id);
                break;
        }
    }


    @Override
    public void onGttInfo(GDSBean bean) {

    }

    @Override
    public void onGttBalance(GttInfo gttInfo) {

    }

    @Override
    public void onSuccess(List<GDSlistBean> list) {

    }

    @Override
    public void closeRefresh(boolean canLoadMore) {

    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    public void onGttChange(GttChange bean) {
        // A null conversion leaves the last shown value in place.
        if (bean == null) {
            return;
        }
        // Shows the converted amount followed by the "元" suffix.
        tvTongji.setText(bean.getGtt_rmb() + "元");
    }

    @Override
    public void onWithSuccess() {
        btnConfim.setEnabled(true);
        finish();
    }

    @Override
    public void onWithError() {
        btnConfim.setEnabled(true);
    }

}

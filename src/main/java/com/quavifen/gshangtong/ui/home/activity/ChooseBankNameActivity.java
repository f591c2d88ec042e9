/*
 * Shows the bank list from BankPickerHepler in a RecyclerView, lets the user narrow it by text
 * typed in the search box, and returns the tapped bank to the caller. A tap stores the bank in
 * mBean and tells the adapter which row to mark. Each text change clears the mark and rebuilds the
 * shown list. Confirming with no bank tapped only shows a toast; otherwise the bank goes back
 * under the extra "bankBean" with result code 111, and the screen closes.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.base.BaseActivity;
import com.quavifen.gshangtong.bean.BankJsonBean;
import com.quavifen.gshangtong.ui.home.adapter.ChooseBankNameAdapter;
import com.quavifen.gshangtong.util.BankPickerHepler;
import com.quavifen.gshangtong.util.FilterUtils;
import com.quavifen.gshangtong.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankNameActivity extends BaseActivity {
    @BindView(R.id.et_search_bank)
    EditText etSearchBank;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private ChooseBankNameAdapter mAdapter;
    private BankPickerHepler pickerHepler;
    /**
     * Bank from the last tap. It stays null until a row is tapped, and the commit button will not
     * finish while it is null.
     */
    private BankJsonBean.Data mBean;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    List<BankJsonBean.Data> mData=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank_name;
    }

    @Override
    protected void bindView() {
        setTitle("选择银行");
        pickerHepler = new BankPickerHepler(mContext);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        //固定高度
        mRecycler.setHasFixedSize(true);
        mAdapter = new ChooseBankNameAdapter(pickerHepler.getBeans());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which may be the filtered one, so
                // the bean is read from mAdapter.getData() rather than from the full bank list.
                mBean=mAdapter.getData().get(position);
                mAdapter.setPos(position);
            }
        });
        FilterUtils.setFilter(etSearchBank);
        etSearchBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // -1 clears the marked row, because row positions change once the list is rebuilt
                // from the new search text.
                mAdapter.setPos(-1);
                searchText(etSearchBank.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * Keeps, in list order, each bank whose name contains the search text. contains is
     * case-sensitive, and an empty search matches every bank, so clearing the box shows the full
     * list again. For example, with banks "A Bank", "B Bank" and "Credit", searching "Bank" shows
     * the first two.
     */
    public void  searchText(String search){
        mData.clear();
        for (int i = 0; i < pickerHepler.getBeans().size(); i++) {
            if (pickerHepler.getBeans().get(i).getBankname().contains(search)){
                mData.add(pickerHepler.getBeans().get(i));
            }
        }
        mAdapter.setNewData(mData);
    }

    @Override
    protected void createPresenter() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (mBean==null){
            ToastUtil.showShort("请选择银行");
            return;
        }
        Intent i=new Intent();
        i.putExtra("bankBean",mBean);
        // The caller must check for result code 111, not RESULT_OK, before reading the bank from
        // "bankBean".
        setResult(111,i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

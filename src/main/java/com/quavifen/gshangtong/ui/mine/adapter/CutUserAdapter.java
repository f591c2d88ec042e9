/*
 * Lists UserIdentityBean identities in item_cut_user rows and marks at most one row with the
 * iv_select icon, the row whose position was last passed to setPos.
 */
package com.quavifen.gshangtong.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.gshangtong.R;
import com.quavifen.gshangtong.bean.UserIdentityBean;

import java.util.List;

//角色
public class CutUserAdapter extends BaseQuickAdapter<UserIdentityBean, BaseViewHolder> {

    public CutUserAdapter(List<UserIdentityBean> data) {
        super(R.layout.item_cut_user, data);

    }

    /**
     * Selected row position; -1, the starting value, means no row is marked.
     */
    int pos = -1;

    /**
     * Stores the selection and rebinds every visible row, so the old mark is hidden and the new
     * one shown.
     */
    public void setPos(int pos){
        this.pos=pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIdentityBean item) {

        helper.setText(R.id.tv_name,item.getIdentity());

        // Each branch sets visibility explicitly because holders are recycled; after setPos(2),
        // row 2 shows iv_select and a reused holder that showed it at row 0 hides it.
        if (pos!=-1){
            if (pos==helper.getAdapterPosition()){
                helper.setVisible(R.id.iv_select,true);
            }else {
                helper.setVisible(R.id.iv_select,false);
            }
        }else {
            helper.setVisible(R.id.iv_select,false);
        }
    }
}

/*
 * Connects a form screen's layout to its activity: the constructor finds each widget by id, stores
 * it in the activity's matching field, and for tappable widgets attaches a click listener that
 * forwards to the activity's single onViewClicked handler. For every widget that gets a listener,
 * the binding also keeps its own reference, so that unbind can later detach that listener. unbind
 * nulls the activity's fields, removes those listeners and drops the activity, which makes the
 * binding single-use. Binding must run after the layout has been inflated, because every lookup is
 * required and fails when an id is absent.
 */
package com.quavifen.gshangtong.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.gshangtong.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder. The activity's widget fields are filled from outside, so they
 * must be visible to this class (not private) and have types that accept the classes cast to
 * below. The lifetime is one bind followed by at most one unbind.
 */
public class NewStroeJionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays non-null from construction until unbind, and unbind uses
     * a null value here to detect that it has already run.
     */
    private NewStroeJionActivity target;

    /**
     * Each View field below holds a widget that received a click listener in the constructor. They
     * are kept only so unbind can call setOnClickListener(null) on each of them. Widgets bound
     * without a listener have no field here.
     */
    private View cbQyView;
    private View cbGtView;
    private View cbGrView;
    private View llStoreLogoView;
    private View llSelectAddressView;
    private View llGrSelectBankView;
    private View llGrSelectChildBankView;
    private View ivGrAuth1View;
    private View ivGrAuth2View;
    private View ivGrAuth3View;
    private View ivGrAuth4View;
    private View ivGrAuth5View;
    private View llGtSelectBankView;
    private View llGtSelectChildBankView;
    private View ivGtAuth1View;
    private View ivGtAuth2View;
    private View ivGtAuth3View;
    private View ivGtAuth4View;
    private View ivGtAuth5View;
    /**
     * References for the two cb_qy checkboxes. Their clicks go to the same onViewClicked as every
     * other widget here, so any coordination between them happens there and not in this binding.
     */
    private View cbQyShyView;
    private View cbQyFshyView;
    private View llQySelectZzjgyxqView;
    private View llQySelectBankView;
    private View llQySelectChildBankView;
    private View ivQyAuth1View;
    private View ivQyAuth2View;
    private View ivQyAuth3View;
    private View ivQyAuth4View;
    private View ivQyAuth5View;
    private View ivQyAuth6View;
    private View ivQyAuth7View;
    /**
     * The commit button's reference. The button is bound exactly like the other tappable widgets,
     * so its clicks share the same debouncing and the same handler.
     */
    private View btnCommitView;
    private View llGrSelectBankAddressView;
    private View ivGrAuth6View;
    private View ivGrAuth7View;

    /**
     * Convenience constructor for the usual case, binding against the activity's whole window
     * rather than a chosen subtree.
     */
    public NewStroeJionActivity_ViewBinding(NewStroeJionActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the content view are
        // found. This only works after the activity has set its content view; called earlier, the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs all lookups against source, in the order written. There is no rollback: if a lookup
     * fails partway, widgets bound before the failure keep their field values and listeners, and
     * the exception propagates to the caller.
     */
    public NewStroeJionActivity_ViewBinding(final NewStroeJionActivity target, View source) {
        // Stored first so that unbind has a target even if it is reached after a partial bind.
        this.target = target;

        // One local variable is reused for every tappable widget. Each block assigns it, casts it
        // into the activity, and saves it into a binding field before the next block overwrites
        // it.
        View view;
        // findRequiredView throws IllegalStateException when the id is not under source. The
        // description string only names the field and method in that error message; it has no
        // effect on binding.
        view = Utils.findRequiredView(source, R.id.cb_qy, "field 'cbQy' and method 'onViewClicked'");
        // castView checks the found view against CheckBox and throws with the description if the
        // layout holds a different widget class. Changing a widget's class in the layout therefore
        // requires changing the cast and the field type here together.
        target.cbQy = Utils.castView(view, R.id.cb_qy, "field 'cbQy'", CheckBox.class);
        // Saves the same view instance that received the listener, so unbind removes the listener
        // from exactly that object.
        cbQyView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on a posted main-thread callback. A second tap that lands before that
        // callback runs is dropped, even when it is on a different widget of this form.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener holds the final target captured from the constructor, not
                // this.target, so it keeps working, and keeps the activity reachable, until unbind
                // detaches it. onViewClicked receives the tapped view, and that view is the only
                // thing that distinguishes the sources.
                target.onViewClicked(v);
            }
        });
        // Same bind-cast-save-listen pattern as cb_qy. A tap on cb_gt arrives at onViewClicked
        // with a view whose id is cb_gt.
        view = Utils.findRequiredView(source, R.id.cb_gt, "field 'cbGt' and method 'onViewClicked'");
        target.cbGt = Utils.castView(view, R.id.cb_gt, "field 'cbGt'", CheckBox.class);
        cbGtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Third checkbox in this group, bound the same way and sharing the same handler.
        view = Utils.findRequiredView(source, R.id.cb_gr, "field 'cbGr' and method 'onViewClicked'");
        target.cbGr = Utils.castView(view, R.id.cb_gr, "field 'cbGr'", CheckBox.class);
        cbGrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only widgets use findRequiredViewAsType, which finds and casts in one call. They
        // get no listener and no saved reference, so unbind only nulls their activity field.
        target.rivStoreLogo = Utils.findRequiredViewAsType(source, R.id.riv_store_logo, "field 'rivStoreLogo'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_store_logo, "field 'llStoreLogo' and method 'onViewClicked'");
        target.llStoreLogo = Utils.castView(view, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
        llStoreLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // EditText fields hold user input. The binding only supplies references; reading and
        // validating the text is up to the activity.
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        // Cast to TextView, not EditText, despite the et prefix. The activity's etAddress field
        // must therefore be declared as TextView or a supertype, and only TextView methods are
        // available on it without a further cast.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
        // The row containing etAddress is the tappable part. A tap here reaches onViewClicked with
        // the ll_select_address view, while etAddress itself has no listener.
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        llSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain text-entry fields for the gr group. None of them is clickable through this
        // binding.
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.etGrUsername = Utils.findRequiredViewAsType(source, R.id.et_gr_username, "field 'etGrUsername'", EditText.class);
        target.etGrMobile = Utils.findRequiredViewAsType(source, R.id.et_gr_mobile, "field 'etGrMobile'", EditText.class);
        target.etGrIdCard = Utils.findRequiredViewAsType(source, R.id.et_gr_id_card, "field 'etGrIdCard'", EditText.class);
        target.etGrBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_gr_bank_card_no, "field 'etGrBankCardNo'", EditText.class);
        // The bank name is shown in a TextView, and the tappable row bound next is what reaches
        // onViewClicked. Whatever the handler selects is expected to be written back into this
        // TextView by the activity.
        target.tvGrBankName = Utils.findRequiredViewAsType(source, R.id.tv_gr_bank_name, "field 'tvGrBankName'", TextView.class);
        // Example trace: a tap on ll_gr_select_bank runs this block's listener, which calls
        // target.onViewClicked with this LinearLayout. The handler then sees id ll_gr_select_bank.
        view = Utils.findRequiredView(source, R.id.ll_gr_select_bank, "field 'llGrSelectBank' and method 'onViewClicked'");
        target.llGrSelectBank = Utils.castView(view, R.id.ll_gr_select_bank, "field 'llGrSelectBank'", LinearLayout.class);
        llGrSelectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Child-bank label and its selector row follow the same label-plus-row arrangement as the
        // bank name above.
        target.tvGrChildBankName = Utils.findRequiredViewAsType(source, R.id.tv_gr_child_bank_name, "field 'tvGrChildBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gr_select_child_bank, "field 'llGrSelectChildBank' and method 'onViewClicked'");
        target.llGrSelectChildBank = Utils.castView(view, R.id.ll_gr_select_child_bank, "field 'llGrSelectChildBank'", LinearLayout.class);
        llGrSelectChildBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The iv_gr_auth images are all tappable and bound identically. Blocks 1 to 5 are here,
        // and blocks 6 and 7 come near the end of the constructor. Their order does not affect
        // behaviour because each lookup is independent.
        view = Utils.findRequiredView(source, R.id.iv_gr_auth1, "field 'ivGrAuth1' and method 'onViewClicked'");
        target.ivGrAuth1 = Utils.castView(view, R.id.iv_gr_auth1, "field 'ivGrAuth1'", ImageView.class);
        ivGrAuth1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gr_auth2, "field 'ivGrAuth2' and method 'onViewClicked'");
        target.ivGrAuth2 = Utils.castView(view, R.id.iv_gr_auth2, "field 'ivGrAuth2'", ImageView.class);
        ivGrAuth2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gr_auth3, "field 'ivGrAuth3' and method 'onViewClicked'");
        target.ivGrAuth3 = Utils.castView(view, R.id.iv_gr_auth3, "field 'ivGrAuth3'", ImageView.class);
        ivGrAuth3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gr_auth4, "field 'ivGrAuth4' and method 'onViewClicked'");
        target.ivGrAuth4 = Utils.castView(view, R.id.iv_gr_auth4, "field 'ivGrAuth4'", ImageView.class);
        ivGrAuth4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gr_auth5, "field 'ivGrAuth5' and method 'onViewClicked'");
        target.ivGrAuth5 = Utils.castView(view, R.id.iv_gr_auth5, "field 'ivGrAuth5'", ImageView.class);
        ivGrAuth5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The gt group repeats the gr layout with its own ids. A mix-up between groups would bind
        // the wrong widget silently only if the cast type still matched, so group prefixes in ids
        // and field names must be kept aligned.
        target.etGtYyzzNo = Utils.findRequiredViewAsType(source, R.id.et_gt_yyzz_no, "field 'etGtYyzzNo'", EditText.class);
        target.etGtUserName = Utils.findRequiredViewAsType(source, R.id.et_gt_user_name, "field 'etGtUserName'", EditText.class);
        target.etGtMobile = Utils.findRequiredViewAsType(source, R.id.et_gt_mobile, "field 'etGtMobile'", EditText.class);
        target.etGtIdCard = Utils.findRequiredViewAsType(source, R.id.et_gt_id_card, "field 'etGtIdCard'", EditText.class);
        target.etGtBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_gt_bank_card_no, "field 'etGtBankCardNo'", EditText.class);
        // Bank name label for the gt group. Like its gr counterpart it has no listener, and its
        // selector row follows.
        target.tvGtBankName = Utils.findRequiredViewAsType(source, R.id.tv_gt_bank_name, "field 'tvGtBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gt_select_bank, "field 'llGtSelectBank' and method 'onViewClicked'");
        target.llGtSelectBank = Utils.castView(view, R.id.ll_gt_select_bank, "field 'llGtSelectBank'", LinearLayout.class);
        llGtSelectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGtChildBankName = Utils.findRequiredViewAsType(source, R.id.tv_gt_child_bank_name, "field 'tvGtChildBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gt_select_child_bank, "field 'llGtSelectChildBank' and method 'onViewClicked'");
        target.llGtSelectChildBank = Utils.castView(view, R.id.ll_gt_select_child_bank, "field 'llGtSelectChildBank'", LinearLayout.class);
        llGtSelectChildBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gt images 1 to 5, each with its own saved reference and listener.
        view = Utils.findRequiredView(source, R.id.iv_gt_auth1, "field 'ivGtAuth1' and method 'onViewClicked'");
        target.ivGtAuth1 = Utils.castView(view, R.id.iv_gt_auth1, "field 'ivGtAuth1'", ImageView.class);
        ivGtAuth1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gt_auth2, "field 'ivGtAuth2' and method 'onViewClicked'");
        target.ivGtAuth2 = Utils.castView(view, R.id.iv_gt_auth2, "field 'ivGtAuth2'", ImageView.class);
        ivGtAuth2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gt_auth3, "field 'ivGtAuth3' and method 'onViewClicked'");
        target.ivGtAuth3 = Utils.castView(view, R.id.iv_gt_auth3, "field 'ivGtAuth3'", ImageView.class);
        ivGtAuth3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gt_auth4, "field 'ivGtAuth4' and method 'onViewClicked'");
        target.ivGtAuth4 = Utils.castView(view, R.id.iv_gt_auth4, "field 'ivGtAuth4'", ImageView.class);
        ivGtAuth4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gt_auth5, "field 'ivGtAuth5' and method 'onViewClicked'");
        target.ivGtAuth5 = Utils.castView(view, R.id.iv_gt_auth5, "field 'ivGtAuth5'", ImageView.class);
        ivGtAuth5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two cb_qy_* checkboxes are tappable and forward to the same handler as the top-level
        // checkboxes. The handler can tell them apart only by the view's id.
        view = Utils.findRequiredView(source, R.id.cb_qy_shy, "field 'cbQyShy' and method 'onViewClicked'");
        target.cbQyShy = Utils.castView(view, R.id.cb_qy_shy, "field 'cbQyShy'", CheckBox.class);
        cbQyShyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_qy_fshy, "field 'cbQyFshy' and method 'onViewClicked'");
        target.cbQyFshy = Utils.castView(view, R.id.cb_qy_fshy, "field 'cbQyFshy'", CheckBox.class);
        cbQyFshyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Text-entry fields for the qy group, bound without listeners.
        target.etQyYyzzNo = Utils.findRequiredViewAsType(source, R.id.et_qy_yyzz_no, "field 'etQyYyzzNo'", EditText.class);
        target.etQySwdjNo = Utils.findRequiredViewAsType(source, R.id.et_qy_swdj_no, "field 'etQySwdjNo'", EditText.class);
        target.etQyZzjgdmNo = Utils.findRequiredViewAsType(source, R.id.et_qy_zzjgdm_no, "field 'etQyZzjgdmNo'", EditText.class);
        // tvQyZzjgyxq shows a value, and the row after it is the tappable selector, matching the
        // label-plus-row arrangement used for the bank names.
        target.tvQyZzjgyxq = Utils.findRequiredViewAsType(source, R.id.tv_qy_zzjgyxq, "field 'tvQyZzjgyxq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qy_select_zzjgyxq, "field 'llQySelectZzjgyxq' and method 'onViewClicked'");
        target.llQySelectZzjgyxq = Utils.castView(view, R.id.ll_qy_select_zzjgyxq, "field 'llQySelectZzjgyxq'", LinearLayout.class);
        llQySelectZzjgyxqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llFszhy is bound only as a LinearLayout reference, with no listener. Whatever the
        // activity does with it, such as toggling its visibility, uses this field.
        target.llFszhy = Utils.findRequiredViewAsType(source, R.id.ll_fszhy, "field 'llFszhy'", LinearLayout.class);
        target.etQyUserName = Utils.findRequiredViewAsType(source, R.id.et_qy_user_name, "field 'etQyUserName'", EditText.class);
        target.etQyMobile = Utils.findRequiredViewAsType(source, R.id.et_qy_mobile, "field 'etQyMobile'", EditText.class);
        target.etQyIdCard = Utils.findRequiredViewAsType(source, R.id.et_qy_id_card, "field 'etQyIdCard'", EditText.class);
        target.etQyKyxkzNo = Utils.findRequiredViewAsType(source, R.id.et_qy_kyxkz_no, "field 'etQyKyxkzNo'", EditText.class);
        target.etQyBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_qy_bank_card_no, "field 'etQyBankCardNo'", EditText.class);
        // qy bank and child-bank labels and rows, arranged like the gr and gt ones.
        target.tvQyBankName = Utils.findRequiredViewAsType(source, R.id.tv_qy_bank_name, "field 'tvQyBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qy_select_bank, "field 'llQySelectBank' and method 'onViewClicked'");
        target.llQySelectBank = Utils.castView(view, R.id.ll_qy_select_bank, "field 'llQySelectBank'", LinearLayout.class);
        llQySelectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQyChildBankName = Utils.findRequiredViewAsType(source, R.id.tv_qy_child_bank_name, "field 'tvQyChildBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qy_select_child_bank, "field 'llQySelectChildBank' and method 'onViewClicked'");
        target.llQySelectChildBank = Utils.castView(view, R.id.ll_qy_select_child_bank, "field 'llQySelectChildBank'", LinearLayout.class);
        llQySelectChildBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // qy images 1 to 4. Images 5 to 7 are bound after llFszhyAuth and tvSzhyAuthType below.
        view = Utils.findRequiredView(source, R.id.iv_qy_auth1, "field 'ivQyAuth1' and method 'onViewClicked'");
        target.ivQyAuth1 = Utils.castView(view, R.id.iv_qy_auth1, "field 'ivQyAuth1'", ImageView.class);
        ivQyAuth1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth2, "field 'ivQyAuth2' and method 'onViewClicked'");
        target.ivQyAuth2 = Utils.castView(view, R.id.iv_qy_auth2, "field 'ivQyAuth2'", ImageView.class);
        ivQyAuth2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth3, "field 'ivQyAuth3' and method 'onViewClicked'");
        target.ivQyAuth3 = Utils.castView(view, R.id.iv_qy_auth3, "field 'ivQyAuth3'", ImageView.class);
        ivQyAuth3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth4, "field 'ivQyAuth4' and method 'onViewClicked'");
        target.ivQyAuth4 = Utils.castView(view, R.id.iv_qy_auth4, "field 'ivQyAuth4'", ImageView.class);
        ivQyAuth4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container reference with no listener, bound like llFszhy.
        target.llFszhyAuth = Utils.findRequiredViewAsType(source, R.id.ll_fszhy_auth, "field 'llFszhyAuth'", LinearLayout.class);
        // The field name tvSzhyAuthType does not match its id tv_tyshxydmz_zzjgdmz_auth_type.
        // Searching the layout by field name, or the code by id, will not find the other.
        target.tvSzhyAuthType = Utils.findRequiredViewAsType(source, R.id.tv_tyshxydmz_zzjgdmz_auth_type, "field 'tvSzhyAuthType'", TextView.class);
        // qy images 5 to 7, bound in the same way as 1 to 4.
        view = Utils.findRequiredView(source, R.id.iv_qy_auth5, "field 'ivQyAuth5' and method 'onViewClicked'");
        target.ivQyAuth5 = Utils.castView(view, R.id.iv_qy_auth5, "field 'ivQyAuth5'", ImageView.class);
        ivQyAuth5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth6, "field 'ivQyAuth6' and method 'onViewClicked'");
        target.ivQyAuth6 = Utils.castView(view, R.id.iv_qy_auth6, "field 'ivQyAuth6'", ImageView.class);
        ivQyAuth6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth7, "field 'ivQyAuth7' and method 'onViewClicked'");
        target.ivQyAuth7 = Utils.castView(view, R.id.iv_qy_auth7, "field 'ivQyAuth7'", ImageView.class);
        ivQyAuth7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commit button forwards to onViewClicked like every other tappable widget. Because of
        // the shared debounce flag, a rapid double tap is dropped, but only within the same frame
        // window.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three group containers, gr, gt and qy, are bound without listeners and after their
        // contents. Binding order has no effect here because lookups do not depend on one another.
        target.llGr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'llGr'", LinearLayout.class);
        target.llGt = Utils.findRequiredViewAsType(source, R.id.ll_gt, "field 'llGt'", LinearLayout.class);
        target.llQy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'llQy'", LinearLayout.class);
        // Bank-address label for the gr group. The row bound next is its tappable selector.
        target.tvGrBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_gr_bank_address, "field 'tvGrBankAddress'", TextView.class);
        // Bound late in the constructor but handled like the other selector rows. unbind removes
        // its listener along with the rest.
        view = Utils.findRequiredView(source, R.id.ll_gr_select_bank_address, "field 'llGrSelectBankAddress' and method 'onViewClicked'");
        target.llGrSelectBankAddress = Utils.castView(view, R.id.ll_gr_select_bank_address, "field 'llGrSelectBankAddress'", LinearLayout.class);
        llGrSelectBankAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // gr images 6 and 7 complete the set begun with images 1 to 5. Each has its own saved
        // reference, which unbind clears.
        view = Utils.findRequiredView(source, R.id.iv_gr_auth6, "field 'ivGrAuth6' and method 'onViewClicked'");
        target.ivGrAuth6 = Utils.castView(view, R.id.iv_gr_auth6, "field 'ivGrAuth6'", ImageView.class);
        ivGrAuth6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gr_auth7, "field 'ivGrAuth7' and method 'onViewClicked'");
        target.ivGrAuth7 = Utils.castView(view, R.id.iv_gr_auth7, "field 'ivGrAuth7'", ImageView.class);
        ivGrAuth7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It must be called at most once, and afterwards
     * the activity's widget fields are null, so any later code touching them throws
     * NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied to a local so that the field can be cleared before the activity's fields are
        // nulled through this reference.
        NewStroeJionActivity target = this.target;
        // A second call finds the field null and throws. For example, calling unbind twice from
        // the activity's teardown fails on the second call with "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even if a later step throws, a repeated call is
        // still rejected.
        this.target = null;

        // Nulls every activity field the constructor assigned, in the same order, including the
        // display-only widgets that had no listener.
        target.cbQy = null;
        target.cbGt = null;
        target.cbGr = null;
        target.rivStoreLogo = null;
        target.llStoreLogo = null;
        target.etShopName = null;
        target.etAddress = null;
        target.llSelectAddress = null;
        target.etAddressDetail = null;
        target.etGrUsername = null;
        target.etGrMobile = null;
        target.etGrIdCard = null;
        target.etGrBankCardNo = null;
        target.tvGrBankName = null;
        target.llGrSelectBank = null;
        target.tvGrChildBankName = null;
        target.llGrSelectChildBank = null;
        target.ivGrAuth1 = null;
        target.ivGrAuth2 = null;
        target.ivGrAuth3 = null;
        target.ivGrAuth4 = null;
        target.ivGrAuth5 = null;
        target.etGtYyzzNo = null;
        target.etGtUserName = null;
        target.etGtMobile = null;
        target.etGtIdCard = null;
        target.etGtBankCardNo = null;
        target.tvGtBankName = null;
        target.llGtSelectBank = null;
        target.tvGtChildBankName = null;
        target.llGtSelectChildBank = null;
        target.ivGtAuth1 = null;
        target.ivGtAuth2 = null;
        target.ivGtAuth3 = null;
        target.ivGtAuth4 = null;
        target.ivGtAuth5 = null;
        target.cbQyShy = null;
        target.cbQyFshy = null;
        target.etQyYyzzNo = null;
        target.etQySwdjNo = null;
        target.etQyZzjgdmNo = null;
        target.tvQyZzjgyxq = null;
        target.llQySelectZzjgyxq = null;
        target.llFszhy = null;
        target.etQyUserName = null;
        target.etQyMobile = null;
        target.etQyIdCard = null;
        target.etQyKyxkzNo = null;
        target.etQyBankCardNo = null;
        target.tvQyBankName = null;
        target.llQySelectBank = null;
        target.tvQyChildBankName = null;
        target.llQySelectChildBank = null;
        target.ivQyAuth1 = null;
        target.ivQyAuth2 = null;
        target.ivQyAuth3 = null;
        target.ivQyAuth4 = null;
        target.llFszhyAuth = null;
        target.tvSzhyAuthType = null;
        target.ivQyAuth5 = null;
        target.ivQyAuth6 = null;
        target.ivQyAuth7 = null;
        target.btnCommit = null;
        target.llGr = null;
        target.llGt = null;
        target.llQy = null;
        target.tvGrBankAddress = null;
        target.llGrSelectBankAddress = null;
        target.ivGrAuth6 = null;
        // Last activity field. The listener cleanup follows.
        target.ivGrAuth7 = null;

        // Each listener is detached before its reference is dropped. The listener objects capture
        // the activity, so a view that stayed attached to a listener would keep the activity
        // reachable after unbind.
        cbQyView.setOnClickListener(null);
        // Dropping the binding's own reference after detaching its listener. Each pair that
        // follows does the same for one saved view.
        cbQyView = null;
        cbGtView.setOnClickListener(null);
        cbGtView = null;
        cbGrView.setOnClickListener(null);
        cbGrView = null;
        llStoreLogoView.setOnClickListener(null);
        llStoreLogoView = null;
        llSelectAddressView.setOnClickListener(null);
        llSelectAddressView = null;
        llGrSelectBankView.setOnClickListener(null);
        llGrSelectBankView = null;
        llGrSelectChildBankView.setOnClickListener(null);
        llGrSelectChildBankView = null;
        ivGrAuth1View.setOnClickListener(null);
        ivGrAuth1View = null;
        ivGrAuth2View.setOnClickListener(null);
        ivGrAuth2View = null;
        ivGrAuth3View.setOnClickListener(null);
        ivGrAuth3View = null;
        ivGrAuth4View.setOnClickListener(null);
        ivGrAuth4View = null;
        ivGrAuth5View.setOnClickListener(null);
        ivGrAuth5View = null;
        llGtSelectBankView.setOnClickListener(null);
        llGtSelectBankView = null;
        llGtSelectChildBankView.setOnClickListener(null);
        llGtSelectChildBankView = null;
        ivGtAuth1View.setOnClickListener(null);
        ivGtAuth1View = null;
        ivGtAuth2View.setOnClickListener(null);
        ivGtAuth2View = null;
        ivGtAuth3View.setOnClickListener(null);
        ivGtAuth3View = null;
        ivGtAuth4View.setOnClickListener(null);
        ivGtAuth4View = null;
        ivGtAuth5View.setOnClickListener(null);
        ivGtAuth5View = null;
        cbQyShyView.setOnClickListener(null);
        cbQyShyView = null;
        cbQyFshyView.setOnClickListener(null);
        cbQyFshyView = null;
        llQySelectZzjgyxqView.setOnClickListener(null);
        llQySelectZzjgyxqView = null;
        llQySelectBankView.setOnClickListener(null);
        llQySelectBankView = null;
        llQySelectChildBankView.setOnClickListener(null);
        llQySelectChildBankView = null;
        ivQyAuth1View.setOnClickListener(null);
        ivQyAuth1View = null;
        ivQyAuth2View.setOnClickListener(null);
        ivQyAuth2View = null;
        ivQyAuth3View.setOnClickListener(null);
        ivQyAuth3View = null;
        ivQyAuth4View.setOnClickListener(null);
        ivQyAuth4View = null;
        ivQyAuth5View.setOnClickListener(null);
        ivQyAuth5View = null;
        ivQyAuth6View.setOnClickListener(null);
        ivQyAuth6View = null;
        ivQyAuth7View.setOnClickListener(null);
        ivQyAuth7View = null;
        // The commit button's listener is removed like the others, so taps after unbind no longer
        // reach onViewClicked.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llGrSelectBankAddressView.setOnClickListener(null);
        llGrSelectBankAddressView = null;
        ivGrAuth6View.setOnClickListener(null);
        ivGrAuth6View = null;
        // Last saved view. Every listener attached in the constructor has now been removed.
        ivGrAuth7View.setOnClickListener(null);
        ivGrAuth7View = null;
    }
}

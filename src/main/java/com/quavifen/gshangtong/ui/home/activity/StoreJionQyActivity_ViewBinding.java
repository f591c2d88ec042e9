/*
 * Binds the store-joining activity's form widgets to its fields and sends taps on 21 of them to
 * the activity's single onViewClicked method. The constructor looks up every view by resource id
 * under a root view and casts it to the field's type. For each clickable view it stores the view
 * in a private field and attaches a debouncing listener. unbind() undoes this: it clears the
 * target's view fields, detaches each stored listener, and refuses a second call.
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
 * Lookup and wiring happen once, in the constructor; unbind() undoes them. The private target
 * field is the only guard against reuse, so one instance binds one activity once.
 */
public class StoreJionQyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(), which is how a repeated unbind() is
     * detected; while non-null, this binding keeps the activity reachable.
     */
    private StoreJionQyActivity target;

    /**
     * One entry per view that gets a click listener, 21 in all. They are kept apart from the
     * activity's fields so unbind() can still detach each listener after the activity's own
     * references are cleared, even though both point at the same view.
     */
    private View llStoreLogoClick,
            llSelectAddressClick,
            cbQyShyClick,
            cbQyFshyClick,
            llQySelectZzjgyxqClick,
            llQySelectBankAddressClick,
            llQySelectBankClick,
            llQySelectChildBankClick,
            ivQyAuth1Click,
            ivQyAuth2Click,
            ivQyAuth3Click,
            ivQyAuth4Click,
            ivQyAuth5Click,
            ivQyAuth6Click,
            ivQyAuth7Click,
            ivQyAuth8Click,
            ivQyAuth9Click,
            ivQyAuth10Click,
            btnCommitClick,
            llClassOneClick,
            llClassTwoClick;

    /**
     * Uses the window's decor view as the search root, so it only finds the views once the
     * activity's content layout has been set; before that, the first required lookup fails.
     */
    public StoreJionQyActivity_ViewBinding(StoreJionQyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs strictly in the order written. The first id missing from source, or of the
     * wrong type, stops the constructor with an exception that quotes the description string, so
     * later fields stay unset. The target is final so the anonymous listeners below can capture
     * it.
     */
    public StoreJionQyActivity_ViewBinding(final StoreJionQyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step and is used for views
        // that only need a field and no listener.
        target.rivStoreLogo = Utils.findRequiredViewAsType(source, R.id.riv_store_logo, "field 'rivStoreLogo'", RoundedImageView.class);
        // Clickable views take three steps: find the view as a plain View, cast it into the typed
        // field, then keep the same object in the matching private field for unbind(). The
        // description names both the field and the method so a failure message covers both uses.
        View view = Utils.findRequiredView(source, R.id.ll_store_logo, "field 'llStoreLogo' and method 'onViewClicked'");
        target.llStoreLogo = Utils.castView(view, R.id.ll_store_logo, "field 'llStoreLogo'", LinearLayout.class);
        llStoreLogoClick = view;
        // The debouncing listener ignores further clicks until the main thread has posted its
        // reset, so a rapid double tap calls onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same method, so the activity can only
                // tell which control was tapped from the view passed in here.
                target.onViewClicked(p0);
            }
        });
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
        // The local variable view is reused for each clickable control; its value is copied into
        // the matching private field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        llSelectAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        target.etSkfName = Utils.findRequiredViewAsType(source, R.id.et_skf_name, "field 'etSkfName'", EditText.class);
        // The checkboxes get a click listener, not a checked-change listener, so onViewClicked
        // runs on user taps and not when code calls setChecked.
        view = Utils.findRequiredView(source, R.id.cb_qy_shy, "field 'cbQyShy' and method 'onViewClicked'");
        target.cbQyShy = Utils.castView(view, R.id.cb_qy_shy, "field 'cbQyShy'", CheckBox.class);
        cbQyShyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound the same way as cbQyShy; both checkboxes report to the same handler, so any link
        // between their checked states is up to the activity.
        view = Utils.findRequiredView(source, R.id.cb_qy_fshy, "field 'cbQyFshy' and method 'onViewClicked'");
        target.cbQyFshy = Utils.castView(view, R.id.cb_qy_fshy, "field 'cbQyFshy'", CheckBox.class);
        cbQyFshyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three number fields below are plain text inputs with no listener; the activity reads
        // their text itself.
        target.etQyYyzzNo = Utils.findRequiredViewAsType(source, R.id.et_qy_yyzz_no, "field 'etQyYyzzNo'", EditText.class);
        target.etQySwdjNo = Utils.findRequiredViewAsType(source, R.id.et_qy_swdj_no, "field 'etQySwdjNo'", EditText.class);
        target.etQyZzjgdmNo = Utils.findRequiredViewAsType(source, R.id.et_qy_zzjgdm_no, "field 'etQyZzjgdmNo'", EditText.class);
        target.tvQyZzjgyxq = Utils.findRequiredViewAsType(source, R.id.tv_qy_zzjgyxq, "field 'tvQyZzjgyxq'", TextView.class);
        // This row is the tappable container and tvQyZzjgyxq above is where a chosen value can be
        // shown; only the container gets a listener.
        view = Utils.findRequiredView(source, R.id.ll_qy_select_zzjgyxq, "field 'llQySelectZzjgyxq' and method 'onViewClicked'");
        target.llQySelectZzjgyxq = Utils.castView(view, R.id.ll_qy_select_zzjgyxq, "field 'llQySelectZzjgyxq'", LinearLayout.class);
        llQySelectZzjgyxqClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llFszhy gets a field but no listener, so it can be shown, hidden or changed by the
        // activity but never reaches onViewClicked.
        target.llFszhy = Utils.findRequiredViewAsType(source, R.id.ll_fszhy, "field 'llFszhy'", LinearLayout.class);
        target.etQyUserName = Utils.findRequiredViewAsType(source, R.id.et_qy_user_name, "field 'etQyUserName'", EditText.class);
        target.etQyMobile = Utils.findRequiredViewAsType(source, R.id.et_qy_mobile, "field 'etQyMobile'", EditText.class);
        target.etQyIdCard = Utils.findRequiredViewAsType(source, R.id.et_qy_id_card, "field 'etQyIdCard'", EditText.class);
        target.etQyKyxkzNo = Utils.findRequiredViewAsType(source, R.id.et_qy_kyxkz_no, "field 'etQyKyxkzNo'", EditText.class);
        target.etQyBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_qy_bank_card_no, "field 'etQyBankCardNo'", EditText.class);
        target.tvQyBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_qy_bank_address, "field 'tvQyBankAddress'", TextView.class);
        // As with the other selector rows, the TextView bound just before this container gets no
        // listener; taps reach the handler only through the LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_qy_select_bank_address, "field 'llQySelectBankAddress' and method 'onViewClicked'");
        target.llQySelectBankAddress = Utils.castView(view, R.id.ll_qy_select_bank_address, "field 'llQySelectBankAddress'", LinearLayout.class);
        llQySelectBankAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQyBankName = Utils.findRequiredViewAsType(source, R.id.tv_qy_bank_name, "field 'tvQyBankName'", TextView.class);
        // The bank row and the child-bank row below are bound the same way and tell the shared
        // handler apart only by their view ids.
        view = Utils.findRequiredView(source, R.id.ll_qy_select_bank, "field 'llQySelectBank' and method 'onViewClicked'");
        target.llQySelectBank = Utils.castView(view, R.id.ll_qy_select_bank, "field 'llQySelectBank'", LinearLayout.class);
        llQySelectBankClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQyChildBankName = Utils.findRequiredViewAsType(source, R.id.tv_qy_child_bank_name, "field 'tvQyChildBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qy_select_child_bank, "field 'llQySelectChildBank' and method 'onViewClicked'");
        target.llQySelectChildBank = Utils.castView(view, R.id.ll_qy_select_child_bank, "field 'llQySelectChildBank'", LinearLayout.class);
        llQySelectChildBankClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etQyContacts = Utils.findRequiredViewAsType(source, R.id.et_qy_contacts, "field 'etQyContacts'", EditText.class);
        target.etQyEmail = Utils.findRequiredViewAsType(source, R.id.et_qy_email, "field 'etQyEmail'", EditText.class);
        // Image views ivQyAuth1 to ivQyAuth10 all follow this pattern, each with its own id and
        // its own private field, so removing one means changing its field, its lookup block and
        // its two lines in unbind().
        view = Utils.findRequiredView(source, R.id.iv_qy_auth1, "field 'ivQyAuth1' and method 'onViewClicked'");
        target.ivQyAuth1 = Utils.castView(view, R.id.iv_qy_auth1, "field 'ivQyAuth1'", ImageView.class);
        ivQyAuth1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth2, "field 'ivQyAuth2' and method 'onViewClicked'");
        target.ivQyAuth2 = Utils.castView(view, R.id.iv_qy_auth2, "field 'ivQyAuth2'", ImageView.class);
        ivQyAuth2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth3, "field 'ivQyAuth3' and method 'onViewClicked'");
        target.ivQyAuth3 = Utils.castView(view, R.id.iv_qy_auth3, "field 'ivQyAuth3'", ImageView.class);
        ivQyAuth3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth4, "field 'ivQyAuth4' and method 'onViewClicked'");
        target.ivQyAuth4 = Utils.castView(view, R.id.iv_qy_auth4, "field 'ivQyAuth4'", ImageView.class);
        ivQyAuth4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llFszhyAuth and the TextView after it are bound without listeners and sit between the
        // fourth and fifth auth image views in binding order; order matters only in which missing
        // id is reported first.
        target.llFszhyAuth = Utils.findRequiredViewAsType(source, R.id.ll_fszhy_auth, "field 'llFszhyAuth'", LinearLayout.class);
        target.tvTyshxydmzZzjgdmzAuthType = Utils.findRequiredViewAsType(source, R.id.tv_tyshxydmz_zzjgdmz_auth_type, "field 'tvTyshxydmzZzjgdmzAuthType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_qy_auth5, "field 'ivQyAuth5' and method 'onViewClicked'");
        target.ivQyAuth5 = Utils.castView(view, R.id.iv_qy_auth5, "field 'ivQyAuth5'", ImageView.class);
        ivQyAuth5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth6, "field 'ivQyAuth6' and method 'onViewClicked'");
        target.ivQyAuth6 = Utils.castView(view, R.id.iv_qy_auth6, "field 'ivQyAuth6'", ImageView.class);
        ivQyAuth6Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth7, "field 'ivQyAuth7' and method 'onViewClicked'");
        target.ivQyAuth7 = Utils.castView(view, R.id.iv_qy_auth7, "field 'ivQyAuth7'", ImageView.class);
        ivQyAuth7Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth8, "field 'ivQyAuth8' and method 'onViewClicked'");
        target.ivQyAuth8 = Utils.castView(view, R.id.iv_qy_auth8, "field 'ivQyAuth8'", ImageView.class);
        ivQyAuth8Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth9, "field 'ivQyAuth9' and method 'onViewClicked'");
        target.ivQyAuth9 = Utils.castView(view, R.id.iv_qy_auth9, "field 'ivQyAuth9'", ImageView.class);
        ivQyAuth9Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qy_auth10, "field 'ivQyAuth10' and method 'onViewClicked'");
        target.ivQyAuth10 = Utils.castView(view, R.id.iv_qy_auth10, "field 'ivQyAuth10'", ImageView.class);
        ivQyAuth10Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llQy is a field only, with no listener.
        target.llQy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'llQy'", LinearLayout.class);
        // The commit button goes to the same onViewClicked as every other control here, so
        // submitting the form runs through the handler's check on the view.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etQyYyzzName is bound late in the sequence, after btnCommit, but it is a plain input
        // like the other text fields.
        target.etQyYyzzName = Utils.findRequiredViewAsType(source, R.id.et_qy_yyzz_name, "field 'etQyYyzzName'", EditText.class);
        target.tvClassOne = Utils.findRequiredViewAsType(source, R.id.tv_class_one, "field 'tvClassOne'", TextView.class);
        // The two class rows are the last clickable views bound; their TextViews tvClassOne and
        // tvClassTwo are bound just before each row without listeners.
        view = Utils.findRequiredView(source, R.id.ll_class_one, "field 'llClassOne' and method 'onViewClicked'");
        target.llClassOne = Utils.castView(view, R.id.ll_class_one, "field 'llClassOne'", LinearLayout.class);
        llClassOneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassTwo = Utils.findRequiredViewAsType(source, R.id.tv_class_two, "field 'tvClassTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_class_two, "field 'llClassTwo' and method 'onViewClicked'");
        target.llClassTwo = Utils.castView(view, R.id.ll_class_two, "field 'llClassTwo'", LinearLayout.class);
        llClassTwoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once per binding; views stay bound and listeners stay attached until
     * it runs.
     */
    @Override
    public void unbind() {
        // target is read into a local and the field cleared before any other work, so a second
        // call fails at once with the exception below instead of touching views again.
        StoreJionQyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field on the activity is set to null so the activity no longer holds the view
        // tree after unbinding; any activity code that reads these fields afterwards gets null.
        target.rivStoreLogo = null;
        target.llStoreLogo = null;
        target.etShopName = null;
        target.etAddress = null;
        target.llSelectAddress = null;
        target.etAddressDetail = null;
        target.etSkfName = null;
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
        target.tvQyBankAddress = null;
        target.llQySelectBankAddress = null;
        target.tvQyBankName = null;
        target.llQySelectBank = null;
        target.tvQyChildBankName = null;
        target.llQySelectChildBank = null;
        target.etQyContacts = null;
        target.etQyEmail = null;
        target.ivQyAuth1 = null;
        target.ivQyAuth2 = null;
        target.ivQyAuth3 = null;
        target.ivQyAuth4 = null;
        target.llFszhyAuth = null;
        target.tvTyshxydmzZzjgdmzAuthType = null;
        target.ivQyAuth5 = null;
        target.ivQyAuth6 = null;
        target.ivQyAuth7 = null;
        target.ivQyAuth8 = null;
        target.ivQyAuth9 = null;
        target.ivQyAuth10 = null;
        target.llQy = null;
        target.btnCommit = null;
        target.etQyYyzzName = null;
        target.tvClassOne = null;
        target.llClassOne = null;
        target.tvClassTwo = null;
        target.llClassTwo = null;

        // Each listener captured the activity, so it is detached here to break the
        // view-to-activity reference. The private fields are then nulled so this binding drops the
        // views too. The order within each pair matters: nulling first would make the
        // setOnClickListener call fail.
        llStoreLogoClick.setOnClickListener(null);
        llStoreLogoClick = null;
        llSelectAddressClick.setOnClickListener(null);
        llSelectAddressClick = null;
        cbQyShyClick.setOnClickListener(null);
        cbQyShyClick = null;
        cbQyFshyClick.setOnClickListener(null);
        cbQyFshyClick = null;
        llQySelectZzjgyxqClick.setOnClickListener(null);
        llQySelectZzjgyxqClick = null;
        llQySelectBankAddressClick.setOnClickListener(null);
        llQySelectBankAddressClick = null;
        llQySelectBankClick.setOnClickListener(null);
        llQySelectBankClick = null;
        llQySelectChildBankClick.setOnClickListener(null);
        llQySelectChildBankClick = null;
        // The ten auth image views are detached one by one in the same pattern; each line pair
        // must match a view that got a listener in the constructor, or the call hits a null field.
        ivQyAuth1Click.setOnClickListener(null);
        ivQyAuth1Click = null;
        ivQyAuth2Click.setOnClickListener(null);
        ivQyAuth2Click = null;
        ivQyAuth3Click.setOnClickListener(null);
        ivQyAuth3Click = null;
        ivQyAuth4Click.setOnClickListener(null);
        ivQyAuth4Click = null;
        ivQyAuth5Click.setOnClickListener(null);
        ivQyAuth5Click = null;
        ivQyAuth6Click.setOnClickListener(null);
        ivQyAuth6Click = null;
        ivQyAuth7Click.setOnClickListener(null);
        ivQyAuth7Click = null;
        ivQyAuth8Click.setOnClickListener(null);
        ivQyAuth8Click = null;
        ivQyAuth9Click.setOnClickListener(null);
        ivQyAuth9Click = null;
        ivQyAuth10Click.setOnClickListener(null);
        ivQyAuth10Click = null;
        // The commit button's listener is removed like the others, so after unbind() a tap on it
        // no longer reaches the activity.
        btnCommitClick.setOnClickListener(null);
        btnCommitClick = null;
        // The last two pairs clear the class rows; after this every private view field is null and
        // the binding holds no views.
        llClassOneClick.setOnClickListener(null);
        llClassOneClick = null;
        llClassTwoClick.setOnClickListener(null);
        llClassTwoClick = null;
    }
}

/*
 * Writes a deposit bean's string fields onto the text views of one deposit item. setDeposit or
 * invalidateAll records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, reads desc, depositType, depositDate, depositModel, depositRate and
 * depositMoney from the bean, and sets each on its text view through TextViewBindingAdapter. Two
 * private views, one for the model text and one for the description, are bound here but not
 * exposed on the abstract class.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.phone.R;

public class BankDepositItemBindingImpl extends com.welrerio.phone.binding.BankDepositItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Only amount_bottom_view and limit_view are looked up by id, into
        // slots 7 and 8 of the 9-slot array; slots 0 to 6 are filled from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_bottom_view, 7);
        sViewsWithIds.put(R.id.limit_view, 8);
    }

    @NonNull
    private final TextView descView;
    @NonNull
    private final TextView modelView;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidation. Starting at -1 sets every bit, so the
     * binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public BankDepositItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BankDepositItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's parameter order. For example, slot 3 becomes
        // rateView, slot 1 becomes typeView, and slot 0 is the root constraint layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags on the tagged views only. amountBottomView and limitView were
        // found by id and are left untouched.
        this.rateView.setTag(null);
        this.dateView.setTag(null);
        this.moneyView.setTag(null);
        // modelView and descView exist only on this class and come from slots 2 and 5.
        this.modelView = (android.widget.TextView) bindings[2];
        this.modelView.setTag(null);
        this.descView = (android.widget.TextView) bindings[5];
        this.descView.setTag(null);
        this.rootLayout.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since the 0x2 bit alone already makes executeBindings
            // rewrite every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDeposit(@Nullable BankDepositBean deposit) {
        this.deposit = deposit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankDepositBean deposit = this.deposit;
        // Every value starts as null, so a null bean writes null to all six text views instead of
        // leaving earlier text in place.
        java.lang.String depositRateDepositRate = null;
        java.lang.String depositDateDepositDate = null;
        java.lang.String depositDepositModel = null;
        java.lang.String descDesc = null;
        java.lang.String depositMoneyDepositMoney = null;
        java.lang.String depositTypeDepositType = null;

        // The mask 0x3 accepts either bit: flags of 0x1 after setDeposit or 0x2 after
        // invalidateAll both pass. With neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // The fields are plain reads with nothing observed, so edits to the bean after binding
            // appear only after the next setDeposit or invalidateAll.
            if (deposit != null) {
                // read deposit.desc
                descDesc = deposit.desc;
                // read deposit.depositType
                depositTypeDepositType = deposit.depositType;
                // read deposit.depositDate
                depositDateDepositDate = deposit.depositDate;
                // read deposit.depositModel
                depositDepositModel = deposit.depositModel;
                // read deposit.depositRate
                depositRateDepositRate = deposit.depositRate;
                // read deposit.depositMoney
                depositMoneyDepositMoney = deposit.depositMoney;
            }
        }
        // Uses the same mask as the read step, so views are written exactly when values were read.
        // amountBottomView and limitView get nothing from the bean here.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.rateView, depositRateDepositRate);
            TextViewBindingAdapter.setText(this.dateView, depositDateDepositDate);
            TextViewBindingAdapter.setText(this.moneyView, depositMoneyDepositMoney);
            TextViewBindingAdapter.setText(this.modelView, depositDepositModel);
            TextViewBindingAdapter.setText(this.descView, descDesc);
            TextViewBindingAdapter.setText(this.typeView, depositTypeDepositType);
        }
    }
}

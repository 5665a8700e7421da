/*
 * Binds a BankLoanBean to a loan list item: the loan's upper limit, region, name, upper term and
 * borrower type name go into text views, and five star views turn red or grey by its hot degree.
 * The constructor collects 14 views through mapBindings, hands most of them to the
 * BankLoanItemBinding superclass and keeps the region and star views itself. setLoan and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and writes every view in one pass. Bit 0x1
 * marks a new loan and 0x2 a rebind of everything.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.phone.R;

public class HotProductBinding extends BankLoanItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource ID, each mapped to its slot in the bindings array; these take
        // slots 11 to 13, after the root and the tagged views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hot_layout, 11);
        sViewsWithIds.put(R.id.amount_title_view, 12);
        sViewsWithIds.put(R.id.amount_unit_view, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView regionView;
    /**
     * star1 to star5 come from slots 2 to 6 in order; star N shows star_red when hotDegree is
     * greater than N minus 1.
     */
    @NonNull
    private final android.widget.TextView star1;
    @NonNull
    private final android.widget.TextView star3;
    @NonNull
    private final android.widget.TextView star2;
    @NonNull
    private final android.widget.TextView star4;
    @NonNull
    private final android.widget.TextView star5;

    /**
     * mapBindings walks root and fills a 14-slot array, with the root ConstraintLayout in slot 0;
     * the private constructor then casts each slot to its view type.
     */
    public HotProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HotProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the BankLoanItemBinding constructor's parameter order, or a
        // slot is cast to the wrong view type or its text lands in the wrong view. The 0 is the
        // local field count, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Views taken from the tagged slots have their tag cleared once they are held in fields.
        this.amountView.setTag(null);
        this.regionView = (android.widget.TextView) bindings[10];
        this.regionView.setTag(null);
        this.star1 = (android.widget.TextView) bindings[2];
        this.star1.setTag(null);
        this.star2 = (android.widget.TextView) bindings[3];
        this.star2.setTag(null);
        this.star3 = (android.widget.TextView) bindings[4];
        this.star3.setTag(null);
        this.star4 = (android.widget.TextView) bindings[5];
        this.star4.setTag(null);
        this.star5 = (android.widget.TextView) bindings[6];
        this.star5.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout.setTag(null);
        this.typeView.setTag(null);
        this.descView.setTag(null);
        // The rebind-all flag is set last, after the fields are assigned, so the first pass of executeBindings()
        // can fill every view.
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them in: 0x2 already leads to the same full refresh
        // as the loan bit, so a pending 0x1 need not be kept.
        synchronized(this) {
                // 0x2 is the rebind-all bit; executeBindings() treats either bit in 0x3 as a full refresh of all
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding still waits to be applied.
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setLoan, invalidateAll and executeBindings use
        // to write them. Stays true from construction until the first executeBindings clears the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoan(@Nullable BankLoanBean Loan) {
        // The loan is stored before the dirty bit is set, so a rebind started by that bit reads
        // the new value; notifyPropertyChanged reports the change to property listeners before the
        // rebind is requested.
        this.loan = Loan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step, so a setLoan that arrives while the views
        // are being written sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when no loan is set: every text becomes null and is cleared,
        // hotDegree stays 0, and every star shows star_grey.
        java.lang.String loanUpperLimit = null;
        java.lang.String loanBorrowTypeName = null;
        int hotDegree = 0;
        boolean hotDegreeGreaterThan0 = false;
        java.lang.String loanTerms = null;
        android.graphics.drawable.Drawable star1AndroidDrawableStarRedAndroidDrawableStarGrey = null;
        boolean hotDegreeGreaterThan3 = false;
        android.graphics.drawable.Drawable star4AndroidDrawableStarRedAndroidDrawableStarGrey = null;
        android.graphics.drawable.Drawable star3AndroidDrawableStarRedAndroidDrawableStarGrey = null;
        boolean hotDegreeGreaterThan1 = false;
        android.graphics.drawable.Drawable star2AndroidDrawableStarRedAndroidDrawableStarGrey = null;
        boolean hotDegreeGreaterThan4 = false;
        java.lang.String loanName = null;
        com.welrerio.data.bean.BankLoanBean loan = this.loan;
        android.graphics.drawable.Drawable star5AndroidDrawableStarRedAndroidDrawableStarGrey = null;
        java.lang.String productRegion = null;

        // Either the loan bit 0x1 or the rebind-all bit 0x2 sends execution through the full read
        // and write path; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null loan skips every read, so the locals keep their defaults.
                if (loan != null) {
                    // read loan.loanUpperLimit
                    loanUpperLimit = loan.loanUpperLimit;
                    // read loan.borrowerTypeName
                    loanBorrowTypeName = loan.borrowerTypeName;
                    // read loan.hotDegree
                    hotDegree = loan.hotDegree;
                    // read loan.loanUpperTerm
                    loanTerms = loan.loanUpperTerm;
                    // read loan.name
                    loanName = loan.name;
                    // read loan.productRegion
                    productRegion = loan.productRegion;
                }


                // read loan.hotDegree > 0
                hotDegreeGreaterThan0 = (hotDegree) > (0);
                // read loan.hotDegree > 3
                hotDegreeGreaterThan3 = (hotDegree) > (3);
                // read loan.hotDegree > 1
                hotDegreeGreaterThan1 = (hotDegree) > (1);
                // read loan.hotDegree > 4
                hotDegreeGreaterThan4 = (hotDegree) > (4);
            if((dirtyFlags & 0x3L) != 0) {
                if(hotDegreeGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotDegreeGreaterThan3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotDegreeGreaterThan1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotDegreeGreaterThan4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read hotDegree > 0 ? @drawable/star_red : @drawable/star_grey
                star1AndroidDrawableStarRedAndroidDrawableStarGrey = hotDegreeGreaterThan0 ? getDrawableFromResource(this.star1, R.drawable.star_red) : getDrawableFromResource(this.star1, R.drawable.star_grey);
                // read hotDegree > 3 ? @drawable/star_red : @drawable/star_grey
                star4AndroidDrawableStarRedAndroidDrawableStarGrey = hotDegreeGreaterThan3 ? getDrawableFromResource(this.star4, R.drawable.star_red) : getDrawableFromResource(this.star4, R.drawable.star_grey);
                // read hotDegree > 1 ? @drawable/star_red : @drawable/star_grey
                star2AndroidDrawableStarRedAndroidDrawableStarGrey = hotDegreeGreaterThan1 ? getDrawableFromResource(this.star2, R.drawable.star_red) : getDrawableFromResource(this.star2, R.drawable.star_grey);
                // read hotDegree > 2 ? @drawable/star_red : @drawable/star_grey
                star3AndroidDrawableStarRedAndroidDrawableStarGrey = (hotDegree) > (2) ? getDrawableFromResource(this.star3, R.drawable.star_red) : getDrawableFromResource(this.star3, R.drawable.star_grey);
                // read hotDegree > 4 ? @drawable/star_red : @drawable/star_grey
                star5AndroidDrawableStarRedAndroidDrawableStarGrey = hotDegreeGreaterThan4 ? getDrawableFromResource(this.star5, R.drawable.star_red) : getDrawableFromResource(this.star5, R.drawable.star_grey);
        }
        // Example: hotDegree 3 makes star1 to star3 star_red (3 > 0, 1 and 2) and star4 and star5
        // star_grey (3 is not > 3 or > 4). A degree of 5 or more lights all five stars, and 0 or
        // less lights none.
        if ((dirtyFlags & 0x3L) != 0) {

            // Text mapping: upper limit to amountView, region to regionView, name to dateView,
            // upper term to typeView, borrower type name to descView.
            TextViewBindingAdapter.setText(this.amountView, loanUpperLimit);
            TextViewBindingAdapter.setText(this.regionView, productRegion);
            // Each star's background is replaced with the drawable chosen above, so a later lower
            // degree turns stars back to grey.
            ViewBindingAdapter.setBackground(this.star1, star1AndroidDrawableStarRedAndroidDrawableStarGrey);
            ViewBindingAdapter.setBackground(this.star3, star3AndroidDrawableStarRedAndroidDrawableStarGrey);
            ViewBindingAdapter.setBackground(this.star2, star2AndroidDrawableStarRedAndroidDrawableStarGrey);
            ViewBindingAdapter.setBackground(this.star4, star4AndroidDrawableStarRedAndroidDrawableStarGrey);
            ViewBindingAdapter.setBackground(this.star5, star5AndroidDrawableStarRedAndroidDrawableStarGrey);
            TextViewBindingAdapter.setText(this.dateView, loanName);
            TextViewBindingAdapter.setText(this.typeView, loanTerms);
            TextViewBindingAdapter.setText(this.descView, loanBorrowTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

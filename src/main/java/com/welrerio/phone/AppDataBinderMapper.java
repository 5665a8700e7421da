/*
 * Maps Android data-binding layout resource IDs to the binding classes for nine layouts. A static
 * SparseIntArray turns each R.layout ID into a small local constant. getDataBinder switches on
 * that constant, checks the view's root tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. collectDependencies adds the base-adapters mapper so that
 * layouts from that library are resolved too.
 */
package com.welrerio.phone;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.phone.binding.BankDepositBindingImpl;
import com.welrerio.phone.binding.BankDepositItemBindingImpl;
import com.welrerio.phone.binding.BankInsureBindingImpl;
import com.welrerio.phone.binding.BankLoanBindingImpl;
import com.welrerio.phone.binding.BankMoneyBindingImpl;
import com.welrerio.phone.binding.BankProductBindingImpl;
import com.welrerio.phone.binding.HotProductBinding;
import com.welrerio.phone.binding.PreRateItemBinding;
import com.welrerio.phone.binding.VerifyToastBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Capacity 9 matches the nine layouts registered below; keys are R.layout IDs and values are
     * the LAYOUT_ constants.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(9);
    /**
     * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not handled here".
     */
    private static final int LAYOUT_HOMEBANKDEPOSITLAYOUT = 1;
    private static final int LAYOUT_HOMEBANKINSURELAYOUT = 2;
    private static final int LAYOUT_HOMEBANKLOANLAYOUT = 3;
    private static final int LAYOUT_HOMEBANKMONEYLAYOUT = 4;
    private static final int LAYOUT_ITEMBANKDEPOSITLAYOUT = 5;
    private static final int LAYOUT_ITEMBANKINSURELAYOUT = 6;
    private static final int LAYOUT_ITEMBANKLOANLAYOUT = 7;
    private static final int LAYOUT_ITEMBANKMONEYLAYOUT = 8;
    private static final int LAYOUT_PEOPLEVERIFYTOASTLAYOUT = 9;

    static {
        LAYOUT_IDS.put(R.layout.home_bank_deposit_layout, LAYOUT_HOMEBANKDEPOSITLAYOUT);
        LAYOUT_IDS.put(R.layout.home_bank_insure_layout, LAYOUT_HOMEBANKINSURELAYOUT);
        LAYOUT_IDS.put(R.layout.home_bank_loan_layout, LAYOUT_HOMEBANKLOANLAYOUT);
        LAYOUT_IDS.put(R.layout.home_bank_money_layout, LAYOUT_HOMEBANKMONEYLAYOUT);
        LAYOUT_IDS.put(R.layout.item_bank_deposit_layout, LAYOUT_ITEMBANKDEPOSITLAYOUT);
        LAYOUT_IDS.put(R.layout.item_bank_insure_layout, LAYOUT_ITEMBANKINSURELAYOUT);
        LAYOUT_IDS.put(R.layout.item_bank_loan_layout, LAYOUT_ITEMBANKLOANLAYOUT);
        LAYOUT_IDS.put(R.layout.item_bank_money_layout, LAYOUT_ITEMBANKMONEYLAYOUT);
        LAYOUT_IDS.put(R.layout.people_verify_toast_layout, LAYOUT_PEOPLEVERIFYTOASTLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.home_bank_loan_layout maps to 3, which selects the
        // BankLoanBindingImpl case; an unregistered ID maps to 0 and falls through to the null
        // return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Data binding writes this tag on the root of each processed layout. Without it the
            // layout variant cannot be confirmed, so a missing tag is an error rather than a null
            // result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_HOMEBANKDEPOSITLAYOUT: {
                    // Only the "_0" tag variant is accepted; any other tag on a registered layout
                    // throws instead of returning a mismatched binding.
                    if ("layout/home_bank_deposit_layout_0".equals(tag)) {
                        return new BankDepositBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_bank_deposit_layout is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEBANKINSURELAYOUT: {
                    if ("layout/home_bank_insure_layout_0".equals(tag)) {
                        return new BankInsureBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_bank_insure_layout is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEBANKLOANLAYOUT: {
                    if ("layout/home_bank_loan_layout_0".equals(tag)) {
                        return new BankLoanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_bank_loan_layout is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEBANKMONEYLAYOUT: {
                    if ("layout/home_bank_money_layout_0".equals(tag)) {
                        return new BankMoneyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_bank_money_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANKDEPOSITLAYOUT: {
                    if ("layout/item_bank_deposit_layout_0".equals(tag)) {
                        return new BankDepositItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bank_deposit_layout is invalid. Received: " + tag);
                }
                // Binding class names do not follow the layout names: item_bank_insure_layout
                // binds BankProductBindingImpl, item_bank_loan_layout binds HotProductBinding and
                // item_bank_money_layout binds PreRateItemBinding. Renaming either side means
                // updating this switch.
                case LAYOUT_ITEMBANKINSURELAYOUT: {
                    if ("layout/item_bank_insure_layout_0".equals(tag)) {
                        return new BankProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bank_insure_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANKLOANLAYOUT: {
                    if ("layout/item_bank_loan_layout_0".equals(tag)) {
                        return new HotProductBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bank_loan_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMBANKMONEYLAYOUT: {
                    if ("layout/item_bank_money_layout_0".equals(tag)) {
                        return new PreRateItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bank_money_layout is invalid. Received: " + tag);
                }
                case LAYOUT_PEOPLEVERIFYTOASTLAYOUT: {
                    if ("layout/people_verify_toast_layout_0".equals(tag)) {
                        return new VerifyToastBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for people_verify_toast_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for IDs not in LAYOUT_IDS, since every registered case either returns or
        // throws.
        return null;
    }

    /**
     * Variant for layouts whose root is several views, with the tag read from the first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before the lookup, so views[0] is never read from an
        // empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For a registered layout only the presence of a tag is checked; no case builds a binding,
        // so every path through this method returns null or throws.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds one dependency, the library's base-adapters mapper, which the data-binding
        // framework can consult for layouts this mapper does not register.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
